package com.telbenia.app.user.ui.collect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dalvenix.core.CoreBootstrap;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.HttpDnsResolver;
import com.dalvenix.core.connect.service.ConnectService;
import com.dalvenix.core.http.HttpManager;
import com.dalvenix.core.connect.TransmitCenter;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.service.ServiceCenter;
import com.telbenia.app.ServiceRegistry;
import com.telbenia.rpc.UserStatusExtRequest;
import com.telbenia.telbenia.service.app.config.HostConfigProvider;
import com.telbenia.telbenia.service.user.UserServiceApi;
import app.room.RoomMessages3;
import com.telbenia.rpc.RoomCall;
import java.util.List;
import com.telbenia.telbenia.service.user.session.UserSessionImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import proto.client.nano.Logic;
import server.Accounts;
import server.ReplacementServer;

/**
 * My favourite rooms: a room I collected comes back on the first page of the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CollectRoomJobTest {
    private ReplacementServer server;
    private ConnectService connect;
    private Accounts.Account me;
    private final BlockingQueue<Object> events = new ArrayBlockingQueue<>(16);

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
        connect = new ConnectService();
        connect.onStart();
        Accounts accounts = server.state(Accounts.class);
        me = accounts.create(86, "13800000101");
        me.nickname = "小绿";

        final String token = accounts.issueToken(me);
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
        Logic.SCS000000 login = new Logic.SCS000000();
        login.key = token;
        new UserStatusExtRequest.LoginRequest(login) {
            @Override
            public void onResponse(Logic.LoginRes response, boolean fromCache) {
                events.add(response);
            }
        }.execute();
        take(Logic.LoginRes.class);
        ServiceCenter.getInstance().init(false);
        ServiceCenter.getInstance().registerServices(new ServiceRegistry());
        // signed in as me (what the sign-in leaves in the user session)
        ((UserSessionImpl) SC.get(UserServiceApi.class).getUserSession()).getMasterProfile().setId(me.id);
    }

    @After
    public void tearDown() {
        connect.stopConnect();
        server.stop();
    }


    private <T> T take(Class<T> type) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Object value = events.poll(50, TimeUnit.MILLISECONDS);
            if (type.isInstance(value)) {
                return type.cast(value);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " came in time");
    }

    @Test
    public void collectedRoomIsListedOnTheFirstPage() throws Exception {
        RoomMessages3.PlayerRoom create = new RoomMessages3.PlayerRoom();
        create.name = "小绿的房间";
        new RoomCall.CreateNewRoomCall(create) {
            @Override
            public void onResponse(Object response, boolean fromCache) {
                events.add(response);
            }
        }.execute();
        RoomMessages3.PlayerRoomStatus collect = new RoomMessages3.PlayerRoomStatus();
        collect.roomId = take(RoomMessages3.RoomInfoHolder.class).roomInfoExt.roomId;
        collect.status = 1;
        new RoomCall.CollectionRoomCall(collect) {
            @Override
            public void onResponse(Object response, boolean fromCache) {
                events.add(response);
            }
        }.execute();
        take(RoomMessages3.SuccessResult.class);

        CollectRoomPresenter presenter = new CollectRoomPresenter();
        presenter.attachView(new CollectRoomView() {
            @Override
            public void showRooms(List<RoomMessages3.RoomRecord> list) {
                events.add(list);
            }
        });
        presenter.onCreate();
        presenter.onCreateView();

        List<?> rooms = take(List.class);
        assertEquals(1, rooms.size());
        assertEquals("小绿的房间", ((RoomMessages3.RoomRecord) rooms.get(0)).roomName);
        assertEquals(me.id, ((RoomMessages3.RoomRecord) rooms.get(0)).playerId);
    }
}
