package com.bravero.ymsdk.net.http;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fields of one request, in the order they were put. Text values go out as form fields
 * (x-www-form-urlencoded); a file (a File or a stream with a file name) makes the request
 * multipart/form-data with the file as a part. A null value removes the field.
 */
public class RequestParams implements Serializable {
    private static final long serialVersionUID = 1L;

    private final LinkedHashMap<String, String> urlParams = new LinkedHashMap<String, String>();
    private final LinkedHashMap<String, FilePart> fileParams = new LinkedHashMap<String, FilePart>();

    public RequestParams() {
    }

    public void put(String key, String value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            urlParams.remove(key);
        } else {
            urlParams.put(key, value);
        }
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, long value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, double value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, boolean value) {
        put(key, String.valueOf(value));
    }

    /**
     * Numbers, booleans and other objects go by their text form.
     */
    public void put(String key, Object value) {
        if (value instanceof File) {
            put(key, (File) value);
        } else {
            put(key, value == null ? null : String.valueOf(value));
        }
    }

    public void put(String key, File file) {
        if (key == null) {
            return;
        }
        if (file == null) {
            fileParams.remove(key);
        } else {
            fileParams.put(key, new FilePart(file, null, file.getName(), null));
        }
    }

    /**
     * The file as a part of type contentType; throws when it cannot be read.
     */
    public void put(String key, File file, String contentType) throws FileNotFoundException {
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException(file == null ? "no file" : file.getPath());
        }
        fileParams.put(key, new FilePart(file, null, file.getName(), contentType));
    }

    /**
     * The stream's content as a part named fileName of type contentType.
     */
    public void put(String key, InputStream stream, String fileName, String contentType) {
        if (stream == null) {
            fileParams.remove(key);
        } else {
            fileParams.put(key, new FilePart(null, stream, fileName, contentType));
        }
    }

    public void remove(String key) {
        urlParams.remove(key);
        fileParams.remove(key);
    }

    public Map<String, String> getUrlParams() {
        return urlParams;
    }

    public Map<String, FilePart> getFileParams() {
        return fileParams;
    }

    public boolean hasFiles() {
        return !fileParams.isEmpty();
    }

    /**
     * The text fields as a query string: name=value pairs, URL-encoded in UTF-8, joined by "&".
     */
    public String getParamString() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : urlParams.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    /**
     * The query string, followed by name=file name for each file.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getParamString());
        for (Map.Entry<String, FilePart> entry : fileParams.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue().fileName);
        }
        return sb.toString();
    }

    /**
     * One file to upload: a File or a stream, the name it is sent under and its type (null for a
     * type guessed from the name).
     */
    public static class FilePart implements Serializable {
        private static final long serialVersionUID = 1L;
        private final File file;
        private final transient InputStream stream;
        public final String fileName;
        public final String contentType;

        FilePart(File file, InputStream stream, String fileName, String contentType) {
            this.file = file;
            this.stream = stream;
            this.fileName = fileName;
            this.contentType = contentType;
        }

        public InputStream open() throws IOException {
            return file != null ? new FileInputStream(file) : stream;
        }
    }
}
