/*
 * Binds the preview activity's five views by id when constructed and sets those fields back to
 * null in unbind. A missing view or a wrong type fails through ButterKnife's required-view
 * helpers, whose messages name the field.
 */
package com.telbenia.app.room.setting.preview;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.modules.room.R;

public class RoomIntimatePreViewActivity_ViewBinding implements Unbinder {
    /**
     * The target is kept only so that unbind can clear its fields; null marks bindings that are
     * already released.
     */
    private RoomIntimatePreViewActivity target;

    public RoomIntimatePreViewActivity_ViewBinding(RoomIntimatePreViewActivity roomIntimatePreViewActivity, View view) {
        this.target = roomIntimatePreViewActivity;
        roomIntimatePreViewActivity.mViewPager = Utils.findRequiredViewAsType(view, R.id.room_vp_preview, "field 'mViewPager'", ViewPager.class);
        roomIntimatePreViewActivity.mLeftArrow = Utils.findRequiredView(view, R.id.room_flt_iintimate_preview_left, "field 'mLeftArrow'");
        roomIntimatePreViewActivity.mRightArrow = Utils.findRequiredView(view, R.id.room_flt_iintimate_preview_right, "field 'mRightArrow'");
        roomIntimatePreViewActivity.mUsed = Utils.findRequiredViewAsType(view, R.id.room_iv_iintimate_preview_use, "field 'mUsed'", TextView.class);
        roomIntimatePreViewActivity.mExit = Utils.findRequiredViewAsType(view, R.id.room_iv_iintimate_preview_exit, "field 'mExit'", TextView.class);
    }

    @Override
    public void unbind() {
        RoomIntimatePreViewActivity roomIntimatePreViewActivity = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (roomIntimatePreViewActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped first, so the binding object holds no reference to the
        // activity afterwards.
        this.target = null;
        roomIntimatePreViewActivity.mViewPager = null;
        roomIntimatePreViewActivity.mLeftArrow = null;
        roomIntimatePreViewActivity.mRightArrow = null;
        roomIntimatePreViewActivity.mUsed = null;
        roomIntimatePreViewActivity.mExit = null;
    }
}
