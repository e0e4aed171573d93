/*
 * Reports whether the soft keyboard is showing and controls it for an activity window and a given
 * view. getInputMethodSate reads the default input method id from secure settings: on API 20 and
 * below it checks whether that input method's process is visible, and on newer versions it reads
 * the keyboard's visible height by reflection and compares it with the static threshold
 * softInputHeight. The mode setters cast their Context to Activity, so callers must pass an
 * Activity.
 */
package com.lansabex.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.dalsarel.DensityUtils;

import java.lang.reflect.Method;
import java.util.List;

public class InputManagerUtils {

    /**
     * Result holder filled by getInputMethodSate; height is only set on the reflection path and
     * otherwise stays 0.
     */
    public static class Bean{
        /**
         * 是否显示
         */
        public boolean isInputing = false;
        /**
         * 键盘高度
         */
        public int height = 0;
    }


    /**
     * 获取输入法状态
     */
    public static Bean getInputMethodSate(Context context) {
        boolean state=false;
        String inputMethodId = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.DEFAULT_INPUT_METHOD);
        // The package is the part of the id before "/", e.g. "a.b.ime/.Service" gives "a.b.ime",
        // so the id must contain "/".
        String packageName=inputMethodId.substring(0,inputMethodId.indexOf("/"));
        Bean bean=new Bean();
        if (Build.VERSION.SDK_INT<=20){
            ActivityManager am=(ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> list=am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo info:list){
                // A process counts only when it is visible and its name equals the input method's
                // package, so a background input method reports false.
                if (info.importance==ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
                        &&info.processName.equals(packageName)){
                    state=true;
                    break;
                }
            }
            bean.isInputing = state;
        }else {
            //获取softinput高度
            Method method=null;
            try {
                InputMethodManager imm=(InputMethodManager)context.getApplicationContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // Passing null parameter types looks up the no-argument method; any exception here
                // is swallowed, leaving height 0 and isInputing false.
                method=imm.getClass().getMethod("getInputMethodWindowVisibleHeight",(Class<?>[])null);
                method.setAccessible(true);
                int softInputHeight=(int)method.invoke(imm,(Object[])null);
                bean.height = softInputHeight;
                // The test is strictly greater: if dip2px(1) returned 3, the threshold would be
                // 300, so a height of 300 reports false and 301 reports true.
                if (softInputHeight>InputManagerUtils.softInputHeight){
                    state = true;
                }
            } catch (Exception e) {
            }
        }
        // Set after both branches, so it also holds the result of the process scan.
        bean.isInputing = state;
        return bean;
    }
    /**
     * 软键盘的高度
     */
    public static int softInputHeight = DensityUtils.dip2px(1)*100;

    /**
     *  AdjustNothing SoftInputMode
     * @param activity
     */
    public static void setSoftInputModeAdjustNothing(Context activity){
        Activity a=(Activity)activity;
        // Combines ADJUST_NOTHING with STATE_UNSPECIFIED, so the layout is not moved when the
        // keyboard opens.
        a.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING|WindowManager.
                LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
    }

    /**
     *  键盘弹出时: ADJUST_RESIZE
     * @param activity
     */
    public static void setSoftInputModeAdjustResize(Context activity){
        Activity a=(Activity)activity;
        a.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * 设置输入法状态机隐藏
     * @param activity
     */
    public static void setSoftInputStatehidden(Context activity){
        Activity a=(Activity)activity;
        a.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
    /**
     * 设置输入法状态机总是弹出
     * @param activity
     */
    public static void setSoftInputAlwaysVisible(Context activity){
        Activity a=(Activity)activity;
        a.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     *   ADJUST_RESIZE 并隐藏输入法
     * @param activity
     */
    public static void setSoftInputModedAjustPan(Context activity){
        Activity a=(Activity)activity;
        // Sets ADJUST_RESIZE together with STATE_HIDDEN in one call.
        a.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }


    /**
     *  弹出软键盘
     * @param activity
     * @param editText
     */
    public static void showInputSoftBoard(Context activity,View editText){
        InputMethodManager imm=(InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm!=null){
            // Focus is requested before showSoftInput so the keyboard opens for this view.
            editText.requestFocus();
            imm.showSoftInput(editText, 0);
        }
    }

    /**
     * 隐藏软键盘
     * @param activity
     * @param requestFocus
     */
    public static void hideInputSoftBoard(Context activity,View requestFocus){
        InputMethodManager manager=(InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token comes from the window the view is attached to.
        manager.hideSoftInputFromWindow(requestFocus.getWindowToken(), 0);
    }
}
