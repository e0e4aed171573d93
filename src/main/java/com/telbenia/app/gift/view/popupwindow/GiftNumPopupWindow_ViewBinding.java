/*
 * Connects GiftNumPopupWindow's mGiftNumRecycler field to the gift_num_recycler view in the
 * inflated layout, and clears it on unbind.
 */
package com.telbenia.app.gift.view.popupwindow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.gift.R;

public class GiftNumPopupWindow_ViewBinding implements Unbinder {
    private GiftNumPopupWindow target;

    public GiftNumPopupWindow_ViewBinding(GiftNumPopupWindow target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if the layout lacks this id or the view is not
        // a RecyclerView.
        target.mGiftNumRecycler = Utils.findRequiredViewAsType(source, R.id.gift_num_recycler, "field 'mGiftNumRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GiftNumPopupWindow target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGiftNumRecycler = null;
    }
}
