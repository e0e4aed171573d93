/*
 * Supplies a header view for SmartRefreshLayout that inflates prtrefresh_head and drives a single
 * rotating icon. onReleased shows refreshIcon and starts the rotation loaded once in initView, and
 * onFinish stops the rotation and hides the icon. The moving, start, state and color callbacks
 * change nothing, so the icon responds only to release and finish.
 */
package com.telbenia.app.widgets.refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telbenia.app.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * Header that shows and spins refreshIcon in onReleased and stops and hides it in
 * onFinish; one rotation instance is reused for every refresh.
 */
@SuppressLint("RestrictedApi")
public class RefreshHeaderView extends LinearLayout implements RefreshHeader {
    private ImageView refreshIcon;
    private RotateAnimation rotateAnimation;
    private boolean pullEnabled = false;

    public RefreshHeaderView(Context context) {
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.prtrefresh_head, this);
        refreshIcon = headerView.findViewById(R.id.refreshing_icon);
        // The cast requires headrotating to define a rotate animation; any other animation type
        // throws ClassCastException here.
        rotateAnimation = (RotateAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.headrotating);
    }

    public RefreshHeaderView setPullEnabled(boolean enable) {
        pullEnabled = enable;
        return this;
    }


    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int headerHeight, int extendHeight) {

    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // The rotation is stopped before the icon is hidden. INVISIBLE keeps the icon's space in
        // the layout, unlike GONE.
        refreshIcon.clearAnimation();
        refreshIcon.setVisibility(INVISIBLE);
        return 0;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int maxOffset) {

    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public View getView() {

        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // No state is handled: every newState falls to default and nothing changes.
        switch (newState) {
            default:
                break;
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }


    @Override
    public void onReleased(RefreshLayout refreshLayout, int headerHeight, int extendHeight) {
        // Clearing first drops any rotation left from an earlier release, so the one
        // rotateAnimation instance is started fresh on the now visible icon.
        refreshIcon.clearAnimation();
        refreshIcon.setVisibility(VISIBLE);
        refreshIcon.startAnimation(rotateAnimation);
    }
}
