package order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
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
import server.handlers.OrderSkillHandlers;
import start.Host;

/**
 * The companion's own skill jobs, each run in the host against the replacement server after the
 * user signs in with an SMS code, as OrderSession runs the order jobs. main runs one job (its
 * method name) per JVM, from OrderSkillJobsTest.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class OrderSkillSession {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ReplacementServer server;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private Host host;
    private PrintStream stdout;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(OrderSkillSession.class, args[0]));
        for (Failure f : result.getFailures()) {
            System.out.println("! " + f.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "> job passed" : "> job failed");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Before
    public void setUp() throws Exception {
        if (System.getProperty("start.log") != null) {
            org.robolectric.shadows.ShadowLog.stream = System.err;
        }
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
     * A certified companion opens the settings of the skill: it shows the introduction sent with
     * the certification and its review; turning the order switch on saves it on the
     * server, and a new introduction passes the word check and goes for review.
     */
    @Test
    public void skillSettingsSaved() throws Exception {
        Accounts.Account me = signIn("13800000091");
        GameMessages2.SkillLevel certify = new GameMessages2.SkillLevel();
        certify.skillId = 3;
        certify.segment = 1;
        certify.introText = "会唱会聊";
        certify.introVoiceSec = 12;
        AppCall.send(server, me.id, new com.telbenia.app.order.service.request.UserExtRequest.BillSkillCheckRequest(certify));

        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/order/setting/OrderSkillSettingActivity")
                .withInt("skillid", 3).navigation();
        host.waitFor(3000);
        String tree = host.tree();
        String out = log.toString();
        assertTrue(out + tree, host.top() instanceof com.telbenia.app.order.ui.setting.OrderSkillSettingActivity);
        assertTrue(out + tree, tree.contains("#tvOrderSkillIntroduce \"会唱会聊\""));
        assertTrue(out + tree, tree.contains("#tvSkillIntroduceStatus \"审核通过\""));
        assertTrue(out + tree, tree.contains("#tvOrderVoiceIntroduceTime \"12'\""));

        host.tap("swOrderSkill");
        host.settle(1500);
        out = log.toString();
        assertEquals(out, OrderSkillHandlers.SKILL_ON, server.state(OrderSkillHandlers.SkillChecks.class).get(me.id, 3).status);

        // the introduction's editor: a blocked word is starred out and nothing is sent; a text
        // without one is saved
        host.tap("tvEditSkillIntroduce");
        host.waitFor(2000);
        // typed as a person types, a word at a time (the editor takes up the text from the second change)
        host.type("etIntroduce", "加V聊天");
        host.type("etIntroduce", "加V聊天，声音好听，会唱歌，陪你聊天解闷哦哦");
        host.tap("gbSubmit");
        host.settle(1500);
        tree = host.tree();
        out = log.toString();
        assertTrue(out + tree, tree.contains("#etIntroduce \"**聊天，声音好听，会唱歌，陪你聊天解闷哦哦\""));
        assertEquals(out + tree, "会唱会聊", server.state(OrderSkillHandlers.SkillChecks.class).get(me.id, 3).introText);
        host.type("etIntroduce", "声音甜美，会唱歌，陪你聊天解闷，欢迎下单哦");
        host.tap("gbSubmit");
        host.settle(1500);
        out = log.toString();
        assertEquals(out, "声音甜美，会唱歌，陪你聊天解闷，欢迎下单哦", server.state(OrderSkillHandlers.SkillChecks.class).get(me.id, 3).introText);
    }

    /**
     * Step three of the certification, with the earlier steps' answers in the check cache (the
     * introduction, and a cover picture and a voice sample already on the server): "next"
     * submits the whole certification, the server holds the skill under review with those
     * answers, and step four opens.
     */
    @Test
    public void certificationSubmitted() throws Exception {
        Accounts.Account me = signIn("13800000092");
        String host0 = "http://127.0.0.1:" + server.getHttpPort();
        com.telbenia.app.order.BillManager bills = ((com.telbenia.app.order.OrderCenter)
                com.dalvenix.core.service.ServiceHelper.getService(com.telbenia.app.order.OrderCenter.class)).getBillMgr();
        proto.client.nano.LocalCustomizeExt.BillPlayerSkillCheckCache cache = bills.getSkillCheckCache(3);
        cache.billSkillCheck.introText = "会唱会聊";
        cache.billSkillCheck.homepagePicUrl = host0 + "/cover.png";
        cache.billSkillCheck.introVoiceUrl = host0 + "/voice.mp3";
        cache.billSkillCheck.introVoiceSec = 9;
        bills.setSkillCheckCache(cache);

        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/order/certification/OrderSkillCertificationStepThreeActivity")
                .withInt("skillid", 3).navigation();
        host.waitFor(3000);
        String tree = host.tree();
        String out = log.toString();
        assertTrue(out + tree, host.top() instanceof com.telbenia.app.order.ui.certification.OrderSkillCertificationStepThreeActivity);
        host.tap("gbNext");
        host.waitFor(3000);
        tree = host.tree();
        out = log.toString();
        GameMessages2.LevelInfo3 check = server.state(OrderSkillHandlers.SkillChecks.class).get(me.id, 3);
        assertTrue(out + tree, check != null);
        assertEquals("会唱会聊", check.introText);
        assertEquals(host0 + "/voice.mp3", check.introVoiceUrl);
        assertEquals(host0 + "/cover.png", check.homepagePicUrl);
        assertTrue(out + tree, host.top() instanceof com.telbenia.app.order.ui.certification.OrderSkillCertificationStepFourActivity);
    }

    /**
     * Quick-match dispatch: the signed-in user posts a request for a boss (as the dispatch form's
     * presenter posts it), a companion grabs it, and the dispatcher opens the live request (the
     * boss, the skill and the count from the server) and finishes it.
     */
    @Test
    public void dispatchPostedAndGrabbed() throws Exception {
        signIn("13800000093");
        // the skill catalogue names the dispatched skill: the order screens load it on first use
        com.telbenia.app.order.service.OrderSvr orders = (com.telbenia.app.order.service.OrderSvr)
                com.dalvenix.core.service.ServiceHelper.getService(com.telbenia.app.order.OrderCenter.class);
        orders.getSettingMgr().getSettingItem(3);
        for (int i = 0; i < 20 && !log.toString().contains("GiftExtObj/GetBillConf ok"); i++) {
            host.waitFor(500);
        }
        Accounts.Account boss = server.state(Accounts.class).create(86, "13800000094");
        Accounts.Account companion = server.state(Accounts.class).create(86, "13800000095");
        new com.telbenia.app.order.ui.dispatch.DispatchPresenter().dispatchOrder(boss.id, 3, 2, 0, 0, "声音好听");
        host.settle(1500);
        server.handlers.OrderDispatchHandlers.Dispatches dispatches = server.state(server.handlers.OrderDispatchHandlers.Dispatches.class);
        String id = "5001";
        String out = log.toString();
        assertTrue(out, dispatches.get(id) != null);
        assertEquals(boss.id, dispatches.get(id).bossId);
        assertEquals(2, dispatches.get(id).orderNum);

        GameMessages2.BossOrderInfo grab = new GameMessages2.BossOrderInfo();
        grab.opt = 6;
        grab.sendOrderId = id;
        AppCall.send(server, companion.id, new com.telbenia.app.order.service.request.GiftExtRequest.BillSendOptRequest(grab));
        assertTrue(dispatches.grabbedBy(id).contains(companion.id));

        orders.showDispatchingOrderDialog();
        host.waitFor(3000);
        String tree = host.tree();
        out = log.toString();
        assertTrue(out + tree, tree.contains("#order_dispatch_boss_info_tv \"" + boss.nickname + "(" + boss.id + ")\""));
        assertTrue(out + tree, tree.contains("#order_dispatch_skill_view \"声优聊天\""));
        assertTrue(out + tree, tree.contains("#order_dispatch_accept_et \"声音好听\""));
        host.tap("order_dispatch_finish_btn");
        host.settle(1500);
        tree = host.tree();
        out = log.toString();
        assertTrue(out + tree, dispatches.get(id) == null);
        assertTrue(out + tree, !tree.contains("order_dispatch_finish_btn"));
    }
}
