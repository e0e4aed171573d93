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
import server.handlers.OrderPlayerHandlers;
import server.handlers.OrderSkillHandlers;
import com.telbenia.app.order.service.request.UserExtRequest;
import start.Host;

/**
 * The skill jobs of the order part (a player's skills on their zone and the skill's card, the
 * feedback to the officials), each run in the host against the replacement server after the user
 * agreed to the terms and signed in with an SMS code. One job per JVM, from SkillJobsTest.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class SkillSession {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ReplacementServer server;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private Host host;
    private PrintStream stdout;

    @Before
    public void setUp() throws Exception {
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
     * With orders open (app switch 60), another player's zone shows a skill tab listing the skill
     * they take orders for; its row opens the skill's card (name, introduction from the server), and
     * "order" there opens the order panel on that player.
     */
    @Test
    public void zoneSkillDetails() throws Exception {
        Accounts.Account me = signIn("13800000091");
        Accounts.Account player = server.state(Accounts.class).create(86, "13800000092");
        player.nickname = "Skilled player";
        // the player certified the skill and turned order-taking on
        GameMessages2.SkillLevel level = new GameMessages2.SkillLevel();
        level.skillId = 3;
        level.segment = 1;
        level.introText = "Sings every evening";
        AppCall.send(server, player.id, new UserExtRequest.BillSkillCheckRequest(level));
        GameMessages2.SkillItem on = new GameMessages2.SkillItem();
        on.skillId = 3;
        on.item = new GameMessages2.OptionPair();
        on.item.option = 1;
        on.item.value = OrderSkillHandlers.SKILL_ON;
        AppCall.send(server, player.id, new UserExtRequest.BillSkillOptionSetRequest(on));
        // orders open: app switch 60 comes from the server's switch list (SwitchHandlers)
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/zone/MyZoneActivity")
                .withLong("playerid", player.id).navigation();
        host.waitFor(3000);
        String out = log.toString();
        assertTrue(out + host.tree(), host.tap("\u6280\u80fd"));
        host.waitFor(1500);
        String tree = host.tree();
        assertTrue(out + tree, tree.contains("#zone_skill_name_tv \"\u58f0\u4f18\u804a\u5929\""));

        host.tap("zone_skill_name_tv");
        host.waitFor(3000);
        tree = host.tree();
        out = log.toString();
        assertTrue(out + tree, host.top() instanceof com.telbenia.app.order.ui.skill.SkillDetailsActivity);
        assertTrue(out + tree, tree.contains("#skill_player_name_tv \"Skilled player\""));
        assertTrue(out + tree, tree.contains("#skill_name_tv \"\u58f0\u4f18\u804a\u5929\""));
        assertTrue(out + tree, tree.contains("#skill_content_tv \"Sings every evening\""));

        host.tap("skill_order_btn");
        host.waitFor(2000);
        tree = host.tree();
        assertTrue(log + tree, tree.contains("#tv_make_order_name \"Skilled player\""));

        // the skill's type is laid out in its grid; picking it and its price, the order reaches the server
        server.state(GiftHandlers.Wallets.class).addGold(me.id, 1000);
        host.tap("\u58f0\u4f18\u804a\u5929");
        host.tap("Order make price item 200 \u5c0f\u65f6");
        host.tap("gb_make_order_confirm");
        host.waitFor(2000);
        out = log.toString();
        assertTrue(out + host.tree(), server.state(OrderHandlers.Orders.class).get("1001") != null);
    }

    /**
     * The official feedback on an order: the user writes a text, picks a picture (the system
     * picker hands back a file), and sends; the picture is uploaded, the server keeps the feedback
     * with the text and the uploaded picture's path, and the screen closes.
     */
    @Test
    public void officialFeedback() throws Exception {
        Accounts.Account me = signIn("13800000093");
        java.io.File picture = tmp.newFile("feedback.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
        app.startActivity(new android.content.Intent(app, com.telbenia.app.order.ui.order.feedback.OrderOfficialFeedbackActivity.class)
                .putExtra("playerid", 2001L).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
        host.waitFor(2000);
        android.app.Activity screen = host.top();
        assertTrue(log + host.tree(), screen instanceof com.telbenia.app.order.ui.order.feedback.OrderOfficialFeedbackActivity);
        host.type("et_feedback_content", "The player left early");
        host.tap("photo_iv");
        host.waitFor(500);
        // the picker asked for (the host has no content picker): the system's, for any type
        assertTrue(log.toString(), log.toString().contains("act=android.intent.action.GET_CONTENT"));
        android.content.Intent picker = new android.content.Intent(android.content.Intent.ACTION_GET_CONTENT)
                .addCategory(android.content.Intent.CATEGORY_OPENABLE).setType("*/*");
        org.robolectric.Shadows.shadowOf(screen).receiveResult(picker, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(picture)));
        host.waitFor(1000);
        host.tap("tv_feedback_submit");
        host.settle(3000);
        OrderPlayerHandlers.Feedbacks feedbacks = server.state(OrderPlayerHandlers.Feedbacks.class);
        assertEquals(log + host.tree(), 1, feedbacks.items.size());
        GameMessages2.FeedItem item = feedbacks.items.get(0);
        assertEquals(2001L, item.id);
        assertEquals("The player left early", item.content);
        assertEquals(1, item.imgsUrl.length);
        assertTrue(item.imgsUrl[0], item.imgsUrl[0].startsWith("/upload/"));
        assertTrue(log.toString(), screen.isFinishing());
    }
}
