/*
 * Button row whose click handling hands work to the adapter. Type 1 notifies it unless a second
 * popup is set, type 4 goes to onRouterButtonClick, type 2 is ignored and other types show an
 * update toast. No confirmation dialog is ever opened, and the confirm-button record and
 * outside-click switch from the parent still apply before dispatch.
 */
package com.telbenia.app.widgets.buttonsview;

import android.content.Context;
import android.util.AttributeSet;

import com.telbenia.app.R;
import com.dalvenix.core.ui.ToastUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.room.GameMessages2;

public final class DialogButtonsView extends ButtonsView {
    @Override
    protected void handleButtonClick(GameMessages2.DialogButton button) {
        switch (button.type) {
            case 1:
                // A type 1 button with isSecondPopup set is dropped without any callback.
                if (!button.isSecondPopup) {
                    adapter.onButtonClick(button);
                    return;
                }
                return;
            case 2:
                return;
            case 4:
                this.adapter.onRouterButtonClick(button);
                return;
            default:
                ToastUtil.showToastRes(R.string.need_update_app);
                return;
        }
    }

    public DialogButtonsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // mask 为默认参数掩码：对应位被置上时使用默认值
    public DialogButtonsView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0; mask 4 from the
        // two-argument constructor keeps attrs, while mask 6 from the one-argument constructor
        // clears both.
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public DialogButtonsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    public DialogButtonsView(Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }
}
