/*
 * Bridges event-bus messages to a single LuckyDrawCallback. Construction registers the instance
 * with CoreEvents. Each subscriber method takes one RoomBeans payload type on the main thread and
 * forwards it unchanged to onResult. destroy unregisters the instance and drops the callback.
 * Because all seven types reach the same method, the callback must tell them apart by their
 * runtime type.
 */
package com.telbenia.app.room.draw;

import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.dalvenix.core.CoreEvents;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class LuckyDrawEventHandler {
    private LuckyDrawCallback callback;

    public LuckyDrawEventHandler(LuckyDrawCallback aid) {
        callback = aid;
        // Registration happens inside the constructor, so events can arrive as soon as it returns,
        // and each instance needs a matching destroy call to stop receiving them.
        CoreEvents.register(this);
    }

    /**
     * 福袋结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLuckyDrawMakeResult(RoomBeans.DetailPayload result) {
        // Reads the field once so that the null check and the call use the same reference; after
        // destroy the field is null and the event is dropped.
        LuckyDrawCallback drawCallback = callback;
        if (drawCallback != null) {
            drawCallback.onResult(result);
        }
    }

    /**
     * 福袋参与
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLuckyDrawParticipator(RoomBeans.DrawResultPayload result) {
        LuckyDrawCallback drawCallback = callback;
        if (drawCallback != null) {
            drawCallback.onResult(result);
        }
    }

    /**
     * 福袋取消
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLuckyDrawCancelled(RoomBeans.GameClosePayload result) {
        LuckyDrawCallback drawCallback = callback;
        if (drawCallback != null) {
            drawCallback.onResult(result);
        }
    }

    /**
     * 福袋中奖结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLuckyDrawWinner(RoomBeans.ResultPayload result) {
        LuckyDrawCallback drawCallback = callback;
        if (drawCallback != null) {
            drawCallback.onResult(result);
        }
    }

    /**
     * 福袋中报名
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLuckyDrawSignUp(RoomBeans.GameStartPayload result) {
        LuckyDrawCallback drawCallback = callback;
        if (drawCallback != null) {
            drawCallback.onResult(result);
        }
    }

    /**
     * 总数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLuckyDrawCount(RoomBeans.NoticePayload result) {
        LuckyDrawCallback drawCallback = callback;
        if (drawCallback != null) {
            drawCallback.onResult(result);
        }
    }

    /**
     * 阶段
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLuckyDrawStage(RoomBeans.DrawSettingPayload result) {
        LuckyDrawCallback drawCallback = callback;
        if (drawCallback != null) {
            drawCallback.onResult(result);
        }
    }

    public final void destroy() {
        // Unregisters before clearing the callback, and any handler that still runs afterwards
        // sees null and does nothing.
        CoreEvents.unregister(this);
        callback = null;
    }
}
