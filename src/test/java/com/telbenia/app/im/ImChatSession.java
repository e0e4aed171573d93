package com.telbenia.app.im;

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

import app.room.ImageProtos;
import app.room.RoomMessages2;
import app.room.RoomMessages3;
import com.dalvenix.core.exception.CoreException;
import com.telbenia.rpc.FriendExtRequest;
import com.telbenia.rpc.ProtoRequest;
import com.telbenia.rpc.UserExtRequest2;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMPacket;
import server.Accounts;
import server.ReplacementServer;
import server.handlers.AppCall;
import server.handlers.GreetHandlers;
import server.handlers.ImHandlers;
import server.handlers.UserInfoHandlers;
import start.Host;

/**
 * Private chat between me (the app in the host, signed in by SMS code) and Bob, whose own steps are
 * the calls his app makes: I find Bob, open his zone (a visit; his card is none) and send him an
 * emoji, a text (an empty message is not sent) and a picture from the gallery; Bob answers; his messages
 * show in my chat and, once I have left it, in my strangers' inbox with the unread count, which
 * reading clears. Bob follows me and visits my zone: search friends, my fans list, visit records and
 * my visitors show him. I block him from our chat: his messages are refused until my blacklist
 * takes him off. Bob goes into his new room: our chat's card names it (its pop-up leaves with the
 * chat) and takes me there. I follow him back from my fans list, which then asks for itself again.
 * One job per JVM, from ImChatJobsTest.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ImChatSession {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ReplacementServer server;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private Host host;
    private PrintStream stdout;
    /** The app's data between launches (the host's state folder). */
    private java.io.File data;

    @Before
    public void setUp() throws Exception {
        stdout = System.out;
        System.setOut(new PrintStream(log, true));
        server = ReplacementServer.start(0, 0);
        System.setProperty("telbenia.server.host", "127.0.0.1");
        System.setProperty("telbenia.server.port", String.valueOf(server.getHttpPort()));
        System.setProperty("telbenia.server.longport", String.valueOf(server.getLongLinkPort()));
        data = tmp.newFolder();
        host = new Host(new PrintStream(log, true), data.toPath());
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

    /** Bob's app sends a text to the peer, as its IM client does. */
    private void bobSays(Accounts.Account bob, long peer, String text) throws Exception {
        bobSends(bob, peer, "{\"t\":\"Text\",\"text\":\"" + text + "\"}");
    }

    /** Bob's app sends a message of these elements (its IM client's JSON) to the peer. */
    private void bobSends(Accounts.Account bob, long peer, String elems) throws Exception {
        TIMPacket packet = new TIMPacket();
        packet.peer = String.valueOf(peer);
        packet.body = "[" + elems + "]";
        AppCall.send(server, bob.id, new ProtoRequest<TIMPacket, TIMPacket>(packet) {
            @Override
            public String getServantName() {
                return TIMManager.SERVANT;
            }

            @Override
            public String getFuncName() {
                return "SendMsg";
            }

            @Override
            public TIMPacket getRspProxy() {
                return new TIMPacket();
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
            }
        });
    }

    /** Another user's room call, as their app makes it. */
    private void roomCall(Accounts.Account user, final String func, com.google.protobuf.nano.MessageNano req) throws Exception {
        AppCall.send(server, user.id, new ProtoRequest<com.google.protobuf.nano.MessageNano, RoomMessages3.EmptyMessage>(req) {
            @Override
            public String getServantName() {
                return "room.RoomExtObj";
            }

            @Override
            public String getFuncName() {
                return func;
            }

            @Override
            public RoomMessages3.EmptyMessage getRspProxy() {
                return new RoomMessages3.EmptyMessage();
            }
        });
    }

    private int kept(ImHandlers.ImState im) {
        synchronized (im) {
            return im.messages.size();
        }
    }

    @Test
    public void chatWithBobBothWaysThenSeeHimAmongMyFansAndVisitors() throws Exception {
        // the visitor feature's switch (88) is on
        server.state(server.handlers.SwitchHandlers.Switches.class).status.put(88, 1);
        Accounts.Account me = signIn("13800000301");
        Accounts.Account bob = server.state(Accounts.class).create(86, "13800000302");
        bob.nickname = "Bob";
        ImHandlers.ImState im = server.state(ImHandlers.ImState.class);

        // Messages tab, find Bob by name, his card, his zone, chat
        host.tap("ll_hall_msg");
        host.waitFor(2000);
        host.tap("ll_search");
        host.waitFor(2000);
        host.type("edt_search_text", "Bob");
        host.tap("tv_search_cancel");
        host.waitFor(2000);
        host.tap("civ_search_item_head");
        host.waitFor(3000);
        // the search and Bob's card are no visit; his zone is
        assertEquals(log.toString(), 0, server.state(UserInfoHandlers.Visits.class).count(bob.id));
        assertTrue(log + host.tree(), host.tap("llUserHome"));
        host.waitFor(3000);
        assertEquals(log.toString(), 1, server.state(UserInfoHandlers.Visits.class).count(bob.id));
        assertTrue(log + host.tree(), host.tap("user_zone_chat_btn"));
        host.waitFor(3000);
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.app.im.ui.chat.ChatActivity);

        // an emoji from the expression panel (on screen only once asked for; the keyboard button
        // takes it away), then an empty message (not sent), then a text
        assertTrue(log + host.tree(), host.find("expressionView") == null);
        assertTrue(log + host.tree(), host.tap("iv_expression"));
        android.graphics.Rect panel = new android.graphics.Rect();
        assertTrue(log + host.tree(), host.find("expressionView").getGlobalVisibleRect(panel) && panel.height() > 0);
        host.tap("\ud83d\ude00");
        assertTrue(log + host.tree(), host.tap("ibt_keyboard_emotion"));
        assertTrue(log + host.tree(), host.find("expressionView") == null);
        host.tap("sendText");
        host.waitFor(2000);
        assertEquals(log.toString(), 1, kept(im));
        host.type("editText", "  ");
        host.tap("sendText");
        host.waitFor(1000);
        assertEquals(log.toString(), 1, kept(im));
        host.type("editText", "Hello Bob");
        host.tap("sendText");
        host.waitFor(2000);
        assertEquals(log.toString(), 2, kept(im));
        assertEquals(String.valueOf(bob.id), im.messages.get(1).peer);
        String tree = host.tree();
        assertTrue(log + tree, tree.contains("TextView \"Hello Bob\"") && tree.contains("TextView \"\ud83d\ude00\""));
        // the emoji button stays after typing; Bob's card names no room (he is in none)
        assertTrue(log + tree, host.find("iv_expression") != null && !tree.contains("#tv_room_name"));

        // a picture: the picture button opens the gallery, the preview's title sends it
        java.io.File picture = tmp.newFile("beach.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(48, 32, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.BLUE);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(log + host.tree(), host.tap("iv_photo_send"));
        host.waitFor(1000);
        assertTrue(log + host.tree(), host.pick(picture.getPath()));
        host.waitFor(2000);
        assertTrue(log + host.tree(), host.tap("Send"));
        host.waitFor(3000);
        assertEquals(log.toString(), 3, kept(im));
        assertTrue(log.toString(), im.messages.get(2).body.contains("\"t\":\"Image\""));
        // a text after the picture: it and the text above the picture both show their words (a row
        // the picture used before shows its text bubble again)
        host.type("editText", "After the picture");
        host.tap("sendText");
        host.waitFor(2000);
        tree = host.tree();
        assertTrue(log + tree, tree.contains("TextView \"Hello Bob\"") && tree.contains("TextView \"After the picture\""));

        // Bob answers while my chat is open: it shows on the left
        bobSays(bob, me.id, "Hi, Bob here");
        host.waitFor(2000);
        tree = host.tree();
        assertTrue(log + tree, tree.contains("#leftMessage") && tree.contains("TextView \"Hi, Bob here\""));
        // his text and picture show no unread dot; his voice message does until I play it
        String file = java.util.Base64.getEncoder().encodeToString(java.nio.file.Files.readAllBytes(picture.toPath()));
        bobSends(bob, me.id, "{\"t\":\"Image\",\"uuid\":\"bob-pic\",\"level\":0,\"file\":\"" + file + "\"}");
        host.waitFor(2000);
        tree = host.tree();
        assertTrue(log + tree, tree.contains("#leftImgMessage") && !tree.contains("#left_unread"));
        bobSends(bob, me.id, "{\"t\":\"Sound\",\"uuid\":\"bob-voice\",\"duration\":2,\"file\":\"//FQQAG//CEQBGCMHA==\"}");
        host.waitFor(2000);
        tree = host.tree();
        assertTrue(log + tree, tree.contains("#voice_duration_tv \"2''\"") && tree.split("#left_unread", -1).length == 2);
        assertTrue(log + tree, host.tap("voice_duration_tv"));
        host.waitFor(1000);
        assertTrue(log + host.tree(), !host.tree().contains("#left_unread"));

        // back on the messages tab, Bob writes again: the strangers' row opens his conversation
        // with the last message and one unread; reading it clears the count
        host.back();
        host.waitFor(1000);
        host.back();
        host.waitFor(1000);
        host.back();
        host.waitFor(1000);
        bobSays(bob, me.id, "Are you there?");
        host.waitFor(2000);
        assertTrue(log + host.tree(), host.tap("im_message_greet"));
        host.waitFor(3000);
        tree = host.tree();
        assertTrue(log + tree, tree.contains("#im_conversation_name \"Bob\"") && tree.contains("#im_conversation_last \"Are you there?\""));
        assertTrue(log + tree, tree.contains("#im_conversation_unread \"1\""));
        host.tap("Are you there?");
        host.waitFor(3000);
        host.back();
        host.waitFor(2000);
        tree = host.tree();
        assertTrue(log + tree, tree.contains("#im_conversation_last \"Are you there?\"") && !tree.contains("#im_conversation_unread"));
        host.back();
        host.waitFor(1000);

        // Bob follows me and opens my zone
        RoomMessages2.IdOperation follow = new RoomMessages2.IdOperation();
        follow.id = me.id;
        follow.oper = 1;
        AppCall.send(server, bob.id, new FriendExtRequest.FriendOperRequest(follow));
        ImageProtos.VisitNumReq zone = new ImageProtos.VisitNumReq();
        zone.ownerId = me.id;
        AppCall.send(server, bob.id, new UserExtRequest2.VisitNumRequest(zone) {
        });

        // the messages tab: search friends finds Bob among my fans; visit records list his visit
        host.tap("im_entry_search");
        host.waitFor(2000);
        host.type("search_content", "Bob");
        host.tap("search_text");
        host.waitFor(2000);
        tree = host.tree();
        assertTrue(log + tree, tree.contains("#im_search_title \"粉丝\"") && tree.contains("#people_name_tv \"Bob\""));
        host.back();
        host.waitFor(1000);
        host.tap("im_entry_visits");
        host.waitFor(3000);
        tree = host.tree();
        assertTrue(log + tree, tree.contains("#im_visit_name_tv \"Bob\""));
        host.back();
        host.waitFor(1000);

        // Me: my fans list shows Bob
        host.tap("ll_hall_info");
        host.waitFor(2000);
        host.tap("ll_fans");
        host.waitFor(3000);
        tree = host.tree();
        assertTrue(log + tree, host.top() instanceof com.telbenia.app.im.ui.chat.FansActivity);
        assertTrue(log + tree, tree.contains("#people_name_tv \"Bob\""));
        host.back();
        host.waitFor(1000);
        // my zone's visitor line opens my visitors: Bob is there
        host.tap("user_info_head_iv");
        host.waitFor(3000);
        assertTrue(log + host.tree(), host.tap("zone_visitor_ll"));
        host.waitFor(3000);
        tree = host.tree();
        assertTrue(log + tree, host.top() instanceof com.telbenia.app.user.ui.mewo.recentvisitor.RecentVisitorActivity);
        assertTrue(log + tree, tree.contains("\"Bob\""));
        // my zone asked for my profile again: back on the Me page, the fans count shows Bob
        host.back();
        host.waitFor(1000);
        host.back();
        host.waitFor(2000);
        tree = host.tree();
        assertTrue(log + tree, tree.contains("#fanNum \"1\""));

        // I block Bob from our chat: his messages are refused; my blacklist's 移出黑名单 lets them in again
        host.tap("ll_hall_msg");
        host.waitFor(1000);
        host.tap("im_message_greet");
        host.waitFor(2000);
        host.tap("Are you there?");
        host.waitFor(3000);
        host.tap("iv_im_more");
        assertTrue(log + host.tree(), host.tap("\u62c9\u9ed1"));
        host.waitFor(2000);
        int kept = kept(im);
        try {
            bobSays(bob, me.id, "Still there?");
        } catch (Exception refused) {
            // the server refuses a blocked user's message
        }
        assertEquals(log.toString(), kept, kept(im));
        host.back();
        host.waitFor(1000);
        host.back();
        host.waitFor(1000);
        host.tap("ll_hall_info");
        host.waitFor(1000);
        host.scroll("llSetting", 0);
        host.tap("llSetting");
        host.waitFor(2000);
        host.tap("user_black_list_rl");
        host.waitFor(3000);
        tree = host.tree();
        assertTrue(log + tree, tree.contains("#people_name_tv \"Bob\""));
        assertTrue(log + tree, host.tap("移出黑名单"));
        host.waitFor(2000);
        bobSays(bob, me.id, "Back again");
        assertEquals(log.toString(), kept + 1, kept(im));

        // Bob makes a room and goes in: our chat's card names it, and "Follow to room" takes me there
        RoomMessages3.PlayerRoom create = new RoomMessages3.PlayerRoom();
        create.name = "Bob's den";
        RoomMessages3.EnterRoomRequest enter = new RoomMessages3.EnterRoomRequest();
        enter.roomId = ((RoomMessages3.RoomInfoHolder) AppCall.send(server, bob.id, new com.telbenia.rpc.RoomCall.CreateNewRoomCall(create))).roomInfoExt.roomId;
        roomCall(bob, "EnterRoom", enter);
        host.back();
        host.waitFor(1000);
        host.back();
        host.waitFor(1000);
        host.tap("ll_hall_msg");
        host.waitFor(1000);
        host.tap("im_message_greet");
        host.waitFor(2000);
        host.tap("Back again");
        // the pop-up "In a room: tap to join" shows over the chat for 5 s; going back before takes it away with the chat
        boolean popup = host.until(() -> host.tree().contains("\"In a room: tap to join\""), 3000);
        tree = host.tree();
        assertTrue(log + tree, popup && tree.contains("#tv_room_name \"Bob's den\""));
        host.back();
        host.waitFor(1000);
        tree = host.tree();
        assertTrue(log + tree, !tree.contains("In a room: tap to join"));
        host.tap("Back again");
        host.waitFor(3000);
        // the card heads the chat's list, above the messages: the person scrolls up to it
        host.scroll("room_follow_tv", 0);
        assertTrue(log + host.tree(), host.tap("room_follow_tv"));
        assertTrue(log + host.tree(), host.until(() -> host.top() instanceof com.telbenia.app.room.RoomActivity, 30000));

        // Bob follows me again (my blacklist took that away); I follow him back from my fans list (his
        // row's zone): the list, open below, asks the server again
        AppCall.send(server, bob.id, new FriendExtRequest.FriendOperRequest(follow));
        host.tap("tv_submit");
        host.waitFor(2000);
        host.tap("layout_back");
        host.waitFor(2000);
        host.back();
        host.waitFor(1000);
        host.back();
        host.waitFor(2000);
        host.tap("\u6682\u4e0d\u5f00\u542f");
        host.tap("ll_hall_info");
        host.waitFor(2000);
        host.scroll("ll_fans", 0);
        host.tap("ll_fans");
        host.waitFor(3000);
        int asked = log.toString().split("FriendExtObj/friendList ok", -1).length;
        host.tap("people_head_iv");
        host.waitFor(3000);
        assertTrue(log + host.tree(), host.tap("user_zone_follow_tv"));
        host.waitFor(3000);
        assertTrue(log.toString(), log.toString().split("FriendExtObj/friendList ok", -1).length > asked);
    }

    /**
     * Carol and I follow each other, Dave does not: their messages come; the app starts again on
     * its data (a new JVM, as after a restart) while Carol is in no room: Carol's chat stands in
     * the messages tab's main list with her name, Dave's under 打招呼.
     */
    @Test
    public void aFriendsChatStaysInTheMainListAfterARestart() throws Exception {
        Accounts.Account me = signIn("13800000307");
        Accounts.Account carol = server.state(Accounts.class).create(86, "13800000308");
        carol.nickname = "Carol";
        Accounts.Account dave = server.state(Accounts.class).create(86, "13800000309");
        dave.nickname = "Dave";
        RoomMessages2.IdOperation follow = new RoomMessages2.IdOperation();
        follow.id = me.id;
        follow.oper = 1;
        AppCall.send(server, carol.id, new FriendExtRequest.FriendOperRequest(follow));
        // I find Carol by her ID and follow her from her card
        host.tap("ll_hall_msg");
        host.waitFor(2000);
        host.tap("ll_search");
        host.waitFor(2000);
        host.type("edt_search_text", String.valueOf(carol.id));
        host.tap("tv_search_cancel");
        host.waitFor(2000);
        host.tap("civ_search_item_head");
        host.waitFor(3000);
        assertTrue(log + host.tree(), host.tap("ivFollowPlayer"));
        host.waitFor(2000);
        bobSays(carol, me.id, "Hi from Carol");
        bobSays(dave, me.id, "Hi from Dave");
        host.waitFor(2000);
        host.save();

        String cp = System.getProperty("java.class.path");
        ProcessBuilder pb = new ProcessBuilder("java", "-Xmx2g", "-Drobolectric.usePreinstrumentedJars=false",
                "-XX:+UnlockDiagnosticVMOptions", "-XX:-BytecodeVerificationRemote",
                "--add-opens", "java.base/java.io=ALL-UNNAMED",
                "-Dtelbenia.server.host=127.0.0.1", "-Dtelbenia.server.port=" + server.getHttpPort(),
                "-Dtelbenia.server.longport=" + server.getLongLinkPort(),
                "-cp", cp, "start.StartMain", "--no-server", "--data", data.getPath());
        java.io.File out = tmp.newFile();
        pb.redirectErrorStream(true);
        pb.redirectOutput(out);
        Process p = pb.start();
        try (java.io.OutputStream in = p.getOutputStream()) {
            in.write("wait 2\ntap dismissBtn\ntap ll_hall_msg\nwait 3\ntree\ntap im_message_greet\nwait 3\ntree\nquit\n".getBytes("UTF-8"));
        }
        if (!p.waitFor(3, java.util.concurrent.TimeUnit.MINUTES)) {
            p.destroyForcibly();
        }
        String again = new String(java.nio.file.Files.readAllBytes(out.toPath()), "UTF-8");
        int greet = again.indexOf("$ tap im_message_greet");
        assertTrue(log + again, greet > 0);
        String main = again.substring(0, greet);
        assertTrue(log + again, main.contains("#im_conversation_name \"Carol\"") && main.contains("#im_conversation_last \"Hi from Carol\""));
        assertTrue(log + again, !main.contains("\"Dave\""));
        String greets = again.substring(again.indexOf("/com.telbenia.app.im.ui.message.stranger.MessageHelpActivity\n", greet));
        assertTrue(log + again, greets.contains("#im_conversation_name \"Dave\"") && !greets.contains("\"Carol\""));
    }

    /**
     * A stranger greets me: the messages tab offers to answer, the picker lists the quick greets,
     * and the one I pick goes to the stranger as an IM message. Blocked by him, my next message
     * in our chat is refused with 对方已将你拉黑; unblocked, it goes.
     */
    @Test
    public void answerAStrangersGreetWithAQuickGreet() throws Exception {
        Accounts.Account me = signIn("13800000303");
        Accounts.Account stranger = server.state(Accounts.class).create(86, "13800000304");
        host.tap("ll_hall_msg");
        host.waitFor(2000);
        server.state(GreetHandlers.Greets.class).greet(server, stranger, me.id);
        host.waitFor(2000);
        assertTrue(log + host.tree(), host.tap("im_message_greet_reply"));
        host.waitFor(2000);
        assertTrue(log + host.tree(), host.tap(GreetHandlers.QUICK_GREETS[1]));
        host.tap("user_greet_text");
        host.waitFor(2000);
        ImHandlers.ImState im = server.state(ImHandlers.ImState.class);
        assertEquals(log.toString(), 1, kept(im));
        assertEquals(String.valueOf(stranger.id), im.messages.get(0).peer);
        assertEquals(GreetHandlers.QUICK_GREETS[1], server.state(GreetHandlers.Greets.class).accepted.get(me.id));
        // the stranger blocks me (his step): in our chat my message is refused with the IM's words,
        // once as a toast and under its bubble; his lifting the block lets the next one through
        RoomMessages2.IdOperation block = new RoomMessages2.IdOperation();
        block.id = me.id;
        block.oper = 3;
        AppCall.send(server, stranger.id, new FriendExtRequest.FriendOperRequest(block));
        host.tap("ll_search");
        host.waitFor(2000);
        host.type("edt_search_text", String.valueOf(stranger.id));
        host.tap("tv_search_cancel");
        host.waitFor(2000);
        host.tap("civ_search_item_head");
        host.waitFor(3000);
        host.tap("llUserHome");
        host.waitFor(3000);
        host.tap("user_zone_chat_btn");
        host.waitFor(3000);
        host.type("editText", "Can you read me?");
        host.tap("sendText");
        host.waitFor(2000);
        assertEquals(log.toString(), 1, log.toString().split("> toast: 对方已将你拉黑", -1).length - 1);
        assertTrue(log + host.tree(), host.tree().contains("#error_msg \"对方已将你拉黑\"") && kept(im) == 1);
        block.oper = 4;
        AppCall.send(server, stranger.id, new FriendExtRequest.FriendOperRequest(block));
        host.type("editText", "Unblocked");
        host.tap("sendText");
        host.waitFor(2000);
        assertEquals(log.toString(), 2, kept(im));
        for (int i = 0; i < 4 && !(host.top() instanceof com.telbenia.app.hall.hall.HallActivity); i++) {
            host.back();
            host.waitFor(1000);
        }
        aDatingMatchSendsMeASystemNotice(me);
    }

    /**
     * (Same boot.) My room takes the dating template; a guest on chair 1 hosts the round, Carol
     * sits, I take chair 2; I choose Carol, she chooses me, the host publishes: the match's keepsake
     * notice comes, the messages tab's system notices show one unread, the notices screen lists it
     * and a tap claims it; back on the tab the count is gone.
     */
    private void aDatingMatchSendsMeASystemNotice(Accounts.Account me) throws Exception {
        host.until(() -> com.dalvenix.core.service.ServiceHelper.getService(com.telbenia.telbenia.service.user.UserServiceApi.class)
                .getUserSession().getProfile().getClanId() > 0, 10000);
        host.tap("ll_hall_yule");
        host.waitFor(1500);
        host.tap("iv_nav_home");
        host.waitFor(2000);
        java.io.File cover = tmp.newFile("cover.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(cover)) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        host.tap("tv_menu");
        host.waitFor(1000);
        host.type("etRoomName", "Date night");
        for (int i = 0; i < 2; i++) {
            host.tap("ivRoomCover");
            host.tap("从相册选择");
        }
        host.pick(cover.getPath());
        host.tap("btnCreate");
        host.waitFor(3000);
        host.tap("Date night");
        host.until(() -> host.top() instanceof com.telbenia.app.room.RoomActivity, 30000);
        host.waitFor(2000);
        // the app explains why it wants the microphone; the person agrees
        host.tap("tv_submit");
        host.waitFor(500);
        host.tap("ivArrow");
        host.waitFor(1500);
        assertTrue(log + host.tree(), host.tap("\u4e92\u9009"));
        host.tap("tv_submit");
        host.waitFor(2000);
        Accounts.Account roundHost = server.state(Accounts.class).create(86, "13800000305");
        Accounts.Account carol = server.state(Accounts.class).create(86, "13800000306");
        carol.nickname = "Carol";
        RoomMessages3.EnterRoomRequest enter = new RoomMessages3.EnterRoomRequest();
        enter.roomId = com.dalvenix.core.service.SC.get(com.telbenia.telbenia.service.room.RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId();
        for (Accounts.Account guest : new Accounts.Account[]{roundHost, carol}) {
            roomCall(guest, "EnterRoom", enter);
            RoomMessages3.SitChangeNotice sit = new RoomMessages3.SitChangeNotice();
            sit.chairId = guest == roundHost ? 1 : 3;
            roomCall(guest, "SitChair", sit);
        }
        host.waitFor(2000);
        host.tap("flt_vv@3");
        assertTrue(log + host.tree(), host.tap("Take the seat"));
        host.waitFor(2000);
        roomCall(roundHost, "StartMateChoice", new RoomMessages3.EmptyReply4());
        host.waitFor(4000);
        assertTrue(log + host.tree(), host.tap("tv_dating_choose"));
        host.waitFor(1500);
        android.widget.GridView seats = (android.widget.GridView) host.find("gv_dating_dialog");
        // the round's chairs from chair 1: Carol's chair 3 is the third cell
        seats.performItemClick(seats.getChildAt(2), 2, 2);
        host.waitFor(2000);
        RoomMessages3.PlayerRef chooseMe = new RoomMessages3.PlayerRef();
        chooseMe.playerId = me.id;
        roomCall(carol, "MateChoiceChair", chooseMe);
        roomCall(roundHost, "StartMateChoice", new RoomMessages3.EmptyReply4());
        host.waitFor(3000);

        // the hall's messages tab: one unread system notice; its screen lists it
        for (int i = 0; i < 3 && !(host.top() instanceof com.telbenia.app.hall.hall.HallActivity); i++) {
            host.back();
            host.waitFor(1000);
        }
        // the hall asks once for the floating-window permission; the person declines
        host.tap("tv_cancel");
        host.tap("ll_hall_msg");
        host.waitFor(2000);
        String tree = host.tree();
        assertTrue(log + tree, tree.contains("#im_entry_sys_unread \"1\""));
        host.tap("im_entry_sys");
        host.waitFor(2000);
        tree = host.tree();
        assertTrue(log + tree, tree.contains("#im_sys_msg_content \"你与Carol牵手成功，获得唯爱之心\""));
        host.tap("im_sys_msg_content");
        host.waitFor(2000);
        assertTrue(log + host.tree(), host.tree().contains("恭喜获得唯爱之心"));
        host.tap("tv_submit");
        host.back();
        host.waitFor(1000);
        assertTrue(log + host.tree(), host.find("im_entry_sys_unread") == null);
    }
}
