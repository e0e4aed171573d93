/*
 * Draws a vertical strip of "#" followed by A to Z, spread evenly over the view's height, and
 * turns touches into letter picks. onMeasure works out the slot height that both onDraw and
 * onTouchEvent use. A touch down, or a move into a new slot, reports that letter to the listener
 * and shows it in the hint TextView. Lifting or cancelling the touch hides the hint again.
 * setTextView must be called before any touch, because the touch code uses the hint view without a
 * null check.
 */
package com.telbenia.app.user.login.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.telbenia.app.modules.user.R;
import com.dalsarel.AppEnvironment;
import com.dalsarel.core.ResourceTool;

public class QuickIndexBar extends View {

    /**
     * This color is read once, when the class loads, and all instances share it.
     */
    private static final int textColor = AppEnvironment.getColor(R.color.COLOR_T4);
    /**
     * The array has 27 entries. Index 0 is "#", and "A" through "Z" follow at indices 1 to 26.
     */
    public static final String[] LETTERS = new String[]{"#","A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};


    private Paint paint;
    private int viewWidth;
    private int viewHeight;
    //每个字母的高度
    private float itemHeight;

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }


    private void initPaint() {
        paint = new Paint();
        paint.setTextSize(ResourceTool.dp2px(14.0F));
        paint.setColor(textColor);
        paint.setAntiAlias(true);
    }


    /**
     * 测量一个字符串的宽度
     */
    public int measureTextWidth(String text) {
        // getTextBounds returns the tight box around the glyph's ink, not its advance width, so
        // letters of different widths get different offsets.
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.width();
    }

    public int measureTextHeight(String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < LETTERS.length; i++) {
            String letter = LETTERS[i];
            //水平居中绘制
            int x = viewWidth / 2 - measureTextWidth(letter) / 2;
            // The y value is the baseline: half a slot, plus half the glyph height, plus i slots.
            // With itemHeight 20 and a glyph 10 high, "A" (i = 1) sits at 10 + 5 + 20 = 35.
            float y = itemHeight / 2 + measureTextHeight(letter) / 2 + itemHeight * i;
            canvas.drawText(letter, x, y, paint);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // The slot height divides the measured height by 27. For example, 540 px gives slots of 20
        // px.
        itemHeight = viewHeight * 1.0f / LETTERS.length;
    }

    private OnLetterSelectedListener letterListener;
    private TextView hintView;
    /**
     * This holds the slot of the most recent pick. ACTION_MOVE compares against it to avoid
     * repeating the same letter.
     */
    int currentIndex;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // The cast truncates toward zero. With 20 px slots, y = 45 maps to slot 2, which
                // is "B". A touch between -20 and 0 also maps to slot 0, which is "#".
                currentIndex = (int) (event.getY() / itemHeight);
                if (currentIndex >= 0 && currentIndex < LETTERS.length) {
                    String letter = LETTERS[currentIndex];
                    OnLetterSelectedListener listener = letterListener;
                    if (listener != null) {
                        listener.onLetterSelected(letter);
                    }
                    hintView.setVisibility(View.VISIBLE);
                    hintView.setText(letter);
                }
            }
            // Returning true on ACTION_DOWN claims the gesture, so the move and up events are
            // delivered to this view.
            return true;
            case MotionEvent.ACTION_MOVE: {
                int newIndex = (int) (event.getY() / itemHeight);
                if (newIndex >= 0 && newIndex < LETTERS.length) {
                    // Listener and hint updates happen only when the finger crosses into a
                    // different slot. Slots outside the strip leave currentIndex unchanged.
                    if (newIndex != currentIndex) {
                        String letter = LETTERS[newIndex];
                        OnLetterSelectedListener listener = letterListener;
                        if (listener != null) {
                            listener.onLetterSelected(letter);
                        }
                        hintView.setVisibility(VISIBLE);
                        hintView.setText(letter);
                    }
                    currentIndex = newIndex;
                }
            }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                hintView.setVisibility(GONE);
                break;
            }
        }
        // Move, up and cancel events end by returning the result of the superclass handler.
        return super.onTouchEvent(event);
    }

    public interface OnLetterSelectedListener {
        void onLetterSelected(String letter);
    }

    public void setOnLetterSelectedListener(OnLetterSelectedListener listener) {
        this.letterListener = listener;
    }

    public void setTextView(TextView textView) {
        this.hintView = textView;
    }

}
