/*
 * Hosts the music screen: a "my songs" tab and a "hot songs" tab shown in one frame container, a
 * bottom player bar, a search entry and a "more" popup. Both fragments are created once in
 * findView, and switching tabs hides one and shows the other, so each fragment keeps its state.
 * The "my songs" tab is shown first. Player events on the main thread show or hide the bottom bar.
 * If the activity is recreated from saved state, it closes itself at once instead of rebuilding.
 */
package com.telbenia.app.music.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.telbenia.service.music.PlayerEvent;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.music.R;
import com.telbenia.app.music.widget.MusicAddPopup;
import com.telbenia.app.music.player.MusicBottomPlayer;
import com.telbenia.app.music.ui.hotsong.HotSongFragment;
import com.telbenia.app.music.ui.mysong.MySongFragment;
import com.telbenia.app.music.ui.search.MusicSearchActivity;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicActivity extends MVPBaseActivity {

    @BindView(R.id.btn_music_back)
    ImageView mBtnMusicBack;
    @BindView(R.id.tv_music_mysong_title)
    TextView mTvMusicMysongTitle;
    @BindView(R.id.tv_music_mysong_indicator)
    View mTvMusicMysongIndicator;
    @BindView(R.id.tv_music_hotsong_title)
    TextView mTvMusicHotsongTitle;
    @BindView(R.id.tv_music_hotsong_indicator)
    View mTvMusicHotsongIndicator;
    @BindView(R.id.btn_music_more)
    ImageView mBtnMusicMore;
    @BindView(R.id.rl_music_container)
    FrameLayout mRlMusicContainer;
    @BindView(R.id.bottom_music_player)
    MusicBottomPlayer mMusicBottomPlayer;

    MySongFragment mySongFragment;
    HotSongFragment hotSongFragment;
    /**
     * The fragment now visible in the container, or null before the first switch; switchFragment
     * reads it to know what to hide.
     */
    Fragment currentFragment;
    /**
     * Created on the first tap of the "more" button and reused after that.
     */
    MusicAddPopup moreMenu;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle saved) {
        super.onCreate(saved);
        // A restored instance is closed right away, so the screen is never rebuilt from saved
        // state; the user id stored in onSaveInstanceState is not read back in this class.
        if (saved != null) {
            finish();
        }
    }

    protected MusicPresenter newPresenter() {
        return new MusicPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.music_contaier;
    }

    @Override
    public void findView() {
        // setStatusBarColor exists only from API 21. The bar colour takes effect only after
        // clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, and the
        // layout flags let the content draw under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(BaseApp.getContext(), R.color.color_4D0E0E0B));
        }
        mySongFragment = MySongFragment.newInstance();
        hotSongFragment = HotSongFragment.newInstance();
        // The first fragment is committed with state loss allowed, so the initial add does not
        // throw if state has already been saved.
        switchFragment(mySongFragment).commitAllowingStateLoss();
    }

    /**
     * Builds, but does not commit, a transaction that makes the given fragment the visible one.
     * The first time a fragment is shown, it is added, tagged with its class name, and the current
     * fragment is hidden. Later switches hide the current fragment and show the target. For
     * example, the first tap on "hot songs" hides mySongFragment and adds hotSongFragment. The
     * caller must commit the result.
     */
    private FragmentTransaction switchFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(R.id.rl_music_container, fragment, fragment.getClass().getName());
        } else {
            // currentFragment is not null here, because a fragment becomes added only through this
            // method, which also sets currentFragment.
            transaction.hide(currentFragment).show(fragment);
        }
        currentFragment = fragment;
        return transaction;
    }


    @Override
    public void setView() {
        ButterKnife.bind(this);
    }

    @Override
    public void setListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Logger.e("MusicActivity", "onSaveInstanceState");
        // Reads the logged-in user's profile id, so a user session with a profile must exist when
        // state is saved, or this call chain fails.
        outState.putSerializable("key_userid", ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId());
        super.onSaveInstanceState(outState);
    }

    /**
     * Delivered on the main thread so the view can be changed directly; a finished player hides
     * the bottom bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMusicPlayHidden(PlayerEvent.Finished finished) {
        mMusicBottomPlayer.setVisibility(View.GONE);
    }


    /**
     * A paused player brings the bottom bar back into view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMusicPlayShow(PlayerEvent.Paused paused) {
        mMusicBottomPlayer.setVisibility(View.VISIBLE);
    }

    /**
     * One handler for all five clickable views; the view's id chooses the action.
     */
    @OnClick({R.id.btn_music_back, R.id.search_ll, R.id.tv_music_mysong_title, R.id.tv_music_hotsong_title, R.id.btn_music_more})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_music_back) {
            finish();
        } else if (id == R.id.tv_music_mysong_title) {
            // Swaps the fragment first, then recolours the tab titles and indicators to match.
            switchFragment(mySongFragment).commit();
            updateTabs(true);
        } else if (id == R.id.tv_music_hotsong_title) {
            switchFragment(hotSongFragment).commit();
            updateTabs(false);
        } else if (id == R.id.search_ll) {
            startActivity(new Intent(this, MusicSearchActivity.class));
        } else if (id == R.id.btn_music_more) {
            // The popup is built lazily so it costs nothing until the first use; toggle anchors it
            // to the "more" button.
            if (moreMenu == null) {
                moreMenu = new MusicAddPopup(this);
            }
            moreMenu.toggle(mBtnMusicMore);
        }
    }

    /**
     * Gives the selected tab a white title and a visible indicator, and the other tab a grey title
     * and an indicator set INVISIBLE, which keeps its layout space so the titles do not shift.
     */
    private void updateTabs(boolean isMySong) {
        if (isMySong) {
            mTvMusicMysongTitle.setTextColor(ContextCompat.getColor(BaseApp.gContext, R.color.white));
            mTvMusicMysongIndicator.setVisibility(View.VISIBLE);
            mTvMusicHotsongTitle.setTextColor(ContextCompat.getColor(BaseApp.gContext, R.color.color_FF8A8A8A));
            mTvMusicHotsongIndicator.setVisibility(View.INVISIBLE);
        } else {
            mTvMusicHotsongTitle.setTextColor(ContextCompat.getColor(BaseApp.gContext, R.color.white));
            mTvMusicHotsongIndicator.setVisibility(View.VISIBLE);
            mTvMusicMysongTitle.setTextColor(ContextCompat.getColor(BaseApp.gContext, R.color.color_FF8A8A8A));
            mTvMusicMysongIndicator.setVisibility(View.INVISIBLE);
        }
    }


}
