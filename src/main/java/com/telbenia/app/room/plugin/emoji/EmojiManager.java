/*
 * Lazily created singleton that builds asset URLs for emoji files and looks up emoji definitions
 * by id. The definitions come from the "emoji/config" asset, which is loaded on the first lookup
 * and then kept.
 */
package com.telbenia.app.room.plugin.emoji;

import com.telbenia.app.common.config.ConfigLoader;
import com.telbenia.app.room.data.EmojiConfigData;
import com.telbenia.telbenia.service.room.bean.PlayerBean;

import java.util.ArrayList;

public class EmojiManager {
    private static volatile EmojiManager instance;
    private EmojiConfigData emojiConfig;

    /**
     * Double-checked locking on the volatile field creates exactly one instance, even when several
     * threads call this at once.
     */
    public static final EmojiManager getInstance() {
        if (instance == null) {
            synchronized (EmojiManager.class) {
                if (instance == null) {
                    instance = new EmojiManager();
                }
            }
        }

        return instance;
    }

    public String getEmojiAssetPath(final String fileName) {
        return "file:///android_asset/emoji/" + fileName;
    }

    /**
     * Linear scan that returns the first entry whose id matches, or null when no entry matches.
     */
    public EmojiConfigData.EmojiBean findEmojiById(int emojiId) {
        if (emojiConfig == null) {
            emojiConfig = ConfigLoader.getInstance().loadFromAssets(EmojiConfigData.class, "emoji/config", "js");
        }
        int size = emojiConfig.getEmoji().size();

        for (int i = 0; i < size; i++) {
            EmojiConfigData.EmojiBean emoji = emojiConfig.getEmoji().get(i);
            if (emoji.getEmojiId() == emojiId) {
                return emoji;
            }
        }

        return null;
    }
    private int pageIndex = 0;
    private int lastPage = 0;
    private ArrayList<PlayerBean> players = new ArrayList<>();
    private int pageSize = 12;
}
