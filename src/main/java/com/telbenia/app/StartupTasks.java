package com.telbenia.app;

import com.telbenia.app.common.FloatWindowManager;
import com.dalvenix.core.app.BaseApp;

/**
 * Start-up work of the common module, run from CommonInit.init.
 */
public class StartupTasks implements Runnable {
    @Override
    public void run() {
        // FloatWindowManager inflates its views from this context, so it is set before any show.
        FloatWindowManager.getInstance().init(BaseApp.getApplication());
    }
}
