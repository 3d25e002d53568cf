/*
 * Builds local paths for recorded and downloaded audio clips in two cache subdirectories, and
 * downloads clips over HttpURLConnection, either on the preupload pool or synchronously into a
 * file. Recorded files are named by the current time in milliseconds with an .amr suffix, while
 * downloaded files keep the last path segment of their URL, so the same URL always maps to the
 * same local file.
 */
package com.bravero.lqjs.utility.media;

import com.bravero.lqjs.YmApp;
import com.bravero.lqjs.thread.PreuploadThreadPool;
import com.bravero.lqjs.utility.StorageUtils;
import com.bravero.ymsdk.utility.FileUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class AudioUtils {

    public static File generateAudioFilePath() {
        return new File(getAudioPath(), generateAudioFilename());
    }

    public static File generateAudioFileDown(String url) {
        return new File(getAudioPathDown(), getUrlName(url));
    }

    public static String generateAudioFilename() {
        // Two calls in the same millisecond produce the same name.
        return System.currentTimeMillis() + ".amr";
    }

    public static String getAudioPath() {
        File audio = StorageUtils.getOwnCacheDirectory(YmApp.getInstance(), "audio");
        return audio.getAbsolutePath();
    }

    public static String getAudioPathDown() {
        File audio = StorageUtils.getOwnCacheDirectory(YmApp.getInstance(), "downaudio");
        return audio.getAbsolutePath();
    }

    public static String getAudioFilePathDown(String url) {
        return new StringBuilder(getAudioPathDown()).append("/").append(getUrlName(url)).toString();
    }

    /**
     * The download runs on PreuploadThreadPool; an exception from the submission itself is only
     * printed.
     */
    public static void audioDownLoad(String urlStr, File file) {
        try {
            Runnable downRunnable = new DownloadRunnable(urlStr, file);
            PreuploadThreadPool.getInstance().submit(downRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getUrlName(String url) {
        // Keeps the text after the last slash, for example "a/b/c.amr" gives "c.amr"; with no
        // slash lastIndexOf gives -1, so the whole string is kept.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * 下载到文件
     */
    public static int downFile(String url, File file) {
        boolean isExists = FileUtil.isFileExist(file);
        if (isExists) {
            return 1;
        }
        InputStream downStream = getInputStreamFormUrl(url);
        if (FileUtil.writeToSDfromInput(file, downStream) == null) {
            return -1;
        }

        return 0;
    }

    /**
     * 下载
     */
    public String downFile(String urlStr) {
        StringBuffer sb = new StringBuffer();
        String line = null;
        BufferedReader buffer = null;
        try {
            URL url = new URL(urlStr);
            HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
            // 将URLConnection对象转换成HttpURLConnection对象
            buffer = new BufferedReader(new InputStreamReader(urlConn.getInputStream()));
            while ((line = buffer.readLine()) != null) {
                sb.append(line);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (buffer != null) {
                    buffer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Returns the open response stream, which the caller must close, or null after printing a
     * malformed-URL or I/O error.
     */
    public static InputStream getInputStreamFormUrl(String urlStr) {
        URL url = null;
        InputStream input = null;
        try {
            url = new URL(urlStr);
            HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
            // 将URLConnection对象转换成HttpURLConnection对象
            input = urlConn.getInputStream();
            return input;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}
