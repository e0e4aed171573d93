/*
 * Binds and releases RankMicDialogFragment's five annotated view fields. The constructor looks
 * each one up by id in the given root view and assigns it. unbind clears them, so the fragment no
 * longer holds those views.
 */
package com.telbenia.app.room.home.operation.rankmic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telbenia.app.modules.room.R;
import com.telbenia.app.widgets.button.GradientButton;

public class RankMicDialogFragment_ViewBinding implements Unbinder {
    private RankMicDialogFragment target;

    /**
     * Each lookup is required and type-checked; a view that is missing or of another class makes
     * construction fail.
     */
    public RankMicDialogFragment_ViewBinding(RankMicDialogFragment rankMicDialogFragment, View view) {
        this.target = rankMicDialogFragment;
        rankMicDialogFragment.mTvRankNum = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.room_tv_rank_num, "field 'mTvRankNum'", TextView.class);
        rankMicDialogFragment.mBtnRank = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.btn_start_rank_mic, "field 'mBtnRank'", GradientButton.class);
        rankMicDialogFragment.mRankList = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.lv_rank_mike, "field 'mRankList'", ListView.class);
        rankMicDialogFragment.mRankAdminPerssions = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.room_llt_rank_admin_permission, "field 'mRankAdminPerssions'", LinearLayout.class);
        rankMicDialogFragment.mClearRankList = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.room_tv_clear_rank, "field 'mClearRankList'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // target is cleared first, so a second unbind finds null and throws IllegalStateException
        // rather than clearing twice.
        RankMicDialogFragment rankMicDialogFragment = this.target;
        if (rankMicDialogFragment != null) {
            this.target = null;
            rankMicDialogFragment.mTvRankNum = null;
            rankMicDialogFragment.mBtnRank = null;
            rankMicDialogFragment.mRankList = null;
            rankMicDialogFragment.mRankAdminPerssions = null;
            rankMicDialogFragment.mClearRankList = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
