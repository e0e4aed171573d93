package com.telbenia.app.widgets.popup;

import android.content.Context;
import android.view.View;

import com.telbenia.app.common.popup.AnchorPopupWindow;

/**
 * Popup placed against an anchor view; subclasses build their content in one of the init hooks,
 * which run once from the constructor (init, then initView, then initContentView).
 */
public class PickerDialog extends AnchorPopupWindow {

    public PickerDialog(Context context) {
        super(context);
        init(context);
    }

    protected void init(Context context) {
        initView(context);
    }

    protected void initView(Context context) {
        initContentView(context);
    }

    protected void initContentView(Context context) {
    }

    public void showAt(View anchor, int verticalGravity, int horizontalGravity, int offsetX, int offsetY) {
        showAtOffset(anchor, verticalGravity, horizontalGravity, offsetX, offsetY);
    }

    public void showRelativeTo(View anchor, int verticalGravity, int horizontalGravity) {
        showAt(anchor, verticalGravity, horizontalGravity);
    }
}
