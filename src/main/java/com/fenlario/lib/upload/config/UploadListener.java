package com.fenlario.lib.upload.config;

import com.fenlario.lib.upload.error.UploadException;

/**
 * Hears how one upload goes: it starts, then succeeds with the file's remote url or fails.
 * Called on the main thread.
 */
public interface UploadListener {
    void onStart(String remoteUrl, String localPath);

    void onSuccess(String remoteUrl, String localPath);

    void onFailure(String remoteUrl, String localPath, UploadException exception);
}
