package order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.room.GameMessages2;
import server.Accounts;
import server.ReplacementServer;
import server.handlers.AppCall;
import server.handlers.GiftHandlers;
import server.handlers.OrderHandlers;
import start.Host;

/**
 * The order jobs, each run in the host against the replacement server: the app is booted from its
 * launcher, the privacy terms are agreed to and the user signs in with an SMS code. Run one job
 * per JVM by OrderMain (the app keeps static state), from OrderJobsTest.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class OrderSession {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ReplacementServer server;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private Host host;
    private PrintStream stdout;

    @Before
    public void setUp() throws Exception {
        if (System.getProperty("start.log") != null) {
            org.robolectric.shadows.ShadowLog.stream = System.err;
        }
        // the server prints the SMS code it makes; the user reads it from there
        stdout = System.out;
        System.setOut(new PrintStream(log, true));
        server = ReplacementServer.start(0, 0);
        System.setProperty("telbenia.server.host", "127.0.0.1");
        System.setProperty("telbenia.server.port", String.valueOf(server.getHttpPort()));
        System.setProperty("telbenia.server.longport", String.valueOf(server.getLongLinkPort()));
        host = new Host(new PrintStream(log, true), tmp.newFolder().toPath());
        host.boot();
        host.tap("Agree");
        host.waitFor(4000);
    }

    @After
    public void tearDown() {
        server.stop();
        System.setOut(stdout);
        stdout.println(log);
    }

    private Accounts.Account signIn(String phone) {
        host.tap("tvPhoneLogin");
        host.tap("tv_protocol_submit");
        host.type("et_phone_id", phone);
        host.tap("btn_next");
        Matcher code = Pattern.compile("SMS code for \\S*" + phone + ": (\\d+)").matcher("");
        for (int i = 0; i < 20 && !code.reset(log.toString()).find(); i++) {
            host.waitFor(500);
        }
        assertTrue(log.toString(), code.find(0));
        host.type("verification_code_view", code.group(1));
        host.waitFor(2000);
        return server.state(Accounts.class).byPhone(86, phone);
    }

    /**
     * The buyer places an order, opens it (as the order screens open it, by its route) and sees its
     * state, price and count; "cancel" opens the refuse dialog, a reason is picked and sent, and
     * the server cancels the order and gives the gold back.
     */
    @Test
    public void detailCancel() throws Exception {
        Accounts.Account buyer = signIn("13800000081");
        Accounts.Account player = server.state(Accounts.class).create(86, "13800000082");
        server.state(GiftHandlers.Wallets.class).addGold(buyer.id, 300);
        GameMessages2.PriceInfo price = new GameMessages2.PriceInfo();
        price.unitName = "小时";
        price.items = new GameMessages2.PriceEntry[]{new GameMessages2.PriceEntry()};
        price.items[0].gold = 100;
        new com.telbenia.app.order.ui.order.makeorder.MakeOrderPresenter().createOrder(player.id, 3, 2, "", price, false);
        host.settle(1500);
        assertEquals(100, server.state(GiftHandlers.Wallets.class).gold(buyer.id));
        String id = "1001";
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/order/orderInfo/detail/OrderDetailActivity")
                .withString("orderId", id).navigation();
        host.waitFor(3000);
        String tree = host.tree();
        String out = log.toString();
        assertTrue(out + tree, host.top() instanceof com.telbenia.app.order.ui.detail.OrderDetailActivity);
        assertTrue(out + tree, tree.contains("#tvOrderId \"" + id + "\""));
        assertTrue(out + tree, tree.contains("#tvOrderSkillName \"声优聊天\""));
        assertTrue(out + tree, tree.contains("#tvOrderNum \"x2\""));
        assertTrue(out + tree, tree.contains("等待对方接单"));

        host.tap("取消订单");
        host.tap("Order refuse dialog content1");
        host.tap("refuse_order_btn");
        host.settle(1500);
        out = log.toString();
        tree = host.tree();
        assertEquals(out + tree, OrderHandlers.STATUS_CANCELLED, server.state(OrderHandlers.Orders.class).get(id).status);
        assertEquals(300, server.state(GiftHandlers.Wallets.class).gold(buyer.id));
        assertTrue(out + tree, !tree.contains("refuse_order_btn"));
    }

    /**
     * Another user places an order with the signed-in player; the player's order centre shows it
     * being served and its diamonds as not yet accounted, the received orders list holds it, and
     * from there its detail refuses it with a reason: the buyer gets the gold back.
     */
    @Test
    public void orderCentreRefuse() throws Exception {
        Accounts.Account player = signIn("13800000083");
        Accounts.Account buyer = server.state(Accounts.class).create(86, "13800000084");
        server.state(GiftHandlers.Wallets.class).addGold(buyer.id, 300);
        GameMessages2.TradeOffer offer = new GameMessages2.TradeOffer();
        offer.playerId = player.id;
        offer.skillId = 3;
        offer.num = 1;
        offer.prices = new GameMessages2.PriceInfo();
        offer.prices.unitName = "小时";
        offer.prices.items = new GameMessages2.PriceEntry[]{new GameMessages2.PriceEntry()};
        offer.prices.items[0].gold = 100;
        String id = AppCall.send(server, buyer.id, new com.telbenia.app.order.service.request.GiftExtRequest.OrderRequest(offer)).order.id;

        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        app.startActivity(new android.content.Intent(app, com.telbenia.app.order.ui.order.OrderActivity.class)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
        host.waitFor(3000);
        String tree = host.tree();
        String out = log.toString();
        assertTrue(out + tree, tree.contains("#tvUserName \"" + buyer.nickname + "\""));
        assertTrue(out + tree, tree.contains("#tvOrderName \"声优聊天x1小时\""));
        assertTrue(out + tree, tree.contains("#tvNotAccounted \"100\""));

        host.tap("tvReceiptOrderHistory");
        host.waitFor(3000);
        tree = host.tree();
        out = log.toString();
        assertTrue(out + tree, host.top() instanceof com.telbenia.app.order.ui.history.OrderHistoryListActivity);
        assertTrue(out + tree, tree.contains("#tvName \"" + buyer.nickname + "\""));

        host.tap("tvName");
        host.waitFor(3000);
        tree = host.tree();
        out = log.toString();
        assertTrue(out + tree, host.top() instanceof com.telbenia.app.order.ui.detail.OrderDetailActivity);
        assertTrue(out + tree, tree.contains("#tvPredictEarnings \"Order record diamond 100\""));
        host.tap("拒绝接单");
        host.tap("Order refuse dialog content1");
        host.tap("refuse_order_btn");
        host.settle(1500);
        out = log.toString();
        assertEquals(out, OrderHandlers.STATUS_REFUSED, server.state(OrderHandlers.Orders.class).get(id).status);
        assertEquals(300, server.state(GiftHandlers.Wallets.class).gold(buyer.id));
    }

    /**
     * The appeal link (the URI action the order buttons and messages carry) opens the appeal
     * screen on the order it names, filled from the server's detail.
     */
    @Test
    public void appealScreen() throws Exception {
        Accounts.Account buyer = signIn("13800000085");
        Accounts.Account player = server.state(Accounts.class).create(86, "13800000086");
        server.state(GiftHandlers.Wallets.class).addGold(buyer.id, 300);
        GameMessages2.PriceInfo price = new GameMessages2.PriceInfo();
        price.unitName = "小时";
        price.items = new GameMessages2.PriceEntry[]{new GameMessages2.PriceEntry()};
        price.items[0].gold = 100;
        new com.telbenia.app.order.ui.order.makeorder.MakeOrderPresenter().createOrder(player.id, 3, 2, "", price, false);
        host.settle(1500);
        com.dalvenix.core.router.UriRouter.route(new com.dalvenix.core.router.RouterRequest(host.top(),
                android.net.Uri.parse("telbenia://router?dyaction=billcomplait&billid=1001&status=0"), null));
        host.waitFor(3000);
        String tree = host.tree();
        String out = log.toString();
        assertTrue(out + tree, host.top() instanceof com.telbenia.app.order.ui.appeal.OrderAppealActivity);
        assertTrue(out, !out.contains("failed to start"));
        assertTrue(out + tree, tree.contains("#tvSkillDesc \"声优聊天x2小时\""));
        assertTrue(out + tree, tree.contains("#tvUserName \"" + player.nickname + "\""));
    }

    /**
     * The server pushes an order (400206) being served to the player on the order centre: the
     * push reaches the screen's order event and the servicing panel shows the buyer and skill.
     */
    @Test
    public void pushServicing() throws Exception {
        Accounts.Account player = signIn("13800000087");
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        app.startActivity(new android.content.Intent(app, com.telbenia.app.order.ui.order.OrderActivity.class)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
        host.waitFor(3000);
        GameMessages2.TradeOrder order = new GameMessages2.TradeOrder();
        order.id = "2001";
        order.progress = 3;
        order.role = 1;
        order.num = 1;
        order.player = new GameMessages2.PlayerInfo();
        order.player.playerName = "Pushed buyer";
        order.skillInfo = new GameMessages2.GiftConfig();
        order.skillInfo.name = "声优聊天";
        order.prices = new GameMessages2.PriceInfo();
        order.prices.unitName = "小时";
        GameMessages2.PopupInfo info = new GameMessages2.PopupInfo();
        info.generationType = 2;
        info.generationData = com.google.protobuf.nano.MessageNano.toByteArray(order);
        assertTrue(log.toString(), server.push(player.id, 400206, info) > 0);
        host.settle(1500);
        String tree = host.tree();
        String out = log.toString();
        assertTrue(out + tree, tree.contains("#tvUserName \"Pushed buyer\""));
        assertTrue(out + tree, tree.contains("#tvOrderName \"声优聊天x1小时\""));
    }
}
