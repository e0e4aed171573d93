package com.telbenia.telbenia.service.app.control;

import com.telbenia.telbenia.service.app.AppSession;

/**
 * Holds the session whose maintenance state the app shows.
 */
public class SystemMaintainController implements MaintainListener {
    private AppSession session;

    @Override
    public void setAppState(AppSession session) {
        this.session = session;
    }
}
