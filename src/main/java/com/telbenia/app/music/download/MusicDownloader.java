/*
 * Starts single music downloads into the app's music_cache folder, and also exposes the stored
 * local tracks and a global stop. download works out a file name from the cloud path and deletes
 * any old file with that name. It then hands the transfer to a DownloadTask whose listener is the
 * caller's.
 */
package com.telbenia.app.music.download;

import com.telbenia.telbenia.service.music.Music;
import com.telbenia.app.music.db.LocalMusicDao;
import com.dalsarel.data.FileData;
import com.dalsarel.http.download.DownloadManager;
import com.dalsarel.util.FileNameEncoder;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.ToastUtil;
import com.galdador.downloadcenter.task.DownloadListener;
import com.galdador.downloadcenter.task.DownloadTask;

import java.util.List;

/**
 * 音乐下载
 *
 */

public class MusicDownloader {
    private static volatile MusicDownloader instance;

    public static MusicDownloader getInstance() {
        if (instance == null) {
            synchronized (MusicDownloader.class) {
                if (instance == null) {
                    instance = new MusicDownloader();
                }
            }
        }
        return instance;
    }


    public void download(Music music, DownloadListener listener) {
        Logger.debug("AstroSong", music.getCloudPath());
        String localPath = FileData.getAppCache(BaseApp.getContext(), "music_cache");
        String suffix = ".mp3";
        try {
            // 取云端路径的后缀，取不到时沿用 .mp3
            String path = music.getCloudPath().split("[?#]", 2)[0];
            String name = path.substring(path.lastIndexOf('/') + 1);
            int suffixIndex = name.lastIndexOf(".");
            if (suffixIndex >= 0) {
                suffix = name.substring(suffixIndex);
            }
        } catch (Exception e) {
        }
        // The builder below receives the same encoded name, so filePath points at the file the
        // task will write.
        final String tempName = FileNameEncoder.encode(music.getCloudPath()) + suffix;

        final String filePath = localPath + "/" + tempName;

        if (FileData.isFileExist(filePath)) {
            FileData.deleteFile(filePath);
        }

        try {


            Logger.debug("download", music.getCloudPath());
            new DownloadTask.Builder(music.getCloudPath(), localPath, FileNameEncoder.encode(music.getCloudPath()) + suffix)
                    .setAllowResume(false)
                    .setShowNotify(false)
                    .setWifiOnly(true)
                    .setOverwrite(true)
                    .setListener(listener)
                    .build()
                    .start();
        } catch (Exception e) {
            ToastUtil.showToast("下载异常");
        }

    }


    public List<Music> getLocalMusics() {
        return LocalMusicDao.getInstance().getAll();
    }


    public void stopDownload() {
        // Stops downloads through DownloadManager as a whole; download keeps no reference to the
        // task it starts.
        DownloadManager.getInstance().stopAll();
    }
}
