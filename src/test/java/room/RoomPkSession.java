package room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.request2.WireMessages;
import com.google.protobuf.nano.MessageNano;

import com.dalvenix.core.service.SC;
import com.telbenia.app.room.home.pk.RoomPkSearchActivity;
import com.telbenia.telbenia.service.room.RoomServiceApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import app.room.GiftMessages;
import app.room.PkMessages;

import server.Accounts;
import server.ReplacementServer;
import server.handlers.GiftHandlers;
import server.handlers.PkHandlers;
import server.handlers.RoomHandlers;
import start.Host;

/**
 * The room PK job, in the host against the replacement server, from the room opened as
 * RoomTalkSession opens it. One job per JVM (main), from RoomPkJobsTest.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomPkSession {
    private static final String PHONE = "13800000073";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ReplacementServer server;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private Host host;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(RoomPkSession.class, args[0]));
        result.getFailures().forEach(f -> System.out.println("! " + f.getTrace()));
        System.out.println(result.wasSuccessful() ? "> job passed" : "> job failed");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Before
    public void setUp() throws Exception {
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
        host.type("verification_code_view", server.state(Accounts.class).newSmsCode(86, PHONE));
        host.settle(2000);
        SC.get(RoomServiceApi.class).getRoomBasicMgr().putExtra("Night talk", "");
        host.settle(1000);
        host.tap("iv_nav_home");
        host.settle(3000);
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.app.room.RoomActivity);
    }

    /**
     * Two other rooms exist; the PK search screen lists them, the typed name keeps one, and its
     * play button sends that room an invite.
     */
    @Test
    public void inviteARoomToPk() {
        RoomHandlers.Rooms rooms = server.state(RoomHandlers.Rooms.class);
        rooms.create(900001, "Rival hall", "");
        rooms.create(900002, "Quiet corner", "");
        // opened as the room's PK panel opens it (RoomGamePKView: duration, message)
        RoomPkSearchActivity.Companion.start(host.top(), 10, "");
        host.settle(3000);
        assertTrue(log + host.tree(), host.top() instanceof RoomPkSearchActivity);
        host.type("searchView", "Quiet");
        host.settle(1000);
        RecyclerView list = (RecyclerView) host.find("mRecyclerView");
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(log + host.tree(), 1, adapter.getItemCount());
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        row.itemView.findViewById(com.telbenia.app.modules.room.R.id.playBtn).performClick();
        host.settle(3000);
        PkHandlers.Pks pks = server.state(PkHandlers.Pks.class);
        assertTrue(log + host.tree(), host.top() == null || !(host.top() instanceof RoomPkSearchActivity));
        assertEquals(log + host.tree(), 1, pks.all.size());
        assertEquals("Quiet corner", pks.all.get(0).targetRoomInfo.roomInfoExt.name);
    }

    /**
     * Another room's owner invites my room: the PK panel shows the invite in my room, its agree
     * button starts the PK, and the panel then shows the two rooms playing and, after a gift given
     * in my room, my room's PK count.
     */
    @Test
    public void aPkInviteShowsInTheRoomAndAgreeingStartsIt() throws Exception {
        Accounts.Account rival = server.state(Accounts.class).create(86, "13800000074");
        long rivalRoom = server.state(RoomHandlers.Rooms.class).create(rival.id, "Rival hall", "").id;
        long myRoom = SC.get(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId();
        assertTrue(log + host.tree(), host.find("agreeBtn") == null);
        PkMessages.PkInviteRequest invite = new PkMessages.PkInviteRequest();
        invite.roomId = rivalRoom;
        invite.targetRoomId = myRoom;
        invite.duration = 10;
        send(rival.id, "roompk.RoomPkExtObj", "InviteRoomToPk", invite);
        host.settle(3000);
        assertTrue(log + host.tree(), host.find("agreeBtn") != null);
        host.tap("agreeBtn");
        host.settle(3000);
        PkHandlers.Pks pks = server.state(PkHandlers.Pks.class);
        assertEquals(1, pks.all.get(0).status);
        View playing = host.find("playingStateView");
        assertTrue(log + host.tree(), playing != null && host.find("agreeBtn") == null);
        assertEquals("Night talk", ((TextView) host.find("leftRoomNameTv")).getText().toString());
        assertEquals("Rival hall", ((TextView) host.find("rightRoomNameTv")).getText().toString());
        long me = server.state(Accounts.class).byPhone(86, PHONE).id;
        server.state(GiftHandlers.Wallets.class).addGold(me, 100);
        GiftMessages.GiftSingleMsg gift = new GiftMessages.GiftSingleMsg();
        gift.toId = rival.id;
        gift.giftEntry = 2;
        gift.giftNum = 3;
        send(me, "gift.GiftExtObj", "Present", gift);
        host.settle(2000);
        assertEquals("30", ((TextView) host.find("leftPkValeTv")).getText().toString());
    }

    /**
     * The owner turns the room's PK off on the settings screen: the server keeps it, the switch
     * shows it, and another room's invite is refused.
     */
    @Test
    public void aRoomWithPkSwitchedOffRefusesInvites() throws Exception {
        Accounts.Account rival = server.state(Accounts.class).create(86, "13800000075");
        long rivalRoom = server.state(RoomHandlers.Rooms.class).create(rival.id, "Rival hall", "").id;
        long myRoom = SC.get(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/room/roomSettings/RoomSettingActivity").navigation(host.top());
        host.settle(2000);
        View pkSwitch = host.find("sbRoomPK");
        assertTrue(log + host.tree(), ((android.widget.Checkable) pkSwitch).isChecked());
        host.tap("layoutRoomPK");
        host.settle(2000);
        assertTrue(log + host.tree(), !((android.widget.Checkable) pkSwitch).isChecked());
        PkMessages.PkInviteRequest invite = new PkMessages.PkInviteRequest();
        invite.roomId = rivalRoom;
        invite.targetRoomId = myRoom;
        invite.duration = 10;
        send(rival.id, "roompk.RoomPkExtObj", "InviteRoomToPk", invite);
        host.settle(2000);
        assertEquals(0, server.state(PkHandlers.Pks.class).all.size());
    }

    /** A call to the server as user uid, as another user's app sends it. */
    private void send(long uid, String servant, String func, MessageNano req) throws Exception {
        WireMessages.RequestWrapper wrapper = new WireMessages.RequestWrapper();
        wrapper.obj = servant;
        wrapper.func = func;
        wrapper.req = MessageNano.toByteArray(req);
        wrapper.opt = new HashMap<>();
        wrapper.opt.put("uid", String.valueOf(uid));
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getHttpPort()
                + ReplacementServer.SHORT_LINK_PATH).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(MessageNano.toByteArray(wrapper));
        }
        assertEquals(200, connection.getResponseCode());
    }

    @After
    public void tearDown() {
        server.stop();
    }
}
