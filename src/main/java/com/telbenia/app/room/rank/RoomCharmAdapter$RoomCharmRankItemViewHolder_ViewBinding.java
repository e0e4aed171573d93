/*
 * Butter Knife binding for a charm list row holder. The constructor fills the holder's six view
 * fields from the row layout, and unbind nulls them and the target so the holder stops referencing
 * the views. unbind may run only once.
 */
package com.telbenia.app.room.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.modules.room.R;

public class RoomCharmAdapter$RoomCharmRankItemViewHolder_ViewBinding implements Unbinder {
    private RoomCharmAdapter.RoomCharmRankItemViewHolder target;

    public RoomCharmAdapter$RoomCharmRankItemViewHolder_ViewBinding(RoomCharmAdapter.RoomCharmRankItemViewHolder roomCharmRankItemViewHolder, View view) {
        this.target = roomCharmRankItemViewHolder;
        // Each lookup throws if its id is missing or holds a view of another class, so the row
        // layout must contain all six ids.
        roomCharmRankItemViewHolder.rankIndex = Utils.findRequiredViewAsType(view, R.id.rankIndex, "field 'rankIndex'", TextView.class);
        roomCharmRankItemViewHolder.rankImgHead = Utils.findRequiredViewAsType(view, R.id.rankImgHead, "field 'rankImgHead'", ImageView.class);
        roomCharmRankItemViewHolder.rankSex = Utils.findRequiredViewAsType(view, R.id.rankSex, "field 'rankSex'", ImageView.class);
        // Field names and ids differ here: rankType is read from iv_type and rankValue from
        // tv_value. Renaming an id in the layout must be matched both in this class and in the
        // @BindView annotations.
        roomCharmRankItemViewHolder.rankType = Utils.findRequiredViewAsType(view, R.id.iv_type, "field 'rankType'", ImageView.class);
        roomCharmRankItemViewHolder.rankName = Utils.findRequiredViewAsType(view, R.id.rankName, "field 'rankName'", TextView.class);
        roomCharmRankItemViewHolder.rankValue = Utils.findRequiredViewAsType(view, R.id.tv_value, "field 'rankValue'", TextView.class);
    }

    @Override
    public void unbind() {
        RoomCharmAdapter.RoomCharmRankItemViewHolder roomCharmRankItemViewHolder = this.target;
        if (roomCharmRankItemViewHolder != null) {
            this.target = null;
            roomCharmRankItemViewHolder.rankIndex = null;
            roomCharmRankItemViewHolder.rankImgHead = null;
            roomCharmRankItemViewHolder.rankSex = null;
            roomCharmRankItemViewHolder.rankType = null;
            roomCharmRankItemViewHolder.rankName = null;
            roomCharmRankItemViewHolder.rankValue = null;
            return;
        }
        // A second unbind call lands here because the first one set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
