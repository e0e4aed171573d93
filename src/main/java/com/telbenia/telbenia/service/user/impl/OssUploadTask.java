/*
 * Uploads a list of files one at a time through UploadManager, using the items' remoteUrl as the
 * progress marker. uploadNext picks the first item whose remoteUrl is empty and starts its upload
 * with this task as the listener. onSuccess stores the returned URL and calls uploadNext again, so
 * the chain continues until nothing is pending and onUploadsFinished fires. A failure reports
 * onUploadFailed and stops the chain. The failed item stays pending, so a later uploadNext call
 * resumes from it.
 */
package com.telbenia.telbenia.service.user.impl;

import com.fenlario.lib.upload.config.CallbackParams;
import com.fenlario.lib.upload.config.UploadListener;
import com.fenlario.lib.upload.config.UploadManager;
import com.fenlario.lib.upload.error.UploadException;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.StringUtils;

import java.util.List;

/**
 * 上传任务类
 */
public class OssUploadTask implements UploadListener {
    private static final String TAG = "g";
    private List<UploadItem> uploadItems;
    private UploadCallback callback;

    /**
     * 构造函数
     *
     * @param uploadItems 需要上传的文件列表
     * @param callback    上传回调
     */
    public OssUploadTask(List<UploadItem> uploadItems, UploadCallback callback) {
        this.uploadItems = uploadItems;
        this.callback = callback;
    }

    /**
     * 上传第一个还未上传成功的文件，上传成功后回调到 onSuccess；全部上传完成后回调 onUploadsFinished
     */
    public void uploadNext() {
        //找出第一个没有上传成功的文件(RemoteUrl没有值的)
        UploadItem pendingItem = findPendingItem();
        // A null list, or one where every item has a URL, finishes at once and passes the list,
        // possibly null, to the callback.
        if (pendingItem == null) {
            this.callback.onUploadsFinished(this.uploadItems);
            return;
        }
        upload(pendingItem);
    }

    private void upload(UploadItem item) {
        try {
            UploadManager.getInstance().upload(item.type, item.localPath, item.options, this);
        } catch (UploadException e) {
            e.printStackTrace();
            this.callback.onUploadFailed(item.localPath);
            CoreEvents.crashIfDebug(e, "OssUtils upload throw exception");
        }
    }

    @Override
    public void onStart(String url, String localPath) {

    }

    @Override
    public void onSuccess(String url, String localPath) {
        //上传文件成功，设置远程地址
        for (UploadItem item : uploadItems) {
            // Every item with the same local path gets the URL, so duplicate paths share one
            // upload and are no longer pending.
            if (StringUtils.equals(item.localPath, localPath)) {
                item.remoteUrl = url;
            }
        }
        //逐个上传文件
        uploadNext();
    }

    @Override
    public void onFailure(String remoteUrl, String localPath, UploadException e) {
        Logger.warn(TAG, "upload failed remoteUrl:%s,localPath:%s,%s", remoteUrl, localPath, e.toString());
        // uploadNext is not called here, so no further files upload until the caller calls it
        // again.
        this.callback.onUploadFailed(localPath);
    }

    /**
     * 找到还未上传成功的文件，通过它是否有remoteUrl
     */
    public UploadItem findPendingItem() {
        if (uploadItems != null) {
            for (UploadItem item : this.uploadItems) {
                // Items start with an empty remoteUrl, so every new item counts as pending until
                // onSuccess sets one.
                if (StringUtils.isEmpty(item.remoteUrl)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * 文件信息
     */
    public static class UploadItem {
        private int type;
        private String localPath;
        private CallbackParams options;
        private String remoteUrl = "";

        public UploadItem(int type, String localPath, CallbackParams options) {
            this.type = type;
            this.localPath = localPath;
            this.options = options;
        }

        public String getRemoteUrl() {
            return remoteUrl;
        }
    }

    /**
     * 文件上传回调
     */
    public interface UploadCallback {
        void onUploadFailed(String localPath);

        void onUploadsFinished(List<UploadItem> uploadItems);
    }
}
