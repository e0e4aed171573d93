/*
 * Shows the songs held in the local music store, with a total count, an empty state and
 * pull-to-refresh. A song can be deleted from a swipe menu or from a long-press dialog. On setup,
 * MySongPresenter checks whether the stored songs belong to another user. If so, the store is
 * wiped and only the cloud list is requested; otherwise the local list is shown first and the
 * cloud list is fetched after. Deleting the playing song moves playback on before the file, the
 * row and any cloud copy are removed and the list reloads.
 */
package com.telbenia.app.music.ui.mysong;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telbenia.telbenia.service.music.Music;
import com.telbenia.telbenia.service.music.MusicConfig;
import com.telbenia.telbenia.service.music.MusicPlayer;
import com.telbenia.telbenia.service.music.PlayerEvent;
import com.telbenia.telbenia.service.music.SongEvent;
import com.telbenia.app.common.MessageDialog;
import com.telbenia.app.music.R;
import com.telbenia.app.music.db.LocalMusicDao;
import com.telbenia.app.music.widget.DeleteMusicDialog;
import com.telbenia.app.music.download.MusicDownloader;
import com.telbenia.app.music.ui.adapter.MusicSongAdapter;
import com.telbenia.app.utils.ScreenUtil;
import com.telbenia.app.widgets.animation2.ListStateView;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.telbenia.app.widgets.refresh.RefreshHeaderView;
import com.dalsarel.data.FileData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPCacheFragment;
import com.dalvenix.core.util.NetworkUtils;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @des 展示手机本地音乐列表
 */
public class MySongFragment extends MVPCacheFragment implements MySongView {

    MusicSongAdapter adapter;
    SwipeRecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    /**
     * This is the empty-state overlay attached in setView. showEmpty reveals it and showSongs
     * switches back to content.
     */
    ListStateView emptyView;
    /**
     * Shows the number of songs last passed to showSongs, or 0 after showEmpty.
     */
    TextView totalCountText;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    public static MySongFragment newInstance() {
        return new MySongFragment();
    }

    protected MySongPresenter newPresenter() {
        return new MySongPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.music_mysong;
    }

    @Override
    public void initBefore() {
    }

    @Override
    public void findView() {
        // Registered here rather than in onResume, so events arrive for as long as the view
        // exists. onDestroyView unregisters.
        CoreEvents.register(this);
        recyclerView = (SwipeRecyclerView) findViewById(R.id.rv_my_music);
        totalCountText = (TextView) findViewById(R.id.mysong_total_tv);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new RefreshHeaderView(mActivity));
    }

    @Override
    public void setView() {
        adapter = new MusicSongAdapter(mActivity);
        // Auto-play is turned off for this list, while the hot-song list leaves the adapter
        // setting as it is.
        adapter.setAutoPlay(false);
        initSwipeMenu("删除");
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // emptyView is used by showSongs and showEmpty, so it must exist before the presenter
        // calls below can reach them.
        emptyView = ListStateView.attach(refreshLayout);
        emptyView.setEmptyResource(R.layout.my_music_view_empty);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh only reloads the local store, yet it is still blocked without a network,
                // and the header is closed right away in that case.
                if (!NetworkUtils.isNetworkConnected(mActivity)) {
                    ToastUtil.showToast(MySongFragment.this.getString(R.string.music_bad_net));
                    MySongFragment.this.refreshLayout.finishRefresh();
                    return;
                }
                ((MySongPresenter) getPresenter()).loadLocalSongs();
            }
        });
        // If clearIfUserChanged wiped another user's songs, it has already shown the empty state,
        // so only the cloud query runs. The cloud answer refills the store through
        // MySongPresenter.showMyCloudMusic.
        if (((MySongPresenter) getPresenter()).clearIfUserChanged()) {
            ((MySongPresenter) getPresenter()).queryCloudSongs();
        } else {
            ((MySongPresenter) getPresenter()).loadLocalSongs();
            ((MySongPresenter) getPresenter()).queryCloudSongs();
        }
    }

    private void initSwipeMenu(final String menuText) {
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu,
                                                int viewType) {
                // Each row gets one right-side item that is full row height and 80dp wide, with
                // menuText as its label.
                SwipeMenuItem addItem = new SwipeMenuItem(BaseApp.getContext());
                addItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                addItem.setWidth(ScreenUtil.dpToPx(80.0F));
                addItem.setBackgroundColorResource(R.color.COLOR_DT7);
                addItem.setTextSize(15);
                addItem.setTextColor(BaseApp.getContext().getResources().getColor(R.color.COLOR_DT1));
                addItem.setText(menuText);
                rightMenu.addMenuItem(addItem);
            }
        };

        OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // The menu is closed first, and a null item at the position is ignored.
                menuBridge.closeMenu();
                Music music = (Music) adapter.getItem(position);
                if (music == null) {
                    return;
                }
                deleteSong(music);
            }
        };
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
    }

    /**
     * Playback is moved off the song before its file and row are removed. For the playing song, a
     * playlist with more than one entry switches the player to getNextMusic. A single-entry
     * playlist is cleared and PlayerEvent.Finished is posted.
     */
    private void deleteSong(Music music) {
        //删除的是当前播放的歌曲
        if (music.getSongId() == MusicConfig.getInstance().getSongId()) {
            //暂停播放
            ServiceHelper.getService(MusicPlayer.class).pause();
            //切换下一首
            if (ServiceHelper.getService(MusicPlayer.class).getMusicContext().getSongList().size() != 1) {
                ServiceHelper.getService(MusicPlayer.class).getMusicContext().setIDLE(true);
                Music nextMusic = ServiceHelper.getService(MusicPlayer.class).getMusicContext().getNextMusic();
                ServiceHelper.getService(MusicPlayer.class).initPlayer(nextMusic);
            } else {
                //最后一首了
                ServiceHelper.getService(MusicPlayer.class).getMusicContext().setIDLE(true);
                //清空播放列表
                ServiceHelper.getService(MusicPlayer.class).getMusicContext().cleanPlayerConfig();
                //通知播放结束了
                CoreEvents.post(new PlayerEvent.Finished());
            }
        }
        //删除文件
        if (!music.isLocal()) {
            // Only songs whose isLocal() is false lose their file, and the same songs are also
            // removed from the cloud below.
            FileData.deleteFile(music.getPath());
        }
        //删除数据库内容
        LocalMusicDao.getInstance().deleteById(music);
        //删除云端数据
        if (!music.isLocal()) {
            ((MySongPresenter) getPresenter()).deleteSong(music.getSongId());
            // Id 7 makes HotSongFragment refill the local paths of its songs and redraw.
            CoreEvents.post(new SongEvent(7));
        }
        //重新加载数据
        ((MySongPresenter) getPresenter()).loadLocalSongs();
        // Success is shown unconditionally once the reload has run. That reload also pushes the
        // shorter list into the player's music context.
        ToastUtil.showToast(getString(R.string.music_delete_ok));
    }

    /**
     * 长按删除歌曲
     */
    @Override
    public void setListener() {
        // A long press opens DeleteMusicDialog. Its negative button performs the deletion,
        // repeating the steps of deleteSong, while the positive button does nothing here.
        adapter.setItemLongClickListener(new SimpleRecyclerAdapter.ItemLongClickListener<Music>() {
            @Override
            public void onItemLongClick(View view, final Music music, final int position) {
                new DeleteMusicDialog(mActivity, new MessageDialog.Listener() {
                    @Override
                    public void onNegativeClick() {
                        //删除的是当前播放的歌曲
                        if (music.getSongId() == MusicConfig.getInstance().getSongId()) {
                            //暂停播放
                            ServiceHelper.getService(MusicPlayer.class).pause();
                            //切换下一首
                            if (ServiceHelper.getService(MusicPlayer.class).getMusicContext().getSongList().size() != 1) {
                                ServiceHelper.getService(MusicPlayer.class).getMusicContext().setIDLE(true);
                                Music nextMusic = ServiceHelper.getService(MusicPlayer.class).getMusicContext().getNextMusic();
                                ServiceHelper.getService(MusicPlayer.class).initPlayer(nextMusic);
                            } else {
                                //最后一首了
                                ServiceHelper.getService(MusicPlayer.class).getMusicContext().setIDLE(true);
                                //清空播放列表
                                ServiceHelper.getService(MusicPlayer.class).getMusicContext().cleanPlayerConfig();
                                //通知播放结束了
                                CoreEvents.post(new PlayerEvent.Finished());
                            }
                        }
                        //删除文件
                        if (!music.isLocal()) {
                            FileData.deleteFile(music.getPath());
                        }
                        //删除数据库内容
                        LocalMusicDao.getInstance().deleteById(music);
                        //删除云端数据
                        if (!music.isLocal()) {
                            ((MySongPresenter) getPresenter()).deleteSong(music.getSongId());
                            CoreEvents.post(new SongEvent(7));
                        }
                        //重新加载数据
                        ((MySongPresenter) getPresenter()).loadLocalSongs();
                        ToastUtil.showToast(getString(R.string.music_delete_ok));
                    }

                    @Override
                    public void onPositiveClick() {

                    }
                }).show();
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAdapter(PlayerEvent.Resumed resumed) {
        adapter.notifyDataSetChanged();
    }

    /**
     * When playback starts, the local list reloads, and loadLocalSongs also sets the player
     * context's song list again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAdapter(PlayerEvent.Started started) {
        ((MySongPresenter) getPresenter()).loadLocalSongs();
    }

    @Override
    public void showSongs(List<Music> songs) {
        emptyView.showContent();
        refreshLayout.finishRefresh();
        if (adapter != null) {
            // Old items are dropped before the new list is set. An empty list falls through to
            // showEmpty, so the count text and the empty view agree.
            adapter.clear();
            // The count uses songs.size(): with 12 songs, music_local_total_count is filled with
            // 12.
            totalCountText.setText(getString(R.string.music_local_total_count, songs.size()));
            adapter.setItems(songs);
            if (adapter.getItems().size() == 0) {
                showEmpty();
            }
        }
    }

    @Override
    public void showEmpty() {
        // A pending refresh is also ended here, because clearIfUserChanged can call this method
        // without showSongs running.
        refreshLayout.finishRefresh();
        totalCountText.setText(getString(R.string.music_local_total_count, 0));
        emptyView.showEmpty();
        emptyView.setEmptyText(getString(R.string.music_no_song));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaving the view stops downloads and drops the sticky events and the subscription taken
        // in findView.
        MusicDownloader.getInstance().stopDownload();
        CoreEvents.removeSticky(this);
        CoreEvents.unregister(this);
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

}
