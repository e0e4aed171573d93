/*
 * Binds player search results into RecyclerView rows built from the hall_search_player_item
 * layout. onCreateViewHolder inflates a row and wraps it in PlayerViewHolder, which looks its
 * child views up once. onBindItem then fills nickname, shown ID, avatar thumbnail, gender icon and
 * room status for each position. Each bind attaches fresh click listeners: the status icon enters
 * the player's room and the whole row opens the player's home page.
 */
package com.telbenia.app.hall.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.widgets.recyclerview.adapter.BaseRecyclerAdapter;
import com.telbenia.app.widgets.recyclerview.adapter.BaseViewHolder2;
import com.dalsarel.image2.ImageLoaderHolder;

import app.room.EffectGroup;

public final class PlayerSearchAdapter extends BaseRecyclerAdapter<EffectGroup.PlayerInfo3> {

    /**
     * Set from the parent's context each time a row holder is inflated, so it holds the context of
     * the most recently created row.
     */
    public Context context;

    @Override
    public void onBindItem(BaseViewHolder2 holder,
        EffectGroup.PlayerInfo3 itemData,
        int position) {
        // Reads the item from the adapter's own list by position rather than from the passed
        // itemData.
        final EffectGroup.PlayerInfo3 playerInfo = getItem(position);
        PlayerViewHolder viewHolder = (PlayerViewHolder) holder;
        viewHolder.getNameView().setText(playerInfo != null ? playerInfo.nickname : null);
        // id2 is shown when set, otherwise the plain id
        viewHolder.getIdView().setText(
            "ID "
                + (playerInfo.id2 == 0 ? playerInfo.id : playerInfo.id2));
        ImageLoaderHolder.getInstance().loadImageUrl(viewHolder.getAvatarView(), ImageUrls
            .buildThumbnailUrl(playerInfo.icon, 1), R.drawable.skin_ic_default_round_head);
        // Only a sex value of 1 gets the boy icon; 0 or any other value gets the girl icon.
        if (playerInfo.sex == 1) {
            viewHolder.getGenderView().setImageResource(R.drawable.skin_ic_dark_boy);
        } else {
            viewHolder.getGenderView().setImageResource(R.drawable.skin_ic_dark_girl);
        }
        // INVISIBLE rather than GONE keeps the icon's space in the row.
        if ((playerInfo != null ? playerInfo.roomId : 0) > 0L) {
            viewHolder.getStatusView().setVisibility(View.VISIBLE);
        } else {
            viewHolder.getStatusView().setVisibility(View.INVISIBLE);
        }
        // Listeners are replaced on every bind because holders are recycled; without this a reused
        // row would act on the player it showed before.
        viewHolder.getStatusView().setOnClickListener(new PlayerEnterRoomListener(playerInfo));
        viewHolder.itemView.setOnClickListener(new PlayerAvatarClickListener(playerInfo));
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflatePlayerHolder(parent, viewType);
    }

    /**
     * Caches the row's child views, found by the same view ids the room row holder uses.
     */
    public static final class PlayerViewHolder extends BaseViewHolder2 {
        private TextView nameView;
        private TextView idView;
        private ImageView avatarView;
        private ImageView genderView;
        private ImageView statusView;

        public final TextView getNameView() {
            return nameView;
        }

        public final TextView getIdView() {
            return idView;
        }

        public final ImageView getAvatarView() {
            return avatarView;
        }

        public final ImageView getGenderView() {
            return genderView;
        }

        public final ImageView getStatusView() {
            return statusView;
        }

        /**
         * A view missing from the layout leaves its field null, and a view of another type throws
         * ClassCastException here.
         */
        public PlayerViewHolder(Context context, View itemView) {
            super(context, itemView);
            View name = itemView.findViewById(R.id.hall_card_room_tv);
            this.nameView = (TextView) name;
            View id = itemView.findViewById(R.id.room_id);
            this.idView = (TextView) id;
            View avatar = itemView.findViewById(R.id.hall_card_room_iv);
            this.avatarView = (ImageView) avatar;
            View gender = itemView.findViewById(R.id.player_gender);
            this.genderView = (ImageView) gender;
            View status = itemView.findViewById(R.id.search_room_status);
            this.statusView = (ImageView) status;
        }
    }

    public BaseViewHolder2 inflatePlayerHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        this.context = context;
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's params are applied.
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.hall_search_player_item, parent, false);
        return new PlayerViewHolder(context, view);
    }
}
