package com.telbenia.telbenia.service.app.control;

/**
 * The app's basic manager (AppBasicMgr): device info, the switch and callback writer, the splash
 * advert query (start) and the young-mode query (stop).
 */
public interface AuthModule {
    OperatorAuth getDeviceInfo();

    StreamWriter getStreamWriter();

    void start();

    void stop();
}
