package com.qualara.social;

import com.qualara.social.login.LoginManager;
import com.qualara.social.share.ShareApi;

public class DySocial {
    public static DySocial getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final DySocial INSTANCE = new DySocial();
    }

    public LoginManager getLogin() {
        return LoginManager.getInstance();
    }

    public ShareApi getShare() {
        return ShareApi.getInstance();
    }
}
