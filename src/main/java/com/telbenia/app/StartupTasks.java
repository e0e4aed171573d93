package com.telbenia.app;

import com.telbenia.app.common.FloatWindowManager;
import com.telbenia.telbenia.service.app.config.AppSchemes;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.router.UriRouter;

/**
 * Start-up work of the common module, run from CommonInit.init.
 */
public class StartupTasks implements Runnable {
    @Override
    public void run() {
        // FloatWindowManager inflates its views from this context, so it is set before any show.
        FloatWindowManager.getInstance().init(BaseApp.getApplication());
        // Links of the app's scheme name their action in the "dyaction" query parameter (as
        // RouterActivity writes them); the others are ARouter paths.
        UriRouter.init(AppSchemes.SCHEME, "dyaction");
    }
}
