/*
 * Runs a song search screen driven by MusicSearchPresenter. findView binds the views and toolbar
 * and setView creates the adapter. setListener sends the keyboard search key and the search button
 * to a first-page query of 20, load-more to the next page, and the clear button to emptying the
 * field and the list. Results come back through the MusicSearchView callbacks, and event-bus
 * handlers redraw rows after a song event or a player resume. Destroying the screen stops the
 * downloader.
 */
package com.telbenia.app.music.ui.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telbenia.telbenia.service.activity.ActivityConfig;
import com.telbenia.telbenia.service.music.Music;
import com.telbenia.telbenia.service.music.MusicConfig;
import com.telbenia.telbenia.service.music.PlayerEvent;
import com.telbenia.telbenia.service.music.SongEvent;
import com.telbenia.app.activitys.BaseServiceActivity;
import com.telbenia.app.common.util.KeyboardUtil;
import com.telbenia.app.music.R;
import com.telbenia.app.music.download.MusicDownloader;
import com.telbenia.app.music.ui.adapter.MusicSongAdapter;
import com.telbenia.app.music.ui.adapter.MusicUtils;
import com.telbenia.app.music.ui.adapter.RoomBgUtils;
import com.telbenia.app.widgets.animation2.ListStateView;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.util.StringUtils;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicSearchActivity extends BaseServiceActivity implements MusicSearchView {
    SwipeRecyclerView recyclerView;
    EditText searchInput;
    ImageView searchButton;
    MusicSongAdapter musicAdapter;
    ListStateView loadingView;
    ImageView cleanButton;
    ImageView bgImage;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Subclasses may override this to supply another presenter, but setListener casts
     * getPresenter() to MusicSearchPresenter, so any override must still return that type.
     */
    protected MusicSearchPresenter newPresenter() {
        return new MusicSearchPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.music_search_layout;
    }

    @Override
    public void findView() {
        recyclerView   = findViewById(R.id.rv_search_music);
        searchInput    = findViewById(R.id.music_search_et);
        searchButton   = findViewById(R.id.music_search_iv);
        cleanButton    = findViewById(R.id.music_search_clean);
        bgImage        = findViewById(R.id.iv_room_bg);
        // The state view wraps the list, and showEmpty and showMusicList switch it between the
        // empty message and the list.
        loadingView    = ListStateView.attach(recyclerView);
        // The config passes a title string in name, a color resource in type and the back icon
        // drawable in status to setToolBar.
        ActivityConfig config = new ActivityConfig();
        config.name = getString(R.string.music_search);
        config.type = R.color.color_4D0E0E0B;
        config.status = R.drawable.back_icon;
        setToolBar(R.id.toolbar, config);
        ActivityStatusBar.setLightStatusBar(this);
    }

    @Override
    public void setView() {
        musicAdapter = new MusicSongAdapter(mContext);
        recyclerView.setAdapter(musicAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The background is reloaded on every resume, not once at creation, so it is current each
        // time the screen returns to the front.
        RoomBgUtils.loadRoomBackground(bgImage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping downloads here keeps the downloader from working for a screen that is gone.
        MusicDownloader.getInstance().stopDownload();
    }
    @Override
    public void setListener() {

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The check runs after every edit, including the setText("") from the clear
                // button, so that button shows only while the field holds text.
                if (!StringUtils.isEmpty(editable.toString())) {
                    cleanButton.setVisibility(View.VISIBLE);
                } else {
                    cleanButton.setVisibility(View.GONE);
                }
            }
        });
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // This accepts the soft keyboard's search action or a hardware Enter key. Any
                // other action falls through to the final return false.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || ((keyEvent != null) && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    // A hardware Enter arrives as a key-down and then a key-up. Searching only on
                    // key-up, or on the soft keyboard action, which has no event, runs one search
                    // per press.
                    if ((keyEvent == null) || (keyEvent.getAction() == KeyEvent.ACTION_UP)) {
                        ((MusicSearchPresenter) getPresenter()).searchMusic(searchInput.getText().toString(), 1, 20);
                        KeyboardUtil.toggleKeyboard(searchInput, false);
                    }
                    // Returning true for both the key-down and the key-up consumes Enter, so the
                    // field never inserts or handles it itself.
                    return true;
                }
                return false;
            }
        });

        // The button runs the same first-page search of 20 as the keyboard and also hides the
        // keyboard.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MusicSearchPresenter) getPresenter()).searchMusic(searchInput.getText().toString(), 1, 20);
                KeyboardUtil.toggleKeyboard(searchInput, false);
            }
        });

        recyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            // The next page is the adapter's page count plus one. For example, with 2 pages
            // loaded, page 3 is requested. The key is read from the field again, so text edited
            // since the last search is used.
            @Override public void onLoadMore() {
                ((MusicSearchPresenter) getPresenter()).searchMusic(searchInput.getText().toString(), musicAdapter.getPageCount() + 1, 20);
            }
        });

        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                searchInput.setText("");
                // Clearing the text hides the clear button through afterTextChanged, and clearing
                // the adapter empties the list.
                musicAdapter.clear();
            }
        });
    }

    @Override public void showEmpty() {
        loadingView.showEmptyState();
        loadingView.setEmptyText(getString(R.string.music_no_result));
    }

    @Override public void showMusicList(List<Music> musicList) {
        // Results can arrive before setView has created the adapter, and this check drops them in
        // that case.
        if (musicAdapter != null) {
            loadingView.hideLoading();
            musicAdapter.setItems(musicList);
            if (MusicConfig.getInstance().getSongId() != -1) musicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the adapter can be changed
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMusic(SongEvent songEvent) {
        // Only events with id 7 are handled. Local paths of the shown items are filled in place
        // before the redraw.
        if (songEvent.getEventId() == 7) {
            MusicUtils.fillLocalPaths(musicAdapter.getItems());
            musicAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAdapter(PlayerEvent.Resumed resumed) {
        // Every player resume redraws all rows.
        musicAdapter.notifyDataSetChanged();
    }
}
