/*
 * Keeps decoded bitmaps in an access-ordered map capped at maxSize, and saves or loads them as
 * single files whose paths come from getFilePath. The map and the files are not linked: a caller
 * must load a file itself and then call putInMemory. All map access and file I/O run under one
 * shared lock. Bitmaps that are evicted or cleared are recycled, so callers must not keep using a
 * bitmap after it leaves the map.
 */
package com.baidu.navisdk.util.cache;

import android.graphics.Bitmap;

import com.baidu.navisdk.util.common.KeyHashUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.StreamCorruptedException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class BitmapFileCache extends LinkedHashMap<String, Bitmap> {

    private int maxSize = 0;
    private String cacheDir;
    /**
     * While true, eviction and clear call recycle on the bitmaps they drop.
     */
    private boolean recycleOnRemove = true;
    /**
     * Protected so that subclasses can take the same monitor as the map and file methods.
     */
    protected Object lock = new Object();

    @Override
    public Bitmap get(Object key) {
        // This goes through the lock because an access-ordered get also reorders the entries.
        return getFromMemory(key);
    }

    @Override
    public Bitmap put(String key, Bitmap value) {
        return putInMemory(key, value);
    }

    public BitmapFileCache(String _dir, int _maxSize) {
        // Access order true makes every get or put move its entry to the tail, so the eldest entry
        // is always the least recently used.
        super(_maxSize, 0.75f, true);
        maxSize = _maxSize;
        cacheDir = _dir;
        File dir = new File(cacheDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public Bitmap getFromMemory(Object key) {
        synchronized (lock) {
            try {
                return super.get(key);
            } catch (Exception e) {
                // Any exception from the map becomes null, the same as a cache miss.
                return null;
            }
        }
    }

    @Override
    public void clear() {
        synchronized (lock) {
            if (recycleOnRemove) {
                // The bitmaps are recycled before super.clear because the entries cannot be
                // reached once the map is cleared.
                Set<Map.Entry<String, Bitmap>> entries = this.entrySet();
                for (Map.Entry<String, Bitmap> entry : entries) {
                    Bitmap bitmap = entry.getValue();
                    if (bitmap != null && (!bitmap.isRecycled())) {
                        bitmap.recycle();
                    }
                }
            }
            super.clear();
        }
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
        // Runs after each insert. For example, with maxSize 2 a third put makes size 3, so the
        // least recently used entry is recycled and removed. With maxSize 0, every put evicts its
        // own entry.
        if (size() > maxSize) {
            if (recycleOnRemove) {
                Bitmap bitmap = eldest.getValue();
                if (bitmap != null && (!bitmap.isRecycled())) {
                    bitmap.recycle();
                }
            }
            return true;
        } else {
            return false;
        }
    }

    public Bitmap loadFromFile(final String path) {
        synchronized (lock) {
            Bitmap bitmap = null;

            FileInputStream fis = null;
            ObjectInputStream input = null;
            ByteArrayOutputStream baos = null;
            try {
                File file = new File(path);
                if (file.exists()) {
                    baos = new ByteArrayOutputStream();
                    fis = new FileInputStream(file);
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    // The whole file is read into memory before decoding.
                    while (-1 != (len = fis.read(buffer))) {
                        baos.write(buffer, 0, len);
                    }
                    byte[] buf = baos.toByteArray();
                    try {
                        baos.close();
                        fis.close();
                    } catch (Exception e) {
                    }

                    bitmap = BitmapUtils.decodeFromBytes(buf);
                    // 原始字节解码失败时，按序列化的字节数组再读一次
                    if (bitmap == null) {
                        try {
                            // A new stream is opened because the first one is used up. Any failure
                            // here leaves bitmap null.
                            input = new ObjectInputStream(new FileInputStream(file));
                            bitmap = BitmapUtils.decodeFromBytes((byte[]) input.readObject());
                        } catch (Exception e) {
                        } finally {
                            if (input != null) {
                                try {
                                    input.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    }
                }
            } catch (StreamCorruptedException e) {
            } catch (FileNotFoundException e) {
            } catch (IOException e) {
            } finally {
                try {
                    if (baos != null) {
                        baos.close();
                    }
                    if (fis != null) {
                        fis.close();
                    }
                } catch (IOException e) {
                }
            }
            // Null when the file is missing, cannot be read, or neither decode succeeds.
            return bitmap;
        }
    }

    public boolean saveToFile(String path, Bitmap bm) {
        if (bm == null) {
            return false;
        }
        synchronized (lock) {
            File file = new File(path);   //保存到指定目录
            // A non-empty file at the path counts as already saved, and its content is not
            // compared with bm.
            if (file.exists() && file.length() > 0) {
                // 文件已存在
                return true;
            }
            FileOutputStream fos = null;
            try {
                file.createNewFile();
                fos = new FileOutputStream(file);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality of 100 has no effect. The whole image is
                // compressed in memory first and then written in one step.
                bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
                baos.writeTo(fos);
                try {
                    baos.close();
                    fos.close();
                } catch (Exception e) {
                }
                return true;
            } catch (IOException e) {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
                // Failure can leave an empty file behind, but the zero-length check above lets a
                // later call try again.
                return false;
            }
        }
    }

    public Bitmap putInMemory(String key, Bitmap value) {
        synchronized (lock) {
            return super.put(key, value);
        }
    }

    /**
     * 缓存文件在本地的完整路径
     */
    public String getFilePath(String url) {
        // For a cacheDir of "/a", the path is "/a" plus the separator plus the hash name from
        // getFileName.
        return cacheDir + File.separator + getFileName(url);
    }

    public String getFileName(String url) {
        return KeyHashUtils.getHash(url);
    }

}
