package com.telbenia.app.utils.image;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class NoOpScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final NoOpScanListener INSTANCE = new NoOpScanListener();

    NoOpScanListener() {
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
    }
}
