/*
 * Binds RoomIntimateView's fields to views found by id under the source view, and routes the two
 * arrow clicks through debouncing listeners to upArrowClick and downArrowClick. Every lookup is
 * required, so a missing or wrongly typed view throws with the quoted field description. unbind
 * nulls every bound field, detaches both arrow listeners and works only once; a second call throws
 * IllegalStateException.
 */
package com.telbenia.app.room.home.chair.intimatechair;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.home.chair.intimatechair.bgadapter.RoomIntimateItemView;

public class RoomIntimateView_ViewBinding implements Unbinder {
    /**
     * The two arrow views are kept here so unbind can remove their click listeners after the
     * target's fields are cleared.
     */
    private View downArrowView;
    private RoomIntimateView target;
    private View upArrowView;

    public RoomIntimateView_ViewBinding(final RoomIntimateView target, View source) {
        this.target = target;
        target.mOwnerHeader = Utils.findRequiredViewAsType(source, R.id.room_cv_owner_header, "field 'mOwnerHeader'", RoomIntimateItemView.class);
        target.mIntimateHeader = Utils.findRequiredViewAsType(source, R.id.room_cv_intimate_header, "field 'mIntimateHeader'", RoomIntimateItemView.class);
        target.mTvNameLeft = Utils.findRequiredViewAsType(source, R.id.tv_gv_head_name, "field 'mTvNameLeft'", TextView.class);
        target.mTvNameRight = Utils.findRequiredViewAsType(source, R.id.room_tv_name_right, "field 'mTvNameRight'", TextView.class);
        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.room_intimate_bg, "field 'mIvBg'", ImageView.class);
        target.mTvTextBg = Utils.findRequiredViewAsType(source, R.id.tv_intimate_text_bg, "field 'mTvTextBg'", TextView.class);
        // The description names both the field and the click method, so a lookup failure reports
        // both uses of this view.
        View view = Utils.findRequiredView(source, R.id.up_arrow, "field 'mUpArrow' and method 'upArrowClick'");
        target.mUpArrow = view;
        this.upArrowView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, which stops a double tap from toggling twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.upArrowClick(v);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.room_rv_right_bg_list, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.down_arrow, "field 'mDownArrow' and method 'downArrowClick'");
        target.mDownArrow = view;
        this.downArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.downArrowClick(v);
            }
        });
        target.mLeaveStatus = Utils.findRequiredView(source, R.id.room_owner_leave_status, "field 'mLeaveStatus'");
        target.mLltBgPreview = Utils.findRequiredView(source, R.id.room_llt_bg_preview, "field 'mLltBgPreview'");
    }

    @Override
    public void unbind() {
        RoomIntimateView target = this.target;
        // A null target means unbind has already run, so the second call fails instead of clearing
        // the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mOwnerHeader = null;
        target.mIntimateHeader = null;
        target.mTvNameLeft = null;
        target.mTvNameRight = null;
        target.mIvBg = null;
        target.mTvTextBg = null;
        target.mUpArrow = null;
        target.mRecyclerView = null;
        target.mDownArrow = null;
        target.mLeaveStatus = null;
        target.mLltBgPreview = null;
        this.upArrowView.setOnClickListener(null);
        this.upArrowView = null;
        this.downArrowView.setOnClickListener(null);
        this.downArrowView = null;
    }
}
