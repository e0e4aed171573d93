package server.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dalvenix.core.CoreBootstrap;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.HttpDnsResolver;
import com.dalvenix.core.connect.service.ConnectService;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.http.HttpManager;
import com.telbenia.rpc.FriendExtRequest;
import com.telbenia.rpc.UserStatusExtRequest;
import com.telbenia.telbenia.service.app.config.HostConfigProvider;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;

import org.greenrobot.eventbus.Subscribe;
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

import app.room.RoomMessages2;
import proto.client.nano.Logic;
import server.Accounts;
import server.ReplacementServer;

/**
 * Placing a skill order: the make-order screen's presenter reaches the order service (OrderSvr,
 * registered as the app registers it) whose manager sends the offer, the
 * server takes the price times the count from the buyer's gold and the order comes back to the
 * screen; the player who was ordered reads the same order; without enough gold the screen hears
 * the recharge code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderJobTest {
    private ReplacementServer server;
    private ConnectService connect;
    private Accounts accounts;
    private final BlockingQueue<Object> events = new ArrayBlockingQueue<>(8);

    @Before
    public void setUp() throws Exception {
        server = ReplacementServer.start(0, 0);
        System.setProperty(HostConfigProvider.PROP_HOST, "localhost");
        System.setProperty(HostConfigProvider.PROP_PORT, String.valueOf(server.getHttpPort()));
        System.setProperty(HostConfigProvider.PROP_LONG_PORT, String.valueOf(server.getLongLinkPort()));
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        com.dalsarel.KerryEnvironment.init(app);
        CoreBootstrap.attach(app);
        CoreBootstrap.init(app);
        HttpManager.init(app, new HttpDnsResolver.HttpDnsLookup(), false);
        HostConfigProvider provider = new HostConfigProvider();
        provider.loadConfig();
        provider.applyConfig();
        connect = new ConnectService();
        connect.onStart();
        accounts = server.state(Accounts.class);
        TIMManager.getInstance().init(app, new TIMSdkConfig(1400000000));
        CoreEvents.register(this);
    }

    @After
    public void tearDown() {
        CoreEvents.unregister(this);
        connect.stopConnect();
        server.stop();
    }




    private Object take() throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        Object value = null;
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            value = events.poll(50, TimeUnit.MILLISECONDS);
        }
        assertNotNull("nothing came in time", value);
        return value;
    }

    /** Binds the long link to the account, then logs in to IM with the signature the app asks for. */
    private void signIn(final Accounts.Account account) throws Exception {
        Logic.SCS000000 login = new Logic.SCS000000();
        login.key = accounts.issueToken(account);
        new UserStatusExtRequest.LoginRequest(login) {
            @Override
            public void onResponse(Logic.LoginRes response, boolean fromCache) {
                events.add(response);
            }
        }.execute();
        take();
        new FriendExtRequest.UserSigRequest(new RoomMessages2.EmptyReply2()) {
            @Override
            public void onResponse(Object response, boolean fromCache) {
                TIMManager.getInstance().login(String.valueOf(account.id), ((RoomMessages2.SignatureMessage) response).sig, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        events.add(code + " " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        events.add("logged in");
                    }
                });
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                events.add(e);
            }
        }.execute();
        assertEquals("logged in", take());
    }

    @Subscribe
    public void onPlaced(com.telbenia.app.order.model.OrderModels.StatusHolder holder) {
        events.add(holder);
    }

    @Subscribe
    public void onRefused(com.telbenia.app.order.model.OrderModels.RankInfo info) {
        events.add(info);
    }

    @Subscribe
    public void onDetail(com.telbenia.app.order.model.OrderModels.OrderStatusInfo info) {
        events.add(info);
    }

    @Test
    public void placingAnOrderTakesTheGoldAndThePlayerSeesIt() throws Exception {
        Accounts.Account buyer = accounts.create(86, "13800000071");
        Accounts.Account player = accounts.create(86, "13800000072");
        server.state(GiftHandlers.Wallets.class).addGold(buyer.id, 250);
        signIn(buyer);
        com.dalvenix.core.service.ServiceCenter.getInstance().init(false);
        com.dalvenix.core.service.ServiceCenter.getInstance().registerServices(new com.telbenia.app.ServiceRegistry());
        com.telbenia.app.order.ui.order.makeorder.MakeOrderPresenter orders = new com.telbenia.app.order.ui.order.makeorder.MakeOrderPresenter();
        app.room.GameMessages2.PriceInfo price = new app.room.GameMessages2.PriceInfo();
        app.room.GameMessages2.PriceEntry entry = new app.room.GameMessages2.PriceEntry();
        entry.gold = 100;
        price.items = new app.room.GameMessages2.PriceEntry[]{entry};

        orders.createOrder(player.id, 3, 2, "", price, false);
        app.room.GameMessages2.TradeOrder order = ((com.telbenia.app.order.model.OrderModels.StatusHolder) take()).getStatus();
        assertEquals(200, order.gold);
        assertEquals(player.id, order.player.playerId);
        assertEquals(50, server.state(GiftHandlers.Wallets.class).gold(buyer.id));

        orders.createOrder(player.id, 3, 1, "", price, false);
        assertEquals(32001, ((com.telbenia.app.order.model.OrderModels.RankInfo) take()).getRank());

        signIn(player);
        com.dalvenix.core.service.ServiceHelper.getService(com.telbenia.app.order.OrderCenter.class).getOrderMgr().getOrderDetail(order.id);
        com.telbenia.app.order.model.OrderModels.OrderStatusInfo detail = (com.telbenia.app.order.model.OrderModels.OrderStatusInfo) take();
        assertEquals(order.id, detail.getStatus().id);
        assertEquals(OrderHandlers.STATUS_WAITING, detail.getStatus().status);
    }

    @Test
    public void theBuyersOrderHistoryListsTheLiveOrder() throws Exception {
        Accounts.Account buyer = accounts.create(86, "13800000073");
        Accounts.Account player = accounts.create(86, "13800000074");
        server.state(GiftHandlers.Wallets.class).addGold(buyer.id, 100);
        signIn(buyer);
        com.dalvenix.core.service.ServiceCenter.getInstance().init(false);
        com.dalvenix.core.service.ServiceCenter.getInstance().registerServices(new com.telbenia.app.ServiceRegistry());
        app.room.GameMessages2.PriceInfo price = new app.room.GameMessages2.PriceInfo();
        app.room.GameMessages2.PriceEntry entry = new app.room.GameMessages2.PriceEntry();
        entry.gold = 100;
        price.items = new app.room.GameMessages2.PriceEntry[]{entry};
        new com.telbenia.app.order.ui.order.makeorder.MakeOrderPresenter().createOrder(player.id, 3, 1, "", price, false);
        app.room.GameMessages2.TradeOrder order = ((com.telbenia.app.order.model.OrderModels.StatusHolder) take()).getStatus();

        // signed in as the buyer (what the sign-in leaves in the user session)
        ((com.telbenia.telbenia.service.user.session.UserSessionImpl) com.dalvenix.core.service.SC.get(com.telbenia.telbenia.service.user.UserServiceApi.class)
                .getUserSession()).getMasterProfile().setId(buyer.id);
        com.telbenia.app.order.ui.history.OrderHistoryPresenter history = new com.telbenia.app.order.ui.history.OrderHistoryPresenter(2);
        history.attachView(new com.telbenia.app.order.ui.history.OrderHistoryView() {
            @Override
            public void showError(String errorMsg, boolean refreshing) {
                events.add(errorMsg);
            }

            @Override
            public void showMoreOrders(java.util.List<app.room.GameMessages2.TradeOrder> progressOrders, java.util.List<app.room.GameMessages2.TradeOrder> finishedOrders, boolean hasMore) {
                events.add("more");
            }

            @Override
            public void showRefreshedOrders(java.util.List<app.room.GameMessages2.TradeOrder> progressOrders, java.util.List<app.room.GameMessages2.TradeOrder> finishedOrders, boolean hasMore) {
                events.add(progressOrders);
            }

            @Override
            public void updateOrderItem(app.room.GameMessages2.TradeOrder orderInfo) {
            }
        });
        history.onCreate();
        java.util.List<?> live = (java.util.List<?>) take();
        assertEquals(1, live.size());
        assertEquals(order.id, ((app.room.GameMessages2.TradeOrder) live.get(0)).id);
        history.onDestroy();
    }
}
