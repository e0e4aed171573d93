/*
 * Checked exception for unzip failures; toString prefers the message, then falls back to the
 * cause's toString, then the bare name.
 */
package com.galdador.downloadcenter.backgroundprocess.downloadmanager.error;

public class UnzipError extends Exception {
    public UnzipError(String msg) {super(msg);}

    public UnzipError(String msg, Throwable cause) {super(msg, cause);}

    @Override
    public String toString() {
        String errorMsg = getLocalizedMessage();
        if (errorMsg != null) {
            return "UnzipError: " + errorMsg;
        }
        // Reached only when the message is null, as in new UnzipError(null, cause).
        if (this.getCause() != null) {
            return "UnzipError: " + this.getCause().toString();
        }
        return "UnzipError";
    }
}
