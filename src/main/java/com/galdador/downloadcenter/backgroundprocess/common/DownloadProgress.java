package com.galdador.downloadcenter.backgroundprocess.common;

/**
 * How far a download is: bytes done (current) of the total (-1 or 0 when the size is unknown).
 */
public class DownloadProgress {
    private final long current;
    private final long total;

    public DownloadProgress(long current, long total) {
        this.current = current;
        this.total = total;
    }

    public long getCurrent() {
        return current;
    }

    public long getTotal() {
        return total;
    }
}
