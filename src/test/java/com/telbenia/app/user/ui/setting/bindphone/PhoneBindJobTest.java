package com.telbenia.app.user.ui.setting.bindphone;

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
import com.telbenia.app.user.login.login.event.LoginEvents;
import com.telbenia.telbenia.service.user.api.AccountListener;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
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
 * Binding my phone: a code goes to the new phone, and with it my account moves onto that phone
 * (the steps the bind-phone screen takes through the account listener).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhoneBindJobTest {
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
        CoreEvents.register(this);
        // signed in as me (what the sign-in leaves in the user session)
        ((UserSessionImpl) SC.get(UserServiceApi.class).getUserSession()).getMasterProfile().setId(me.id);
    }

    @After
    public void tearDown() {
        connect.stopConnect();
        server.stop();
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindStep(LoginEvents.FlagCountEvent event) {
        events.add(event);
    }

    @Test
    public void codeToTheNewPhoneThenBindingMovesMyAccountOntoIt() throws Exception {
        AccountListener phone = SC.get(UserServiceApi.class).getUserBasicMgr().getAccountListener();
        phone.onSwitchAccount("86", "13900000009", "", 0);
        assertEquals(0, take(LoginEvents.FlagCountEvent.class).getCount());

        // the code the server sent (asked again, as the resend does)
        String code = server.state(Accounts.class).newSmsCode(86, "13900000009");
        phone.onSwitchAccount("86", "13900000009", code, 1);
        assertEquals(1, take(LoginEvents.FlagCountEvent.class).getCount());
        assertEquals("13900000009", me.phone);
        assertEquals("13900000009", SC.get(UserServiceApi.class).getUserSession().getProfile().getBindphone());
    }
}
