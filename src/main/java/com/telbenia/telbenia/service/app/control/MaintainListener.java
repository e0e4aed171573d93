package com.telbenia.telbenia.service.app.control;

import com.telbenia.telbenia.service.app.AppSession;

/**
 * Watches the server's maintenance state for the app session.
 */
public interface MaintainListener {
    void setAppState(AppSession session);
}
