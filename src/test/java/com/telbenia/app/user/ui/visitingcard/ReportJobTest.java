package com.telbenia.app.user.ui.visitingcard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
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
import com.dalvenix.core.connect.TransmitCenter;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.service.ServiceCenter;
import com.telbenia.app.ServiceRegistry;
import com.telbenia.rpc.UserStatusExtRequest;
import com.telbenia.telbenia.service.app.config.HostConfigProvider;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.ResponseWrappers;
import com.telbenia.telbenia.service.user.session.UserSessionImpl;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import app.account.AccountMessages;
import proto.client.nano.Logic;
import server.Accounts;
import server.ReplacementServer;
import server.handlers.UserAccountHandlers;

/**
 * Reporting a user with a picture, as the report screen hands it on: the presenter passes it to
 * the user service, which uploads the picture to the object store and then sends the report; the
 * server keeps the report with the picture's path, and the picture can be read back from there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportJobTest {
    private ReplacementServer server;
    private ConnectService connect;
    private Accounts.Account me;
    private Accounts.Account other;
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
        me = accounts.create(86, "13800000071");
        other = accounts.create(86, "13800000072");
        CoreEvents.register(this);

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
        CoreEvents.unregister(this);
        connect.stopConnect();
        server.stop();
    }

    @Subscribe
    public void onResult(ResponseWrappers.ResponseBody event) {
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
    public void aReportWithAPictureIsKeptWithTheUploadedPicture() throws Exception {
        byte[] picture = {(byte) 0xff, (byte) 0xd8, 1, 2, 3, 4, 5};
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "proof.jpg");
        Files.write(photo.toPath(), picture);

        new ReportPresenter().reportPlayer(other.id, "1,3", "spam", Collections.singletonList(photo.getPath()), 1);

        assertEquals("0", take(ResponseWrappers.ResponseBody.class).getResponse());
        UserAccountHandlers.Reports reports = server.state(UserAccountHandlers.Reports.class);
        assertEquals(1, reports.list.size());
        AccountMessages.ReportMessage report = reports.list.get(0);
        assertEquals(me.id, report.playerId);
        assertEquals(other.id, report.targetId);
        assertEquals("1,3", report.types);
        assertTrue(report.picPath, report.picPath.contains("/upload/"));
        String url = report.picPath.startsWith("http") ? report.picPath : HostConfigProvider.getOssHost() + report.picPath;
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            byte[] chunk = new byte[64];
            int n;
            while ((n = in.read(chunk)) > 0) {
                stored.write(chunk, 0, n);
            }
        }
        assertArrayEquals(picture, stored.toByteArray());
    }
}
