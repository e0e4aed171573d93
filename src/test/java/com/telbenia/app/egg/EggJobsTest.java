package com.telbenia.app.egg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;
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
import com.telbenia.rpc.UserStatusExtRequest;
import com.telbenia.telbenia.service.bag.BagApi;
import com.telbenia.app.egg.serviceapi.EggBeans;
import com.telbenia.app.egg.serviceapi.EggServiceApi;
import com.telbenia.app.egg.serviceapi.EggDialogs;
import com.telbenia.telbenia.service.app.config.HostConfigProvider;
import com.telbenia.app.store.model.StoreApi;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.UserSessionImpl;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import proto.client.nano.Logic;
import server.Accounts;
import server.ReplacementServer;
import server.handlers.GiftHandlers;

/**
 * The egg draw through the app's egg service against the replacement server: buy hammers, crack
 * one egg from the panel's presenter, and the reward comes back while a hammer is spent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EggJobsTest {
    private ReplacementServer server;
    private ConnectService connect;
    private Accounts.Account me;
    private final BlockingQueue<Object> events = new ArrayBlockingQueue<>(64);

    public class Events {
        @Subscribe
        public void onBought(EggBeans.EggRoundConfig event) {
            events.add(event);
        }

        @Subscribe
        public void onCracked(EggBeans.EggRoundState event) {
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
        server.state(GiftHandlers.Wallets.class).addGold(me.id, 1000);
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
        // the long link's login, after which the bag's pushes reach this link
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
        // the services as the app registers them (TelbeNiaApp, StoreInit, EggInit)
        ServiceCenter.getInstance().registerServices(new ServiceRegistry());
        ServiceCenter.getInstance().registerService(StoreApi.class, "com.telbenia.app.store.service.StoreService");
        ServiceCenter.getInstance().registerService(EggDialogs.class, "com.telbenia.app.egg.service.EggModuleService");
        ((UserSessionImpl) SC.get(UserServiceApi.class).getUserSession()).getMasterProfile().setId(me.id);
        CoreEvents.register(new Events());
        // signed in: the started services load what they keep (the bag and its config)
        SC.get(BagApi.class);
        SC.get(EggServiceApi.class);
        ServiceCenter.getInstance().notifyLogin();
    }

    @After
    public void tearDown() throws Exception {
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

    @Test
    public void boughtHammersCrackAnEggAndTheRewardComesBack() throws Exception {
        StoreApi store = SC.get(StoreApi.class);
        store.queryStoreData();
        long end = System.currentTimeMillis() + 20000;
        while (store.getGoodsByGiftId(305) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        SC.get(EggServiceApi.class).getEggMgr().hit(3);
        EggBeans.EggRoundConfig bought = next(EggBeans.EggRoundConfig.class);
        assertTrue(bought.isEnabled());

        // the room opens the egg panel (RoomHomeFragment.showEgg) and the egg is tapped
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        SC.get(EggDialogs.class).showEggDialog(room);
        shadowOf(Looper.getMainLooper()).idle();
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Egg hammer num 3", ((TextView) panel.findViewById(R.id.tvHummerNum)).getText().toString());
        panel.findViewById(R.id.animationView).performClick();
        EggBeans.EggRoundState cracked = next(EggBeans.EggRoundState.class);

        assertTrue(cracked.getTitle(), cracked.isEnabled());
        assertNotNull(cracked.getBean());
        assertEquals(1, cracked.getBean().getRewards().size());
        assertEquals(2, server.state(GiftHandlers.Wallets.class).bagCount(me.id, 305));
        int giftId = cracked.getBean().getRewards().get(0).giftId;
        assertEquals(1, server.state(GiftHandlers.Wallets.class).bagCount(me.id, giftId));
    }
}
