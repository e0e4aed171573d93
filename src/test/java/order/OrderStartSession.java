package order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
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
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.room.GameMessages2;
import server.Accounts;
import server.ReplacementServer;
import server.handlers.AppCall;
import server.handlers.GiftHandlers;
import server.handlers.OrderHandlers;
import server.handlers.OrderSkillHandlers;
import start.Host;

/**
 * The order jobs as a person runs them in the start command, from the hall, against the
 * replacement server; the other user's own steps are their calls to the server (AppCall), and gold
 * is credited by the test alone. main runs one job (its method name) per JVM, from
 * OrderStartJobsTest.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class OrderStartSession {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ReplacementServer server;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private Host host;
    private PrintStream stdout;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(OrderStartSession.class, args[0]));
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
        host.waitFor(3000);
        // a newcomer: the hall offers the newcomer pack, which covers it; closed
        host.until(() -> host.find("dismissBtn") != null, 10000);
        host.tap("dismissBtn");
        return server.state(Accounts.class).byPhone(86, phone);
    }

    /** The view lies whole on the phone's screen, where a person can reach it. */
    private void onScreen(String id) {
        android.view.View v = host.find(id);
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(id + host.tree(), v != null && v.getHeight() > 0 && v.getGlobalVisibleRect(shown)
                && shown.width() == v.getWidth() && shown.height() == v.getHeight());
    }

    private void see(String text) {
        String tree = host.tree();
        assertTrue(log + tree, tree.contains(text));
    }

    /** The text of the latest toast (the app's toasts carry their own view). */
    private String lastToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(toast.getView());
        while (!views.isEmpty()) {
            android.view.View v = views.poll();
            if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().length() > 0) {
                return ((android.widget.TextView) v).getText().toString();
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    views.add(((android.view.ViewGroup) v).getChildAt(i));
                }
            }
        }
        return null;
    }

    /** A picture in a file, as one on the phone. */
    private String picture() throws Exception {
        File file = tmp.newFile("skill.png");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(120, 90, java.awt.image.BufferedImage.TYPE_INT_RGB);
        image.setRGB(10, 10, 0xff8800);
        javax.imageio.ImageIO.write(image, "png", file);
        return file.getPath();
    }

    /**
     * The user opens the order centre from the Me page, my skills (all four skills offered), an
     * uncertified skill: "next" with no picture is refused; with a cropped picture, an
     * introduction, a voice intro (played back for its length) and a home picture the steps end in
     * the review, each step's controls on the screen; a second skill, a game, likewise with its
     * rank and the rank's screenshot (step two) and its own voice; My skills lists both, the first's
     * settings turn order-taking on and take a new introduction, and the user's zone shows it on
     * its skill tab. Another user orders it: the player finds the order among those placed with
     * them (the income counts it), and refuses it from its detail; the chat with the buyer shows
     * the order's messages, the new order and its refusal. Two more orders placed while the chat
     * is open both show in the chat's top panel; the refusal of the first from its page
     * leaves the second.
     */
    @Test
    public void certifySkill() throws Exception {
        Accounts.Account me = signIn("13800000201");
        host.tap("ll_hall_info");
        host.tap("llMyOrder");
        host.waitFor(2000);
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.app.order.ui.order.OrderActivity);
        host.tap("tvMineSkill");
        host.waitFor(2000);
        // the four skills are offered, the second row of the grid too
        see("#tvSkillName \"唱歌\"");
        host.tap("声优聊天");
        host.waitFor(2000);
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.app.order.ui.certification.OrderSkillCertificationStepOneActivity);
        onScreen("civHead");
        onScreen("gbNext");
        host.tap("gbNext");
        host.waitFor(500);
        assertEquals(host.top().getString(com.telbenia.app.order.R.string.order_skill_head_not_empty), lastToast());
        assertTrue(host.top() instanceof com.telbenia.app.order.ui.certification.OrderSkillCertificationStepOneActivity);
        String picture = picture();
        certifyStepOne(picture, "每天晚上我都在这里唱歌聊天，陪你度过开心快乐的时光哦");
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.app.order.ui.certification.OrderSkillCertificationStepThreeActivity);
        onScreen("ivRecord");
        onScreen("gbNext");
        // the first press asks for the microphone (the app's tip, then the system's)
        host.hold("ivRecord", 1000);
        host.tap("tv_submit");
        host.waitFor(1000);
        host.hold("ivRecord", 6000);
        host.waitFor(2000);
        // the voice intro plays for its length, then can be played again
        host.tap("llOderVoiceIntroduce");
        host.waitFor(1000);
        see("#tvRecordHint \"播放中\"");
        host.waitFor(6000);
        see("#tvRecordHint \"点击试听\"");
        certifyStepThree(picture);
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.app.order.ui.certification.OrderSkillCertificationStepFourActivity);
        // step four says what follows: the review, then order-taking
        see(host.top().getString(com.telbenia.app.order.R.string.order_skill_certification_review));
        onScreen("gbFinish");
        host.tap("gbFinish");
        host.waitFor(2000);
        // a second skill, a game: step two asks its rank and the rank's screenshot; My skills lists
        // both, each with its own voice
        host.tap("王者荣耀");
        host.waitFor(2000);
        certifyStepOne(picture, "我玩王者荣耀很多年了，打野中单都很拿手，带你上分哦");
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.app.order.ui.certification.OrderSkillCertificationStepTwoActivity);
        onScreen("gbNext");
        host.tap("tvSkillLevel");
        host.tap("黄金");
        host.tap("tvSure");
        host.tap("ivOderSkillLevelScreenShot");
        host.tap("tv_choice_picture");
        host.waitFor(1000);
        host.pick(picture);
        host.waitFor(4000);
        host.tap("gbNext");
        host.waitFor(3000);
        host.hold("ivRecord", 6000);
        host.waitFor(2000);
        certifyStepThree(picture);
        host.tap("gbFinish");
        host.waitFor(2000);
        see("#tvSkillName \"王者荣耀\"");
        see("#tvSkillName \"声优聊天\"");
        // each row's "more" arrow shows beside it
        onScreen("ivMore");
        // the sort: 王者荣耀 before 声优聊天 (certified the other way round), saved, holds on reopening
        host.tap("menu_img");
        host.waitFor(2000);
        host.tap("王者荣耀");
        host.tap("声优聊天");
        host.tap("tv_save");
        host.waitFor(2000);
        host.tap("menu_img");
        host.waitFor(2000);
        String tree = host.tree();
        assertTrue(log + tree, tree.matches("(?s).*#rvSelfSortSkill\n.*王者荣耀.*声优聊天.*#rvSortSkill.*"));
        // the sort page goes back by its icon
        assertTrue(log + tree, host.tap("btnBack"));
        host.waitFor(1000);
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.app.order.ui.skill.OrderMySkillsActivity);
        OrderSkillHandlers.SkillChecks checks = server.state(OrderSkillHandlers.SkillChecks.class);
        assertNotEquals(checks.get(me.id, 3).introVoiceUrl, checks.get(me.id, 1).introVoiceUrl);
        assertEquals(3, checks.get(me.id, 1).levelId);
        host.tap("声优聊天");
        host.waitFor(2000);
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.app.order.ui.setting.OrderSkillSettingActivity);
        // the switches are labelled
        see("\"接单\"");
        see("\"接新人订单\"");
        host.tap("swOrderSkill");
        host.waitFor(2000);
        assertEquals(OrderSkillHandlers.SKILL_ON, checks.get(me.id, 3).status);
        // the introduction's first edit is sent
        host.tap("tvEditSkillIntroduce");
        host.waitFor(2000);
        host.type("etIntroduce", "每天晚上我都在这里陪你聊天唱歌，也可以讲故事给你听哦");
        host.tap("gbSubmit");
        host.waitFor(2000);
        assertEquals("每天晚上我都在这里陪你聊天唱歌，也可以讲故事给你听哦", checks.get(me.id, 3).introText);
        // the game takes orders too: on the zone its rank's badge reads, in the level's colours
        host.back();
        host.waitFor(1000);
        host.tap("王者荣耀");
        host.waitFor(2000);
        host.tap("swOrderSkill");
        host.waitFor(2000);
        host.back();
        host.back();
        host.back();
        host.waitFor(1000);
        host.tap("user_info_head_iv");
        host.waitFor(3000);
        assertTrue(log + host.tree(), host.tap("技能"));
        host.waitFor(1500);
        see("#zone_skill_name_tv \"声优聊天\"");
        see("#zone_skill_level_btn \"黄金\"");
        assertEquals(android.graphics.Color.parseColor("#5D4000"), ((android.widget.TextView) host.find("zone_skill_level_btn")).getCurrentTextColor());
        // the other user's own step: they order the skill once
        Accounts.Account buyer = server.state(Accounts.class).create(86, "13800000204");
        server.state(GiftHandlers.Wallets.class).addGold(buyer.id, 500);
        GameMessages2.TradeOffer offer = new GameMessages2.TradeOffer();
        offer.playerId = me.id;
        offer.skillId = 3;
        offer.num = 1;
        offer.prices = server.state(OrderHandlers.Skills.class).get(3).prices[0];
        AppCall.send(server, buyer.id, new com.telbenia.app.order.service.request.GiftExtRequest.OrderRequest(offer));
        host.back();
        host.waitFor(1000);
        host.tap("llMyOrder");
        host.waitFor(2000);
        see("#tvNotAccounted \"100\"");
        host.tap("tvReceiptOrderHistory");
        host.waitFor(2000);
        see("#tvName \"" + buyer.nickname + "\"");
        host.tap("tvName");
        host.waitFor(2000);
        see("新订单");
        host.tap("拒绝接单");
        host.tap("时间不合适");
        host.tap("refuse_order_btn");
        host.waitFor(1500);
        assertEquals(OrderHandlers.STATUS_REFUSED, server.state(OrderHandlers.Orders.class).get("1001").status);
        assertEquals(500, server.state(GiftHandlers.Wallets.class).gold(buyer.id));
        see("已拒绝接单");
        // the chat with the buyer holds the order's messages: the new order, then its refusal
        host.back();
        host.back();
        host.back();
        host.waitFor(1000);
        host.tap("dismissBtn");
        host.tap("tv_hall_msg");
        host.waitFor(2000);
        // a stranger's chat: under the greetings
        host.tap("im_message_greet");
        host.waitFor(2000);
        host.tap("im_conversation_name");
        host.waitFor(3000);
        see("#order_msg_item_big_title \"新订单，请在 15分钟 内处理\"");
        see("#order_msg_item_big_title \"已拒绝接单\"");
        see("#order_msg_item_desc \"金币已退回\"");
        // the buyer orders twice more while the chat is open: the panel shows the first order's
        // page and the second behind its more button; the messages and the input bar stay on the
        // screen
        AppCall.send(server, buyer.id, new com.telbenia.app.order.service.request.GiftExtRequest.OrderRequest(offer));
        offer.num = 2;
        AppCall.send(server, buyer.id, new com.telbenia.app.order.service.request.GiftExtRequest.OrderRequest(offer));
        host.waitFor(2000);
        see("#order_status_panel_skill \"声优聊天 x1小时\"");
        onScreen("order_msg_item_big_title");
        onScreen("input_panel");
        host.tap("order_im_top_more_btn");
        see("#order_im_top_item_name \"声优聊天x2小时\"");
        host.tap("order_im_top_shadow");
        // the player refuses the first from its page: the second takes the page
        host.tap("拒绝接单");
        host.tap("时间不合适");
        host.tap("refuse_order_btn");
        host.waitFor(2000);
        assertEquals(OrderHandlers.STATUS_REFUSED, server.state(OrderHandlers.Orders.class).get("1002").status);
        see("#order_status_panel_skill \"声优聊天 x2小时\"");
        assertEquals(null, host.find("order_im_top_more_btn"));
    }

    /** Certification step one: the head picture, picked and cropped, and the introduction; next. */
    private void certifyStepOne(String picture, String introduce) {
        host.tap("civHead");
        host.tap("tv_choice_picture");
        host.waitFor(1000);
        host.pick(picture);
        host.waitFor(5000);
        host.tap("menu_crop");
        host.waitFor(4000);
        host.type("etSkillIntroduce", introduce);
        host.tap("gbNext");
        host.waitFor(3000);
    }

    /** Certification step three, its voice recorded: the home picture; next. */
    private void certifyStepThree(String picture) {
        host.tap("ivOderSkillHomeBigImgScreenShot");
        host.tap("tv_choice_picture");
        host.waitFor(1000);
        host.pick(picture);
        host.waitFor(4000);
        host.tap("gbNext");
        host.waitFor(4000);
    }

    /** The other user's own steps: they certify two skills and turn order-taking on for the first. */
    private Accounts.Account skilledPlayer(String phone) throws Exception {
        Accounts.Account player = server.state(Accounts.class).create(86, phone);
        for (int skill : new int[]{3, 4}) {
            GameMessages2.SkillLevel level = new GameMessages2.SkillLevel();
            level.skillId = skill;
            level.segment = 1;
            level.introText = "Sings every evening";
            AppCall.send(server, player.id, new com.telbenia.app.order.service.request.UserExtRequest.BillSkillCheckRequest(level));
        }
        orderTaking(player, OrderSkillHandlers.SKILL_ON);
        return player;
    }

    /** The player's own step: their settings turn order-taking for the first skill on or off. */
    private void orderTaking(Accounts.Account player, int value) throws Exception {
        GameMessages2.SkillItem on = new GameMessages2.SkillItem();
        on.skillId = 3;
        on.item = new GameMessages2.OptionPair();
        on.item.option = 1;
        on.item.value = value;
        AppCall.send(server, player.id, new com.telbenia.app.order.service.request.UserExtRequest.BillSkillOptionSetRequest(on));
    }

    /** The player's own step: they refuse the order. */
    private void refuse(Accounts.Account player, String orderId) throws Exception {
        GameMessages2.DataRecord refuse = new GameMessages2.DataRecord();
        refuse.orderId = orderId;
        refuse.status = OrderHandlers.STATUS_REFUSED;
        refuse.type = 1;
        AppCall.send(server, player.id, new com.telbenia.app.order.service.request.GiftExtRequest.OrderOperationRequest(refuse));
    }

    /** From the hall's search: the player's zone. */
    private void openZone(Accounts.Account player) {
        host.tap("iv_search");
        host.waitFor(1000);
        host.type("etSearch", String.valueOf(player.id));
        host.tap("tvSearch");
        host.waitFor(1500);
        host.tap("用户");
        host.waitFor(1500);
        host.tap(player.nickname);
        host.waitFor(3000);
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.app.user.ui.mewo.zone.MyZoneActivity);
    }

    /** From the player's zone: the skill tab, the skill's card, its order panel with the skill and its price chosen. */
    private void openOrderPanel(Accounts.Account player) {
        openZone(player);
        assertTrue(log + host.tree(), host.tap("技能"));
        host.waitFor(1500);
        see("#zone_skill_name_tv \"声优聊天\"");
        see("#zone_skill_price_tv \"200金币起\"");
        host.tap("zone_skill_name_tv");
        host.waitFor(3000);
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.app.order.ui.skill.SkillDetailsActivity);
        host.tap("skill_order_btn");
        host.waitFor(2000);
        see("#tv_make_order_name \"" + player.nickname + "\"");
        // the skill not taking orders is not offered
        assertFalse(log + host.tree(), host.tree().contains("\"唱歌\""));
        host.tap("声优聊天");
        host.tap("200金币/小时");
        host.waitFor(500);
        see("#tv_make_order_total_price \"200金币\"");
    }

    /**
     * A buyer orders twice; the player refuses the first (their own step) and leaves the second
     * waiting. The buyer's placed orders open the refused order's detail, which offers the appeal:
     * an appeal without text is refused, one with text and a picture reaches the staff and its
     * progress shows with the order and the appeal; the detail's menu opens the official feedback
     * on the player, which needs text and a picture. The waiting order ends unaccepted when the
     * server's wait (here 20 seconds) is over, and the gold comes back; its detail's 向公会反馈
     * says the player is in no room, then, the player in his room, takes the buyer there. There an
     * order placed from his card's 主页 is cancelled from his card's 私聊 with a reason, gold back.
     */
    @Test
    public void buyerAppeals() throws Exception {
        Accounts.Account me = signIn("13800000205");
        Accounts.Account player = skilledPlayer("13800000206");
        server.state(GiftHandlers.Wallets.class).addGold(me.id, 500);
        System.setProperty("telbenia.server.order.wait", "20");
        String picture = picture();
        openOrderPanel(player);
        host.tap("gb_make_order_confirm");
        host.waitFor(2000);
        refuse(player, "1001");
        host.tap("skill_order_btn");
        host.waitFor(2000);
        host.tap("声优聊天");
        host.tap("200金币/小时");
        host.tap("gb_make_order_confirm");
        host.waitFor(2000);
        assertEquals(300, server.state(GiftHandlers.Wallets.class).gold(me.id));
        host.back();
        host.back();
        host.back();
        host.waitFor(1000);
        host.tap("ll_hall_info");
        host.tap("llMyOrder");
        host.waitFor(2000);
        host.tap("tvMakeOrderHistory");
        host.waitFor(2000);
        see("#tvOrderStatus \"对方已拒绝\"");
        // the refused order, under the newer one
        host.tap("tvName@2");
        host.waitFor(2000);
        see("对方已拒绝");
        host.tap("申诉");
        host.waitFor(2000);
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.app.order.ui.appeal.OrderAppealActivity);
        host.tap("gbAppeal");
        assertEquals(host.top().getString(com.telbenia.app.order.R.string.order_appeal_not_empty), lastToast());
        host.type("etComplaint", "对方没有说明原因就拒绝了");
        host.tap("rvImageSelect");
        host.waitFor(1000);
        host.pick(picture);
        host.waitFor(3000);
        host.tap("gbAppeal");
        host.waitFor(3000);
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.app.order.ui.appeal.OrderAppealStatusActivity);
        // the status page: the order's skill, id and player, the appeal's text and picture
        see("#tvSkillDesc \"声优聊天x1小时\"");
        see("#tvOrderTime \"下单时间：");
        see("#tvOrderId \"订单号：1001\"");
        see("#tvUserName \"" + player.nickname + "\"");
        see("#tvAppealContent \"对方没有说明原因就拒绝了\"");
        assertEquals(log + host.tree(), 1, ((androidx.recyclerview.widget.RecyclerView) host.find("rvImages")).getAdapter().getItemCount());
        onScreen("rvImages");
        host.back();
        host.waitFor(1000);
        host.tap("menu_img");
        host.tap("向官方反馈");
        host.waitFor(2000);
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.app.order.ui.order.feedback.OrderOfficialFeedbackActivity);
        host.tap("tv_feedback_submit");
        assertEquals(host.top().getString(com.telbenia.app.order.R.string.order_feedback_content_empty), lastToast());
        host.type("et_feedback_content", "接单后拒绝");
        // the first tap asks for the storage permission, the second opens the picker
        host.tap("photo_iv");
        host.tap("photo_iv");
        host.waitFor(1000);
        host.pick(picture);
        host.waitFor(3000);
        // the sheet reads top to bottom: the text, the pictures, then 提交
        assertTrue(log + host.tree(), top("et_feedback_content") < top("order_photo_view") && top("order_photo_view") < top("tv_feedback_submit"));
        host.tap("tv_feedback_submit");
        host.waitFor(3000);
        assertEquals(host.top().getString(com.telbenia.app.order.R.string.order_feedback_success), lastToast());
        // the second order's wait is over: it ends unaccepted and the gold comes back
        assertTrue(host.until(() -> server.state(OrderHandlers.Orders.class).get("1002").status == OrderHandlers.STATUS_EXPIRED, 30000));
        assertEquals(500, server.state(GiftHandlers.Wallets.class).gold(me.id));
        host.back();
        host.back();
        host.waitFor(1000);
        host.tap("tvMakeOrderHistory");
        host.waitFor(2000);
        see("#tvOrderStatus \"对方超时未接单\"");
        host.tap("tvName");
        host.waitFor(2000);
        see("金币已退回");
        // 向公会反馈: the player is in no room; then in his room, where the buyer goes
        host.tap("menu_img");
        host.tap("向公会反馈");
        host.waitFor(1500);
        assertEquals(host.top().getString(com.telbenia.app.order.R.string.order_user_not_in_room), lastToast());
        final long room = server.state(server.handlers.RoomHandlers.Rooms.class).create(player.id, "陪玩小屋", "").id;
        app.room.RoomMessages3.EnterRoomRequest enter = new app.room.RoomMessages3.EnterRoomRequest();
        enter.roomId = room;
        AppCall.send(server, player.id, new com.telbenia.rpc.RoomExtRequest.EnterRoomRequest(enter) {
            public boolean computeRoomFlag() {
                return false;
            }

            public long getRoomId() {
                return room;
            }
        });
        host.tap("menu_img");
        host.tap("向公会反馈");
        host.waitFor(4000);
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.app.room.RoomActivity);
        see("\"陪玩小屋\"");
        // in his room: an order from his card's 主页, then his card's 私聊 cancels it with a reason
        host.tap("tv_submit");
        host.tap("ivRoomOwner");
        host.waitFor(1500);
        host.tap("llUserHome");
        host.waitFor(3000);
        host.tap("技能");
        host.waitFor(1500);
        host.tap("zone_skill_name_tv");
        host.waitFor(3000);
        host.tap("skill_order_btn");
        host.waitFor(2000);
        host.tap("声优聊天");
        host.tap("200金币/小时");
        host.tap("gb_make_order_confirm");
        host.waitFor(2000);
        assertEquals(300, server.state(GiftHandlers.Wallets.class).gold(me.id));
        host.back();
        host.back();
        host.waitFor(1500);
        host.tap("ivRoomOwner");
        host.waitFor(1500);
        host.tap("llChat");
        host.waitFor(3000);
        host.tap("取消订单");
        host.waitFor(1000);
        host.tap("时间不合适");
        host.tap("refuse_order_btn");
        host.waitFor(2000);
        assertEquals(OrderHandlers.STATUS_CANCELLED, server.state(OrderHandlers.Orders.class).get("1003").status);
        assertEquals(500, server.state(GiftHandlers.Wallets.class).gold(me.id));
        see("订单已取消");
    }

    /** Where the view's top lies on the screen. */
    private int top(String id) {
        int[] at = new int[2];
        host.find(id).getLocationOnScreen(at);
        return at[1];
    }

    /**
     * The buyer finds a player through the hall's search; the zone's skill tab lists the skill
     * taking orders with its price, its card opens the order panel, whose total follows a typed
     * count: two hours with no gold are refused and recharge is offered; with gold, once the
     * player has switched the skill off, the open panel is refused and no gold is taken; switched
     * on again, the order is placed for the price times the count, and a second for one hour. The
     * chat with the player shows the order messages and both orders in its top panel (the newest
     * as its page, the other in the more list); when the player refuses the newest, the other takes
     * the page. The order centre's cancel gives the gold back.
     */
    @Test
    public void buyerOrders() throws Exception {
        Accounts.Account me = signIn("13800000202");
        Accounts.Account player = skilledPlayer("13800000203");
        openOrderPanel(player);
        host.tap("iv_increase");
        see("#tv_make_order_total_price \"400金币\"");
        host.type("edt_make_order_number", "3");
        see("#tv_make_order_total_price \"600金币\"");
        host.tap("iv_reduce");
        see("#tv_make_order_total_price \"400金币\"");
        host.tap("gb_make_order_confirm");
        host.waitFor(2000);
        assertTrue(log.toString(), log.toString().contains("GiftExtObj/Order error 32001"));
        see("#tv_submit \"去充值\"");
        host.tap("tv_cancel");
        server.state(GiftHandlers.Wallets.class).addGold(me.id, 1000);
        // the player switches the skill off while the panel is open: the server refuses, the gold stays
        orderTaking(player, OrderSkillHandlers.SKILL_OFF);
        host.tap("gb_make_order_confirm");
        host.waitFor(2000);
        assertEquals("对方暂停接单", lastToast());
        assertEquals(null, server.state(OrderHandlers.Orders.class).get("1001"));
        assertEquals(1000, server.state(GiftHandlers.Wallets.class).gold(me.id));
        orderTaking(player, OrderSkillHandlers.SKILL_ON);
        host.tap("gb_make_order_confirm");
        host.waitFor(2000);
        GameMessages2.TradeOrder order = server.state(OrderHandlers.Orders.class).get("1001");
        assertTrue(log + host.tree(), order != null);
        assertEquals(2, order.num);
        assertEquals(600, server.state(GiftHandlers.Wallets.class).gold(me.id));
        // the app is told the new balance, which the gift panel reads
        assertEquals(600, myGold());
        // a second order, one hour
        host.tap("skill_order_btn");
        host.waitFor(2000);
        host.tap("声优聊天");
        host.tap("200金币/小时");
        host.tap("gb_make_order_confirm");
        host.waitFor(2000);
        assertEquals(400, server.state(GiftHandlers.Wallets.class).gold(me.id));
        host.back();
        host.waitFor(1000);
        host.tap("user_zone_chat_btn");
        host.waitFor(3000);
        // the chat's top panel shows the newest order's page: the player, the skill and count, the
        // status and its button; the messages and the input bar stay on the screen
        see("#order_status_panel_name \"" + player.nickname + "\"");
        see("#order_status_panel_skill \"声优聊天 x1小时\"");
        see("等待对方接单");
        see("\"取消订单\"");
        onScreen("order_msg_item_big_title");
        onScreen("input_panel");
        // the chat shows the order's message, as the player's chat does: its title and its button
        see("#order_msg_item_big_title \"等待对方接单\"");
        // the other order waits behind the more button, whose list opens and closes
        host.tap("order_im_top_more_btn");
        onScreen("order_im_top_item_name");
        see("#order_im_top_item_name \"声优聊天x2小时\"");
        host.tap("order_im_top_shadow");
        assertEquals(null, host.find("order_im_top_item_name"));
        // the player refuses the newest (their own step): the other order takes the page
        refuse(player, "1002");
        host.waitFor(2000);
        see("#order_status_panel_skill \"声优聊天 x2小时\"");
        assertEquals(null, host.find("order_im_top_more_btn"));
        // the order centre's placed orders: the order's detail cancels it with a reason, the gold comes back
        host.back();
        host.back();
        host.back();
        host.waitFor(1000);
        host.tap("ll_hall_info");
        host.tap("llMyOrder");
        host.waitFor(2000);
        host.tap("tvMakeOrderHistory");
        host.waitFor(2000);
        see("#tvName \"" + player.nickname + "\"");
        see("#tvOrderStatus \"等待对方接单\"");
        host.tap("tvName");
        host.waitFor(2000);
        see("#tvOrderNum \"x2\"");
        host.tap("取消订单");
        host.tap("时间不合适");
        host.tap("refuse_order_btn");
        host.waitFor(1500);
        assertEquals(OrderHandlers.STATUS_CANCELLED, server.state(OrderHandlers.Orders.class).get("1001").status);
        assertEquals(1000, server.state(GiftHandlers.Wallets.class).gold(me.id));
        assertEquals(1000, myGold());
    }

    /** The gold the app holds for me (the gift panel's figure). */
    private long myGold() {
        return com.dalvenix.core.service.ServiceHelper.getService(com.telbenia.telbenia.service.user.UserServiceApi.class)
                .getUserSession().getProfile().getGold();
    }
}
