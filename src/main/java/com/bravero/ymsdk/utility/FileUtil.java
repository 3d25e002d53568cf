/*
 * Static helpers that check, delete, read and write files. Reads and writes copy through an 8 KB
 * buffer and close their streams in finally blocks. readFileToBytes passes I/O errors to its
 * caller, while writeToSDfromInput logs them and returns null.
 */
package com.bravero.ymsdk.utility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Small file helpers.
 */
public class FileUtil {
    private FileUtil() {
    }

    public static boolean isFileExist(File file) {
        return file != null && file.exists();
    }

    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * Deletes dir and everything under it (or the single file).
     */
    public static void deleteFileDir(File dir) {
        // A null or absent path does nothing, which also ends the recursion.
        if (dir == null || !dir.exists()) {
            return;
        }
        // listFiles gives null for a plain file, so a file skips the loop and is deleted directly.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFileDir(child);
            }
        }
        // Children go first because File.delete does not remove a non-empty directory; the boolean
        // results are not checked.
        dir.delete();
    }

    public static byte[] readFileToBytes(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            // read returns -1 only at end of stream, and a read may fill only part of the buffer,
            // so only count bytes are copied.
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } finally {
            // Closes the file whether reading finished or threw.
            in.close();
        }
    }

    /**
     * Writes the whole stream to file (creating its folders) and closes the stream; returns the
     * file, or null when writing failed.
     */
    public static File writeToSDfromInput(File file, InputStream input) {
        OutputStream out = null;
        try {
            // A bare file name has no parent; the mkdirs result is ignored, so a folder that could
            // not be made shows up as the FileNotFoundException of the stream constructor and a
            // null result.
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            out.flush();
            return file;
        } catch (IOException e) {
            YmLog.e("FileUtil", "an error occured while writing file...", e);
            // Callers must check for null, since a failed write may already have created a partial
            // file.
            return null;
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                // The input is closed here even though the caller opened it, so it cannot be read
                // again after this call.
                input.close();
            } catch (IOException e) {
                YmLog.e("FileUtil", "close failed", e);
            }
        }
    }
}
