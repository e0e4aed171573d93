/*
 * Starts downloads for other layers by queueing TaskBundle objects on a lazily created
 * DownloadRequestManager and translating its callbacks into TaskCallback calls. Each callback
 * writes progress, state or a reconnect count into the bundle before notifying, so the bundle
 * carries the latest status. The state values are 3 on cancel, 4 on error and 5 on completion.
 * When the listener's config has the cd switch on, errors and completions are also recorded
 * through DownloadStatsHelper.
 */
package com.galdador.downloadcenter.task.core;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.StringUtils;
import com.galdador.downloadcenter.backgroundprocess.common.DownloadProgress;
import com.galdador.downloadcenter.backgroundprocess.service.download.dispatch.DownloadStatsHelper;
import com.galdador.downloadcenter.backgroundprocess.downloadmanager.DownloadRequestManager;
import com.galdador.downloadcenter.backgroundprocess.task.TaskBundle;

import java.io.File;

/**
 * 下载管理。供其他业务层创建下载任务
 */
@SuppressWarnings("FieldCanBeLocal")
public class DownloadTaskManager {
    private TaskCallback listener;

    private DownloadRequestManager downloader;

    /**
     * The listener field is read at callback time, so setListener may be called before or after
     * the first startTask; the manager is built once and reused.
     */
    private DownloadRequestManager getDownloader() {
        if (null != downloader) {
            return downloader;
        }

        DownloadRequestManager.RequestListener requestListener = new DownloadRequestManager.RequestListener() {
            @Override
            public void onTaskResponse(TaskBundle bundle, DownloadProgress progress) {
                if (bundle == null) {
                    return;
                }

                // Total and current bytes are copied into the bundle under size and cursize before
                // the listener sees them.
                long filesize = progress.getTotal();
                long cursize = progress.getCurrent();
                bundle.putLong("size", filesize);
                bundle.putLong("cursize", cursize);

                if (listener != null) {
                    listener.onProgress(bundle, filesize, cursize);
                }
            }

            @Override
            public void onTaskError(TaskBundle bundle, Exception e) {
                if (bundle == null) {
                    return;
                }

                bundle.putInt("state", 4);
                // The partial file at path/filename is removed on error; an empty path or name
                // skips the deletion.
                deleteFile(bundle.getString2("path"), bundle.getString2("filename"));

                if (listener != null) {
                    // Error type 2 is passed for download failures; a null exception yields an
                    // empty message.
                    listener.onError(bundle, 2, e != null ? e.toString() : "");

                    ProcessConfig config = listener.getConfig();
                    if (null != config && config.isCdSwitch()) {
                        DownloadStatsHelper.addErrorStats(BaseApp.getContext(), bundle, config.getUid(), "1");
                    }
                }
            }

            @Override
            public void onTaskComplete(TaskBundle bundle) {
                if (bundle == null) {
                    return;
                }

                bundle.putInt("state", 5);

                if (listener != null) {
                    listener.onFinish(bundle);

                    ProcessConfig config = listener.getConfig();
                    if (null != config && config.isCdSwitch()) {
                        DownloadStatsHelper.addSuccessStats(BaseApp.getContext(), bundle, config.getUid(), "1");
                    }
                }
            }

            @Override
            public void onTaskNetChanged(TaskBundle bundle, boolean reconnect) {
                if (bundle == null) {
                    return;
                }

                // 记录网络重连次数
                int times = bundle.getInt("crtimes", 0);
                times += 1;
                bundle.putInt("crtimes", times);

                // 重连时进度归零
                if (reconnect) {
                    // A reconnect reports progress 0 of the last stored size, so listeners see the
                    // download restart from zero.
                    onTaskResponse(bundle, new DownloadProgress(0, bundle.getLong("size")));
                }
            }

            @Override
            public void onTaskCancelled(TaskBundle bundle) {
                if (bundle == null) {
                    return;
                }

                // 已处于暂停状态，跳出
                if (bundle.getInt("state") == 3) {
                    return;
                }

                // Marking the state here makes a repeated cancel notify onPause only once.
                bundle.putInt("state", 3);

                if (listener != null) {
                    listener.onPause(bundle);
                }
            }
        };

        downloader = new DownloadRequestManager(requestListener);
        return downloader;
    }

    public void setListener(TaskCallback listener) {
        this.listener = listener;
    }

    private boolean deleteFile(String path, String filename) {
        // Returns false for an empty path or name, true when there is no regular file to delete,
        // otherwise the result of File.delete.
        if (StringUtils.isEmpty(path) || StringUtils.isEmpty(filename)) {
            return false;
        }

        File dir = new File(path);
        File file = new File(dir, filename);
        if (!file.exists() || !file.isFile()) {
            return true;
        }

        boolean result = file.delete();
        return result;
    }

    public void startTask(TaskBundle taskBundle) {
        if (taskBundle == null) {
            return;
        }
        // Null bundles are ignored; otherwise the first call creates the manager.
        getDownloader().enqueue(taskBundle);
    }
}
