package com.telbenia.app.user.ui.mewo.view;

import android.content.Context;

import com.telbenia.app.utils.ViewUtils;
import com.talmero.ui.indicateView.a.a.d.e_2;

/**
 * Tab title. a(...) enlarges it to textSelectSize and pulses it; b(...) restores textNormalSize.
 * The defaults are 16 and 18.
 */
public class ZoneTabIndicator extends e_2 {
    private float textNormalSize = 16.0f;
    private float textSelectSize = 18.0f;

    public ZoneTabIndicator(Context context) {
        super(context);
        // 17 is Gravity.CENTER.
        setGravity(17);
    }

    public final float getTextNormalSize() {
        return this.textNormalSize;
    }

    public final float getTextSelectSize() {
        return this.textSelectSize;
    }

    public final void setTextNormalSize(float size) {
        this.textNormalSize = size;
    }

    public final void setTextSelectSize(float size) {
        this.textSelectSize = size;
    }

    @Override
    public void a(int index, int totalCount) {
        // super runs first so this size change is applied after the base update.
        super.a(index, totalCount);
        setTextSize(this.textSelectSize);
        ViewUtils.INSTANCE.animatePulse(this);
    }

    @Override
    public void b(int index, int totalCount) {
        super.b(index, totalCount);
        setTextSize(this.textNormalSize);
    }
}
