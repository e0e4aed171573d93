package hall;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import server.ReplacementServer;
import server.handlers.AppCall;
import start.Host;

/**
 * The hall's jobs, each run in the host against the replacement server: the app is booted from its
 * launcher, the privacy terms are agreed to, and the hall is opened. Run one job per JVM by
 * HallMain (the app keeps static state), from HallJobsTest.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class HallSession {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ReplacementServer server;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private Host host;

    /** What the server prints, the SMS codes it sends among it (the phone's messages). */
    private final ByteArrayOutputStream serverOut = new ByteArrayOutputStream();

    @Before
    public void setUp() throws Exception {
        if (System.getProperty("start.log") != null) {
            org.robolectric.shadows.ShadowLog.stream = System.err;
        }
        final PrintStream out = System.out;
        System.setOut(new PrintStream(new java.io.OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (serverOut) {
                    serverOut.write(b);
                }
            }
        }, true));
        server = ReplacementServer.start(0, 0);
        System.setProperty("telbenia.server.host", "127.0.0.1");
        System.setProperty("telbenia.server.port", String.valueOf(server.getHttpPort()));
        System.setProperty("telbenia.server.longport", String.valueOf(server.getLongLinkPort()));
        host = new Host(new PrintStream(log, true), tmp.newFolder().toPath());
        host.boot();
        host.tap("Agree");
        host.settle(1000);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * A new player signs up with her phone as a person does: the phone sign-in, the SMS code the
     * server sends to the phone, then the hall. Returns her account as the server keeps it.
     */
    private server.Accounts.Account signUp(String phone) throws Exception {
        host.settle(3000);
        host.tap("tvPhoneLogin");
        host.tap("tv_protocol_submit");
        host.type("et_phone_id", phone);
        host.tap("btn_next");
        host.settle(1000);
        java.util.regex.Matcher code;
        synchronized (serverOut) {
            code = java.util.regex.Pattern.compile("SMS code for 86-" + phone + ": (\\d+)").matcher(serverOut.toString("UTF-8"));
        }
        assertTrue(serverOut.toString(), code.find());
        host.type("verification_code_view", code.group(1));
        host.settle(3000);
        // a newcomer: the hall offers the newcomer pack once it has the pack's config; she closes it
        host.until(() -> host.find("dismissBtn") != null, 10000);
        host.tap("dismissBtn");
        return server.state(server.Accounts.class).byPhone(86, phone);
    }

    /**
     * The hall opens on its home page: the bottom bar, and the page's navigation as the server's
     * phome HomeNav lists it, over a tab list. With nobody near, 交友's nearby card opens the nearby
     * screen with its empty card in its sex filter's place.
     */
    @Test
    public void home() throws Exception {
        signUp("13800000060");
        String out = log.toString();
        String tree = host.tree();
        assertTrue(out + tree, host.top() instanceof com.telbenia.app.hall.hall.HallActivity);
        assertTrue(out + tree, tree.contains("#hbv_parent") && tree.contains("#ll_hall_yule"));
        assertTrue(out + tree, tree.contains("BoldTabTextView \"推荐\""));
        assertTrue(out + tree, tree.contains("#refresh_layout"));
        assertTrue(out, !out.contains("failed to start"));
        host.tap("交友");
        host.settle(2000);
        tapMore("附近的人");
        host.settle(2000);
        tree = host.tree();
        assertTrue(log + tree, tree.contains("#hall_card_insert_empty_title_tv") && !tree.contains("#nearby_choose_iv"));
    }

    /**
     * A room open on the server shows as a card of the home page's room module (style 11): its
     * name and its id.
     */
    @Test
    public void cards() throws Exception {
        server.state(server.handlers.RoomHandlers.Rooms.class).create(100001, "小红的歌房", "");
        signUp("13800000060");
        String tree = host.tree();
        assertTrue(log + tree, tree.contains("#hall_card_room_tv \"小红的歌房\""));
        assertTrue(log + tree, tree.contains("#room_id_tv \"ID100001\""));
    }

    /**
     * A newcomer takes day one's pack from the hall's newcomer icon: a later day is not yet hers
     * (the app's toast), day one gives ten roses and a hammer into her bag, and the day then shows
     * as taken, its button doing nothing. Signed in as a player, a tap on a room's card enters that
     * room on the server; the gift panel's bag tab holds the roses. Out of the room, the mall's 赠送
     * gives roses from her bag by a player's id: a wrong id is refused, three gives to another
     * player leave seven in her bag and three in his, and a gift she does not hold is refused.
     */
    @Test
    public void enter() throws Exception {
        server.state(server.handlers.RoomHandlers.Rooms.class).create(100001, "小红的歌房", "");
        server.Accounts.Account me = signUp("13800000061");
        host.tap("img_new_user");
        host.settle(2000);
        host.tap("day2Btn");
        host.tap("actionBtn");
        assertTrue(log.toString(), log.toString().contains("> toast: 未到领取时间"));
        host.tap("day1Btn");
        host.tap("actionBtn");
        host.settle(2000);
        String tree = host.tree();
        assertTrue(log + tree, tree.contains("#numTv1 \"玫瑰x10\"") && tree.contains("#numTv2 \"锤子x1\""));
        host.tap("actionBtn");
        host.tap("img_new_user");
        host.settle(2000);
        assertTrue(log + host.tree(), !host.tap("actionBtn"));
        host.tap("dismissBtn");
        server.handlers.GiftHandlers.Wallets wallets = server.state(server.handlers.GiftHandlers.Wallets.class);
        assertTrue(log.toString(), wallets.bagCount(me.id, 1) == 10 && wallets.bagCount(me.id, 305) == 1);
        host.tap("小红的歌房");
        host.settle(3000);
        String out = log.toString();
        assertTrue(out, out.contains("> started com.telbenia.app.room.RoomActivity"));
        System.out.println("> job enter passed");
        // in the room the app explains why it wants the microphone; the person agrees
        host.until(() -> host.find("tv_submit") != null, 3000);
        host.tap("tv_submit");
        host.settle(500);
        host.tap("ibt_gift");
        host.settle(2000);
        host.tap("背包");
        host.settle(1000);
        assertTrue(log + host.tree(), host.tree().contains("#flower_num \"×10\""));
        System.out.println("> job newcomerPack passed");
        server.Accounts.Account bob = server.state(server.Accounts.class).create(86, "13800000063");
        host.back();
        host.settle(1000);
        host.tap("ibt_tools");
        host.settle(1000);
        host.tap("Minimize");
        host.settle(2000);
        // the hall asks once for the floating-window permission; the person declines
        host.tap("tv_cancel");
        assertTrue(log + host.tree(), host.tap("ll_hall_info"));
        host.settle(1000);
        host.tap("tvMall");
        host.settle(3000);
        assertTrue(log + host.tree(), host.tap("玫瑰"));
        host.tap("赠送");
        host.type("edt_give_id", "999999");
        host.tap("btn_give_yes");
        host.settle(1000);
        assertTrue(log.toString(), log.toString().contains("> toast: 用户不存在"));
        for (int i = 0; i < 3; i++) {
            host.tap("赠送");
            host.type("edt_give_id", String.valueOf(bob.id));
            host.tap("btn_give_yes");
            host.settle(1500);
        }
        tree = host.tree();
        assertTrue(log + tree, tree.contains("#tv_num \"X7\"") && wallets.bagCount(bob.id, 1) == 3);
        host.tap("棒棒糖");
        host.tap("赠送");
        assertTrue(log.toString(), log.toString().contains("> toast: 您的数量不足"));
        System.out.println("> job transferGift passed");
    }

    /**
     * A word typed in the search finds the room whose name holds it, listed on the rooms page.
     */
    @Test
    public void find() throws Exception {
        server.state(server.handlers.RoomHandlers.Rooms.class).create(100001, "小红的歌房", "");
        signUp("13800000060");
        host.tap("iv_search");
        host.settle(1500);
        host.type("etSearch", "歌房");
        host.tap("tvSearch");
        host.settle(2000);
        String out = log.toString();
        // the search screen's window (the hall's room card lies under it)
        String tree = host.tree();
        tree = tree.substring(tree.lastIndexOf("\nwindow "));
        assertTrue(out + tree, tree.contains("\"小红的歌房\""));
    }

    /**
     * The toolbar's search opens the search screen; a word typed there is saved in the search
     * history and asked of the server's index SearchRoomAndPlayer, which finds nothing: the page
     * says so in words. The history's clear button, confirmed, empties it; the back icon closes
     * the screen.
     */
    @Test
    public void search() throws Exception {
        signUp("13800000060");
        host.tap("iv_search");
        host.settle(1500);
        host.type("etSearch", "ali");
        host.tap("tvSearch");
        host.settle(2000);
        String out = log.toString();
        String tree = host.tree();
        assertTrue(out, out.contains("> started com.telbenia.app.hall.search.SearchActivity2"));
        String nothing = host.top().getString(com.telbenia.app.modules.hall.R.string.hall_search_no_result);
        assertTrue(out + tree, tree.contains("#llNoResult\n") && tree.contains("\"" + nothing + "\""));
        // clearing the field shows the history again: the word joined its tags
        host.tap("ivClear");
        host.settle(500);
        tree = host.tree();
        assertTrue(out + tree, tree.contains("#flHisSearch\n") && tree.contains("AppCompatTextView \"ali\" [tap]"));
        assertTrue(log + tree, host.tap("ivDeleteHis"));
        host.settle(500);
        host.tap(host.top().getString(com.telbenia.app.modules.hall.R.string.search_delete_sure));
        host.settle(500);
        tree = host.tree();
        assertTrue(log + tree, tree.contains("#tvNoSearchHis") && !tree.contains("\"ali\""));
        assertTrue(log + tree, host.tap("iv_back"));
        host.settle(1000);
        assertTrue(log.toString(), log.toString().contains("> finished com.telbenia.app.hall.search.SearchActivity2"));
    }
    /**
     * Signed in, the make-friend screen (the hall's "more" of its broadcast card) opens on its
     * broadcast list; a line sent from it goes to the server's room UserSpeak and comes back on
     * the long link as a row of that list. Back in the hall, the broadcast card lists it; another
     * player's line (his own step) heads the card as it comes.
     */
    @Test
    public void makeFriend() throws Exception {
        signUp("13800000062");
        tapMore("交友广播");
        host.settle(2000);
        host.type("friend_text", "一起唱歌吗");
        host.tap("bSendBroadcast");
        host.settle(3000);
        String out = log.toString();
        String tree = host.tree();
        assertTrue(out + tree, host.top() instanceof com.telbenia.app.hall.friend.MakeFriendActivity);
        assertTrue(out + tree, tree.contains("#rlv_recyclerview") && tree.contains("一起唱歌吗"));
        host.back();
        host.settle(2000);
        tree = host.tree();
        assertTrue(log + tree, tree.contains("#hall_card_broadcast_content_tv \"一起唱歌吗\""));
        server.Accounts.Account bob = server.state(server.Accounts.class).create(86, "13800000066");
        bob.nickname = "小明";
        app.room.RoomMessages3.ContentInfo line = new app.room.RoomMessages3.ContentInfo();
        line.content = "有人打游戏吗";
        AppCall.send(server, bob.id, new com.telbenia.rpc.RoomCall.UserSpeakCall(line));
        host.settle(1000);
        tree = host.tree();
        assertTrue(log + tree, tree.contains("#hall_card_broadcast_name_tv \"小明\"") && tree.contains("#hall_card_broadcast_content_tv \"有人打游戏吗\""));
    }

    /**
     * A room's owner is in it and has set its greeting: a player who signs in and opens the hall
     * gets the server's room guide, with the owner's name and the greeting, and its go button
     * enters that room.
     */
    @Test
    public void guide() throws Exception {
        server.Accounts accounts = server.state(server.Accounts.class);
        final server.Accounts.Account greeter = accounts.create(86, "13800000064");
        greeter.nickname = "迎宾小红";
        server.state(server.handlers.RoomHandlers.Rooms.class).create(greeter.id, "迎新小屋", "");
        app.room.RoomMessages3.EnterRoomRequest enter = new app.room.RoomMessages3.EnterRoomRequest();
        // the server's first room
        enter.roomId = 100001;
        AppCall.send(server, greeter.id, new com.telbenia.rpc.RoomExtRequest.EnterRoomRequest(enter) {
            public boolean computeRoomFlag() {
                return false;
            }

            public long getRoomId() {
                return 100001;
            }
        });
        app.room.RoomMessages3.StringValue greeting = new app.room.RoomMessages3.StringValue();
        greeting.value = "欢迎来迎新小屋玩";
        AppCall.send(server, greeter.id, new com.telbenia.rpc.RoomCall.SetReceptionCall(greeting));
        signUp("13800000065");
        String tree = host.tree();
        assertTrue(log + tree, tree.contains("#hall_guide_user_name_tv \"迎宾小红\""));
        assertTrue(log + tree, tree.contains("#hall_guide_tv \"欢迎来迎新小屋玩\""));
        host.tap("hall_guide_go_tv");
        host.settle(3000);
        String out = log.toString();
        assertTrue(out, out.contains("> started com.telbenia.app.room.RoomActivity"));
    }

    /**
     * Signed in where the device has a fix, the app reports it (phome PeopleNearby): the hall
     * shows the nearby people's card, nearest first, with how far each is, and its "more" opens
     * their full list. A player in Beijing, far away, is listed in neither (only among the newest players).
     */
    @Test
    public void nearby() throws Exception {
        nearNeighbour();
        server.Accounts.Account far = server.state(server.Accounts.class).create(86, "13800000072");
        far.nickname = "远方小明";
        app.trends.ConfigProtos.LocationResult beijing = new app.trends.ConfigProtos.LocationResult();
        beijing.info = new app.trends.ConfigProtos.AddressInfo();
        beijing.info.latitude = 39.9042;
        beijing.info.longitude = 116.4074;
        AppCall.send(server, far.id, new com.fenlario.module.hallpage.service.request.HallBaseRequest.PeopleNearbyRequest(beijing));
        signIn("13800000071");
        reportLocation();
        // back on the home page after the fix went out
        host.tap("ll_hall_info");
        host.tap("ll_hall_yule");
        host.until(() -> host.tree().contains("#hall_card_user_distance_tv"), 10000);
        String tree = host.tree();
        assertTrue(log + tree, tree.contains("#hall_card_label_tv \"附近的人\""));
        assertTrue(log + tree, tree.contains("#hall_card_user_name_tv \"邻居小红\"") && tree.contains("#hall_card_user_distance_tv \"≤511m\""));
        tapMore("附近的人");
        host.until(() -> host.tree().contains("#hall_card_user_position_tv"), 10000);
        tree = host.tree();
        assertTrue(log + tree, host.top() instanceof com.telbenia.app.hall.hall.submore.YuleMoreActivity);
        // titled with the name of the tab the card came in
        assertTrue(log + tree, tree.contains("#txtTitle \"推荐\""));
        assertTrue(log + tree, tree.contains("#hall_card_user_name_tv \"邻居小红\"") && tree.contains("#hall_card_user_position_tv \"上海市\""));
        assertTrue(log + tree, !tree.contains("#hall_card_user_name_tv \"远方小明\""));
    }

    /**
     * The app reports where the phone is when a screen opens: on the first run it counts its screens
     * one short (it starts counting at the privacy Agree), so the screen change at sign-in takes the
     * app to the background and can stop the location before it starts; she looks at the search
     * page and comes back, and the report goes out.
     */
    private void reportLocation() throws Exception {
        final int before = reports();
        host.tap("iv_search");
        host.settle(1000);
        host.back();
        host.until(() -> reports() > before, 15000);
    }

    private int reports() {
        synchronized (serverOut) {
            return serverOut.toString().split("PHomeExtObj/PeopleNearby ok", -1).length - 1;
        }
    }

    /**
     * A neighbour (a girl) told the server where she is, about 500 m away; the phone has a fix
     * there and location is allowed in its settings (the app checks it and never asks).
     */
    private void nearNeighbour() throws Exception {
        server.Accounts.Account neighbour = server.state(server.Accounts.class).create(86, "13800000070");
        neighbour.nickname = "邻居小红";
        neighbour.sex = 2;
        app.trends.ConfigProtos.LocationResult there = new app.trends.ConfigProtos.LocationResult();
        there.info = new app.trends.ConfigProtos.AddressInfo();
        there.info.latitude = 31.2350;
        there.info.longitude = 121.4737;
        there.info.municipality = "上海市";
        AppCall.send(server, neighbour.id, new com.fenlario.module.hallpage.service.request.HallBaseRequest.PeopleNearbyRequest(there));
        Application app = RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        host.position("31.2304,121.4737");
    }

    /**
     * Three jobs on one boot. What's new: the server holds notes for the app's version (setting
     * telbenia.server.whatsnew), so the hall shows them once after sign-in, and OK closes them.
     * Tabs: "房间" pages the open rooms, "全部" and each template a room has; "交友" pages the nearby
     * people, the order players and the newest players with the sex filter. Nearby: the nearby
     * card's "more" opens the nearby screen, whose sex filter lists only boys or only girls.
     */
    @Test
    public void tabsNearbyAndNews() throws Exception {
        System.setProperty("telbenia.server.whatsnew", "1.0|1.0 更新内容|房间按模板分类|附近的人可按性别筛选");
        server.handlers.RoomHandlers.Rooms rooms = server.state(server.handlers.RoomHandlers.Rooms.class);
        // a room whose owner switched it to the game template, and one that kept the first
        long game = rooms.create(100001, "小明的游戏房", "").id;
        server.state(server.handlers.GameHandlers.Games.class).patternOfRoom.put(game, 81);
        rooms.create(100002, "小红的歌房", "");
        nearNeighbour();
        signIn("13800000074");
        String tree = host.tree();
        assertTrue(log + tree, tree.contains("#hall_new_title_tv \"1.0 更新内容\"") && tree.contains("#txt_content \"附近的人可按性别筛选\""));
        host.tap("btn_ok");
        host.settle(500);
        assertTrue(log + host.tree(), !host.tree().contains("hall_new_title_tv"));
        System.out.println("> job whatsNew passed");
        reportLocation();

        host.tap("房间");
        host.settle(2000);
        tree = host.tree();
        assertTrue(log + tree, tree.contains("SubNavTitleView \"全部\"") && tree.contains("SubNavTitleView \"娱乐\"") && tree.contains("SubNavTitleView \"游戏\""));
        assertTrue(log + tree, tree.contains("#hall_card_room_tv \"小明的游戏房\"") && tree.contains("#hall_card_room_tv \"小红的歌房\""));
        host.tap("交友");
        host.settle(2000);
        tree = host.tree();
        assertTrue(log + tree, tree.contains("SubNavTitleView \"附近\"") && tree.contains("SubNavTitleView \"新人\""));
        assertTrue(log + tree, tree.contains("#hall_card_user_name_tv \"邻居小红\""));
        host.tap("hall_sub_nav_right_view");
        host.tap("community_boy_layout");
        host.settle(2000);
        tree = host.tree();
        assertTrue(log + tree, tree.contains("#hall_sub_nav_right_view \"男生\"") && !tree.contains("邻居小红"));
        host.tap("hall_sub_nav_right_view");
        host.tap("community_girl_layout");
        host.settle(2000);
        assertTrue(log + host.tree(), host.tree().contains("#hall_card_user_name_tv \"邻居小红\""));
        System.out.println("> job tabs passed");

        host.tap("推荐");
        host.settle(2000);
        tapMore("附近的人");
        host.settle(2000);
        tree = host.tree();
        assertTrue(log + tree, host.top() instanceof com.telbenia.app.hall.hall.submore.nearby.YuleNearbyActivity);
        assertTrue(log + tree, tree.contains("#hall_card_user_name_tv \"邻居小红\"") && tree.contains("#nearby_choose_iv \"不限性别\""));
        host.tap("nearby_choose_iv");
        host.tap("order_boy_tv");
        host.settle(2000);
        tree = host.tree();
        // the hall's window under it still shows her card
        String screen = tree.substring(tree.lastIndexOf("\nwindow "));
        assertTrue(log + tree, screen.contains("#nearby_choose_iv \"只看男生\"") && !screen.contains("邻居小红"));
        host.tap("nearby_choose_iv");
        host.tap("order_girl_tv");
        host.settle(2000);
        assertTrue(log + host.tree(), host.tree().contains("#hall_card_user_name_tv \"邻居小红\""));
        System.out.println("> job nearbyScreen passed");
    }

    /**
     * A companion takes orders for singing with a voice introduction: the hall shows the voice
     * card, and its "more" opens the order players' list, titled with the tab's name, with her
     * price and her voice's length.
     * A dispatcher sits in his room with a live dispatch: back in the hall, the voice card, on
     * screen for the server's exposure time, brings the dispatch window, titled.
     */
    @Test
    public void orderPlayers() throws Exception {
        singer("13800000072");
        dispatcher("13800000075");
        signIn("13800000073");
        String tree = host.tree();
        assertTrue(log + tree, tree.contains("#hall_card_label_tv \"声音陪玩\""));
        tapMore("声音陪玩");
        host.settle(2000);
        tree = host.tree();
        assertTrue(log + tree, host.top() instanceof com.telbenia.app.hall.hall.submore.order.YuleOrderActivity);
        // its title: the name of the tab the card came in
        assertTrue(log + tree, tree.contains("#txtTitle \"推荐\""));
        assertTrue(log + tree, tree.contains("\"唱歌小美\"") && tree.contains("\"50\"") && tree.contains("\"12'\""));
        // no skill level button, which nothing fills
        assertTrue(log + tree, !tree.contains("#order_skill_level_btn"));
        host.back();
        assertTrue(log + host.tree(), host.until(() -> host.tree().contains("\"声优派单\""), 10000));
        // the window is a titled dialog
        assertTrue(log + host.tree(), host.tree().contains("\"有老板正在派单\""));
    }

    /** A dispatcher's own steps: he enters his room and posts a dispatch for a singer. */
    private void dispatcher(String phone) throws Exception {
        server.Accounts.Account dispatcher = server.state(server.Accounts.class).create(86, phone);
        final long room = server.state(server.handlers.RoomHandlers.Rooms.class).create(dispatcher.id, "派单小屋", "").id;
        app.room.RoomMessages3.EnterRoomRequest enter = new app.room.RoomMessages3.EnterRoomRequest();
        enter.roomId = room;
        AppCall.send(server, dispatcher.id, new com.telbenia.rpc.RoomExtRequest.EnterRoomRequest(enter) {
            public boolean computeRoomFlag() {
                return false;
            }

            public long getRoomId() {
                return room;
            }
        });
        app.room.GameMessages2.BossOrderInfo dispatch = new app.room.GameMessages2.BossOrderInfo();
        // 1 posts it (OrderDispatchHandlers.SEND): one singing order for the dispatcher himself
        dispatch.opt = 1;
        dispatch.bossId = dispatcher.id;
        dispatch.skillId = 4;
        dispatch.orderNum = 1;
        AppCall.send(server, dispatcher.id, new com.telbenia.app.order.service.request.GiftExtRequest.BillSendOptRequest(dispatch));
    }

    /** A companion who takes orders for singing, with a voice introduction: her own certification and switch. */
    private void singer(String phone) throws Exception {
        server.Accounts.Account singer = server.state(server.Accounts.class).create(86, phone);
        singer.nickname = "唱歌小美";
        app.room.GameMessages2.SkillLevel level = new app.room.GameMessages2.SkillLevel();
        level.skillId = 4;
        level.segment = 1;
        level.introText = "每晚都唱";
        level.introVoiceUrl = "voice/intro.mp3";
        level.introVoiceSec = 12;
        AppCall.send(server, singer.id, new com.telbenia.app.order.service.request.UserExtRequest.BillSkillCheckRequest(level));
        app.room.GameMessages2.SkillItem on = new app.room.GameMessages2.SkillItem();
        on.skillId = 4;
        on.item = new app.room.GameMessages2.OptionPair();
        on.item.option = 1;
        // 1 turns order-taking on (OrderSkillHandlers.SKILL_ON)
        on.item.value = 1;
        AppCall.send(server, singer.id, new com.telbenia.app.order.service.request.UserExtRequest.BillSkillOptionSetRequest(on));
    }

    /** Taps the "more" in the header of the card with this title. */
    private void tapMore(String title) {
        android.view.View header = (android.view.View) host.find(title).getParent();
        header.findViewById(com.telbenia.app.modules.hall.R.id.hall_card_label_more_ll).performClick();
        host.settle(500);
    }

    private server.Accounts.Account signIn(String phone) throws Exception {
        return signUp(phone);
    }

    /**
     * The toolbar's rank button opens the leaderboards: the players by charm and by wealth, as the
     * server's index GetRank ranks them.
     */
    @Test
    public void ranks() throws Exception {
        signUp("13800000067");
        // a fan gives her a sports car (520): her charm
        server.Accounts.Account star = server.state(server.Accounts.class).create(86, "13800000066");
        star.nickname = "魅力小红";
        server.Accounts.Account fan = server.state(server.Accounts.class).create(86, "13800000069");
        server.state(server.handlers.GiftHandlers.Wallets.class).addGold(fan.id, 10000);
        app.room.GiftMessages.GiftSingleMsg gift = new app.room.GiftMessages.GiftSingleMsg();
        gift.toId = star.id;
        gift.giftEntry = 3;
        gift.giftNum = 1;
        AppCall.send(server, fan.id, new com.telbenia.rpc.GiftExtRequest2.PresentRequest(gift));
        host.tap("iv_rank");
        host.settle(3000);
        String tree = host.tree();
        // the star page first: she leads by charm, and the caller is second, 520 behind
        assertTrue(log + tree, tree.contains("#tv_first_name \"魅力小红\""));
        assertTrue(log + tree, tree.contains("#rankIndex \"2\"") && tree.contains("#rank_gapval \"520\""));
    }

    /**
     * A gift's rank ("giftrank" action) lists who got the most of that gift, with the caller's row.
     */
    @Test
    public void giftRank() throws Exception {
        server.Accounts.Account me = signUp("13800000068");
        server.Accounts.Account fan = server.state(server.Accounts.class).create(86, "13800000069");
        server.state(server.handlers.GiftHandlers.Wallets.class).addGold(fan.id, 10000);
        app.room.GiftMessages.GiftSingleMsg gift = new app.room.GiftMessages.GiftSingleMsg();
        gift.toId = me.id;
        gift.giftEntry = 3;
        gift.giftNum = 3;
        AppCall.send(server, fan.id, new com.telbenia.rpc.GiftExtRequest2.PresentRequest(gift));
        host.open("telbenia://app?dyaction=giftrank&giftid=3&giftname=跑车");
        host.settle(3000);
        String tree = host.tree();
        assertTrue(log + tree, host.top() instanceof com.telbenia.app.hall.rank.gift.secondLevel.RankGiftSecondLevelActivity);
        assertTrue(log + tree, tree.contains("\"跑车榜\"") && tree.contains("#rankName \"" + me.nickname + "\""));
        assertTrue(log + tree, tree.contains("\"x 3\""));
    }

    /**
     * The hall's search finds a room and a player by one word: the rooms tab lists the room, and
     * the users tab the player.
     */
    @Test
    public void searchBothTabs() throws Exception {
        server.Accounts.Account player = server.state(server.Accounts.class).create(86, "13800000074");
        player.nickname = "ali小明";
        server.state(server.handlers.RoomHandlers.Rooms.class).create(player.id, "ali的歌房", "");
        signUp("13800000060");
        host.tap("iv_search");
        host.settle(1500);
        host.type("etSearch", "ali");
        host.tap("tvSearch");
        host.settle(2000);
        // the search screen's window (the hall's room card lies under it)
        String tree = host.tree();
        tree = tree.substring(tree.lastIndexOf("\nwindow "));
        assertTrue(log + tree, tree.contains("#hall_card_room_tv \"ali的歌房\""));
        host.tap("用户");
        host.settle(1500);
        tree = host.tree();
        tree = tree.substring(tree.lastIndexOf("\nwindow "));
        assertTrue(log + tree, tree.contains("#hall_card_room_tv \"ali小明\""));
    }

    /**
     * From the "more" of the hall's broadcast card: a line posted shows in the make-friend list; a
     * bid of the server's base gold for the headline (wealth level 10) takes the caller's gold and
     * shows the headline card above the list; with the delete permission (flag 4) its Delete asks
     * first: 取消 sends nothing, 确定 deletes the headline and the card hides.
     */
    @Test
    public void headline() throws Exception {
        // a player of some standing: her wealth (level 10), gold and delete permission, credited by the test
        server.Accounts.Account me = server.state(server.Accounts.class).create(86, "13800000081");
        me.wealth = 10000;
        me.flags = 0x8;
        server.state(server.handlers.GiftHandlers.Wallets.class).addGold(me.id, 1000);
        signUp("13800000081");
        tapMore("交友广播");
        host.settle(2000);
        host.type("friend_text", "一起唱歌吗");
        host.tap("bSendBroadcast");
        host.settle(3000);
        String tree = host.tree();
        assertTrue(log + tree, host.top() instanceof com.telbenia.app.hall.friend.MakeFriendActivity);
        assertTrue(log + tree, tree.contains("一起唱歌吗"));
        host.tap("btnSendHeadline");
        host.settle(2000);
        assertTrue(log + host.tree(), host.tree().contains("#tv_base_gold \"100\""));
        host.type("et_content", "今晚八点开唱");
        host.tap("tv_sure");
        host.settle(3000);
        tree = host.tree();
        assertTrue(log + tree, tree.contains("#tv_content \"今晚八点开唱\"") && tree.contains("#tv_name \"" + me.nickname + "\""));
        assertTrue(log + tree, server.state(server.handlers.GiftHandlers.Wallets.class).gold(me.id) == 900);
        // with the delete permission the card offers Delete, which asks first: the dialog's 取消
        // (btnPositive) only closes it, its 确定 (btnNegative) deletes
        assertTrue(log + tree, tree.contains("#tv_delete \"Delete\""));
        host.tap("tv_delete");
        host.settle(1000);
        tree = host.tree();
        assertTrue(log + tree, tree.contains("#btnPositive \"取消\"") && tree.contains("#btnNegative \"确定\""));
        host.tap("取消");
        host.settle(2000);
        tree = host.tree();
        assertTrue(log + tree, !serverOut.toString().contains("DelHeadline") && tree.contains("#tv_content \"今晚八点开唱\""));
        host.tap("tv_delete");
        host.settle(1000);
        host.tap("确定");
        host.settle(2000);
        tree = host.tree();
        assertTrue(serverOut + tree, serverOut.toString().contains("RoomExtObj/DelHeadline ok") && !tree.contains("#rl_top"));
    }

    /**
     * Gifts sent in a room to the signed-in player show on her zone as the latest record;
     * its "more" opens her gift records, newest first on the date tab and dearest first on the
     * price tab.
     */
    @Test
    public void giftRecords() throws Exception {
        server.Accounts.Account me = signUp("13800000082");
        server.Accounts accounts = server.state(server.Accounts.class);
        server.Accounts.Account fan = accounts.create(86, "13800000083");
        fan.nickname = "阿明";
        server.state(server.handlers.GiftHandlers.Wallets.class).addGold(fan.id, 10000);
        server.state(server.handlers.RoomHandlers.Rooms.class).create(fan.id, "阿明的歌房", "");
        app.room.RoomMessages3.EnterRoomRequest enter = new app.room.RoomMessages3.EnterRoomRequest();
        enter.roomId = 100001;
        AppCall.send(server, fan.id, new com.telbenia.rpc.RoomExtRequest.EnterRoomRequest(enter) {
            public boolean computeRoomFlag() {
                return false;
            }

            public long getRoomId() {
                return 100001;
            }
        });
        // the fan gives her a sports car (520), then three roses (3)
        app.room.GiftMessages.GiftSingleMsg car = new app.room.GiftMessages.GiftSingleMsg();
        car.toId = me.id;
        car.giftEntry = 3;
        car.giftNum = 1;
        AppCall.send(server, fan.id, new com.telbenia.rpc.GiftExtRequest2.PresentRequest(car));
        app.room.GiftMessages.GiftSingleMsg roses = new app.room.GiftMessages.GiftSingleMsg();
        roses.toId = me.id;
        roses.giftEntry = 1;
        roses.giftNum = 3;
        AppCall.send(server, fan.id, new com.telbenia.rpc.GiftExtRequest2.PresentRequest(roses));
        host.tap("ll_hall_info");
        host.settle(2000);
        host.tap("user_info_head_iv");
        host.settle(3000);
        // scrolled down the zone to its last section
        androidx.recyclerview.widget.RecyclerView zone = host.top().findViewById(com.telbenia.app.R.id.recycler_view);
        zone.scrollToPosition(zone.getAdapter().getItemCount() - 1);
        host.settle(1000);
        String tree = host.tree();
        // the latest record: his roses to her
        assertTrue(log + tree, tree.contains("#tv_send_name \"阿明\"") && tree.contains("#tv_get_name \"" + me.nickname + "\""));
        host.tap("tv_record_more");
        host.settle(3000);
        tree = host.tree();
        assertTrue(log + tree, host.top() instanceof com.telbenia.app.hall.friend.myRecord.MyRecordActivity);
        // the date tab: the roses, then the car; the price tab: the car first
        assertTrue(log + tree, tree.indexOf("#tv_gold \"3\"") >= 0 && tree.indexOf("#tv_gold \"3\"") < tree.indexOf("#tv_gold \"520\""));
        host.tap("按价值");
        host.settle(2000);
        tree = host.tree();
        assertTrue(log + tree, tree.lastIndexOf("#tv_gold \"520\"") < tree.lastIndexOf("#tv_gold \"3\""));
    }
}
