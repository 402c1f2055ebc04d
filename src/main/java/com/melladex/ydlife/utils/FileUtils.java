package com.melladex.ydlife.utils;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtils {

    /**
     * Deletes the files directly inside dir (the directory itself stays).
     */
    public static void deleteFilesByDirectory(File dir) {
        if (dir != null && dir.exists() && dir.isDirectory()) {
            for (File item : dir.listFiles()) {
                if (item.isFile()) {
                    item.delete();
                }
            }
        }
    }
}
