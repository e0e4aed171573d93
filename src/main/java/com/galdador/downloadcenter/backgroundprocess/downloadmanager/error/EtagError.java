/*
 * DownloadError subtype whose toString shows the etag field when it is non-null and the bare class
 * name otherwise.
 */
package com.galdador.downloadcenter.backgroundprocess.downloadmanager.error;

public class EtagError extends DownloadError {
    private String etag;

    @Override
    public String toString() {
        if (etag != null) {
            return "EtagError: " + etag;
        }
        return "EtagError";
    }
}
