/*
 * Queues batches of file paths for the Android media scanner and runs them one at a time. Each
 * batch opens a scanner connection and requests a scan for every path, with a MIME type taken from
 * its file extension. After as many completions as paths, it disconnects and starts the next
 * queued batch. pendingPaths and scannedCount track the batch in progress and are shared with the
 * scanner callbacks through synchronized methods.
 */
package com.telbenia.app.im.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.util.LinkedList;

public class MediaScanHelper implements MediaScannerConnection.MediaScannerConnectionClient {
    private MediaScanCallback callback;
    private MediaScannerConnection connection;
    /**
     * Non-null from the moment a batch is taken off the queue until all of its completions arrive.
     */
    private String[] pendingPaths;
    private LinkedList<String[]> queue = new LinkedList<>();
    private int scannedCount = 0;

    public MediaScanHelper(Context context) {
        this.connection = new MediaScannerConnection(context.getApplicationContext(), this);
    }

    public boolean isConnected() {
        return this.connection.isConnected();
    }

    /**
     * Wraps a single path as a batch of one.
     */
    public void scanFile(String filePath) {
        enqueueScan(new String[]{filePath});
    }

    public synchronized void enqueueScan(String[] filePaths) {
        // Null or empty arrays are ignored, so a batch never waits for zero completions.
        if (filePaths != null && filePaths.length > 0) {
            this.queue.add(filePaths);
            scanNext();
        }
    }

    private void scanNext() {
        // A batch starts only while no batch is pending. Otherwise it waits in the queue until the
        // current batch finishes.
        if (this.pendingPaths == null && this.queue.size() > 0) {
            this.pendingPaths = this.queue.remove(0);
            this.connection.connect();
        }
    }

    @Override // android.media.MediaScannerConnection.MediaScannerConnectionClient
    public synchronized void onMediaScannerConnected() {
        String[] paths = this.pendingPaths;
        int length = paths.length;
        int i = 0;
        while (i < length) {
            String path = paths[i];
            // The extension is taken URL-style. An unknown extension gives a null MIME type, which
            // is passed to scanFile as is.
            String fileExt = MimeTypeMap.getFileExtensionFromUrl(path);
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExt);
            this.connection.scanFile(path, mimeType);
            i++;
        }
    }

    @Override // android.media.MediaScannerConnection.MediaScannerConnectionClient
    public synchronized void onScanCompleted(String path, Uri uri) {
        if (this.callback != null) {
            this.callback.onFileScanned(path, uri);
        }
        this.scannedCount++;
        // A batch ends by counting completions, not by matching paths. For example, a three-path
        // batch ends on the third onScanCompleted.
        if (this.scannedCount == this.pendingPaths.length) {
            this.connection.disconnect();
            if (this.callback != null) {
                this.callback.onBatchScanned(this.pendingPaths);
            }
            // These are reset before scanNext so that the next batch can start and counts from
            // zero.
            this.scannedCount = 0;
            this.pendingPaths = null;
            scanNext();
        }
    }
}
