package com.telbenia.telbenia.community.ui.group.info;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsarel.data.SharedData;
import com.dalvenix.core.CoreBootstrap;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.HttpDnsResolver;
import com.dalvenix.core.connect.service.ConnectController;
import com.dalvenix.core.connect.service.ConnectService;
import com.dalvenix.core.http.HttpManager;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.service.ServiceCenter;
import com.telbenia.app.ServiceRegistry;
import com.telbenia.app.init.AppRoutes;
import com.telbenia.rpc.UserStatusExtRequest;
import com.telbenia.telbenia.community.b.CommunityDataModels;
import com.telbenia.telbenia.service.app.config.HostConfigProvider;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.UserSessionImpl;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import proto.client.nano.Logic;
import server.Accounts;
import server.ReplacementServer;

/**
 * What the group job tests share: the replacement server, the app's services and routes, an owner
 * and a person, signing in as either, and waiting for the community's results.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class GroupJobs {
    protected ReplacementServer server;
    protected ConnectService connect;
    protected Accounts accounts;
    protected Accounts.Account me;
    protected Accounts.Account owner;
    protected final BlockingQueue<Object> events = new LinkedBlockingQueue<>();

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
        ServiceCenter.getInstance().init(false);
        ServiceCenter.getInstance().registerService(ConnectController.class, ConnectService.class.getName());
        connect = (ConnectService) SC.get(ConnectController.class);
        accounts = server.state(Accounts.class);
        owner = accounts.create(86, "13800000281");
        me = accounts.create(86, "13800000282");
        CoreEvents.register(this);
        SharedData.init(app, "xhx", Context.MODE_PRIVATE);
        ServiceCenter.getInstance().registerServices(new ServiceRegistry());
        AppRoutes.register();
        ARouter.init(app);
    }

    @After
    public void tearDown() {
        CoreEvents.unregister(this);
        connect.stopConnect();
        server.stop();
    }

    protected void signIn(Accounts.Account account) throws Exception {
        Logic.SCS000000 login = new Logic.SCS000000();
        login.key = accounts.issueToken(account);
        new UserStatusExtRequest.LoginRequest(login) {
            @Override
            public void onResponse(Logic.LoginRes response, boolean fromCache) {
                events.add(response);
            }
        }.execute();
        take(Logic.LoginRes.class);
        // what the sign-in leaves in the user session
        UserSessionImpl session = (UserSessionImpl) SC.get(UserServiceApi.class).getUserSession();
        session.getMasterProfile().setId(account.id);
        session.setToken(login.key);
    }

    @Subscribe
    public void onGroupSaved(CommunityDataModels.GroupMemberInfo event) {
        events.add(event);
    }

    @Subscribe
    public void onApplied(CommunityDataModels.SimpleFlagInfo event) {
        events.add(event);
    }

    @Subscribe
    public void onGroupInfo(CommunityDataModels.ChatRoomState event) {
        events.add(event);
    }

    @Subscribe
    public void onGroups(CommunityDataModels.ChannelResult event) {
        events.add(event);
    }

    @Subscribe
    public void onVerified(CommunityDataModels.VerifyResult event) {
        events.add(event);
    }

    protected <T> T take(Class<T> type) throws InterruptedException {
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

    protected void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Lays the list out on a phone-sized screen once its first row has come. */
    protected RecyclerView rowsOf(RecyclerView rows) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (rows.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end) {
            settle(50);
        }
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

}
