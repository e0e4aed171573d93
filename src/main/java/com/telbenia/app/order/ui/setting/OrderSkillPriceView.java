package com.telbenia.app.order.ui.setting;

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

/**
 * Vertical list of price rows built in code, with a bold title above a rounded card of
 * unit-name/price rows.
 */
public final class OrderSkillPriceView extends LinearLayout {
    /**
     * Bit 2 of the mask means attributeSet was omitted, so null is passed instead.
     */
    public OrderSkillPriceView(Context context, AttributeSet attributeSet, int i2, DefaultConstructorMarker marker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet);
    }

    public OrderSkillPriceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // 1 is LinearLayout.VERTICAL.
        setOrientation(1);
    }

    /**
     * Safe to call repeatedly: existing children are removed first. A null or empty list leaves
     * the view with no children.
     */
    public final void setData(List<OrderSkillPriceInfo> list) {
        removeAllViews();
        if (!(list == null || list.isEmpty())) {
            TextView title = new TextView(getContext());
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The title gets a 15dp left margin and
            // an 8dp top margin.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.setMargins(DensityUtil.dip2px(getContext(), 15.0f), DensityUtil.dip2px(getContext(), 8.0f), 0, 0);
            title.setLayoutParams(layoutParams);
            // 16 is Gravity.CENTER_VERTICAL.
            title.setGravity(16);
            Context context = getContext();
            Intrinsics.checkExpressionValueIsNotNull((Object) context, "context");
            title.setText(context.getResources().getString(R.string.order_skill_price));
            Context context2 = getContext();
            Intrinsics.checkExpressionValueIsNotNull((Object) context2, "context");
            title.setTextColor(context2.getResources().getColor(R.color.color_333333));
            // Unit 2 is COMPLEX_UNIT_SP, so text scales with the user's font size setting.
            title.setTextSize(2, 15.0f);
            TextPaint paint = title.getPaint();
            Intrinsics.checkExpressionValueIsNotNull((Object) paint, "title.paint");
            paint.setFakeBoldText(true);
            addView(title);
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(1);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
            // The card is inset 15dp on both sides and 8dp below the title. The 15dp padding
            // inside lines row text up with the title.
            layoutParams2.setMargins(DensityUtil.dip2px(getContext(), 15.0f), DensityUtil.dip2px(getContext(), 8.0f), DensityUtil.dip2px(getContext(), 15.0f), 0);
            linearLayout.setLayoutParams(layoutParams2);
            Context context3 = getContext();
            Intrinsics.checkExpressionValueIsNotNull((Object) context3, "context");
            linearLayout.setBackgroundColor(context3.getResources().getColor(R.color.white));
            linearLayout.setPadding(DensityUtil.dip2px(getContext(), 15.0f), 0, DensityUtil.dip2px(getContext(), 15.0f), 0);
            linearLayout.setBackgroundResource(R.drawable.order_skill_common_bg);
            for (OrderSkillPriceInfo orderSkillPriceInfo : list) {
                FrameLayout frameLayout = new FrameLayout(getContext());
                // Every row is a fixed 40dp tall, whatever the text size.
                frameLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, DensityUtil.dip2px(getContext(), 40.0f)));
                TextView textView2 = new TextView(getContext());
                textView2.setText(orderSkillPriceInfo.getUnitName());
                Context context4 = getContext();
                Intrinsics.checkExpressionValueIsNotNull((Object) context4, "context");
                textView2.setTextColor(context4.getResources().getColor(R.color.color_666666));
                textView2.setTextSize(2, 14.0f);
                FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(-2, -2);
                // The unit name sits at the left, vertically centred.
                layoutParams3.gravity = 16;
                textView2.setLayoutParams(layoutParams3);
                frameLayout.addView(textView2);
                TextView textView3 = new TextView(getContext());
                Context context5 = getContext();
                Intrinsics.checkExpressionValueIsNotNull((Object) context5, "context");
                // The price comes from getGold() formatted into the order_total string. For
                // example, 30 is passed as the integer argument 30.
                textView3.setText(context5.getResources().getString(R.string.order_total, Integer.valueOf(orderSkillPriceInfo.getGold())));
                Context context6 = getContext();
                Intrinsics.checkExpressionValueIsNotNull((Object) context6, "context");
                textView3.setTextColor(context6.getResources().getColor(R.color.color_333333));
                textView3.setTextSize(2, 14.0f);
                FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(-2, -2);
                // 21 is Gravity.RIGHT | CENTER_VERTICAL (5 | 16), so the price is pinned to the
                // row's right edge.
                layoutParams4.gravity = 21;
                textView3.setLayoutParams(layoutParams4);
                frameLayout.addView(textView3);
                linearLayout.addView(frameLayout);
            }
            addView(linearLayout);
        }
        // Called on every path, including the empty one, so the view can change size after
        // children are removed.
        requestLayout();
    }
}
