package com.telbenia.app.room.home.chair.userchair;

import com.telbenia.app.room.data.EmojiConfigData;

import app.room.RoomMessages3;

/**
 * Implemented by the seat grid. type is the seat index, used as a child index.
 */
public interface ChairEmojiCallback {
    /**
     * 显示座位上的表情
     *
     * @param targetId  目标id
     * @param emojiBean 表情对象
     * @param type      座位位置
     */
    void showEmoji(EmojiConfigData.EmojiBean emojiBean, int targetId, int type);

    /**
     * 显示广播表情
     */
    void showBroadcastEmoji(RoomMessages3.EmotionInfo emotionInfo, RoomMessages3.EmotionMessage emotionMessage, int type);
}
