/*
 * Raised by verifyAndRename when the temp file's MD5 differs from the expected one; toString
 * prefixes the message with "Md5Error: ".
 */
package com.galdador.downloadcenter.backgroundprocess.downloadmanager.error;

public class Md5Error extends DownloadError {
    public Md5Error(String message) {
        super(message);
    }

    @Override
    public String toString() {
        String errorMsg = getLocalizedMessage();
        if (errorMsg != null) {
            return "Md5Error: " + errorMsg;
        }
        return "Md5Error";
    }
}
