/*
 * Resumable download. At construction it asks for the rest of an existing temp file with a Range
 * header. When the response arrives, it opens the temp file for random access, seeks to the start
 * given by Content-Range and writes the body from there. Progress counts the bytes already on
 * disk, so the total is the offset plus the body length. A shortfall throws DownloadError, an
 * IOException is rethrown after storage figures are logged, and a completed body goes through
 * verifyAndRename.
 */
package com.galdador.downloadcenter.backgroundprocess.downloadmanager.parser;

import com.dalvenix.core.log.Logger;
import com.galdador.downloadcenter.backgroundprocess.downloadmanager.error.DownloadError;
import com.galdador.downloadcenter.backgroundprocess.service.core.dispatch.impl.downloadmanager.request.DownloadRequest;
import com.galdador.downloadcenter.backgroundprocess.common.DownloadProgress;
import com.galdador.downloadcenter.backgroundprocess.task.DownloadUtil;

import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class ResumeDownloadTask extends BaseDownloadTask {
    private RandomAccessFile outputFile;

    public ResumeDownloadTask(DownloadRequest request) {
        super(request);
        // The Range header is added at construction, since parseResponse only runs once a response
        // exists.
        resumeFromTempFile();
    }

    private void resumeFromTempFile() {
        File tempFile = new File(tempPath);
        if (tempFile.exists() && tempFile.isFile()) {
            long progress = tempFile.length();
            if (progress > 0) {
                Logger.info(this, "Last progress = " + progress);
                // A 1500-byte temp file yields "bytes=1500-", asking for byte 1500 to the end; an
                // empty or missing file adds no header, and the request asks for the whole body.
                request.getHeaders().put("Range", "bytes=" + progress + "-");
            }
        }
    }

    @Override
    public byte[] parseResponse(Response response) throws DownloadError, IOException {
        int code = response.code();
        applyResponseHeaders(code, response);

        if (code < 200 || code > 299) {
            Logger.error(this, "download error: code=" + code);
            return new byte[0];
        }

        Logger.info(this, "Start continue download url=" + this.url);

        InputStream input = null;
        Logger.info(this, "Download file tmp path " + tempPath);

        if (request.getCallback() == null) {
            throw new IOException("request params error");
        }

        long contentLength = 0, downloadLen = 0, totalLen = 0;
        byte[] readbuf = null;
        try {
            input = response.body().byteStream();

            if (input == null) {
                throw new DownloadError();
            }

            openTempFile();
            seekToRange(response);
            // If the response has no Content-Range, the pointer is still 0 and the body overwrites
            // the file from its start.
            downloadLen = outputFile.getFilePointer();
            contentLength = response.body().contentLength();
            // Resuming at offset 1500 with a 500-byte body gives totalLen 2000, the figure used
            // for progress and for the completeness check.
            totalLen = contentLength + downloadLen;
            Logger.debug(this, "Download content length %d", totalLen);

            final int siz = 8 * 1024;
            int len;
            readbuf = buffer.getBuf(siz);
            while ((len = input.read(readbuf)) != -1) {
                if (request.isCancelled()) {
                    Logger.info(this, "Download cancel.");
                    return new byte[0];
                }

                outputFile.write(readbuf, 0, len);
                downloadLen += len;
                request.setContentLength(downloadLen);
                if (downloadLen == totalLen || shouldNotifyProgress(len, totalLen)) {
                    DownloadProgress progress = new DownloadProgress(downloadLen, totalLen);
                    request.deliverResult(progress);
                }
                Logger.info(this, "total = %d, progress = %d", totalLen, downloadLen);
            }

            // Skipped when the length is unknown or zero; otherwise stopping at 1800 of 2000 bytes
            // fails here, and since DownloadError is not an IOException it bypasses the catch
            // below.
            if (contentLength > 0 && downloadLen < totalLen) {
                throw new DownloadError("Download progress less than contentLength " + downloadLen + "/" + totalLen);
            }
        } catch (IOException e) {
            Logger.error(this, "Download file: " + e.toString());

            File targetFilePath = (new File(targetPath)).getParentFile();
            long iTSpace = DownloadUtil.getDataTotalKb();
            long iASpace = DownloadUtil.getDataAvailableKb();
            long dUSpace = targetFilePath != null ? DownloadUtil.getFreeSpaceKb(targetFilePath) : 0;
            String str = "iTSpace:" + iTSpace + " iASpace:" + iASpace + " dUSpace:" + dUSpace;
            Logger.error(this, "Download IOError: " + str);

            // dUSpace is in KB, so this fires when less than 5,120 KB is free or when free bytes
            // fall short of the bytes still missing. For example, 10,000 KB is 10,240,000 bytes,
            // short of 20,000,000 remaining, so the storage figures go to the request via
            // setReferer.
            if (dUSpace < 5 * 1024 || dUSpace * 1024 < (totalLen - downloadLen)) {
                request.setReferer(str);
            }

            // Rethrown after logging, so the caller still sees the original IOException, and the
            // temp file keeps what was written for a later resume.
            throw e;
        } finally {
            try {
                input.close();
            } catch (Exception exception) {
                Logger.info(this, "entity to bytes consumingContent error:" + exception.toString());
            }

            buffer.returnBuf(readbuf);

            // Null when the failure came before openTempFile, such as a null stream.
            if (outputFile != null) {
                outputFile.close();
            }
        }

        Logger.info(this, "File download completed");

        verifyAndRename();

        Logger.info(this, "File rename completed");

        return targetPath.getBytes();
    }

    /**
     * Reads the start offset, so "bytes 1500-1999/2000" gives 1500, and seeks there. Without the
     * header or a "-", no seek happens and writing begins at offset 0. An unparsable start counts
     * as 0, and a negative one is clamped to 0.
     */
    private int seekToRange(Response response) throws IOException {
        long i = 0;
        String contentRanger = response.header("Content-Range");
        if (contentRanger != null){
            String[] split = contentRanger.split(" ");
            if (split.length > 1 && split[1].contains("-")){
                String[] split2 = split[1].split("-");
                try{
                    i = Long.parseLong(split2[0]);
                } catch (NumberFormatException e){
                    Logger.error(this, "Range number parse error:" + e.toString());
                }
                Logger.debug(this, "SeekLocation = " + i);
                if (i < 0){
                    i = 0;
                }
                outputFile.seek(i);
            }
        }
        // Caps the offset at Integer.MAX_VALUE when narrowing to int; the seek itself used the
        // full long value.
        return (int) Math.min(i, Integer.MAX_VALUE);
    }

    /**
     * Creates the temp file when it is missing; a failed createNewFile is only logged, leaving
     * RandomAccessFile to create the file or throw.
     */
    private void openTempFile() throws IOException {
        File tempFile = new File(tempPath);
        if (!tempFile.exists() || !tempFile.isFile()) {
            if (!tempFile.createNewFile()) {
                Logger.error(this, "tempFile.createNewFile() error");
            }
        }
        // Mode "rwd" makes every content write go synchronously to the storage device.
        outputFile = new RandomAccessFile(tempFile, "rwd"); //申请设定一个已存在临时文件的权限为读写
    }
}
