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
import com.dalvenix.core.connect.TransmitCenter;
import com.dalvenix.core.connect.service.ConnectService;
import com.dalvenix.core.http.HttpManager;
import com.telbenia.telbenia.service.app.config.HostConfigProvider;
import com.telbenia.telbenia.service.user.model.TextDefaults;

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

import server.Accounts;
import server.ReplacementServer;
import server.handlers.GiftHandlers;

/**
 * The gift service's answer to the server's refusal: without enough gold the service shows the
 * server's "no money" text and nothing reaches the receiver (the panel's job is GiftPanelJobTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GiftServiceSendTest {
    private ReplacementServer server;
    private ConnectService connect;
    private Accounts.Account sender;
    private Accounts.Account receiver;
    private final BlockingQueue<Object> events = new ArrayBlockingQueue<>(16);

    public class Events {
        @Subscribe
        public void onSent(GiftResult.BijouEvent event) {
            events.add(event);
        }

        @Subscribe
        public void onText(TextDefaults.DefaultedText text) {
            events.add(text);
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
        CoreBootstrap.attach(app);
        CoreBootstrap.init(app);
        HttpManager.init(app, new HttpDnsResolver.HttpDnsLookup(), false);
        HostConfigProvider provider = new HostConfigProvider();
        provider.loadConfig();
        provider.applyConfig();
        connect = new ConnectService();
        connect.onStart();

        Accounts accounts = server.state(Accounts.class);
        sender = accounts.create(86, "13800000041");
        receiver = accounts.create(86, "13800000042");
        final String token = accounts.issueToken(sender);
        TransmitCenter.getInstance().setSessionInfo(new TransmitCenter.SessionInfo() {
            @Override
            public String getToken() {
                return token;
            }

            @Override
            public long getUid() {
                return sender.id;
            }
        });
        CoreEvents.register(new Events());
    }

    @After
    public void tearDown() {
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

    private GiftService loadedService() throws InterruptedException {
        GiftService service = new GiftService();
        service.onStart();
        service.reqGiftConfig();
        long end = System.currentTimeMillis() + 20000;
        while (service.getIdGiftBean(2) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull("gift config not loaded", service.getIdGiftBean(2));
        return service;
    }

    @Test
    public void withoutGoldTheServersTextIsShown() throws Exception {
        loadedService().sendGift(receiver.id, 2, 1, "");

        assertEquals("余额不足，请充值", next(TextDefaults.DefaultedText.class).getText());
        assertEquals(0, receiver.charm);
    }
}
