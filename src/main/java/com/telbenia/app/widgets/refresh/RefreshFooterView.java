/*
 * Supplies a footer view for SmartRefreshLayout. It inflates refresh_footer into itself, shows the
 * loading ProgressBar when onStartAnimator runs and hides it again in onFinish. setNoMoreData
 * changes the text row only after the noMoreData flag is set: it shows refresh_footer_content for
 * true and removes the row for false. The drag, release, state and color callbacks are left empty.
 */
package com.telbenia.app.widgets.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telbenia.app.R;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * Footer whose loading indicator is shown by onStartAnimator and hidden again in
 * onFinish; the text row changes only after setNoMoreDataFlag(true).
 */
public class RefreshFooterView extends LinearLayout implements RefreshFooter {
    /**
     * Protected so that subclasses can reach the text row that setNoMoreData updates.
     */
    protected TextView contentText;
    private View contentLayout;
    private ImageView footIcon;
    private ProgressBar loadingProgress;
    private boolean footerEnabled = true;
    /**
     * Gate for setNoMoreData, set through setNoMoreDataFlag. It is separate from the no-more-data
     * value that the refresh layout passes in.
     */
    private boolean noMoreData = false;

    public RefreshFooterView(Context context) {
        this(context, null);
    }

    public RefreshFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflating with this as the root attaches the layout and returns this footer itself. The
        // layout params below therefore size the footer to full width and content height.
        ViewGroup ret = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.refresh_footer, this);
        ret.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        contentLayout = ret.findViewById(R.id.refreshview_footer_content);
        footIcon = ret.findViewById(R.id.foot_refreshing_icon);
        loadingProgress = ret.findViewById(R.id.loading);
        contentText = ret.findViewById(R.id.tv_content);
    }


    /**
     * Returns this for chaining. Until it is set to true, setNoMoreData leaves the text untouched.
     */
    public RefreshFooterView setNoMoreDataFlag(boolean hasFlag) {
        noMoreData = hasFlag;
        return this;
    }


    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // While the flag is false, every call is ignored and the text keeps its current state.
        // After setNoMoreDataFlag(true), setNoMoreData(true) shows the string, and
        // setNoMoreData(false) hides the row with GONE, which frees its space.
        if (this.noMoreData) {
            if (noMoreData) {
                contentText.setText(getResources().getString(R.string.refresh_footer_content));
                contentText.setVisibility(View.VISIBLE);
            } else {
                contentText.setVisibility(View.GONE);
            }
        }
        // Returns false in every branch, whether or not the text changed.
        return false;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int footerHeight, int extendHeight) {

    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Undoes the VISIBLE set in onStartAnimator; the text row is not touched here.
        loadingProgress.setVisibility(GONE);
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
        // The footer view is this component itself, holding the children inflated in initView.
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }


    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int headerHeight, int extendHeight) {
        loadingProgress.setVisibility(VISIBLE);
    }

}
