package com.bravero.lqjs.utility;

/**
 * Cache cleaning's completion hook: CallBack is a StorageUtils.FileIOCallback that reports the
 * end of the cleaning alike whether it succeeded or failed.
 */
public class CleanCacheTask {

    public static abstract class CallBack implements StorageUtils.FileIOCallback {
        @Override
        public void onSuccess(long size) {
            onFinished();
        }

        @Override
        public void onFailed(Exception e) {
            onFinished();
        }

        public abstract void onFinished();
    }
}
