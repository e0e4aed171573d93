/*
 * Binds room search results into RecyclerView rows built from the hall_search_room_item layout.
 * onCreateViewHolder inflates a row into RoomViewHolder, which finds its child views once.
 * onBindItem fills name, shown ID, password status icon and cover thumbnail per position. Each
 * bound row gets a RoomEnterListener, so clicking it enters rooms that need no password.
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

public final class RoomSearchAdapter extends BaseRecyclerAdapter<EffectGroup.RoomInfo> {

    /**
     * Caches the row's child views; the name, ID, image and status views use the same ids as the
     * player row holder.
     */
    public static final class RoomViewHolder extends BaseViewHolder2 {
        private TextView nameView;
        private TextView idView;
        private ImageView coverView;
        private ImageView tagView;
        private ImageView statusView;

        public final TextView getNameView() {
            return nameView;
        }

        public final TextView getIdView() {
            return idView;
        }

        public final ImageView getCoverView() {
            return coverView;
        }

        public final ImageView getStatusView() {
            return statusView;
        }

        /**
         * A view absent from the layout leaves its field null; one of another type throws
         * ClassCastException on the cast.
         */
        public RoomViewHolder(Context context, View itemView) {
            super(context, itemView);
            View name = itemView.findViewById(R.id.hall_card_room_tv);
            this.nameView = (TextView) name;
            View id = itemView.findViewById(R.id.room_id);
            this.idView = (TextView) id;
            View cover = itemView.findViewById(R.id.hall_card_room_iv);
            this.coverView = (ImageView) cover;
            View tag = itemView.findViewById(R.id.room_tag);
            this.tagView = (ImageView) tag;
            View status = itemView.findViewById(R.id.search_room_status);
            this.statusView = (ImageView) status;
        }
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateRoomHolder(parent, viewType);
    }

    @Override
    public void onBindItem(BaseViewHolder2 holder, EffectGroup.RoomInfo itemData, int position) {
        // Reads the item from the adapter's list by position rather than from the passed itemData.
        final EffectGroup.RoomInfo roomInfo = getItem(position);
        // id2 is shown when set, otherwise the plain id
        long shownId = roomInfo != null && roomInfo.id2 == 0 ? roomInfo.id : roomInfo.id2;
        RoomViewHolder viewHolder = (RoomViewHolder) holder;
        viewHolder.getNameView().setText(roomInfo != null ? roomInfo.name : null);
        viewHolder.getIdView().setText("ID " + shownId);
        // The status icon marks rooms that need a password; INVISIBLE keeps its space in the row
        // instead of collapsing it.
        if (roomInfo.hasPasswd) {
            viewHolder.getStatusView().setVisibility(View.VISIBLE);
        } else {
            viewHolder.getStatusView().setVisibility(View.INVISIBLE);
        }
        String icon = roomInfo.icon;
        // The cover uses a rectangular placeholder drawable, where the player avatar uses a round
        // one.
        ImageLoaderHolder.getInstance().loadImageUrl(viewHolder.getCoverView(), ImageUrls.buildThumbnailUrl(icon, 1), R.drawable.skin_ic_default_rectangle_dark_placeholder);
        // Replaced on every bind because holders are recycled, so a reused row enters the room it
        // now shows.
        viewHolder.itemView.setOnClickListener(new RoomEnterListener(roomInfo));
    }

    public BaseViewHolder2 inflateRoomHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Unlike the player adapter, this keeps no reference to the parent's context; attachToRoot
        // is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hall_search_room_item, parent, false);
        return new RoomViewHolder(context, view);
    }
}
