/*
 * Keeps the local music store in step with the signed-in user and the cloud list, and hands the
 * stored list to MySongView. clearIfUserChanged wipes stored songs that belong to another user.
 * queryCloudSongs asks the player service for the cloud list, whose answer, SongEvent id 1, is
 * merged into the store before the list reloads. Every reload also sets the player context's song
 * list. Events with id 6 insert or update a single song.
 */
package com.telbenia.app.music.ui.mysong;

import com.telbenia.telbenia.service.music.Music;
import com.telbenia.telbenia.service.music.MusicPlayer;
import com.telbenia.telbenia.service.music.PlayerEvent;
import com.telbenia.telbenia.service.music.SongEvent;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.music.db.LocalMusicDao;
import com.telbenia.app.music.download.MusicDownloader;
import com.telbenia.app.music.ui.adapter.MusicUtils;
import com.dalsarel.data.FileData;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySongPresenter extends BasePresenter<MySongView> {

    //用户id变化了，清除本地数据库音乐信息
    public boolean clearIfUserChanged() {
        List<Music> songs = MusicDownloader.getInstance().getLocalMusics();
        long myId = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
        if (songs.size() > 0) {
            // Only the first stored song's user id is checked, so an empty store or a current id
            // of 0 never clears anything. Example: songs tagged 12 while user 34 is signed in
            // clears the store and returns true.
            int songUserId = songs.get(0).getUserid();
            //用户变化了
            if (myId != 0 && songUserId != myId) {
                // Besides the store being emptied, the player config is cleaned and
                // PlayerEvent.Finished is posted. Id 7 makes HotSongFragment refill its local
                // paths.
                LocalMusicDao.getInstance().deleteAll();
                CoreEvents.post(new PlayerEvent.Finished());
                ServiceHelper.getService(MusicPlayer.class).getMusicContext().cleanPlayerConfig();
                CoreEvents.post(new SongEvent(7));
                getView().showEmpty();
                return true;
            }
        }
        return false;
    }

    public void loadLocalSongs() {
        //加载本地音乐
        List<Music> list = MusicDownloader.getInstance().getLocalMusics();
        //同步设置到playerContext中
        ServiceHelper.getService(MusicPlayer.class).getMusicContext().setSongList(list);
        //通知我的音乐页面
        getView().showSongs(list);
    }

    //加载云端音乐
    public void queryCloudSongs() {
        // Sends one request for page 1 with up to 1000 entries. The answer arrives as SongEvent id
        // 1 in showMyCloudMusic.
        ServiceHelper.getService(MusicPlayer.class).queryMyCloudMusicList(1, 1000);
    }

    public void deleteSong(int id) {
        ServiceHelper.getService(MusicPlayer.class).deleteMyMusic(id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMyCloudMusic(SongEvent event) {
        // The sync runs first, then the reload, so the view shows the merged store. Posting
        // Resumed makes both song fragments redraw.
        if (1 == event.getEventId()) {
            List<Music> list = Music.warpList(Arrays.asList(event.getSongList()));
            syncLocalSongs(list);
            loadLocalSongs();
            CoreEvents.post(new PlayerEvent.Resumed());
        }
    }

    /**
     * 同步本地音乐--清空脏数据
     * @param list 最新的云端音乐
     */
    private void syncLocalSongs(List<Music> list) {
        // Computes two set differences with removeAll, which compares songs through Music.equals.
        // Example: with cloud [A,B,C] and uploaded rows [B,D], saveSongs becomes [A,C], is
        // reversed to [C,A] and inserted. existSongs becomes [D], whose row and existing file are
        // deleted.
        List<Music> local = LocalMusicDao.getInstance().getUploaded();
        List<Music> existSongs = new ArrayList<>(local);//本地的数据库中已上传的云端音乐的列表
        List<Music> saveSongs = new ArrayList<>(list);//将要保存到数据库中的列表
        //已前存在的歌和要保存的歌取差集
        saveSongs.removeAll(local);
        //列表反转
        Collections.reverse(saveSongs);
        //保存数据
        LocalMusicDao.getInstance().insertAll(saveSongs);
        //已存在的本地音乐云端列表-现在云端列表
        existSongs.removeAll(list);
        for (Music deleteMusic : existSongs) {
            //删除数据库的脏数据
            LocalMusicDao.getInstance().deleteById(deleteMusic);
            //删除本地的
            if (FileData.isFileExist(deleteMusic.getPath())) {
                FileData.deleteFile(deleteMusic.getPath());
            }
        }
    }

    /**
     * 本地音乐添加的时候新增
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addSongEvent(SongEvent event) {
        // Songs for which MusicUtils.isLocal is true are updated in place, and all others are
        // inserted. The list reloads only when isLoad() asks for it.
        if (event.getEventId() == 6) {
            //更新或插入
            if (MusicUtils.isLocal(event.music)) {
                LocalMusicDao.getInstance().update2(event.music);
            } else {
                LocalMusicDao.getInstance().insert2(event.music);
            }
            //更新列表
            if (event.isLoad()) {
                loadLocalSongs();
            }
        }
    }

}
