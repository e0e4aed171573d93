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
 * reading clears. Bob follows me and visits my zone: my fans list and my visitors show him.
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
        host.waitFor(3000);
        return server.state(Accounts.class).byPhone(86, phone);
    }

    /** Bob's app sends a text to the peer, as its IM client does. */
    private void bobSays(Accounts.Account bob, long peer, String text) throws Exception {
        TIMPacket packet = new TIMPacket();
        packet.peer = String.valueOf(peer);
        packet.body = "[{\"t\":\"Text\",\"text\":\"" + text + "\"}]";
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

        // an emoji from the expression panel, then an empty message (not sent), then a text
        assertTrue(log + host.tree(), host.tap("iv_expression"));
        host.tap("\ud83d\ude00");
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
        assertTrue(log + host.tree(), host.tap("imagePreviewTitle"));
        host.waitFor(3000);
        assertEquals(log.toString(), 3, kept(im));
        assertTrue(log.toString(), im.messages.get(2).body.contains("\"t\":\"Image\""));

        // Bob answers while my chat is open: it shows on the left
        bobSays(bob, me.id, "Hi, Bob here");
        host.waitFor(2000);
        tree = host.tree();
        assertTrue(log + tree, tree.contains("#leftMessage") && tree.contains("TextView \"Hi, Bob here\""));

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
        assertTrue(log + tree, tree.contains("#im_conversation_last \"Are you there?\""));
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
    }

    /**
     * A stranger greets me: the messages tab offers to answer, the picker lists the quick greets,
     * and the one I pick goes to the stranger as an IM message.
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
    }
}
