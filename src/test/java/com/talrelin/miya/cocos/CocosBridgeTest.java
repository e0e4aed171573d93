/*
 * Checks that game state calls made on GameJsbHelper's static methods change the status held by
 * the app's GameSession. setUp wires up the app context, environment, core bootstrap and service
 * center with the app's registry, then clears the helper's delegate. The test installs a
 * GameOperateJsbDelegate, forces a known starting status, and checks each call in turn: loading,
 * all ready, start.
 */
package com.talrelin.miya.cocos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.CoreBootstrap;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.service.ServiceCenter;
import com.dorratro.tt.gamebaselib.GameJsbHelper;
import com.telbenia.app.ServiceRegistry;
import com.telbenia.telbenia.service.game.GameManager;
import com.telbenia.telbenia.service.game.GameSession;
import com.telbenia.telbenia.service.game.GameStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The Cocos game's bridge as the engine hands calls on: the game's script reports its states
 * through GameJsbHelper to the app's game session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CocosBridgeTest {
    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        KerryEnvironment.init(app);
        CoreBootstrap.attach(app);
        CoreBootstrap.init(app);
        ServiceCenter.getInstance().init(false);
        ServiceCenter.getInstance().registerServices(new ServiceRegistry());
        // INSTANCE is a static singleton, so it can still hold a delegate set by an earlier test
        // in the same run.
        GameJsbHelper.INSTANCE.removeGameJsbDelegate();
    }

    @Test
    public void theGamesStatesReachTheGameSession() throws Exception {
        // Set before any game call, so the helper has this delegate to hand the calls to.
        GameJsbHelper.INSTANCE.setGameOperateJsbDelegate(new GameOperateJsbDelegate());
        GameSession session = SC.get(GameManager.class).getGameSession();
        // Starting from GAME_STARTED means the final assertion only passes if the status really
        // moved through loading and all ready and then came back.
        session.setGameStatus(GameStatus.GAME_STARTED);

        GameJsbHelper.onGameLoading(30);
        assertEquals(GameStatus.GAME_LOADING, session.getGameStatus());
        GameJsbHelper.onGameAllReady();
        assertEquals(GameStatus.GAME_ALL_READY, session.getGameStatus());
        assertTrue(session.isAllReady());
        GameJsbHelper.onGameStart("{}");
        assertEquals(GameStatus.GAME_STARTED, session.getGameStatus());
    }
}
