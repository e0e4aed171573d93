/*
 * Checked download failure with an optional message, inheriting the extras map from
 * DownloadErrorBase.
 */
package com.galdador.downloadcenter.backgroundprocess.downloadmanager.error;

public class DownloadError extends DownloadErrorBase{
    public DownloadError(String message) {
        super(message);
    }

    public DownloadError() {}
}
