package room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.request2.WireMessages;
import com.google.protobuf.nano.MessageNano;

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
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import app.room.GiftMessages;
import app.room.PkMessages;
import app.room.RoomMessages3;

import server.Accounts;
import server.ReplacementServer;
import server.handlers.GiftHandlers;
import start.Host;

/**
 * The room PK job, in the host against the replacement server: I sign in, create my room from the
 * hall's room list and enter it. The rival is a second user whose own calls reach the server as
 * their app sends them. One job per JVM (main), from RoomPkJobsTest.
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
        // the server's PK lengths: one minute is the shortest the owner can pick
        System.setProperty("telbenia.server.pk.durations", "1,30,60");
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
        createAndEnterMyRoom(host, tmp, "Night talk");
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.app.room.RoomActivity);
    }

    /** The hall's room list: "+", a name and a cover from the album, create, then the new room's row. */
    static void createAndEnterMyRoom(Host host, TemporaryFolder tmp, String name) throws Exception {
        // a newcomer just signed in: the hall offers the newcomer pack; closed
        host.until(() -> host.find("dismissBtn") != null, 10000);
        host.tap("dismissBtn");
        // the hall's home button offers the room list once the profile (with its clan) has come
        host.until(() -> com.dalvenix.core.service.ServiceHelper.getService(com.telbenia.telbenia.service.user.UserServiceApi.class)
                .getUserSession().getProfile().getClanId() > 0, 10000);
        host.tap("iv_nav_home");
        host.settle(2000);
        File cover = tmp.newFile("cover.jpg");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        host.tap("tv_menu");
        host.settle(1000);
        host.type("etRoomName", name);
        // the first time the app asks for storage (the host taps Allow); then the album again
        for (int i = 0; i < 2; i++) {
            host.tap("ivRoomCover");
            host.settle(500);
            host.tap("从相册选择");
            host.settle(500);
        }
        // the system picker answers with the cover file
        host.pick(cover.getPath());
        host.tap("btnCreate");
        host.settle(3000);
        host.tap(name);
        host.settle(3000);
        // in the room the app explains why it wants the microphone; the person agrees
        host.until(() -> host.find("tv_submit") != null, 3000);
        host.tap("tv_submit");
        host.settle(500);
    }

    /**
     * The owner opens the toolbox's PK, picks one minute and searches the rival's room by name;
     * its play button invites it. The rival agrees and, come into my room, gives me a gift: my
     * panel shows the two rooms and my side's count; when the minute is over the result shows my
     * room's win, each room on its own side, and its button closes it. The next search row shows
     * the rival's lost PK, and the next PK's panel my room's PK score and rank.
     */
    @Test
    public void ownerStartsAPkAndItsResultShows() throws Exception {
        Accounts.Account rival = server.state(Accounts.class).create(86, "13800000074");
        RoomMessages3.PlayerRoom create = new RoomMessages3.PlayerRoom();
        create.name = "Rival hall";
        RoomMessages3.RoomInfoHolder rivalRoom = send(rival.id, "room.RoomExtObj", "CreateNewRoom", create,
                new RoomMessages3.RoomInfoHolder());
        host.tap("ibt_tools");
        host.settle(1000);
        assertTrue(log + host.tree(), host.tap("PK"));
        host.settle(1000);
        host.tap("timeTv1");
        host.tap("playBtn");
        host.settle(2000);
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.app.room.home.pk.RoomPkSearchActivity);
        host.type("searchView", "Rival");
        host.settle(1500);
        RecyclerView list = (RecyclerView) host.find("mRecyclerView");
        assertEquals(log + host.tree(), 1, list.getAdapter().getItemCount());
        assertTrue(log + host.tree(), host.tap("playBtn"));
        host.settle(3000);
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.app.room.RoomActivity);
        assertTrue(log + host.tree(), host.find("receivePlayStateView") != null);

        PkMessages.PkInviteActionRequest agree = new PkMessages.PkInviteActionRequest();
        agree.roomId = rivalRoom.roomInfoExt.roomId;
        agree.inviteId = 1;
        agree.action = 1;
        send(rival.id, "roompk.RoomPkExtObj", "RespondToInvitedPk", agree, new PkMessages.CurrentPkResponse());
        host.settle(2000);
        assertEquals(log + host.tree(), "Rival hall", ((TextView) host.find("rightRoomNameTv")).getText().toString());
        RoomMessages3.EnterRoomRequest enter = new RoomMessages3.EnterRoomRequest();
        enter.roomId = com.dalvenix.core.service.SC.get(com.telbenia.telbenia.service.room.RoomServiceApi.class)
                .getRoomSession().getRoomBaseInfo().getRoomId();
        send(rival.id, "room.RoomExtObj", "EnterRoom", enter, new RoomMessages3.RoomInfo2());
        server.state(GiftHandlers.Wallets.class).addGold(rival.id, 100);
        GiftMessages.GiftSingleMsg gift = new GiftMessages.GiftSingleMsg();
        gift.toId = server.state(Accounts.class).byPhone(86, PHONE).id;
        gift.giftEntry = 2;
        gift.giftNum = 3;
        send(rival.id, "gift.GiftExtObj", "Present", gift, new GiftMessages.GiftSingleMsg());
        host.settle(2000);
        assertEquals(log + host.tree(), "30", ((TextView) host.find("leftPkValeTv")).getText().toString());
        assertTrue(log + host.tree(), host.until(() -> host.find("iKnowBtn") != null, 75_000));
        // the result: my room on the left, the rival's on the right; its labelled button closes it
        host.settle(500);
        android.view.View mine = host.find("leftPkNameTv");
        android.view.View theirs = host.find("rightPkNameTv");
        int[] left = new int[2];
        int[] right = new int[2];
        mine.getLocationOnScreen(left);
        theirs.getLocationOnScreen(right);
        assertEquals(log + host.tree(), "Night talk/Rival hall", ((TextView) mine).getText() + "/" + ((TextView) theirs).getText());
        assertTrue(log + host.tree(), left[0] + mine.getWidth() <= right[0] && left[1] == right[1]);
        assertTrue(log + host.tree(), ((TextView) host.find("iKnowBtn")).getText().length() > 0 && host.tap("iKnowBtn"));
        host.settle(1000);
        assertTrue(log + host.tree(), host.find("iKnowBtn") == null);

        // the next PK: the search row shows the rival's lost PK, and the new invite my room's totals
        host.tap("ibt_tools");
        host.settle(1000);
        assertTrue(log + host.tree(), host.tap("PK"));
        host.settle(1000);
        host.tap("timeTv1");
        host.tap("playBtn");
        host.settle(2000);
        host.type("searchView", "Rival");
        host.settle(1500);
        assertTrue(log + host.tree(), host.tree().contains("#roomHistoryDataTv \"Lose\""));
        assertTrue(log + host.tree(), host.tap("playBtn"));
        host.settle(3000);
        agree.inviteId = 2;
        send(rival.id, "roompk.RoomPkExtObj", "RespondToInvitedPk", agree, new PkMessages.CurrentPkResponse());
        host.settle(2000);
        assertTrue(log + host.tree(), host.tree().contains("#leftRoomInfoTv \"Score 30 · Rank 1\""));
        assertTrue(log + host.tree(), host.tree().contains("#rightRoomInfoTv \"Score 0 · Rank 0\""));
        // I leave during the one-minute PK and come back: the panel's countdown goes on from where it was
        host.settle(10000);
        host.back();
        host.settle(500);
        host.tap("ivOperation");
        host.tap("tvExitRoom");
        host.settle(2000);
        host.tap("Night talk");
        assertTrue(log + host.tree(), host.until(() -> host.top() instanceof com.telbenia.app.room.RoomActivity, 20000));
        host.settle(2000);
        host.tap("ibt_tools");
        host.settle(1000);
        assertTrue(log + host.tree(), host.tap("PK"));
        host.settle(2000);
        String remaining = ((TextView) host.find("stateTv")).getText().toString();
        assertTrue(log + host.tree(), remaining.matches("\\d\\d:\\d\\d") && Integer.parseInt(remaining.substring(0, 2)) * 60 + Integer.parseInt(remaining.substring(3)) < 55);
    }

    /** A call to the server as user uid, as their own app sends it. */
    private <T extends MessageNano> T send(long uid, String servant, String func, MessageNano req, T rsp) throws Exception {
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
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (java.io.InputStream in = connection.getInputStream()) {
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) > 0; ) {
                body.write(chunk, 0, n);
            }
        }
        WireMessages.ResponseWrapper answer = MessageNano.mergeFrom(new WireMessages.ResponseWrapper(), body.toByteArray());
        assertEquals(answer.desc, 0, answer.ret);
        return MessageNano.mergeFrom(rsp, answer.rsp);
    }

    @After
    public void tearDown() {
        server.stop();
    }
}
