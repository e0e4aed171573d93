package com.galdador.downloadcenter.task;

import android.os.Handler;
import android.os.Looper;

import com.dalsarel.http.download.DownloadManager;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.FileUtil2;
import com.dalvenix.core.util.NetworkUtils;
import com.dalvenix.core.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One file download: url to path/fileName, on its own thread, optionally resumed, checked against
 * an MD5 and unzipped. Built with Builder, run with start().
 */
public class DownloadTask {
    public static final int ERROR_NETWORK = -1;
    public static final int ERROR_NOT_WIFI = -2;
    public static final int ERROR_MD5 = -3;
    public static final int ERROR_UNZIP = -4;
    /** The file is already there and overwrite is off: callers take the file as downloaded. */
    public static final int ERROR_FILE_EXISTS = -5;

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Builder builder;
    /**
     * Volatile because stop is called from a thread other than the one running download.
     */
    private volatile boolean stopped;

    private DownloadTask(Builder builder) {
        this.builder = builder;
    }

    public String getUrl() {
        return builder.url;
    }

    public String getFilePath() {
        return new File(builder.path, builder.fileName).getPath();
    }

    /**
     * Each call starts a new thread. The finally removes the task from DownloadManager even if
     * download throws.
     */
    public void start() {
        DownloadManager.getInstance().add(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download();
                } finally {
                    DownloadManager.getInstance().remove(DownloadTask.this);
                }
            }
        }, "DownloadTask").start();
    }

    /** Ends the transfer where it is; no further callback comes. The partial file is kept for a resume. */
    public void stop() {
        stopped = true;
    }

    void download() {
        File file = new File(getFilePath());
        // With overwrite on, the old file stays until the new one has been fully fetched and
        // verified; it is deleted just before the rename.
        if (file.exists() && !builder.overwrite) {
            error(ERROR_FILE_EXISTS, "file exists: " + file.getPath());
            return;
        }
        // Checked once, before the request; a network change during the transfer is not noticed.
        if (builder.wifiOnly && !"wifi".equals(NetworkUtils.getNetworkType(BaseApp.getContext()))) {
            error(ERROR_NOT_WIFI, "wifi only");
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (builder.listener != null) builder.listener.onStart(DownloadTask.this);
            }
        });
        // Bytes go to a temp file beside the target, so a partly written download never sits under
        // the final name.
        File temp = new File(file.getPath() + ".tmp");
        try {
            temp.getParentFile().mkdirs();
            // The resume offset is the temp file's length: 1000 bytes already there give "Range:
            // bytes=1000-". Without resume, or with no temp file, it is 0 and the temp file is
            // rewritten.
            long done = builder.resumable && temp.exists() ? temp.length() : 0;
            Request.Builder request = new Request.Builder().url(builder.url);
            if (done > 0) {
                request.header("Range", "bytes=" + done + "-");
            }
            Response response = CLIENT.newCall(request.build()).execute();
            try {
                if (!response.isSuccessful()) {
                    error(ERROR_NETWORK, "http " + response.code());
                    return;
                }
                // A server that ignores the range sends the whole file again.
                boolean append = done > 0 && response.code() == 206;
                // Only a 206 reply extends the temp file; on a 200 the offset goes back to 0 and
                // the stream opened below truncates the file.
                if (!append) {
                    done = 0;
                }
                long length = response.body().contentLength();
                // The total includes bytes already on disk: 1000 kept plus a 500-byte 206 body
                // gives 1500, and progress counts up from 1000. An unknown body length makes the
                // total -1.
                long total = length < 0 ? -1 : done + length;
                InputStream in = response.body().byteStream();
                OutputStream out = new FileOutputStream(temp, append);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        // Checked after each read, so the chunk just read is dropped; the temp
                        // file keeps what was written, and a resumed run continues from there.
                        if (stopped) {
                            return;
                        }
                        out.write(buffer, 0, n);
                        done += n;
                        progress(total, done);
                    }
                } finally {
                    out.close();
                }
            } finally {
                response.close();
            }
        } catch (IOException e) {
            // Covers connecting, reading and writing; the partial temp file is kept.
            error(ERROR_NETWORK, String.valueOf(e));
            return;
        }
        // Compared case-insensitively. On a mismatch the temp file is deleted, so a resume cannot
        // build on bad bytes.
        if (builder.md5 != null && !builder.md5.equalsIgnoreCase(Utils.getFileMd5(temp))) {
            temp.delete();
            error(ERROR_MD5, "md5 mismatch");
            return;
        }
        // The target is deleted first, because File.renameTo can fail when the destination already
        // exists.
        file.delete();
        if (!temp.renameTo(file)) {
            error(ERROR_NETWORK, "cannot write " + file.getPath());
            return;
        }
        if (builder.needUnzip) {
            try {
                FileUtil2.unzip(file, builder.unzipPath != null ? builder.unzipPath : builder.path, "");
            } catch (IOException e) {
                error(ERROR_UNZIP, String.valueOf(e));
                return;
            }
            // deleteSource has an effect only together with needUnzip.
            if (builder.deleteSource) {
                file.delete();
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (builder.listener != null) builder.listener.onComplete(DownloadTask.this);
            }
        });
    }

    private void progress(final long total, final long current) {
        post(new Runnable() {
            @Override
            public void run() {
                if (builder.listener != null) builder.listener.onProgressChange(DownloadTask.this, total, current);
            }
        });
    }

    private void error(final int type, final String info) {
        post(new Runnable() {
            @Override
            public void run() {
                if (builder.listener != null) builder.listener.onError(DownloadTask.this, type, info);
            }
        });
    }

    /**
     * One main-thread Handler runs the callbacks first in, first out, so no progress call
     * overtakes onStart or the final callback.
     */
    private static void post(Runnable r) {
        MAIN.post(r);
    }

    public static class Builder {
        private final String url;
        private final String path;
        private final String fileName;
        private boolean overwrite;
        private boolean resumable;
        private boolean wifiOnly;
        private boolean needUnzip;
        private boolean deleteSource;
        private String unzipPath;
        private String md5;
        private DownloadListener listener;

        public Builder(String url, String path, String fileName) {
            this.url = url;
            this.path = path;
            this.fileName = fileName;
        }

        /** fullPath is the file's path: its folder and name. */
        public Builder(String url, String fullPath) {
            // File.getParent returns null for a bare file name, so such a fullPath gives a null
            // folder.
            this(url, new File(fullPath).getParent(), new File(fullPath).getName());
        }

        public Builder setOverwrite(boolean overwrite) {
            this.overwrite = overwrite;
            return this;
        }

        public Builder setResumable(boolean resumable) {
            this.resumable = resumable;
            return this;
        }

        public Builder setAllowResume(boolean allowResume) {
            return setResumable(allowResume);
        }

        public Builder setWifiOnly(boolean wifiOnly) {
            this.wifiOnly = wifiOnly;
            return this;
        }

        /** No notification is shown by this task; the callers that want one draw their own. */
        public Builder setShowNotification(boolean show) {
            return this;
        }

        public Builder setShowNotify(boolean show) {
            return setShowNotification(show);
        }

        /** Installing is left to the caller (ApkDownloader installs in onComplete). */
        public Builder setAutoInstall(boolean autoInstall) {
            return this;
        }

        public Builder setNeedUnzip(boolean needUnzip) {
            this.needUnzip = needUnzip;
            return this;
        }

        public Builder setUnzipPath(String unzipPath) {
            this.unzipPath = unzipPath;
            return this;
        }

        public Builder setDeleteSource(boolean deleteSource) {
            this.deleteSource = deleteSource;
            return this;
        }

        public Builder setMd5(String md5) {
            this.md5 = md5;
            return this;
        }

        public Builder setListener(DownloadListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Alias of setListener, since a DownloadCallback is a DownloadListener.
         */
        public Builder setCallback(DownloadCallback callback) {
            return setListener(callback);
        }

        /**
         * The task keeps this Builder itself and does not copy it, so setters called after build
         * still change what download reads.
         */
        public DownloadTask build() {
            return new DownloadTask(this);
        }
    }
}
