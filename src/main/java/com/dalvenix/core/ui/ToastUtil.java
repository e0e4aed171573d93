/*
 * Shows short custom toasts: showToast, showToastRes, showShort and showPrompt all go through
 * postToast, which runs showCustomToast on the main thread. showCustomToast inflates the toast
 * layout, limits the text to 80% of the screen width and shows it through CustomToast. On SDK 25,
 * CustomToast wraps the toast's internal handler so dispatch errors are logged instead of thrown.
 * showSystemToast shows a plain long toast on the calling thread.
 */
package com.dalvenix.core.ui;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.log.Logger;
import com.galdador.xhx.core.R;

import java.lang.reflect.Field;

public class ToastUtil {

    public static void showToast(String text) {
        postToast(CoreEnv.app, text);
    }

    public static void showToastRes(int resId) {
        // The string resource is resolved on the calling thread, before any switch to the main
        // thread.
        postToast(CoreEnv.app, CoreEnv.app.getString(resId));
    }

    /**
     * 系统Toast
     */
    public static void showSystemToast(String text) {
        Toast.makeText(CoreEnv.app, text, Toast.LENGTH_LONG).show();
    }

    public static void showShort(String text) {
        Logger.info("Prompt", "showShort %s", text);
        ToastUtil.showPrompt(text);
    }

    public static void showPrompt(final String text) {
        postToast(CoreEnv.app, text);
    }

    // 非主线程时切到主线程显示
    public static void postToast(final Context context, final String text) {
        // Off the main thread, a new main-looper Handler posts the work, so the toast appears
        // later and the call returns at once.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showCustomToast(context, text);
                }
            });
        } else {
            showCustomToast(context, text);
        }
    }

    public static void showCustomToast(Context context, String text) {
        // Empty or null text, or a null context, shows nothing.
        if (TextUtils.isEmpty(text) || context == null) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.eplay_toast, null);
        //获取屏幕宽度
        TextView textView = view.findViewById(R.id.textView1);
        // Example: a 1080-pixel-wide screen gives a max width of 864 pixels, and longer text
        // wraps.
        int maxWidth = (int) (getScreenWidth() * 0.8);
        textView.setMaxWidth(maxWidth);
        textView.setText(text);
        // The application context is used so the toast holds no reference to the caller's
        // activity.
        Toast toast = new CustomToast(context.getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }


    // 用 ToastHandler 包装 Toast 内部 mTN 的 mHandler
    private static void hookToastHandler(Toast toast) {
        try {
            // Reads Toast's private mTN and its mHandler by reflection. If a field is absent, the
            // exception is logged and the toast shows unwrapped.
            Field mTN = Toast.class.getDeclaredField("mTN");
            mTN.setAccessible(true);
            Object mTNObject = mTN.get(toast);

            Field mHandlerField = mTNObject.getClass().getDeclaredField("mHandler");
            mHandlerField.setAccessible(true);
            Handler handler = (Handler) mHandlerField.get(mTNObject);

            mHandlerField.set(mTNObject, new ToastHandler(handler));
        } catch (Exception e) {
            Logger.error("ToastCompt", "the toast exception is:" + e.getMessage());
        }
    }


    protected static boolean isSdk25() {
        return (Build.VERSION.SDK_INT == 25);
    }

    /**
     * Hands the toast's messages to its own handler, dropping the exception (a bad window token)
     * that showing a toast of a finished window can throw.
     */
    private static class ToastHandler extends Handler {
        private final Handler impl;

        ToastHandler(Handler impl) {
            this.impl = impl;
        }

        @Override
        public void dispatchMessage(android.os.Message msg) {
            try {
                impl.dispatchMessage(msg);
            } catch (Exception e) {
                Logger.error("ToastCompt", "toast dispatch failed: " + e.getMessage());
            }
        }
    }

    private static class CustomToast extends Toast {

        public CustomToast(Context context) {
            super(context);
        }

        @Override
        public void show() {
            // Only API level 25 gets the handler wrapper.
            if (isSdk25()) {
                hookToastHandler(this);
            }
            super.show();
        }
    }

    public static int getScreenWidth() {
        // Returns the width in pixels of the default display of CoreEnv.app, not of the window the
        // toast shows in.
        WindowManager wm = (WindowManager) CoreEnv.app.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
