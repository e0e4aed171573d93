/*
 * Shows a horizontal strip of friends who are in rooms, as an MVP view group. setView needs the
 * recycler and viewLayout that initDelegate looks up. It gives the recycler a
 * WrapContentLinearLayoutManager and a FollowFriendAdapter, then asks the OnlineFriendPresenter
 * from createPresenter for data. Each showFriends call copies the list into friendItems and hands
 * it to the adapter. It then hides viewLayout when the adapter is empty and posts another query.
 */
package com.telbenia.app.im.ui.friend;

import androidx.recyclerview.widget.LinearLayoutManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.room.RoomMessages2;

import com.telbenia.app.im.R;
import com.telbenia.app.widgets.WrapContentLinearLayoutManager;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class FollowFriendLayout extends MVPBaseViewGroup implements OnlineFriendView {
    private View viewLayout;
    private RecyclerView recyclerView;
    private ArrayList<RoomMessages2.Friend> friendItems = new ArrayList<>();

    private FollowFriendAdapter adapter;
    /**
     * Lazily created map from view id to view, read and filled only by findCachedViewById.
     */
    private HashMap viewCache22;

    @Override
    public BasePresenter createPresenter() {
        return this.onRoomReset();
    }

    /**
     * Builds a new OnlineFriendPresenter, whose constructor clears its list and calls release on
     * the sys msg manager.
     */
    protected OnlineFriendPresenter onRoomReset() {
        return new OnlineFriendPresenter();
    }


    /**
     * Neither lookup is null-checked before use, so the content layout must contain recyclerView1
     * and viewLayout.
     */
    @Override
    protected void initDelegate() {
        View findViewById = this.findViewById(R.id.recyclerView1);
        this.recyclerView = (RecyclerView) findViewById;
        View viewById = this.findViewById(R.id.viewLayout);
        this.viewLayout = viewById;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setView() {
        Context context = this.getContext();
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerView recycler = this.recyclerView;

        recycler.setLayoutManager(manager);
        Context adapterContext = this.getContext();
        this.adapter = new FollowFriendAdapter(adapterContext);

        FollowFriendAdapter currentAdapter = this.adapter;

        recycler = this.recyclerView;

        recycler.setAdapter(currentAdapter);
        // Runs with an empty adapter, so viewLayout starts hidden, and it sends the first
        // online-friend query.
        this.onRoomRefresh();
    }

    /**
     * Refills friendItems instead of replacing it, so the adapter is always handed the same list
     * instance.
     */
    private void setFriends(List<RoomMessages2.Friend> list) {
        this.friendItems.clear();
        friendItems.addAll(list);
        FollowFriendAdapter currentAdapter = this.adapter;

        ArrayList items = this.friendItems;
        currentAdapter.setItems(items);
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_follow_friend;
    }

    public FollowFriendLayout(Context context) {
        super(context);
    }


    @Override
    public void showFriends(List<RoomMessages2.Friend> list) {
        this.setFriends(list);
        this.onRoomRefresh();
    }

    private void onRoomRefresh() {
        View layout = this.viewLayout;

        // An empty adapter, for example when no friend is in a room, uses GONE so the strip takes
        // no space at all.
        layout.setVisibility(this.adapter.getItems().size() == 0 ? View.GONE : View.VISIBLE);
        ((OnlineFriendPresenter) this.getPresenter()).requestOnlineRoomFriends();
    }

    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache22 == null) {
            this.viewCache22 = new HashMap();
        }

        // A miss stores whatever findViewById returns, including null, and a stored null is looked
        // up again next time because get returns null.
        View view = (View) this.viewCache22.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache22.put(id, view);
        }

        return view;
    }
}
