/*
 * Abstract source for ButtonsView: supplies the button array and builds each button view, with
 * optional dividers and click callbacks that do nothing by default.
 */
package com.telbenia.app.widgets.buttonsview;

import android.content.Context;
import android.view.View;

import app.room.GameMessages2;

/**
 * 坑：使用 ButtonsAdapter 影响 populateButtons() 方法;
 */
public abstract class ButtonsAdapter {
    //定义实现
    public abstract View createButtonView(GameMessages2.DialogButton button, Context context, int index);

    //获取button
    public abstract GameMessages2.DialogButton[] getButtons();
    // 可选实现
    public View createDividerView(Context context, int index) {
        // ButtonsView throws if this returns null while dividers are enabled.
        return null;
    }

    public void onButtonClick(GameMessages2.DialogButton button) {
    }

    public void onRouterButtonClick(GameMessages2.DialogButton button) {
    }

}
