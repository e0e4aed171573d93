package com.telbenia.app;

import com.dalvenix.core.app.ProxyApplication;

public class BaseApplication extends ProxyApplication {
    /**
     * Wraps an TelbeNiaApp instance and passes application lifecycle calls to it.
     */
    public BaseApplication() {
        super(new TelbeNiaApp());
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
