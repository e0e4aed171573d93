/*
 * SwitchCompat with no added behaviour: each of its three constructors passes its arguments
 * straight to the superclass, so it can be built in code or inflated from layout XML.
 */
package com.telbenia.app.widgets.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * An on/off switch (a CompoundButton: setChecked, isChecked, OnCheckedChangeListener).
 */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
