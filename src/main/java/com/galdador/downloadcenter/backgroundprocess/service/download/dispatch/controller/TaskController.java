/*
 * Manages the download task lifecycle by coordinating a persistent task store, a request manager
 * that runs the transfers, and a scheduler. Public operations look up the stored record by url,
 * change its state in the store, enqueue or cancel its request, and notify the ControllerListener
 * with the previous state. Results from the request manager arrive through the anonymous
 * RequestListener built in the constructor. That listener updates progress, state and retry counts
 * in the store and forwards them to the ControllerListener. The scheduler is started from the
 * onTaskCancelled callback, which also marks the task running. It is stopped once the request
 * manager has no submitted requests left.
 */
package com.galdador.downloadcenter.backgroundprocess.service.download.dispatch.controller;

import android.os.Bundle;

import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.FileUtil2;
import com.dalvenix.core.util.StringUtils;
import com.galdador.downloadcenter.backgroundprocess.ContextHolder;
import com.galdador.downloadcenter.backgroundprocess.common.DownloadProgress;
import com.galdador.downloadcenter.backgroundprocess.messaging.Scheduler;
import com.galdador.downloadcenter.backgroundprocess.service.download.dispatch.DispatchListener;
import com.galdador.downloadcenter.backgroundprocess.downloadmanager.DownloadRequestManager;
import com.galdador.downloadcenter.backgroundprocess.taskcache.DownloadTaskManager;
import com.galdador.downloadcenter.backgroundprocess.task.TaskBundle;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// Task states: 1 queued, 2 paused, 3 running, 4 error, 5 finished.
public class TaskController implements DispatchListener {

    /**
     * Executes and cancels download requests; its results come back through the RequestListener
     * built in the constructor.
     */
    private DownloadRequestManager monitor;
    /**
     * Stores the task records; findByUrl and findByPath return the stored copies whose state these
     * methods update.
     */
    private DownloadTaskManager store;
    private ControllerListener listener;

    private Scheduler stepTarget;

    public TaskController(Scheduler scheduler, ControllerListener listener) {

        DownloadRequestManager.RequestListener downloadListner = new DownloadRequestManager.RequestListener() {
            @Override
            public void onTaskResponse(TaskBundle bundle, DownloadProgress progress) {
                if (bundle == null) {
                    return;
                }
                // Progress is always saved to the store, but the listener is notified only when
                // all of these hold. At least one second has passed since the last notification,
                // the current size is non-negative, and, when the total is unknown (0 or less),
                // the size moved by at least 50,000. Example: total -1, old 100000, new 130000 is
                // a change of 30000, so there is no notification.
                boolean needProgressChange = true;
                long lastSentProgressTime = -1;

                Map<String, Object> map = bundle.getExtraMap();
                Object object = map.get("lastProgressUpdateTime");
                if (object instanceof Long) {
                    lastSentProgressTime = (long) map.get("lastProgressUpdateTime");
                }

                long currentTime = System.currentTimeMillis();
                if (lastSentProgressTime > 0 && Math.abs(currentTime - lastSentProgressTime) < 1000) {
                    needProgressChange = false;
                }

                long size = progress.getTotal();
                // Read before updateProgress, so the listener receives the size as it was before
                // this update.
                long oldCurSize = bundle.getLong("cursize");
                long curSize = progress.getCurrent();
                if (curSize < 0) needProgressChange = false;
                if (needProgressChange && size <= 0 && Math.abs(curSize - oldCurSize) < 50 * 1000)
                    needProgressChange = false;

                store.updateProgress(bundle, size, curSize);

                if (needProgressChange && TaskController.this.listener != null)
                {
                    TaskController.this.listener.onTaskProgress(bundle, oldCurSize);
                    // The timestamp lives in the bundle's extra map and advances only when a
                    // notification was actually sent.
                    map.put("lastProgressUpdateTime", currentTime);
                }
                Logger.info(TaskController.this, "task fileName:" + bundle.getString2("filename") + " size:" + size + "cursize:" + curSize);
            }

            @Override
            public void onTaskError(TaskBundle bundle, Exception exception) {
                if (bundle == null) {
                    return;
                }
                // The previous state is captured before the store changes it, so the listener can
                // report the transition.
                int lastState = bundle.getInt("state", 1);

                store.updateState(bundle, 4);
                if (exception != null)
                    bundle.putString("errorinfo", exception.toString());
                if (TaskController.this.listener != null) {
                    TaskController.this.listener.onTaskState(bundle, lastState);
                }
                // A failed task may have been the last submitted request, in which case the
                // scheduler is stopped.
                TaskController.this.checkAllFinished();
                Logger.info(TaskController.this, "task fileName:" + bundle.getString2("filename") + "task error:" + exception);
            }

            @Override
            public void onTaskComplete(TaskBundle bundle) {
                if (bundle == null) {
                    return;
                }
                int lastState = bundle.getInt("state", 1);
                store.updateState(bundle, 5);

                if (TaskController.this.listener != null) {
                    TaskController.this.listener.onTaskState(bundle, lastState);
                }
                TaskController.this.checkAllFinished();
                Logger.info(TaskController.this, "task fileName:" + bundle.getString2("path") + bundle.getString2("filename") + " success!");
            }

            @Override
            public void onTaskNetChanged(TaskBundle bundle, boolean isNetChanged) {
                if (bundle == null) {
                    return;
                }
                int curRetryTimes = bundle.getInt("crtimes", 0);
                // The retry count is not incremented when the newest recorded error is flagged as
                // a non-network error.
                if (!hasNonNetworkError(bundle))
                {
                    store.updateRetryTimes(bundle, curRetryTimes + 1);
                }
                if (isNetChanged)
                {
                    // On a network change, progress is reset to zero of the known size through the
                    // same throttled progress path.
                    DownloadProgress downloadProgress = new DownloadProgress(0, bundle.getLong("size"));
                    onTaskResponse(bundle, downloadProgress);
                }
                if (TaskController.this.listener != null) {
                    TaskController.this.listener.onRetry(bundle);
                }
                Logger.info(TaskController.this, "task fileName:" + bundle.getString2("filename") + "onretry curRetryTimes:" + ++curRetryTimes);
            }

            @Override
            public void onTaskCancelled(TaskBundle bundle) {
                int lastState = bundle.getInt("state", 1);
                // Only a change into state 3 is stored and reported; a task already in state 3
                // produces no state event.
                if (lastState != 3) {
                    store.updateState(bundle, 3);
                    if (TaskController.this.listener != null) {
                        TaskController.this.listener.onTaskState(bundle, lastState);
                    }
                }

                // The scheduler is started on every call, even when the state did not change.
                if (TaskController.this.stepTarget != null) {
                    TaskController.this.stepTarget.start();
                }
                Logger.info(TaskController.this, "task fileName:" + bundle.getString2("filename") + "onStarted!");
            }
        };
        this.monitor = new DownloadRequestManager(downloadListner);
        this.store = new DownloadTaskManager(ContextHolder.getSecondaryContext());
        this.listener = listener;
        this.stepTarget = scheduler;
    }

    /**
     * Returns true only when the newest 'errorinfo' entry has a 'netc' key whose value is not "1".
     * A missing list, an empty list, a null entry or an absent key all give false.
     */
    private boolean hasNonNetworkError(TaskBundle bundle) {
        ArrayList<HashMap<String, String>> errorList = null;
        Object object = bundle.getExtraMap().get("errorinfo");
        if (object instanceof ArrayList) {
            errorList = (ArrayList<HashMap<String, String>>) object;
        }
        boolean nonNetworkError = false;
        if (errorList != null && errorList.size() >= 1) {
            HashMap<String, String> lastError = errorList.get(errorList.size() - 1);
            if (lastError != null && lastError.containsKey("netc") && !StringUtils.equals("1", lastError.get("netc"))) {
                nonNetworkError = true;
            }
        }
        return nonNetworkError;
    }

    private void checkAllFinished() {
        if (!monitor.hasSubmittedRequests()) {
            if (this.stepTarget != null) {
                this.stepTarget.stop();
            }
        }
    }

    /**
     * Rejects a task whose type or dgroup equals -1, whose url, file name or path is empty, or
     * whose file name fails the FileUtil2 check.
     */
    private static boolean isValidTask(TaskBundle bundle) {

        if (bundle == null) {
            return false;
        }

        if (bundle.getInt("type") == -1) {
            return false;
        }

        if (bundle.getInt("dgroup") == -1) {
            return false;
        }

        if (StringUtils.isEmpty(bundle.getString2("url"))) {
            return false;
        }

        String fileName = bundle.getString2("filename");

        if (StringUtils.isEmpty(fileName)) {
            return false;
        }

        if (!FileUtil2.isValidFileName(fileName)) {
            return false;
        }

        if (StringUtils.isEmpty(bundle.getString2("path"))) {
            return false;
        }

        return true;
    }


    /**
     * Returns 0 on success; -1 invalid task, -2 same task already exists, -3 url already used for another target,
     * -4 same path and file name already queued, -5 file already exists, -6 directory cannot be created.
     */
    @Override
    public int createTask(TaskBundle bundle) {
        if (!isValidTask(bundle)) {
            return -1;
        }
        // A stored task with the same url takes precedence over every later check. Example: same
        // url, path and file name returns -2; same url with a different path or file name returns
        // -3.
        TaskBundle taskInStore = this.store.findByUrl(bundle.getString2("url"));

        if (taskInStore != null) {
            // Before rejecting, setRequestPaused is called on the existing request, with true only
            // when the new bundle's 'progress' is 1.
            this.monitor.setRequestPaused(taskInStore, (bundle.getInt("progress") == 1));
            if (StringUtils.equals(bundle.getString2("path"), taskInStore.getString2("path")))         // 2.两者下载地址相同的情况
            {
                if (StringUtils.equals(bundle.getString2("filename"), taskInStore.getString2("filename"))) {
                    return -2;
                }
            }
            return -3;
        }

        // 两者下载地址不同的情况
        String path = bundle.getString2("path");
        String fileName = bundle.getString2("filename");
        TaskBundle taskInPath = this.store.findByPath(path, fileName); // 在相同路径下有下载了相同名字的文件的情况

        if (taskInPath != null) {
            this.monitor.setRequestPaused(taskInPath, (bundle.getInt("progress") == 1));
            return -4;
        }

        // The real file system is checked after the store. An existing file returns -5, and a
        // missing directory that mkdirs cannot create returns -6.
        File fileDir = new File(path);
        File file = new File(fileDir, fileName);
        if (file.exists())  //手机上的同名情况检查
        {
            return -5;
        }

        if (!fileDir.exists() || !fileDir.isDirectory()) {
            if (!fileDir.mkdirs()) // 文件夹不存在且创建失败
            {
                return -6;
            }
        }

        // 'ctime' is stamped here and later used for elapsed time in the download statistics.
        bundle.putLong("ctime", System.currentTimeMillis());

        // The record is stored before the request is enqueued, then set to state 1 and reported as
        // created.
        this.store.addTask(bundle);

        this.monitor.enqueue(bundle);

        this.store.updateState(bundle, 1);

        if (this.listener != null) {
            this.listener.onCreated(bundle);
        }

        Logger.info(this, "task fileName:" + bundle.getString2("filename") + "oncreated!");
        return 0;
    }

    @Override
    public void removeTask(TaskBundle bundle, boolean deleteFile) {
        if (bundle == null) {
            return;
        }

        String url = bundle.getString2("url");

        // Only tasks known to the store are removed; an unknown url does nothing, not even delete
        // the file.
        TaskBundle taskInStore = this.store.findByUrl(url);

        if (taskInStore == null) {
            return;
        }

        if (deleteFile) {
            // The file location comes from the caller's bundle, not from the stored record.
            FileUtil2.deleteFile(bundle.getString2("path"), bundle.getString2("filename"));
        }

        // The task is removed from the store before its request is cancelled, and the listener
        // receives the caller's bundle.
        this.store.removeTask(taskInStore);

        this.monitor.cancelTask(taskInStore);

        if (this.listener != null) {
            this.listener.onTaskRemoved(bundle);
        }
    }

    @Override
    public void resumeTask(TaskBundle bundle) {
        if (bundle == null) {
            return;
        }

        TaskBundle taskInStore = this.store.findByUrl(bundle.getString2("url"));

        if (taskInStore == null) {
            return;
        }


        // How a task resumes depends on its stored state. State 3 is re-enqueued and reset to 1
        // only if the request manager no longer holds it. States 1, 2 and 4 are enqueued if absent
        // and always set to 1. State 5 is left alone.
        int state = taskInStore.getInt("state", 1);

        int newState = state;

        if (state == 3) {
            if (!this.monitor.hasTask(taskInStore)) {
                this.monitor.enqueue(taskInStore);
                this.store.updateState(taskInStore, 1);
                newState = 1;
            }
        } else if (state == 2 || state == 1 || state == 4) {
            if (!this.monitor.hasTask(taskInStore)) {
                this.monitor.enqueue(taskInStore);
            }
            this.store.updateState(taskInStore, 1);
            newState = 1;
        }

        // Example: stored state 2 becomes 1 and the listener is given the old state 2; stored
        // state 1 stays 1 and nothing is reported. The listener receives the caller's bundle, not
        // the stored one.
        if (newState != state) // 状态改变的时候才通知
        {
            if (this.listener != null) {
                this.listener.onTaskState(bundle, state);
            }
        }
    }

    @Override
    public void pauseTask(TaskBundle bundle) {
        if (bundle == null) {
            return;
        }

        TaskBundle taskInStore = this.store.findByUrl(bundle.getString2("url"));

        if (taskInStore == null) {
            return;
        }

        // State 2 only cancels any remaining request and reports nothing. States 1 and 3 move to 2
        // and are cancelled. States 4 and 5 are not changed.
        int state = taskInStore.getInt("state", 1);
        if (state == 2) {
            this.monitor.cancelTask(taskInStore);
            return;
        } else if (state == 3 || state == 1) {
            this.store.updateState(taskInStore, 2);
            this.monitor.cancelTask(taskInStore);
        }

        // Notification depends on the stored state differing from the state in the caller's
        // bundle, not on whether this call changed the store.
        if (state != bundle.getInt("state", 1)) {
            if (this.listener != null) {
                this.listener.onTaskState(bundle, state);
            }
        }
    }

    @Override
    public void restoreAllTasks() {
        ArrayList<TaskBundle> taskBundles = this.store.getTasks();
        if (taskBundles != null) {
            Logger.info(this, "restoreAllTasks:" + taskBundles.size());
            for (TaskBundle bundle : taskBundles) {
                // Finished tasks (state 5) are skipped; every other task goes through resumeTask,
                // so it is enqueued and set to state 1 as its state allows.
                if (bundle.getInt("state") == 5) {
                    continue;
                }
                this.resumeTask(bundle);
                Logger.info(this, describeBundle(bundle));
            }
        }
    }

    /**
     * Joins the non-null, non-empty values as space-separated key and value pairs. Example: type 1
     * and an empty note give "type 1".
     */
    private String describeBundle(TaskBundle bundle) {
        Bundle realBundle = bundle.getBundle();
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String key : realBundle.keySet()) {
            if (realBundle.get(key) == null) continue;
            String value = realBundle.get(key).toString();
            if (StringUtils.isEmpty(value)) continue;
            if (first) first = false;
            else sb.append(" ");
            sb.append(key);
            sb.append(" ");
            sb.append(value);
        }

        return sb.toString();
    }

    public void stopMonitoring() {
        // Forwards the connectivity change to the request manager.
        this.monitor.onNetworkChanged();
    }
}
