/*
 * A frame layout that inflates the big-gift shadow layout into itself and never consumes touches;
 * the manager below uses it as the black-gold animation backdrop.
 */
package com.telbenia.app.gift.gifteffect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.telbenia.app.gift.R;

public class BigGiftShadowLayout extends FrameLayout {
    private View view;


    public BigGiftShadowLayout(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.biggift_background_shadowlayout, this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
       // Returning false leaves each touch unconsumed, so it passes on to the views behind this
       // layer.
       return false;
    }
}
