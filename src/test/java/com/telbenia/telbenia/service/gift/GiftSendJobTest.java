package com.telbenia.telbenia.service.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dalvenix.core.CoreBootstrap;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.HttpDnsResolver;
import com.dalvenix.core.connect.service.ConnectService;
import com.dalvenix.core.http.HttpManager;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.service.ServiceCenter;
import com.telbenia.app.ServiceRegistry;
import com.telbenia.rpc.UserStatusExtRequest;
import com.telbenia.telbenia.service.app.config.HostConfigProvider;
import com.telbenia.telbenia.service.user.model.TextDefaults;
import com.telbenia.telbenia.service.user.model.UserRecords;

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
import java.util.concurrent.TimeUnit;

import proto.client.nano.Logic;
import server.Accounts;
import server.ReplacementServer;
import server.handlers.GiftHandlers;

/**
 * Sending a gift in a room through the app's gift service: it loads the gift config from the
 * server, sends the gift to a seat, and the server takes the price from the sender's gold; a gift
 * the balance cannot pay is refused and the service reports the shortfall.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GiftSendJobTest {
    private ReplacementServer server;
    private ConnectService connect;
    private Accounts.Account sender;
    private Accounts.Account seat;
    private GiftService gifts;
    private final BlockingQueue<Object> events = new ArrayBlockingQueue<>(16);

    @Before
    public void setUp() throws Exception {
        server = ReplacementServer.start(0, 0);
        System.setProperty(HostConfigProvider.PROP_HOST, "localhost");
        System.setProperty(HostConfigProvider.PROP_PORT, String.valueOf(server.getHttpPort()));
        System.setProperty(HostConfigProvider.PROP_LONG_PORT, String.valueOf(server.getLongLinkPort()));
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        CoreBootstrap.attach(app);
        CoreBootstrap.init(app);
        HttpManager.init(app, new HttpDnsResolver.HttpDnsLookup(), false);
        HostConfigProvider provider = new HostConfigProvider();
        provider.loadConfig();
        provider.applyConfig();
        connect = new ConnectService();
        connect.onStart();
        Accounts accounts = server.state(Accounts.class);
        sender = accounts.create(86, "13800000061");
        seat = accounts.create(86, "13800000062");
        server.state(GiftHandlers.Wallets.class).addGold(sender.id, 50);
        CoreEvents.register(this);

        Logic.SCS000000 login = new Logic.SCS000000();
        login.key = accounts.issueToken(sender);
        new UserStatusExtRequest.LoginRequest(login) {
            @Override
            public void onResponse(Logic.LoginRes response, boolean fromCache) {
                events.add(response);
            }
        }.execute();
        take(Logic.LoginRes.class);

        ServiceCenter.getInstance().init(false);
        ServiceCenter.getInstance().registerServices(new ServiceRegistry());
        gifts = (GiftService) SC.get(GiftService2.class);
        gifts.reqGiftConfig();
        assertTrue(take(GiftResult.GiftBasicEvent.class).isSuccess());
    }

    @After
    public void tearDown() {
        CoreEvents.unregister(this);
        connect.stopConnect();
        server.stop();
    }

    @Subscribe
    public void onSent(GiftResult.BijouEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onConfig(GiftResult.GiftBasicEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onShort(UserRecords.ValueRecord event) {
        events.add(event);
    }

    @Subscribe
    public void onText(TextDefaults.DefaultedText event) {
        events.add(event);
    }

    private <T> T take(Class<T> type) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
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
    public void aGiftSentToASeatIsPaidFromTheSendersGold() throws Exception {
        assertNotNull(gifts.getIdGiftBean(2));
        gifts.sendGift(seat.id, 2, 3, ""); // price 10
        assertTrue(take(GiftResult.BijouEvent.class).isSuccess());
        assertEquals(20, server.state(GiftHandlers.Wallets.class).gold(sender.id));
        assertEquals(30, seat.charm);
    }

    @Test
    public void aGiftTheBalanceCannotPayIsRefused() throws Exception {
        gifts.sendGift(seat.id, 3, 1, ""); // price 520
        take(UserRecords.ValueRecord.class);
        take(TextDefaults.DefaultedText.class);
        assertEquals(50, server.state(GiftHandlers.Wallets.class).gold(sender.id));
        assertEquals(0, seat.charm);
    }
}
