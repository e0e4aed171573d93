/*
 * A JS bridge for room-level requests from the game page. Each method logs its call, and the page
 * gets a reply only from getRoomInfo.
 */
package com.talrelin.miya.game.jsbridge;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dalvenix.core.log.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class RoomJsInterface extends BaseJsInterface {
    public RoomJsInterface(WebView webView) {
        super(webView);
        Intrinsics.checkParameterIsNotNull(webView, "webView");
    }

    /**
     * Talk, voice-mode and save-to-album requests are logged only; no talk state, voice mode or
     * file is changed.
     */
    @JavascriptInterface
    public void setTalkEnable(boolean canTalk) {
        Logger.info(this.getInterfaceName(), "setTalkEnable(),canTalk:" + canTalk);
    }

    @JavascriptInterface
    public void setVoiceMode(String info) {
        Intrinsics.checkParameterIsNotNull(info, "info");
        Logger.info(this.getInterfaceName(), "setVoiceMode(),info:" + info);
    }

    @JavascriptInterface
    public void savePathToAlbum(String path) {
        Intrinsics.checkParameterIsNotNull(path, "path");
        Logger.info(this.getInterfaceName(), "savePathToAlbum(),path:" + path);
    }

    /**
     * Returns synchronously to the calling script. The reply is always an empty JSON object,
     * whatever the room's state.
     */
    @JavascriptInterface
    public String getRoomInfo() {
        return "{}";
    }
}
