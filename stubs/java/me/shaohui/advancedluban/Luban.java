/*
 * Stand-in for AdvancedLuban's Luban: a small working image compressor. It decodes the image with
 * a power-of-two inSampleSize and re-encodes it as JPEG into <cache>/luban_disk_cache:
 *  - CUSTOM_GEAR: quality lowered from 90 in steps of 10 until the file fits setMaxSize (KB),
 *    halving the size whenever quality 10 is still too big;
 *  - THIRD_GEAR (the default) and FIRST_GEAR: longest side at most 1280 px, quality 60.
 * asObservable() does the work when subscribed and emits the compressed file (or the error).
 */
package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import rx.Observable;

public class Luban {

    public static final int FIRST_GEAR = 1;
    public static final int THIRD_GEAR = 3;
    public static final int CUSTOM_GEAR = 4;

    private static final int GEAR_LONGEST_SIDE = 1280;
    private static final int GEAR_QUALITY = 60;

    private final File cacheDir;
    private final File file;
    private int gear = THIRD_GEAR;
    private int maxSizeKb;

    private Luban(Context context, File file) {
        this.cacheDir = new File(context.getCacheDir(), "luban_disk_cache");
        this.file = file;
    }

    public static Luban compress(Context context, File file) {
        return new Luban(context, file);
    }

    public Luban putGear(int gear) {
        this.gear = gear;
        return this;
    }

    /** Largest file size, in KB (CUSTOM_GEAR). */
    public Luban setMaxSize(int maxSizeKb) {
        this.maxSizeKb = maxSizeKb;
        return this;
    }

    public Observable<File> asObservable() {
        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                return compressNow();
            }
        });
    }

    private File compressNow() throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + file);
        }
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        int sampleSize = 1;
        // Every gear but CUSTOM_GEAR, FIRST_GEAR included, takes this one path in this stub,
        // unlike AdvancedLuban, which runs a separate compression routine for first and third
        // gear.
        if (gear != CUSTOM_GEAR) {
            while (longest / sampleSize > GEAR_LONGEST_SIDE) {
                sampleSize *= 2;
            }
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        while (true) {
            Bitmap bitmap = decode(sampleSize);
            jpeg.reset();
            if (gear != CUSTOM_GEAR) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, GEAR_QUALITY, jpeg);
                bitmap.recycle();
                break;
            }
            int quality = 90;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, jpeg);
            while (tooBig(jpeg) && quality > 10) {
                quality -= 10;
                jpeg.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, jpeg);
            }
            bitmap.recycle();
            if (!tooBig(jpeg) || longest / sampleSize <= 1) {
                break;
            }
            sampleSize *= 2;
        }
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new IOException("cannot create " + cacheDir);
        }
        File target = new File(cacheDir, System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            jpeg.writeTo(out);
        }
        return target;
    }

    private boolean tooBig(ByteArrayOutputStream jpeg) {
        return maxSizeKb > 0 && jpeg.size() > maxSizeKb * 1024;
    }

    private Bitmap decode(int sampleSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + file);
        }
        return bitmap;
    }
}
