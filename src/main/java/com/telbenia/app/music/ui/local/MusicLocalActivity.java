/*
 * Lists the songs the MusicPlayer service reports as local, lets the user filter them by text and
 * copies qualifying ones into the local music table. findView assigns every view field and
 * setListener reads them, so findView must run before setListener. setView creates the adapter and
 * layout manager. Each resume reloads the room background and asks the presenter for the full
 * list. The presenter answers through showSongs or showEmpty, which keep the adapter, the total
 * count text and the list state view in step.
 */
package com.telbenia.app.music.ui.local;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.activity.ActivityConfig;
import com.telbenia.telbenia.service.music.Music;
import com.telbenia.app.activitys.BaseServiceActivity;
import com.telbenia.app.common.util.KeyboardUtil;
import com.telbenia.app.music.R;
import com.telbenia.app.music.ui.adapter.RoomBgUtils;
import com.telbenia.app.widgets.animation2.ListStateView;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.util.StringUtils;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.List;

public class MusicLocalActivity extends BaseServiceActivity implements MusicLocalView
{
    RecyclerView localMusicRv;
    ImageView bgImage;

    EditText searchEt;

    ImageView searchIv;
    ImageView searchCleanIv;
    TextView exportTv;
    TextView totalCountTv;

    MusicLocalAdapter adapter;
    /**
     * Switches the recycler view between its rows and an empty message; in this class only
     * showSongs and showEmpty change which one is visible.
     */
    ListStateView emptyState;

    @Override
    protected BasePresenter createPresenter()
    {
        return newPresenter();
    }

    /**
     * createPresenter delegates here so a subclass can supply another MusicLocalPresenter; every
     * cast of getPresenter() in this class depends on the result being one.
     */
    protected MusicLocalPresenter newPresenter()
    {
        return new MusicLocalPresenter();
    }


    @Override
    protected int getContentViewId()
    {
        return R.layout.music_local_layout;
    }

    @Override
    public void findView()
    {
        localMusicRv = findViewById(R.id.local_music_rv);
        totalCountTv = findViewById(R.id.local_music_total_count_tv);

        bgImage = findViewById(R.id.iv_room_bg);

        searchEt = findViewById(R.id.music_search_et);
        searchIv = findViewById(R.id.music_search_iv);
        searchCleanIv = findViewById(R.id.music_search_clean);
        emptyState = ListStateView.attach(localMusicRv);
        exportTv = findViewById(R.id.music_export_tv);

        // The toolbar gets the add-music title, a colour resource in the type field and the back
        // icon in the status field, and then the status bar is set to light.
        ActivityConfig activityConfig = new ActivityConfig();
        activityConfig.name = getString(R.string.music_add);
        


        activityConfig.type = R.color.color_4D0E0E0B;
        activityConfig.status = R.drawable.back_icon;
        setToolBar(R.id.toolbar, activityConfig);
        ActivityStatusBar.setLightStatusBar(this);
    }

    @Override
    public void setView()
    {
        adapter = new MusicLocalAdapter(this);
        emptyState = ListStateView.attach(localMusicRv);

        localMusicRv.setLayoutManager(new LinearLayoutManager(this));
        localMusicRv.setAdapter(adapter);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // This runs on every return to the screen, so the list goes back to all songs even when
        // search text is still in the box.
        RoomBgUtils.loadRoomBackground(bgImage);
        ((MusicLocalPresenter)getPresenter()).refreshSongs();
    }

    @Override
    public void setListener()
    {
        searchEt.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Typing only shows or hides the clear button. A search runs only from the keyboard
            // action or from the search icon.
            public void afterTextChanged(Editable s) {
                String searchText = s.toString();
                if (!StringUtils.isEmpty(searchText)) {
                    searchCleanIv.setVisibility(View.VISIBLE);
                } else {
                    searchCleanIv.setVisibility(View.GONE);
                }

            }
        });

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The listener searches on the soft keyboard action, which comes with a null event,
                // and on the key down of a hardware key; the key up is consumed too. Other actions
                // return false.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        ((MusicLocalPresenter)getPresenter()).searchSongs(searchEt.getText().toString());
                        KeyboardUtil.toggleKeyboard(searchEt, false);
                    }
                    return true;
                }
                return false;
            }
        });

        // The search icon uses the same path as the keyboard action: it searches the current text
        // and hides the keyboard.
        searchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MusicLocalPresenter)getPresenter()).searchSongs(searchEt.getText().toString());
                KeyboardUtil.toggleKeyboard(searchEt, false);
            }
        });


        searchCleanIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides the clear button, and
                // then the full list is reloaded.
                searchEt.setText("");
                ((MusicLocalPresenter)getPresenter()).refreshSongs();
            }
        });

        exportTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                ((MusicLocalPresenter)getPresenter()).exportSongs();
                // The toast appears as soon as exportSongs returns, whatever that call stored.
                ToastUtil.showToast(getString(R.string.music_all_export));
            }
        });
    }

    @Override
    public void showSongs(List<Music> musicList)
    {
        // An empty list also comes through here and shows the content state with a count of 0, not
        // the empty message. String.format puts the size into the resource text, so 12 songs show
        // that text with 12.
        emptyState.showContent();
        adapter.setItems(musicList);
        totalCountTv.setText(String.format(getString(R.string.music_local_total_count), musicList.size()));
    }

    @Override
    public void showEmpty()
    {
        // Search takes this path when nothing matches. The count is written as 0, and the
        // no-result text is set after the empty state is shown.
        adapter.clear();
        totalCountTv.setText(String.format(getString(R.string.music_local_total_count), 0));
        emptyState.showEmpty();
        emptyState.setEmptyText(getString(R.string.music_no_result));
    }
}
