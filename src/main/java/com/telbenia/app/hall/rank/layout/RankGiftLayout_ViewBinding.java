/*
 * Fills and clears the eight view fields of RankGiftLayout: the constructor looks each one up by
 * id under source and stores it on the target, and unbind sets them all back to null.
 */
package com.telbenia.app.hall.rank.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.modules.hall.R;

public class RankGiftLayout_ViewBinding implements Unbinder {
    private RankGiftLayout target;

    public RankGiftLayout_ViewBinding(RankGiftLayout target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field if the id is absent
        // or the view has another type, so the layout must hold all eight ids.
        target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'mHeadImage'", ImageView.class);
        target.mChampionImage = Utils.findRequiredViewAsType(source, R.id.champion_image, "field 'mChampionImage'", ImageView.class);
        target.mRankNo = Utils.findRequiredViewAsType(source, R.id.rank_no, "field 'mRankNo'", ImageView.class);
        target.mStarImage = Utils.findRequiredViewAsType(source, R.id.star_image, "field 'mStarImage'", ImageView.class);
        target.mNameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'mNameText'", TextView.class);
        target.mDecText = Utils.findRequiredViewAsType(source, R.id.dec_text, "field 'mDecText'", TextView.class);
        target.mRankGiftImageView = Utils.findRequiredViewAsType(source, R.id.rank_gift_imageview, "field 'mRankGiftImageView'", ImageView.class);
        target.mRankGiftNum = Utils.findRequiredViewAsType(source, R.id.rank_gift_num, "field 'mRankGiftNum'", TextView.class);
    }

    @Override
    public void unbind() {
        RankGiftLayout target = this.target;
        // A second unbind throws, because target is set to null before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadImage = null;
        target.mChampionImage = null;
        target.mRankNo = null;
        target.mStarImage = null;
        target.mNameText = null;
        target.mDecText = null;
        target.mRankGiftImageView = null;
        target.mRankGiftNum = null;
    }
}
