/*
 * Base for floating bars that leaves the default layout parameters unchanged.
 */
package com.telbenia.app.widgets.notice;

import android.view.WindowManager;

/**
 * 浮标的基类
 */
public abstract class FloatBar<T extends FloatBar<T>> extends WindowView {

    @Override
    public void applyLayoutParams(WindowManager wm, WindowManager.LayoutParams lp) {
        // 采取默认值

    }

}
