/*
 * Gives other services the shared IM manager and its session store.
 */
package com.telbenia.telbenia.service.im;

public interface ImServiceAccessor {
    ImBasicManager getIImBasicMgr();

    ImSession getIImSession();
}
