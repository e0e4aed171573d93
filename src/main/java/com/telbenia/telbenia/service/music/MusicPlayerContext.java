/*
 * Keeps the music player's working state and relays playback events to every registered
 * MusicCallback. Mode, volume and current song id are written through to both SharedData and the
 * MusicConfig singleton, and initPlayerConfig reads them back with defaults 1, -1 and 50. The next
 * song is chosen from songList and mCurrentMusic according to mode, so setSongList and
 * setCurrentMusic must run before getNextMusic gives a useful answer. The on* methods update the
 * playing, idle, tracking and seek fields and then fan out to the callbacks; getInstance hands out
 * one lazily created instance.
 */
package com.telbenia.telbenia.service.music;

import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.fenlario.lib.liveapi.ExtendedLiveManager;
import com.dalsarel.data.FileData;
import com.dalsarel.data.SharedData;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.BaseService;
import com.dalvenix.core.service.DependsOn;
import com.dalvenix.core.service.ManagedService;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.MVPBaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

@DependsOn(dependencies = {ExtendedLiveManager.class})
public class MusicPlayerContext extends BaseService implements PlayerContext {
    public static final String TAG = "MusicPlayerContext";

    /**
     * 播放模式    1：列表循环   2：随机播放   3：单曲循环
     */
    private int mode;
    // Callbacks are keyed by the id given to registerPlayer, and registering the same id again
    // replaces the earlier callback.
    protected HashMap<String, MusicCallback> splayerHashMap;
    private List<Music> songList;
    private Music mCurrentMusic;
    private Music mNextMusic;

    // A key maps to a song while it downloads; isDownloading only tests for a non-null entry, and
    // both relasePlayer and realseAll clear every entry.
    protected HashMap<Integer, Music> downloadMap;

    private boolean mLoopback;

    private boolean mPlaying;
    private boolean mIDLE;
    /**
     * 被替换模式
     */
    private boolean mReplace = false;

    private boolean tracking;
    // Holds a seek position from onMusicSeek until onMusicResume applies it; 0 means nothing is
    // pending, so a seek to the start is never replayed there.
    private int seekProgress;

    private int volume;
    /**
     * 默认一次
     */
    private int mCycle = 1;

    public MusicPlayerContext() {
        splayerHashMap = new HashMap<>();
        songList = new ArrayList<>();
        mLoopback = true;
        mIDLE = true;
        downloadMap = new HashMap<>();
        volume = 50;
        // list loop until a saved mode is read, as the mode button shows it; at 0 its tap kept 0
        mode = 1;
    }

    @Override
    public void onStart(ManagedService... dependedServices) {
        super.onStart(dependedServices);
        CoreEvents.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        CoreEvents.removeSticky(this);
    }

    public static MusicPlayerContext getInstance() {
        return InstanceHolder.INSTANCE;
    }


    @Override
    public Music getCurrentMusic() {
        return mCurrentMusic;
    }

    @Override
    public void setCurrentMusic(Music music) {
        // music must be non-null: the field is assigned first and getSongId then throws, leaving
        // mCurrentMusic null.
        mCurrentMusic = music;
        // This key's spelling must match the one in initPlayerConfig and cleanPlayerConfig, or the
        // saved song id is not found again.
        SharedData.putInt(BaseApp.getContext(), "musisc_player_song_id", music.getSongId());
        MusicConfig.getInstance().setSongId(mCurrentMusic.getSongId());
    }

    @Override
    public Music getNextMusic() {
        // A mode other than 1, 2 or 3 matches no case and returns whatever mNextMusic held before.
        switch (mode) {
            case 3:            //单曲循环
                pickSingleLoopNext();
                break;
            case 1:            //顺序播放
                pickOrderNext();
                break;
            case 2:            //随机播放
                pickRandomNext();
                break;
        }
        return mNextMusic;
    }

    @Override
    public Music getLoopNextMusic() {
        // Ignores mode and always advances in list order, even in random or single-loop mode.
        pickOrderNext();
        return mNextMusic;
    }

    public void setNextMusic(Music mNextMusic) {
        this.mNextMusic = mNextMusic;
    }

    @Override
    public void setVolume(int volume) {
        // Each of these setters updates the field, MusicConfig and SharedData together, so
        // in-memory and saved values agree.
        this.volume = volume;
        MusicConfig.getInstance().setVolume(volume);
        SharedData.putInt(BaseApp.getContext(), "music_player_volume", volume);
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
        MusicConfig.getInstance().setMode(mode);
        SharedData.putInt(BaseApp.getContext(), "music_player_mode", mode);
    }

    @Override
    public void setPasueTracking(boolean tracking) {
        this.tracking = tracking;
    }

    @Override
    public boolean getTracking() {
        return tracking;
    }

    @Override
    public void registerPlayer(String merchantId, MusicCallback callback) {
        splayerHashMap.put(merchantId, callback);
    }

    @Override
    public void relasePlayer(String merchantId) {
        // Removes only the given callback but clears the download records for all of them.
        splayerHashMap.remove(merchantId);
        downloadMap.clear();
    }

    @Override
    public void setDownload(int key, Music music) {
        downloadMap.put(key, music);
    }

    @Override
    public void removeDownload(int key) {
        downloadMap.remove(key);
    }

    public boolean isDownloading(int key) {
        return downloadMap.get(key) != null;
    }

    @Override
    public void realseAll() {
        // Marks the player stopped and idle before asking the MusicPlayer service to pause, then
        // drops every callback and download record.
        setPlaying(false);
        setIDLE(true);
        ServiceHelper.getService(MusicPlayer.class).pause();
        splayerHashMap.clear();
        downloadMap.clear();
    }

    @Override
    public MusicConfig initPlayerConfig() {

        // Missing keys fall back to mode 1, song id -1 and volume 50, the same values
        // cleanPlayerConfig writes; the singleton itself is returned, not a copy.
        int mode = SharedData.getInt(BaseApp.getContext(), "music_player_mode", 1);
        int songId = SharedData.getInt(BaseApp.getContext(), "musisc_player_song_id", -1);
        int vloume = SharedData.getInt(BaseApp.getContext(), "music_player_volume", 50);
        MusicConfig.getInstance().setMode(mode);
        MusicConfig.getInstance().setSongId(songId);
        MusicConfig.getInstance().setVolume(vloume);
        return MusicConfig.getInstance();
    }

    //清理数据
    @Override
    public void cleanPlayerConfig() {
        // Only the saved values are reset; in MusicConfig only songId goes back to -1, and this
        // object's mode and volume fields keep their values.
        SharedData.putInt(BaseApp.getContext(), "music_player_mode", 1);
        SharedData.putInt(BaseApp.getContext(), "musisc_player_song_id", -1);
        SharedData.putInt(BaseApp.getContext(), "music_player_volume", 50);
        MusicConfig.getInstance().setSongId(-1);
    }

    /**
     * 单曲循环
     */
    private void pickSingleLoopNext() {
        // If mCurrentMusic is null, the next song becomes null too.
        mCycle = 1;
        setNextMusic(mCurrentMusic);
    }

    /**
     * 顺序播放
     */
    private void pickOrderNext() {
        if (songList != null && songList.size() > 0) {
            // indexOf uses equals, so a current song not in the list gives -1 and the next index
            // is 0. With 3 songs, index 2 wraps to 0 and index 0 goes to 1; an empty list leaves
            // mNextMusic unchanged.
            int index = songList.indexOf(mCurrentMusic);
            int nextIndex = (index < songList.size() - 1) ? index + 1 : 0;
            setNextMusic(songList.get(nextIndex));
        }
        mCycle = 1;
    }

    /**
     * 随机播放
     */
    private void pickRandomNext() {
        if (songList != null && songList.size() > 0) {
            Random random = new Random();
            int musicIndex = random.nextInt(songList.size());
            // Draws again while the pick equals the current song and the list has more than one
            // entry; with a single song, index 0 equals 0 but the size check fails, so that song
            // is returned.
            if (musicIndex == songList.indexOf(mCurrentMusic) && songList.size() > 1) {
                pickRandomNext();
                return;
            }
            Music music = songList.get(musicIndex);
            setNextMusic(music);
        }
        mCycle = 1;
    }

    public void onMusicPlay(Music music) {
        initPlayerByMusic(music);
    }

    public void onMusicSeek(int i) {
        setSeekProgress(i);
    }

    public void onMusicMode(int i) {
        setMode(i);
    }

    public void initPlayerByMusic(Music music) {
        // Every callback hears of the new song first; then the flags mark it playing, tracking is
        // cleared, the seek is reset, and Paused is posted before Resumed.
        for (Map.Entry<String, MusicCallback> entry : splayerHashMap.entrySet()) {
            entry.getValue().onMusicInit(music);
        }
        setIDLE(false);
        setPlaying(true);
        setPasueTracking(false);
        seekProgress = 0;
        CoreEvents.post(new PlayerEvent.Paused());
        CoreEvents.post(new PlayerEvent.Resumed());
    }

    public void onMusicVolume(int i) {
        // The volume is saved first and then pushed to each callback.
        setVolume(i);
        for (Map.Entry<String, MusicCallback> entry : splayerHashMap.entrySet()) {
            entry.getValue().adjustVolume(i);
        }
    }

    public void onMusicPause() {
        // Playing is cleared on any thread, but callbacks get onPause2 only when this runs on the
        // main looper; from another thread none of them are told.
        setPlaying(false);
        for (Map.Entry<String, MusicCallback> entry : splayerHashMap.entrySet()) {
            if (isMainThread())
                entry.getValue().onPause2();
        }
    }

    public boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public void onMusicResume() {
        for (Map.Entry<String, MusicCallback> entry : splayerHashMap.entrySet()) {
            entry.getValue().onStop2();
        }
        setPlaying(true);
        // After the onStop2 calls and setPlaying(true), the pending seek is posted with a 100 ms
        // delay, and once applied it clears itself and tracking.
        CoreEvents.postToMainDelayed(new Runnable() {
            @Override
            public void run() {
                if (seekProgress != 0) {
                    ServiceHelper.getService(MusicPlayer.class).seek(seekProgress);
                    seekProgress = 0;
                    setPasueTracking(false);
                }
            }
        }, 100);
    }


    public void onMusicInit(Music music) {
        // A null song or empty path is logged, and the method returns before any callback is
        // touched.
        if (music == null || TextUtils.isEmpty(music.getPath())) {
            Logger.e(TAG, "onMusicInit error ,music null");
            return;
        }
        for (Map.Entry<String, MusicCallback> entry : splayerHashMap.entrySet()) {
            // Each callback is cast to MVPBaseView, so every registered callback must also be one
            // or a ClassCastException follows; views are shown only when the file exists.
            if (FileData.isFileExist(music.getPath())) {
                ((MVPBaseView) entry.getValue()).setVisibility(View.VISIBLE);
            }
        }
        // Idle is checked first, so it wins even when playing is also true; a playing player gets
        // onMusicChanged, and a paused, non-idle one gets onMusicPlay again.
        if (isIDLE()) {
            for (Map.Entry<String, MusicCallback> entry : splayerHashMap.entrySet()) {
                entry.getValue().onMusicPlay(music);
            }
        } else if (isPlaying()) {
            for (Map.Entry<String, MusicCallback> entry : splayerHashMap.entrySet()) {
                entry.getValue().onMusicChanged(music);
            }
        } else
            for (Map.Entry<String, MusicCallback> entry : splayerHashMap.entrySet()) {
                entry.getValue().onMusicPlay(music);
            }
    }

    @Override
    public List<Music> getSongList() {
        // Returns the live list, which setSongList clears and refills in place.
        return songList;
    }

    @Override
    public void setSongList(List<Music> musics) {
        // Songs whose file is missing are dropped; a null argument throws only after the old list
        // has been cleared.
        songList.clear();
        for (Music music : musics) {
            if (FileData.isFileExist(music.getPath())) {
                songList.add(music);
            }
        }
    }

    public boolean isLoopback() {
        return mLoopback;
    }

    public void setLoopback(boolean mLoopback) {
        this.mLoopback = mLoopback;
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    public void setPlaying(boolean mPlaying) {
        this.mPlaying = mPlaying;
    }

    @Override
    public boolean isIDLE() {
        return mIDLE;
    }

    @Override
    public void setIDLE(boolean IDLE) {
        this.mIDLE = IDLE;
    }

    public boolean isReplace() {
        return mReplace;
    }

    public void setReplace(boolean replace) {
        mReplace = replace;
    }

    public int getCycle() {
        return mCycle;
    }

    public void setCycle(int mCycle) {
        this.mCycle = mCycle;
    }

    @Override
    public int getMode() {
        return mode;
    }

    public long getSeekProgress() {
        return seekProgress;
    }

    public void setSeekProgress(int seekProgress) {
        this.seekProgress = seekProgress;
    }

    @Override
    public int getVolume() {
        return volume;
    }

    static class InstanceHolder {
        /**
         * Built once, on the first getInstance call, through class initialization.
         */
        public static final MusicPlayerContext INSTANCE = new MusicPlayerContext();
    }
}
