/*
 * A checkbox that draws its own selector as the left drawable and switches its text color with its
 * checked state.
 */
package com.telbenia.app.gift.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.telbenia.app.gift.R;
import com.dalsarel.AppEnvironment;

public class MyCheckbox extends AppCompatCheckBox {

    public MyCheckbox(Context context) {
        this(context, null);
    }

    public MyCheckbox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // setBounds is in raw pixels, so the box is 50 × 50 px at any screen density, while the 10
        // dp gap to the text is converted to pixels.
        Drawable drawable = context.getResources().getDrawable(R.drawable.gift_checkbox_selector);
        drawable.setBounds(0, 0, 50, 50);
        setCompoundDrawablePadding(AppEnvironment.dp2px(10.0F));
        setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void setChecked(boolean isChecked) {
        // Clicks reach this through toggle, so the color follows both user taps and calls from
        // code; checked uses COLOR_DT9 and unchecked a light gray.
        super.setChecked(isChecked);
        if (isChecked()) {
            setTextColor(getResources().getColor(R.color.COLOR_DT9));
        } else {
            setTextColor(Color.parseColor("#e5e5e5"));
        }
    }
}
