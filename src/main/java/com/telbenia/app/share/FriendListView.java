/*
 * Hosts the friend list dialog content: a RecyclerView for rows and an empty-state layout,
 * inflated from view_friend_dialog. showFriends shows or hides the empty view by whether the
 * incoming list is empty. On its first call it creates the adapter and layout manager, and on
 * every call it notifies a full data change. The reach-bottom callback must be set before the
 * first showFriends, because the adapter captures it only when it is created.
 */
package com.telbenia.app.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.im.bean.FriendItem;
import com.telbenia.app.R;
import com.dalvenix.core.ui.baseview.LifecycleFrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class FriendListView extends LifecycleFrameLayout {
    private HashMap viewCache;
    private final ArrayList<FriendItem> friends = new ArrayList();
    /**
     * 滑动到底部的监听器
     */
    private Function0<Unit> reachBottomListener;

    public final Function0<Unit> getOnReachBottom() {
        return reachBottomListener;
    }

    public final void setOnReachBottom(Function0<Unit> listener) {
        reachBottomListener = listener;
    }

    public final void showFriends(ArrayList<FriendItem> l) {
        Intrinsics.checkParameterIsNotNull(l, "friendList");
        // Skipped entirely when the layout lacks the empty view.
        if ((LinearLayout) this.findViewCached(R.id.empty_view) != null) {
            if (this.getContext() == null) {
                return;
            }
            this.friends.clear();
            Collection collection = (Collection) l;
            // An empty list shows the empty-state layout over the list; a non-empty one hides it.
            if (!collection.isEmpty()) {
                this.friends.addAll(collection);
                LinearLayout emptyView = (LinearLayout) this.findViewCached(R.id.empty_view);
                Intrinsics.checkExpressionValueIsNotNull(emptyView, "empty_view");
                emptyView.setVisibility(View.GONE);
            } else {
                LinearLayout emptyView = (LinearLayout) this.findViewCached(R.id.empty_view);
                Intrinsics.checkExpressionValueIsNotNull(emptyView, "empty_view");
                emptyView.setVisibility(View.VISIBLE);
            }

            RecyclerView listView = (RecyclerView) this.findViewCached(R.id.rcvFriends);
            Intrinsics.checkExpressionValueIsNotNull(listView, "rcvFriends");
            // Only the first call builds the adapter, and it builds it around the list passed in
            // that call; later calls just notify, so they show new content only if the caller
            // keeps passing that same list object.
            if (listView.getAdapter() == null) {
                FriendListAdapter adapter = new FriendListAdapter(l, getOnReachBottom());
                RecyclerView recyclerView = (RecyclerView) this.findViewCached(R.id.rcvFriends);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rcvFriends");
                // Vertical linear layout for the rows.
                recyclerView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(this.getContext())));
                recyclerView = (RecyclerView) this.findViewCached(R.id.rcvFriends);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rcvFriends");
                recyclerView.setAdapter((RecyclerView.Adapter) adapter);
            }

            RecyclerView recyclerView = (RecyclerView) this.findViewCached(R.id.rcvFriends);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rcvFriends");
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // Notifies a full data change on every call, including the first right after
            // setAdapter.
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public FriendListView(Context context) {
        this(context, (AttributeSet) null);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public FriendListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public FriendListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Inflates the dialog layout attached to this view so the cached lookups find the list and
        // empty view.
        LayoutInflater.from(context).inflate(R.layout.view_friend_dialog, this, true);
    }
}
