package com.galdador.downloadcenter.backgroundprocess.messaging.storage.remote;

import android.os.Message;

import com.galdador.downloadcenter.backgroundprocess.messaging.BackgroundService;
import com.galdador.downloadcenter.backgroundprocess.messaging.Scheduler;
import com.galdador.downloadcenter.backgroundprocess.messaging.download.task.MessageCodes;

/**
 * Task id 2 of the background process: a task update that one client sends is handed on to every
 * registered client, so each app process sees the others' changes.
 */
public class RemoteTask extends BackgroundService {
    public RemoteTask(int serviceId, Scheduler scheduler) {
        super(serviceId, scheduler);
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        if (msg != null && msg.what == MessageCodes.Command.TASK_UPDATE) {
            Message update = Message.obtain();
            update.what = MessageCodes.Command.TASK_UPDATE;
            update.setData(msg.getData());
            send2(update);
        }
    }
}
