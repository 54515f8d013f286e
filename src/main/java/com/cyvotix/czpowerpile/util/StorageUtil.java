/*
 * File helpers: find mounted external storage, create a CZPowerPile folder under it, and copy a
 * bundled asset from customConfigdir into internal files storage. The copy reads the whole asset
 * into one buffer. It then overwrites any file of the same name and returns the written path, or
 * null on an IO failure.
 */
package com.cyvotix.czpowerpile.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件存储管理类
 */
public final class StorageUtil {

    /**
     * 获取SD卡目录路径
     * @return SD卡路径，未挂载时为null
     */
    public static String getExternalStoragePath() {
        String sdcardPath = null;
        // Only the MEDIA_MOUNTED state counts. Read-only and every other state leave the result
        // null.
        boolean sdcardExist = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED);
        if (sdcardExist) {
            sdcardPath = Environment.getExternalStorageDirectory().toString();
        }
        return sdcardPath;
    }

    /**
     * Returns true if the folder already exists or was just made. Returns false if storage is not
     * mounted or mkdir fails, and mkdir makes only the last level.
     */
    public static boolean createAppDirectory(){

        String dst = getExternalStoragePath();
        if (dst == null) {
            return false;
        }
        File destDir = new File(dst, "CZPowerPile");
        if (!destDir.exists()) {//创建文件夹
            try {
                return destDir.mkdir();
            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }

    /**
     * 将assets/customConfigdir下的文件复制到应用files目录，返回目标路径；复制或关闭流失败时返回null
     */
    public static String copyAssetToFiles(Context context, String fileName) {

        InputStream myInput = null;
        FileOutputStream myOutput = null ;
        String folder = null;
        int length;
        try {
            //获取assets中customConfigdir下文件的流
            myInput = context.getAssets().open("customConfigdir/" + fileName);
            //得到文件长度
            length = myInput.available();
            // The buffer is sized from available(), taken as the whole asset length, and filled by
            // a single read().
            byte[] buffer = new byte[length];
            //从流中读到buffer中
            myInput.read(buffer);
            //创建一个目录文件
            folder = context.getFilesDir().getAbsolutePath();
            File destFile = new File(folder + "/" + fileName);
            // An existing file is deleted and recreated, so the copy replaces its old contents.
            if (destFile.exists()) {
                destFile.delete();
            }
             destFile.createNewFile();
            //创建outstream文件输出流
            myOutput = new FileOutputStream(destFile);
            //从buffer文件流写入文件流myoutput
            myOutput.write(buffer);
        } catch (IOException e) {
            // A missing asset or a write error returns null, but the finally block still closes
            // both streams first.
            return null;
        } finally {
            try {
                if (myInput != null) {
                    myInput.close();
                }
                if (myOutput != null) {
                    myOutput.close();
                }
            } catch (IOException e) {
                // A failed close also returns null, and this return in finally overrides a normal
                // finish of the try block.
                return null;
            }
        }
        // This is the same path the buffer was written to under getFilesDir().
        return folder + "/" + fileName;
    }
}
