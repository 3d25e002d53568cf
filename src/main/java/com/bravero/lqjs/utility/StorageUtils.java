package com.bravero.lqjs.utility;

import android.content.Context;

import com.bravero.lqjs.YmApp;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.thread.WorkingThreadPool;
import com.bravero.ymsdk.net.http.RequestParams;
import com.bravero.ymsdk.utility.AuthUtils;
import com.bravero.ymsdk.utility.BaseStorageUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Utility methods related to storage.
 */
public final class StorageUtils extends BaseStorageUtils{

    public interface FileIOCallback {
    	void onSuccess(long size);
    	void onFailed(Exception e);
    }

    private StorageUtils() {
    }
    
    /**
     * Delete a file or a directory.
     *
     * @param file file to delete
     * @throws IOException in case deletion is unsuccessful
     */
    static void deleteFile(final File file) throws IOException {
        if (file.isDirectory()) {
            deleteDirectory(file);
        } else {
            final boolean filePresent = file.exists();
            if (!file.delete()) {
                if (!filePresent){
                    throw new FileNotFoundException("File does not exist: " + file);
                }
                String message =
                    "Unable to delete file: " + file;
                throw new IOException(message);
            }
        }
    }


    
    /**
     * 清理cache目录
     */
    public static void cleanCacheDir(Context context, FileIOCallback callback) {
    	File cacheDirFile = getCacheDirectory(context);
    	forceDeleteAsy(cacheDirFile, callback);
    }
    
    /**
     * A directory that does not exist counts as already deleted. Its contents must go first,
     * because delete() fails on a non-empty directory.
     */
    private static void deleteDirectory(final File directory) throws IOException {
        if (!directory.exists()) {
            return;
        }
        deleteDirectoryContents(directory);
        if (!directory.delete()) {
            final String message =
                "Unable to delete directory " + directory + ".";
            throw new IOException(message);
        }
    }

    private static void deleteDirectoryContents(final File directory) throws IOException {
        if (!directory.exists()){
            throw new IllegalArgumentException(directory + " does not exist");
        }
        if (!directory.isDirectory()){
            throw new IllegalArgumentException(directory + " is not a directory");
        }
        final File[] files = directory.listFiles();
        if (files == null) {
            // null if security restricted
            throw new IOException("Failed to list contents of " + directory);
        }
        // Deletion goes on past failures so that as much as possible is removed; only the last
        // IOException is rethrown.
        IOException exception = null;
        for (final File file : files) {
            try {
                deleteFile(file);
            } catch (final IOException ioe) {
                exception = ioe;
            }
        }
        if (null != exception){
			throw exception;
		}
    }

    /**
     * Checks a <code>File</code> to see if it is a directory.
     * 
     * @param directory The directory to check
     * @throws IllegalArgumentException if the file is not existing or it is not a directory
     */
    static void checkDirectory(final File directory) {
        if (!directory.exists()){
            throw new IllegalArgumentException(directory + " does not exist");
        }
        if (!directory.isDirectory()) {
            throw new IllegalArgumentException(directory + " is not a directory");
        }
    }
    
    /**
     * Deletes a file or directory asynchronous
     */
    public static void forceDeleteAsy(final File file, FileIOCallback callback) {
    	WorkingThreadPool.getInstance().submit(new FileDeleteTask(file, callback));
    }
    
    public static void getCacheDirSizeAsy(Context context, FileIOCallback callback) {
    	File cacheDirFile = getCacheDirectory(context);
    	getDirSizeAsy(cacheDirFile, callback);
    }
    
    /**
     * Calculate the size of the given directory, which is the size in Bytes of all the contained
     * files and directories
     * 
     * @param directory directory to size
     * @return size of the given directory in Bytes
     */
    public static long getDirSize(final File directory) {
        checkDirectory(directory);
        long size = 0l;
        final File[] files = directory.listFiles();
        if (files == null) {
            return size;
        }
        for (final File file : files) {
            size += getFileSize(file);
            // Stops adding once the long total wraps negative, so a negative return means
            // overflow.
            if (size < 0) {
                break;
            }
        }
        return size;
    }
    
    public static void getDirSizeAsy(final File directory, FileIOCallback callback) {
    	WorkingThreadPool.getInstance().submit(new FileSizeTask(directory, callback));
    }
    
    /**
     * Missing files count as 0. Directories recurse through getDirSize.
     */
    public static long getFileSize(final File file) {
    	long size = 0l;
        if (!file.exists()) {
            return 0;
        }
        if (file.isDirectory()) {
            size = getDirSize(file);
        } else {
            size = file.length();
        }

        return size;
    }
    
    /**
     * 获取http 缓存文件
     */
    public static String getHttpCacheName(RequestParams params){
    	// The current user id is part of the key, so the same request gives a separate cache file
    	// per user. md5 turns the key into a safe file name.
    	String name = params.toString() + LoginUserManager.getInstance().getCurrentUserId();
    	
    	return getOwnCacheDirectory(YmApp.getInstance(), "http").getAbsolutePath()
				+ File.separator + AuthUtils.md5(name);
    }
}
