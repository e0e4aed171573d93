/*
 * Service that creates the PayManager in onStart from the user service's session. getPayManager
 * returns null until onStart has run.
 */
package com.telbenia.telbenia.service.pay;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.UserSessionImpl;
import com.dalvenix.core.service.BaseService;
import com.dalvenix.core.service.ManagedService;
import com.dalvenix.core.service.ServiceHelper;

public class PayService extends BaseService implements PayProvider {
    PayManager mPayManager;
    UserSessionImpl mUserSession;

    @Override
    public void onStart(ManagedService... services) {
        super.onStart(services);
        // The cast requires the session to be a UserSessionImpl; any other type fails here with
        // ClassCastException.
        mUserSession = (UserSessionImpl) ServiceHelper.getService(UserServiceApi.class).getUserSession();
        mPayManager = new PayManagerImpl(mUserSession);
    }

    @Override
    protected void onPostStart() {
        super.onPostStart();

    }

    @Override
    public PayManager getPayManager() {
        return mPayManager;
    }
}
