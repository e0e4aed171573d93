/*
 * A callback for each scanned file's result and for a finished batch of paths.
 */
package com.telbenia.app.im.util;

import android.net.Uri;

public interface MediaScanCallback {
    void onBatchScanned(String[] paths);

    void onFileScanned(String path, Uri uri);
}
