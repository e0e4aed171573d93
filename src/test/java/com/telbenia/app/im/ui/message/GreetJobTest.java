package com.telbenia.app.im.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.CoreBootstrap;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.HttpDnsResolver;
import com.dalvenix.core.connect.TransmitCenter;
import com.dalvenix.core.connect.service.ConnectService;
import com.dalvenix.core.http.HttpManager;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.service.ServiceCenter;
import com.telbenia.app.ServiceRegistry;
import com.telbenia.app.im.R;
import com.telbenia.app.im.ui.main.ImActivity;
import com.telbenia.rpc.UserStatusExtRequest;
import com.telbenia.telbenia.service.app.config.HostConfigProvider;
import com.telbenia.telbenia.service.im.ImServiceAccessor;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.UserSessionImpl;
import com.tencent.imsdk.TIMPacket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.Callable;

import proto.client.nano.Logic;
import server.Accounts;
import server.ReplacementServer;
import server.handlers.GreetHandlers;
import server.handlers.ImHandlers;

/**
 * Answering greetings from the messages page: a stranger's greet reaches me as a push, the page
 * offers to answer, the picker lists the quick greets, and the one picked goes to the stranger
 * as an IM message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GreetJobTest {
    private ReplacementServer server;
    private ConnectService connect;
    private Accounts.Account me;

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
        me = accounts.create(86, "13800000201");
        me.nickname = "小蓝";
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
        final Logic.LoginRes[] login = new Logic.LoginRes[1];
        Logic.SCS000000 req = new Logic.SCS000000();
        req.key = token;
        new UserStatusExtRequest.LoginRequest(req) {
            @Override
            public void onResponse(Logic.LoginRes response, boolean fromCache) {
                login[0] = response;
            }
        }.execute();
        waitFor("long link login", new Callable<Boolean>() {
            public Boolean call() {
                return login[0] != null;
            }
        });
        ServiceCenter.getInstance().init(false);
        ServiceCenter.getInstance().registerServices(new ServiceRegistry());
        com.alibaba.android.arouter.launcher.ARouter.init(app);
        ((UserSessionImpl) SC.get(UserServiceApi.class).getUserSession()).getMasterProfile().setId(me.id);
        new com.telbenia.telbenia.service.im.ImConfig().configDebug();
        SC.get(ImServiceAccessor.class).getIImBasicMgr().init2();
        SC.get(ImServiceAccessor.class).getIImBasicMgr().login2(String.valueOf(me.id));
    }

    @After
    public void tearDown() {
        connect.stopConnect();
        server.stop();
    }

    private void waitFor(String what, Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError(what + " did not come in time");
    }

    private static MessageFragment messagePage(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof MessageFragment) {
                return (MessageFragment) fragment;
            }
            MessageFragment inner = messagePage(fragment.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static GreetDialog picker(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof GreetDialog) {
                return (GreetDialog) fragment;
            }
        }
        return null;
    }

    @Test
    public void aStrangersGreetIsAnsweredWithAQuickGreetFromTheMessagesPage() throws Exception {
        final Accounts.Account stranger = server.state(Accounts.class).create(86, "13800000202");
        final ImActivity activity = Robolectric.buildActivity(ImActivity.class).setup().get();
        final MessageFragment[] page = new MessageFragment[1];
        waitFor("the messages page", new Callable<Boolean>() {
            public Boolean call() {
                page[0] = messagePage(activity.getSupportFragmentManager());
                return page[0] != null && page[0].getView() != null;
            }
        });
        final View reply = page[0].getView().findViewById(R.id.im_message_greet_reply);
        // the IM login registers the greet pushes; then the stranger greets me
        Thread.sleep(1000);
        server.state(GreetHandlers.Greets.class).greet(server, stranger, me.id);
        waitFor("the answer button", new Callable<Boolean>() {
            public Boolean call() {
                return reply.getVisibility() == View.VISIBLE;
            }
        });

        reply.performClick();
        final GreetDialog[] dialog = new GreetDialog[1];
        waitFor("the quick greets", new Callable<Boolean>() {
            public Boolean call() {
                dialog[0] = picker(activity.getSupportFragmentManager());
                if (dialog[0] == null || dialog[0].getView() == null) {
                    return false;
                }
                RecyclerView quick = dialog[0].getView().findViewById(R.id.greet_recyclerview);
                return quick.getChildCount() == GreetHandlers.QUICK_GREETS.length;
            }
        });
        RecyclerView quick = dialog[0].getView().findViewById(R.id.greet_recyclerview);
        ((ViewGroup) quick.getChildAt(1)).performClick();
        dialog[0].getView().findViewById(R.id.user_greet_text).performClick();

        final ImHandlers.ImState im = server.state(ImHandlers.ImState.class);
        waitFor("the greet message", new Callable<Boolean>() {
            public Boolean call() {
                synchronized (im) {
                    return !im.messages.isEmpty();
                }
            }
        });
        TIMPacket sent = im.messages.get(0);
        assertEquals(String.valueOf(me.id), sent.sender);
        assertEquals(String.valueOf(stranger.id), sent.peer);
        String data = new String(java.util.Base64.getDecoder().decode(new com.google.gson.JsonParser().parse(sent.body)
                .getAsJsonArray().get(0).getAsJsonObject().get("data").getAsString()), "UTF-8");
        assertTrue(data, data.contains("在吗？一起聊聊"));
        assertEquals("在吗？一起聊聊", server.state(GreetHandlers.Greets.class).accepted.get(me.id));
    }
}
