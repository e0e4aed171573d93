/*
 * A JS bridge for room UI actions requested by the game page. showToast passes the message to the
 * main thread through runOnUi, and showUserInfoCard turns a JSON argument into an
 * EnterRoomKit.EnterOptions event. Every other method only logs its arguments.
 */
package com.talrelin.miya.game.jsbridge;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.telbenia.app.room.enter.EnterRoomKit;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class RoomUiJsInterface extends BaseJsInterface {
    public RoomUiJsInterface(WebView webView) {
        super(webView);
        Intrinsics.checkParameterIsNotNull(webView, "webView");
    }

    @JavascriptInterface
    public void showToast(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        Logger.info(this.getInterfaceName(), "showToast(),msg:" + msg);
        // The toast is wrapped in a block and posted through runOnUi because bridge calls arrive
        // off the main thread. If no activity is resumed, the toast is dropped.
        this.runOnUi((Function0) (new ShowToastBlock(msg)));
    }

    @JavascriptInterface
    public void showUserInfoCard(String info) {
        Intrinsics.checkParameterIsNotNull(info, "info");
        Logger.info(this.getInterfaceName(), "showUserInfoCard(),info:" + info);
        // When the JSON is malformed, parseInfo returns an empty map, so the openId check fails
        // and nothing is posted.
        HashMap<String, Object> map = this.parseInfo(info);
        if (map.containsKey("openId")) {
            // The value is read through String.valueOf. A JSON string such as {"openId":"42"}
            // yields 42, which is posted with the flag true.
            long openId = Long.parseLong(String.valueOf(map.get("openId")));
            CoreEvents.post(new EnterRoomKit.EnterOptions(openId, true));
        }

    }

    /**
     * The remaining callbacks only log their arguments and change no room or UI state.
     */
    @JavascriptInterface
    public void onExtRoomInfoChange(String extRoomInfo) {
        Intrinsics.checkParameterIsNotNull(extRoomInfo, "extRoomInfo");
        Logger.info(this.getInterfaceName(), "onExtRoomInfoChange(),extRoomInfo:" + extRoomInfo);
    }

    @JavascriptInterface
    public void setChattingBoxEnable(boolean canChat) {
        Logger.info(this.getInterfaceName(), "setChattingBoxEnable(),canChat:" + canChat);
    }

    @JavascriptInterface
    public void onShowSwitchMode(boolean isShow) {
        Logger.info(this.getInterfaceName(), "onShowSwitchMode(),isShow:" + isShow);
    }

    @JavascriptInterface
    public void onUserListChange(String info) {
        Intrinsics.checkParameterIsNotNull(info, "info");
        Logger.info(this.getInterfaceName(), "onUserListChange(),info:" + info);
    }

    @JavascriptInterface
    public void onShowTips(int tipsId, String defaultTips) {
        Intrinsics.checkParameterIsNotNull(defaultTips, "defaultTips");
        Logger.info(this.getInterfaceName(), "onShowTips(),tipsId:" + tipsId + ",defaultTips:" + defaultTips);
    }

    @JavascriptInterface
    public void onButtonCreateFinish(int buttonId, Object buttonNode) {
        // buttonNode must be non-null, but only buttonId appears in the log.
        Intrinsics.checkParameterIsNotNull(buttonNode, "buttonNode");
        Logger.info(this.getInterfaceName(), "onButtonCreateFinish(),buttonId:" + buttonId);
    }
}
