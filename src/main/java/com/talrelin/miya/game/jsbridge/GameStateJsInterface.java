/*
 * Receives game lifecycle calls from the page and mirrors them into the shared GameManager
 * session, posting core events so other components can react. Only gameAllReady, gameLoading and
 * gameStart change the session or post events; the other methods only log their arguments. These
 * methods are invoked from the WebView's bridge thread, not the main thread.
 */
package com.talrelin.miya.game.jsbridge;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.telbenia.telbenia.service.game.GameEvents;
import com.telbenia.telbenia.service.game.GameManager;
import com.telbenia.telbenia.service.game.GameStatus;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.SC;

import kotlin.jvm.internal.Intrinsics;

public final class GameStateJsInterface extends BaseJsInterface {
    /**
     * The session's ready flag and status are set before any event is posted, so a listener that
     * reads the session sees GAME_ALL_READY. The lifecycle change is posted first, then the idle
     * event.
     */
    @JavascriptInterface
    public void gameAllReady() {
        SC.get(GameManager.class).getGameSession().setReadyState(true);
        SC.get(GameManager.class).getGameSession().setGameStatus(GameStatus.GAME_ALL_READY);
        CoreEvents.post(new GameEvents.OnGameLifeStatusChanged(GameStatus.GAME_ALL_READY));
        CoreEvents.post(new GameEvents.OnGameIdle());
        Logger.info(this.getInterfaceName(), "gameAllReady()");
    }

    public GameStateJsInterface(WebView webView) {
        super(webView);
        Intrinsics.checkParameterIsNotNull(webView, "webView");
    }

    /**
     * The state argument is ignored. The status is written and the event posted only on a
     * transition into GAME_LOADING, so repeated loading calls produce a single event.
     */
    @JavascriptInterface
    public void gameLoading(int state) {
        if (SC.get(GameManager.class).getGameSession().getGameStatus() != GameStatus.GAME_LOADING) {
            SC.get(GameManager.class).getGameSession().setGameStatus(GameStatus.GAME_LOADING);
            CoreEvents.post(new GameEvents.OnGameLifeStatusChanged(GameStatus.GAME_LOADING));
        }

    }

    @JavascriptInterface
    public void gameLoadSuccess() {
        Logger.info(this.getInterfaceName(), "gameLoadSuccess()");
    }

    @JavascriptInterface
    public void gameLoadFail() {
        Logger.info(this.getInterfaceName(), "gameLoadFail()");
    }

    /**
     * The status becomes GAME_STARTED before either event is posted. The cancel event goes out
     * before the lifecycle change.
     */
    @JavascriptInterface
    public void gameStart(String info) {
        Logger.info(this.getInterfaceName(), "gameStart(),info:" + info);
        SC.get(GameManager.class).getGameSession().setGameStatus(GameStatus.GAME_STARTED);
        CoreEvents.post(new GameEvents.OnGameCancel());
        CoreEvents.post(new GameEvents.OnGameLifeStatusChanged(GameStatus.GAME_STARTED));
    }

    /**
     * The invokeId is required non-null but is never passed to invokeCallback, so the page
     * receives no reply.
     */
    @JavascriptInterface
    public void onClearStage(String invokeId) {
        Intrinsics.checkParameterIsNotNull(invokeId, "invokeId");
        Logger.info(this.getInterfaceName(), "onClearStage()");
    }

    @JavascriptInterface
    public void reportGameResult(String result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        // The result string is logged but not parsed or stored.
        Logger.info(this.getInterfaceName(), "reportGameResult()，result:" + result);
    }

    @JavascriptInterface
    public void setModeInfo(String playerNumList, String extRoomInfo) {
        Intrinsics.checkParameterIsNotNull(playerNumList, "playerNumList");
        Intrinsics.checkParameterIsNotNull(extRoomInfo, "extRoomInfo");
        Logger.info(this.getInterfaceName(), "setModeInfo(),playerNumList:" + playerNumList + ',' + "extRoomInfo:" + extRoomInfo);
    }

    /**
     * joinGame, readyGame and setPresenterRole each check their info argument for null and then
     * only log it.
     */
    @JavascriptInterface
    public void joinGame(String info) {
        Intrinsics.checkParameterIsNotNull(info, "info");
        Logger.info(this.getInterfaceName(), "joinGame(),info:" + info);
    }

    @JavascriptInterface
    public void readyGame(String info) {
        Intrinsics.checkParameterIsNotNull(info, "info");
        Logger.info(this.getInterfaceName(), "readyGame(),info:" + info);
    }

    @JavascriptInterface
    public void setPresenterRole(String info) {
        Intrinsics.checkParameterIsNotNull(info, "info");
        Logger.info(this.getInterfaceName(), "setPresenterRole(),info:" + info);
    }

    @JavascriptInterface
    public void onGameToReady() {
        Logger.info(this.getInterfaceName(), "onGameToReady()");
    }
}
