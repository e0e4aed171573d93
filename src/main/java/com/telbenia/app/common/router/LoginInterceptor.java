package com.telbenia.app.common.router;

import android.content.Context;
import android.text.TextUtils;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.UserModels;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginInterceptor implements com.alibaba.android.arouter.d.e.a_2 {
    private static final String TAG;
    private com.alibaba.android.arouter.d.a.a_2 callback;
    private com.alibaba.android.arouter.d.a_2 postcard;

    static {
        TAG = "com.telbenia.app.common.router.a";
    }

    @Override
    public void a(com.alibaba.android.arouter.d.a_2 postcard, com.alibaba.android.arouter.d.a.a_2 interceptorCallback) {
        try {
            if (postcard.e() || !TextUtils.isEmpty(ServiceHelper.getService(UserServiceApi.class).getUserSession().getSessionKey()) || isExcludedPath(postcard.r())) {
                Logger.log(TAG, " process--onContinue");
                interceptorCallback.a(postcard);
            } else {
                // Not logged in: keep the navigation and resume it after a successful login
                this.callback = interceptorCallback;
                this.postcard = postcard;
                com.alibaba.android.arouter.e.a_2.a().a("/login/login/LoginInitialActivity").a(268435456).k().a("from", "intercepot").j();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isExcludedPath(String str) {
        if (str == null || str.isEmpty() || !str.equals("/user/ui/setting/FeedActivity")) {
            return false;
        }
        return true;
    }

    @Override
    public void a(Context context) {
        Logger.log(TAG, TAG + " has init.");
        CoreEvents.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessOk(UserModels.Valued valued) {
        if (!(this.callback == null || this.postcard == null || !"loginInterceptor".equals(valued.getValue()))) {
            this.callback.a(this.postcard);
        }
    }
}
