package com.j.a.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream utility methods.
 */
public final class StreamUtil {

    /**
     * Copies until end of stream with a buffer of length bytes. Returns false if the listener
     * stops it early, and true after flushing. Neither stream is closed here.
     */
    public static boolean copy(InputStream inputStream, OutputStream out, ProgressListener progressListener,
            int length) throws IOException {
        // available() is only a hint, so zero or less falls back to a fixed estimate.
        int estimatedSize = inputStream.available();
        if (estimatedSize <= 0) {
            estimatedSize = 512000;
        } // Fallback size 500k
        byte[] buffer = new byte[length];
        if (checkProgress(progressListener, 0, estimatedSize)) {
            return false;
        }
        int bytesCopied = 0;
        for (; ; ) {
            int bytesRead = inputStream.read(buffer, 0, length);
            if (bytesRead == -1) {
                break;
            }
            out.write(buffer, 0, bytesRead);
            bytesCopied += bytesRead;
            if (checkProgress(progressListener, bytesCopied, estimatedSize)) {
                return false;
            }
        }
        out.flush();
        return true;
    }

    private static boolean checkProgress(ProgressListener progressListener, int copied, int estimatedSize) {
        // A stop request is honored only below 75% of the estimate. With 512000 estimated, it
        // works until 384000 bytes are copied and is ignored after that.
        return progressListener != null && !progressListener.shouldContinue(copied, estimatedSize) && copied * 100
                / estimatedSize < 75; // stop processing only if less than 75% processed
    }

    /**
     * Reads all remaining bytes from a {@link InputStream} to an internal buffer, then closes the {@link
     * InputStream}.
     */
    public static void drainAndClose(InputStream in) {
        byte[] internalBuffer = new byte[1024 * 32];
        int readCount;
        try {
            do {
                readCount = in.read(internalBuffer, 0, internalBuffer.length);
            } while (readCount != -1);
        } catch (IOException e) {
            // Ignored; the stream is closed below.
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Closes an open {@link Closeable} data source and ignores any exceptions.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    public interface ProgressListener {

        /**
         *
         * @param progress bytes copied so far
         * @param maxProgress estimated total size
         * @return true if the copy should continue.
         */
        boolean shouldContinue(int progress, int maxProgress);
    }
}
