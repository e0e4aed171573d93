/*
 * Binds the five TextView fields of a VoteRecordOwnAdapter.ViewHolder to the views with matching
 * ids inside an item view, and releases them again on unbind.
 */
package com.telbenia.app.room.plugin.vote.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.modules.room.R;

public final class VoteRecordOwnAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VoteRecordOwnAdapter.ViewHolder target;

    @Override
    public void unbind() {
        VoteRecordOwnAdapter.ViewHolder viewHolder = this.target;
        // Unbinding twice throws, because target is set to null on the first call.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.tvDate = null;
        viewHolder.tvTime = null;
        viewHolder.tvVoteName = null;
        viewHolder.tvPlayerName = null;
        viewHolder.tvPlayerId = null;
    }

    /**
     * Each lookup is required: if the layout lacks one of the ids, or the view found is not a
     * TextView, construction throws instead of leaving that field null.
     */
    public VoteRecordOwnAdapter$ViewHolder_ViewBinding(VoteRecordOwnAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.tvDate = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        viewHolder.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        viewHolder.tvVoteName = Utils.findRequiredViewAsType(view, R.id.tv_vote_name, "field 'tvVoteName'", TextView.class);
        viewHolder.tvPlayerName = Utils.findRequiredViewAsType(view, R.id.tv_player_name, "field 'tvPlayerName'", TextView.class);
        viewHolder.tvPlayerId = Utils.findRequiredViewAsType(view, R.id.tv_player_id, "field 'tvPlayerId'", TextView.class);
    }
}
