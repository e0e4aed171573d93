/*
 * Acts as a transparent SmartRefreshLayout header that moves with the content and has no content
 * of its own. It tells a listener about every drag offset through onMoving. It also fires
 * onTriggerReached once when a released header that had gone past 50dp settles back to the top.
 * The triggered flag carries that state across successive onReleasing calls.
 */
package com.telbenia.app.user.ui.mewo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.dalvenix.core.util.DensityUtil;

public final class ZoneRefreshHeader extends RelativeLayout implements RefreshHeader {
    private OffsetChangeListener offsetListener;
    /**
     * Set when a releasing offset passes triggerHeight and cleared right after onTriggerReached
     * fires.
     */
    private boolean triggered;
    /**
     * 50dp in pixels, computed once from the constructor's context.
     */
    private int triggerHeight;

    public interface OffsetChangeListener {
        void onOffsetChanged(int offset);

        void onTriggerReached();
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    public final void setOffsetChangeListener(OffsetChangeListener offsetChangeListener) {
        this.offsetListener = offsetChangeListener;
    }

    @Override
    public void onInitialized(RefreshKernel refreshKernel, int height, int maxDragHeight) {
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move along with the dragged content.
        return SpinnerStyle.Translate;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    /** The layout reports pulling and releasing through one call: isDragging tells them apart. */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
        if (isDragging) {
            onPulling(percent, offset, headerHeight, maxDragHeight);
        } else {
            onReleasing(percent, offset, headerHeight, maxDragHeight);
        }
    }

    /**
     * Only forwards the offset; pulling never sets triggered, because that check happens while
     * releasing.
     */
    private void onPulling(float percent, int offset, int headerHeight, int maxDragHeight) {
        OffsetChangeListener offsetChangeListener = this.offsetListener;
        if (offsetChangeListener != null) {
            offsetChangeListener.onOffsetChanged(offset);
        }
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    public ZoneRefreshHeader(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Colour 0 is fully transparent.
        setBackgroundColor(0);
        // At a density of 3, this gives 150px.
        this.triggerHeight = DensityUtil.dpToPx(context, 50.0f);
    }

    private void onReleasing(float percent, int offset, int headerHeight, int maxDragHeight) {
        OffsetChangeListener offsetChangeListener = this.offsetListener;
        if (offsetChangeListener != null) {
            offsetChangeListener.onOffsetChanged(offset);
        }
        // Report once the header was pulled past the trigger height and has gone back to the top.
        if (offset > this.triggerHeight && !this.triggered) {
            this.triggered = true;
        }
        // As that release springs back, the callback at offset 0 or 1 fires the listener once and
        // clears the flag, so the next pull starts fresh.
        if (offset <= 1 && this.triggered) {
            OffsetChangeListener offsetChangeListener2 = this.offsetListener;
            if (offsetChangeListener2 != null) {
                offsetChangeListener2.onTriggerReached();
            }
            this.triggered = false;
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        return 0;
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }
}
