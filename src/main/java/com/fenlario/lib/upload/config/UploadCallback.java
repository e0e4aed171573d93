package com.fenlario.lib.upload.config;

/**
 * The callback that callers hand to UploadManager.upload (the same calls as UploadListener).
 */
public interface UploadCallback extends UploadListener {
}
