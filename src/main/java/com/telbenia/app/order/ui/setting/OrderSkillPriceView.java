/*
 * A vertical layout that rebuilds its children from a list of OrderSkillPriceInfo each time
 * setData is called. For a non-empty list it adds a bold title and then a card. The card holds one
 * 40dp row per entry, with the unit name on the left and the formatted gold price on the right.
 * All sizes are given in dp and converted with DensityUtil.
 */
package com.telbenia.app.order.ui.setting;

import android.view.Gravity;
import android.util.TypedValue;
import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbenia.app.order.R;
import com.telbenia.app.order.bean.OrderSkillPriceInfo;
import com.dalvenix.core.util.DensityUtil;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OrderSkillPriceView extends LinearLayout {
    /**
     * When bit 2 of mask is set, the attributeSet argument is ignored and null is passed instead.
     */
    public OrderSkillPriceView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    public OrderSkillPriceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Keeps the title above the card.
        setOrientation(LinearLayout.VERTICAL);
    }

    public final void setData(List<OrderSkillPriceInfo> list) {
        // Children are cleared first, so repeated calls replace the old rows instead of adding to
        // them.
        removeAllViews();
        // A null or empty list leaves the view with no children at all, not even the title.
        if (!(list == null || list.isEmpty())) {
            TextView title = new TextView(getContext());
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The title is indented 15dp from the left and sits 8dp below the top.
            titleParams.setMargins(DensityUtil.dip2px(getContext(), 15.0f), DensityUtil.dip2px(getContext(), 8.0f), 0, 0);
            title.setLayoutParams(titleParams);
            title.setGravity(Gravity.CENTER_VERTICAL);
            Context context = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            title.setText(context.getResources().getString(R.string.order_skill_price));
            Context context2 = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context2, "context");
            title.setTextColor(context2.getResources().getColor(R.color.color_333333));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
            TextPaint paint = title.getPaint();
            Intrinsics.checkExpressionValueIsNotNull(paint, "title.paint");
            paint.setFakeBoldText(true);
            addView(title);
            LinearLayout card = new LinearLayout(getContext());
            card.setOrientation(1);
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            cardParams.setMargins(DensityUtil.dip2px(getContext(), 15.0f), DensityUtil.dip2px(getContext(), 8.0f), DensityUtil.dip2px(getContext(), 15.0f), 0);
            card.setLayoutParams(cardParams);
            Context context3 = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context3, "context");
            card.setBackgroundColor(context3.getResources().getColor(R.color.white));
            card.setPadding(DensityUtil.dip2px(getContext(), 15.0f), 0, DensityUtil.dip2px(getContext(), 15.0f), 0);
            // This drawable replaces the white color set two lines above as the card's background.
            card.setBackgroundResource(R.drawable.order_skill_common_bg);
            for (OrderSkillPriceInfo priceInfo : list) {
                FrameLayout row = new FrameLayout(getContext());
                // Each row spans the card's width (-1 is MATCH_PARENT) and is 40dp tall.
                row.setLayoutParams(new LinearLayout.LayoutParams(-1, DensityUtil.dip2px(getContext(), 40.0f)));
                TextView unitView = new TextView(getContext());
                unitView.setText(priceInfo.getUnitName());
                Context context4 = getContext();
                Intrinsics.checkExpressionValueIsNotNull(context4, "context");
                unitView.setTextColor(context4.getResources().getColor(R.color.color_666666));
                unitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                FrameLayout.LayoutParams unitParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                unitParams.gravity = Gravity.CENTER_VERTICAL;
                unitView.setLayoutParams(unitParams);
                row.addView(unitView);
                TextView priceView = new TextView(getContext());
                Context context5 = getContext();
                Intrinsics.checkExpressionValueIsNotNull(context5, "context");
                // The gold amount is filled into the R.string.order_total format string.
                priceView.setText(context5.getResources().getString(R.string.order_total, Integer.valueOf(priceInfo.getGold())));
                Context context6 = getContext();
                Intrinsics.checkExpressionValueIsNotNull(context6, "context");
                priceView.setTextColor(context6.getResources().getColor(R.color.color_333333));
                priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                FrameLayout.LayoutParams priceParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // 21 is Gravity.RIGHT (5) combined with Gravity.CENTER_VERTICAL (16), which places
                // the price at the right edge, centred vertically.
                priceParams.gravity = 21;
                priceView.setLayoutParams(priceParams);
                row.addView(priceView);
                card.addView(row);
            }
            addView(card);
        }
        // Requests a layout pass for both outcomes, whether rows were added or the view was
        // emptied.
        requestLayout();
    }
}
