package com.telbenia.telbenia.service.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.CoreBootstrap;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.HttpDnsResolver;
import com.dalvenix.core.connect.TransmitCenter;
import com.dalvenix.core.connect.service.ConnectController;
import com.dalvenix.core.connect.service.ConnectService;
import com.dalvenix.core.CoreEnv;
import com.fenlario.lib.liveapi.config.ServerConfig;
import com.dalvenix.core.http.HttpManager;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.service.ServiceCenter;
import com.telbenia.app.ServiceRegistry;
import com.telbenia.rpc.UserStatusExtRequest;
import com.telbenia.app.room.RoomPresenter;
import com.telbenia.app.room.home.talk.talkinput.TalkInputPresenter;
import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.telbenia.app.room.enter.RoomNavigator;
import com.telbenia.app.room.enter.params.EnterRoomParams;
import com.telbenia.telbenia.service.app.config.HostConfigProvider;
import com.telbenia.telbenia.service.room.control.IRoomChairControl;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.room.session.RoomStateProvider;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.UserSessionImpl;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.room.RoomMessages3;
import proto.client.nano.Logic;
import server.Accounts;
import server.ReplacementServer;
import server.handlers.GameHandlers;

/**
 * The room jobs through the app's room service against the replacement server: create a room and
 * enter it (the session holds what the server answered), take a seat, chat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoomJobsTest {
    private ReplacementServer server;
    private ConnectService connect;
    private Accounts.Account me;
    private final BlockingQueue<Object> events = new ArrayBlockingQueue<>(64);

    public class Events {
        @Subscribe
        public void onCreated(RoomBeans.DataFlag event) {
            events.add(event);
        }

        @Subscribe
        public void onJoined(RoomBeans.IntPair event) {
            events.add(event);
        }

        @Subscribe
        public void onJoinFailed(RoomBeans.CodeText event) {
            events.add(event);
        }

        @Subscribe
        public void onLeft(RoomBeans.MaxPayload event) {
            events.add(event);
        }

        @Subscribe
        public void onChairUpOrDown(RoomBeans.MixedLevel event) {
            events.add(event);
        }

        @Subscribe
        public void onMateChoiceResult(RoomBeans.BanPayload event) {
            events.add(event);
        }
    }

    @Before
    public void setUp() throws Exception {
        server = ReplacementServer.start(0, 0);
        System.setProperty(HostConfigProvider.PROP_HOST, "localhost");
        System.setProperty(HostConfigProvider.PROP_PORT, String.valueOf(server.getHttpPort()));
        System.setProperty(HostConfigProvider.PROP_LONG_PORT, String.valueOf(server.getLongLinkPort()));
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        KerryEnvironment.init(app);
        CoreBootstrap.attach(app);
        CoreBootstrap.init(app);
        HttpManager.init(app, new HttpDnsResolver.HttpDnsLookup(), false);
        HostConfigProvider provider = new HostConfigProvider();
        provider.loadConfig();
        provider.applyConfig();
        ServiceCenter.getInstance().init(false);
        ServiceCenter.getInstance().registerService(ConnectController.class, ConnectService.class.getName());
        connect = (ConnectService) SC.get(ConnectController.class);
        CoreEnv.tag = "telbenia";
        ServerConfig.productUrl = "voice-app";
        ServerConfig.testUrl = "voice-app";
        me = server.state(Accounts.class).create(86, "13800000061");
        me.nickname = "Ann";
        final String token = server.state(Accounts.class).issueToken(me);
        TransmitCenter.getInstance().setSessionInfo(new TransmitCenter.SessionInfo() {
            @Override
            public String getToken() {
                return token;
            }

            @Override
            public long getUid() {
                return me.id;
            }
        });
        // the long link's login, after which the room's pushes reach this link
        final CountDownLatch loggedIn = new CountDownLatch(1);
        Logic.SCS000000 login = new Logic.SCS000000();
        login.key = token;
        new UserStatusExtRequest.LoginRequest(login) {
            @Override
            public void onResponse(Logic.LoginRes response, boolean fromCache) {
                loggedIn.countDown();
            }
        }.execute();
        assertTrue("long link login", loggedIn.await(20, TimeUnit.SECONDS));
        // the services as the app registers them (TelbeNiaApp, CoreModule, RoomInit) and the voice
        // engine's settings (AppConfigInit)
        ServiceCenter.getInstance().registerServices(new ServiceRegistry());
        ServiceCenter.getInstance().registerService(RoomNavigator.class, "com.telbenia.app.room.service.RoomModuleService");
        // signed in as me (what the sign-in leaves in the user session)
        ((UserSessionImpl) SC.get(UserServiceApi.class).getUserSession()).getMasterProfile().setId(me.id);
        CoreEvents.register(new Events());
    }

    @After
    public void tearDown() throws Exception {
        // leaving the room releases the room's modules (the chair controllers are kept per room type until then)
        SC.get(RoomServiceApi.class).getRoomBasicMgr().init();
        next(RoomBeans.MaxPayload.class);
        connect.stopConnect();
        server.stop();
    }

    private <T> T next(Class<T> type) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Object event = events.poll(50, TimeUnit.MILLISECONDS);
            if (type.isInstance(event)) {
                return type.cast(event);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in time");
    }

    private void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Creates a room as the app does (the "+" of my room list) and enters it from the room screen's presenter. */
    private RoomStateProvider enterNewRoom(String name) throws InterruptedException {
        return enterNewRoom(name, 0);
    }

    /** As above, in a room the server keeps on the given template (0: its first one). */
    private RoomStateProvider enterNewRoom(String name, int pattern) throws InterruptedException {
        RoomServiceApi rooms = SC.get(RoomServiceApi.class);
        rooms.getRoomBasicMgr().putExtra(name, "");
        long roomId = next(RoomBeans.DataFlag.class).getData().roomInfoExt.roomId;
        if (pattern != 0) {
            server.state(GameHandlers.Games.class).patternOfRoom.put(roomId, pattern);
        }

        EnterRoomParams params = new EnterRoomParams();
        params.setRoomId(roomId);
        new RoomPresenter().requestEnterRoom(params, "");
        assertEquals(0, next(RoomBeans.IntPair.class).getFirst());
        return rooms.getRoomSession();
    }

    @Test
    public void enteringACreatedRoomFillsTheSessionFromTheServer() throws Exception {
        RoomStateProvider session = enterNewRoom("Night talk");

        assertTrue(session.getRoomBaseInfo().getRoomId() > 0);
        assertEquals("Night talk", session.getRoomBaseInfo().getRoomName());
        assertEquals(me.id, session.getRoomSeatInfo().getUid());
        assertEquals("Ann", session.getRoomSeatInfo().getNickName());
        assertTrue(session.getRoomStatus().isRoomOwner());
        assertNotNull(session.getRoomDetail());
        assertEquals(9, session.getRoomAttr().getChairBeans().size());
    }

    @Test
    public void takingASeatPutsMeOnItsChair() throws Exception {
        RoomStateProvider session = enterNewRoom("Mic night");

        SC.get(RoomServiceApi.class).getRoomBasicMgr().getSeatMgr().sitChair(me.id, 3);
        next(RoomBeans.MixedLevel.class);

        assertEquals(me.id, session.getRoomAttr().getChairBean(3).getChair().player.id);
        assertEquals(3, session.getRoomAttr().getMyChairIndex());
        assertTrue(session.getRoomStatus().isOnChair());
    }

    /** In a personal-chair room (template 20) only the host chair, entry 1, puts the owner on the mic. */
    @Test
    public void inAPersonalRoomTheOwnerTakesAndLeavesTheHostChair() throws Exception {
        RoomStateProvider session = enterNewRoom("My corner", 20);
        IRoomChairControl seats = SC.get(RoomServiceApi.class).getRoomBasicMgr().getSeatMgr();

        // (the chair pushes also reach the room modules of the earlier tests, so the session is watched)
        seats.sitChair(me.id, 3);
        await(() -> session.getRoomAttr().findChairBeanByPlayer(me.id) == session.getRoomAttr().getChairBean(3));
        assertFalse(session.getRoomStatus().isOnChair());

        seats.sitChair(me.id, 1);
        await(() -> session.getRoomStatus().isOnChair());

        seats.leaveChair(me.id, 1);
        await(() -> !session.getRoomStatus().isOnChair());
        assertNull(session.getRoomAttr().getChairBean(1).getChair().player);
    }

    /** The mate-choice result pushed by the server marks each chosen pair on the chooser's chair. */
    @Test
    public void aMateChoiceResultMarksTheChoosersChair() throws Exception {
        RoomStateProvider session = enterNewRoom("Dating night");
        SC.get(RoomServiceApi.class).getRoomBasicMgr().getSeatMgr().sitChair(me.id, 3);
        next(RoomBeans.MixedLevel.class);

        RoomMessages3.PairMap result = new RoomMessages3.PairMap();
        result.pairs = new java.util.HashMap<>();
        // I chose nobody
        result.pairs.put(me.id, 0L);
        server.push(me.id, 100132, result);
        next(RoomBeans.BanPayload.class);

        assertEquals(0, session.getRoomAttr().getChairBean(3).getTargetId());
    }

    @Test
    public void aSentChatLineComesBackIntoTheRoomsChat() throws Exception {
        RoomStateProvider session = enterNewRoom("Chat night");

        new TalkInputPresenter().sendText("hello room", false);

        long end = System.currentTimeMillis() + 20000;
        TalkMessage line = null;
        while (line == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            for (TalkMessage m : session.getRoomMic().getMessages()) {
                if ("hello room".equals(m.getContent())) {
                    line = m;
                }
            }
            Thread.sleep(50);
        }
        assertNotNull("the chat line did not come back", line);
        assertEquals(me.id, line.getId());
        assertEquals("Ann", line.getName());
    }
}
