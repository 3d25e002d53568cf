package com.bravero.lqjs.utility.media;

public interface AudioRecordCallback {
    void onFailed();
    void onRecord(String key);
}
