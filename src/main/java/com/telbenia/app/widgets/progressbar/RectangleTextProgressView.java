/*
 * Percentage progress view built on MVPBaseView. setProgress stores a value and calls setView at
 * once. setView writes the text, picks the label background for zero or nonzero progress, and
 * resizes the fill view through a ConstraintSet. The fill width is that percent of the screen
 * width minus 45 dp on each side. Child views are looked up through an id-keyed cache.
 */
package com.telbenia.app.widgets.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.telbenia.app.R;
import com.fenlario.easyfloat.utils.DisplayUtils;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseView;

import java.util.HashMap;

public final class RectangleTextProgressView extends MVPBaseView {
    private int mProgress;
    private HashMap viewCache71;

    /**
     * The presenter has no behavior; it only supplies the MVP lifecycle object.
     */
    protected ProgressPresenter createPresenter() {
        return new ProgressPresenter();
    }

    public final int getMProgress() {
        return this.mProgress;
    }

    public final void setMProgress(int progress) {
        this.mProgress = progress;
    }
/**
     * @see MVPBaseView#initLifecycle()
     */
    @Override
    public BasePresenter initLifecycle() {
        return this.createPresenter();
    }

/**
     * @see MVPBaseView#setView()
     */
    @Override
    protected void setView() {
        TextView tv_progress = (TextView) findViewCached(R.id.tv_progress);
        tv_progress.setText(this.mProgress + " %");
        // Zero progress has its own background resource; any other value, negative included, uses
        // the normal one.
        if (this.mProgress != 0) {
            FrameLayout fl_text = (FrameLayout) findViewCached(R.id.fl_text);
            fl_text.setBackgroundResource(R.drawable.rectangle_text_bg);
        } else {
            FrameLayout fl_text2 = (FrameLayout) findViewCached(R.id.fl_text);
            fl_text2.setBackgroundResource(R.drawable.rectangle_zero_bg);
        }

        DisplayUtils pixelUtil = DisplayUtils.INSTANCE;
        Context pixelContext = getContext();
        int width = pixelUtil.getScreenWidth(pixelContext);
        DisplayUtils displayUtils = DisplayUtils.INSTANCE;
        Context displayContext = this.getContext();
        // Available width is the screen width less 45 dp on each side; at density 3, a 1080 px
        // screen leaves 1080 - 270 = 810 px.
        width = width - displayUtils.dp2px(displayContext, 45.0F) * 2;
        ConstraintSet constraintSet = new ConstraintSet();
        ConstraintLayout layout_constraint = (ConstraintLayout) findViewCached(R.id.layout_constraint);
        // clone copies the current constraints, so applyTo changes only the fill width.
        constraintSet.clone(layout_constraint);
        // Multiplying before dividing keeps the integer result from truncating to 0; progress 40
        // over 810 px gives a 324 px fill.
        constraintSet.constrainWidth(R.id.fl_progress, this.mProgress * width / 100);
        Logger.info("RectangleTextProgressView", (String) "width===" + (this.mProgress / 100 * width) + "mProgress===" + this.mProgress / 100);
        ConstraintLayout layout_constraint2 = (ConstraintLayout) findViewCached(R.id.layout_constraint);
        constraintSet.applyTo(layout_constraint2);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {

    }

    public final void setProgress(int progress) {
        this.mProgress = progress;
        // Updates the views straight away, so the content views must already be findable by id.
        this.setView();
    }

/**
     * @see MVPBaseView#getContentViewId()
     */
    @Override
    public int getContentViewId() {
        return R.layout.progress_rectangle_text;
    }

    public RectangleTextProgressView(Context context) {
        super(context);
        this.onCreate2();
    }

    public RectangleTextProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.onCreate2();
    }

    public RectangleTextProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.onCreate2();
    }

    @Override
    public View findViewCached(int id) {
        // The cache is created on first lookup; a null entry counts as a miss, so absent ids are
        // searched again each time.
        if (this.viewCache71 == null) {
            this.viewCache71 = new HashMap();
        }

        View view = (View) this.viewCache71.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache71.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
