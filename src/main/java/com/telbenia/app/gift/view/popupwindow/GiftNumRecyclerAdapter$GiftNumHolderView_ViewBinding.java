/*
 * Fills GiftNumHolderView's mGiftNumTv field with the gift_num_tv TextView from a row view, and
 * nulls it on unbind.
 */
package com.telbenia.app.gift.view.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.gift.R;

public class GiftNumRecyclerAdapter$GiftNumHolderView_ViewBinding implements Unbinder {
    private GiftNumRecyclerAdapter.GiftNumHolderView target;

    public GiftNumRecyclerAdapter$GiftNumHolderView_ViewBinding(GiftNumRecyclerAdapter.GiftNumHolderView target, View source) {
        this.target = target;

        // Binding fails right away if the row layout lacks a TextView with this id.
        target.mGiftNumTv = Utils.findRequiredViewAsType(source, R.id.gift_num_tv, "field 'mGiftNumTv'", TextView.class);
    }

    @Override
    public void unbind() {
        GiftNumRecyclerAdapter.GiftNumHolderView target = this.target;
        // Unbinding is one-shot: target is cleared below, so a repeat call reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGiftNumTv = null;
    }
}
