/*
 * Shows a user's own vote records in a RecyclerView, one row per VoteRecordOwnItemBean with date,
 * time, vote name, player name and player id. onCreateViewHolder inflates the row layout and wraps
 * it in a ViewHolder whose fields are bound through ButterKnife. onBindViewHolder casts the holder
 * back and fills it from the item at that position in the items list kept by
 * SimpleRecyclerAdapter.
 */
package com.telbenia.app.room.plugin.vote.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.plugin.vote.VoteRecordOwnItemBean;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.dalsarel.util.TimeUtils;
import com.dalvenix.core.log.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class VoteRecordOwnAdapter extends SimpleRecyclerAdapter {
    private final Context mContext;

    public final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        public TextView tvDate;
        @BindView(R.id.tv_player_id)
        public TextView tvPlayerId;
        @BindView(R.id.tv_player_name)
        public TextView tvPlayerName;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_vote_name)
        public TextView tvVoteName;

        /**
         * Each getter throws UninitializedPropertyAccessException when its field is null, which is
         * the case before binding or after the binding object unbinds the holder.
         */
        public final TextView getTvDate() {
            TextView textView = this.tvDate;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvDate");
            }
            return textView;
        }

        public final TextView getTvTime() {
            TextView textView = this.tvTime;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvTime");
            }
            return textView;
        }

        public final TextView getTvVoteName() {
            TextView textView = this.tvVoteName;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvVoteName");
            }
            return textView;
        }

        public final TextView getTvPlayerName() {
            TextView textView = this.tvPlayerName;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvPlayerName");
            }
            return textView;
        }

        public final TextView getTvPlayerId() {
            TextView textView = this.tvPlayerId;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvPlayerId");
            }
            return textView;
        }

        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            // Binding here fills the five @BindView fields, so the getters can be used as soon as
            // the holder exists.
            ButterKnife.bind(this, view);
        }
    }

    public void bindItem(ViewHolder viewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
        Logger.info("VoteRecordOwnAdapter", "VoteRecordOwnAdapter: " + position + "----" + this.items.size());
        // Skips -1, RecyclerView's NO_POSITION, and any index past the end of items. A null item
        // also returns early, so a recycled row keeps its previous text.
        if (position != -1 && position < this.items.size()) {
            VoteRecordOwnItemBean voteRecordOwnItemBean = (VoteRecordOwnItemBean) getItem(position);
            if (voteRecordOwnItemBean != null) {
                Intrinsics.checkExpressionValueIsNotNull(voteRecordOwnItemBean, "getItem(position) ?: return");
                // The item time is in seconds. The date line formats it directly, while the time
                // line first multiplies by 1000 for a millisecond formatter, so 90 becomes 90000.
                // The long 1000 makes the product a long rather than an int.
                viewHolder.getTvDate().setText(TimeUtils.formatSecondsWithPattern(voteRecordOwnItemBean.getTime(), "yyyy.MM.dd"));
                viewHolder.getTvTime().setText(TimeUtils.formatMillisWithPattern(((long) 1000) * voteRecordOwnItemBean.getTime(), "HH:mm"));
                viewHolder.getTvVoteName().setText(voteRecordOwnItemBean.getVoteName());
                viewHolder.getTvPlayerName().setText(voteRecordOwnItemBean.getNickName());
                // The player id is shown after the literal text ID and a space.
                viewHolder.getTvPlayerId().setText("ID " + voteRecordOwnItemBean.getPlayerId());
            }
        }
    }

    public ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        Logger.info("VoteRecordOwnAdapter", "VoteRecordOwnAdapter:aaaaa");
        // Inflates with no parent, using the context held by SimpleRecyclerAdapter rather than the
        // parent's.
        View inflate = View.inflate(this.context, R.layout.vote_record_own_item, null);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
        return new ViewHolder(inflate);
    }

    /**
     * Both RecyclerView callbacks delegate to the typed methods; the cast in onBindViewHolder
     * relies on every holder coming from createItemViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public VoteRecordOwnAdapter(Context mContext) {
        super(mContext);
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        this.mContext = mContext;
    }
}
