/*
 * Presenter for any ChairEmojiCallback view that turns emoji events into seat emoji. Its EventBus
 * handlers run on the main thread and pass the incoming tag payload or emotion message, together
 * with this presenter, to the inherited mRoomViewPatternStrategy. The strategy then calls back
 * showEmoji or showBroadcastEmoji, which forward to the view.
 */
package com.telbenia.app.room.home.chair.userchair;

import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.app.room.common.RoomBasePresenter;
import com.telbenia.app.room.data.EmojiConfigData;

import app.room.RoomMessages3;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房间座位表情显示处理
 */

public class RoomEmojiDelegate<T extends ChairEmojiCallback> extends RoomBasePresenter<T> {
    /**
     * 显示表情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmojiShowEvent(RoomBeans.TagPayload payload) {
        mRoomViewPatternStrategy.handleEmojiString(payload.getTag(), this);
    }

    /**
     * 显示广播表情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBroadcastSendMicEmoji(RoomMessages3.EmotionMessage event) {
        mRoomViewPatternStrategy.handleEmotionMessage(event, this);
    }

    /**
     * 显示表情
     *
     * @param item     表情bean
     * @param targetId 发送对象
     * @param position 座位位置
     */
    public void showEmoji(EmojiConfigData.EmojiBean item, int targetId, int position) {
        // If the view has already detached, the emoji is dropped rather than queued.
        if (null != getView()) {
            getView().showEmoji(item, targetId, position);
        }
    }

    /**
     * 显示表情广播
     */
    public void showBroadcastEmoji(RoomMessages3.EmotionInfo emotionInfo, RoomMessages3.EmotionMessage message, int type) {
        if (null != getView()) {
            getView().showBroadcastEmoji(emotionInfo, message, type);
        }
    }
}
