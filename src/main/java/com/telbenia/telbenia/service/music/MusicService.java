/*
 * Implements the player by driving the live manager's accompaniment playback, sending room calls
 * that tell the server when accompaniment turns on or off and which track plays, and fetching
 * cloud song lists. Those results are posted as SongEvent or PlayerEvent rather than returned.
 * onStart must run first, because it sets the live manager, the handler used for server sync and
 * the MusicPlayerContext that records playback state and notifies callbacks. Play, pause, resume
 * and stop each pair an engine call with a server sync, and a finished-mix event moves on to the
 * context's next track.
 */
package com.telbenia.telbenia.service.music;

import android.os.Handler;
import android.text.TextUtils;

import com.telbenia.rpc.IndexServantRequest;
import com.telbenia.rpc.RoomCall;
import com.fenlario.lib.liveapi.ExtendedLiveManager;
import com.fenlario.lib.liveapi.LiveModels;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.BaseService;
import com.dalvenix.core.service.DependsOn;
import com.dalvenix.core.service.ManagedService;

import app.room.RoomMessages3;
import app.room.SongProto;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：音乐播放器
 */
@DependsOn(dependencies = {ExtendedLiveManager.class})
public class MusicService extends BaseService implements MusicPlayer {
    private static final String TAG = "MusicService";
    private ExtendedLiveManager mLiveService;
    // Handler that syncAccompanyOnOff posts its room call to.
    private Handler mHandler;
    private MusicPlayerContext musicPlayerContext; //播放器上下文

    @Override
    public void onStart(ManagedService... services) {
        super.onStart(services);
        // The first dependency handed in is cast to the live manager, matching the single
        // DependsOn entry.
        this.mLiveService = (ExtendedLiveManager) services[0];
        this.musicPlayerContext = new MusicPlayerContext();
        this.mHandler = getHandler();
        // Registration is what lets the @Subscribe methods below receive mix-finished and
        // mic-disabled events.
        CoreEvents.register(this);

    }

    @Override
    public List<Music> getLocalMusicList() { //查找本地音乐
        // Runs the MediaStore query synchronously on the caller's thread and returns the filtered
        // list.
        List<Music> musicList =
                LocalMusicLoader.getInstance(BaseApp.getContext()).loadLocalMusic();
        return musicList;
    }

    @Override
    public void queryMyCloudMusicList(int page, int pageSize) { //查询我的云音乐
        SongProto.PageRequest pageRequest = new SongProto.PageRequest();
        pageRequest.page = page;
        pageRequest.pageSize = pageSize;
        // The reply's song array is posted as a MY_SONG event. On failure only the base handler
        // runs, so no SongEvent is posted.
        new IndexServantRequest.GetPlayerSongRequest(pageRequest) {

            @Override
            public void onResponse(SongProto.SongListReply response, boolean fromCache) {
                handleResponse(response, fromCache);
            }

            public void handleResponse(SongProto.SongListReply response, boolean fromCache) {
                super.onResponse(response, fromCache);
                CoreEvents.post(new SongEvent(response.song, SongEvent.MY_SONG));
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
            }
        }.execute();
    }

    @Override
    public void queryHotCloudMusicList(int page, int pageSize) { //请求热门音乐
        SongProto.SearchRequest searchRequest = new SongProto.SearchRequest();
        // Hot and keyword listings use the same request type. They differ only in the name field
        // and in the event id posted with the result.
        searchRequest.name = "";
        searchRequest.page = page;
        searchRequest.pageSize = pageSize;
        new IndexServantRequest.GetSongRequest(searchRequest) {
            @Override
            public void onResponse(SongProto.SongListResult response, boolean fromCache) {
                handleResponse(response, fromCache);
            }

            public void handleResponse(SongProto.SongListResult response, boolean fromCache) {
                super.onResponse(response, fromCache);
                CoreEvents.post(new SongEvent(response.song, SongEvent.HOT_SONG));
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
                // Only the hot listing posts LOAD_FAIL, and it comes through the single-argument
                // SongEvent constructor with no song array.
                CoreEvents.post(new SongEvent(SongEvent.LOAD_FAIL));
            }
        }.execute();
    }

    @Override
    public void queryKeyWordMiusicList(String keyWord, int page, int pageSize) { //关键字搜索云音乐(同上面一样，参数多一个)
        SongProto.SearchRequest searchRequest = new SongProto.SearchRequest();
        searchRequest.name = keyWord;
        searchRequest.page = page;
        searchRequest.pageSize = pageSize;
        new IndexServantRequest.GetSongRequest(searchRequest) {
            @Override
            public void onResponse(SongProto.SongListResult response, boolean fromCache) {
                handleResponse(response, fromCache);
            }

            public void handleResponse(SongProto.SongListResult response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // Search results come back as a SEARCH event. A failed search posts nothing.
                CoreEvents.post(new SongEvent(response.song, SongEvent.SEARCH));
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
            }
        }.execute();
    }

    @Override
    public void updateMyMusic(int songId) { //保存云音乐到我的云音乐
        SongProto.IdInfo addPlayerSongRequest = new SongProto.IdInfo();
        addPlayerSongRequest.id = songId;
        new IndexServantRequest.AddPlayerSongRequest(addPlayerSongRequest) {

            @Override
            public void onResponse(SongProto.SignedTypeInfo response, boolean fromCache) {
                handleResponse(response, fromCache);
            }

            public void handleResponse(SongProto.SignedTypeInfo response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // The reply's type value goes into the UPDATE_SONG event alongside the event id.
                CoreEvents.post(new SongEvent(response.type, SongEvent.UPDATE_SONG));
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
            }
        }.execute();
    }

    @Override
    public void deleteMyMusic(int songId) { //删除我的云音乐
        SongProto.IdReply delPlayerSongRequest = new SongProto.IdReply();
        delPlayerSongRequest.id = songId;
        new IndexServantRequest.DelPlayerSongRequest(delPlayerSongRequest) {
            @Override
            public void onResponse(SongProto.SignedTypeReply response, boolean fromCache) {
                handleResponse(response, fromCache);
            }

            public void handleResponse(SongProto.SignedTypeReply response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // As with saving, the reply's type travels in a DELTE_SONG event.
                CoreEvents.post(new SongEvent(response.type, SongEvent.DELTE_SONG));
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
            }
        }.execute();
    }

    @Override
    public void reportMusic(int songId) { //举报音乐
        SongProto.IdRequest idRequest = new SongProto.IdRequest();
        idRequest.id = songId;
        Logger.logf(TAG, "reportMusic :%s", songId);
        new IndexServantRequest.ReportSongRequest(idRequest) {
            @Override
            public void onResponse(SongProto.SignedTypeRequest response, boolean fromCache) {
                handleResponse(response, fromCache);
            }

            public void handleResponse(SongProto.SignedTypeRequest response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.logf(TAG, "reportMusic result:%s", response.type);
                // Report.isSuccess is true only when this type equals 0. The error path builds a
                // Report from the message, leaving its code at -1, so that report always reads as
                // a failure.
                CoreEvents.post(new PlayerEvent.Report(response.type));
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
                Logger.log(TAG, "reportMusic result: failure");
                CoreEvents.post(new PlayerEvent.Report(e.getMessage()));
            }
        }.execute();
    }

    public void reportMP3(String mp3Name, long mp3Duration, boolean isPlay) {
        // A null name is sent as an empty string instead, so the request never carries null.
        if (mp3Name == null) mp3Name = "";

        RoomMessages3.Mp3Info request = new RoomMessages3.Mp3Info();
        request.isPlay = isPlay;
        request.mp3Name = mp3Name;
        // Callers pass seconds here, for example 215000 ms divided by 1000 gives 215.
        request.mp3Duration = mp3Duration;
        new RoomCall.ReportMp3Call(request) {
            @Override
            public void onResponse(RoomMessages3.EmptyMessage9 response, boolean fromCache) {
                handleResponse(response, fromCache);
            }

            public void handleResponse(RoomMessages3.EmptyMessage9 response, boolean fromCache) {
                super.onResponse(response, fromCache);
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);

                Logger.log(TAG, "reportMP3 result: failure");
            }
        }.execute();
    }


    @Override
    public PlayerContext getMusicContext() { //返回播放器上下文
        return musicPlayerContext;
    }

    // The next four methods hand straight through to the live manager's accompaniment timing calls
    // and return its values unchanged.
    public long getSongTotalTimeByMs() { //获取伴奏文件总时长
        return mLiveService.getAccompanyFileTotalTimeByMs();
    }

    @Override
    public long getSongCurrentPlayedTimeByMs() { //获取伴奏文件已播放时长
        return mLiveService.getAccompanyFileCurrentPlayedTimeByMs();
    }

    public int setSongCurrentPlayedTimeByMs(int timeMs) { //设置伴奏文件已播放时长
        return mLiveService.setAccompanyFileCurrentPlayedTimeByMs(timeMs);
    }

    public boolean isSongPlayEnd() {  //获取伴奏文件是否播放完毕
        return mLiveService.isAccompanyPlayEnd();
    }

    @Override
    public int setSongVolume(int volume) { //设置歌曲播放音量
        // The volume goes to the engine and the context is notified. The method returns 0 whatever
        // the engine does.
        mLiveService.adjustAudioMixingVolume(volume);
        musicPlayerContext.onMusicVolume(volume);
        return 0;
    }

    public int getSongVolume() { //获取歌曲播放音量
        return 0;
    }

    @Override
    public void play(Music music) { //播放音乐
        // Does nothing for a null music or an empty path. Otherwise it starts playback with the
        // context's loopback and cycle settings and replace set to false. It then notifies the
        // context and reports the track title with its duration in seconds.
        if (music != null && !TextUtils.isEmpty(music.getPath())) {
            play(music.getPath(), musicPlayerContext.isLoopback(), false, musicPlayerContext.getCycle());
            musicPlayerContext.onMusicPlay(music); //播放歌曲
            reportMP3(formatTrackTitle(music.getAlbum(), music.getArtist()), music.getDuration() / 1000, true);

        }
    }

    public void play(String filePath, boolean loopback, boolean replace, int cycle) {
        // The handler is rebound before each start, then the context's stored volume is applied
        // after the start call. Last, the server is told accompaniment is on.
        mLiveService.setHandler(getHandler());
        mLiveService.startAccompany(filePath, loopback, replace, cycle); // 开始播放音乐
        mLiveService.adjustAudioMixingVolume(musicPlayerContext.getVolume());     //设置音量
        syncAccompanyOnOff(true);  //告诉服务器开启伴奏
    }

    public void next() {
    }

    @Override
    public void onForeground() {
        super.onForeground();
        // Returning to the foreground rebinds the engine to this service's handler.
        mLiveService.setHandler(getHandler());
    }

    @Override
    public void pause() { //暂停播放
        // Pausing stops the engine, then tells the server accompaniment is off, then notifies the
        // context. A current track is reported with isPlay false.
        mLiveService.pauseAccompany();
        syncAccompanyOnOff(false);
        musicPlayerContext.onMusicPause();
        if (musicPlayerContext.getCurrentMusic() != null) {
            reportMP3(formatTrackTitle(musicPlayerContext.getCurrentMusic().getAlbum(), musicPlayerContext.getCurrentMusic().getArtist()), musicPlayerContext.getCurrentMusic().getDuration() / 1000, false);

        }
    }

    private String formatTrackTitle(String album, String artist) {
        // Album is passed first and artist second. With artist "X" and album "Y" this gives "X-Y".
        // An empty artist gives just "Y", and a null album gives an empty string whatever the
        // artist is.
        if (artist != null && !artist.isEmpty() && album != null) {
            return artist + "-" + album;
        } else if (album != null) {
            return album;
        }

        return "";
    }

    @Override
    public int seek(int currentTime) {  //进度条拖动时，进度改变
        // Moves the engine to the given millisecond position and notifies the context. It returns
        // 0 without passing on the engine's result.
        mLiveService.setAccompanyFileCurrentPlayedTimeByMs(currentTime);
        musicPlayerContext.onMusicSeek(currentTime);   //将当前进度返回接口
        return 0;
    }

    @Override
    public void setMode(int mode) { //设置播放器的播放模式
        // The mode is stored before callbacks are told about it, so any callback that reads
        // getMode sees the new value.
        musicPlayerContext.setMode(mode);
        musicPlayerContext.onMusicMode(mode);
    }

    @Override
    public void initPlayer(Music music) { //初始化歌曲
        // Only informs the context of the track and starts no playback. A null music is ignored.
        if (music != null) {
            musicPlayerContext.onMusicInit(music);
        }
    }

    public void stop(int id) {
        // Like pause, but it stops the accompaniment by id and skips notifying the context, while
        // still sending the off sync and the track report.
        mLiveService.stopAccompany(id);
        syncAccompanyOnOff(false);
        if (musicPlayerContext.getCurrentMusic() != null) {
            reportMP3(formatTrackTitle(musicPlayerContext.getCurrentMusic().getAlbum(), musicPlayerContext.getCurrentMusic().getArtist()), musicPlayerContext.getCurrentMusic().getDuration() / 1000, false);

        }
    }

    @Override
    public void resume() { //恢复播放
        // Resuming mirrors pause: engine first, then the on sync to the server, then the context
        // callback.
        mLiveService.resumeAccompany();
        syncAccompanyOnOff(true); //告诉服务器开启伴奏
        musicPlayerContext.onMusicResume(); //通知歌曲恢复播放
    }


    @Override
    public void onStop() {
        super.onStop();
        CoreEvents.removeSticky(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioMixingFinished(LiveModels.AudioMixingFinishedEvent event) {//音乐播放完毕监听
        // While the context is idle a finished mix is ignored. Otherwise the context's next music
        // is played, and play itself ignores a null result or one without a path.
        if (musicPlayerContext.isIDLE()) {
            return;
        }
        Music music = musicPlayerContext.getNextMusic();
        play(music);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerLeaveChair(LiveModels.MicDisabledEvent event) { //离开卡座，暂停播放
        // Losing the mic goes through the full pause path, including the server sync and the track
        // report.
        pause(); //暂停播放
    }

    private void syncAccompanyOnOff(final boolean isAccompanyOnOff) { //通知服务器伴奏的状态
        // The room call is posted to mHandler rather than sent inline, so it runs on that
        // handler's thread after the engine call has returned. Both replies and errors are only
        // logged.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Logger.log("MusicConstant", " setAccompanyOnOff --- isAccompanyOnOff = " + isAccompanyOnOff);
                RoomMessages3.AccompanyOnoffMessage accompanyOnoffMessage = new RoomMessages3.AccompanyOnoffMessage();
                accompanyOnoffMessage.accompanyOnoff = isAccompanyOnOff;
                new RoomCall.SetAccompanyOnOffCall(accompanyOnoffMessage) {
                    @Override
                    public void onResponse(RoomMessages3.EmptyRequest6 response, boolean fromCache) {
                        handleResponse(response, fromCache);
                    }

                    public void handleResponse(RoomMessages3.EmptyRequest6 response, boolean fromCache) {
                        Logger.log("MusicConstant", " setAccompanyOnOff ---success ");
                    }

                    @Override
                    public void onError(CoreException e, boolean fromCache) {
                        Logger.logf("MusicConstant", " setAccompanyOnOff --error: %s", e.toString());
                    }
                }.execute();
            }
        });


    }

}
