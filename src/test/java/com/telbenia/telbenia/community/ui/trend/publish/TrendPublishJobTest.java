package com.telbenia.telbenia.community.ui.trend.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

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
import com.telbenia.telbenia.community.view.TrendPublishPhotoView;
import com.telbenia.telbenia.service.app.config.HostConfigProvider;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.UserSessionImpl;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import proto.client.nano.Logic;
import server.Accounts;
import server.ReplacementServer;

/**
 * Publishing a trend from the publish screen: the person writes a text, picks a photo and taps
 * publish; the photo goes to the object store and the trend, with the photo's address, shows in
 * the person's feed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrendPublishJobTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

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
        me = accounts.create(86, "13800000171");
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

    private File photo() throws Exception {
        File file = tmp.newFile("beach.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void aTrendPublishedWithAPhotoShowsInTheFeed() throws Exception {
        // this person has read the publishing notice before
        SharedData.getInstance().putBoolean("TrendPublishDialogFragment" + me.id, true);
        TrendPublishActivity activity = Robolectric.buildActivity(TrendPublishActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = activity.getSupportFragmentManager().getFragments().get(0);

        ((EditText) activity.findViewById(R.id.trend_publish_et)).setText("sunny day");
        page.onActivityResult(101, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        TrendPublishPhotoView photos = activity.findViewById(R.id.trend_publish_photo);
        long end = System.currentTimeMillis() + 10000;
        while (photos.getImgList().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        activity.findViewById(R.id.publish_btn).performClick();
        assertTrue(take(CommunityDataModels.MessageContent.class).getEnabled());

        SC.get(CommunityHost.class).getTrendCtrl().queryTrendList(me.id, 0);
        CommunityDataModels.ItemsWithTotal feed = take(CommunityDataModels.ItemsWithTotal.class);
        assertEquals(1, feed.getItems().size());
        assertEquals("sunny day", feed.getItems().get(0).content);
        assertEquals(1, feed.getItems().get(0).mediaUrls.length);
        assertTrue(feed.getItems().get(0).mediaUrls[0].mediaUrl.contains("/upload/13/"));
    }
}
