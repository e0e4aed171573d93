/*
 * Checked exception extending Exception directly, so it is not a DownloadError; toString prints
 * "ShaCheckError: " and the message, or just the name when the message is null.
 */
package com.galdador.downloadcenter.backgroundprocess.downloadmanager.error;

public class ShaCheckError extends Exception {
    public ShaCheckError(String message) {
        super(message);
    }

    @Override
    public String toString() {
        String errorMsg = getLocalizedMessage();
        if (errorMsg != null) {
            return "ShaCheckError: " + errorMsg;
        }
        return "ShaCheckError";
    }
}
