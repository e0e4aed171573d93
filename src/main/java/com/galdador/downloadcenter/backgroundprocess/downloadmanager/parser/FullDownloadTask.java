/*
 * Downloads a whole response body into the temp file, dropping any earlier partial data, and
 * reports progress to the request while it writes. A non-2xx status or a cancel ends with an empty
 * array, and a missing callback ends with IOException. Otherwise both streams are closed and
 * verifyAndRename checks the MD5 before the target path is returned.
 */
package com.galdador.downloadcenter.backgroundprocess.downloadmanager.parser;

import com.dalvenix.core.log.Logger;
import com.galdador.downloadcenter.backgroundprocess.downloadmanager.error.DownloadError;
import com.galdador.downloadcenter.backgroundprocess.service.core.dispatch.impl.downloadmanager.request.DownloadRequest;
import com.galdador.downloadcenter.backgroundprocess.common.DownloadProgress;

import okhttp3.Response;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FullDownloadTask extends BaseDownloadTask {
    public FullDownloadTask(DownloadRequest request) {
        super(request);
    }

    // Returns the target file path as bytes once the download has been verified and renamed.
    @Override
    public byte[] parseResponse(Response response) throws DownloadError, IOException {
        int code = response.code();
        applyResponseHeaders(code, response);

        // Non-2xx statuses are not exceptions here: the status is already stored on the request,
        // and callers see an empty array.
        if (code < 200 || code > 299) {
            Logger.error(this, "download error: code=" + code);
            return new byte[0];
        }

        if (request.getCallback() == null) {
            throw new IOException("request params error");
        }

        Logger.info(this, "Start download url=" + request.getUrl() + " len = " + response.body().contentLength());

        InputStream input = null;
        Logger.info(this, "Download file tmp path " + tempPath);

        final File tempFile = new File(tempPath);
        OutputStream output = null;
        // FileOutputStream without append mode empties an existing temp file, so nothing from an
        // earlier attempt is kept.
        output = new BufferedOutputStream(new FileOutputStream(tempFile));

        long contentLength = 0, downloadLen = 0;
        byte[] readbuf = null;
        try {
            input = response.body().byteStream();
            if (input == null) {
                throw new DownloadError();
            }

            contentLength = response.body().contentLength();
            Logger.debug(this, "Download content length %d", contentLength);

            final int siz = 8 * 1024;
            int len;
            readbuf = buffer.getBuf(siz);
            while ((len = input.read(readbuf)) != -1) {
                // Checked once per chunk; returning here still runs the finally block and leaves
                // whatever was written in the temp file.
                if (request.isCancelled()) {
                    Logger.info(this, "Download cancel.");
                    return new byte[0];
                }

                output.write(readbuf, 0, len);

                downloadLen += len;
                request.setContentLength(downloadLen);
                // The equality check gives a progress event for the final chunk even when the
                // throttle says no. When the length is unknown, OkHttp reports -1, so neither
                // condition holds and no progress is delivered.
                if (downloadLen == contentLength || shouldNotifyProgress(len, contentLength)) {
                    DownloadProgress progress = new DownloadProgress(downloadLen, contentLength);
                    request.deliverResult(progress);
                }
            }

            // A short or empty body is only logged; the verification below still decides whether
            // the download is accepted.
            if (downloadLen != contentLength || contentLength == 0) {
                Logger.error(this, "Download file tmp path " + tempPath);
                Logger.warn(this, "contentLength %d, downloaded size %d", contentLength, downloadLen);
            } else {
                Logger.info(this, "Downloaded size:" + String.valueOf(downloadLen));
            }
        } finally {
            try {
                input.close();
            } catch (Exception exception) {
                Logger.info(this, "entity to bytes consumingContent error:" + exception.toString());
            }

            // buffer.returnBuf(readbuf) runs on every exit path, including cancel and errors.
            buffer.returnBuf(readbuf);
            // Closing the buffered stream flushes its last bytes, which must reach the file before
            // verifyAndRename hashes it.
            output.close();
        }

        verifyAndRename();
        Logger.info(this, "tempFileLen == " + tempFile.length());
        return targetPath.getBytes();
    }
}
