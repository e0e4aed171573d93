/*
 * Lists collected rooms in a pull-to-refresh RecyclerView and passes paging requests to
 * CollectRoomPresenter. setView builds the adapter and configures the refresh layout. setListener
 * wires pull-down to loadFirstPage and pull-up to loadNextPage, each after clearing the adapter's
 * list. The presenter answers through showRooms, which appends the rooms, ends the loading
 * indicators, switches between the list and the empty view and decides whether more pages may
 * load. setView and setListener need findView to have bound the views first, and avatar taps post
 * a room-entry event through CoreEvents.
 */
package com.telbenia.app.user.ui.collect;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.app.modules.user.R;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.widgets.WrapContentLinearLayoutManager;
import com.telbenia.app.widgets.refresh.RefreshFooterView;
import com.telbenia.app.widgets.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPCacheFragment;

import kotlin.NotImplementedError;

import app.room.RoomMessages3;

import java.util.HashMap;
import java.util.List;

public final class CollectRoomFragment extends MVPCacheFragment implements CollectRoomView {

    /**
     * Created in setView; setListener and showRooms use it, so they need setView to have run
     * first.
     */
    private CollectRoomAdapter adapter;

    /**
     * Inflated in setView with recyclerView as its layout parent but not attached to it.
     */
    private View footerView;

    /**
     * Set by ButterKnife in findView through CollectRoomFragment_ViewBinding.
     */
    @BindView(R.id.collect_refresh_layout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.empty_view)
    public LinearLayout emptyView;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    protected CollectRoomPresenter newPresenter() {
        return new CollectRoomPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.user_fragment_collect_room;
    }

    @Override
    public void initBefore() {

    }

    @Override
    public void findView() {
        // Binds against mContentView, the inflated layout from getContentViewId, so the annotated
        // fields are null until this runs.
        ButterKnife.bind(this, mContentView);
    }

    @Override
    public void setView() {
        adapter = new CollectRoomAdapter();
        // The header has pull enabled, so a downward drag triggers onRefresh; the footer handles
        // pull-up loading.
        refreshLayout.setRefreshHeader(new RefreshHeaderView(mActivity).setPullEnabled(true));
        refreshLayout.setRefreshFooter(new RefreshFooterView(mActivity));
        // A drag rate of 0.3 makes the content move less than the finger while pulling.
        refreshLayout.setDragRate(0.3f);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.recyclerview_no_more_data_foot, recyclerView, false);
        // The empty view shows from the start and stays until showRooms receives rooms.
        emptyView.setVisibility(View.VISIBLE);

    }


    @Override
    public void setListener() {
        refreshLayout.setOnMultiListener((OnMultiListener) new SimpleMultiListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The presenter passes all pages loaded so far, so clearing first keeps the old
                // rooms from being appended twice; the list is redrawn when showRooms notifies.
                adapter.getRooms().clear();
                CollectRoomPresenter temp = presenterOf(CollectRoomFragment.this);
                if(temp != null) {
                    temp.loadNextPage();
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Cleared before the first page is requested, so the reply replaces the list
                // instead of adding to it.
                adapter.getRooms().clear();
                CollectRoomPresenter temp = presenterOf(CollectRoomFragment.this);
                if(temp != null) {
                    temp.loadFirstPage();
                }

            }
        });
        // Row taps are ignored; only the avatar tap acts on the room.
        adapter.setOnRoomClickListener(new CollectRoomAdapter.OnRoomClickListener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onCancelFollowClick(int position) {
                throw new NotImplementedError("An operation is not implemented: not implemented");
            }

            @Override
            public void onAvatarClick(int position) {
                // Reads the live adapter list at the bound position and passes the room's
                // playerId, held in roomId, to EnterOptions with a false flag.
                RoomMessages3.RoomRecord room = CollectRoomFragment.this.adapter.getRooms().get(position);
                Long roomId = room != null ? Long.valueOf(room.playerId) : null;
                CoreEvents.post(new EnterRoomKit.EnterOptions(roomId.longValue(), false));
            }
        });
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void showRooms(List<RoomMessages3.RoomRecord> roomList) {
        // The presenter's list of all pages so far is appended; a refresh or load-more starts from
        // an empty list because its listener cleared it.
        this.adapter.addRooms(roomList);
        // Both loading indicators are ended, because the caller may be either a refresh or a
        // load-more.
        this.refreshLayout.finishLoadMore();
        this.refreshLayout.finishRefresh();
        // The check uses the adapter's total after appending; a total of 0 hides the list and
        // shows the empty view.
        if(this.adapter.getItemCount() == 0) {
            this.recyclerView.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility( View.GONE);
        }

        // A batch shorter than 10 turns load-more off; 10 or more turns it on.
        if(roomList.size() < 10) {
            this.refreshLayout.setEnableLoadMore(false);
        } else {
            this.refreshLayout.setEnableLoadMore(true);
        }

    }

    /**
     * Static accessor returning the fragment's adapter, which is null before setView.
     */
    public static final CollectRoomAdapter getAdapter(CollectRoomFragment temp) {
        return temp.adapter;
    }

    /**
     * Casts mPresenter from the base class; the listeners null-check the result before requesting
     * pages.
     */
    public static final CollectRoomPresenter presenterOf(CollectRoomFragment temp) {
        return (CollectRoomPresenter) temp.mPresenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the id-to-view cache so views of the destroyed layout are not returned after the
        // view is rebuilt.
        _$_clearFindViewByIdCache();
    }

    /**
     * Id-to-view cache, created on the first lookup and emptied in onDestroyView.
     */
    private HashMap viewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        if(this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View temp_view= (View)this.viewCache.get(Integer.valueOf(id));
        if(temp_view == null) {
            View view = this.getView();
            if(view == null) {
                return null;
            }

            temp_view = view.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), temp_view);
        }

        return temp_view;
    }
}
