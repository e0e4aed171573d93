/*
 * Wraps another RequestBody, passing its content type and length through, and counts bytes as the
 * delegate writes them so a listener can be told about progress. writeTo routes the delegate's
 * output through a fresh ProgressSink, whose write throttles reports by
 * HttpManager.progressInterval.
 */
package com.dalsarel.http;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import java.io.IOException;

public class ProgressRequestBody extends RequestBody {
    public interface ProgressListener {
        void onProgress(long bytesWritten, long contentLength, long networkSpeed);
    }

    protected RequestBody delegate;
    protected ProgressListener listener;
    protected ProgressSink countingSink;

    public ProgressRequestBody(RequestBody delegate) {
        this.delegate = delegate;
    }

    public void setProgressListener(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        try {
            return delegate.contentLength();
        } catch (IOException e) {
            // -1 marks an unknown length, matching OkHttp's convention for contentLength.
            return -1;
        }
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new sink per writeTo resets the counters, so a body written again starts counting from
        // zero.
        countingSink = new ProgressSink(sink);
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        delegate.writeTo(bufferedSink);
        // Flushing pushes the last buffered bytes through the counting sink before writeTo
        // returns, so the final report fires.
        bufferedSink.flush();
    }

    protected final class ProgressSink extends ForwardingSink {
        private long bytesWritten = 0;
        private long totalBytes = 0;
        private long lastTime, lastBytes;

        public ProgressSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            if (totalBytes <= 0) totalBytes = contentLength();
            bytesWritten += byteCount;
            long currentTime=System.currentTimeMillis();
            // Reports when at least progressInterval ms have passed or the body is finished;
            // lastTime starts at 0, so the first write always reports.
            if (currentTime - lastTime >= HttpManager.progressInterval || bytesWritten == totalBytes) {
                // Elapsed time is truncated to whole seconds with a minimum of 1, so speed is in
                // bytes per second; e.g. 30000 bytes after 150 ms gives 30000.
                long diffTime = (currentTime - lastTime) / 1000;
                if (diffTime == 0) diffTime += 1;
                long diffBytes = bytesWritten - lastBytes;
                long networkSpeed = diffBytes / diffTime;
                if (listener != null) listener.onProgress(bytesWritten, totalBytes, networkSpeed);
                lastTime = System.currentTimeMillis();
                lastBytes = bytesWritten;
            }
        }
    }
}
