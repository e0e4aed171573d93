/*
 * Binds RoomInfo2 items to rows of the room list. createItemViewHolder inflates room_list_item and
 * looks up its views once per holder, and onBindItem fills in name, id and cover and wires two
 * click targets. A click on the whole row goes to the OnItemClickListener that the activity sets,
 * while a click on the label icon enters the room directly when its id is positive. The items
 * themselves are held and added through the base adapter.
 */
package com.telbenia.app.room.activitys.roomlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.widgets.recyclerview.adapter.BaseRecyclerAdapter;
import com.telbenia.app.widgets.recyclerview.adapter.BaseViewHolder2;
import com.google.android.material.imageview.ShapeableImageView;
import com.dalsarel.image2.ImageLoaderHolder;

import app.room.RoomMessages3;

import kotlin.jvm.internal.Intrinsics;

public final class RoomListAdapter extends BaseRecyclerAdapter {
    /**
     * May be null, in which case row clicks are ignored.
     */
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(RoomMessages3.RoomInfo2 roomInfoExt);
    }

    @Override
    public void onBindItem(BaseViewHolder2 holder, Object item, int position) {
        // Casts the base class's untyped item to RoomInfo2; an item of another type would fail
        // with ClassCastException.
        onBindItem(holder, (RoomMessages3.RoomInfo2) item, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public void onBindItem(BaseViewHolder2 holder, RoomMessages3.RoomInfo2 itemData, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(itemData, "itemData");
        // Text and cover come from getItem(position), while both click handlers capture the
        // itemData argument.
        RoomMessages3.RoomInfo2 roomInfoExt = (RoomMessages3.RoomInfo2) getItem(position);
        ItemViewHolder holder2 = (ItemViewHolder) holder;
        holder2.getNameView().setText(roomInfoExt.name);
        int onlineNum = roomInfoExt.onlineNum;
        // Room id 1234 is shown as "ID 1234".
        holder2.getIdView().setText("ID " + roomInfoExt.roomId);
        // The cover thumbnail is built from the room image with argument 1, and the default round
        // head shows as placeholder.
        ImageLoaderHolder.getInstance().loadUrlWithPlaceholder((View) holder2.getCoverView(), ImageUrls.buildThumbnailUrl(roomInfoExt.roomImage, 1), R.drawable.skin_ic_default_round_head);
        holder2.getLabelView().setOnClickListener((View.OnClickListener) new RoomListAdapter$onBindItem$1(itemData));
        // A new listener is made on each bind. It reads the listener field at click time, so a
        // listener set later still applies.
        holder2.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OnItemClickListener listener = RoomListAdapter.this.getItemClickListener();
                if (listener != null) {
                    listener.onItemClick(itemData);
                }
            }
        });
    }

    public BaseViewHolder2 createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Context context = parent.getContext();
        // Inflated with attachToRoot false, since RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_list_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new ItemViewHolder(context, view);
    }

    /**
     * Holds the row's views, found once in the constructor.
     */
    public static final class ItemViewHolder extends BaseViewHolder2 {
        private ShapeableImageView coverView;
        private TextView idView;
        private ImageView labelView;
        private TextView nameView;
        private ImageView followView;

        public ItemViewHolder(Context context, View itemView) {
            super(context, itemView);
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            View findViewById = itemView.findViewById(R.id.tvRoomName);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.tvRoomName)");
            this.nameView = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.tvId);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "itemView.findViewById(R.id.tvId)");
            this.idView = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.ivRoomCover);
            Intrinsics.checkExpressionValueIsNotNull(findViewById3, "itemView.findViewById(R.id.ivRoomCover)");
            this.coverView = (ShapeableImageView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.ivRoomFollow);
            Intrinsics.checkExpressionValueIsNotNull(findViewById4, "itemView.findViewById(R.id.ivRoomFollow)");
            this.followView = (ImageView) findViewById4;
            View findViewById5 = itemView.findViewById(R.id.ivLable);
            Intrinsics.checkExpressionValueIsNotNull(findViewById5, "itemView.findViewById(R.id.ivLable)");
            this.labelView = (ImageView) findViewById5;
        }

        public final ImageView getLabelView() {
            return this.labelView;
        }

        public final TextView getNameView() {
            return this.nameView;
        }

        public final ShapeableImageView getCoverView() {
            return this.coverView;
        }

        public final TextView getIdView() {
            return this.idView;
        }
    }

    public final OnItemClickListener getItemClickListener() {
        return this.itemClickListener;
    }

    public final void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }
}
