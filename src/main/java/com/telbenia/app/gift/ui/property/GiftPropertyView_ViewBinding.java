/*
 * ButterKnife binding for GiftPropertyView: finds the gold label, gold area and first-charge badge
 * in the source view and stores them on the target. Debounced clicks on the gold area go to
 * onMLlGoChargeClicked. unbind reverses this once; a second call throws because target has been
 * cleared.
 */
package com.telbenia.app.gift.ui.property;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.app.gift.R;

public class GiftPropertyView_ViewBinding implements Unbinder {
    private GiftPropertyView target;

    private View llGoldsView;

    public GiftPropertyView_ViewBinding(final GiftPropertyView target, View source) {
        this.target = target;

        View view;
        target.mTvGiftGolds = Utils.findRequiredViewAsType(source, R.id.tv_gift_golds, "field 'mTvGiftGolds'", TextView.class);
        // The description string is used in the error thrown when the id is missing from the
        // layout; castView then checks it is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_golds, "field 'mLlGolds' and method 'onMLlGoChargeClicked'");
        target.mLlGolds = Utils.castView(view, R.id.ll_golds, "field 'mLlGolds'", LinearLayout.class);
        // Kept separately so unbind can detach the listener after the target's fields are nulled.
        llGoldsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMLlGoChargeClicked();
            }
        });
        target.mTvFirstCharge = Utils.findRequiredViewAsType(source, R.id.tv_first_recharge, "field 'mTvFirstCharge'", TextView.class);
    }

    @Override
    public void unbind() {
        GiftPropertyView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvGiftGolds = null;
        target.mLlGolds = null;
        target.mTvFirstCharge = null;

        // The listener is removed through the kept view because target.mLlGolds was already set to
        // null above.
        llGoldsView.setOnClickListener(null);
        llGoldsView = null;
    }
}
