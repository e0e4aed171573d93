/*
 * Butter Knife binding for the charm list's header holder. The constructor looks up the three
 * podium views in the header layout and stores them in the holder's fields, and unbind clears them
 * again.
 */
package com.telbenia.app.room.rank;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.modules.room.R;

public class RoomCharmAdapter$RoomCharmRankHeaderViewHolder_ViewBinding implements Unbinder {
    private RoomCharmAdapter.RoomCharmRankHeaderViewHolder target;

    public RoomCharmAdapter$RoomCharmRankHeaderViewHolder_ViewBinding(RoomCharmAdapter.RoomCharmRankHeaderViewHolder roomCharmRankHeaderViewHolder, View view) {
        this.target = roomCharmRankHeaderViewHolder;
        // findRequiredViewAsType throws an exception naming the quoted field if the id is absent
        // or the view has another type.
        roomCharmRankHeaderViewHolder.rankOne = Utils.findRequiredViewAsType(view, R.id.rank_one, "field 'rankOne'", RoomCharmRankTopOneLayout.class);
        roomCharmRankHeaderViewHolder.rankTwo = Utils.findRequiredViewAsType(view, R.id.rank_two, "field 'rankTwo'", RoomCharmRankLayout.class);
        roomCharmRankHeaderViewHolder.rankThree = Utils.findRequiredViewAsType(view, R.id.rank_three, "field 'rankThree'", RoomCharmRankLayout.class);
    }

    @Override
    public void unbind() {
        RoomCharmAdapter.RoomCharmRankHeaderViewHolder roomCharmRankHeaderViewHolder = this.target;
        if (roomCharmRankHeaderViewHolder != null) {
            this.target = null;
            roomCharmRankHeaderViewHolder.rankOne = null;
            roomCharmRankHeaderViewHolder.rankTwo = null;
            roomCharmRankHeaderViewHolder.rankThree = null;
            return;
        }
        // Reached on a second unbind call, since the first one sets target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
