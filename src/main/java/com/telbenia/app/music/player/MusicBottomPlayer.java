/*
 * A bottom-bar player that shows the current song's texts, elapsed and total time, a seek bar in
 * milliseconds, and play and mode buttons. It implements the display hooks that
 * MusicAbstractPlayer calls from onMusicInit and from the progress timer. Clicks on its controls
 * go back through the base class to the MusicPlayer service. The seek bar's maximum comes from
 * onVolume and its position from onMusicMode, both in milliseconds, and releasing the thumb seeks
 * to that value. The song id kept by onLoop is passed to the report screen.
 */
package com.telbenia.app.music.player;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.telbenia.service.music.MusicPlayer;
import com.telbenia.telbenia.service.music.PlayerEvent;
import com.telbenia.app.music.R;
import com.telbenia.app.music.widget.VolumePopup;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

public class MusicBottomPlayer extends MusicAbstractPlayer implements SeekBar.OnSeekBarChangeListener {

    ImageView playButton;
    TextView songNameText;
    TextView songLocationText;
    TextView songCreateText;
    TextView timeStartText;
    TextView timeEndText;
    ImageView modeButton;
    ImageView volumeButton;
    SeekBar progressBar;
    TextView reportText;
    /**
     * Set by onLoop from onMusicInit and sent to the report screen; it stays 0 until a track has
     * been initialised.
     */
    int songId;

    public MusicBottomPlayer(Context context) {
        super(context);
    }


    public MusicBottomPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MusicBottomPlayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void findView() {
        playButton = findViewById(R.id.palyer_option_play);
        songNameText = findViewById(R.id.player_song_name_tv);
        songLocationText = findViewById(R.id.player_song_location_tv);
        songCreateText = findViewById(R.id.player_song_create_tv);
        timeStartText = findViewById(R.id.player_time_start_tv);
        timeEndText = findViewById(R.id.player_time_end_tv);
        modeButton = findViewById(R.id.player_mode_iv);
        volumeButton = findViewById(R.id.player_volume_iv);
        progressBar = findViewById(R.id.player_progress_pb);
        reportText = findViewById(R.id.player_song_report_tv);
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void setListener() {

        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play and pause share hidePanel, which toggles playback or starts it.
                hidePanel();
            }
        });

        modeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMode();
            }
        });

        volumeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each click, and the cast requires the context to be an
                // Activity.
                VolumePopup popup = new VolumePopup((Activity) getContext());
                popup.toggle(volumeButton);
            }
        });

        reportText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MusicPlayer playerService = ServiceHelper.getService(MusicPlayer.class);
                // Playback is paused before opening the report screen, and PlayerEvent.Resumed is
                // posted either way.
                if (playerService.getMusicContext().isPlaying()) {
                    pausePlayback();
                }
                CoreEvents.post(new PlayerEvent.Resumed());
                // greenChannel skips ARouter interceptors for this route; the song id is the one
                // last received through onLoop.
                ARouter.getInstance().build("/music/report/ReportSongActivity")
                        .withInt("musisc_player_song_id", songId).greenChannel().navigation(BaseApp.getContext());

            }
        });

        progressBar.setOnSeekBarChangeListener(this);
    }

    private void switchMode() {
        MusicPlayer playerService = ServiceHelper.getService(MusicPlayer.class);
        int mode = playerService.getMusicContext().getMode();
        // 1 列表循环 -> 2 随机 -> 3 单曲循环 -> 1 列表循环
        if (mode == 1) {
            mode = 2;
        } else if (mode == 2) {
            mode = 3;
        } else if (mode == 3) {
            mode = 1;
        }
        // A mode outside 1 to 3 is passed to setMode unchanged and matches no case in
        // onModeChanged, so the icon stays as it was.
        setMode(mode);
        // The button is updated at once from the local value.
        onModeChanged(mode);
    }


    @Override
    public int getContentViewId() {
        return R.layout.music_option_contoller;
    }


    @Override
    public void onProgress(long progress) {

        // Progress is in milliseconds, which is what formatTime expects.
        timeStartText.setText(formatTime(progress));
    }

    @Override
    public void onDurationChanged(long duration) {
        timeEndText.setText(formatTime(duration));
    }

    @Override
    public void onSourceChanged(String source) {
        // onMusicInit passes the album here, so this line shows the album field.
        songNameText.setText(source);
    }

    @Override
    public void onLoop(int songId) {
        this.songId = songId;
    }

    @Override
    public void onModeChanged(int mode) {
        // Modes other than 1, 2 and 3 match no case and keep the previous icon and word.
        switch (mode) {
            case 1:
                modeButton.setImageResource(R.drawable.player_list_loop_icon);
                setWord(modeButton, R.id.tv_player_mode_word, R.string.music_mode_list_word);
                break;
            case 2:
                modeButton.setImageResource(R.drawable.player_random);
                setWord(modeButton, R.id.tv_player_mode_word, R.string.music_mode_random_word);
                break;
            case 3:
                modeButton.setImageResource(R.drawable.player_single_loop_icon);
                setWord(modeButton, R.id.tv_player_mode_word, R.string.music_mode_single_word);
                break;
        }
    }

    @Override
    public void onError(String message) {
        songCreateText.setText(message);
    }

    @Override
    public void onTrackingChanged(boolean uploaded) {
        // A track with an uploader swaps the location line for the report link; without one the
        // report link is hidden.
        songLocationText.setVisibility(uploaded ? View.GONE : View.VISIBLE);
        reportText.setVisibility(uploaded ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onMusicMode(int musicMode) {
        // Receives milliseconds from onMusicInit, onMusicChanged and the timer, so the bar and the
        // start time move together on each 500 ms tick.
        progressBar.setProgress(musicMode);
        timeStartText.setText(formatTime(musicMode));
    }

    @Override
    public void onSeek(int progress) {
    }

    @Override
    public void onVolume(int volume) {
        // onMusicInit passes the track duration here, which makes the bar range 0 to the duration
        // in milliseconds.
        progressBar.setMax(volume);
    }


    @Override
    public void onStop2() {
        // onMusicInit ends here, so a freshly initialised track shows the pause icon and word.
        playButton.setImageResource(R.drawable.pause_icon_big);
        setWord(playButton, R.id.tv_player_play_word, R.string.music_word_pause);
    }

    @Override
    public void onPause2() {
        // onMusicPlay calls this after init, which switches the button back to the play icon and
        // word.
        playButton.setImageResource(R.drawable.paly_icon_big);
        setWord(playButton, R.id.tv_player_play_word, R.string.music_play);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Touching the bar sets the context's pause-tracking flag only when playback is not
        // running.
        if (!ServiceHelper.getService(MusicPlayer.class).getMusicContext().isPlaying()) {
            ServiceHelper.getService(MusicPlayer.class).getMusicContext().setPasueTracking(true);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The bar is in milliseconds, so the thumb position goes straight to the service seek and
        // is shown as elapsed time at once.
        seekTo(seekBar.getProgress());
        timeStartText.setText(formatTime(seekBar.getProgress()));
    }

    @Override
    protected BasePresenter initLifecycle() {
        // No presenter is attached to this view.
        return null;
    }
}
