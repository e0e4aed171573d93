/*
 * Fills RankStarThreeLayout's nine view fields from source by id and clears them on unbind,
 * matching RankStarLayout_ViewBinding field for field.
 */
package com.telbenia.app.hall.rank.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.modules.hall.R;

public class RankStarThreeLayout_ViewBinding implements Unbinder {
    private RankStarThreeLayout target;

    public RankStarThreeLayout_ViewBinding(RankStarThreeLayout target, View source) {
        this.target = target;
        // findRequiredViewAsType throws, naming the field, when an id is missing from source or
        // its view is not the expected type, so all nine ids must be present.
        target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'mHeadImage'", ImageView.class);
        target.mChampionImage = Utils.findRequiredViewAsType(source, R.id.champion_image, "field 'mChampionImage'", ImageView.class);
        target.mStarImage = Utils.findRequiredViewAsType(source, R.id.star_image, "field 'mStarImage'", ImageView.class);
        target.mNameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'mNameText'", TextView.class);

        target.text_desc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'text_desc'", TextView.class);
        target.iv_bottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'iv_bottom'", ImageView.class);
        // iv_online and iv_online_bg read the ids iv_online_1 and iv_online_bg_1, the same ids
        // RankStarLayout uses.
        target.iv_online = Utils.findRequiredViewAsType(source, R.id.iv_online_1, "field 'iv_online'", ImageView.class);
        target.iv_online_bg = Utils.findRequiredViewAsType(source, R.id.iv_online_bg_1, "field 'iv_online_bg'", ImageView.class);
        target.text_value = Utils.findRequiredViewAsType(source, R.id.text_value, "field 'text_value'", TextView.class);
    }

    @Override
    public void unbind() {
        RankStarThreeLayout target = this.target;
        // target is cleared before the fields, so a second unbind throws here instead of nulling
        // the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling every field drops the target's references to the views it was bound to.
        target.mHeadImage = null;
        target.mChampionImage = null;
        target.mStarImage = null;
        target.mNameText = null;

        target.text_desc = null;
        target.iv_bottom = null;
        target.iv_online = null;
        target.iv_online_bg = null;
        target.text_value = null;

    }
}
