package com.telbenia.app.user.service.level;

import com.telbenia.app.common.config.ConfigLoader;
import com.telbenia.telbenia.service.app.AppDataHolder;
import com.telbenia.telbenia.service.app.LevelBean;
import com.telbenia.telbenia.service.app.config.HostConfigProvider;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.galdador.downloadcenter.task.DownloadListener;
import com.galdador.downloadcenter.task.DownloadTask;
import com.lansabex.core.LoadItem;

/**
 * Downloads the level table ("level" config: for wealth, charm and devote, the value at which each
 * level starts) from the app's resource host into config/level.js in the external files folder,
 * where LevelData reads it, and posts it as a LevelHolder, which UserModuleSvr hands to LevelData.
 * A failed download posts the table an earlier one left there, if any.
 */
public class LevelJsonDownloader {
    private static final String LEVEL_FILE = "config/level.js";

    public static void loadLevelJson() {
        String url = HostConfigProvider.getResourceHost() + "/" + LEVEL_FILE;
        new DownloadTask.Builder(url, LoadItem.getPath(BaseApp.gContext) + "/config", "level.js")
                .setOverwrite(true)
                .setListener(new DownloadListener() {
                    @Override
                    public void onComplete(DownloadTask task) {
                        postLevelBean();
                    }

                    @Override
                    public void onError(DownloadTask task, int errorType, String info) {
                        Logger.error("LevelJsonDownloader", "download errorType = " + errorType + " info = " + info + " url = " + url);
                        postLevelBean();
                    }

                    @Override
                    public void onProgressChange(DownloadTask task, long totalSize, long curSize) {
                    }

                    @Override
                    public void onStart(DownloadTask task) {
                    }
                }).build().start();
    }

    private static void postLevelBean() {
        LevelBean bean = ConfigLoader.getInstance().loadFromExternal(LevelBean.class, "level");
        CoreEvents.post(new AppDataHolder.LevelHolder(bean));
    }
}
