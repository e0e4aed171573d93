/*
 * Popup holding one gradient menu button from its own layout. A tap on the button calls the
 * registered listener, if there is one, and then always dismisses the popup. setMenuText changes
 * the button label. Both the label change and the click wiring do nothing if the layout has no
 * view with that id.
 */
package com.telbenia.telbenia.community.view.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import com.telbenia.telbenia.community.R;
import com.telbenia.app.common.popup.AnchorPopupWindow;
import com.telbenia.app.widgets.button.GradientButton;

import kotlin.jvm.internal.Intrinsics;

public final class GroupMenuPopup extends AnchorPopupWindow {
    private OnMenuClickListener listener;
    private GradientButton menuButton;

    public interface OnMenuClickListener {
        void onMenuClick();
    }

    public GroupMenuPopup(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Inflated with no parent; the -2 passed to setWidth and setHeight below is WRAP_CONTENT,
        // so the popup wraps this content.
        View inflate = LayoutInflater.from(context).inflate(R.layout.group_menu_popupwindow, null);
        this.menuButton = inflate.findViewById(R.id.gb_menu);
        setContentView(inflate);
        setWidth(-2);
        setHeight(-2);
        setBackgroundDrawable(new ColorDrawable(0));
        if (Build.VERSION.SDK_INT >= 21) {
            setAnimationStyle(0);
        }
        setOutsideTouchable(true);
        GradientButton gradientButton = this.menuButton;
        if (gradientButton != null) {
            gradientButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The listener is read at tap time, so setListener may run after construction.
                    // Dismissal happens even when no listener is set.
                    OnMenuClickListener menuListener = listener;
                    if (menuListener != null) {
                        menuListener.onMenuClick();
                    }
                    GroupMenuPopup.this.dismiss();
                }
            });
        }
    }

    public final void setListener(OnMenuClickListener onMenuClickListenre) {
        Intrinsics.checkParameterIsNotNull(onMenuClickListenre, "onMenuClickListenre");
        // Replaces any earlier listener; only one is kept.
        this.listener = onMenuClickListenre;
    }

    public final void setMenuText(String content) {
        Intrinsics.checkParameterIsNotNull(content, "content");
        GradientButton gradientButton = this.menuButton;
        if (gradientButton != null) {
            gradientButton.setText(content);
        }
    }
}
