/*
 * Shows a list of RoomRecord rows, each with a room name, owner name, avatar, sex icon and
 * cancel-follow control, and reports taps to an OnRoomClickListener by adapter position. The
 * adapter holds the rooms list but exposes it through getRooms, so callers may clear it directly,
 * while addRooms appends and redraws. A position counts as a footer when it falls within
 * getFooterCount of the end; such positions get view type 2 and a FooterViewHolder, and
 * onBindViewHolder skips them. Row holders have their views bound by ButterKnife in their
 * constructor.
 */
package com.telbenia.app.user.ui.collect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.user.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.room.RoomMessages3;

import java.util.ArrayList;
import java.util.List;

public final class CollectRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Optional footer; when it is null, no position is a footer and onCreateViewHolder falls back
     * to an empty View for type 2.
     */
    private View footerView;
    /**
     * Backing list whose size is getItemCount, so a footer position overlaps the last room rather
     * than adding an extra row.
     */
    private List<RoomMessages3.RoomRecord> rooms;
    /**
     * Captured from the parent in onCreateViewHolder and used later by onBindViewHolder to load
     * avatars.
     */
    private Context context;
    private OnRoomClickListener listener;

    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    /**
     * Static accessor for the anonymous click listeners.
     */
    public static final OnRoomClickListener getListener(CollectRoomAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 is what getItemViewType returns for footer positions.
        if(viewType == 2) {
            View footer = this.footerView;
            if(footer == null) {
                footer = (View)(new View(parent.getContext()));
            }

            return(RecyclerView.ViewHolder)(new CollectRoomAdapter.FooterViewHolder(footer));
        } else {
            // Stored each time a row holder is created, so onBindViewHolder needs at least one row
            // holder to have been created before it loads an image.
            this.context = parent.getContext();
            // Inflated with attachToRoot false because RecyclerView adds the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item_layout_collect_room, parent , false);
            return(RecyclerView.ViewHolder)(new CollectRoomAdapter.CollectRoomViewHolder(view));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer positions have no room to show and keep the view they were created with.
        if(!this.isFooterPosition(position)) {
            CollectRoomAdapter.CollectRoomViewHolder rvh = (CollectRoomAdapter.CollectRoomViewHolder)holder;
            RoomMessages3.RoomRecord room = this.rooms.get(position);
            if(holder instanceof CollectRoomAdapter.CollectRoomViewHolder) {
                rvh.getMTvRoomName().setText(room.roomName);
                rvh.getMTvRoomOwnerName().setText(room.playerName);
                IconLoader.loadAvatarWithDefault(this.context, room.icon, rvh.getIvRoomHead(), true);
                rvh.getIvSex().setImageResource(room.sex == 2?R.drawable.skin_ic_girl:R.drawable.skin_ic_boy);
                // Each listener is replaced on every bind and reports the position given to that
                // bind call; the listener field is read at click time, so a listener set after
                // binding still receives the clicks.
                rvh.getMTvCancelFollow().setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        CollectRoomAdapter.OnRoomClickListener temp = CollectRoomAdapter.getListener(CollectRoomAdapter.this);
                        if(temp != null) {
                            temp.onCancelFollowClick(position);
                        }

                    }
                }));
                rvh.itemView.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        CollectRoomAdapter.OnRoomClickListener temp = CollectRoomAdapter.getListener(CollectRoomAdapter.this);
                        if(temp != null) {
                            temp.onItemClick(position);
                        }

                    }
                }));
                rvh.getIvRoomHead().setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        CollectRoomAdapter.OnRoomClickListener temp = CollectRoomAdapter.getListener(CollectRoomAdapter.this);
                        if(temp != null) {
                            temp.onAvatarClick(position);
                        }

                    }
                }));
            }

        }
    }

    /**
     * Appends to the existing list without removing duplicates and redraws every row; callers
     * wanting a replacement clear getRooms first.
     */
    public final void addRooms(List<RoomMessages3.RoomRecord> data) {
        this.rooms.addAll(data);
        this.notifyDataSetChanged();
    }

    /**
     * Returns the live list itself; changing it without a notify leaves the shown rows out of date
     * until the next redraw.
     */
    public final List<RoomMessages3.RoomRecord> getRooms() {
        return this.rooms;
    }

    @Override
    public int getItemCount() {
        return this.rooms.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.isFooterPosition(position)?2:1;
    }

    private final boolean isFooterPosition(int position) {
        // Example: with 5 rooms and a footer view, position 4 gives 5 - 4 = 1 <= 1 and is a
        // footer; with no footer view the count is 0, so no valid position is a footer.
        return this.getItemCount() - position <= this.getFooterCount();
    }

    private final int getFooterCount() {
        return this.footerView == null?0:1;
    }

    /**
     * Passing null stops click reports, since each click handler checks for null.
     */
    public final void setOnRoomClickListener(CollectRoomAdapter.OnRoomClickListener listener) {
        this.listener = listener;
    }

    public CollectRoomAdapter() {
        this.rooms = new ArrayList<>();
    }

    /**
     * Each callback receives the adapter position captured when the row was bound.
     */
    public interface OnRoomClickListener {
        void onItemClick(int position);

        void onAvatarClick(int position);

        void onCancelFollowClick(int position);
    }

    public static final class CollectRoomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.room_head_iv)
        public ImageView ivRoomHead;

        @BindView(R.id.iv_sex)
        public ImageView ivSex;

        @BindView(R.id.room_name_tv)
        public TextView mTvRoomName;

        @BindView(R.id.tv_room_owner_name)
        public TextView mTvRoomOwnerName;

        @BindView(R.id.cancel_follow)
        public TextView mTvCancelFollow;

        public final ImageView getIvRoomHead() {
            return this.ivRoomHead;
        }

        public final ImageView getIvSex() {
            return this.ivSex;
        }

        public final TextView getMTvRoomName() {
            return this.mTvRoomName;
        }

        public final TextView getMTvRoomOwnerName() {
            return this.mTvRoomOwnerName;
        }

        public final TextView getMTvCancelFollow() {
            return this.mTvCancelFollow;
        }

        public CollectRoomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Wraps whichever footer view onCreateViewHolder chose; it has no fields and is never bound.
     */
    public static final class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Has only constructors; the public one takes an unused marker and delegates to the private
     * one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
