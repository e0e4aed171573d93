package com.telbenia.app.room.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.CoreBootstrap;
import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.HttpDnsResolver;
import com.dalvenix.core.connect.TransmitCenter;
import com.dalvenix.core.connect.service.ConnectController;
import com.dalvenix.core.connect.service.ConnectService;
import com.dalvenix.core.http.HttpManager;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.service.ServiceCenter;
import com.fenlario.lib.liveapi.config.ServerConfig;
import com.telbenia.app.ServiceRegistry;
import com.telbenia.app.room.RoomPresenter;
import com.telbenia.app.room.enter.RoomNavigator;
import com.telbenia.app.room.enter.params.EnterRoomParams;
import com.telbenia.app.room.rank.HourRankPresenter;
import com.telbenia.rpc.UserStatusExtRequest;
import com.telbenia.telbenia.service.gift.GiftService;
import com.telbenia.telbenia.service.gift.GiftResult;
import com.telbenia.telbenia.service.app.config.HostConfigProvider;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.room.session.RoomStateProvider;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.UserSessionImpl;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.room.RoomMessages3;
import proto.client.nano.Logic;
import server.Accounts;
import server.ReplacementServer;
import server.handlers.GiftHandlers;

/**
 * Configure my room and see its ranks, through the settings screens' presenters and the room
 * manager's setting and rank modules against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoomSettingJobsTest {
    private ReplacementServer server;
    private ConnectService connect;
    private Accounts.Account me;
    private final BlockingQueue<Object> events = new ArrayBlockingQueue<>(64);

    public class Events {
        @Subscribe
        public void on(RoomBeans.DataFlag event) {
            events.add(event);
        }

        @Subscribe
        public void on(RoomBeans.IntPair event) {
            events.add(event);
        }

        @Subscribe
        public void on(RoomBeans.MaxPayload event) {
            events.add(event);
        }

        @Subscribe
        public void on(RoomBeans.ConfigHolder event) {
            events.add(event);
        }

        @Subscribe
        public void on(RoomBeans.QualityHolder event) {
            events.add(event);
        }

        @Subscribe
        public void on(RoomBeans.ItemHolder event) {
            events.add(event);
        }

        @Subscribe
        public void on(RoomBeans.ReplyPayload event) {
            events.add(event);
        }

        @Subscribe
        public void on(RoomBeans.InfoHolder event) {
            events.add(event);
        }

        @Subscribe
        public void on(RoomBeans.RecordHolder event) {
            events.add(event);
        }

        @Subscribe
        public void on(RoomBeans.SummaryHolder event) {
            events.add(event);
        }

        @Subscribe
        public void on(RoomBeans.ConfigFlag event) {
            events.add(event);
        }

        @Subscribe
        public void on(GiftResult.BijouEvent event) {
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
        me = server.state(Accounts.class).create(86, "13800000071");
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

    /** Creates a room as the app does (the "+" of my room list) and enters it from the room screen's presenter. */
    private RoomStateProvider enterNewRoom(String name) throws InterruptedException {
        RoomServiceApi rooms = SC.get(RoomServiceApi.class);
        rooms.getRoomBasicMgr().putExtra(name, "");
        long roomId = next(RoomBeans.DataFlag.class).getData().roomInfoExt.roomId;

        EnterRoomParams params = new EnterRoomParams();
        params.setRoomId(roomId);
        new RoomPresenter().requestEnterRoom(params, "");
        assertEquals(0, next(RoomBeans.IntPair.class).getFirst());
        return rooms.getRoomSession();
    }

    @Test
    public void aRenamedRoomWithANoticeShowsThemOnTheSettingsScreen() throws Exception {
        enterNewRoom("Night talk");
        RoomServiceApi rooms = SC.get(RoomServiceApi.class);

        // SetRoomNameActivity, then RoomReceptionActivity as the notice editor
        rooms.getRoomBasicMgr().getChatMgr().setRoomName("Late night talk");
        next(RoomBeans.ConfigHolder.class);
        rooms.getRoomBasicMgr().getChatMgr().setRoomNotice("Be kind");
        assertEquals("Be kind", next(RoomBeans.QualityHolder.class).getQuality().newNotice);

        // RoomSettingActivity reloads its settings after each change
        new RoomSettingPresenter().requestRoomSettings();
        RoomMessages3.RoomInfo3 settings = next(RoomBeans.ItemHolder.class).getItem();
        assertEquals("Late night talk", settings.roomName);
        assertEquals("Be kind", settings.notice);
    }

    @Test
    public void anAdminNamedByTheOwnerIsListedAndCanBeRemoved() throws Exception {
        enterNewRoom("Admin night");
        Accounts.Account bob = server.state(Accounts.class).create(86, "13800000062");
        AdminSettingPresenter presenter = new AdminSettingPresenter();

        // SearchPlayerActivity's add (type 15); type 0 makes a player ordinary again
        presenter.setAdmin(bob.id, 15);
        next(RoomBeans.ReplyPayload.class);
        SC.get(RoomServiceApi.class).getRoomBasicMgr().start();
        app.room.RoomMessages.RoomAdminList admins = next(RoomBeans.InfoHolder.class).getInfo();
        assertEquals(1, admins.adminPlayers.length);
        assertEquals(bob.id, admins.adminPlayers[0].id);

        // RoomAdminActivity's cancel
        presenter.setAdmin(bob.id, 10);
        next(RoomBeans.ReplyPayload.class);
        SC.get(RoomServiceApi.class).getRoomBasicMgr().start();
        assertEquals(0, next(RoomBeans.InfoHolder.class).getInfo().adminPlayers.length);
    }

    @Test
    public void theRanksCountWhoIsOnlineAndWhoGaveAndGot() throws Exception {
        RoomStateProvider session = enterNewRoom("Gift night");
        // the rank strip's online count
        SC.get(RoomServiceApi.class).getRoomBasicMgr().getMicMgr().queryRoomOnlineNum(1, 3);
        assertEquals(1, next(RoomBeans.RecordHolder.class).getRecord().roomOnlineNum);
        assertEquals(1, session.getRoomBaseInfo().getOnlineCount());

        Accounts.Account bob = server.state(Accounts.class).create(86, "13800000072");
        server.state(GiftHandlers.Wallets.class).addGold(me.id, 100);
        GiftService gifts = new GiftService();
        gifts.onStart();
        gifts.reqGiftConfig();
        long end = System.currentTimeMillis() + 20000;
        while (gifts.getIdGiftBean(2) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        gifts.sendGift(bob.id, 2, 3, "");
        assertTrue(next(GiftResult.BijouEvent.class).isSuccess());

        // the charm tab of the room's rank (RoomCharmRankView's day page), then the hour banner
        SC.get(RoomServiceApi.class).getRoomBasicMgr().getMicMgr().queryRoomRankList(2, 2);
        RoomMessages3.RoomRankResponse charm = next(RoomBeans.SummaryHolder.class).getSummary();
        assertEquals(bob.id, charm.roomRankList[0].id);
        assertEquals(30, charm.roomRankList[0].value);
        new HourRankPresenter().requestHourRank();
        assertEquals(1, next(RoomBeans.ConfigFlag.class).getConfig().myRank.ranking);
    }
}
