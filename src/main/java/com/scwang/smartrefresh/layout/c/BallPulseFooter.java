/*
 * Implements a refresh footer as a ViewGroup around one BallPulseView. initView creates the child
 * and applies colors and spinner style from styled attributes, onMeasure and onLayout size and
 * place it, and onStartAnimator and onFinish start and stop its pulse. Explicit colors are kept
 * both on the child and in two nullable fields, and setPrimaryColors checks those fields to know
 * which colors it may still change. Several drag and state callbacks are left empty.
 */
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
import com.scwang.smartrefresh.layout.c.a.BallPulseView;

/**
 * Hosts a single ball pulse indicator and centers it. Colors set through setNormalColor(int) or
 * setAnimatingColor(int) take precedence over setPrimaryColors.
 */
public class BallPulseFooter extends ViewGroup implements RefreshFooter {
    /**
     * The single child; the constructor creates it through initView, so the other methods use it
     * without a null check.
     */
    private BallPulseView ballPulseView;
    // animating color set through setAnimatingColor(int)
    private Integer animatingColor;
    // normal color set through setNormalColor(int)
    private Integer normalColor;
    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;

    public BallPulseFooter(Context context) {
        super(context);
        // The only constructor passes no AttributeSet and no default style to initView.
        initView(context, null, 0);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        ballPulseView = new BallPulseView(context);
        // Added with wrap_content so the indicator reports its own size in onMeasure.
        addView(ballPulseView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setMinimumHeight(SmartUtil.dp2px(60f));

        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BallPulseFooter);
        if (ta.hasValue(R.styleable.BallPulseFooter_srlAnimatingColor)) {
            // Going through the setters records the color in its field, so a later
            // setPrimaryColors leaves it as it is.
            setAnimatingColor(ta.getColor(R.styleable.BallPulseFooter_srlAnimatingColor, 0));
        }
        if (ta.hasValue(R.styleable.BallPulseFooter_srlNormalColor)) {
            setNormalColor(ta.getColor(R.styleable.BallPulseFooter_srlNormalColor, 0));
        }
        if (ta.hasValue(R.styleable.BallPulseFooter_srlIndicatorColor)) {
            // The indicator color goes only to the child and is not recorded, so it does not block
            // setPrimaryColors.
            setIndicatorColor(ta.getColor(R.styleable.BallPulseFooter_srlIndicatorColor, 0));
        }
        // The attribute is used as an index into SpinnerStyle.values, so it must hold a valid ordinal.
        // Without it the style stays Translate.
        spinnerStyle = SpinnerStyle.values[ta.getInt(R.styleable.BallPulseFooter_srlClassicsSpinnerStyle, spinnerStyle.ordinal)];
        // Returns the TypedArray for reuse; it must not be read after this call.
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Offering the parent's sizes as AT_MOST lets the indicator take its wrap size without
        // going past the available space.
        int widthSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST);
        int heightSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST);
        ballPulseView.measure(widthSpec, heightSpec);
        // With an EXACTLY width of 1080 and an indicator of 120 the footer is 1080 wide; with
        // AT_MOST 1080 it is 120.
        setMeasuredDimension(resolveSize(ballPulseView.getMeasuredWidth(), widthMeasureSpec), resolveSize(ballPulseView.getMeasuredHeight(), heightMeasureSpec));
    }

    // centers the indicator view inside this layout
    @Override
    protected void onLayout(boolean change, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int pvWidth = ballPulseView.getMeasuredWidth();
        int pvHeight = ballPulseView.getMeasuredHeight();
        // Half the free space goes on each side: width 1080 and indicator 120 give left 540 - 60 =
        // 480 and right 600; integer division can shift an odd remainder by one pixel.
        int paddingLeft = width / 2 - pvWidth / 2;
        int paddingTop = height / 2 - pvHeight / 2;
        ballPulseView.layout(paddingLeft, paddingTop, paddingLeft + pvWidth, paddingTop + pvHeight);
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int headerHeight, int extendHeight) {
        ballPulseView.startAnim();
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        ballPulseView.stopAnim();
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
        // Each color changes only while its field is null. For {a, b}: animating a, normal b. For
        // {a}: animating untouched, normal derived from a. An empty array changes nothing.
        if (animatingColor == null) {
            if (colors.length > 1) {
                ballPulseView.setAnimatingColor(colors[0]);
            }
        }
        if (normalColor == null) {
            if (colors.length > 1) {
                ballPulseView.setNormalColor(colors[1]);
            } else if (colors.length > 0) {
                // With one color, the normal color is white at 60% laid over colors[0].
                ballPulseView.setNormalColor(ColorUtils.compositeColors(0x99ffffff, colors[0]));
            }
        }
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    public BallPulseFooter setIndicatorColor(int color) {
        ballPulseView.setIndicatorColor(color);
        return this;
    }

    public BallPulseFooter setNormalColor(int color) {
        // Recording the color makes setPrimaryColors skip the normal color from now on; returning
        // this allows chained calls.
        normalColor = color;
        ballPulseView.setNormalColor(color);
        return this;
    }

    public BallPulseFooter setAnimatingColor(int color) {
        animatingColor = color;
        ballPulseView.setAnimatingColor(color);
        return this;
    }
}
