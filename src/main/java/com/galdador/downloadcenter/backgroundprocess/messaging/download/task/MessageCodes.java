package com.galdador.downloadcenter.backgroundprocess.messaging.download.task;

/**
 * Message codes between the app process and the background process besides the task codes of
 * DownloadCodes.StatusCodes (1 to 7): SYNC_CONFIG carries the settings (uid, cdswitch, devver)
 * to the process itself (target 0); TASK_UPDATE carries a changed task to the clients.
 */
public class MessageCodes {
    public static class Command {
        public static final int SYNC_CONFIG = 100;
        public static final int TASK_UPDATE = 101;
    }
}
