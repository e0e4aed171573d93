/*
 * Keeps an in-memory list of download tasks and mirrors each change into the SQLite table behind
 * DownloadTaskDbHelper. The constructor opens the database file and fills the list from the stored
 * rows; after that, adds, removals and field updates change the list or the bundle first and then
 * write the matching row. Membership checks rely on TaskBundle's equality through
 * ArrayList.contains, while lookups scan the list by url or by file name and folder.
 */
package com.galdador.downloadcenter.backgroundprocess.taskcache;

import android.content.Context;

import com.dalvenix.core.util.StringUtils;
import com.galdador.downloadcenter.backgroundprocess.task.TaskBundle;

import java.io.File;
import java.util.ArrayList;

/**
 * Manages the download tasks for the download service.
 */
public class DownloadTaskManager {

    /**
     * Holds the same bundle objects the update methods modify, so their changes show in later
     * lookups without rereading the database.
     */
    private final ArrayList<TaskBundle> tasks = new ArrayList<>();

    private DownloadTaskDbHelper dbHelper;

    public DownloadTaskManager(Context context) {
        // The database file name and version 1 are fixed here; the helper creates the table on
        // first open.
        dbHelper = new DownloadTaskDbHelper(context, "download_database.db", null, 1);
        loadTasks();
    }

    private void loadTasks() {
        ArrayList<TaskBundle> localTasks = dbHelper.loadAll();
        // loadAll returns null for an empty table or a failed query, hence the null check.
        if (localTasks != null && localTasks.size() > 0) {
            tasks.addAll(localTasks);
        }
    }

    /**
     * 新增分发任务
     *
     * @param bundle 任务描述
     */
    public void addTask(TaskBundle bundle) {
        // A bundle already in the list is ignored, so adding it twice writes only one row.
        if (bundle != null && !tasks.contains(bundle)) {
            tasks.add(bundle);
            dbHelper.insert(bundle);
        }
    }

    /**
     * 删除分发任务
     *
     * @param bundle 任务描述
     */
    public void removeTask(TaskBundle bundle) {
        if (tasks.contains(bundle)) {
            tasks.remove(bundle);
            dbHelper.delete2(bundle);
        }
    }

    /**
     * 修改分发任务的运行状态
     *
     * @param bundle 任务描述
     */
    public void updateState(TaskBundle bundle, int State) {
        if (!tasks.contains(bundle)) {
            return;
        }
        // Writes only when the state actually differs, so repeating the same state costs no
        // database update.
        if (bundle != null && State != bundle.getInt("state")) {
            bundle.putInt("state", State);
            dbHelper.updateState(bundle);
        }
    }

    /**
     * 更新校验错误重试次数
     *
     * @param bundle 任务描述
     */
    public void updateRetryTimes(TaskBundle bundle, int times) {
        if (!tasks.contains(bundle)) {
            return;
        }
        // Same change-only rule as updateState, applied to the retry count stored in crtimes.
        if (bundle != null && times != bundle.getInt("crtimes")) {
            bundle.putInt("crtimes", times);
            dbHelper.updateRetryTimes(bundle);
        }
    }

    /**
     * 更新分发任务的下载进度
     *
     * @param bundle  任务描述
     * @param curSize 当前进度
     */
    public void updateProgress(TaskBundle bundle, long fileSize, long curSize) {
        if (!tasks.contains(bundle)) {
            return;
        }
        if (bundle != null) {
            // Unlike state and retry count, progress is written on every call even when the values
            // are unchanged.
            bundle.putLong("size", fileSize);
            bundle.putLong("cursize", curSize);
            dbHelper.updateProgress(bundle);
        }
    }

    /**
     * 根据下载任务的url来获取一个任务
     *
     * @param url 任务的唯一标识url
     * @return 任务描述
     */
    public TaskBundle findByUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        TaskBundle tmpTask = null;
        for (TaskBundle task : tasks) {
            if (task != null) {
                // The first matching task in list order wins.
                if (StringUtils.equals(url, task.getString2("url"), true)) {
                    tmpTask = task;
                    break;
                }
            }
        }
        return tmpTask;
    }

    /**
     * 根据文件路径和文件名来获取一个任务
     *
     * @param path     文件路径
     * @param filename 文件名
     * @return 任务描述
     */
    public TaskBundle findByPath(String path, String filename) {
        if (StringUtils.isEmpty(path) || StringUtils.isEmpty(filename)) {
            return null;
        }
        TaskBundle tmpTask = null;
        for (TaskBundle task : tasks) {
            if (task != null) {
                if (StringUtils.equals(filename, task.getString2("filename"), true)) {
                    String oPath = task.getString2("path");
                    // Trailing separators are evened out before comparing: with path "/sdcard/dl"
                    // and a stored "/sdcard/dl/", path gains the separator and the two match,
                    // while two values both lacking it are compared as given. path is reassigned,
                    // so once extended it keeps the separator for the rest of the loop and the
                    // else branch handles later tasks.
                    if (!path.endsWith(File.separator)) {
                        if (oPath.endsWith(File.separator)) {
                            path = path + File.separator;
                        }
                    } else if (!oPath.endsWith(File.separator)) {
                        oPath = oPath + File.separator;
                    }
                    if (StringUtils.equals(path, oPath, true)) {
                        tmpTask = task;
                        break;
                    }
                }
            }
        }
        return tmpTask;
    }

    /**
     * Returns the live list, so a caller's own add or remove skips the database writes that
     * addTask and removeTask perform.
     */
    public ArrayList<TaskBundle> getTasks() {
        return tasks;
    }
}
