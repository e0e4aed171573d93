package user;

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

import server.Accounts;
import server.ReplacementServer;
import server.handlers.AppCall;
import server.handlers.GiftHandlers;
import server.handlers.UserDecorHandlers;
import server.handlers.UserIntimateHandlers;
import server.handlers.UserNiceIdHandlers;
import server.handlers.UserProfileHandlers;
import start.Host;
import com.telbenia.app.modules.user.R;

/**
 * Pretty IDs, intimate relations, the profile's review state, the teen-mode page, following a user
 * into their room and my favourite rooms, each run in
 * the host against the replacement server after the user agreed to the terms and signed in with an
 * SMS code. One job per JVM, from AccountExtrasJobsTest.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountExtrasSession {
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
        closeNewcomerPack();
        return server.state(Accounts.class).byPhone(86, phone);
    }

    /** In a room the app explains why it wants the microphone; the person agrees. */
    private void agreeToTheMicrophone() {
        host.until(() -> host.find("tv_submit") != null, 3000);
        host.tap("tv_submit");
        host.waitFor(500);
    }

    /** A newcomer: the hall offers the newcomer pack, which covers it; closed. */
    private void closeNewcomerPack() {
        host.until(() -> host.find("dismissBtn") != null, 10000);
        host.tap("dismissBtn");
    }

    /** A returning user whose account holds the gold (credited by the test), signed in by SMS. */
    private Accounts.Account richUser(String phone, long gold) throws Exception {
        Accounts.Account me = server.state(Accounts.class).create(86, phone);
        me.nickname = "Rich";
        server.state(GiftHandlers.Wallets.class).addGold(me.id, gold);
        signIn(phone);
        return me;
    }

    /** Opens the mall from the Me page (once), picks the good by its name and confirms the buy. */
    private void buyInTheMall(String name) {
        if (!(host.top() instanceof com.telbenia.app.user.ui.mall.UserMallActivity)) {
            host.tap("ll_hall_info");
            host.waitFor(2000);
            host.tap("tvMall");
        }
        host.until(() -> host.find(name) != null, 5000);
        assertTrue(log + host.tree(), host.find(name) != null);
        assertTrue(log + host.tree(), host.tap(name));
        host.tap("btn_mall_store_buy");
        // the confirm text names the price and the good
        final Pattern confirm = Pattern.compile("#tv_message \"确定花费\\d+金币购买" + Pattern.quote(name) + "吗？\"");
        assertTrue(log + host.tree(), host.until(() -> confirm.matcher(host.tree()).find(), 10000));
        final int before = log.toString().length();
        assertTrue(log + host.tree(), host.tap("\u786e\u5b9a"));
        // the app answers the buy with a toast: the server's result, or its own refusal without gold
        assertTrue(log + host.tree(), host.until(() -> log.toString().indexOf("> toast: ", before) >= 0, 20000));
    }

    /**
     * Personal info's 888888 in the mall (from the Me page); personal
     * info's pretty-ID row then lists my own id and it; tapping it puts it in use on the server and
     * closes the screen: personal info and the Me page show it.
     */
    @Test
    public void putAPrettyIdInUse() throws Exception {
        Accounts.Account me = richUser("13800000131", 10000);
        buyInTheMall("\u9753\u53f7888888");
        assertEquals(log + host.tree(), 2000, server.state(GiftHandlers.Wallets.class).gold(me.id));
        openPrettyIds("888888");
        String tree = host.tree();
        assertTrue(log + tree, tree.contains("#nice_id_default \"" + me.id + "\""));
        assertTrue(log + tree, host.tap("888888"));
        host.waitFor(2000);
        assertEquals(log + host.tree(), 888888, server.state(UserNiceIdHandlers.NiceIds.class).of(me.id).used);
        assertTrue(log + host.tree(), !(host.top() instanceof com.telbenia.app.user.ui.goodaccount.NiceIdActivity));
        // personal info and the Me page show it at once
        assertTrue(log + host.tree(), host.tree().contains("#playerGoodAccount \"888888\""));
        host.back();
        host.waitFor(1000);
        assertTrue(log + host.tree(), host.tree().contains("\"ID：888888\""));
    }

    private String topWindow() {
        String tree = host.tree();
        return tree.substring(tree.lastIndexOf("\nwindow "));
    }

    /** From the mall, back to the Me page, Personal info, its pretty-ID row, until it lists the ID. */
    private void openPrettyIds(String shown) {
        host.back();
        host.waitFor(1000);
        host.tap("ll_hall_info");
        host.waitFor(2000);
        host.tap("clt_avatar");
        host.waitFor(2000);
        host.tap("goodaccount_layout");
        host.until(() -> host.find(shown) != null, 5000);
    }

    /**
     * With two pretty IDs from the mall, the pretty-ID page's Edit enters its edit mode (back hidden,
     * select-all and Delete shown, only the IDs listed); one is picked, Delete's Cancel keeps it,
     * Delete's confirm destroys it on the server and the list shows the other one.
     */
    @Test
    public void deleteAPrettyId() throws Exception {
        Accounts.Account me = richUser("13800000148", 20000);
        buyInTheMall("\u9753\u53f7888888");
        buyInTheMall("\u9753\u53f7666666");
        UserNiceIdHandlers.NiceIds.Owned owned = server.state(UserNiceIdHandlers.NiceIds.class).of(me.id);
        assertEquals(log + host.tree(), 2, owned.nums.size());
        openPrettyIds("666666");
        assertTrue(log + host.tree(), topWindow().contains("#btnBack") && topWindow().contains("#nice_id_to_open"));
        assertTrue(log + host.tree(), host.tap("nice_id_edit"));
        // the reload lists only the IDs, without the slot to buy
        assertTrue(log + host.tree(), host.until(() -> topWindow().contains("#nice_id_delete") && topWindow().contains("#nice_id_edit \"\u5b8c\u6210\"")
                && !topWindow().contains("#btnBack") && !topWindow().contains("#nice_id_to_open"), 10000));
        assertTrue(log + host.tree(), topWindow().contains("#good_account_tv \"888888\"") && topWindow().contains("#good_account_tv \"666666\""));
        assertTrue(log + host.tree(), host.tap("666666"));
        assertTrue(log + host.tree(), host.tap("nice_id_delete"));
        assertTrue(log + host.tree(), host.until(() -> host.find("\u53d6\u6d88") != null, 5000));
        assertTrue(log + host.tree(), host.tap("\u53d6\u6d88"));
        host.waitFor(1000);
        assertEquals(log + host.tree(), 2, owned.nums.size());
        assertTrue(log + host.tree(), host.tap("nice_id_delete"));
        assertTrue(log + host.tree(), host.until(() -> host.find("\u786e\u5b9a") != null, 5000));
        assertTrue(log + host.tree(), host.tap("\u786e\u5b9a"));
        assertTrue(log + host.tree(), host.until(() -> host.find("666666") == null, 10000));
        assertEquals(log + host.tree(), java.util.Collections.singletonList(888888L), owned.nums);
        String tree = host.tree();
        assertTrue(log + tree, tree.contains("#good_account_tv \"888888\""));
        // 完成 leaves edit mode: back and the slot to buy show again, Delete goes
        assertTrue(log + tree, host.tap("nice_id_edit"));
        assertTrue(log + host.tree(), host.until(() -> topWindow().contains("#btnBack") && topWindow().contains("#nice_id_to_open")
                && !topWindow().contains("#nice_id_delete") && topWindow().contains("#nice_id_edit \"Edit\""), 10000));
    }
    /** The teen-mode page opens from Settings in the web page screen; back closes it onto Settings. */
    @Test
    public void teenModePageOpensAndCloses() throws Exception {
        // signed in by ID and password, as a returning user
        Accounts.Account me = server.state(Accounts.class).create(86, "13800000132");
        me.password = com.qualara.lib.compass.common.codec.Base64Codec.encode("secret123".getBytes());
        me.nickname = "Mia";
        host.tap("iv_id");
        host.tap("tv_protocol_submit");
        host.type("et_id_account", String.valueOf(me.id));
        host.type("et_id_password", "secret123");
        host.tap("btn_id_login");
        host.waitFor(3000);
        closeNewcomerPack();
        host.tap("ll_hall_info");
        host.waitFor(2000);
        host.scroll("llSetting", 0);
        host.tap("llSetting");
        host.waitFor(2000);
        host.tap("young_mode_layout");
        host.waitFor(2000);
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.app.activitys.webview.XWebViewActivity);
        host.back();
        host.waitFor(1000);
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.app.user.ui.setting.SetActivity);
        // the web page's fragment is destroyed with its screen
        assertTrue(log.toString(), !log.toString().contains("! closing com.telbenia.app.activitys.webview.XWebViewActivity"));
    }
    /**
     * With 6000 gold, the mall sells me the rose avatar frame (5000) and then refuses the starlight
     * one (12000) for want of gold; the dress-up centre, from the Me page, lists the frame I bought;
     * a tap puts it on, and the list then shows it in use. Its rules icon shows the rules, which
     * close by their button.
     */
    @Test
    public void putOnAnAvatarFrame() throws Exception {
        Accounts.Account me = richUser("13800000137", 6000);
        buyInTheMall("\u73ab\u7470\u5934\u50cf\u6846");
        // the app knows the balance the server pushed after the first buy: the second is refused
        buyInTheMall("\u661f\u5149\u5934\u50cf\u6846");
        assertEquals(log + host.tree(), 1000, server.state(GiftHandlers.Wallets.class).gold(me.id));
        host.back();
        host.waitFor(1000);
        host.tap("llDress");
        host.until(() -> host.tree().contains("#use_state \"\u4f7f\u7528\""), 20000);
        String tree = host.tree();
        assertTrue(log + tree, host.top() instanceof com.telbenia.app.user.ui.decorate.DecoratorActivity);
        assertTrue(log + tree, tree.contains("#textView15 \"\u73ab\u7470\u5934\u50cf\u6846\"") && tree.contains("#use_state \"\u4f7f\u7528\""));
        assertTrue(log + tree, host.tap("\u73ab\u7470\u5934\u50cf\u6846"));
        assertTrue(log + host.tree(), host.until(() -> host.tree().contains("#use_state \"\u4f7f\u7528\u4e2d\""), 20000));
        // the header draws the frame's picture round my avatar, in a frame of its own size, not across the page
        assertTrue(log + host.tree(), host.until(() -> host.tree().contains("/assets/frame/7.png"), 5000));
        android.view.View frame = host.find("avatarDecorationStatic");
        android.view.View avatar = host.find("user_info_head_iv");
        int[] f = new int[2];
        int[] a = new int[2];
        frame.getLocationOnScreen(f);
        avatar.getLocationOnScreen(a);
        assertTrue(log + host.tree(), frame.getWidth() < frame.getRootView().getWidth() / 2
                && Math.abs(f[0] + frame.getWidth() / 2 - a[0] - avatar.getWidth() / 2) <= 1
                && Math.abs(f[1] + frame.getHeight() / 2 - a[1] - avatar.getHeight() / 2) <= 1);
        // the rules icon: the dialog shows the rules; back does not close it, its button does
        assertTrue(log + host.tree(), host.tap("moreIcon"));
        host.waitFor(1000);
        assertTrue(log + host.tree(), host.tree().contains("\u88c5\u626e\u5728\u5546\u57ce\u7528\u91d1\u5e01\u8d2d\u4e70"));
        host.back();
        host.waitFor(500);
        assertTrue(log + host.tree(), host.find("tvOk") != null);
        assertTrue(log + host.tree(), host.tap("tvOk"));
        host.waitFor(1000);
        assertTrue(log + host.tree(), host.find("tvOk") == null);
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.app.user.ui.decorate.DecoratorActivity);
    }

    /**
     * From my zone, the visitor line opens my visitor pages: Hong, who visited me, is listed, and
     * on the other tab Hong again, whom I visited; the chosen tab shows as chosen, and the back
     * icon closes the pages.
     */
    @Test
    public void seeWhoVisitedMeAndWhomIVisited() throws Exception {
        // the visitor feature's switch (88) is on
        server.state(server.handlers.SwitchHandlers.Switches.class).status.put(88, 1);
        Accounts.Account me = signIn("13800000138");
        Accounts.Account hong = server.state(Accounts.class).create(86, "13800000139");
        hong.nickname = "Hong";
        server.state(server.handlers.UserInfoHandlers.Visits.class).visit(me.id, hong.id);
        server.state(server.handlers.UserInfoHandlers.Visits.class).visit(hong.id, me.id);
        host.tap("ll_hall_info");
        host.waitFor(2000);
        host.tap("user_info_head_iv");
        // the visit count shows as the zone opens (it is answered before the profile)
        assertTrue(log + host.tree(), host.until(() -> host.tree().contains("#zone_visitor_count_tv \"1\""), 3000));
        host.waitFor(1000);
        assertTrue(log + host.tree(), host.tap("zone_visitor_ll"));
        host.waitFor(3000);
        String tree = host.tree();
        assertTrue(log + tree, host.top() instanceof com.telbenia.app.user.ui.mewo.recentvisitor.RecentVisitorActivity);
        assertTrue(log + tree, tree.contains("\"Hong\""));
        assertTrue(log + tree, host.find("tv_recent_visitor_tab").isSelected() && !host.find("tv_look_who_tab").isSelected());
        // Hong's row menu: hiding needs a level above 0 (the server's limit), so it explains that
        // instead, from the first opening; cancel closes it; removing takes Hong off my visitors
        assertTrue(log + host.tree(), host.tap("iv_more"));
        host.waitFor(1000);
        String limit = "财富或魅力等级达到1级后可隐藏访客记录";
        assertTrue(log + host.tree(), host.tree().contains("#tv_hide_rule \"" + limit + "\"") && host.tap("隐藏此条记录"));
        host.waitFor(1000);
        assertTrue(log + host.tree(), host.tree().contains("#tv_content \"" + limit + "\"") && host.tap("我知道了"));
        host.waitFor(500);
        host.tap("iv_more");
        host.waitFor(1000);
        assertTrue(log + host.tree(), host.tap("tv_cancel"));
        host.waitFor(500);
        assertTrue(log + host.tree(), host.find("tv_remove_record") == null);
        host.tap("iv_more");
        host.waitFor(1000);
        assertTrue(log + host.tree(), host.tap("移除此条记录"));
        host.waitFor(2000);
        assertEquals(log + host.tree(), 0, ((androidx.recyclerview.widget.RecyclerView) host.find("rv_data")).getAdapter().getItemCount());
        host.tap("tv_look_who_tab");
        host.waitFor(3000);
        tree = host.tree();
        assertTrue(log + tree, tree.contains("\"Hong\""));
        assertTrue(log + tree, host.find("tv_look_who_tab").isSelected() && !host.find("tv_recent_visitor_tab").isSelected());
        // the back icon closes the pages onto my zone
        assertTrue(log + tree, host.tap("btnBack"));
        assertTrue(log + host.tree(), host.until(() -> host.top() instanceof com.telbenia.app.user.ui.mewo.zone.MyZoneActivity, 5000));
    }

    /**
     * Bob's card, from the player search, reports him: a reason, a picture from the system picker,
     * and the report reaches the server.
     */
    @Test
    public void reportAUserFromTheirCard() throws Exception {
        Accounts.Account me = signIn("13800000140");
        Accounts.Account bob = server.state(Accounts.class).create(86, "13800000141");
        bob.nickname = "Bob";
        java.io.File picture = tmp.newFile("proof.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        openCardFromSearch("Bob");
        assertTrue(log + host.tree(), host.tap("ivReport"));
        host.waitFor(2000);
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.app.user.ui.visitingcard.ReportActivity);
        host.tap("report_cb_harass");
        android.widget.GridView grid = (android.widget.GridView) host.find("report_photo_grids");
        // the first tap asks for the storage permission (the host answers Allow), the next opens the picker
        for (int tries = 0; tries < 2 && !log.toString().contains("> picker open"); tries++) {
            grid.performItemClick(grid.getChildAt(0), 0, 0);
            host.waitFor(500);
        }
        assertTrue(log + host.tree(), host.pick(picture.getPath()));
        host.waitFor(1000);
        host.tap("report_commit");
        host.waitFor(4000);
        assertTrue(log + host.tree(), log.toString().contains("report by " + me.id + " on " + bob.id));
    }

    /**
     * Bob applies to be my best friend: the invitation shows, I agree, and the server holds us as
     * intimates; my zone's intimate row shows Bob; its "more" opens my intimates list, where our
     * title costs gold (the recharge offered without it) and, paid, is ours on both sides; there I end
     * the relation: the server holds it no more, and neither the list nor my zone shows Bob.
     */
    @Test
    public void agreeToAnIntimateApplicationThenEndIt() throws Exception {
        Accounts.Account me = signIn("13800000135");
        Accounts.Account bob = server.state(Accounts.class).create(86, "13800000136");
        bob.nickname = "Bob";
        server.state(UserIntimateHandlers.Intimates.class).apply(bob.id, me.id, 6001);
        app.room.RoomMessages2.IntimacyInvite invite = new app.room.RoomMessages2.IntimacyInvite();
        invite.playerId = bob.id;
        invite.playerName = bob.nickname;
        invite.intimateType = 6001;
        server.push(me.id, UserIntimateHandlers.PUSH_APPLY, invite);
        host.waitFor(2000);
        assertTrue(log + host.tree(), host.tap("\u540c\u610f"));
        host.waitFor(2000);
        java.util.List<app.room.RoomMessages2.FriendIntimacyInfo> mine = server.state(UserIntimateHandlers.Intimates.class).of(me.id);
        assertEquals(log + host.tree(), 1, mine.size());
        assertEquals(bob.id, mine.get(0).friendId);

        openMyBonds();
        String tree = host.tree();
        assertTrue(log + tree, tree.contains("#tv_best_friend_name \"Bob\""));
        // a title for us: it costs the server's price, shown in the popup; without the gold the
        // app offers the recharge; with it (credited by the test) the title is ours on both sides
        assertTrue(log + tree, host.tap("iv_edit"));
        host.waitFor(1000);
        assertTrue(log + host.tree(), host.tree().contains("#tv_money \"" + UserIntimateHandlers.TITLE_GOLD + "\""));
        host.type("et_title", "\u8001\u94c1");
        assertTrue(log + host.tree(), host.tap("btn_sure"));
        host.waitFor(2000);
        assertTrue(log + host.tree(), host.tree().contains("\"\u4f59\u989d\u4e0d\u8db3\uff0c\u8bf7\u5148\u5145\u503c\""));
        assertTrue(log + host.tree(), host.tap("\u53d6\u6d88"));
        server.state(GiftHandlers.Wallets.class).addGold(me.id, UserIntimateHandlers.TITLE_GOLD);
        assertTrue(log + host.tree(), host.tap("iv_edit"));
        host.waitFor(1000);
        host.type("et_title", "\u8001\u94c1");
        assertTrue(log + host.tree(), host.tap("btn_sure"));
        host.waitFor(2000);
        assertTrue(log + host.tree(), host.tree().contains("#tv_best_friend_type \"\u8001\u94c1\""));
        assertEquals("\u8001\u94c1", server.state(UserIntimateHandlers.Intimates.class).with(bob.id, me.id).intimateTitle);
        assertEquals(0, server.state(GiftHandlers.Wallets.class).gold(me.id));
        tree = host.tree();
        assertTrue(log + tree, host.tap("iv_delete_friend"));
        assertTrue(log + host.tree(), host.tap("\u575a\u6301\u89e3\u9664"));
        host.waitFor(2000);
        assertEquals(log + host.tree(), 0, server.state(UserIntimateHandlers.Intimates.class).of(me.id).size());
        assertEquals(0, server.state(UserIntimateHandlers.Intimates.class).of(bob.id).size());
        assertTrue(log + host.tree(), !host.tree().contains("#tv_best_friend_name \"Bob\""));
        assertTrue(log + host.tree(), topWindow().contains("\"\u8fd8\u6ca1\u6709\u7f81\u7eca\""));
        // its back arrow: in my zone, the intimate row no longer shows Bob
        assertTrue(log + host.tree(), host.tap("btnBack"));
        host.waitFor(1000);
        tree = host.tree();
        assertTrue(log + tree, host.top() instanceof com.telbenia.app.user.ui.mewo.zone.MyZoneActivity);
        assertTrue(log + tree, !tree.contains("#tv_name \"Bob\""));
    }

    /**
     * From the hall: the Me page, my zone, whose intimate row shows Bob, and its "more", 我的羁绊
     * (title bar with back).
     */
    private void openMyBonds() {
        host.tap("ll_hall_info");
        host.waitFor(2000);
        host.tap("user_info_head_iv");
        host.waitFor(3000);
        androidx.recyclerview.widget.RecyclerView zone = (androidx.recyclerview.widget.RecyclerView) host.find("recycler_view");
        zone.scrollToPosition(zone.getAdapter().getItemCount() - 1);
        host.waitFor(1000);
        String tree = host.tree();
        assertTrue(log + tree, tree.contains("#tv_name \"Bob\""));
        // the intimate section's title (the one before its row) and its "more"
        zone.scrollToPosition(zone.getAdapter().getItemCount() - 2);
        host.waitFor(1000);
        androidx.recyclerview.widget.RecyclerView.ViewHolder title = zone.findViewHolderForAdapterPosition(zone.getAdapter().getItemCount() - 2);
        assertTrue(log + host.tree(), title != null && title.itemView.findViewById(R.id.iv_more).performClick());
        host.waitFor(3000);
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.app.user.ui.mewo.bestFriendHistory.BestFriendDetailActivity);
        assertTrue(log + host.tree(), topWindow().contains("#txtTitle \"\u6211\u7684\u7f81\u7eca\"") && topWindow().contains("#btnBack"));
    }

    /**
     * In the room, the bottom gift button's bag, its one gift chosen, the gem, to Bob on the first
     * seat (主持), whom the panel keeps chosen once he was.
     */
    private void sendTheGemToBob(boolean chooseBob) {
        assertTrue(log + host.tree(), host.tap("ibt_gift"));
        host.waitFor(2000);
        // the panel keeps the tab last shown, whose list loads as its tab is chosen
        assertTrue(log + host.tree(), host.tap("\u793c\u7269"));
        assertTrue(log + host.tree(), host.tap("\u80cc\u5305"));
        host.waitFor(1000);
        assertTrue(log + host.tree(), host.tree().contains("#tv_gift_name \"\u631a\u53cb\u5b9d\u77f3\""));
        assertTrue(log + host.tree(), !chooseBob || host.tap("\u4e3b\u6301"));
        final int before = log.toString().length();
        host.tap("btn_Send");
        assertTrue(log + host.tree(), host.until(() -> log.toString().indexOf("> toast: \u53d1\u8d77\u6210\u529f", before) >= 0, 10000));
        host.back();
        host.waitFor(1000);
    }

    /** Bob's own step: his answer to my application. */
    private void bobAnswers(Accounts.Account bob, Accounts.Account me, boolean agree) throws Exception {
        app.room.RoomMessages2.ActionRequest reply = new app.room.RoomMessages2.ActionRequest();
        reply.playerId = me.id;
        reply.agree = agree;
        AppCall.send(server, bob.id, new com.telbenia.rpc.FriendExtRequest2.ReplyIntimateRequest(reply));
        host.waitFor(2000);
    }

    /**
     * I buy a gem (挚友宝石) in the mall, follow Bob, seated in his room, into it and send him the
     * gem from the gift panel's bag: he refuses (his own step), I am told, no bond is made and the
     * gem is back in my bag; sent again, he agrees, and 我的羁绊 lists him, as his lists me. My level
     * page then shows the charm Bob's gift gave me and my places in the ranks.
     */
    @Test
    public void aGemSentInARoomMakesABond() throws Exception {
        Accounts.Account me = richUser("13800000149", 1000);
        Accounts.Account bob = server.state(Accounts.class).create(86, "13800000150");
        bob.nickname = "Bob";
        GiftHandlers.Wallets wallets = server.state(GiftHandlers.Wallets.class);
        buyInTheMall("\u631a\u53cb\u5b9d\u77f3");
        assertEquals(log + host.tree(), 1, wallets.bagCount(me.id, UserIntimateHandlers.BEST_FRIEND));
        assertEquals(900, wallets.gold(me.id));
        long room = server.state(server.handlers.RoomHandlers.Rooms.class).create(bob.id, "Bob's hall", "").id;
        entersRoom(bob.id, room);
        app.room.RoomMessages3.SitChangeNotice sit = new app.room.RoomMessages3.SitChangeNotice();
        sit.chairId = 1;
        AppCall.send(server, bob.id, new com.telbenia.rpc.RoomCall.SitChairCall(sit));
        host.back();
        host.waitFor(1000);
        openCardFromSearch("Bob");
        assertTrue(log + host.tree(), host.until(() -> host.find("ivFollowRoom") != null, 10000));
        assertTrue(log + host.tree(), host.tap("ivFollowRoom"));
        assertTrue(log + host.tree(), host.until(() -> host.top() instanceof com.telbenia.app.room.RoomActivity, 10000));
        host.waitFor(2000);
        agreeToTheMicrophone();
        UserIntimateHandlers.Intimates intimates = server.state(UserIntimateHandlers.Intimates.class);

        sendTheGemToBob(true);
        assertEquals(0, wallets.bagCount(me.id, UserIntimateHandlers.BEST_FRIEND));
        bobAnswers(bob, me, false);
        assertTrue(log.toString(), log.toString().contains("> toast: Bob拒绝了你的请求"));
        assertEquals(0, intimates.of(me.id).size());
        assertEquals(1, wallets.bagCount(me.id, UserIntimateHandlers.BEST_FRIEND));

        sendTheGemToBob(false);
        bobAnswers(bob, me, true);
        assertEquals(0, wallets.bagCount(me.id, UserIntimateHandlers.BEST_FRIEND));
        // his 我的羁绊 lists me
        app.room.RoomMessages2.IntimateListReq his = new app.room.RoomMessages2.IntimateListReq();
        his.playerId = bob.id;
        app.room.RoomMessages2.ItemBag bobs = AppCall.send(server, bob.id, new com.telbenia.rpc.FriendExtRequest2.IntimateListRequest(his));
        assertEquals(1, bobs.data.length);
        assertEquals(me.id, bobs.data[0].friendId);
        // mine lists him: out of the room (the toolbox's Minimize) to the hall
        assertTrue(log + host.tree(), host.tap("ibt_tools"));
        assertTrue(log + host.tree(), host.tap("Minimize"));
        host.waitFor(1000);
        // Bob's card, which the room was entered from, shows again over the search: back closes it,
        // then the search
        for (int i = 0; i < 4 && !(host.top() instanceof com.telbenia.app.hall.hall.HallActivity); i++) {
            host.back();
            host.waitFor(1000);
        }
        // the hall asks once for the floating-window permission
        host.tap("tv_cancel");
        openMyBonds();
        assertTrue(log + host.tree(), host.tree().contains("#tv_best_friend_name \"Bob\""));
        // Bob (his own step, with his gold) sends me three lollipops: my level page (its link) shows
        // the charm they gave me, first of the star rank, and my wealth second to his
        wallets.addGold(bob.id, 30);
        app.room.GiftMessages.GiftSingleMsg gift = new app.room.GiftMessages.GiftSingleMsg();
        gift.toId = me.id;
        gift.giftEntry = 2;
        gift.giftNum = 3;
        AppCall.send(server, bob.id, new com.telbenia.rpc.GiftExtRequest2.PresentRequest(gift));
        assertTrue(me.charm > 0);
        host.open("telbenia://router?dyaction=level");
        host.waitFor(3000);
        String tree = host.tree();
        assertTrue(log + tree, tree.contains("#charm_txt \"\u9b45\u529b\u503c\uff1a" + me.charm + "\"")
                && tree.contains("#txtCharmRank \"\u6392\u540d\uff1a\u7b2c1\u540d\"")
                && tree.contains("#txtRich \"\u8d22\u5bcc\u503c\uff1a0\"")
                && tree.contains("#txtRichRank \"\u6392\u540d\uff1a\u7b2c2\u540d\""));
        // the charm bar and the distance follow the level table the app downloaded, by the server's
        // rule (level n from 100 n^2, the level my badge shows): the share of the way to the next
        int level = (int) Math.sqrt(me.charm / 100.0);
        long from = 100L * level * level, to = 100L * (level + 1) * (level + 1);
        assertTrue(log + tree, tree.contains("#charm_distance \"\u8ddd\u79bb\u4e0b\u4e00\u7ea7\u8fd8\u5dee" + (to - me.charm) + "\u9b45\u529b\u503c\"")
                && tree.contains("#tv_progress \"" + Math.round((me.charm - from) * 100.0 / (to - from)) + " %\""));
    }

    /**
     * In Bob's room I send him a sports car (520) from the gift panel: my wealth goes from level 0
     * to level 2 (the server's push 500007), and my level page, opened right after, reads the way
     * into level 3 and shows the level-2 badge.
     */
    @Test
    public void aLevelUpReachesMyLevelPage() throws Exception {
        Accounts.Account me = richUser("13800000151", 520);
        Accounts.Account bob = server.state(Accounts.class).create(86, "13800000152");
        bob.nickname = "Bob";
        long room = server.state(server.handlers.RoomHandlers.Rooms.class).create(bob.id, "Bob's hall", "").id;
        entersRoom(bob.id, room);
        app.room.RoomMessages3.SitChangeNotice sit = new app.room.RoomMessages3.SitChangeNotice();
        sit.chairId = 1;
        AppCall.send(server, bob.id, new com.telbenia.rpc.RoomCall.SitChairCall(sit));
        openCardFromSearch("Bob");
        assertTrue(log + host.tree(), host.until(() -> host.find("ivFollowRoom") != null, 10000) && host.tap("ivFollowRoom"));
        assertTrue(log + host.tree(), host.until(() -> host.top() instanceof com.telbenia.app.room.RoomActivity, 10000));
        host.waitFor(2000);
        agreeToTheMicrophone();
        assertTrue(log + host.tree(), host.tap("ibt_gift"));
        host.waitFor(2000);
        host.tap("\u4e3b\u6301");
        assertTrue(log + host.tree(), host.tap("\u8dd1\u8f66"));
        host.tap("btn_Send");
        assertTrue(log + host.tree(), host.until(() -> server.state(GiftHandlers.Wallets.class).gold(me.id) == 0, 10000));
        host.waitFor(2000);
        host.back();
        host.open("telbenia://router?dyaction=level");
        host.waitFor(3000);
        String tree = host.tree();
        assertTrue(log + tree, tree.contains("#txtRich \"\u8d22\u5bcc\u503c\uff1a520\"")
                && tree.contains("#txtWealthLevel \"\u8ddd\u79bb\u4e0b\u4e00\u7ea7\u8fd8\u5dee380\u8d22\u5bcc\u503c\"")
                && tree.contains("#tv_progress \"24 %\""));
        android.graphics.drawable.Drawable badge = ((android.widget.ImageView) host.find("iv_wealth_level")).getDrawable();
        assertTrue(log + tree, badge != null && org.robolectric.Shadows.shadowOf(badge).getCreatedFromResId() == R.drawable.wealth2);
    }

    /** I write my wisher in its dialog and save it: the server and the app both hold it. */
    @Test
    public void saveMyWisher() throws Exception {
        Accounts.Account me = signIn("13800000161");
        new com.telbenia.app.user.ui.mewo.view.dialog.WriteWisherDialog(host.top()).show();
        host.waitFor(1000);
        host.type("edt_input", "hello");
        assertTrue(log + host.tree(), host.tap("btn_save"));
        host.waitFor(2000);
        assertEquals("hello", server.state(UserProfileHandlers.Profiles.class).of(me.id).mind);
        assertEquals(log.toString(), "hello", com.dalvenix.core.service.ServiceHelper
                .getService(com.telbenia.telbenia.service.user.UserServiceApi.class).getUserSession().getProfile().getMind());
    }

    /**
     * Visiting my zone loads my intimates and the intimate types from the server: the app then
     * holds Bob, whom the server keeps as my intimate, with his name.
     */
    @Test
    public void myZoneLoadsMyIntimates() throws Exception {
        Accounts.Account me = signIn("13800000133");
        Accounts.Account bob = server.state(Accounts.class).create(86, "13800000134");
        bob.nickname = "Bob";
        server.state(server.handlers.UserIntimateHandlers.Intimates.class).join(me, bob, 1);
        host.tap("ll_hall_info");
        host.waitFor(2000);
        host.tap("user_info_head_iv");
        host.waitFor(3000);
        assertTrue(log.toString(), log.toString().contains("FriendExtObj/IntimateList ok"));
        assertTrue(log.toString(), log.toString().contains("FriendExtObj/IntimateConfExt ok"));
        java.util.List<app.room.RoomMessages2.FriendIntimacyInfo> mine = com.dalvenix.core.service.ServiceHelper
                .getService(com.telbenia.telbenia.service.intimate.IntimateService2.class).getIntiFriendList();
        assertEquals(log.toString(), 1, mine.size());
        assertEquals("Bob", mine.get(0).friendName);
    }

    /**
     * The Me page's give-coins row: with both fields empty the button does nothing; a wrong id finds
     * nobody and is refused; with too little gold the give to Bob is refused; once Bob has given me
     * gold (his own give), mine to him goes through and both balances move.
     */
    @Test
    public void giveCoinsById() throws Exception {
        Accounts.Account me = signIn("13800000146");
        Accounts.Account bob = server.state(Accounts.class).create(86, "13800000147");
        bob.nickname = "Bob";
        GiftHandlers.Wallets wallets = server.state(GiftHandlers.Wallets.class);
        host.tap("ll_hall_info");
        host.waitFor(2000);
        assertTrue(log + host.tree(), host.tap("tvSendCoin"));
        host.waitFor(2000);
        // with both fields empty the button does nothing
        host.tap("btnQueryAccount");
        host.waitFor(1000);
        assertTrue(log.toString(), !log.toString().contains("! main thread:") && host.find("gb_sure") == null);
        host.type("etTargetId", "999");
        host.type("etCoinCount", "100");
        host.tap("btnQueryAccount");
        host.waitFor(2000);
        host.tap("gb_sure");
        host.waitFor(2000);
        assertTrue(log.toString(), log.toString().contains("> toast: \u7528\u6237\u4e0d\u5b58\u5728"));
        host.type("etTargetId", String.valueOf(bob.id));
        host.tap("btnQueryAccount");
        assertTrue(log + host.tree(), host.until(() -> host.tree().contains("#textView \"Bob\""), 10000));
        assertTrue(log + host.tree(), host.tree().contains("\u5411\u4ee5\u4e0b\u7528\u6237\u8f6c\u9001100\u91d1\u5e01"));
        host.tap("gb_sure");
        host.waitFor(2000);
        assertTrue(log.toString(), log.toString().contains("> toast: \u4f59\u989d\u4e0d\u8db3"));
        assertEquals(0, wallets.gold(bob.id));
        // gold credited by the test alone; Bob gives me 300 of it
        wallets.addGold(bob.id, 500);
        app.room.GameMessages.GoldTransfer give = new app.room.GameMessages.GoldTransfer();
        give.toPlayerId = me.id;
        give.gold = 300;
        AppCall.send(server, bob.id, new com.telbenia.rpc.AssetsExtRequest.GiveGoldRequest(give));
        final com.telbenia.telbenia.service.user.UserServiceApi users = com.dalvenix.core.service.ServiceHelper
                .getService(com.telbenia.telbenia.service.user.UserServiceApi.class);
        assertTrue(log.toString(), host.until(() -> users.getUserSession().getProfile().getGold() == 300, 10000));
        host.tap("btnQueryAccount");
        host.waitFor(2000);
        host.tap("gb_sure");
        host.waitFor(2000);
        assertTrue(log.toString(), log.toString().contains("> toast: \u8f6c\u8d26\u6210\u529f"));
        assertEquals(200, wallets.gold(me.id));
        assertEquals(300, wallets.gold(bob.id));
        assertEquals(200, users.getUserSession().getProfile().getGold());
    }

    /** On the Messages tab, finds the player by name and taps their avatar: their card shows. */
    private void openCardFromSearch(String name) {
        host.tap("ll_hall_msg");
        host.waitFor(2000);
        host.tap("ll_search");
        host.waitFor(2000);
        host.type("edt_search_text", name);
        host.tap("tv_search_cancel");
        host.waitFor(2000);
        host.tap("civ_search_item_head");
        host.waitFor(3000);
    }

    /** The player comes into the room as the app's EnterRoom call does. */
    private void entersRoom(long uid, final long roomId) throws Exception {
        app.room.RoomMessages3.EnterRoomRequest enter = new app.room.RoomMessages3.EnterRoomRequest();
        enter.roomId = roomId;
        AppCall.send(server, uid, new com.telbenia.rpc.RoomExtRequest.EnterRoomRequest(enter) {
            @Override
            public boolean computeRoomFlag() {
                return false;
            }

            @Override
            public long getRoomId() {
                return roomId;
            }
        });
    }

    /**
     * Bob sits in his room; I find him in the player search, and his card's "follow into the room"
     * takes me into that room.
     */
    @Test
    public void followAUserIntoTheirRoom() throws Exception {
        signIn("13800000142");
        Accounts.Account bob = server.state(Accounts.class).create(86, "13800000143");
        bob.nickname = "Bob";
        long room = server.state(server.handlers.RoomHandlers.Rooms.class).create(bob.id, "Bob's hall", "").id;
        entersRoom(bob.id, room);
        openCardFromSearch("Bob");
        // the control shows once the card has the server's answer: Bob is in a room
        assertTrue(log + host.tree(), host.until(() -> host.find("ivFollowRoom") != null, 10000));
        assertTrue(log + host.tree(), host.tap("ivFollowRoom"));
        assertTrue(log + host.tree(), host.until(() -> host.top() instanceof com.telbenia.app.room.RoomActivity, 10000));
        assertEquals(log.toString(), room, com.dalvenix.core.service.ServiceHelper.getService(com.telbenia.telbenia.service.room.RoomServiceApi.class)
                .getRoomSession().getRoomBaseInfo().getRoomId());
        assertTrue(log.toString(), log.toString().contains("long .room.RoomExtObj/EnterRoom ok"));
    }

    /**
     * I follow Bob into his room from his card and collect it on the room's info screen; back in
     * the hall, my page's favourite rooms list shows it, and from its row's avatar, Bob's card
     * takes me into his room.
     */
    @Test
    public void openMyFavouriteRooms() throws Exception {
        signIn("13800000144");
        Accounts.Account bob = server.state(Accounts.class).create(86, "13800000145");
        bob.nickname = "Bob";
        long room = server.state(server.handlers.RoomHandlers.Rooms.class).create(bob.id, "Bob's hall", "").id;
        entersRoom(bob.id, room);
        openCardFromSearch("Bob");
        assertTrue(log + host.tree(), host.until(() -> host.find("ivFollowRoom") != null, 10000));
        assertTrue(log + host.tree(), host.tap("ivFollowRoom"));
        assertTrue(log + host.tree(), host.until(() -> host.top() instanceof com.telbenia.app.room.RoomActivity, 10000));
        host.waitFor(2000);
        agreeToTheMicrophone();
        assertTrue(log + host.tree(), host.tap("tv_name_room"));
        host.waitFor(2000);
        assertTrue(log + host.tree(), host.tap("收藏"));
        assertTrue(log + host.tree(), host.until(() -> host.find("已收藏") != null, 10000));
        // out of the info screen; the room's toolbox minimises the room to the hall
        host.back();
        host.waitFor(1000);
        assertTrue(log + host.tree(), host.tap("ibt_tools"));
        assertTrue(log + host.tree(), host.tap("Minimize"));
        host.waitFor(1000);
        // Bob's card, which the room was entered from, shows again over the search: back closes it,
        // then the search
        for (int i = 0; i < 4 && !(host.top() instanceof com.telbenia.app.hall.hall.HallActivity); i++) {
            host.back();
            host.waitFor(1000);
        }
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.app.hall.hall.HallActivity);
        // the hall asks once for the floating-window permission
        host.tap("tv_cancel");
        host.tap("ll_hall_info");
        host.waitFor(2000);
        assertTrue(log + host.tree(), host.tap("ll_collect_room"));
        assertTrue(log + host.tree(), host.until(() -> host.find("Bob's hall") != null, 10000));
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.app.user.ui.collect.UserCollectRoomActivity);
        // a pull reloads page one in place of the rows shown, so the room stays one row
        int rows = host.tree().split("#room_name_tv \"Bob's hall\"", -1).length;
        assertTrue(log + host.tree(), host.pull("collect_refresh_layout"));
        host.waitFor(2000);
        assertEquals(log + host.tree(), rows, host.tree().split("#room_name_tv \"Bob's hall\"", -1).length);
        assertTrue(log + host.tree(), host.tap("room_head_iv"));
        assertTrue(log + host.tree(), host.until(() -> host.find("ivToRoom") != null, 10000));
        assertTrue(log + host.tree(), host.tap("ivToRoom"));
        // a clan member gets the owner's room list (RoomModuleService.onRoomListRsp), then taps his room
        assertTrue(log + host.tree(), host.until(() -> host.find("Bob's hall") != null, 10000));
        host.tap("Bob's hall");
        assertTrue(log + host.tree(), host.until(() -> host.top() instanceof com.telbenia.app.room.RoomActivity, 10000));
        assertEquals(log.toString(), room, com.dalvenix.core.service.ServiceHelper.getService(com.telbenia.telbenia.service.room.RoomServiceApi.class)
                .getRoomSession().getRoomBaseInfo().getRoomId());
    }
}
