/*
 * Draws an animated field of 35 snowflakes over the view. A size change builds the flakes across
 * the new area. Each draw moves and paints every flake, then posts a task that invalidates the
 * view 5 ms later, so drawing keeps scheduling itself. setStyle picks the drawable and size mode
 * that each flake uses from the next frame on.
 */
package com.telbenia.app.room.home.chair.userchair.snow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.telbenia.app.modules.room.R;

public class SnowView extends View {
    private Snowflake[] flakes;

    public void setStyle(int drawableRes, int sizeMode) {
        this.drawableRes = drawableRes;
        this.sizeMode = sizeMode;
    }

    private int drawableRes = R.drawable.date_honest_snow;

    private int sizeMode;
    private Runnable redrawTask = new Runnable() {
        @Override
        public void run() {
            invalidate();
        }
    };

    public SnowView(Context context) {
        super(context);
    }

    protected void createFlakes(int containerWidth, int containerHeight) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        // All flakes share the one paint created above.
        flakes = new Snowflake[35];

        int length = flakes.length;
        for (int i = 0; i < length; i++) {
            flakes[i] = Snowflake.create(containerWidth, containerHeight, paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldWidth, int oldHeight) {
        super.onSizeChanged(w, h, oldWidth, oldHeight);

        // Flakes are only rebuilt on a real size change to a non-empty area, and then all of them
        // respawn across the new area.
        if ((w != oldWidth || h != oldHeight) && w > 0 && h > 0) {
            createFlakes(w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Before the first size change nothing is drawn and no next frame is posted.
        if (flakes == null) return;

        for (Snowflake flake : flakes) {
            flake.draw(getResources(),canvas, drawableRes, sizeMode);
        }
        getHandler().postDelayed(redrawTask, 5);
    }
}
