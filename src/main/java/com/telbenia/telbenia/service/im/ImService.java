/*
 * Owns the IM lifecycle as a managed service. onStart builds the session store and manager and
 * initializes the SDK. onLogin logs the IM in with the session uid as a string and loads the mail
 * list. onLogout starts the asynchronous IM logout and clears the store right away without waiting
 * for it.
 */
package com.telbenia.telbenia.service.im;

import com.dalvenix.core.connect.TransmitCenter;
import com.dalvenix.core.service.BaseService;
import com.dalvenix.core.service.ManagedService;

public class ImService extends BaseService implements ImServiceAccessor {
    private ImSession mIImSession;
    private ImBasicManager mImBasicMgr;

    @Override
    public void onStart(ManagedService... serviceList) {
        super.onStart(serviceList);
        mIImSession = new ImStore();
        mImBasicMgr = new ImBasicManagerImpl(mIImSession);
        mImBasicMgr.init2();
    }

    @Override
    public ImBasicManager getIImBasicMgr() {
        return mImBasicMgr;
    }

    @Override
    public ImSession getIImSession() {
        return mIImSession;
    }

    @Override
    public void onLogin() {
        super.onLogin();
        mImBasicMgr.login2(String.valueOf(TransmitCenter.getInstance().getSessionInfo().getUid()));
        mImBasicMgr.getVisitManager().loadMailList();
    }

    @Override
    public void onLogout() {
        super.onLogout();
        mImBasicMgr.logout2();
        mIImSession.clear();
    }
}
