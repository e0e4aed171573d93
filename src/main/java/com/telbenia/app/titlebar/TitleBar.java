/*
 * Lets a fragment place a title bar, receive its back presses and set its title text.
 */
package com.telbenia.app.titlebar;

import android.view.View;

public interface TitleBar {
    View asView();

    void setOnBackBtnClickListener(OnBackClickListener listener);

    void setTitleText(String title);
}
