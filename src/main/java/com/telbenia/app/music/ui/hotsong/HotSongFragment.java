/*
 * Shows a paged list of hot songs with pull-to-refresh and automatic load-more. The fragment asks
 * HotSongPresenter for pages of 20 songs, and the presenter answers through showSongs or
 * onLoadFail. Whether the refresh layout is refreshing decides if a page replaces the list or is
 * appended to it. CoreEvents subscriptions, taken in onResume and dropped in onDestroyView, redraw
 * rows when local paths change or playback resumes. Leaving the view also stops MusicDownloader.
 */
package com.telbenia.app.music.ui.hotsong;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telbenia.telbenia.service.music.Music;
import com.telbenia.telbenia.service.music.PlayerEvent;
import com.telbenia.telbenia.service.music.SongEvent;
import com.telbenia.app.music.R;
import com.telbenia.app.music.download.MusicDownloader;
import com.telbenia.app.music.ui.adapter.MusicSongAdapter;
import com.telbenia.app.music.ui.adapter.MusicUtils;
import com.telbenia.app.widgets.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPCacheFragment;
import com.dalvenix.core.util.NetworkUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotSongFragment extends MVPCacheFragment implements HotSongView {

    public static HotSongFragment newInstance() {
        return new HotSongFragment();
    }

    SwipeRecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    MusicSongAdapter adapter;

    /**
     * True when the last page came back full (20 items), meaning another page may exist.
     */
    boolean hasMore;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected HotSongPresenter newPresenter() {
        return new HotSongPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.music_hotsong;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The first page is requested right after creation, before any pull-to-refresh. It
        // therefore reaches showSongs outside a refresh and takes the append branch.
        super.onCreate(savedInstanceState);
        ((HotSongPresenter) getPresenter()).queryHotSongs(1, 20);
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreEvents.register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MusicDownloader.getInstance().stopDownload();
        CoreEvents.removeSticky(this);
        CoreEvents.unregister(this);

    }

    @Override
    public void findView() {
        recyclerView = (SwipeRecyclerView) findViewById(R.id.rv_my_music);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new RefreshHeaderView(mActivity));
    }

    @Override
    public void setView() {
        adapter = new MusicSongAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Without a network the refresh is ended at once with a toast. No query is sent,
                // so nothing else would close the header.
                if (!NetworkUtils.isNetworkConnected(mActivity)) {
                    ToastUtil.showToast(HotSongFragment.this.getString(R.string.music_bad_net));
                    HotSongFragment.this.refreshLayout.finishRefresh();
                    return;
                }
                ((HotSongPresenter) getPresenter()).queryHotSongs(1, 20);
            }
        });
        refreshLayout.setEnableAutoLoadMore(true);
        // Asks for the page after adapter.getPageCount(): page 3 when the adapter reports 2.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ((HotSongPresenter) getPresenter()).queryHotSongs(adapter.getPageCount() + 1, 20);
            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    public void showSongs(List<Music> songs) {
        // A short page ends paging. A page of 20 items keeps load-more on, while a page of 13
        // marks no more data.
        hasMore = songs.size() == 20;

        // During pull-to-refresh the page replaces all items and resets the no-more flag.
        // Otherwise it is added to the end of the existing items.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(!hasMore);
            adapter.setItems(songs);
        } else {
            if (adapter != null) {
                if (hasMore) {
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                adapter.getItems().addAll(songs);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLoadFail() {
        // Fails whichever operation is running, so the matching refresh or load-more indicator
        // stops in its failed state.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMusic(SongEvent event) {
        // Only id 7 is handled: the shown songs get their local paths filled again and the rows
        // are redrawn. MySongFragment and MySongPresenter post this id after deletions or a user
        // change.
        if (7 == event.getEventId()) {
            MusicUtils.fillLocalPaths(adapter.getItems());
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAdapter(PlayerEvent.Resumed resumed) {
        // MySongPresenter posts Resumed after merging the cloud list, so this list redraws too.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public void initBefore() {
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

}
