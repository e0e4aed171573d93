/*
 * Adapts a list of FriendItem into rows, each a new FriendItemView wrapped in a FriendViewHolder.
 * onBindViewHolder and onCreateViewHolder forward to typed helpers. Binding the last position
 * fires the reach-bottom callback so the owner can load the next page. The list is the caller's
 * object, so changes made to it appear after notifyDataSetChanged.
 */
package com.telbenia.app.share;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.im.bean.FriendItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FriendListAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list, stored as given; this adapter only reads it.
     */
    private final ArrayList<FriendItem> friends;
    /**
     * 滑动到底部的监听器
     */
    private final Function0<Unit> reachBottomListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only source of holders.
        bindHolder((FriendViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return this.friends.size();
    }

    public FriendViewHolder createHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
        FriendItemView itemView = new FriendItemView(context);
        return new FriendViewHolder(itemView);
    }

    public void bindHolder(FriendViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Fires on every bind of the last row, rebinds included; an empty list never fires because
        // size minus one is -1.
        if (position == this.friends.size() - 1) {
            Function0<Unit> listener = this.reachBottomListener;
            // The listener is optional and may be null.
            if (listener != null)
                listener.invoke();
        }

        FriendItemView itemView = holder.getItemView();
        Object item = this.friends.get(position);
        Intrinsics.checkExpressionValueIsNotNull(item, "friendList[position]");
        itemView.bindFriend((FriendItem) item);
    }

    public FriendListAdapter(ArrayList<FriendItem> friendList, Function0<Unit> listener) {
        super();
        Intrinsics.checkParameterIsNotNull(friendList, "friendList");
        this.friends = friendList;
        this.reachBottomListener = listener;
    }
}
