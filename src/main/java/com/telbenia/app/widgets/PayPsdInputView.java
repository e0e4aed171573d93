/*
 * An EditText for short password entry. Its background is transparent, the cursor is hidden, and
 * onDraw skips the superclass drawing, so the ordinary text never shows. Instead, drawDigits
 * paints each character at fixed positions scaled to the view width. A length filter caps input at
 * maxCount characters. onTextChanged mirrors the text into passwordText and length, then redraws,
 * and onSelectionChanged keeps the caret at the end. The drawing geometry comes from
 * onSizeChanged, so it relies on a size pass having run.
 */
package com.telbenia.app.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import com.telbenia.app.R;
import com.dalsarel.KerryEnvironment;

@SuppressLint("AppCompatCustomView")
public class PayPsdInputView extends EditText {

    /**
     * Both callbacks receive the trimmed text from getPasswordString.
     */
    public interface PasswordListener {

        void onPasswordCompleted(String psdStr);

        void onPasswordChanged(String psdStr);
    }

    private Context context;
    private int viewWidth;
    private int viewHeight;
    private float centerY;
    private float cellCenterX;
    private int cellWidth;
    private int boxSize;
    private int radius = 10;
    private int length = 0;
    /**
     * Mirrors the field's raw, untrimmed text after each change, and drawDigits reads characters
     * from it.
     */
    public String passwordText = "";

    private Paint circlePaint;
    private Paint bottomLinePaint;
    private Paint strokePaint;
    private Paint dividePaint;

    /**
     * The maxCount attribute is read before the length filter is built, so the attribute value
     * becomes the input cap.
     */
    private int maxCount = 6;
    private int circleColor = Color.BLACK;
    private int bottomLineColor = Color.GRAY;
    private int dividePaintColor = 0xffeeeeee;
    private int strokeColor = 0xFFD1D1D1;
    // 宽度需要根据设备决定，具体可参考setStrokeWidth
    private int divideLineWidth = 2;
    private int divideLineColor = Color.GRAY;
    // 选中后边框颜色
    private int focusedColor = Color.BLUE;
    private RectF textPath = new RectF();

    private PasswordListener listener;

    private RectF rectF = new RectF();
    private int psdType = 0;
    private int rectAngle = 0;

    private String lastPassword = null;
    private int changeEnd;

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Attributes must be read before initPaints, because the paint colors and divider width
        // come from them.
        readAttributes(attrs);
        initPaints();

        setBackgroundColor(Color.TRANSPARENT);
        // 隐藏光标
        setCursorVisible(false);
        // 限制最大输入位数
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PayPsdInputView);
        maxCount = a.getInt(R.styleable.PayPsdInputView_maxCount, maxCount);
        circleColor = a.getColor(R.styleable.PayPsdInputView_circleColor, circleColor);
        bottomLineColor = a.getColor(R.styleable.PayPsdInputView_bottomLineColor, bottomLineColor);
        radius = a.getDimensionPixelOffset(R.styleable.PayPsdInputView_radius2, radius);
        divideLineWidth = a.getDimensionPixelSize(R.styleable.PayPsdInputView_divideLineWidth, divideLineWidth);
        divideLineColor = a.getColor(R.styleable.PayPsdInputView_divideLineColor, divideLineColor);
        psdType = a.getInt(R.styleable.PayPsdInputView_psdType, psdType);
        rectAngle = a.getDimensionPixelOffset(R.styleable.PayPsdInputView_rectAngle, rectAngle);
        focusedColor = a.getColor(R.styleable.PayPsdInputView_focusedColor, focusedColor);
        a.recycle();
    }

    private void initPaints() {
        circlePaint = createPaint(5, Paint.Style.FILL, circleColor);
        bottomLinePaint = createPaint(2, Paint.Style.FILL, bottomLineColor);
        strokePaint = createPaint(3, Paint.Style.STROKE, strokeColor);
        dividePaint = createPaint(divideLineWidth, Paint.Style.FILL, dividePaintColor);
    }

    private Paint createPaint(int strokeWidth, Paint.Style style, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(style);
        paint.setColor(color);
        paint.setAntiAlias(true);
        return paint;
    }

    /**
     * Recomputes the geometry on every size change, using integer division. Example: a 237px width
     * with maxCount 6 gives cellWidth 39, cellCenterX 19 and boxSize 29.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
        viewWidth = w;
        // 每个cell的宽度
        cellWidth = viewWidth / maxCount;
        // 每个cell的中心X坐标
        cellCenterX = viewWidth / maxCount / 2;
        // y轴中心坐标
        centerY = viewHeight / 2;
        boxSize = viewWidth / (maxCount + 2);
        textPath.set(0, 0, viewWidth, viewHeight);
    }


    @Override
    protected void onDraw(Canvas canvas) {

        // 输入文本
        drawDigits(canvas);
    }


    /**
     * Each x position is a fraction of the width: 21, 84, 147 and 210 out of 237, 63 units apart.
     * On a 474px view the centers land at 42, 168, 294 and 420. Only indices 0 to 3 have a case,
     * so only the first four characters are drawn.
     */
    private void drawDigits(Canvas canvas) {
        float text1 = viewWidth / 237f * 21f;
        float text2 = viewWidth / 237f * 84f;
        float text3 = viewWidth / 237f * 147f;
        float text4 = viewWidth / 237f * 210f;
        // 逐位取出字符串中的字符进行绘制

        for (int i = 0; i < length; i++) {
            @SuppressLint("DrawAllocation") Paint textDigitsPaint = new Paint();
            textDigitsPaint.setStrokeWidth(5);
            textDigitsPaint.setAntiAlias(true);
            textDigitsPaint.setStyle(Paint.Style.FILL);
            textDigitsPaint.setTextAlign(Paint.Align.CENTER);
            // The text size is 18dp in pixels. With CENTER alignment each character is centered on
            // its x, and centerY serves as the baseline.
            textDigitsPaint.setTextSize(KerryEnvironment.dip2px(18));
            try
            {
            String text = passwordText.substring(i, i + 1);
            switch (i) {
                case 0:
                    canvas.drawText(text, text1, centerY, textDigitsPaint);
                    break;
                case 1:
                    canvas.drawText(text, text2, centerY, textDigitsPaint);
                    break;
                case 2:
                    canvas.drawText(text, text3, centerY, textDigitsPaint);
                    break;
                case 3:
                    canvas.drawText(text, text4, centerY, textDigitsPaint);
                    break;
            }
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
    }



    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Records where the latest edit ends: the start plus the inserted length.
        changeEnd = start + lengthAfter;
        length = text.toString().length();
        passwordText = text.toString();

        // Listeners fire only when the text length reaches maxCount and lastPassword is set.
        // Completed is reported when the trimmed text equals lastPassword, and changed otherwise.
        // The listener is called without a null check, so it must be set before this path can run.
        if (lastPassword != null && length == maxCount) {
            if (TextUtils.equals(lastPassword, getPasswordString())) {
                listener.onPasswordCompleted(getPasswordString());
            } else {
                listener.onPasswordChanged(getPasswordString());
            }
        }

        // Schedules onDraw so the new characters appear.
        invalidate();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        // 保持光标始终保持在最后
        if (selStart == selEnd) {
            // Any collapsed caret is moved back to the end, so typing and deleting always happen
            // at the end. A ranged selection is left as it is.
            setSelection(getText().length());
        }
    }

    /**
     * Trimmed, so leading and trailing spaces are left out of what listeners receive.
     */
    public String getPasswordString() {
        return getText().toString().trim();
    }
}
