package com.talrelin.miya.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.CoreBootstrap;
import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.AppLifeCycleHelper;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.HttpDnsResolver;
import com.dalvenix.core.connect.TransmitCenter;
import com.dalvenix.core.connect.service.ConnectController;
import com.dalvenix.core.connect.service.ConnectService;
import com.dalvenix.core.http.HttpManager;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.service.ServiceCenter;
import com.fenlario.lib.liveapi.config.ServerConfig;
import com.telbenia.app.R;
import com.telbenia.app.ServiceRegistry;
import com.telbenia.app.room.RoomPresenter;
import com.telbenia.app.room.enter.RoomNavigator;
import com.telbenia.app.room.enter.params.EnterRoomParams;
import com.telbenia.rpc.UserStatusExtRequest;
import com.telbenia.telbenia.service.app.config.HostConfigProvider;
import com.telbenia.telbenia.service.game.GameManager;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.UserSessionImpl;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import proto.client.nano.Logic;
import server.Accounts;
import server.ReplacementServer;

/**
 * The room's template list as its owner opens it (the room's mode gate asks the game service):
 * the list shows the templates the server offers for the room, and a confirmed choice switches
 * the room's template on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GamesJobsTest {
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
        public void onLeft(RoomBeans.MaxPayload event) {
            events.add(event);
        }

        @Subscribe
        public void onSettingsChanged(RoomBeans.AvatarHolder event) {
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
        AppLifeCycleHelper.register(app);
    }


    @After
    public void tearDown() throws Exception {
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

    private long enterNewRoom(String name) throws InterruptedException {
        SC.get(RoomServiceApi.class).getRoomBasicMgr().putExtra(name, "");
        long roomId = next(RoomBeans.DataFlag.class).getData().roomInfoExt.roomId;
        EnterRoomParams params = new EnterRoomParams();
        params.setRoomId(roomId);
        new RoomPresenter().requestEnterRoom(params, "");
        assertEquals(0, next(RoomBeans.IntPair.class).getFirst());
        return roomId;
    }

    private RecyclerView shownList() throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            RecyclerView list = dialog == null ? null : (RecyclerView) dialog.findViewById(R.id.rcvGameList);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                return list;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no template list in time");
    }

    @Test
    public void theOwnerSwitchesTheRoomToATemplateFromTheList() throws Exception {
        enterNewRoom("Game night");
        Robolectric.buildActivity(Activity.class).setup();

        SC.get(GameManager.class).selectGameTemplate();
        RecyclerView list = shownList();
        // the server's templates but the game room (81), each under its name
        assertEquals(5, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        View intimate = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvGameName);
            if ("亲密".contentEquals(name.getText())) {
                intimate = list.getChildAt(i);
            }
        }
        intimate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();

        // the server tells the room its new template, and the room's session takes it
        assertEquals(8, next(RoomBeans.AvatarHolder.class).getAvatar().roomUpdateType);
        assertEquals(21, SC.get(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomPattern());
    }
}
