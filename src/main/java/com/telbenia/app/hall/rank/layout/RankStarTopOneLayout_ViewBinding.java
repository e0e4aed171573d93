/*
 * Fills and clears the seven view fields of RankStarTopOneLayout: the constructor finds each one
 * by id under source, and unbind sets them back to null.
 */
package com.telbenia.app.hall.rank.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.modules.hall.R;

public class RankStarTopOneLayout_ViewBinding implements Unbinder {
    private RankStarTopOneLayout target;

    public RankStarTopOneLayout_ViewBinding(RankStarTopOneLayout target, View source) {
        this.target = target;

        // A missing id or a wrong view type makes findRequiredViewAsType throw with the quoted
        // field name.
        target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'mHeadImage'", ImageView.class);
        target.mChampionImage = Utils.findRequiredViewAsType(source, R.id.champion_image, "field 'mChampionImage'", ImageView.class);
        target.mStarImage = Utils.findRequiredViewAsType(source, R.id.star_image, "field 'mStarImage'", ImageView.class);
        target.mNameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'mNameText'", TextView.class);
        // mRankGiftLinearlayout is the one field looked up as a LinearLayout; the rest are
        // ImageView or TextView.
        target.mRankGiftLinearlayout = Utils.findRequiredViewAsType(source, R.id.rank_gift_linearlayout, "field 'mRankGiftLinearlayout'", LinearLayout.class);
        // Unlike in RankStarLayout, the online marker ids here are iv_online and iv_online_bg,
        // without a suffix.
        target.iv_online = Utils.findRequiredViewAsType(source, R.id.iv_online, "field 'iv_online'", ImageView.class);
        target.iv_online_bg = Utils.findRequiredViewAsType(source, R.id.iv_online_bg, "field 'iv_online_bg'", ImageView.class);
    }

    @Override
    public void unbind() {
        RankStarTopOneLayout target = this.target;
        // target is cleared first, so a repeated unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadImage = null;
        target.mChampionImage = null;
        target.mStarImage = null;
        target.mNameText = null;
        target.mRankGiftLinearlayout = null;
        target.iv_online = null;
        target.iv_online_bg = null;

    }
}
