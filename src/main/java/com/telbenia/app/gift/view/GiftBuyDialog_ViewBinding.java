/*
 * Binds the buy dialog's views the way ButterKnife binding classes do. The constructor finds the
 * name, icon, count input and price views by id and writes them into the dialog's fields. It also
 * wires the minus, plus and buy views to onMinusNumber, onAddNumber and onBuyGift. unbind may run
 * only once and clears those fields and listeners.
 */
package com.telbenia.app.gift.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.app.gift.R;

public class GiftBuyDialog_ViewBinding implements Unbinder {
    private GiftBuyDialog target;

    /**
     * The three button views are bound only for clicks, so they are held here for unbind to remove
     * their listeners.
     */
    private View minusClickView;
    private View addClickView;
    private View buyClickView;

    public GiftBuyDialog_ViewBinding(final GiftBuyDialog target, View source) {
        this.target = target;

        target.mGiftNameTv = Utils.findRequiredViewAsType(source, R.id.gift_name_tv, "field 'mGiftNameTv'", TextView.class);
        target.mGiftIv = Utils.findRequiredViewAsType(source, R.id.gift_iv, "field 'mGiftIv'", ImageView.class);
        target.mBuyNumberEt = Utils.findRequiredViewAsType(source, R.id.gift_buy_number_et, "field 'mBuyNumberEt'", EditText.class);
        target.mBuyMoneyTv = Utils.findRequiredViewAsType(source, R.id.gift_money_tv, "field 'mBuyMoneyTv'", TextView.class);
        // findRequiredView throws when the id is absent, so the layout must contain each of these
        // buttons.
        View view =
                Utils.findRequiredView(source, R.id.gift_buy_minus_iv, "method 'onMinusNumber'");
        minusClickView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMinusNumber();
            }
        });
        view =
                Utils.findRequiredView(source, R.id.gift_buy_add_iv, "method 'onAddNumber'");
        addClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddNumber();
            }
        });
        view =
                Utils.findRequiredView(source, R.id.gift_buy_btn, "method 'onBuyGift'");
        buyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBuyGift();
            }
        });
    }

    @Override
    public void unbind() {
        GiftBuyDialog target = this.target;
        // target is cleared first, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGiftNameTv = null;
        target.mGiftIv = null;
        target.mBuyNumberEt = null;
        target.mBuyMoneyTv = null;

        minusClickView.setOnClickListener(null);
        minusClickView = null;
        addClickView.setOnClickListener(null);
        addClickView = null;
        buyClickView.setOnClickListener(null);
        buyClickView = null;
    }
}
