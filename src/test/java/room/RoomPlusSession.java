package room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvenix.core.request2.WireMessages;
import com.dalvenix.core.service.SC;
import com.google.protobuf.nano.MessageNano;
import com.telbenia.telbenia.service.room.RoomServiceApi;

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

import app.room.GameMessages2;
import app.room.RoomMessages3;
import server.Accounts;
import server.ReplacementServer;
import server.handlers.AppCall;
import server.handlers.UserIntimateHandlers;
import start.Host;

/**
 * The room features' jobs, each run in the host against the replacement server: the app is booted
 * from its launcher, signed in by phone, creates its owner's room from the hall's room list and
 * enters it. Other users act by their own calls to the server. Run one job per JVM by
 * RoomPlusJobsTest.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomPlusSession {
    private static final String PHONE = "13800000081";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ReplacementServer server;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private Host host;

    @Before
    public void setUp() throws Exception {
        if (System.getProperty("start.log") != null) {
            org.robolectric.shadows.ShadowLog.stream = System.err;
        }
        // the server's switches: orders open (60), the room's cake (241)
        System.setProperty("telbenia.server.switches", "60=1,241=1");
        server = ReplacementServer.start(0, 0);
        System.setProperty("telbenia.server.host", "127.0.0.1");
        System.setProperty("telbenia.server.port", String.valueOf(server.getHttpPort()));
        System.setProperty("telbenia.server.longport", String.valueOf(server.getLongLinkPort()));
        host = new Host(new PrintStream(log, true), tmp.newFolder().toPath());
        host.boot();
        host.tap("Agree");
        host.settle(1000);
        host.tap("tvPhoneLogin");
        host.tap("tv_protocol_submit");
        host.type("et_phone_id", PHONE);
        host.tap("btn_next");
        host.settle(1000);
        host.type("verification_code_view", server.state(Accounts.class).sentSmsCode(86, PHONE));
        host.settle(2000);
        RoomPkSession.createAndEnterMyRoom(host, tmp, "Night talk");
        host.until(() -> host.top() instanceof com.telbenia.app.room.RoomActivity, 30000);
        host.settle(1000);
    }

    /**
     * The cake: a tap on the room's cake pendant opens the cake panel at the room's level, with
     * that level's awards and progress; its rule button shows the rule dialog in the panel's place,
     * and closing the rule brings the panel back; a tap outside the panel closes it. A guest's car
     * (520) fills the first level (500): the cake drops as a picture to tap, and my tap takes one of
     * the level's awards into my bag. Two drops at once: the one I close with back stays closed.
     */
    @Test
    public void theCakePendantOpensTheCakePanelAndItsRule() throws Exception {
        assertTrue(log + host.tree(), host.find("room_cake_pendant") != null && host.find("vpCakeLevels") == null);
        host.tap("lottieAnimationView");
        host.settle(1500);
        String tree = host.tree();
        assertTrue(log + tree, host.find("vpCakeLevels") != null && host.find("tvAllProgress") != null);
        assertTrue(log + tree, tree.contains("#tvAllProgress \"/"));
        host.tap("ivCakeRule");
        host.settle(1500);
        assertTrue(log + host.tree(), host.find("webView") != null && host.find("vpCakeLevels") == null);
        host.tap("ivBack");
        host.settle(1500);
        assertTrue(log + host.tree(), host.find("vpCakeLevels") != null);
        host.tap("cakeDialogOutside");
        host.settle(1000);
        assertTrue(log + host.tree(), host.find("vpCakeLevels") == null && host.find("room_cake_pendant") != null);
        Accounts.Account guest = server.state(Accounts.class).create(86, "13800000084");
        comesIntoMyRoom(guest.id);
        server.state(server.handlers.GiftHandlers.Wallets.class).addGold(guest.id, 520);
        long me = server.state(Accounts.class).byPhone(86, PHONE).id;
        app.room.GiftMessages.GiftSingleMsg car = new app.room.GiftMessages.GiftSingleMsg();
        car.toId = me;
        car.giftEntry = 3;
        car.giftNum = 1;
        assertEquals(0, call(guest.id, "gift.GiftExtObj", "Present", car).ret);
        assertTrue(log + host.tree(), host.until(() -> host.find("rocket_drop_cake") != null, 15000));
        android.widget.ImageView cake = (android.widget.ImageView) host.find("rocket_drop_cake");
        assertTrue(log + host.tree(), host.until(() -> cake.getDrawable() != null, 5000));
        assertTrue(log + host.tree(), host.tap("蛋糕"));
        assertTrue(log + host.tree(), host.until(() -> host.find("btnReceive") != null, 10000));
        server.handlers.GiftHandlers.Wallets wallets = server.state(server.handlers.GiftHandlers.Wallets.class);
        assertTrue(log.toString(), wallets.bagCount(me, 1) == 5 || wallets.bagCount(me, 2) == 1);
        host.tap("btnReceive");
        host.back();
        // 14 cars fill the second and third levels: two drops at once; closed with back, the dialog stays closed
        wallets.addGold(guest.id, 14 * 520);
        car.giftNum = 14;
        assertEquals(0, call(guest.id, "gift.GiftExtObj", "Present", car).ret);
        assertTrue(log + host.tree(), host.until(() -> host.find("rocket_drop_cake") != null && host.find("rocket_drop_cake").isShown(), 15000));
        host.waitFor(1000);
        host.back();
        host.waitFor(33000);
        assertTrue(log + host.tree(), host.find("rocket_drop_cake") == null);
    }

    /**
     * A room vote: a guest comes into my room and takes a seat; the toolbox's vote launcher starts
     * a one-minute vote on the seated guest, the vote dialog opens from the vote's push, and my
     * vote for the guest shows in the count.
     */
    @Test
    public void aVoteLaunchedFromTheToolboxIsCast() throws Exception {
        Accounts.Account guest = server.state(Accounts.class).create(86, "13800000086");
        comesIntoMyRoom(guest.id);
        RoomMessages3.SitChangeNotice sit = new RoomMessages3.SitChangeNotice();
        sit.chairId = 1;
        assertEquals(0, send(guest.id, "SitChair", sit));
        host.settle(2000);
        host.tap("ibt_tools");
        host.settle(1000);
        assertTrue(log + host.tree(), host.tap("Start a vote"));
        host.settle(1000);
        // the launcher's record page: its tabs and back lie above the list, within a finger's reach
        assertTrue(log + host.tree(), host.tap("menu_img"));
        host.settle(2000);
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.app.room.plugin.vote.VoteRecordActivity);
        assertTrue(log + host.tree(), host.tap("我发起的"));
        host.settle(1000);
        assertEquals(log + host.tree(), 1, ((androidx.viewpager.widget.ViewPager) host.find("vp_family_viewpager")).getCurrentItem());
        assertTrue(log + host.tree(), host.tap("btnBack"));
        host.settle(1500);
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.app.room.RoomActivity);
        host.type("et_vote_name", "Best singer");
        host.tap("bt_launch_vote");
        host.until(() -> host.tree().contains("Best singer") && host.tree().contains("0票"), 20000);
        String tree = host.tree();
        assertTrue(log + tree, tree.contains("Best singer") && tree.contains("0票"));
        android.widget.GridView players = (android.widget.GridView) host.find("gv_player_list");
        // the panel reads on its own background, not on the room below
        assertTrue(log + tree, ((android.view.View) players.getParent()).getBackground() != null);
        // a tap on the guest's cell in the vote's grid
        players.performItemClick(players.getChildAt(0), 0, 0);
        host.settle(500);
        host.tap("tv_vote");
        host.until(() -> host.tree().contains("1票"), 20000);
        assertTrue(log + host.tree(), host.tree().contains("1票"));
    }

    /**
     * A room lucky draw: the toolbox offers me (the owner) the draw, its settings open a sign-up
     * draw (the wealth condition chosen with no level is refused); drawn with nobody signed up it
     * ends without a winner; a new one, a guest in the room signs up and the whole count shows; I
     * draw, the one drawn shows, and publishing shows the winner, whose pop-up closes. Each pop-up
     * button is tapped by the word drawn on it.
     */
    @Test
    public void aSignUpDrawShowsItsWinner() throws Exception {
        Accounts.Account guest = server.state(Accounts.class).create(86, "13800000083");
        guest.nickname = "Lucky guest";
        comesIntoMyRoom(guest.id);
        host.tap("ibt_tools");
        host.settle(2000);
        assertTrue(log + host.tree(), host.tap("Draw"));
        host.settle(1000);
        assertTrue(log + host.tree(), host.tap("财富等级"));
        assertTrue(log + host.tree(), host.tap("报名抽奖"));
        assertTrue(log.toString(), log.toString().contains("> toast: 请填写财富等级"));
        assertTrue(log + host.tree(), host.tap("财富等级"));
        assertTrue(log + host.tree(), host.tap("报名抽奖"));
        host.settle(2000);
        assertTrue(log + host.tree(), host.tree().contains("已有0人参与"));
        // drawn with nobody signed up: the draw ends without a winner, its dialog says so and closes
        assertTrue(log + host.tree(), wordOn("start_draw", "开始抽奖") && host.tap("开始抽奖"));
        host.settle(2000);
        assertTrue(log + host.tree(), host.find("room_draw_close") != null
                && host.tree().contains("AppCompatTextView \"本次抽奖无人中奖\""));
        host.tap("关闭");
        host.settle(1000);
        assertTrue(log + host.tree(), host.find("room_draw_close") == null);
        host.tap("ibt_tools");
        host.settle(2000);
        host.tap("Draw");
        host.settle(1000);
        assertTrue(log + host.tree(), wordOn("room_name_draw", "报名抽奖") && host.tap("报名抽奖"));
        host.settle(2000);
        AppCall.send(server, guest.id, new com.telbenia.rpc.RoomCall.LuckyDrawSignUpCall(new app.room.RoomMessages3.EmptyUpdate()));
        host.settle(2000);
        // the whole count fits its line
        android.widget.TextView count = (android.widget.TextView) host.find("number");
        assertTrue(log + host.tree(), "已有1人参与".contentEquals(count.getText())
                && count.getPaint().measureText("已有1人参与") <= count.getWidth() - count.getTotalPaddingLeft() - count.getTotalPaddingRight());
        host.tap("开始抽奖");
        host.settle(2000);
        assertTrue(log + host.tree(), host.find("room_draw_result") != null && host.tree().contains("Lucky guest"));
        assertTrue(log + host.tree(), wordOn("room_draw_result", "公布结果") && host.tap("公布结果"));
        host.settle(2000);
        String tree = host.tree();
        assertTrue(log + tree, host.find("svga_draw_bg_single") != null && tree.contains("Lucky guest"));
        host.tap("关闭");
        host.settle(1000);
        assertTrue(log + host.tree(), host.find("svga_draw_bg_single") == null);
    }

    /** The button (an image view) shows on the screen with a picture and the word drawn over it. */
    private boolean wordOn(String id, String word) {
        android.view.View button = host.find(id);
        android.graphics.Rect at = new android.graphics.Rect();
        if (button == null || button.getBackground() == null || !button.getGlobalVisibleRect(at)) {
            return false;
        }
        android.view.ViewGroup parent = (android.view.ViewGroup) button.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            android.view.View drawn = parent.getChildAt(i);
            android.graphics.Rect wordAt = new android.graphics.Rect();
            if (drawn instanceof android.widget.TextView && word.contentEquals(((android.widget.TextView) drawn).getText())
                    && drawn.getGlobalVisibleRect(wordAt) && at.contains(wordAt)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A dating round: my room takes the dating template from its pattern gate (the question names
     * the pattern my new room has, 娱乐); a guest on chair 1 hosts the round, another guest sits,
     * and I take chair 2 from its menu. The host starts the round, the guest chooses me, and the
     * dating dialog I then open counts his choice (also when I left the room during the round and came
     * back); I choose the guest; the host publishes and each
     * of our chairs shows the other's chair number.
     */
    @Test
    public void aDatingRoundShowsTheMatch() throws Exception {
        host.tap("ivArrow");
        host.settle(1500);
        assertTrue(log + host.tree(), host.tap("\u4e92\u9009"));
        host.settle(1000);
        assertTrue(log + host.tree(), host.tree().contains("\u5f53\u524d\u7684\u5a31\u4e50\u5c06\u7ed3\u675f"));
        // the switch's confirm dialog; the gate then names the new mode
        assertTrue(log + host.tree(), host.tap("tv_submit"));
        host.settle(2000);
        assertEquals(log + host.tree(), "\u4e92\u9009", ((android.widget.TextView) host.find("tvPatternName")).getText().toString());
        Accounts.Account roundHost = server.state(Accounts.class).create(86, "13800000087");
        Accounts.Account guest = server.state(Accounts.class).create(86, "13800000088");
        guest.nickname = "Dating guest";
        comesIntoMyRoom(roundHost.id);
        comesIntoMyRoom(guest.id);
        for (int chair = 1; chair <= 3; chair += 2) {
            RoomMessages3.SitChangeNotice sit = new RoomMessages3.SitChangeNotice();
            sit.chairId = chair;
            assertEquals(0, send(chair == 1 ? roundHost.id : guest.id, "SitChair", sit));
        }
        host.settle(2000);
        // a tap on chair 2 of the room's chair grid, then its menu's first item
        ((androidx.recyclerview.widget.RecyclerView) host.find("gv_player_list")).getChildAt(2)
                .findViewById(com.telbenia.app.modules.room.R.id.flt_vv).performClick();
        host.settle(1000);
        assertTrue(log + host.tree(), host.tap("Take the seat"));
        host.settle(2000);
        assertEquals(0, send(roundHost.id, "StartMateChoice", new RoomMessages3.EmptyReply4()));
        host.settle(6000);
        // I leave while the round runs and come back: the round is there for me, and I take chair 2 again
        host.tap("ivOperation");
        host.tap("tvExitRoom");
        host.settle(2000);
        host.tap("Night talk");
        assertTrue(log + host.tree(), host.until(() -> host.top() instanceof com.telbenia.app.room.RoomActivity, 20000));
        host.settle(6000);
        ((androidx.recyclerview.widget.RecyclerView) host.find("gv_player_list")).getChildAt(2)
                .findViewById(com.telbenia.app.modules.room.R.id.flt_vv).performClick();
        host.settle(1000);
        assertTrue(log + host.tree(), host.tap("Take the seat"));
        host.settle(2000);
        RoomMessages3.PlayerRef me = new RoomMessages3.PlayerRef();
        me.playerId = SC.get(com.telbenia.telbenia.service.user.UserServiceApi.class).getUserSession().getProfile().getId();
        assertEquals(0, send(guest.id, "MateChoiceChair", me));
        host.settle(1000);
        assertTrue(log + host.tree(), host.tap("tv_dating_choose"));
        host.settle(1500);
        assertTrue(log + host.tree(), host.tree().contains("#tv_dating_confirm_number \"1\u4eba\u5df2\u786e\u5b9a\""));
        android.widget.GridView seats = (android.widget.GridView) host.find("gv_dating_dialog");
        // the guest's cell bears his chair's number, the number the result shows
        android.view.View cell = seats.getChildAt(2);
        assertEquals(log + host.tree(), "3 Dating guest", ((android.widget.TextView) cell.findViewById(com.telbenia.app.modules.room.R.id.tv_dating_serial_number)).getText()
                + " " + ((android.widget.TextView) cell.findViewById(com.telbenia.app.modules.room.R.id.tv_dating_name)).getText());
        seats.performItemClick(cell, 2, 2);
        host.settle(2000);
        assertTrue(log + host.tree(), host.tree().contains("#tv_dating_confirm_number \"2\u4eba\u5df2\u786e\u5b9a\""));
        assertEquals(0, send(roundHost.id, "StartMateChoice", new RoomMessages3.EmptyReply4()));
        // the published round: my chair shows the guest's chair number, and the guest's mine
        host.until(() -> host.tree().contains("#tv_date_select_desc \"3\""), 20000);
        String tree = host.tree();
        assertTrue(log + tree, tree.contains("#tv_date_select_desc \"3\"") && tree.contains("#tv_date_select_desc \"2\""));
    }

    /**
     * Themes: with gold (credited by the test) I choose a theme in the toolbox's themes and open
     * its buy dialog; the price follows the length I tap (7 days, then 30); I buy it, the balance
     * label follows, and the theme I then use is the picture behind my room, also when I come
     * back into it.
     */
    @Test
    public void aBoughtThemeIsUsedInMyRoom() {
        server.state(server.handlers.GiftHandlers.Wallets.class).addGold(server.state(Accounts.class).byPhone(86, PHONE).id, 1000);
        host.tap("ibt_tools");
        host.settle(1000);
        assertTrue(log + host.tree(), host.tap("Theme"));
        host.settle(2000);
        host.tap("cl_root@2");
        host.tap("gb_buy");
        host.settle(1500);
        assertEquals(log + host.tree(), "70", text("tv_price"));
        host.tap("iv_select_bg@2");
        assertEquals(log + host.tree(), "240", text("tv_price"));
        host.tap("gb_buy");
        assertTrue(log + host.tree(), host.until(() -> "760".equals(text("gb_balance")) && host.find("gb_use") != null, 10000));
        host.tap("gb_use");
        assertTrue(log + host.tree(), host.until(() -> host.tree().contains("/room/theme/1.png\""), 10000));
        // the room keeps its theme for whoever comes in: I leave and come back
        host.back();
        host.tap("ivOperation");
        host.tap("tvExitRoom");
        host.settle(2000);
        host.tap("Night talk");
        assertTrue(log + host.tree(), host.until(() -> host.top() instanceof com.telbenia.app.room.RoomActivity
                && host.tree().contains("/room/theme/1.png\""), 20000));
    }

    /**
     * The hour-rank banner: my new room has no takings this hour; a guest gives me a gift in it,
     * and when I come back into the room the banner shows it first this hour.
     */
    @Test
    public void theHourRankBannerShowsMyRoomsPlace() throws Exception {
        assertTrue(log + host.tree(), host.until(() -> host.find("小时榜未进前十") != null, 10000));
        Accounts.Account guest = server.state(Accounts.class).create(86, "13800000089");
        comesIntoMyRoom(guest.id);
        server.state(server.handlers.GiftHandlers.Wallets.class).addGold(guest.id, 100);
        app.room.GiftMessages.GiftSingleMsg gift = new app.room.GiftMessages.GiftSingleMsg();
        gift.toId = server.state(Accounts.class).byPhone(86, PHONE).id;
        gift.giftEntry = 2;
        gift.giftNum = 3;
        assertEquals(0, call(guest.id, "gift.GiftExtObj", "Present", gift).ret);
        host.tap("ivOperation");
        host.tap("tvExitRoom");
        host.settle(2000);
        host.tap("Night talk");
        assertTrue(log + host.tree(), host.until(() -> host.find("小时榜第1名") != null, 20000));
    }

    private String text(String id) {
        android.view.View v = host.find(id);
        return v instanceof android.widget.TextView ? ((android.widget.TextView) v).getText().toString() : null;
    }

    /**
     * Dispatch: only a dispatch room's host (an admin on its chair 1) gets the dispatch button: not
     * I in my ordinary room, nor as the admin of another's dispatch room (派单, 80) before I take
     * its chair 1. The button opens the form, its fields and buttons on the screen; an unknown boss
     * id is refused, the guest's id names the boss; singing (marked once chosen), two orders,
     * female companions of level 6 and up (the level picker), and the posted dispatch is the
     * server's live one for that boss on those terms, which the form's toast says in words; the room
 * entered again shows its timer, counting on from the post.
     */
    @Test
    public void aDispatchIsPostedFromTheRoom() throws Exception {
        Accounts.Account boss = server.state(Accounts.class).create(86, "13800000089");
        assertTrue(log + host.tree(), host.find("dispatch_ib") == null);
        // the owner's own steps: his room, made a dispatch room, with me as its admin
        Accounts.Account owner = server.state(Accounts.class).create(86, "13800000091");
        RoomMessages3.EnterRoomRequest enter = new RoomMessages3.EnterRoomRequest();
        enter.roomId = server.state(server.handlers.RoomHandlers.Rooms.class).create(owner.id, "Boss room", "").id;
        assertEquals(0, send(owner.id, "EnterRoom", enter));
        RoomMessages3.GameModelConfig dispatchRoom = new RoomMessages3.GameModelConfig();
        dispatchRoom.model = 80;
        assertEquals(0, send(owner.id, "ChangeRoomModel", dispatchRoom));
        RoomMessages3.AdminToPlayer admin = new RoomMessages3.AdminToPlayer();
        admin.adminType = 15;
        admin.toPlayerId = server.state(Accounts.class).byPhone(86, PHONE).id;
        assertEquals(0, send(owner.id, "SetRoomAdmin", admin));
        // I leave my room and go into his from the hall's search
        host.tap("ibt_tools");
        host.settle(1500);
        host.tap("Exit room");
        host.settle(2000);
        host.back();
        host.settle(1000);
        host.tap("iv_search");
        host.settle(1500);
        host.type("etSearch", "Boss room");
        host.tap("tvSearch");
        host.settle(2000);
        host.tap("hall_card_room_tv");
        host.until(() -> host.top() instanceof com.telbenia.app.room.RoomActivity, 10000);
        host.settle(2000);
        assertTrue(log + host.tree(), host.tree().contains("#tv_name_room \"Boss room\"") && host.find("dispatch_ib") == null);
        host.tap("flt_vv@2");
        host.settle(1000);
        assertTrue(log + host.tree(), host.tap("Take the seat"));
        host.settle(2000);
        host.tap("dispatch_ib");
        host.settle(1500);
        for (String id : new String[] {"order_dispatch_close_iv", "order_dispatch_player_et", "order_confirm_btn", "order_skill_type",
                "order_dispatch_minus_iv", "order_dispatch_add_iv", "order_dispatch_male_rb", "order_dispatch_female_rb",
                "order_dispatch_level_label_tv", "order_dispatch_btn"}) {
            onScreen(id);
        }
        host.type("order_dispatch_player_et", "999");
        host.tap("order_confirm_btn");
        host.settle(1500);
        String refused = host.top().getString(com.telbenia.app.order.R.string.order_query_user_not_exist_prompt);
        assertTrue(log.toString(), log.toString().contains("> toast: " + refused));
        host.type("order_dispatch_player_et", String.valueOf(boss.id));
        host.tap("order_confirm_btn");
        host.settle(1500);
        assertTrue(log + host.tree(), host.tree().contains(boss.nickname + "(" + boss.id + ")"));
        host.tap("\u5531\u6b4c");
        assertTrue(log + host.tree(), host.find("\u5531\u6b4c").isSelected());
        host.tap("order_dispatch_add_iv");
        host.tap("order_dispatch_female_rb");
        host.tap("order_dispatch_level_label_tv");
        host.settle(1000);
        host.tap("order_item_level_check_iv@3");
        host.tap("order_level_confirm_tv");
        assertEquals(log + host.tree(), "6\u7ea7\u53ca\u4ee5\u4e0a", text("order_dispatch_level_label_tv"));
        host.tap("order_dispatch_btn");
        host.settle(2000);
        GameMessages2.BossOrder posted = server.state(server.handlers.OrderDispatchHandlers.Dispatches.class).get("5001");
        assertTrue(log + host.tree(), posted != null && posted.bossId == boss.id && posted.orderNum == 2
                && posted.sex == 2 && posted.minLevel == 6);
        assertTrue(log.toString(), log.toString().contains("> toast: " + host.top().getString(com.telbenia.app.order.R.string.order_dispatch_success)));
        assertTrue(log + host.tree(), host.find("order_dispatch_btn") == null);
        // the room's tools show the dispatch's timer in place of its button; the timer opens the
        // dispatch, whose finish brings the button back
        onScreen("room_dispatch_time_tv");
        assertTrue(log + host.tree(), host.find("dispatch_ib") == null);
        // the room entered again (from the search it closes onto) shows the live dispatch's timer,
        // counting on from the post
        host.tap("layout_back");
        assertTrue(log + host.tree(), host.until(() -> host.top() instanceof com.telbenia.app.hall.search.SearchActivity2, 5000));
        host.tap("hall_card_room_tv");
        assertTrue(log + host.tree(), host.until(() -> host.find("room_dispatch_time_tv") != null, 10000));
        onScreen("room_dispatch_time_tv");
        assertTrue(log + host.tree(), !"00:00:00".equals(text("room_dispatch_time_tv")) && host.find("dispatch_ib") == null);
        host.tap("room_dispatch_time_container_ll");
        host.settle(1500);
        assertTrue(log + host.tree(), host.tap("order_dispatch_finish_btn"));
        host.settle(2000);
        assertTrue(log + host.tree(), host.find("room_dispatch_time_tv") == null);
        onScreen("dispatch_ib");
    }

    /**
     * The intimate room: the pattern gate's 亲密 makes my room the intimate room (21), on its own ground at once, which shows
     * its two seats; its shop entry, with the other seat empty, lists my intimates; a guest who
     * sits on the second seat shows there, and I, taking the first seat by its menu, show there too.
     * With my best friend there, the entry opens our shop (私密空间): our level, the backgrounds
     * and goods with their prices; a good dearer than my gold is refused, one I can pay is bought
     * into my bag and the page's gold drops by its price; a background's preview turns to the next.
     */
    @Test
    public void theIntimateRoomFromThePatternGate() throws Exception {
        Accounts.Account guest = server.state(Accounts.class).create(86, "13800000090");
        guest.nickname = "Intimate guest";
        Accounts.Account me = server.state(Accounts.class).byPhone(86, PHONE);
        // the guest is my best friend (as the gem's application, agreed, makes one)
        server.state(UserIntimateHandlers.Intimates.class).join(me, guest, UserIntimateHandlers.BEST_FRIEND);
        server.state(server.handlers.GiftHandlers.Wallets.class).addGold(me.id, 10);
        host.tap("ivArrow");
        host.settle(1500);
        assertTrue(log + host.tree(), host.tap("\u4eb2\u5bc6"));
        host.settle(1000);
        assertTrue(log + host.tree(), host.tap("tv_submit"));
        host.settle(2000);
        // my room's ground is the intimate room's, as one who comes in sees it
        assertTrue(log + host.tree(), host.tree().matches("(?s).*#ivRoomBackground image(?: failed| loading)?=\"" + com.telbenia.app.R.drawable.room_bg_intimate + "\".*"));
        // the intimate shop's entry, with no one on the other seat: my intimates to choose from
        host.tap("tvIntimateShop");
        host.settle(1500);
        assertTrue(log + host.tree(), host.find("rv_intimate") != null);
        host.back();
        host.settle(1000);
        comesIntoMyRoom(guest.id);
        RoomMessages3.SitChangeNotice sit = new RoomMessages3.SitChangeNotice();
        sit.chairId = 1;
        assertEquals(0, send(guest.id, "SitChair", sit));
        host.settle(2000);
        // then I take seat 0 by its menu, the seats side by side under my finger: the seat shows me too
        android.view.View seat0 = ((androidx.recyclerview.widget.RecyclerView) host.find("rvIntimateChairs")).getChildAt(0);
        assertTrue(log + host.tree(), host.tap("flt_vv@1"));
        host.settle(1000);
        assertTrue(log + host.tree(), host.tap("Take the seat"));
        host.settle(2000);
        String tree = host.tree();
        assertTrue(log + tree, tree.split("IntimateChairItemView", -1).length == 3 && tree.contains("Intimate guest")
                && ((android.widget.TextView) seat0.findViewById(com.telbenia.app.modules.room.R.id.tv_gv_head_name)).getText().length() > 0);
        host.tap("tvIntimateShop");
        host.settle(3000);
        tree = host.tree();
        assertTrue(log + tree, host.top() instanceof com.telbenia.app.shop.ui.IntimateShopActivity);
        for (String shown : new String[] {"#title \"\u79c1\u5bc6\u7a7a\u95f4\"", "#tv_level_text \"Lv.1\"", "#tv_price \"10\"",
                "\"Starry night\"", "\"\u73ab\u7470\"", "\"\u8dd1\u8f66\"", "#tv_price \"520\""}) {
            assertTrue(shown + log + tree, tree.contains(shown));
        }
        // the car (520) is more than my 10 gold
        assertTrue(log + tree, host.tap("\u8dd1\u8f66"));
        host.settle(1000);
        assertTrue(log + host.tree(), host.tap("ok"));
        host.settle(2000);
        assertTrue(log.toString(), log.toString().contains("> toast: \u91d1\u5e01\u4e0d\u591f\u54e6"));
        // a rose (1) is bought into my bag
        assertTrue(log + host.tree(), host.tap("\u73ab\u7470"));
        host.settle(1000);
        assertTrue(log + host.tree(), host.tap("ok"));
        host.settle(2000);
        assertTrue(log.toString(), log.toString().contains("> toast: \u8d2d\u4e70\u6210\u529f"));
        assertEquals(1, server.state(server.handlers.GiftHandlers.Wallets.class).bagCount(me.id, 1));
        assertEquals(9, server.state(server.handlers.GiftHandlers.Wallets.class).gold(me.id));
        assertTrue(log + host.tree(), host.tree().contains("#tv_price \"9\""));
        // a background's picture opens its preview, whose 下一张 turns to the next background
        host.tap("background_view");
        host.settle(2000);
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.app.shop.ui.ShopPreviewActivity);
        assertTrue(log + host.tree(), host.tap("\u4e0b\u4e00\u5f20"));
        assertEquals(log + host.tree(), 1, ((androidx.viewpager.widget.ViewPager) host.find("view_pager")).getCurrentItem());
    }

    /**
     * Charge: the gift panel's gold row opens the charge options; an option paid by Alipay stays
     * unpaid (the stand-in answers 6002), twice, and the charge record lists both orders unpaid.
     * Before that, the panel shows the first-charge tip to a user who has never charged.
     */
    @Test
    public void theGoldRowOpensChargeAndTheRecordListsTheOrders() {
        host.tap("ibt_gift");
        host.settle(2000);
        assertTrue(log + host.tree(), host.find("tv_first_recharge").isShown());
        host.tap("ll_golds");
        host.settle(2000);
        assertTrue(log + host.tree(), host.top() instanceof com.talrelin.miya.charge.activity.ChargeActivity);
        for (String gold : new String[] {"3000", "6800"}) {
            host.tap(gold);
            host.settle(1200);
            host.tap("rbAliPay");
            host.settle(2000);
        }
        assertTrue(log.toString(), log.toString().split("> toast: \u7f51\u7edc\u8fde\u63a5\u51fa\u9519", -1).length == 3);
        host.tap("chargeRecordBtn");
        host.settle(3000);
        String tree = host.tree();
        assertTrue(log + tree, tree.contains("6800 金币") && tree.contains("3000 金币")
                && tree.split("\u672a\u4ed8\u6b3e", -1).length == 3);
    }

    /**
     * Sharing my room to a friend: a user who follows me comes into my room and sits; I follow
     * him from his card, so we are friends; the room's share, "Share to friends", lists him, and
     * his row's invite sends him the room in a chat message (the button then reads as invited).
     */
    @Test
    public void myRoomIsSharedToAFriendFromTheFriendList() throws Exception {
        Accounts.Account friend = server.state(Accounts.class).create(86, "13800000089");
        friend.nickname = "Share friend";
        app.room.RoomMessages2.IdOperation follow = new app.room.RoomMessages2.IdOperation();
        follow.id = server.state(Accounts.class).byPhone(86, PHONE).id;
        follow.oper = 1;
        AppCall.send(server, friend.id, new com.telbenia.rpc.FriendExtRequest.FriendOperRequest(follow));
        comesIntoMyRoom(friend.id);
        RoomMessages3.SitChangeNotice sit = new RoomMessages3.SitChangeNotice();
        sit.chairId = 1;
        assertEquals(0, send(friend.id, "SitChair", sit));
        host.settle(2000);
        host.tap("flt_vv@2");
        host.settle(1500);
        // the follow closes the card
        assertTrue(log + host.tree(), host.tap("ivFollowPlayer"));
        host.settle(1500);
        host.tap("ivOperation");
        host.settle(500);
        host.tap("tvShareRoom");
        host.settle(1000);
        host.tap("ll_friend");
        assertTrue(log + host.tree(), host.until(() -> host.tree().contains("#tv_invite_name \"Share friend\""), 5000));
        assertTrue(log + host.tree(), host.tap("\u9080\u8bf7"));
        host.settle(2000);
        assertTrue(log + host.tree(), log.toString().contains("> toast: \u53d1\u9001\u6210\u529f") && host.tree().contains("#button \"\u5df2\u9080\u8bf7\""));
        server.handlers.ImHandlers.ImState im = server.state(server.handlers.ImHandlers.ImState.class);
        synchronized (im) {
            assertTrue(log.toString(), im.messages.stream().anyMatch(p -> p.peer.equals(String.valueOf(friend.id))));
        }
    }

    /**
     * The rank panel: a guest gives a fan a lollipop (10) and me three roses (3) in my room. The
     * panel's charm page lists the fan first, and my own row my place (2) and the gap to the fan
     * (7); the prestige page's wealth tab lists the guest, and my own row the gap to get on the
     * list (13), while the charm page beside it keeps the charm list; back on the charm page, it
     * still shows it. The panel opens on the online list: the guest, on chair 3, with his seat,
     * and I, on none, without one.
     */
    @Test
    public void theRankPagesListTheirOwnRanksAndMyGap() throws Exception {
        Accounts.Account me = server.state(Accounts.class).byPhone(86, PHONE);
        Accounts.Account giver = server.state(Accounts.class).create(86, "13800000091");
        giver.nickname = "Rich";
        Accounts.Account fan = server.state(Accounts.class).create(86, "13800000092");
        fan.nickname = "Star fan";
        comesIntoMyRoom(giver.id);
        server.state(server.handlers.GiftHandlers.Wallets.class).addGold(giver.id, 100);
        for (long[] gift : new long[][] {{fan.id, 2, 1}, {me.id, 1, 3}}) {
            app.room.GiftMessages.GiftSingleMsg present = new app.room.GiftMessages.GiftSingleMsg();
            present.toId = gift[0];
            present.giftEntry = (int) gift[1];
            present.giftNum = (int) gift[2];
            assertEquals(0, call(giver.id, "gift.GiftExtObj", "Present", present).ret);
        }
        RoomMessages3.SitChangeNotice sit = new RoomMessages3.SitChangeNotice();
        sit.chairId = 3;
        assertEquals(0, send(giver.id, "SitChair", sit));
        host.tap("ivRank");
        host.settle(1500);
        assertEquals(log + host.tree(), "|" + me.nickname + "|Rich|Seat 3", texts(host.find("lv_room_userlist_listview")));
        host.tap("\u9b45\u529b\u699c");
        host.settle(1500);
        String myCharmRow = "|2|" + me.nickname + "|\u8ddd\u4e0a\u4e00\u540d|7";
        String charm = texts(host.find("roomCharmRankView"));
        assertTrue(log + host.tree(), charm.contains("Star fan") && !charm.contains("Rich") && charm.endsWith(myCharmRow));
        host.tap("\u5a01\u671b\u699c");
        host.settle(1500);
        host.tap("wealth_text");
        host.settle(1500);
        // the wealth list is laid out with its row whole in it
        android.widget.ListView list = (android.widget.ListView) host.find("listview");
        assertTrue(log + host.tree(), list.getChildCount() == 1 && list.getChildAt(0).getHeight() > 0
                && list.getHeight() >= list.getChildAt(0).getBottom());
        String wealth = texts(host.find("roomPrestigeRankView"));
        assertTrue(log + host.tree(), wealth.contains("|1|Rich|13|") && !wealth.contains("Star fan")
                && wealth.endsWith("|\u8ddd\u4e0a\u699c\u8fd8\u9700|13"));
        charm = texts(host.find("roomCharmRankView"));
        assertTrue(log + host.tree(), charm.contains("Star fan") && !charm.contains("Rich"));
        host.tap("\u9b45\u529b\u699c");
        host.settle(1500);
        charm = texts(host.find("roomCharmRankView"));
        assertTrue(log + host.tree(), charm.contains("Star fan") && !charm.contains("Rich") && charm.endsWith(myCharmRow));
    }

    /** The texts a view shows, in the tree's order, each after a "|". */
    private static String texts(android.view.View v) {
        if (v == null || v.getVisibility() != android.view.View.VISIBLE) {
            return "";
        }
        if (v instanceof android.widget.TextView) {
            CharSequence t = ((android.widget.TextView) v).getText();
            return t.length() > 0 ? "|" + t : "";
        }
        StringBuilder all = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                all.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** The view lies whole on the phone's screen, where a person can reach it. */
    private void onScreen(String id) {
        android.view.View v = host.find(id);
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(id + host.tree(), v != null && v.getHeight() > 0 && v.getGlobalVisibleRect(shown)
                && shown.width() == v.getWidth() && shown.height() == v.getHeight());
    }

    /** The player comes into my room (its EnterRoom call). */
    private void comesIntoMyRoom(long uid) throws Exception {
        RoomMessages3.EnterRoomRequest enter = new RoomMessages3.EnterRoomRequest();
        enter.roomId = SC.get(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId();
        assertEquals(0, send(uid, "EnterRoom", enter));
    }

    private int send(long uid, String func, MessageNano req) throws Exception {
        return call(uid, func, req).ret;
    }

    private WireMessages.ResponseWrapper call(long uid, String func, MessageNano req) throws Exception {
        return call(uid, "room.RoomExtObj", func, req);
    }

    private WireMessages.ResponseWrapper call(long uid, String servant, String func, MessageNano req) throws Exception {
        WireMessages.RequestWrapper wrapper = new WireMessages.RequestWrapper();
        wrapper.obj = servant;
        wrapper.func = func;
        wrapper.req = MessageNano.toByteArray(req);
        wrapper.opt = new java.util.HashMap<>();
        wrapper.opt.put("uid", String.valueOf(uid));
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:"
                + server.getHttpPort() + ReplacementServer.SHORT_LINK_PATH).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (java.io.OutputStream out = connection.getOutputStream()) {
            out.write(MessageNano.toByteArray(wrapper));
        }
        try (java.io.InputStream in = connection.getInputStream()) {
            return MessageNano.mergeFrom(new WireMessages.ResponseWrapper(), readAll(in));
        }
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    @After
    public void tearDown() {
        server.stop();
    }
}
