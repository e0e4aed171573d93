/*
 * upload checks the path at once and throws only when it names no file; every later failure
 * reaches the listener instead. It builds the remote url, posts onStart to the main thread, then
 * queues put on the one worker thread. put returns an error rather than throwing, so the worker
 * can always post either onSuccess or onFailure. Because onStart and the outcome go through the
 * same main Handler, onStart is always delivered first.
 */
package com.fenlario.lib.upload.config;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.dalvenix.core.util.FileUtil2;
import com.fenlario.lib.upload.error.UploadException;
import com.telbenia.telbenia.service.app.config.HostConfigProvider;

import java.io.File;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads local files to the object store (HostConfigProvider.getOssHost): each file is PUT under
 * upload/prod/&lt;type&gt;/&lt;random unique name&gt;&lt;suffix&gt; (the live environment's folder, which
 * ImageUrls.isEnvPath knows as a stored file's path), with the callback call (servant, function, base64 request)
 * in headers for the store to hand on to the server. One file at a time, on a worker thread; the
 * listener hears the outcome on the main thread.
 */
public class UploadManager {
    public static final String HEADER_CALLBACK_OBJ = "x-callback-obj";
    public static final String HEADER_CALLBACK_FUNC = "x-callback-func";
    public static final String HEADER_CALLBACK_REQ = "x-callback-req";
    /**
     * Log uploads land in the type folder 4, as upload/prod/4/.
     */
    private static final int TYPE_LOG = 4;
    private static final UploadManager INSTANCE = new UploadManager();
    private final OkHttpClient client = new OkHttpClient();
    /**
     * A single worker, so uploads run one by one in the order upload was called.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, which is what puts every listener call on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    public void upload(int type, final String localPath, final CallbackParams params, final UploadListener listener)
            throws UploadException {
        // A null path, a directory or a missing file all throw here, before any listener call.
        final File file = localPath == null ? null : new File(localPath);
        if (file == null || !file.isFile()) {
            throw new UploadException("no such file: " + localPath);
        }
        // The UUID without dashes is 32 hex characters, so each call gives a new name even for the
        // same local file.
        final String remoteUrl = HostConfigProvider.buildOssUrl("upload/prod/" + type + "/"
                + UUID.randomUUID().toString().replace("-", "") + FileUtil2.getFileSuffix(localPath));
        // Posted before the job is queued, so it reaches the main queue ahead of the outcome post.
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStart(remoteUrl, localPath);
                }
            }
        });
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Null means the store accepted the file.
                final UploadException error = put(remoteUrl, file, params);
                post(new Runnable() {
                    @Override
                    public void run() {
                        // uploadLog passes no listener, so its outcome is dropped here.
                        if (listener == null) {
                            return;
                        }
                        if (error == null) {
                            listener.onSuccess(remoteUrl, localPath);
                        } else {
                            listener.onFailure(remoteUrl, localPath, error);
                        }
                    }
                });
            }
        });
    }

    /** Uploads a log file with no server call after it. */
    public void uploadLog(String localPath) throws UploadException {
        // No params means put sends none of the callback headers.
        upload(TYPE_LOG, localPath, null, null);
    }

    private UploadException put(String url, File file, CallbackParams params) {
        // The body is the file's bytes, sent as application/octet-stream.
        Request.Builder builder = new Request.Builder().url(url)
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), file));
        // Each header goes out only when its value is set; a missing value is left out, not sent
        // empty.
        if (params != null) {
            if (params.getObj() != null) {
                builder.header(HEADER_CALLBACK_OBJ, params.getObj());
            }
            if (params.getFunc() != null) {
                builder.header(HEADER_CALLBACK_FUNC, params.getFunc());
            }
            if (params.getReq() != null) {
                // NO_WRAP keeps the base64 on one line, since a header value may not hold a line
                // break.
                builder.header(HEADER_CALLBACK_REQ, Base64.encodeToString(params.getReq(), Base64.NO_WRAP));
            }
        }
        try {
            // Blocks the worker until the store answers, which holds back the next queued upload.
            Response response = client.newCall(builder.build()).execute();
            try {
                // Any status outside 200 to 299 fails, e.g. a 403 gives the message "upload
                // failed: HTTP 403".
                return response.isSuccessful() ? null : new UploadException("upload failed: HTTP " + response.code());
            } finally {
                // Closed in every case so the connection is released.
                response.close();
            }
        } catch (IOException e) {
            return new UploadException("upload failed: " + e.getMessage(), e);
        }
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
