/*
 * Lets a user search players by keyword and shows matches in a ListView. Depending on mState, each
 * row can also offer adding or removing a room admin. A search clears playerList and asks
 * SearchPlayerPresenter to query. The presenter later calls showPlayers on the main thread, which
 * appends to that same list and refreshes the adapter. The text watcher switches the side button
 * between cancel and search, and that label decides what the button does when tapped. Repeat
 * searches within 2 seconds are dropped by a shared throttle.
 */
package com.telbenia.app.hall.search.searchPlayer;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.widgets.base.BindingAdapter;
import com.telbenia.app.widgets.base.ViewHolder;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.AppEnvironment;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.dalvenix.core.util.ThrottleHelper;

import app.room.EffectGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * mState is read in createPresenter before the presenter exists, and it is passed into it. Rows
 * read it again at bind time to pick the admin action.
 */
public class SearchPlayerActivity extends MVPBaseActivity implements SearchPlayerView {
    public int mAdminNumber;
    private SearchPlayerAdapter mAdapter;
    private TextView mAddPlayTv;
    private TextView mAddVoiceTv;
    private ImageView mBack;
    private TextView mCancel;
    private ImageView mDelete;
    private TextView mGloryPlayTv;
    private View mGloryView;
    private ImageView mHeadImg1;
    private ImageView mHeadImg2;
    private ImageView mLevelImg1;
    private ImageView mLevelImg2;
    private ListView mListView;
    private TextView mNameTv1;
    private TextView mNameTv2;
    private LinearLayout mNone;
    public int mState;
    private String mStr;
    private TextView mStrTv1;
    private TextView mStrTv2;
    private View mVoiceView;
    private ImageView mWealthImg1;
    private ImageView mWealthImg2;
    private TextView mWord;
    /**
     * The adapter holds this same list instance. loadPlayerData clears it and showPlayers appends
     * to it, so it holds only the latest search.
     */
    private List<EffectGroup.PlayerInfo3> playerList = new ArrayList();
    /**
     * One throttle is shared by the keyboard search action and the search button, so a tap and an
     * Enter within 2 seconds count as one search.
     */
    protected ThrottleHelper searchClickFilter = new ThrottleHelper();
    private ImageView mRecordImg1;
    private ImageView mRecordImg2;

    /**
     * Binds one player row: name, displayed ID, avatar, and the admin button when mState calls for
     * it.
     */
    class SearchPlayerAdapter extends BindingAdapter<EffectGroup.PlayerInfo3> {
        public SearchPlayerAdapter(Context context, int layoutId, List<EffectGroup.PlayerInfo3> list) {
            super(context, layoutId, list);
        }

        @Override
        public void bind(ViewHolder viewHolder, final EffectGroup.PlayerInfo3 player, int position) {
            viewHolder.setText(R.id.tv_search_item_name, player.nickname);
            // A non-zero id2 is shown as the player's ID; otherwise the row falls back to id.
            if (player.id2 != 0) {
                viewHolder.setText(R.id.tv_search_item_glory, "ID " + player.id2);
            } else {
                viewHolder.setText(R.id.tv_search_item_glory, "ID " + player.id);
            }
            viewHolder.getView(R.id.tv_search_hot).setVisibility(View.GONE);
            ImageView headView = (ImageView) viewHolder.getView(R.id.civ_search_item_head);
            TextView gloryTv = (TextView) viewHolder.getView(R.id.tv_search_item_glory);
            TextView addManagerTv = (TextView) viewHolder.getView(R.id.tv_add_manager);
            // State 1 adds the player as admin with type 15, and state 2 removes them. Any other
            // state leaves the button's visibility and listener untouched.
            if (SearchPlayerActivity.this.mState == 1) {
                addManagerTv.setVisibility(View.VISIBLE);
                addManagerTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((SearchPlayerPresenter) SearchPlayerActivity.this.getPresenter()).addToAdmin(player.id, 15);
                    }
                });
            } else if (SearchPlayerActivity.this.mState == 2) {
                addManagerTv.setVisibility(View.VISIBLE);
                addManagerTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((SearchPlayerPresenter) SearchPlayerActivity.this.getPresenter()).removeAdmin(player.id);
                    }
                });
            }
            headView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Posts an event to enter the player's room. The second argument is true only
                    // when the player's roomId equals the room of the current room session.
                    CoreEvents.post(new EnterRoomKit.EnterOptions(player.id, player.roomId == ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId()));
                }
            });
            Context context = AppEnvironment.getContext();
            IconLoader.loadAvatar(context, player.icon, headView, false);
        }
    }

    /**
     * Depends on mState already being set; createPresenter assigns it just before calling this.
     */
    protected SearchPlayerPresenter createSearchPresenter() {
        return new SearchPlayerPresenter(this.mState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_player;
    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    private void onGloryPlayClick() {
    }

    private void onVoicePlayClick() {
    }

    /**
     * Appends the delivered players, toggles the empty-state view on the resulting size, and
     * builds the adapter on first use. Later calls push the same list back with setItems.
     */
    @Override
    public void showPlayers(List<EffectGroup.PlayerInfo3> list) {
        Logger.info("HallService_", "SearchPlayerActivity loadPlayerDataCallBack");
        this.playerList.addAll(list);
        if (this.playerList.size() > 0) {
            this.mNone.setVisibility(View.GONE);
        } else {
            this.mNone.setVisibility(View.VISIBLE);
        }
        if (this.mAdapter == null) {
            this.mAdapter = new SearchPlayerAdapter(this, R.layout.hall_search_list_item, this.playerList);
            this.mListView.setAdapter(this.mAdapter);
        } else {
            this.mAdapter.setItems(this.playerList);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Reads the launch state with default 0 before the presenter is built, since the presenter
        // is constructed with it.
        this.mState = getIntent().getIntExtra("state", 0);
        return createSearchPresenter();
    }

    @Override
    public void findView() {
        ActivityStatusBar.setStatusBarColor(this, R.color.COLOR_NB2);
        this.mBack = (ImageView) findViewById(R.id.btnBack);
        this.mListView = (ListView) findViewById(R.id.lv_playerlist);
        this.mCancel = (TextView) findViewById(R.id.tv_search_cancel);
        // The search box is an EditText but is held through a TextView-typed field.
        this.mWord = (EditText) findViewById(R.id.edt_search_text);
        this.mDelete = (ImageView) findViewById(R.id.search_delete);
        this.mNone = (LinearLayout) findViewById(R.id.search_none);
        this.mHeadImg1 = (ImageView) findViewById(R.id.civ_search_head1);
        this.mNameTv1 = (TextView) findViewById(R.id.tv_search_name1);
        this.mLevelImg1 = (ImageView) findViewById(R.id.iv_search_level1);
        this.mWealthImg1 = (ImageView) findViewById(R.id.iv_search_wealth1);
        this.mStrTv1 = (TextView) findViewById(R.id.tv_search_status1);
        this.mRecordImg1 = (ImageView) findViewById(R.id.iv_search_record1);
        this.mHeadImg2 = (ImageView) findViewById(R.id.civ_search_head2);
        this.mNameTv2 = (TextView) findViewById(R.id.tv_search_name2);
        this.mLevelImg2 = (ImageView) findViewById(R.id.iv_search_level2);
        this.mWealthImg2 = (ImageView) findViewById(R.id.iv_search_wealth2);
        this.mStrTv2 = (TextView) findViewById(R.id.tv_search_status2);
        this.mRecordImg2 = (ImageView) findViewById(R.id.iv_search_record2);
        this.mGloryPlayTv = (TextView) findViewById(R.id.tv_search_gloryplay);
        this.mAddPlayTv = (TextView) findViewById(R.id.tv_search_voiceplay);
        this.mGloryView = findViewById(R.id.glory_line);
        this.mVoiceView = findViewById(R.id.voice_line);
    }

    @Override
    public void setView() {
        // showKeyboard does nothing when no view has focus, so it runs 200 ms after setup instead
        // of immediately.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SearchPlayerActivity.this.showKeyboard(SearchPlayerActivity.this);
            }
        }, 200);
        ((TextView) findViewById(R.id.txtTitle)).setText("找ID");
    }

    @Override
    public void setListener() {
        this.mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchPlayerActivity.this.finish();
            }
        });
        this.mGloryPlayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchPlayerActivity.this.onGloryPlayClick();
            }
        });
        this.mAddPlayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchPlayerActivity.this.onVoicePlayClick();
            }
        });
        this.mWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the IME search action (3) or an Enter key event (66) triggers a search;
                // anything else is left to default handling.
                if (actionId != 3 && (keyEvent == null || keyEvent.getKeyCode() != 66)) {
                    return false;
                }
                // ignore repeated searches within 2 seconds
                if (SearchPlayerActivity.this.searchClickFilter.isThrottled(this, 2000)) {
                    // A throttled search returns false, so the key is not consumed.
                    return false;
                }
                String query = SearchPlayerActivity.this.mWord.getText().toString().trim();
                // The trimmed text must be non-empty to search. Either way the action is reported
                // handled, so a blank search does nothing further.
                if (!TextUtils.isEmpty(query)) {
                    // Every search starts at page 1 with 20 results.
                    SearchPlayerActivity.this.loadPlayerData(1, 20, query);
                }
                return true;
            }
        });
        this.mWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // mStr keeps the raw untrimmed text, which the search button later sends as the
                // keyword.
                SearchPlayerActivity.this.mStr = editable.toString();
                // An empty box turns the button back into "取消" (cancel) and hides the clear icon.
                // Typing switches it to "搜索" (search).
                if (TextUtils.isEmpty(SearchPlayerActivity.this.mStr)) {
                    SearchPlayerActivity.this.mListView.clearTextFilter();
                    SearchPlayerActivity.this.mCancel.setText("取消");
                    SearchPlayerActivity.this.mCancel.setBackground(SearchPlayerActivity.this.getResources().getDrawable(R.drawable.search_shape));
                    SearchPlayerActivity.this.mDelete.setVisibility(View.GONE);
                    return;
                }
                SearchPlayerActivity.this.mCancel.setText("搜索");
                SearchPlayerActivity.this.mCancel.setBackground(SearchPlayerActivity.this.getResources().getDrawable(R.drawable.search_shape));
                SearchPlayerActivity.this.mDelete.setVisibility(View.VISIBLE);
            }
        });
        this.mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label set by the text watcher picks the action: "搜索" runs a throttled
                // search, any other label closes the screen.
                if ("搜索".equals(SearchPlayerActivity.this.mCancel.getText().toString().trim())) {
                    if (SearchPlayerActivity.this.searchClickFilter.isThrottled(this, 2000)) {
                        return;
                    }
                    SearchPlayerActivity.this.loadPlayerData(1, 20, SearchPlayerActivity.this.mStr);
                    return;
                }
                SearchPlayerActivity.this.finish();
            }
        });
        this.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SearchPlayerActivity.this.mWord.getText() != null) {
                    SearchPlayerActivity.this.mWord.setText("");
                }
            }
        });
        this.mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touching the list hides the keyboard. Returning false lets the list still handle
                // the touch and scroll.
                SearchPlayerActivity.this.hideKeyboard();
                return false;
            }
        });
    }

    private void hideKeyboard() {
        // "input_method" is the input method service name, equal to Context.INPUT_METHOD_SERVICE.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
        if (inputMethodManager.isActive() && getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    private void loadPlayerData(int page, int pageSize, String keyword) {
        Logger.info("HallService_", "SearchPlayerActivity loadPlayerData");
        // Clearing before the request means showPlayers' append produces only the new results.
        this.playerList.clear();
        ((SearchPlayerPresenter) getPresenter()).loadPlayers(page, pageSize, keyword);
    }

    public void showKeyboard(Context context) {
        Activity activity = (Activity) context;
        if (activity != null && activity.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
            inputMethodManager.showSoftInputFromInputMethod(activity.getCurrentFocus().getWindowToken(), 0);
            // The first argument 0 shows the keyboard without forcing it. Flag 2 is
            // HIDE_NOT_ALWAYS, which lets it be hidden by an ordinary dismissal.
            inputMethodManager.toggleSoftInput(0, 2);
        }
    }

    @Override
    protected void onWillDestroy() {
        super.onWillDestroy();
    }
}
