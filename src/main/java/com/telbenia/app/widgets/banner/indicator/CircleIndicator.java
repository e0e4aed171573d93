/*
 * Draws the Banner's page dots in a centred row. Dot sizes are fixed in dp when the view is built,
 * the height is taken from them, and onDraw reads the count and current fields that onPageChanged
 * sets before it invalidates.
 */
package com.telbenia.app.widgets.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * A row of dots, one a page, centred at the bottom; the page shown has a white dot, the others grey.
 */
public class CircleIndicator extends BannerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float space;

    public CircleIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        space = 5 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits one dot plus a space above and below it: at density 2 the radius is 6
        // and the space 10, giving 12 + 20 = 32 px.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), (int) (radius * 2 + space * 2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With one page or none, no dots are drawn.
        if (count <= 1) {
            return;
        }
        float width = count * radius * 2 + (count - 1) * space;
        // x starts at the first dot's centre; at density 1, three dots span 3*6 + 2*5 = 28 px.
        float x = (getWidth() - width) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.WHITE : 0x88888888);
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + space;
        }
    }
}
