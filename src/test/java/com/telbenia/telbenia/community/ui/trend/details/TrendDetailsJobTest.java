package com.telbenia.telbenia.community.ui.trend.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import app.trends.FeedMessages;
import com.dalsarel.data.SharedData;
import com.dalvenix.core.CoreBootstrap;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.HttpDnsResolver;
import com.dalvenix.core.connect.service.ConnectService;
import com.dalvenix.core.http.HttpManager;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.service.ServiceCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.app.ServiceRegistry;
import com.telbenia.app.init.AppRoutes;
import com.telbenia.rpc.UserStatusExtRequest;
import com.telbenia.telbenia.community.CommunityHost;
import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.community.b.CommunityDataModels;
import com.telbenia.telbenia.community.ctrl.TrendController;
import com.telbenia.telbenia.service.app.config.HostConfigProvider;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.UserSessionImpl;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import proto.client.nano.Logic;
import server.Accounts;
import server.ReplacementServer;

/**
 * Reading a trend on its details screen: the person writes a comment and sends it, then taps like;
 * the trend counts the comment and the like, and its likers hold the person.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrendDetailsJobTest {
    private ReplacementServer server;
    private ConnectService connect;
    private Accounts.Account me;
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();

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
        me = accounts.create(86, "13800000181");
        CoreEvents.register(this);

        Logic.SCS000000 login = new Logic.SCS000000();
        login.key = accounts.issueToken(me);
        new UserStatusExtRequest.LoginRequest(login) {
            @Override
            public void onResponse(Logic.LoginRes response, boolean fromCache) {
                events.add(response);
            }
        }.execute();
        take(Logic.LoginRes.class);

        SharedData.init(app, "xhx", Context.MODE_PRIVATE); // as the application's start does (KerryEnvironment)
        ServiceCenter.getInstance().init(false);
        ServiceCenter.getInstance().registerServices(new ServiceRegistry());
        AppRoutes.register();
        ARouter.init(app);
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
    public void onPublished(CommunityDataModels.MessageContent event) {
        events.add(event);
    }

    @Subscribe
    public void onFeed(CommunityDataModels.ItemsWithTotal event) {
        events.add(event);
    }

    @Subscribe
    public void onCommented(CommunityDataModels.CommentedScore event) {
        events.add(event);
    }

    @Subscribe
    public void onOperated(CommunityDataModels.CommentInfo event) {
        events.add(event);
    }

    @Subscribe
    public void onDetail(CommunityDataModels.InfoHolder event) {
        events.add(event);
    }

    @Subscribe
    public void onLikers(CommunityDataModels.RewardList event) {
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
    public void aCommentAndALikeSentFromTheDetailsScreenReachTheTrend() throws Exception {
        TrendController trends = SC.get(CommunityHost.class).getTrendCtrl();
        trends.publishTrend("hello community", Collections.<String>emptyList(), Collections.emptyList(), 0, Collections.emptyList());
        assertTrue(take(CommunityDataModels.MessageContent.class).getEnabled());
        trends.queryTrendList(me.id, 0);
        long trendId = take(CommunityDataModels.ItemsWithTotal.class).getItems().get(0).id;

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrendDetailsActivity.class).putExtra("trendId", trendId);
        TrendDetailsActivity activity = Robolectric.buildActivity(TrendDetailsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) activity.findViewById(R.id.trend_comment_et)).setText("nice");
        activity.findViewById(R.id.trend_comment_send_tv).performClick();
        assertTrue(take(CommunityDataModels.CommentedScore.class).getRank() > 0);
        activity.findViewById(R.id.trend_operate_view).findViewById(R.id.trend_like_iv).performClick();
        assertEquals(1, take(CommunityDataModels.CommentInfo.class).getCode());

        trends.setTrendVisible(trendId, false);
        FeedMessages.TrendsDetail detail = take(CommunityDataModels.InfoHolder.class).getInfo();
        assertEquals(1, detail.trends.commentNum);
        assertEquals(1, detail.trends.likeNum);
        trends.getLikers(trendId, 0);
        assertEquals(me.id, take(CommunityDataModels.RewardList.class).getRewards()[0].info.playerId);
    }
}
