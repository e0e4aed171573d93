package com.telbenia.app.room.data;

import java.util.List;

/**
 * The room emoji list, read from the assets file emoji/config.js (JSON).
 */
public class EmojiConfigData {
    private List<EmojiBean> emoji;

    public List<EmojiBean> getEmoji() {
        return emoji;
    }

    /**
     * One emoji: its id, name, panel icon and animation file (under assets/emoji/), the
     * animation type and its playing speed.
     */
    public static class EmojiBean {
        private int emojiId;
        private String name;
        private String icon;
        private String path;
        private int type;
        private int speed;

        public int getEmojiId() {
            return emojiId;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getPath() {
            return path;
        }

        public int getType() {
            return type;
        }

        public int getSpeed() {
            return speed;
        }
    }
}
