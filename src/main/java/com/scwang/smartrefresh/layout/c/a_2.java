package com.scwang.smartrefresh.layout.c;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.R;
import androidx.core.graphics.ColorUtils;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * Hosts a single ball pulse indicator and centers it. Colors set through b(int) or c(int) take
 * precedence over setPrimaryColors.
 */
public class a_2 extends ViewGroup implements RefreshFooter {
    // the ball pulse indicator view
    private com.scwang.smartrefresh.layout.c.a.a_2 a;
    // animating color set through c(int)
    private Integer d;
    // normal color set through b(int)
    private Integer c;
    // spinner style
    private SpinnerStyle b = SpinnerStyle.Translate;

    public a_2(Context context) {
        super(context);
        a(context, null, 0);
    }

    /**
     * The indicator must exist before the attributes are read, because the color setters below
     * write into it.
     */
    private void a(Context context, AttributeSet attrs, int defStyleAttr) {
        a = new com.scwang.smartrefresh.layout.c.a.a_2(context);
        addView(a, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setMinimumHeight(SmartUtil.dp2px(60f));

        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BallPulseFooter);
        if (ta.hasValue(R.styleable.BallPulseFooter_srlAnimatingColor)) {
            c(ta.getColor(R.styleable.BallPulseFooter_srlAnimatingColor, 0));
        }
        if (ta.hasValue(R.styleable.BallPulseFooter_srlNormalColor)) {
            b(ta.getColor(R.styleable.BallPulseFooter_srlNormalColor, 0));
        }
        if (ta.hasValue(R.styleable.BallPulseFooter_srlIndicatorColor)) {
            a(ta.getColor(R.styleable.BallPulseFooter_srlIndicatorColor, 0));
        }
        // The attribute is used as an index into SpinnerStyle.values, so it must hold a valid ordinal.
        // Without it the style stays Translate.
        b = SpinnerStyle.values[ta.getInt(R.styleable.BallPulseFooter_srlClassicsSpinnerStyle, b.ordinal)];
        // Recycled only after the last attribute read.
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // The child is given AT_MOST specs so it sizes to its content. Example: for an exact
        // 1080x200 spec and a 150x40 child, this layout becomes 1080x200; with AT_MOST specs it
        // becomes 150x40.
        int widthSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST);
        int heightSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST);
        a.measure(widthSpec, heightSpec);
        setMeasuredDimension(resolveSize(a.getMeasuredWidth(), widthMeasureSpec), resolveSize(a.getMeasuredHeight(), heightMeasureSpec));
    }

    // centers the indicator view inside this layout
    @Override
    protected void onLayout(boolean change, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int pvWidth = a.getMeasuredWidth();
        int pvHeight = a.getMeasuredHeight();
        // Example: width 1080 and child width 150 give left 540 - 75 = 465. A child larger than
        // the layout gets a negative offset and overflows both sides equally.
        int paddingLeft = width / 2 - pvWidth / 2;
        int paddingTop = height / 2 - pvHeight / 2;
        a.layout(paddingLeft, paddingTop, paddingLeft + pvWidth, paddingTop + pvHeight);
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int headerHeight, int extendHeight) {
        a.a();
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        a.b();
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int extendHeight) {
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(int... colors) {
        // The animating color is taken only when at least two colors are given; a single color
        // leaves it unchanged.
        if (d == null) {
            if (colors.length > 1) {
                a.setAnimatingColor(colors[0]);
            }
        }
        if (c == null) {
            if (colors.length > 1) {
                a.setNormalColor(colors[1]);
            } else if (colors.length > 0) {
                // With one color, the normal color is white at 60% laid over colors[0].
                a.setNormalColor(ColorUtils.compositeColors(0x99ffffff, colors[0]));
            }
        }
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return b;
    }

    // sets the indicator color
    public a_2 a(int color) {
        a.setIndicatorColor(color);
        return this;
    }

    // sets the normal color
    public a_2 b(int color) {
        // Recorded so later setPrimaryColors calls leave the normal color alone.
        c = color;
        a.setNormalColor(color);
        return this;
    }

    // sets the animating color
    public a_2 c(int color) {
        // Recorded so later setPrimaryColors calls leave the animating color alone.
        d = color;
        a.setAnimatingColor(color);
        return this;
    }
}
