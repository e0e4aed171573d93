/*
 * Starts a replacement server, points the host config at it, boots the core and HTTP stack and a
 * long-link connection, and then drives the app's RPC request classes. Each request's callbacks
 * put their result on a blocking queue, and take waits on that queue while running the Robolectric
 * main looper. setUp gives each test its own server and connection, and tearDown closes both. The
 * tests check three things: a pushed message reaches a listener registered after a long-link
 * login; a wrong SMS code comes back over HTTP as a CoreException; an unknown login token comes
 * back over the long link with the server's error code.
 */
package com.dalvenix.core.request2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dalvenix.core.CoreBootstrap;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.HttpDnsResolver;
import com.dalvenix.core.connect.PushDispatcher;
import com.dalvenix.core.http.HttpManager;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.connect.service.ConnectService;
import com.dalvenix.core.exception.CoreException;
import com.google.protobuf.nano.MessageNano;
import com.telbenia.rpc.AuthExtRequest;
import com.telbenia.rpc.UserStatusExtRequest;
import com.telbenia.telbenia.service.app.config.HostConfigProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import app.account.AccountMessages;
import app.room.ProtoMessages;
import proto.client.nano.Logic;
import server.Accounts;
import server.ReplacementServer;

/**
 * Calls made through the app's RPC classes reach the replacement server and come back: as a push
 * and as an error reply (plain calls and the long-link login are taken by every job test's sign-in).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerCallsTest {
    private ReplacementServer server;
    private ConnectService connect;

    @Before
    public void setUp() throws Exception {
        // The test does not fix the ports: the ports the server ends up on are read back with
        // getHttpPort and getLongLinkPort below.
        server = ReplacementServer.start(0, 0);
        // These properties are set before the HostConfigProvider below is created, loaded and
        // applied, so that it sees this host and these ports.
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
        // The connection starts last, after the config is applied, so it uses the replacement
        // server's long-link port.
        connect = new ConnectService();
        connect.onStart();
    }

    @After
    public void tearDown() {
        // The client connection is stopped before its server.
        connect.stopConnect();
        server.stop();
    }

    /** Waits for a value, running the main looper meanwhile (Volley delivers errors there). */
    private static <T> T take(BlockingQueue<T> queue) throws InterruptedException {
        // There is a 20-second budget, and the loop ends on the first non-null value. If time runs
        // out, assertNotNull fails the test with "no reply in time".
        long end = System.currentTimeMillis() + 20000;
        T value = null;
        while (value == null && System.currentTimeMillis() < end) {
            // Callbacks posted to the main looper run only when the test idles it. Without this
            // call, a reply delivered there would never reach the queue.
            shadowOf(Looper.getMainLooper()).idle();
            // Polling for 50 ms at a time keeps idling the looper between short waits, instead of
            // blocking once for the whole budget.
            value = queue.poll(50, TimeUnit.MILLISECONDS);
        }
        assertNotNull("no reply in time", value);
        return value;
    }

    @Test
    public void pushReachesRegisteredListener() throws Exception {
        Accounts accounts = server.state(Accounts.class);
        Accounts.Account account = accounts.create(86, "13800000003");
        final BlockingQueue<Object> replies = new ArrayBlockingQueue<>(2);
        Logic.SCS000000 login = new Logic.SCS000000();
        // The login uses a token the server issued for this account, so it should succeed and sign
        // in the long link as this account.
        login.key = accounts.issueToken(account);
        new UserStatusExtRequest.LoginRequest(login) {
            @Override
            public void onResponse(Logic.LoginRes response, boolean fromCache) {
                replies.add(response);
            }
        }.execute();
        // The test waits for the login reply before registering the listener and pushing, so the
        // account is signed in when the push is sent.
        take(replies);

        final BlockingQueue<Object> pushes = new ArrayBlockingQueue<>(2);
        // The listener is registered with the same command id and body class that the push below
        // uses. The test reads the pushed message back as IdListMessage.
        PushDispatcher.getInstance().registerPushListener(new PushListener() {
            @Override
            public void onPush(int cmdId, MessageNano message, Map<String, String> extras) {
                pushes.add(message);
            }
        }, 101030, ProtoMessages.IdListMessage.class);
        ProtoMessages.IdListMessage body = new ProtoMessages.IdListMessage();
        body.ids = new String[]{"7", "9"};
        // The test expects push to return 1 for the single signed-in connection made above.
        assertEquals(1, server.push(account.id, 101030, body));

        Object pushed = take(pushes);
        // The second id being "9" shows the array reached the listener with its order intact.
        assertEquals("9", ((ProtoMessages.IdListMessage) pushed).ids[1]);
    }

    @Test
    public void errorReplyReachesErrorPath() throws Exception {
        // Both callbacks add to a queue of capacity 2, so whichever path fires is captured.
        final BlockingQueue<Object> replies = new ArrayBlockingQueue<>(2);
        AccountMessages.SmsSendMessage signIn = new AccountMessages.SmsSendMessage();
        signIn.country = 86;
        signIn.phone = "13800000004";
        // An invalid code is expected to come back as ERR_BAD_SMS_CODE through onError, not
        // through onResponse.
        signIn.smsCode = "not-a-code";
        new AuthExtRequest.GetLoginWithPhoneSmsRequest(signIn) {
            @Override
            public void onResponse(AccountMessages.LoginRequestMessage response, boolean fromCache) {
                replies.add(response);
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                replies.add(e);
            }
        }.execute();

        Object reply = take(replies);
        // The reply is the assertion message, so if a success response arrives instead, it shows
        // in the failure.
        assertTrue(String.valueOf(reply), reply instanceof CoreException);
        assertEquals(Accounts.ERR_BAD_SMS_CODE, ((CoreException) reply).getErrorCode());
        assertFalse(((CoreException) reply).getMessage().isEmpty());
    }

    @Test
    public void longLinkErrorReplyReachesErrorPath() throws Exception {
        final BlockingQueue<Object> replies = new ArrayBlockingQueue<>(2);
        Logic.SCS000000 login = new Logic.SCS000000();
        // No token of this value was issued, so the long-link login is expected to fail with
        // ERR_NOT_SIGNED_IN.
        login.key = "no-such-token";
        new UserStatusExtRequest.LoginRequest(login) {
            @Override
            public void onResponse(Logic.LoginRes response, boolean fromCache) {
                replies.add(response);
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                replies.add(e);
            }
        }.execute();

        Object reply = take(replies);
        assertTrue(String.valueOf(reply), reply instanceof CoreException);
        assertEquals(Accounts.ERR_NOT_SIGNED_IN, ((CoreException) reply).getErrorCode());
    }
}
