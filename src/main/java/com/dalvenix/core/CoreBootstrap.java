/*
 * Forwards application attach and init calls to CoreEnv, which keeps the process-wide environment
 * state.
 */
package com.dalvenix.core;

import android.app.Application;

public class CoreBootstrap {
    public static void attach(Application application) {
        CoreEnv.attachApp(application);
    }

    public static void init(Application app) {
        CoreEnv.init(app);
    }
}
