package games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.service.SC;
import com.telbenia.telbenia.service.game.GameManager;
import com.telbenia.telbenia.service.game.GameStatus;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.user.UserServiceApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import server.Accounts;
import server.ReplacementServer;
import server.handlers.GameHandlers;
import start.Host;

/**
 * The game part's room screens, each run in the host against the replacement server: the app is
 * booted from its launcher, signed in by phone, opens its own room from the hall, and the owner
 * switches the room's template (the room chooses its template from the room's pattern). Run one
 * job per JVM, from GamesScreenJobsTest.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class GamesScreenSession {
    private static final String PHONE = "13800000091";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ReplacementServer server;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private Host host;

    @Before
    public void setUp() throws Exception {
        if (System.getProperty("start.log") != null) {
            org.robolectric.shadows.ShadowLog.stream = System.err;
        }
        server = ReplacementServer.start(0, 0);
        System.setProperty("telbenia.server.host", "127.0.0.1");
        System.setProperty("telbenia.server.port", String.valueOf(server.getHttpPort()));
        System.setProperty("telbenia.server.longport", String.valueOf(server.getLongLinkPort()));
        // the game room's template is there only in the app's debug mode (GameModule.init)
        CoreEnv.debugForced = true;
        host = new Host(new PrintStream(log, true), tmp.newFolder().toPath());
        host.boot();
        host.tap("Agree");
        host.settle(1000);
        host.tap("tvPhoneLogin");
        host.tap("tv_protocol_submit");
        host.type("et_phone_id", PHONE);
        host.tap("btn_next");
        host.settle(1000);
        host.type("verification_code_view", server.state(Accounts.class).newSmsCode(86, PHONE));
        host.settle(2000);
    }

    /**
     * My room, switched to the given template before (the server keeps the room's template), opens
     * from the hall toolbar's home on that template.
     */
    private String openMyRoomAs(int pattern) {
        SC.get(RoomServiceApi.class).getRoomBasicMgr().putExtra("Play night", "");
        host.settle(1000);
        GameHandlers.Games games = server.state(GameHandlers.Games.class);
        synchronized (games) {
            // the server's first room
            games.patternOfRoom.put(100001L, pattern);
        }
        host.tap("iv_nav_home");
        host.settle(3000);
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.app.room.RoomActivity);
        assertEquals(log.toString(), pattern, SC.get(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomPattern());
        return host.tree();
    }

    /** A game room (81) opens on the game's fragment: the prepare panel with its join button, over the game chairs. */
    @Test
    public void gameRoomOpensOnItsPreparePanel() {
        String tree = openMyRoomAs(81);
        assertTrue(log + tree, tree.contains("RoomGameChairsView"));
        assertTrue(log + tree, tree.contains("RoomGamePrepareView #gamePrepareView"));
        assertEquals(log + tree, View.VISIBLE, host.find("ivJoinGame").getVisibility());
    }

    /** The owner's room holds a game room for the Cocos game (1001), nobody in it yet. */
    private void holdCocosGame() {
        GameHandlers.Games games = server.state(GameHandlers.Games.class);
        synchronized (games) {
            app.room.GameRoomProto.GameRoomInfo game = new app.room.GameRoomProto.GameRoomInfo();
            game.gameid = 1001;
            game.roomid = 100001L;
            game.ownerIdGame = SC.get(UserServiceApi.class).getUserSession().getProfile().getId();
            game.gameState = 1;
            game.gameNum = 2;
            game.gameChairList = new app.room.GameRoomProto.ChairPlayerInfo[0];
            games.gameOfRoom.put(100001L, game);
        }
    }

    /** Lets the app run until the game session reaches the status (at most 20 s). */
    private void waitForStatus(GameStatus status) {
        for (int i = 0; i < 40 && SC.get(GameManager.class).getGameSession().getGameStatus() != status; i++) {
            host.waitFor(500);
        }
        assertEquals(log + host.tree(), status, SC.get(GameManager.class).getGameSession().getGameStatus());
    }

    /**
     * The owner's game room holds the Cocos game: the room opens on it, the game's files come from
     * the server and the Cocos view shows over the prepare panel.
     */
    @Test
    public void gameRoomLoadsItsCocosGame() {
        holdCocosGame();
        openMyRoomAs(81);
        host.settle(3000);
        String tree = host.tree();
        assertTrue(log + tree, tree.contains("CocosGameView"));
    }

    /**
     * The Cocos game is played: its script logs in and reports all ready, the owner joins (and is
     * readied), starts the game (the script sees it start), then leaves the chair, which ends the
     * game: the server settles it, and the game loads again for the next round.
     */
    @Test
    public void cocosGameIsPlayedAndEnded() {
        holdCocosGame();
        openMyRoomAs(81);
        waitForStatus(GameStatus.GAME_ALL_READY);
        long me = SC.get(UserServiceApi.class).getUserSession().getProfile().getId();
        app.room.GameRoomProto.GameRoomInfo game = server.state(GameHandlers.Games.class).gameOfRoom.get(100001L);

        host.tap("ivJoinGame");
        host.waitFor(2000);
        assertEquals(log + host.tree(), 1, game.gameChairList.length);
        assertEquals(log.toString(), me, game.gameChairList[0].playerId);
        assertEquals(log.toString(), 1, game.gameChairList[0].gameReadyStatus);

        host.tap("ivReadyGame");
        waitForStatus(GameStatus.GAME_STARTED);
        assertEquals(log.toString(), 4, game.gameState);

        int chair = SC.get(RoomServiceApi.class).getRoomSession().getRoomAttr().getMyChairIndex();
        SC.get(RoomServiceApi.class).getRoomBasicMgr().getSeatMgr().leaveChair(me, chair);
        waitForStatus(GameStatus.GAME_ALL_READY);
        assertEquals(log + host.tree(), 1, game.gameState);
        assertEquals(log.toString(), 0, game.gameChairList.length);
        assertTrue(log + host.tree(), host.tree().contains("GameResultDialogView"));
    }

    /** A CP room (100) opens on its ten chairs: the host's chair, eight CP chairs and the VIP chair. */
    @Test
    public void cpRoomOpensOnItsChairs() {
        String tree = openMyRoomAs(100);
        assertTrue(log + tree, tree.contains("CpChairsView"));
        assertTrue(log + tree, tree.contains("CpManagerChairView #topChairView"));
        for (int i = 1; i <= 8; i++) {
            assertTrue(log + tree, tree.contains("CpChairItemView #cpChairView" + i));
        }
        assertTrue(log + tree, tree.contains("CpChairItemView #cpVipChairView"));
    }

    /** In the CP room the owner taps the host's chair and sits on it: the chair shows the owner's name. */
    @Test
    public void cpRoomOwnerTakesTheHostChair() {
        openMyRoomAs(100);
        View hostChair = host.find("topChairView");
        android.widget.TextView name = hostChair.findViewById(com.telbenia.app.R.id.tv_gv_head_name);
        assertEquals(log + host.tree(), "", name.getText().toString());
        host.tap("topChairView");
        host.settle(2000);
        String tree = host.tree();
        assertEquals(log + tree, 0, SC.get(RoomServiceApi.class).getRoomSession().getRoomAttr().getMyChairIndex());
        assertTrue(log + tree, name.getText().length() > 0);
    }

    /** An intimate room (21) opens on its two seats. */
    @Test
    public void intimateRoomOpensOnItsTwoSeats() {
        String tree = openMyRoomAs(21);
        assertTrue(log + tree, tree.contains("IntimateRoomChairView"));
        androidx.recyclerview.widget.RecyclerView seats = (androidx.recyclerview.widget.RecyclerView) host.find("rvIntimateChairs");
        assertEquals(log + tree, 2, seats.getAdapter().getItemCount());
    }

    @After
    public void tearDown() {
        server.stop();
    }
}
