/*
 * Button row that gives the first two buttons a one-third to two-thirds width split with a 19dp
 * gap between buttons. It ignores the parent's divider and adjust options but keeps the same click
 * routing and confirm-button record.
 */
package com.telbenia.app.widgets.buttonsview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalvenix.core.util.DensityUtil;

import app.room.GameMessages2;

public class DetailButtonsView extends ButtonsView {

    public DetailButtonsView(Context context) {
        this(context, null);
    }

    public DetailButtonsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailButtonsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected void populateButtons() {
        if (this.adapter == null) {
            throw new RuntimeException("buttonsView must need a adapter !!!");
        }
        final GameMessages2.DialogButton[] buttons = adapter.getButtons();
        if (buttons == null) {
            this.setVisibility(GONE);
            return;
        } else {
            this.removeAllViews();
        }

        final int count = buttons.length;
        for (int i = 0; i < count; i++) {
            final GameMessages2.DialogButton button = buttons[i];
            View view = this.adapter.createButtonView(button, getContext(), i);
            int width = LayoutParams.MATCH_PARENT;
            float weight = 0;
            // A single button fills the row; with two or more, only the first two get a computed
            // size and later ones keep MATCH_PARENT with weight 0.
            if(count > 1 ) {
                if (getWidth() == 0 && i < 2) {
                    // Before layout the row width is unknown, so weights 1 and 2 with a base of half
                    // the margin on the first button give the same split once measured.
                    width = i == 0 ? DensityUtil.dp2px(getContext(), 19.0F) / 2 : 0;
                    weight = i + 1;
                } else if (i == 0) {
                    // getWidth() is 0 before layout; that case uses the weights above.
                    width = getWidth() / 3;
                } else if ((i == 1)) {
                    // With a measured width of 900px and 57px for 19dp, the first button gets
                    // 300px and the second 543px, which with the 57px margin fills 900px; the
                    // weighted path before layout gives the same numbers.
                    width = getWidth() * 2 / 3 - DensityUtil.dp2px(getContext(), 19.0F);
                }
            }

            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, LayoutParams.MATCH_PARENT, weight);
            // Every button after the first, including any third one, gets the 19dp gap.
            if (i != 0) {
                ((LinearLayout.LayoutParams) layoutParams).leftMargin = DensityUtil.dp2px(getContext(), 19.0F);
            }

            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!handleClickOutside) {
                        DetailButtonsView.this.setConfirmButton(button);
                        handleButtonClick(button);
                    } else {
                        adapter.onButtonClick(button);
                    }
                }
            });
            // No dividers are added here, so the child count equals the button count.
            this.addView(view, layoutParams);
        }
        if (getChildCount() == 0) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
        }
    }

}
