/*
 * Checked exception outside the DownloadError hierarchy whose toString prints "EmptyFileError: "
 * plus the message, or the bare name when there is none.
 */
package com.galdador.downloadcenter.backgroundprocess.downloadmanager.error;

public class EmptyFileError extends Exception {

    public EmptyFileError(String msg) {super(msg);}

    @Override
    public String toString() {
        String errorMsg = getLocalizedMessage();
        if (errorMsg != null) {
            return "EmptyFileError: " + errorMsg;
        }
        return "EmptyFileError";
    }
}
