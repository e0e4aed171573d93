/*
 * Base for managers that share one user session: setSession stores the session and passes it to
 * each sub-manager in the map, which repeats this for its own sub-managers. reportError posts any
 * object on CoreEvents.
 */
package com.telbenia.telbenia.service.user.impl;

import com.telbenia.telbenia.service.user.session.UserSessionImpl;
import com.dalvenix.core.CoreEvents;

import java.util.Map;

public class BaseManager {
    private Map<Class<? extends BaseManager>, BaseManager> subManagers;
    protected UserSessionImpl session;

    public void setSession(UserSessionImpl session) {
        this.session = session;

        if (subManagers == null) {
            return;
        }

        for (Map.Entry<Class<? extends BaseManager>, BaseManager> entry : subManagers.entrySet()) {
            entry.getValue().setSession(session);
        }
    }

    protected void reportError(Object obj) {
        CoreEvents.post(obj);
    }
}
