/*
 * Runnable that hands a stored URL and target file to AudioUtils.downFile when run, so the
 * download can be given to a thread.
 */
package com.bravero.lqjs.utility.media;

import java.io.File;

final class DownloadRunnable implements Runnable {
    final String url;
    final File file;

    DownloadRunnable(String url, File file) {
        this.url = url;
        this.file = file;
    }

    @Override
    public void run() {
        AudioUtils.downFile(url, file);
    }
}
