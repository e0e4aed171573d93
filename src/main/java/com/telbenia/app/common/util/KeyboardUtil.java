/*
 * Shows or hides the soft keyboard for one EditText through InputMethodManager. A null view is
 * logged and ignored.
 */
package com.telbenia.app.common.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dalvenix.core.log.Logger;

/**
 * 作用：软键盘开关类
 */
public class KeyboardUtil {
    private static final String TAG = "SoftKeyBoardUtil";

    public static void toggleKeyboard(EditText view, boolean show) {
        if (view == null) {
            Logger.e(TAG, "editText is null!");
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // If the input method service cannot be obtained, the call silently does nothing.
        if (imm != null) {
            if (show) {
                // Showing targets this view, so a keyboard that is already visible stays shown.
                view.requestFocus();
                imm.showSoftInput(view, 0);
            } else {
                // Hiding goes by the view's window token, so it does not depend on the view having
                // focus.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
