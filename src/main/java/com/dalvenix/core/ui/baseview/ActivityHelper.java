/*
 * Helps views reach their activity and lets fragments track the lifecycle of custom views as they
 * are inflated. getActivityFromView checks the view's context and at most one ContextThemeWrapper
 * layer beneath it. installLifecycleFactory puts a factory on an inflater; each custom view that
 * factory builds and that implements ViewLifecycleCallbacks is registered with the given
 * LifecycleRegistry.
 */
package com.dalvenix.core.ui.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.LayoutInflaterCompat;
import androidx.core.view.LayoutInflaterFactory;

/**
 * Activity 相关辅助功能
 */
public class ActivityHelper {

    public static SupportActivity getActivityFromView(View view) {
        Context context = view.getContext();
        if (context instanceof SupportActivity) {
            return (SupportActivity) context;
        }
        if (context instanceof ContextThemeWrapper) {
            context = ((ContextThemeWrapper) context).getBaseContext();
            if (context != null && context instanceof SupportActivity) {
                return (SupportActivity) context;
            }
        }
        return null;
    }

    /**
     * fragment setcontentview 的lifecycle的装载
     */
    public static void installLifecycleFactory(final LayoutInflater inflater, final LifecycleRegistry lifecycleRegistry) {
        // A LayoutInflater accepts a factory only once, so callers pass a fresh clone, as
        // BaseFragment does.
        LayoutInflaterCompat.setFactory(inflater, new LayoutInflaterFactory() {
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                Context baseContext = context;
                if (context instanceof ContextThemeWrapper) {
                    baseContext = ((ContextThemeWrapper) context).getBaseContext();
                }

                // Outside an AppCompatActivity the factory returns null, so the inflater creates
                // the view itself and nothing is registered.
                if (baseContext instanceof AppCompatActivity) {
                    View view = ((AppCompatActivity) baseContext).getDelegate().createView(parent, name, context, attrs);
                    // AppCompat 未创建且带包名的自定义 View 自行创建，并注册其生命周期
                    if (view == null && -1 != name.indexOf('.')) {
                        // Example: "com.example.ClockView" has a dot and is built here, while
                        // "TextView" has none and is left to default inflation. A failed creation
                        // leaves view null, and only views built here get registered.
                        try {
                            view = inflater.createView(name, null, attrs);
                        } catch (Exception e) {
                        }

                        if (view != null && view instanceof ViewLifecycleCallbacks) {
                            lifecycleRegistry.registerLifecycleView(((ViewLifecycleCallbacks) view).getLifecycleDelegate());
                        }
                    }

                    return view;
                } else {
                    return null;
                }
            }
        });
    }


}
