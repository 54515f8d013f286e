/*
 * File helpers that mostly require an existing regular file via isFileExists and otherwise return
 * an empty string, false, or do nothing. copyFile streams bytes from one file to another path, and
 * isImage classifies a file only by its extension.
 */
package com.gartevex.net.sdk.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * 文件操作相关
 */
public class FileUtils {

    /**
     * 文件名获取
     */
    public static String getFileName(File file) {
        if (!isFileExists(file)) {
            return "";
        }
        return file.getName();
    }

    /**
     * 获取文件后缀
     */
    public static String getFileSuffixName(File file) {

        if (!isFileExists(file)) {
            return "";
        }

        String name = file.getName();
        // Takes the text after the last dot; with no dot lastIndexOf is -1, so "README" gives
        // "README", while "a.tar.gz" gives "gz".
        return name.substring(name.lastIndexOf(".") + 1);
    }


    /**
     * Writes file's bytes to the path dir, opened as a file and overwritten from its start; a
     * missing target is first created empty. Errors end the copy quietly and can leave a partial
     * target.
     */
    public static void copyFile(File file, File dir) {
        if (!isFileExists(file)) {
            return;
        }

        if (dir == null || file == null) {
            return;
        }

        if (!dir.exists()) {
            try {
                dir.createNewFile();
            } catch (Exception e) {
                return;
            }
        }

        try (FileInputStream inputStream = new FileInputStream(file);
             FileOutputStream outputStream = new FileOutputStream(dir)) {

            byte[] buffer = new byte[1024];
            int length = 0;

            // Reads up to 1024 bytes per pass until read returns -1, writing only the bytes
            // actually read.
            while ((length = inputStream.read(buffer, 0, 1024)) != -1) {
                outputStream.write(buffer, 0, length);
                outputStream.flush();
            }
        } catch (Exception e) {

        }
    }

    public static void removeFile(File file) {
        try {
            // Deletes regular files only; directories and missing paths are left alone, and
            // delete's result is not checked.
            if (file != null && file.exists() && file.isFile()) {
                file.delete();
            }
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * 文件是否存在
     */
    public static boolean isFileExists(File file) {
        return file != null && file.exists() && file.isFile();
    }

    /**
     * 文件夹是否存在
     */
    public static boolean isDirectoryExists(File file) {
        return file != null && file.exists() && file.isDirectory();
    }

    /**
     * 是否是图片文件
     */
    public static boolean isImage(File file) {

        if (!isFileExists(file)) {
            return false;
        }

        // Lowercasing makes "photo.JPG" count as an image; the file's content is never examined.
        String suffixName = getFileSuffixName(file).toLowerCase();
        return "gif".equals(suffixName) || "jpg".equals(suffixName) || "png".equals(suffixName) || "jpeg".equals(suffixName);
    }
}
