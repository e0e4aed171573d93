package com.fenlario.lib.upload.error;

/**
 * An upload that could not be started or did not reach the store.
 */
public class UploadException extends Exception {

    public UploadException(String message) {
        super(message);
    }

    public UploadException(String message, Throwable cause) {
        super(message, cause);
    }
}
