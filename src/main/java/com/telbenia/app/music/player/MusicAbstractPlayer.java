/*
 * A base player view that ties a screen's controls to the shared MusicPlayer service and its music
 * context. On resume it registers itself under its simple class name and restores the saved song,
 * volume and mode from MusicConfig. The service then calls back through MusicCallback, and
 * onMusicInit spreads one Music across the display hooks that subclasses implement, then restarts
 * a 500 ms progress timer. The control methods (toggle, pause, resume, seek, mode) each fetch the
 * service again and forward the call to it. releasePlayer runs from onDestroyView2, unregisters
 * under the same class-name key and cancels the timer.
 */
package com.telbenia.app.music.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.telbenia.service.music.Music;
import com.telbenia.telbenia.service.music.MusicCallback;
import com.telbenia.telbenia.service.music.MusicConfig;
import com.telbenia.telbenia.service.music.MusicPlayer;
import com.telbenia.telbenia.service.music.PlayerEvent;
import com.telbenia.app.music.db.LocalMusicDao;
import com.dalsarel.util.CountdownTimer;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.MVPBaseView;

public abstract class MusicAbstractPlayer extends MVPBaseView implements MusicCallback {

    /**
     * Holds at most one live timer per view: startProgressTimer cancels and replaces any existing
     * one, and releasePlayer cancels it.
     */
    protected CountdownTimer progressTimer;
    public static boolean sActive = false;


    public MusicAbstractPlayer(Context context) {
        super(context);
    }

    public MusicAbstractPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MusicAbstractPlayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The view registers first and then restores the saved track, each time it resumes.
        registerToMusicContext();
        showPanel();
    }

    private void registerToMusicContext() {
        // The key is the simple class name, so releasePlayer must pass the same name to
        // unregister, and every instance of one subclass shares that key.
        ServiceHelper.getService(MusicPlayer.class).getMusicContext().registerPlayer(getClass().getSimpleName(), this);
    }

    public void showPanel() {
        // initPlayerConfig runs before the saved values are read. A stored song id of -1 skips the
        // restore. A song id that the local database does not know still has its volume and mode
        // applied, but initPlayer is not called.
        ServiceHelper.getService(MusicPlayer.class).getMusicContext().initPlayerConfig();
        if (MusicConfig.getInstance().getSongId() != -1) {
            ServiceHelper.getService(MusicPlayer.class).getMusicContext().setVolume(MusicConfig.getInstance().getVolume());
            ServiceHelper.getService(MusicPlayer.class).getMusicContext().setMode(MusicConfig.getInstance().getMode());
            Music music = LocalMusicDao.getInstance().getBySongId(MusicConfig.getInstance().getSongId());
            if (music != null) {
                ServiceHelper.getService(MusicPlayer.class).initPlayer(music);
            }
        }
    }

    @Override
    public void onMusicInit(Music music) {

        // Stores the track as current, then feeds its fields to the hooks in a fixed mapping:
        // album to onSourceChanged, song id to onLoop, artist to onError, the context volume to
        // onSeek, duration to onDurationChanged and onVolume, and whether an uploader is present
        // to onTrackingChanged.
        ServiceHelper.getService(MusicPlayer.class).getMusicContext().setCurrentMusic(music);
        onProgress(0);
        onDurationChanged(music.getDuration());
        onSourceChanged(music.getAlbum());
        onLoop(music.getSongId());
        onError(music.getArtist());
        onModeChanged(ServiceHelper.getService(MusicPlayer.class).getMusicContext().getMode());
        onSeek(ServiceHelper.getService(MusicPlayer.class).getMusicContext().getVolume());
        onVolume(music.getDuration());
        onTrackingChanged(Boolean.valueOf(music.getUploader() != null));
        // Position is reset to 0 and onStop2 sets the button look; onMusicChanged and onMusicPlay
        // change these afterwards.
        onMusicMode(0);
        onStop2();

        // The timer is restarted on every init, and startProgressTimer cancels the old one, so a
        // track change leaves one timer running.
        startProgressTimer();

    }

    @Override
    public void onMusicChanged(Music music) {
        onMusicInit(music);
        // After onMusicInit resets the position to 0, it jumps to where the service says playback
        // is, for example 42,000 ms into the track.
        long time = getSongCurrentPlayedTimeByMs();
        onMusicMode(((int) time));
    }

    @Override
    public void onMusicPlay(Music music) {
        onMusicInit(music);
        // onPause2 replaces the button look that onMusicInit set through onStop2.
        onPause2();
    }


    /**
     * 开启进度条计时器
     */
    private void startProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }

        // The duration is Integer.MAX_VALUE ms and the interval is 500 ms, so in practice the
        // timer ticks until it is cancelled, and onFinish has nothing to do.
        progressTimer = new CountdownTimer(0x7fffffff, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                MusicPlayer playerService = ServiceHelper.getService(MusicPlayer.class);

                // Ticks are skipped while nothing is loaded or while the context reports tracking,
                // so the shown position is not overwritten then.
                if (playerService.getMusicContext().isIDLE() || playerService.getMusicContext().getTracking()) {
                    return;
                }
                long l = getSongCurrentPlayedTimeByMs();
                // The millisecond position is narrowed to int before it reaches onMusicMode.
                onMusicMode((int) l);
            }

            @Override
            public void onFinish() {
            }
        };
        progressTimer.start();
    }


    /**
     * 播放/暂停切换
     */
    public void hidePanel() {

        MusicPlayer playerService = ServiceHelper.getService(MusicPlayer.class);

        // When idle, the current music is played and the method returns before posting the event.
        // Otherwise it pauses when playing, resumes when not, and posts PlayerEvent.Resumed in
        // both cases.
        if (playerService.getMusicContext().isIDLE()) {
            playMusic(playerService.getMusicContext().getCurrentMusic());
            return;
        }
        if (playerService.getMusicContext().isPlaying()) {
            pausePlayback();
        } else {
            resumePlayback();
        }
        CoreEvents.post(new PlayerEvent.Resumed());
    }

    public long getSongCurrentPlayedTimeByMs() {
        MusicPlayer playerService = ServiceHelper.getService(MusicPlayer.class);
        return playerService.getSongCurrentPlayedTimeByMs();
    }

    @Override
    public int adjustVolume(int volume) {
        onSeek(volume);
        // Always returns 0; the volume only reaches the onSeek display hook.
        return 0;
    }

    public void pausePlayback() {
        MusicPlayer playerService = ServiceHelper.getService(MusicPlayer.class);
        playerService.pause();
    }

    public void playMusic(Music music) {
        MusicPlayer playerService = ServiceHelper.getService(MusicPlayer.class);
        playerService.play(music);
    }

    public void resumePlayback() {
        MusicPlayer playerService = ServiceHelper.getService(MusicPlayer.class);
        playerService.resume();
    }

    public int seekTo(int progress) {
        MusicPlayer playerService = ServiceHelper.getService(MusicPlayer.class);
        playerService.seek(progress);
        // Always returns 0, whatever the service does with the seek.
        return 0;
    }

    public void setMode(int mode) {
        MusicPlayer playerService = ServiceHelper.getService(MusicPlayer.class);
        playerService.setMode(mode);
    }

    /** A state's word on the control's shape (the text view wordId over it), also its description. */
    protected void setWord(ImageView control, int wordId, int word) {
        // wordId must name a TextView inside this view, or the cast or setText fails.
        control.setContentDescription(getResources().getString(word));
        ((TextView) findViewById(wordId)).setText(word);
    }

    @Override
    public void onDestroyView2() {
        super.onDestroyView2();
        // Unregisters from the context and stops the timer after the base teardown.
        releasePlayer();
    }

    public void releasePlayer() {
        Logger.log("MusicAbstractPlayer", "relase palyer view:" + getClass().getSimpleName());
        MusicPlayer playerService = ServiceHelper.getService(MusicPlayer.class);
        playerService.getMusicContext().relasePlayer(getClass().getSimpleName());
        // The field stays non-null after cancel, and startProgressTimer cancels it again if the
        // view starts a new timer.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
    }

    public static String formatTime(long curTime) {
        String curSecondsStr;
        String curMinStr;
        // 先取整到秒，再拆分为分和秒
        long totalSeconds = Math.round(curTime / 1000f);
        long min = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        curMinStr = "";
        // Minutes are padded to two digits only below 10, so 100 minutes or more print every
        // digit.
        if (min < 10) {
            curMinStr = curMinStr + "0";
        }
        curMinStr = curMinStr + min + ":";

        curSecondsStr = "";
        if (seconds < 10) {
            curSecondsStr = curSecondsStr + "0";
        }
        curSecondsStr = curSecondsStr + seconds;
        return (curMinStr + curSecondsStr);
    }
}
