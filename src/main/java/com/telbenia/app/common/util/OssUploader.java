/*
 * Uploads a list of files one at a time. uploadNext picks the first task whose remote URL is still
 * empty and passes it to UploadManager with this object as the listener. onSuccess writes the
 * returned URL into every task with that local path and calls uploadNext again. This repeats until
 * no task lacks a URL, and then onAllUploaded receives the whole list. A failure, whether thrown
 * or reported, goes to onFailed and ends the chain. Calling uploadNext again resumes from the
 * first unfinished task.
 */
package com.telbenia.app.common.util;

import com.fenlario.lib.upload.config.CallbackParams;
import com.fenlario.lib.upload.config.UploadListener;
import com.fenlario.lib.upload.config.UploadManager;
import com.fenlario.lib.upload.error.UploadException;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.StringUtils;

import java.util.List;

/**
 * 作用：oss上传类，按顺序逐个上传
 */
public class OssUploader implements UploadListener {

    /**
     * This is the caller's list, updated in place as uploads finish.
     */
    private List<UploadTask> tasks;
    private static final String TAG = "e";

    private UploadCallback callback;

    public interface UploadCallback {

        void onAllUploaded(List<UploadTask> tasks);

        void onFailed(String localPath);
    }

    public OssUploader(List<UploadTask> tasks, UploadCallback callback) {
        this.tasks = tasks;
        this.callback = callback;
    }

    /**
     * Starts or resumes the chain. An empty list triggers onAllUploaded at once, and a null list
     * triggers it with null.
     */
    public void uploadNext() {

        UploadTask nextTask = findNextTask();
        if (nextTask == null) {
            callback.onAllUploaded(tasks);
            return;
        }
        uploadTask(nextTask);
    }


    /**
     * upload a single task.
     *
     * @param task task to upload
     */
    private void uploadTask(UploadTask task) {
        // A thrown UploadException is logged and reported through onFailed; the next upload does
        // not follow, so the chain stops here.
        try {
            UploadManager.getInstance().upload(task.index, task.localPath, task.options,
                    this);
        } catch (UploadException e) {
            e.printStackTrace();
            CoreEvents.crashIfDebug(e, "OssUtils upload throw exception");
            callback.onFailed(task.localPath);
        }
    }

    @Override
    public void onSuccess(String remoteUrl, String localFile) {

        // Tasks are matched by local path, so duplicate paths are all filled by a single upload.
        // For example, with [a, b, a], the upload of a fills tasks 0 and 2, and only b is uploaded
        // after it.
        for (UploadTask task : tasks) {
            if (StringUtils.equals(task.localPath, localFile)) {
                task.remoteUrl = remoteUrl;
            }
        }

        uploadNext();
    }


    @Override
    public void onStart(String taskId, String localFile) {

    }

    @Override
    public void onFailure(String remoteFile, String localFile, UploadException exception) {

        Logger.d(TAG, "upload failed remoteUrl:%s,localPath:%s,%s", remoteFile, localFile, exception.toString());
        // uploadNext is not called here, so this task and the ones after it keep an empty remote
        // URL.
        callback.onFailed(localFile);

    }


    public static class UploadTask {

        private int index;

        private String localPath;

        /**
         * An empty URL marks the task as pending for findNextTask. This class never sets success,
         * message, progress or total; they are only stored for callers.
         */
        private String remoteUrl = "";

        private Object tag;

        private boolean success;

        private String message;

        private int progress;

        private int total;

        private CallbackParams options;

        public UploadTask(int index, String localPath, CallbackParams options) {
            this.index = index;
            this.localPath = localPath;
            this.options = options;
        }

        public int getIndex() {
            return index;
        }

        public String getRemoteUrl() {
            return remoteUrl;
        }

        public Object getTag() {
            return tag;
        }

        public String getLocalPath() {
            return localPath;
        }

        public int getProgress() {
            return progress;
        }

        public int getTotal() {
            return total;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }

        public UploadTask setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public void setTotal(int total) {
            this.total = total;
        }

    }

    /**
     * Searches in list order, so earlier tasks always upload first.
     */
    public UploadTask findNextTask() {
        if (tasks != null) {
            for (UploadTask t : tasks) {
                if (StringUtils.isEmpty(t.remoteUrl)) {
                    return t;
                }
            }
        }
        return null;
    }
}
