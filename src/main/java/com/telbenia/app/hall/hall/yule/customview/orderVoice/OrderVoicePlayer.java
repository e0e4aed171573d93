/*
 * Keeps one process-wide player for broadcast voice clips and remembers the identity, URL and
 * callback of the clip now playing. play first stops whatever clip is current, then starts the new
 * URL through SoundPlayerManager. When a clip completes, fails, is stopped or is replaced, a
 * PairTextEvent carrying its URL and identity is posted and the three fields are cleared. Callers
 * reach it only through getInstance, and the fields describe at most one clip at a time.
 */
package com.telbenia.app.hall.hall.yule.customview.orderVoice;

import android.text.TextUtils;

import com.telbenia.app.common.SoundPlayerManager;
import com.telbenia.serviceapi.hall.model.HallBroadcastEvents;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;

public class OrderVoicePlayer {
    /**
     * The holder's static block fills the outer instance field, and JVM class initialization runs
     * it once, on the first load() call.
     */
    private static class OrderVoicePlayerHolder {
        static {
            instance = new OrderVoicePlayer();
        }

        // 调用时触发类加载以创建单例
        private static void load() {}
    }

    private String sourceIdentify;
    private String url;
    private OrderVoicePlayCallback callback;

    public static OrderVoicePlayer getInstance() {
        OrderVoicePlayerHolder.load();
        return instance;
    }

    private static OrderVoicePlayer instance;

    public String getSourceIdentify() {
        return sourceIdentify;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The current clip is stopped and announced only when a URL is set. reset runs in every case,
     * so the callback of a stopped clip is dropped.
     */
    public void stop() {
        if (!TextUtils.isEmpty(url)) {
            Logger.info("HallOrderVoicePlayManager", "stopVoice voice url = %s,sourceIdentify = %s", url, sourceIdentify);

            SoundPlayerManager.getInstance().stop(url);

            CoreEvents.post(new HallBroadcastEvents.PairTextEvent(url, sourceIdentify));
        }
        reset();
    }

    /**
     * Example: with tag A and url U playing, play(A, U, cb) stops U but posts no event, while
     * play(B, U, cb) also posts the event for A and U.
     */
    private void stopPrevious(String sourceIdentify, String url) {
        if (!TextUtils.isEmpty(this.url)) {
            Logger.info("HallOrderVoicePlayManager", "stopVoice voice oldUrl = %s,oldSourceIdentify = %s ,newUrl = %s ,newSourceIdentify = %s", this.url, this.sourceIdentify, url, sourceIdentify);

            SoundPlayerManager.getInstance().stop(this.url);
            //上一个声音与新的不同时才发出停止通知
            if (!TextUtils.equals(this.sourceIdentify, sourceIdentify) || !TextUtils.equals(this.url, url)) {

                CoreEvents.post(new HallBroadcastEvents.PairTextEvent(this.url, this.sourceIdentify));
            }
        }
        reset();
    }

    private void reset() {
        this.url = null;
        this.sourceIdentify = null;
        this.callback = null;
    }

    public void play(String identify, String url, OrderVoicePlayCallback callback) {
        stopPrevious(identify, url);
        Logger.info("HallOrderVoicePlayManager", "startPlayVoice voice url = %s,sourceIdentify = %s", url, identify);
        this.sourceIdentify = identify;
        this.url = url;
        this.callback = callback;
        // The anonymous callback reads the player's fields when it fires, not the values given to
        // this call, so it reports whichever clip and callback are current at that moment. It
        // posts the event before reset clears them.
        SoundPlayerManager.getInstance().play(url, false, new SoundPlayerManager.PlayCallback() {
            @Override
            public void onComplete() {
                if (OrderVoicePlayer.this.callback != null) {
                    OrderVoicePlayer.this.callback.onComplete();
                }
                CoreEvents.post(new HallBroadcastEvents.PairTextEvent(OrderVoicePlayer.this.url, OrderVoicePlayer.this.sourceIdentify));
                reset();
            }

            @Override
            public void onError() {
                if (OrderVoicePlayer.this.callback != null) {
                    OrderVoicePlayer.this.callback.onError();
                }
                CoreEvents.post(new HallBroadcastEvents.PairTextEvent(OrderVoicePlayer.this.url, OrderVoicePlayer.this.sourceIdentify));
                reset();
            }
        });
    }

    public interface OrderVoicePlayCallback {
        void onComplete();

        void onError();
    }
}
