/*
 * A room player with two layouts: a small floating entry with a scrolling song name and an
 * animated icon, and an expanded panel with play, next, playlist, collapse and close buttons and a
 * seek bar that sets volume. Tapping the small entry slides the panel in. The collapse and
 * playlist buttons slide the panel out and bring the small entry back. A PlayerPresenter calls
 * refresh on a room event and a game event, which resets the visibility of the gift record
 * entrance and of the small player. Only some of the base display hooks do work here; the rest are
 * empty.
 */
package com.telbenia.app.music.player;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.telbenia.service.game.GameManager;
import com.telbenia.telbenia.service.music.MusicPlayer;
import com.telbenia.telbenia.service.report.ReportTracker;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.app.music.R;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.DensityUtil;

public class MusicRoomPlayer extends MusicAbstractPlayer implements SeekBar.OnSeekBarChangeListener, PlayerView {

    TextView songNameText;
    TextView locationText;
    TextView createText;
    ImageView playPauseButton;
    ImageView nextButton;
    ImageView playlistButton;
    ImageView scaleButton;
    ImageView closeButton;
    SeekBar progressBar;
    View smallPlayerLayout;
    LinearLayout roomPlayerLayout;
    ImageView musicIconView;
    TextView smallSongNameText;
    /**
     * This view may be missing from the layout, so each use checks it for null.
     */
    private View giftRecordEntrance;

    public MusicRoomPlayer(Context context) {
        super(context);
    }

    @Override
    public void onSourceChanged(String source) {
        songNameText.setText(source);
        smallSongNameText.setText(source);
        // Selecting the small name text lets it scroll as a marquee when the layout sets that
        // ellipsize mode.
        smallSongNameText.setSelected(true);
    }

    @Override
    protected BasePresenter initLifecycle() {
        // The presenter passes room and game events on to refresh().
        return new PlayerPresenter();
    }

    @Override
    protected void findView() {
        songNameText = findViewById(R.id.player_song_name_tv);
        createText = findViewById(R.id.player_song_create_tv);
        closeButton = findViewById(R.id.player_close_iv);
        scaleButton = findViewById(R.id.player_scale_iv);
        locationText = findViewById(R.id.player_song_location_tv);
        playPauseButton = findViewById(R.id.player_iv);
        playlistButton = findViewById(R.id.player_list);
        nextButton = findViewById(R.id.player_next_iv);
        progressBar = findViewById(R.id.player_progress_pb);
        smallPlayerLayout = findViewById(R.id.room_small_player_rl);
        musicIconView = findViewById(R.id.room_music_icon);
        smallSongNameText = findViewById(R.id.small_music_name_tv);
        roomPlayerLayout = findViewById(R.id.room_player_ll);
        giftRecordEntrance = findViewById(R.id.llGiftRecordEntrance);
        if (giftRecordEntrance != null) {
            // Visibility is set once here and again on each refresh; a click posts an
            // IntValueHolder holding 0 to the event bus.
            updateEntranceVisibility();
            giftRecordEntrance.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CoreEvents.post(new RoomBeans.IntValueHolder(0));
                }
            });
        }
    }

    @Override
    protected void setView() {

    }

    private void updateEntranceVisibility() {
        if (giftRecordEntrance == null) {
            return;
        }
        // The entrance is shown only while the game session has game info.
        if (ServiceHelper.getService(GameManager.class).getGameSession().getGameInfo() != null) {
            giftRecordEntrance.setVisibility(View.VISIBLE);
        } else {
            giftRecordEntrance.setVisibility(View.GONE);
        }

        if (smallPlayerLayout == null) {
            return;
        }
        // A negative room music status hides the small player; a status of zero or above shows it.
        if (ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getMusicStatus() < 0) {
            smallPlayerLayout.setVisibility(View.GONE);
        } else {
            smallPlayerLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // setVisibility may run before findView has filled the fields, so it looks them up first.
        if (smallPlayerLayout == null) {
            findView();
        }
        // The requested visibility goes only to the small layout, and the expanded panel is always
        // hidden. super is not called, so this view's own visibility does not change.
        if (smallPlayerLayout != null) {
            smallPlayerLayout.setVisibility(visibility);
        }
        if (roomPlayerLayout != null) {
            roomPlayerLayout.setVisibility(GONE);
        }
    }


    @Override
    protected void setListener() {

        playPauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePanel();
            }
        });

        playlistButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel collapses before the song list route opens.
                hidePanel2();
                ARouter.getInstance().build("/music/song").navigation();
            }
        });

        scaleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePanel2();
            }
        });

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close pauses playback, releases everything in the music context and switches to
                // the small entry without animation.
                pausePlayback();
                ServiceHelper.getService(MusicPlayer.class).getMusicContext().realseAll();
                roomPlayerLayout.setVisibility(GONE);
                smallPlayerLayout.setVisibility(VISIBLE);
            }
        });
        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MusicPlayer playerService = ServiceHelper.getService(MusicPlayer.class);
                // 3: 单曲循环
                if (playerService.getMusicContext().getMode() == 3) {
                    // In single-loop mode the context's loop-next track is played; every other
                    // mode uses getNextMusic.
                    playMusic(playerService.getMusicContext().getLoopNextMusic());
                } else {
                    playMusic(playerService.getMusicContext().getNextMusic());
                }
            }
        });
        smallPlayerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap is reported. With nothing loaded, the tap opens the song list instead
                // of expanding the panel.
                ReportTracker.INSTANCE.reportMusicPlayerClick();
                MusicPlayer ps = ServiceHelper.getService(MusicPlayer.class);
                if (ps.getMusicContext().isIDLE()) {
                    ARouter.getInstance().build("/music/song").navigation();
                    return;
                }
                // The panel is made visible before showPanel2 slides it in.
                roomPlayerLayout.setVisibility(VISIBLE);
                smallPlayerLayout.setVisibility(GONE);
                showPanel2();
            }
        });
        progressBar.setOnSeekBarChangeListener(this);
    }

    private void showSmallPlayer() {
        smallPlayerLayout.setVisibility(VISIBLE);
        // Slides the entry in from 40 dp right of its place to 0 over 200 ms.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(smallPlayerLayout, "translationX", DensityUtil.dip2px(BaseApp.gContext, 40f), 0f);
        //显示音乐悬浮窗动画
        translationX.setDuration(200);
        translationX.start();
        // The start callback shows the layout and starts the icon animation only while music is
        // playing.
        translationX.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                smallPlayerLayout.setVisibility(VISIBLE);
                MusicPlayer playerService = ServiceHelper.getService(MusicPlayer.class);
                if (playerService.getMusicContext().isPlaying()) {
                    startMusicIconAnimation();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 隐藏详细播放界面
     */
    private void hidePanel2() {
        // Moves from screen width minus 330 dp to the full screen width, which is off the right
        // edge. On a 1080 px screen at 3x density that is 90 px to 1080 px.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(roomPlayerLayout, "translationX",
                DensityUtil.getScreenWidth(BaseApp.getContext()) - DensityUtil.dip2px(BaseApp.gContext, 330f),
                DensityUtil.getScreenWidth(BaseApp.getContext()));
        translationX.setDuration(200);
        translationX.start();
        translationX.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The panel is hidden, and the small entry brought back, only after the slide
                // ends.
                roomPlayerLayout.setVisibility(GONE);
                showSmallPlayer();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 显示详细播放界面
     */
    private void showPanel2() {
        // Slides the panel in from 330 dp right of its place to 0 over 200 ms; the listener does
        // nothing.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(roomPlayerLayout, "translationX", DensityUtil.dip2px(BaseApp.gContext, 330f), 0f);
        translationX.setDuration(200);
        translationX.start();
        translationX.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 启动播放动画
     */
    private void startMusicIconAnimation() {
        ((AnimationDrawable) musicIconView.getDrawable()).start();
    }

    @Override
    public int getContentViewId() {
        return R.layout.music_room_player;
    }


    @Override
    public void onProgress(long progress) {

    }


    @Override
    public void onModeChanged(int mode) {

    }

    @Override
    public void onDurationChanged(long duration) {

    }

    @Override
    public void onError(String message) {
        createText.setText(message);
    }

    @Override
    public void onLoop(int songId) {

    }

    @Override
    public void onMusicMode(int musicMode) {

    }

    @Override
    public void onSeek(int progress) {
        // onMusicInit passes the context volume here and adjustVolume also forwards volumes, so
        // this bar shows volume, not song position.
        progressBar.setProgress(progress);
    }

    @Override
    public void onVolume(int volume) {

    }

    @Override
    public void onTrackingChanged(boolean uploaded) {
        // INVISIBLE keeps the space of the location line when the track has an uploader.
        locationText.setVisibility(uploaded ? INVISIBLE : VISIBLE);
    }

    @Override
    public void onStop2() {
        playPauseButton.setImageResource(R.drawable.room_pause_icon);
        setWord(playPauseButton, R.id.tv_room_player_word, R.string.music_word_pause);
        // The icon first gets a static frame, then the animation-list drawable, which
        // startMusicIconAnimation casts to AnimationDrawable.
        musicIconView.setImageResource(R.drawable.paly_animation00);
        musicIconView.setImageDrawable(BaseApp.getContext().getResources().getDrawable(R.drawable.home_lottie_animation_list));
        startMusicIconAnimation();

    }

    @Override
    public void onPause2() {
        playPauseButton.setImageResource(R.drawable.room_play_icon);
        setWord(playPauseButton, R.id.tv_room_player_word, R.string.music_play);
        // clearAnimation only clears view animations; the frame animation is stopped below.
        musicIconView.clearAnimation();

        MusicPlayer playerService = ServiceHelper.getService(MusicPlayer.class);
        // With nothing loaded, the name text and icon fall back to the console string and a static
        // image. Otherwise the current drawable must still be the AnimationDrawable set by
        // onStop2.
        if (playerService.getMusicContext().isIDLE()) {
            smallSongNameText.setText(R.string.player_console);
            musicIconView.setImageResource(R.drawable.room_player);
        } else {
            ((AnimationDrawable) musicIconView.getDrawable()).stop();
        }

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Releasing the thumb sets the song volume to the thumb's position.
        ServiceHelper.getService(MusicPlayer.class).setSongVolume(seekBar.getProgress());
    }

    @Override
    public void refresh() {
        // PlayerPresenter calls this on its room and game events.
        updateEntranceVisibility();
    }
}
