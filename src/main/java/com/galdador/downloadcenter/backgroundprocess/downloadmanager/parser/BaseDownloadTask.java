/*
 * Shared state and steps for response parsers that stream a body into "<target>.tmp". The
 * constructor takes the URL and target path from the request. Subclasses record response headers
 * with applyResponseHeaders and throttle progress with shouldNotifyProgress while writing. They
 * finish with verifyAndRename, which checks the MD5 and moves the temp file onto the target.
 * accumulatedBytes is per-task state carried across shouldNotifyProgress calls.
 */
package com.galdador.downloadcenter.backgroundprocess.downloadmanager.parser;

import com.android.volley.toolbox.ByteArrayPool;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.FileUtil2;
import com.dalvenix.core.util.StringUtils;
import com.dalvenix.core.util.Utils;
import com.galdador.downloadcenter.backgroundprocess.downloadmanager.error.DownloadError;
import com.galdador.downloadcenter.backgroundprocess.downloadmanager.error.EtagError;
import com.galdador.downloadcenter.backgroundprocess.downloadmanager.error.Md5Error;
import com.galdador.downloadcenter.backgroundprocess.service.core.dispatch.impl.downloadmanager.request.DownloadRequest;
import com.galdador.downloadcenter.backgroundprocess.common.DownloadKeys;

import okhttp3.Response;

import java.io.File;

public abstract class BaseDownloadTask implements ResponseParser {
    protected DownloadRequest request;
    protected String url;
    protected String targetPath;
    protected String tempPath;
    protected final int bufferSize = 4096;
    /**
     * Pool of reusable read buffers; a buffer taken with getBuf must be handed back with
     * returnBuf.
     */
    protected final ByteArrayPool buffer;
    protected long accumulatedBytes = 0;
    protected long progressInterval = 100;

    public BaseDownloadTask(DownloadRequest request) {
        this.request = request;
        this.url = request.getUrl();
        this.targetPath = request.getTag();
        this.tempPath = toTempPath(targetPath);
        this.buffer = new ByteArrayPool(bufferSize);
    }

    private String toTempPath(String path) {
        // Appends the suffix, so "/data/dl/a.apk" becomes "/data/dl/a.apk.tmp"; ResumeDownloadTask
        // relies on this fixed name to find a partial file again.
        return path.concat(".tmp");
    }

    protected void applyResponseHeaders(int statusCode, Response response) throws EtagError {
        if (request == null) {
            return;
        }

        // Missing headers are stored as null values, since Response.header returns null when a
        // header is absent.
        request.putValue(DownloadKeys.Key.HTTP_CODE, statusCode);
        request.putValue(DownloadKeys.Key.ETAG, response.header("Etag"));
        request.putValue(DownloadKeys.Key.CONTENT_TYPE, response.header("Content-Type"));
        request.putValue(DownloadKeys.Key.CONTENT_LENGTH, response.header("Content-Length"));
        request.putValue(DownloadKeys.Key.CONTENT_LOCATION, response.header("Content-Location"));
        request.putValue(DownloadKeys.Key.LOCATION, response.header("Location"));
    }

    // Reports progress about every 1/progressInterval of the content length.
    protected boolean shouldNotifyProgress(long deltaSize, long contentLength) {
        if (!request.isDeliverable()) {
            return false;
        }

        if (contentLength < 0) {
            return false;
        }

        // With contentLength 1,000,000 the threshold is 10,000 bytes, so 8192-byte reads notify on
        // every second read (16,384 > 10,000) and then reset the count; below 100 bytes the
        // threshold is 0 and every read notifies.
        accumulatedBytes += deltaSize;
        if (accumulatedBytes > contentLength / progressInterval || deltaSize >= contentLength) {
            accumulatedBytes = 0;
        } else {
            return false;
        }

        return true;
    }

    public boolean deleteTempFile() {
        File tempFile = new File(tempPath);
        if (tempFile.exists() && tempFile.isFile()) {
            return tempFile.delete();
        }
        return false;
    }

    public void verifyAndRename() throws DownloadError {
        File tempFile = new File(tempPath);
        String tempFileMd5 = Utils.getFileMd5(tempFile);
        Logger.info("DownloadResponseParser", "mUrl = " + url + " tempFileMd5 = " + tempFileMd5 + " req.md5 = " + request.getBody());
        if (StringUtils.isEmpty(request.getBody()) || request.getBody().equals(tempFileMd5)) {
            // Existence and length are read before renameTo because a successful rename leaves
            // nothing at the temp path.
            boolean tempFileExist = tempFile.exists() && tempFile.isFile();
            long tempFileLen = tempFile.length();
            boolean r = tempFile.renameTo(new File(targetPath));
            if (!r) {
                // On a failed rename the temp file stays in place, and the request is told whether
                // it existed and how long it was.
                request.setFromCache(tempFileExist, tempFileLen);
            }
        } else {
            // A mismatch discards the temp file, so a later resume finds nothing and sends no
            // Range header.
            FileUtil2.deleteFile(tempPath);
            throw new Md5Error("Download file md5 is not match");
        }
    }
}
