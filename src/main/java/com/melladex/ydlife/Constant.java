package com.melladex.ydlife;

/**
 * App-wide values set at start.
 */
public class Constant {

    /**
     * Writable directory for temporary files (compressed images before upload); set by MainApp.
     */
    public static String TEMP_FILE_PATH;
}
