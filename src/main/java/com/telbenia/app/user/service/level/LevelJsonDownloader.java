package com.telbenia.app.user.service.level;

import com.telbenia.app.common.config.ConfigLoader;
import com.telbenia.telbenia.service.app.AppDataHolder;
import com.telbenia.telbenia.service.app.LevelBean;
import com.dalvenix.core.CoreEvents;

/**
 * Reads the level table ("level" config) off the main thread and posts it as a LevelHolder, which
 * UserModuleSvr hands to LevelData.
 */
public class LevelJsonDownloader {

    public static void loadLevelJson() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                LevelBean bean = ConfigLoader.getInstance().loadFromExternal(LevelBean.class, "level");
                CoreEvents.post(new AppDataHolder.LevelHolder(bean));
            }
        }, "LevelJsonDownloader").start();
    }
}
