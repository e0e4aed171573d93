/*
 * A RecyclerView adapter that draws a flat, mixed list of search results. SearchSection items
 * become header rows, SearchDivider items become divider rows, and every other item becomes a
 * friend row. getItemViewType maps each item to 0, 2 or 1, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder fills the holder from the item at the same
 * position. Header clicks send the section type to the more listener, and follow clicks send the
 * position and friend id. An enter-room button appears only for friends with a positive roomId.
 */
package com.telbenia.app.im.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.session.RoomBaseInfo;
import com.telbenia.app.im.R;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.room.enter.RoomNavigator;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.room.RoomMessages2.Friend;

import java.util.ArrayList;
import java.util.List;

public final class ImSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Companion has only constructors, so this instance carries no behaviour.
     */
    public static final Companion COMPANION = new Companion(null);
    /**
     * Starts empty, so getItemCount returns 0 before setItems runs. After setItems this field is
     * the caller's own list, so later changes to that list need another notify.
     */
    private List<Object> items = new ArrayList();
    private OnMoreClickListener moreListener;
    /**
     * Null is accepted and turns off follow callbacks. The button label still changes on click.
     */
    public final void setFollowListener(OnFollowClickListener followClickListener) {
        this.followListener = followClickListener;
    }
    /**
     * Taken from the parent in onCreateViewHolder, so avatar loading and enterRoom only have a
     * context after a holder has been created.
     */
    private Context context;
    private OnFollowClickListener followListener;
    public final void setMoreListener(OnMoreClickListener listener) {
        // Unlike setFollowListener, this setter rejects a null listener.
        Intrinsics.checkParameterIsNotNull(listener, "l");
        this.moreListener = listener;
    }
    public interface OnFollowClickListener {
        /**
         * position is the adapter position captured when the row was bound.
         */
        void onFollow(int position, long friendId);
    }
    public interface OnMoreClickListener {
        /**
         * type is the value of getType on the clicked SearchSection.
         */
        void onMore(int type);
    }
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
    /**
     * Header row holder. ButterKnife fills more and title in the constructor, and each getter
     * throws if its field is null, for example after unbind.
     */
    public static final class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_search_more_tv)
        public TextView more;
        @BindView(R.id.im_search_title)
        public TextView title;
        public TitleViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            ButterKnife.bind(this, view);
        }
        public final TextView getMoreView() {
            TextView textView = this.more;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("more");
            }
            return textView;
        }
        public final TextView getTitleView() {
            TextView textView = this.title;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("title");
            }
            return textView;
        }
    }
    /**
     * Friend row holder bound in its constructor. Each getter throws if its field has been
     * cleared.
     */
    public static final class FriendItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.people_add_iv)
        public TextView addIv;
        @BindView(R.id.people_desc_tv)
        public TextView descTv;
        @BindView(R.id.people_enter_room_iv)
        public TextView enterRoomIv;
        @BindView(R.id.people_head_iv)
        public ImageView headIv;
        @BindView(R.id.people_name_tv)
        public TextView nameTv;
        public FriendItemViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            ButterKnife.bind(this, view);
        }
        public final TextView getAddView() {
            TextView textView = this.addIv;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("addIv");
            }
            return textView;
        }
        public final TextView getDescView() {
            TextView textView = this.descTv;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("descTv");
            }
            return textView;
        }
        public final TextView getEnterRoomView() {
            TextView textView = this.enterRoomIv;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("enterRoomIv");
            }
            return textView;
        }
        public final ImageView getHeadView() {
            ImageView imageView = this.headIv;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("headIv");
            }
            return imageView;
        }
        public final TextView getNameView() {
            TextView textView = this.nameTv;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nameTv");
            }
            return textView;
        }
    }
    /**
     * Divider row that has no bound views; the constructor only checks that itemView is not null.
     */
    public static final class DividerViewHolder extends RecyclerView.ViewHolder {
        public DividerViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // The context is recorded on every holder creation; enterRoom and IconLoader use it later.
        this.context = parent.getContext();
        View itemView;
        RecyclerView.ViewHolder holder;
        // Cases match getItemViewType: 0 is a header and 1 is a friend row, and any other value,
        // such as 2 for dividers, is a divider. Inflating with attachToRoot false leaves attaching
        // the row to RecyclerView.
        switch (viewType) {
            case 0:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.im_title_item_layout, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(itemView, "LayoutInflater.from(pare\u2026em_layout, parent, false)");
                holder = new TitleViewHolder(itemView);
                break;
            case 1:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.im_people_item_layout, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(itemView, "LayoutInflater.from(pare\u2026em_layout, parent, false)");
                holder = new FriendItemViewHolder(itemView);
                break;
            default:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.im_divider_item_layout, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(itemView, "LayoutInflater.from(pare\u2026em_layout, parent, false)");
                holder = new DividerViewHolder(itemView);
                break;
        }
        return holder;
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder xVar, final int i) {
        Intrinsics.checkParameterIsNotNull(xVar, "holder");
        // The holder type picks the branch, and the item's class is checked again. An item of
        // another class leaves the row exactly as it was.
        if (xVar instanceof TitleViewHolder) {
            final Object obj = this.items.get(i);
            if (obj instanceof SearchSection) {
                ((TitleViewHolder) xVar).getTitleView().setText(((SearchSection) obj).getTitle());
                // The "more" label shows only when the section has more results, yet the whole
                // header row is clickable either way.
                if (((SearchSection) obj).isHasMore()) {
                    ((TitleViewHolder) xVar).getMoreView().setVisibility(View.VISIBLE);
                } else {
                    ((TitleViewHolder) xVar).getMoreView().setVisibility(View.GONE);
                }
                // The listener is read at click time, so a listener set after binding still
                // receives the click.
                xVar.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        OnMoreClickListener listener = moreListener;
                        if (listener != null) {
                            listener.onMore(((SearchSection) obj).getType());
                        }
                    }
                });
            }
            return;
        }
        if (xVar instanceof FriendItemViewHolder) {
            final Object obj = this.items.get(i);
            if (obj instanceof Friend) {
                // Loads the avatar from the friend's icon. A tap on the head then posts an
                // enter-room event through UserClickListener.
                IconLoader.loadAvatar(this.context, ((Friend) obj).icon, ((FriendItemViewHolder) xVar).getHeadView(), true);
                ((FriendItemViewHolder) xVar).getHeadView().setOnClickListener(new UserClickListener(obj));
                ((FriendItemViewHolder) xVar).getAddView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Reports the bound position and friend id when a listener is set, then
                        // puts a fixed label on the button whether or not a listener exists.
                        OnFollowClickListener listener = followListener;
                        if (listener != null) {
                            listener.onFollow(i, ((Friend) obj).id);
                        }
                        ((FriendItemViewHolder) xVar).getAddView().setText("\u5df2\u5173\u6ce8");
                    }
                });
                ((FriendItemViewHolder) xVar).getNameView().setText(((Friend) obj).name);
                ((FriendItemViewHolder) xVar).getDescView().setText(((Friend) obj).signature);
                // Example: roomId 0 hides the enter-room button, while roomId 42 shows it and a
                // click calls enterRoom(42).
                if (((Friend) obj).roomId > 0) {
                    ((FriendItemViewHolder) xVar).getEnterRoomView().setVisibility(View.VISIBLE);
                    ((FriendItemViewHolder) xVar).getEnterRoomView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            enterRoom(((Friend) obj).roomId);
                        }
                    });
                    // Returning here keeps the button visible, so the hide below runs only when
                    // roomId is 0 or less.
                    return;
                }
                ((FriendItemViewHolder) xVar).getEnterRoomView().setVisibility(View.GONE);
            }
        }
    }
    @Override
    public int getItemCount() {
        return this.items.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Example: the items [section, friend, divider] give view types 0, 1, 2.
        if (this.items.get(position) instanceof SearchSection) {
            return 0;
        }
        return this.items.get(position) instanceof SearchDivider ? 2 : 1;
    }
    public final void setItems(List<Object> list) {
        Intrinsics.checkParameterIsNotNull(list, "datas");
        // Redraws every row with notifyDataSetChanged, with no per-item diff.
        this.items = list;
        notifyDataSetChanged();
    }
    /**
     * Enters room roomId unless the current room session already has that id. In that case only a
     * hint toast is shown.
     */
    private final void enterRoom(long roomId) {
        // The target room is compared with the roomId of the current session from the room
        // service.
        Object service = ServiceHelper.getService(RoomServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IRoomService::class.java)");
        RoomBaseInfo roomBaseInfo = ((RoomServiceApi) service).getRoomSession().getRoomBaseInfo();
        Intrinsics.checkExpressionValueIsNotNull(roomBaseInfo, "SC.get(IRoomService::cla\u2026.roomSession.roomBaseInfo");
        // Already in the requested room: only show a hint
        if (roomBaseInfo.getRoomId() == roomId) {
            Context context = this.context;
            if (context == null) {
                // Throws if no holder has been created yet, because context is set only in
                // onCreateViewHolder.
                Intrinsics.throwNpe();
            }
            ToastUtil.showToast(context.getString(R.string.at_same_room));
            return;
        }
        // Navigation to the other room is handed to the RoomNavigator service.
        ServiceHelper.getService(RoomNavigator.class).enterRoom(roomId);
    }
}
