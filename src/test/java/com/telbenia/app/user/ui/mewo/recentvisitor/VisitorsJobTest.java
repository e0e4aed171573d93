package com.telbenia.app.user.ui.mewo.recentvisitor;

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
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.user.ui.mewo.adapter.VisitorAdapter;
import org.robolectric.Robolectric;
import java.time.Duration;
import server.handlers.UserInfoHandlers;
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
 * Who visited me and whom I visited: the visitor pages of my zone list the visits the server
 * keeps, each row with the other player's name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VisitorsJobTest {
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
        com.alibaba.android.arouter.launcher.ARouter.init(app);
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

    /** Lets the main looper run until the list shows rows (the replies come in on other threads). */
    private VisitorAdapter listOf(RecentVisitorActivity activity, int page) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View root = activity.getSupportFragmentManager().getFragments().get(page).getView();
            RecyclerView list = root == null ? null : (RecyclerView) root.findViewById(R.id.rv_data);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                return (VisitorAdapter) list.getAdapter();
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the visitor list stayed empty");
    }

    @Test
    public void myVisitorPagesListWhoVisitedMeAndWhomIVisited() throws Exception {
        Accounts.Account other = server.state(Accounts.class).create(86, "13800000102");
        other.nickname = "小红";
        server.state(UserInfoHandlers.Visits.class).visit(me.id, other.id);
        server.state(UserInfoHandlers.Visits.class).visit(me.id, other.id);
        server.state(UserInfoHandlers.Visits.class).visit(other.id, me.id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecentVisitorActivity.class).putExtra("userId", me.id);
        RecentVisitorActivity activity = Robolectric.buildActivity(RecentVisitorActivity.class, intent).setup().get();

        VisitorAdapter visitors = listOf(activity, 0);
        assertEquals(1, visitors.getItemCount());
        assertEquals("小红", visitors.getItems().get(0).nickname);
        assertEquals(2, visitors.getItems().get(0).totalNum);

        activity.findViewById(R.id.tv_look_who_tab).performClick();
        VisitorAdapter visited = listOf(activity, 1);
        assertEquals(other.id, visited.getItems().get(0).playerId);
        assertEquals("小红", visited.getItems().get(0).nickname);
    }
}
