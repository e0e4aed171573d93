package com.telbenia.telbenia.community.service;

import static org.junit.Assert.assertEquals;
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
import com.telbenia.telbenia.community.b.CommunityDataModels;
import com.telbenia.telbenia.service.app.config.HostConfigProvider;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import server.Accounts;
import server.ReplacementServer;

/**
 * The community's trend jobs through the app's CommunityTrendImpl against the replacement server:
 * post a trend and see it in the player's feed; like it and see who liked it; comment on it and
 * see it counted on the trend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommunityTrendImplTest {
    private ReplacementServer server;
    private ConnectService connect;
    private Accounts.Account me;
    private CommunityTrendImpl trends;
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();

    public class Events {
        @Subscribe
        public void onPublished(CommunityDataModels.MessageContent event) {
            events.add(event);
        }

        @Subscribe
        public void onFeed(CommunityDataModels.ItemsWithTotal event) {
            events.add(event);
        }

        @Subscribe
        public void onOperated(CommunityDataModels.CommentInfo event) {
            events.add(event);
        }

        @Subscribe
        public void onLikers(CommunityDataModels.RewardList event) {
            events.add(event);
        }

        @Subscribe
        public void onCommented(CommunityDataModels.CommentedScore event) {
            events.add(event);
        }

        @Subscribe
        public void onDetail(CommunityDataModels.InfoHolder event) {
            events.add(event);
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
        me = accounts.create(86, "13800000161");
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
        CoreEvents.register(new Events());
        trends = new CommunityTrendImpl();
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

    private long post(String text) throws InterruptedException {
        trends.publishTrend(text, Collections.<String>emptyList(), Collections.emptyList(), 0, Collections.emptyList());
        assertTrue(next(CommunityDataModels.MessageContent.class).getEnabled());
        trends.queryTrendList(me.id, 0);
        return next(CommunityDataModels.ItemsWithTotal.class).getItems().get(0).id;
    }

    @Test
    public void aPostedTrendShowsInThePlayersFeed() throws Exception {
        trends.publishTrend("hello community", Collections.<String>emptyList(), Collections.emptyList(), 0, Collections.emptyList());
        assertTrue(next(CommunityDataModels.MessageContent.class).getEnabled());

        trends.queryTrendList(me.id, 0);
        CommunityDataModels.ItemsWithTotal feed = next(CommunityDataModels.ItemsWithTotal.class);
        assertEquals(1, feed.getItems().size());
        assertEquals("hello community", feed.getItems().get(0).content);
        assertEquals(me.id, feed.getItems().get(0).publisher.id);
        assertEquals(Integer.valueOf(-1), feed.getTotal());
    }

    @Test
    public void aLikedTrendListsItsLiker() throws Exception {
        long trendsId = post("like me");

        trends.doTrendsOperation(1, trendsId, 0, "");
        assertEquals(1, next(CommunityDataModels.CommentInfo.class).getCode());
        trends.getLikers(trendsId, 0);
        CommunityDataModels.RewardList likers = next(CommunityDataModels.RewardList.class);
        assertTrue(likers.getEnabled());
        assertEquals(1, likers.getRewards().length);
        assertEquals(me.id, likers.getRewards()[0].info.playerId);
    }

    @Test
    public void aCommentCountsOnTheTrend() throws Exception {
        long trendsId = post("comment me");

        trends.doTrendsOperation(3, trendsId, 0, "nice");
        CommunityDataModels.CommentedScore added = next(CommunityDataModels.CommentedScore.class);
        assertTrue(added.getRank() > 0);
        trends.setTrendVisible(trendsId, false);
        CommunityDataModels.InfoHolder detail = next(CommunityDataModels.InfoHolder.class);
        assertEquals(1, detail.getInfo().trends.commentNum);
    }
}
