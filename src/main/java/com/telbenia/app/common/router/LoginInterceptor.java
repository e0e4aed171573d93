/*
 * Router interceptor that lets a navigation through when it uses the green channel, a session
 * token is present, or its path is the one excluded path; otherwise it holds the postcard and
 * callback and opens the login page. The held navigation resumes on an event-bus event whose value
 * is "loginInterceptor", which needs init to have registered this object.
 */
package com.telbenia.app.common.router;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.UserModels;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginInterceptor implements IInterceptor {
    private static final String TAG;
    /**
     * Only one blocked navigation is held; a later blocked navigation replaces it.
     */
    private InterceptorCallback callback;
    private Postcard postcard;

    static {
        TAG = "com.telbenia.app.common.router.a";
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback interceptorCallback) {
        try {
            if (postcard.isGreenChannel() || !TextUtils.isEmpty(ServiceHelper.getService(UserServiceApi.class).getUserSession().getToken()) || isExcludedPath(postcard.getPath())) {
                Logger.log(TAG, " process--onContinue");
                interceptorCallback.onContinue(postcard);
            } else {
                // Not logged in: keep the navigation and resume it after a successful login
                this.callback = interceptorCallback;
                this.postcard = postcard;
                // The login route is built with greenChannel, so it passes the first check above
                // instead of being intercepted again.
                ARouter.getInstance().build("/login/login/LoginInitialActivity").withFlags(268435456).greenChannel().withString("from", "intercepot").navigation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the path equals the one literal; null or empty gives false.
     */
    private boolean isExcludedPath(String str) {
        if (str == null || str.isEmpty() || !str.equals("/user/ui/setting/FeedActivity")) {
            return false;
        }
        return true;
    }

    @Override
    public void init(Context context) {
        Logger.log(TAG, TAG + " has init.");
        CoreEvents.register(this);
    }

    /**
     * Runs on the main thread; events with any other value, or with nothing held, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessOk(UserModels.Valued valued) {
        if (!(this.callback == null || this.postcard == null || !"loginInterceptor".equals(valued.getValue()))) {
            this.callback.onContinue(this.postcard);
        }
    }
}
