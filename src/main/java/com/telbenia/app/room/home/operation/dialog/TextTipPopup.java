/*
 * Builds an anchored popup whose only content is one centered white TextView with caller-chosen
 * text, size, padding and background, sized to wrap that text.
 */
package com.telbenia.app.room.home.operation.dialog;

import android.view.Gravity;
import android.util.TypedValue;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.telbenia.app.common.popup.AnchorPopupWindow;
import com.telbenia.app.modules.room.R;
import com.dalvenix.core.util.DensityUtil;

public class TextTipPopup extends AnchorPopupWindow {
    /**
     * Padding values are taken in dp and converted to pixels. textSizeSp is applied in sp units,
     * so a value of 12 renders as 12sp.
     */
    public TextTipPopup(Context context, String text, int textSizeSp, int paddingLeft, int paddingRight, int paddingTop, int paddingBottom, int backgroundRes) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(backgroundRes);
        textView.setText(text);
        textView.setTextColor(context.getResources().getColor(R.color.white));
        textView.setPadding(DensityUtil.dpToPx(context, paddingLeft), DensityUtil.dpToPx(context, paddingTop), DensityUtil.dpToPx(context, paddingRight), DensityUtil.dpToPx(context, paddingBottom));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        setContentView(textView);
        // -2 is WRAP_CONTENT, so the popup takes the text view's measured size.
        setWidth(-2);
        setHeight(-2);
        // A transparent window background, so only the text view's backgroundRes is visible.
        setBackgroundDrawable(new ColorDrawable(0));
        if (Build.VERSION.SDK_INT >= 21) {
            // Style 0 turns off the show and dismiss animation; it is set only on API 21 and
            // later.
            setAnimationStyle(0);
        }
    }

    @Override // com.telbenia.app.common.popup.AnchorPopupWindow
    public void showAt(View view, int xOffset, int yOffset) {
        super.showAt(view, xOffset, yOffset);
    }
}
