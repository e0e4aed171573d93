package room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.service.SC;
import com.dalvenix.core.service.ServiceHelper;
import com.telbenia.app.room.activitys.activityentrance.RoomActivityBottomEntranceView;
import com.telbenia.app.room.activitys.activityentrance.RoomLeftTopEntranceView;
import com.telbenia.app.room.service.RoomModuleService;
import com.telbenia.telbenia.service.gift.GiftService2;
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

import app.room.RoomMessages3;
import server.Accounts;
import server.ReplacementServer;
import server.handlers.GameHandlers;
import server.handlers.GiftHandlers;
import server.handlers.RoomEventHandlers;
import server.handlers.SwitchHandlers;
import start.Host;

/**
 * The room screen's jobs, each run in the host against the replacement server: the app is booted
 * from its launcher, signed in by phone, and goes to the hall. Run one job per JVM by RoomMain,
 * from RoomScreenJobsTest.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomScreenSession {
    private static final String PHONE = "13800000071";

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
        // the code the SMS would bring
        host.type("verification_code_view", server.state(Accounts.class).newSmsCode(86, PHONE));
        host.settle(2000);
    }

    /**
     * A user with one room taps the hall toolbar's home: the room opens on its chair grid, filled
     * with the nine seats of the server's EnterRoom reply.
     */
    @Test
    public void openMyRoom() {
        // my room list's "+" (AddRoomDialog) creates it through the room service
        SC.get(RoomServiceApi.class).getRoomBasicMgr().putExtra("Night talk", "");
        host.settle(1000);
        host.tap("iv_nav_home");
        host.settle(3000);
        String out = log.toString();
        String tree = host.tree();
        assertTrue(out + tree, host.top() instanceof com.telbenia.app.room.RoomActivity);
        assertTrue(out + tree, tree.contains("RoomChairsView #room_chairs_view"));
        RecyclerView grid = (RecyclerView) host.find("gv_player_list");
        assertEquals(out, 9, grid.getAdapter().getItemCount());
    }

    /** The room owner taps the tools button: the toolbox opens with the mic rank, mic charm, operation and draw tools. */
    @Test
    public void openToolbox() {
        openMyRoom();
        host.tap("ibt_tools");
        host.settle(1000);
        String tree = host.tree();
        assertTrue(log + tree, tree.contains("RoomToolsView"));
        assertEquals(log + tree, 11, ((RecyclerView) host.find("rvTools")).getAdapter().getItemCount());
    }

    /**
     * From the toolbox the owner turns in-ear monitoring on in the voice effect panel, then mutes
     * the room's sound: the room session keeps both.
     */
    @Test
    public void useToolbox() {
        openToolbox();
        host.tap("Voice effect");
        host.settle(1000);
        host.tap("iv_supervisor");
        assertTrue(log + host.tree(), SC.get(RoomServiceApi.class).getRoomSession().getVoiceSettings().isInEarMonitoring());
        host.back();
        host.tap("ibt_tools");
        host.settle(1000);
        host.tap("Mute");
        host.settle(500);
        assertTrue(log + host.tree(), SC.get(RoomServiceApi.class).getRoomSession().getRoomStatus().isMuted());
    }

    /**
     * The owner opens the theme tool: the theme dialog lists the plain background and the
     * server's three room themes; the owner buys the first one for a week with their gold and
     * applies it, and the room's session takes the new theme from the server's push.
     */
    @Test
    public void browseThemes() {
        long me = server.state(Accounts.class).byPhone(86, PHONE).id;
        server.state(GiftHandlers.Wallets.class).addGold(me, 100);
        openToolbox();
        host.tap("Theme");
        host.settle(2000);
        String tree = host.tree();
        RecyclerView themes = (RecyclerView) host.find("rv_theme");
        assertEquals(log + tree, 4, themes.getAdapter().getItemCount());
        // the first theme, priced at its week
        host.tap("70");
        host.tap("gb_buy");
        host.settle(1000);
        // the buy dialog, on top, offers the week first
        host.tap("gb_buy");
        host.settle(2000);
        assertEquals(log + host.tree(), 30, server.state(GiftHandlers.Wallets.class).gold(me));
        host.tap("gb_use");
        host.settle(2000);
        RoomMessages3.DecorateIdList used = SC.get(RoomServiceApi.class).getRoomSession().getRoomBaseInfo()
                .getDecorateMap().get(1);
        assertEquals(log + host.tree(), 1L, used == null ? 0L : used.decorateId[0]);
    }

    /**
     * The owner, not on a chair, opens the mic queue from the bottom bar and joins it: the
     * server's queue push lists them in the dialog.
     */
    @Test
    public void queueForMic() {
        openMyRoom();
        host.tap("ibt_operation");
        host.settle(1000);
        host.tap("btn_start_rank_mic");
        host.settle(2000);
        String tree = host.tree();
        android.widget.ListView queue = (android.widget.ListView) host.find("lv_rank_mike");
        assertTrue(log + tree, queue != null);
        assertEquals(log + tree, 1, queue.getAdapter().getCount());
    }

    /**
     * In a blind-date room (template 100) the owner opens the queue from the right-hand dating
     * entrance and applies: the server's queue push lists them; their row's button opens the seat
     * picker, and the seat picked there seats them.
     */
    @Test
    public void queueForDate() {
        openDateRoom();
        host.tap("layoutDating");
        host.settle(1000);
        host.tap("tvOpt");
        host.settle(2000);
        android.widget.ListView queue = (android.widget.ListView) host.find("layout_list");
        assertTrue(log + host.tree(), queue != null);
        assertEquals(log + host.tree(), 1, queue.getAdapter().getCount());
        host.tap("gb_opt");
        host.settle(1000);
        // the first free seat
        host.tap("ivSeatBg");
        host.tap("tvOk");
        host.settle(2000);
        assertEquals(log + host.tree(), 1, SC.get(RoomServiceApi.class).getRoomSession().getRoomAttr().getMyChairIndex());
    }

    /**
     * In the blind-date room the owner taps an empty chair and picks its queue operation: the
     * queue opens for that chair, the owner applies, and their row's button seats them on it.
     */
    @Test
    public void seatFromChairMenu() {
        openDateRoom();
        host.tap("cpChairView3");
        host.settle(1000);
        // the menu's rows are list rows, which the host does not tap: pick the row as a finger would
        android.widget.ListView menu = (android.widget.ListView) host.find("chair_oper_lv");
        android.view.View opt = host.find("Chair operation opt");
        menu.performItemClick(opt, menu.getPositionForView(opt), 0);
        host.settle(1000);
        host.tap("tvOpt");
        host.settle(2000);
        host.tap("gb_opt");
        host.settle(2000);
        assertEquals(log + host.tree(), 3, SC.get(RoomServiceApi.class).getRoomSession().getRoomAttr().getMyChairIndex());
    }

    private void openDateRoom() {
        SC.get(RoomServiceApi.class).getRoomBasicMgr().putExtra("Date night", "");
        host.settle(1000);
        GameHandlers.Games games = server.state(GameHandlers.Games.class);
        synchronized (games) {
            games.patternOfRoom.put(100001L, 100);
        }
        host.tap("iv_nav_home");
        host.settle(3000);
    }

    /**
     * In the room, the room service opens its recharge sheet for a user 500 gold short: the sheet
     * shows once the server's charge list arrives, an item opens the pay-type choice, and paying
     * by Alipay leaves the user unpaid.
     */
    @Test
    public void openCharge() {
        openMyRoom();
        RoomModuleService rooms = ServiceHelper.getBaseService(RoomModuleService.class);
        rooms.toCharge((AppCompatActivity) host.top(), 0, 500, false, true, 1, () -> null, gold -> gold);
        host.settle(2000);
        RecyclerView list = (RecyclerView) host.find("rcvChargeList");
        assertTrue(log + host.tree(), list != null && list.getAdapter().getItemCount() > 0);
        host.tap("3000");
        host.settle(1000);
        assertTrue(log + host.tree(), ((android.widget.RadioButton) host.find("rbAliPay")).isChecked());
        // the payment stand-in answers unpaid: no gold arrives and the sheet stays
        host.tap("textView4");
        host.settle(2000);
        long me = server.state(Accounts.class).byPhone(86, PHONE).id;
        assertEquals(log + host.tree(), 0, server.state(GiftHandlers.Wallets.class).gold(me));
        assertTrue(log + host.tree(), host.find("rcvChargeList") != null);
    }

    /**
     * The owner taps the room's name in the top bar: the room info shows the room and, from the
     * server's admin reply, its owner; collecting the room there turns the button to collected.
     * The top bar's more menu shares the room and its report button opens the owner's report.
     */
    @Test
    public void openRoomInfo() {
        openMyRoom();
        host.tap("tv_name_room");
        String owner = server.state(Accounts.class).byPhone(86, PHONE).nickname;
        android.widget.TextView ownerName = (android.widget.TextView) host.find("channelOwnerName");
        for (int i = 0; i < 20 && ownerName.length() == 0; i++) {
            host.settle(500);
        }
        assertEquals(log + host.tree(), "Night talk", ((android.widget.TextView) host.find("roomName")).getText().toString());
        assertEquals(log + host.tree(), owner, ownerName.getText().toString());
        // the owner may manage the room from here
        assertTrue(log + host.tree(), host.find("btnManager") != null);
        host.tap("Collect");
        android.widget.TextView collect = (android.widget.TextView) host.find("textCollect");
        for (int i = 0; i < 20 && !collect.getText().toString().equals("Has collect"); i++) {
            host.settle(500);
        }
        assertEquals(log + host.tree(), "Has collect", collect.getText().toString());
        // share the room from the top bar's more menu, then report its owner
        host.back();
        host.tap("ivOperation");
        host.tap("Share");
        assertTrue(log + host.tree(), host.find("share_wechat") != null);
        host.back();
        host.tap("ivRoomReport");
        host.settle(1000);
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.app.user.ui.visitingcard.ReportActivity);
    }

    /**
     * The server runs two activities, one at the top left showing each room's gift takings, one in
     * the right-hand banner: my room shows both banners from the server's activity list, and a gift
     * sent in the room moves the room's place and takings in the top-left banner.
     */
    @Test
    public void seeActivityBanners() throws Exception {
        RoomEventHandlers.Activities activities = server.state(RoomEventHandlers.Activities.class);
        activities.add("Spring gala", 1, 1, 24);
        activities.add("Lucky week", 3, 0, 24);
        openMyRoom();
        host.settle(2000);
        android.view.View left = firstOf(host.top().getWindow().getDecorView(), RoomLeftTopEntranceView.class);
        android.view.View right = firstOf(host.top().getWindow().getDecorView(), RoomActivityBottomEntranceView.class);
        assertTrue(log + host.tree(), left.isShown() && right.isShown());
        android.widget.TextView credits = left.findViewById(com.telbenia.app.modules.room.R.id.tv_room_credits);
        android.widget.TextView rank = left.findViewById(com.telbenia.app.modules.room.R.id.tv_room_rank);
        Accounts.Account guest = server.state(Accounts.class).create(86, "13800000093");
        long me = server.state(Accounts.class).byPhone(86, PHONE).id;
        server.state(GiftHandlers.Wallets.class).addGold(me, 100);
        GiftService2 gifts = SC.get(GiftService2.class);
        gifts.reqGiftConfig();
        host.settle(2000);
        gifts.sendGift(guest.id, 2, 3, "");
        host.settle(3000);
        assertEquals(log + host.tree(), "排名 1", rank.getText().toString());
        assertEquals(log + host.tree(), "积分 30", credits.getText().toString());
    }

    /**
     * In my room the cake (rocket) switch is turned on: the cake pendant shows. Gifts I send in the
     * room fill the rocket past its first level: the pendant's animation moves to the new level's
     * progress, the server's drop push shows the falling cake, and opening it shows the award that
     * went into my bag.
     */
    @Test
    public void seeCakeRain() throws Exception {
        openMyRoom();
        server.state(SwitchHandlers.Switches.class).set(server, 241, 1);
        host.settle(2000);
        assertTrue(log + host.tree(), host.find("lottieAnimationView") != null);
        Accounts.Account guest = server.state(Accounts.class).create(86, "13800000094");
        long me = server.state(Accounts.class).byPhone(86, PHONE).id;
        server.state(GiftHandlers.Wallets.class).addGold(me, 1600);
        GiftService2 gifts = SC.get(GiftService2.class);
        gifts.reqGiftConfig();
        host.settle(2000);
        // three cars (520 each): level 1 (500) launches, level 2 holds 1060 of 2000
        gifts.sendGift(guest.id, 3, 3, "");
        host.settle(3000);
        RoomModuleService rooms = ServiceHelper.getBaseService(RoomModuleService.class);
        assertEquals(log.toString(), 2L, rooms.getCakeMgr().getRocketInfo().level);
        com.airbnb.lottie.LottieAnimationView pendant = (com.airbnb.lottie.LottieAnimationView) host.find("lottieAnimationView");
        assertEquals(log + host.tree(), 50f, pendant.getMinFrame(), 0.5f);
        // the falling cake: tap it to open it
        android.view.View cake = null;
        java.util.List<android.view.View> windows = host.windows();
        for (int i = windows.size() - 1; i >= 0 && cake == null; i--) {
            cake = clickableImage(windows.get(i));
        }
        assertTrue(log + host.tree(), cake != null);
        cake.performClick();
        host.settle(2000);
        android.widget.TextView award = (android.widget.TextView) host.find("tvGiftName");
        assertTrue(log + host.tree(), award != null);
        int won = server.state(GiftHandlers.Wallets.class).bagCount(me, 1) > 0 ? 1 : 2;
        assertTrue(log.toString(), server.state(GiftHandlers.Wallets.class).bagCount(me, won) > 0);
        assertEquals(log + host.tree(), won == 1 ? "玫瑰" : "棒棒糖", award.getText().toString());
    }

    /**
     * The ceremony's vote panel floats in my room: voting twice for the room counts my votes and,
     * from the server's pushes, the room's votes and its place among the rooms.
     */
    @Test
    public void voteInTheCeremony() {
        openMyRoom();
        host.tap("ceremonyVoteTv");
        host.settle(1000);
        host.tap("ceremonyVoteTv");
        host.settle(2000);
        assertEquals(log + host.tree(), "2", ((android.widget.TextView) host.find("tvVolume")).getText().toString());
        assertEquals(log + host.tree(), "2", ((android.widget.TextView) host.find("tvHotAmount")).getText().toString());
        assertEquals(log + host.tree(), "1", ((android.widget.TextView) host.find("tvHotRank")).getText().toString());
    }

    private static android.view.View clickableImage(android.view.View v) {
        if (v.getVisibility() != android.view.View.VISIBLE) {
            return null;
        }
        if (v instanceof android.widget.ImageView && v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = clickableImage(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static android.view.View firstOf(android.view.View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = firstOf(((android.view.ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The owner minimises the room from the toolbox: the hall shows the room's bubble, and tapping
     * it brings the room back.
     */
    @Test
    public void minimiseToTheBubble() {
        openMyRoom();
        // the owner, seated on entering, is asked for the mic first
        host.tap("tv_cancel");
        host.tap("ibt_tools");
        host.tap("Minimize");
        host.settle(1000);
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.app.hall.hall.HallActivity);
        assertEquals(log + host.tree(), "Night talk", ((android.widget.TextView) host.find("tv_float_name")).getText().toString());
        // the hall asks once for the floating-window permission
        host.tap("tv_cancel");
        host.tap("llt_text");
        host.settle(3000);
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.app.room.RoomActivity);
    }

    /**
     * Minimised with back, the room is left from its bubble's close: the bubble goes and the
     * server is told (RoomScreenJobsTest reads its log).
     */
    @Test
    public void leaveFromTheBubble() {
        openMyRoom();
        host.tap("tv_cancel");
        host.back();
        host.settle(1000);
        host.tap("tv_cancel");
        android.view.View bubble = host.find("float_view_container");
        host.find("ll_close").performClick();
        host.settle(3000);
        assertEquals(log + host.tree(), android.view.View.GONE, bubble.getVisibility());
    }

    @After
    public void tearDown() {
        server.stop();
    }
}
