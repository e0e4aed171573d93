package com.telbenia.app.user.ui.decorate;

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
import app.room.EffectGroup;
import app.room.GameMessages;
import com.telbenia.app.user.ui.decorate.effect.EffectDecoratorPresenter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import server.handlers.UserDecorHandlers;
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
 * Dressing up: my effects come from the server, and putting one on shows it in use when the list
 * is loaded again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DecorateJobTest {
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

    /** Calls a suspend method from Java; its result lands in events. */
    private Continuation<Object> collect() {
        return new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                events.add(result);
            }
        };
    }

    private void offer(Object direct) {
        if (direct != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            events.add(direct);
        }
    }

    @Test
    public void puttingOnAnEffectShowsItInUse() throws Exception {
        server.state(UserDecorHandlers.Effects.class).give(me.id, 7);
        DecoratorActivityPresenter decorator = new DecoratorActivityPresenter();
        offer(decorator.getMyDecorationData(collect()));
        EffectGroup.Effect effect = take(GameMessages.EffectListResponse.class).effect[0];
        assertEquals(7, effect.id);

        offer(new EffectDecoratorPresenter().updateAvatarDecorate(effect, collect()));
        assertEquals(Boolean.TRUE, take(Boolean.class));

        offer(decorator.getMyDecorationData(collect()));
        assertTrue(take(GameMessages.EffectListResponse.class).effect[0].isUse);
    }

    /** The dress-up screen opens on the avatar frames, loads mine, and with none owned says so. */
    @Test
    public void dressUpScreenOpensOnMyFramesAndSaysWhenThereAreNone() throws Exception {
        DecoratorActivity activity = org.robolectric.Robolectric.buildActivity(DecoratorActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = null;
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && (list == null || list.getAdapter() == null)) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof com.telbenia.app.user.ui.decorate.avatar.AvatarDecoratorFragment && f.getView() != null) {
                    list = f.getView().findViewById(com.telbenia.app.R.id.rcvEffects);
                }
            }
            Thread.sleep(50);
        }
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(android.view.View.VISIBLE, ((android.view.View) list.getParent()).findViewById(com.telbenia.app.R.id.emptyTip).getVisibility());
    }
}
