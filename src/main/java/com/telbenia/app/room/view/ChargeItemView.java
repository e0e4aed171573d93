/*
 * Recharge list item that inflates its layout into itself. It shows one charge item's gold count,
 * its formatted price and a recommend badge, and it reports taps on the item container to a
 * callback with the item bound last. Child views are found once and kept in a per-view map. bind
 * and setClickCallback can be called in either order, because the click listener reads both fields
 * only when a tap happens.
 */
package com.telbenia.app.room.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbenia.app.modules.room.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.room.ImageProtos;

import java.util.HashMap;

/**
 * 充值页item
 */

public final class ChargeItemView extends FrameLayout {

    /**
     * Read at click time, so setting a new callback replaces the old one without rebinding the
     * listener.
     */
    private Function1<? super ImageProtos.ChargeItem, Unit> clickCallback;

    /**
     * Null until bind runs; a tap before that passes null to the callback.
     */
    private ImageProtos.ChargeItem selectedItem;

    /**
     * Raw map from view id to child view, created lazily by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;

    public ChargeItemView(Context context) {
        this(context, null);
    }

    public ChargeItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ChargeItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.item_charge, this, true);
    }

    public final void bind(ImageProtos.ChargeItem item, boolean isHot) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        selectedItem = item;

        TextView tvCount = (TextView) _$_findCachedViewById(R.id.tvCount);
        Intrinsics.checkExpressionValueIsNotNull(tvCount, "tvCount");
        // Gold is shown as plain digits, while amount below is passed as the argument of the
        // charge_price format string.
        tvCount.setText(String.valueOf(item.gold));

        TextView tvMoney = (TextView) _$_findCachedViewById(R.id.tvMoney);
        Intrinsics.checkExpressionValueIsNotNull(tvMoney, "tvMoney");
        tvMoney.setText(getContext().getString(R.string.charge_price, String.valueOf(item.amount)));

        TextView tvRecommend = (TextView) _$_findCachedViewById(R.id.tvRecommend);
        Intrinsics.checkExpressionValueIsNotNull(tvRecommend, "tvRecommend");
        // GONE rather than INVISIBLE, so a non-hot item gives up the badge's space.
        tvRecommend.setVisibility(isHot ? VISIBLE : GONE);
    }

    public final void setClickCallback(Function1<? super ImageProtos.ChargeItem, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        clickCallback = callback;

        ConstraintLayout ctlItem = (ConstraintLayout) _$_findCachedViewById(R.id.ctlItem);
        ctlItem.setOnClickListener((v) -> {
            Function1<? super ImageProtos.ChargeItem, Unit> callback2 = ChargeItemView.this.clickCallback;
            if (callback2 != null) {
                callback2.invoke(ChargeItemView.this.selectedItem);
            }
        });
    }

    // 缓存已查找过的子view
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        // A miss and a stored null look the same here, so an id with no child view is searched
        // again on every call and null is returned.
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

}
