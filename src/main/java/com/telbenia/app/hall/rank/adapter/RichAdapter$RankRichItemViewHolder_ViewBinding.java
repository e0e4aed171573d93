/*
 * Binds the eleven views of one ranking list row to a RichAdapter.RankRichItemViewHolder and
 * releases them again. The constructor fills the holder's fields from the source view. unbind
 * nulls those fields and drops the holder, after which a second call throws.
 */
package com.telbenia.app.hall.rank.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.modules.hall.R;

public class RichAdapter$RankRichItemViewHolder_ViewBinding implements Unbinder
{
    private RichAdapter.RankRichItemViewHolder target;

    /**
     * A missing id, or a view of another type, makes the lookup throw IllegalStateException naming
     * the field. Three fields read ids with other names: rankGapval reads rank_gapval, tvFollow
     * reads follow_btn and iv_player_gender reads player_gender.
     */
    public RichAdapter$RankRichItemViewHolder_ViewBinding(RichAdapter.RankRichItemViewHolder target, View source) {
        this.target = target;

        target.rankIndex = Utils.findRequiredViewAsType(source, R.id.rankIndex, "field 'rankIndex'", TextView.class);
        target.rankImgHead = Utils.findRequiredViewAsType(source, R.id.rankImgHead, "field 'rankImgHead'", ImageView.class);
        target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
        target.rankName = Utils.findRequiredViewAsType(source, R.id.rankName, "field 'rankName'", TextView.class);
        target.rankMsg = Utils.findRequiredViewAsType(source, R.id.rankMsg, "field 'rankMsg'", TextView.class);
        target.rankGapval = Utils.findRequiredViewAsType(source, R.id.rank_gapval, "field 'rankGapval'", TextView.class);
        target.ivStatusBg = Utils.findRequiredViewAsType(source, R.id.ivStatusBg, "field 'ivStatusBg'", ImageView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.follow_btn, "field 'tvFollow'", TextView.class);
        target.head_frame = Utils.findRequiredViewAsType(source, R.id.head_frame, "field 'head_frame'", ImageView.class);
        target.iv_player_gender = Utils.findRequiredViewAsType(source, R.id.player_gender, "field 'iv_player_gender'", ImageView.class);
    }

    @Override
    public void unbind() {
        RichAdapter.RankRichItemViewHolder target = this.target;
        // A null target means unbind already ran. It is cleared before the fields, so only the
        // first call gets past this check.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rankIndex = null;
        target.rankImgHead = null;
        target.iv_type = null;
        target.rankName = null;
        target.rankMsg = null;
        target.rankGapval = null;
        target.ivStatusBg = null;
        target.ivStatus = null;
        target.tvFollow = null;
        target.head_frame = null;
        target.iv_player_gender = null;
    }
}
