/*
 * Drives the one-click login flow through the OneKeyLoginManager singleton. jumpToLogin builds the
 * auth-page UI config from OneClickCommonUiConfig, installs it as the page theme, then opens the
 * page. The page's results and actions all go to one static UiListener: whether the page opened,
 * the login result, checkbox changes and login clicks. setListener must be called first, because
 * getListener throws when no listener is set. finish closes the page and removes the SDK
 * listeners.
 */
package com.talrelin.miya.lib_shanyan.view;

import android.content.Context;
import android.widget.Toast;
import kotlin.UninitializedPropertyAccessException;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.talrelin.miya.lib_shanyan.config.OneClickCommonUiConfig;

/**
 * 闪验一键登录核心类
 */
public final class OneClickController {

    private static Context context;

    public static final OneClickController INSTANCE = new OneClickController();

    public static OneClickCommonUiConfig.UiListener listener;

    private OneClickController() {}

    /**
     * 预取手机号信息
     */
    public final void advanceGetPhone() {
        OneKeyLoginManager.getInstance().getPhoneInfo((code, result) -> {

        });
    }

    /**
     * 切换到一键登录界面
     */
    public final void jumpToLogin(Context context, int canGoBack) {
        // getListener throws here, before the SDK is touched, if setListener has not been called.
        ShanYanUIConfig shanYanUIConfig =  OneClickCommonUiConfig.INSTANCE.getUiConfig(context.getApplicationContext(), getListener(), canGoBack);
        shanYanUIConfig.getLoadingView();
        // The theme is set before openOneClickLayout runs, so the page opened there is built with
        // this config.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(shanYanUIConfig, null);
        openOneClickLayout(context);
    }


    /**
     * 拉起一键登录方法
     */
    private final void openOneClickLayout(Context context) {
        // Kept in a static field for the default-case toast in the login callback, which runs
        // later and has no context parameter of its own.
        OneClickController.context = context.getApplicationContext();
        // The first callback reports whether the page opened: code 1000 gives true and any other
        // code gives false.
        OneKeyLoginManager.getInstance().openLoginAuth(false, (code, result) -> {
            if (1000 == code) {
                getListener().onPageShowListener(true);
            } else {
                getListener().onPageShowListener(false);
            }
        }, (code, result) -> {
            // Only code 1000 forwards the result string to the listener. Code 1011 just hides the
            // loading view. Every other code also hides it and then shows the retry toast.
            switch (code) {
                case 1000:     //成功回调
                    getListener().onLoginSuccess(result);
                    break;

                case 1011:
                    OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                    break;

                default:

                    OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                    Toast.makeText(OneClickController.context, "连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    break;
            }
        });

        // Action type 2 is the checkbox: a nonzero code means checked, and it is stored before the
        // listener is told. Type 3 forwards the login click. Other types are ignored.
        OneKeyLoginManager.getInstance().setActionListener((type, code, message) -> {
            switch (type){
                case 2:
                    OneClickCommonUiConfig.INSTANCE.setChecked(code != 0);
                    INSTANCE.getListener().onCheckBoxChangeListener(OneClickCommonUiConfig.INSTANCE.isChecked());
                    break;
                case 3:
                    INSTANCE.getListener().onLoginClickListener(code != 0);
                    break;
            }
        });
    }

    /**
     * Throws rather than returning null, so each callback above fails at once when no listener is
     * set.
     */
    public final OneClickCommonUiConfig.UiListener getListener() {
        if (null == listener) {
            throw new UninitializedPropertyAccessException("lateinit property listener has not been initialized");
        } else {
            return listener;
        }
    }

    public final void setListener(OneClickCommonUiConfig.UiListener listener) {
        OneClickController.listener = listener;
    }

    /**
     * 关闭当前一键登录
     */
    public final void finish() {
        // Closes the auth page first, then removes the listeners registered on the SDK.
        OneKeyLoginManager.getInstance().finishAuthActivity();
        OneKeyLoginManager.getInstance().removeAllListener();
    }

    /**
     * 取消进度加载
     */
    public final void dismissLoading() {
        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
    }


}
