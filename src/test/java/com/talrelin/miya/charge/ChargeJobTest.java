package com.talrelin.miya.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsarel.data.SharedData;
import com.dalvenix.core.CoreBootstrap;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.HttpDnsResolver;
import com.dalvenix.core.connect.service.ConnectService;
import com.dalvenix.core.http.HttpManager;
import com.dalvenix.core.service.ServiceCenter;
import com.talrelin.miya.charge.activity.ChargeActivity;
import com.telbenia.app.ServiceRegistry;
import com.telbenia.app.init.AppRoutes;
import com.telbenia.rpc.UserStatusExtRequest;
import com.telbenia.telbenia.service.app.config.HostConfigProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
 * The charge screen as a person opens it from "my diamonds": it asks the server for the charge
 * options and lists each of them in its grid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChargeJobTest {
    private ReplacementServer server;
    private ConnectService connect;

    @Before
    public void setUp() throws Exception {
        server = ReplacementServer.start(0, 0);
        System.setProperty(HostConfigProvider.PROP_HOST, "localhost");
        System.setProperty(HostConfigProvider.PROP_PORT, String.valueOf(server.getHttpPort()));
        System.setProperty(HostConfigProvider.PROP_LONG_PORT, String.valueOf(server.getLongLinkPort()));
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        SharedData.init(app, "xhx", Context.MODE_PRIVATE); // as the application's start does
        CoreBootstrap.attach(app);
        CoreBootstrap.init(app);
        HttpManager.init(app, new HttpDnsResolver.HttpDnsLookup(), false);
        HostConfigProvider provider = new HostConfigProvider();
        provider.loadConfig();
        provider.applyConfig();
        connect = new ConnectService();
        connect.onStart();
        Accounts accounts = server.state(Accounts.class);
        Accounts.Account user = accounts.create(86, "13800000091");

        BlockingQueue<Object> replies = new ArrayBlockingQueue<>(4);
        Logic.SCS000000 login = new Logic.SCS000000();
        login.key = accounts.issueToken(user);
        new UserStatusExtRequest.LoginRequest(login) {
            @Override
            public void onResponse(Logic.LoginRes response, boolean fromCache) {
                replies.add(response);
            }
        }.execute();
        long end = System.currentTimeMillis() + 20000;
        while (replies.poll(50, TimeUnit.MILLISECONDS) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        ServiceCenter.getInstance().init(false);
        ServiceCenter.getInstance().registerServices(new ServiceRegistry());
        new ChargeModule().registerServices();
        AppRoutes.register();
        ARouter.init(app);
    }

    @After
    public void tearDown() {
        connect.stopConnect();
        server.stop();
    }

    @Test
    public void theChargeScreenListsTheServersChargeOptions() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChargeActivity.class).putExtra("KEY_FRAGMENT_TYPE", 1);
        ChargeActivity activity = Robolectric.buildActivity(ChargeActivity.class, intent).setup().get();
        long end = System.currentTimeMillis() + 20000;
        RecyclerView grid = null;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            grid = activity.findViewById(R.id.recyclerView);
            if (grid != null && grid.getAdapter() != null) {
                break;
            }
            Thread.sleep(50);
        }
        assertNotNull("the charge grid gets its adapter", grid.getAdapter());
        assertEquals(6, grid.getAdapter().getItemCount());
    }
}
