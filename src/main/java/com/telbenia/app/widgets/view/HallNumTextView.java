/*
 * Text view whose two-argument setTypeface ignores the typeface passed in and loads one of two
 * italic DIN fonts from the app assets, chosen by style.
 */
package com.telbenia.app.widgets.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class HallNumTextView extends TextView {
    public HallNumTextView(Context context) {
        super(context);
    }

    public HallNumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HallNumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        // Only an exact BOLD style selects the medium face; any other style, BOLD_ITALIC included,
        // gets the black face. The font is read from assets on every call.
        if (style == Typeface.BOLD) {
            super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/DIN-MediumItalic.otf"));
        } else {
            super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/DIN-BlackItalic.otf"));
        }
    }


}
