package com.galdador.downloadcenter.backgroundprocess.messaging.download.bus;

import com.galdador.downloadcenter.backgroundprocess.task.TaskBundle;

/** The background process's answer to a created task: 0 accepted, else the reason it was refused or failed. */
public interface CreateTaskListener {
    void onCreateTaskResult(int type, TaskBundle bundle, Object data);
}
