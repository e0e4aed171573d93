/*
 * ButterKnife binding for GiftSendView: it looks up the arrow, send button, quantity label and
 * row, buy button and clear-backpack button in the source view and assigns them to the target's
 * fields. It also attaches debounced click listeners that call the matching handlers. Each
 * clickable view is also kept in its own field so unbind can remove its listener. unbind may run
 * only once: it nulls the target's bound fields and detaches the listeners, and a second call
 * throws IllegalStateException.
 */
package com.telbenia.app.gift.ui.send;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.app.gift.R;
import com.telbenia.app.widgets.button.GradientButton;

public class GiftSendView_ViewBinding implements Unbinder {
    private GiftSendView target;

    private View btnSendView;

    private View llGiftNumView;

    private View btnBuyView;

    private View clearPackageView;

    public GiftSendView_ViewBinding(final GiftSendView target, View source) {
        this.target = target;

        View view;
        target.mGiftRightArrow = Utils.findRequiredViewAsType(source, R.id.gift_right_arrow, "field 'mGiftRightArrow'", ImageView.class);
        // findRequiredView throws an error naming this field and method if the id is missing from
        // the layout; castView then checks the view's type.
        view = Utils.findRequiredView(source, R.id.btn_Send, "field 'mBtnSend' and method 'onBtnSendClicked'");
        target.mBtnSend = Utils.castView(view, R.id.btn_Send, "field 'mBtnSend'", Button.class);
        btnSendView = view;
        // This library debounce runs before the handler's own 300 ms per-id throttle, so a tap
        // must pass both checks to reach onBtnSendClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnSendClicked();
            }
        });
        target.mTvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'mTvGiftNum'", TextView.class);
        // Disabling this row in setSpinnerArrow stops the listener set here from firing.
        view = Utils.findRequiredView(source, R.id.ll_gift_num, "field 'mLlGiftNum' and method 'onGiftNumClicked'");
        target.mLlGiftNum = Utils.castView(view, R.id.ll_gift_num, "field 'mLlGiftNum'", LinearLayout.class);
        llGiftNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGiftNumClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_buy, "field 'mBtnBuy' and method 'onBuyClicked'");
        target.mBtnBuy = Utils.castView(view, R.id.btn_buy, "field 'mBtnBuy'", GradientButton.class);
        btnBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBuyClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.clearPackage, "field 'clearPackage' and method 'onClearPackage'");
        target.clearPackage = Utils.castView(view, R.id.clearPackage, "field 'clearPackage'", GradientButton.class);
        clearPackageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClearPackage();
            }
        });
    }

    @Override
    public void unbind() {
        GiftSendView target = this.target;
        // Checked first so a repeated unbind fails with a clear message instead of touching
        // already cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGiftRightArrow = null;
        target.mBtnSend = null;
        target.mTvGiftNum = null;
        target.mLlGiftNum = null;
        target.mBtnBuy = null;
        target.clearPackage = null;

        // Listeners are removed through the kept views because the target's fields were already
        // nulled above; each kept view is then released.
        btnSendView.setOnClickListener(null);
        btnSendView = null;
        llGiftNumView.setOnClickListener(null);
        llGiftNumView = null;
        btnBuyView.setOnClickListener(null);
        btnBuyView = null;
        clearPackageView.setOnClickListener(null);
        clearPackageView = null;
    }
}
