package com.telbenia.app.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvenix.core.request2.WireMessages;
import com.dalvenix.core.service.SC;
import com.google.protobuf.nano.MessageNano;
import com.telbenia.telbenia.service.room.RoomServiceApi;

import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.room.RoomMessages3;
import server.Accounts;
import server.ReplacementServer;
import start.Host;

/**
 * The host and replacement server of the gift, egg, music and charge jobs: the app booted from its
 * launcher, signed in by phone from the start, a room made from the hall's room list; a guest's own
 * steps go to the server as their app sends them.
 */
public final class RoomJobHost {
    public final ReplacementServer server;
    public final ByteArrayOutputStream log = new ByteArrayOutputStream();
    public final Host host;
    private final TemporaryFolder tmp;

    public RoomJobHost(TemporaryFolder tmp) throws Exception {
        this.tmp = tmp;
        if (System.getProperty("start.log") != null) {
            org.robolectric.shadows.ShadowLog.stream = System.err;
        }
        server = ReplacementServer.start(0, 0);
        System.setProperty("telbenia.server.host", "127.0.0.1");
        System.setProperty("telbenia.server.port", String.valueOf(server.getHttpPort()));
        System.setProperty("telbenia.server.longport", String.valueOf(server.getLongLinkPort()));
        host = new Host(new PrintStream(log, true), tmp.newFolder().toPath());
        host.boot();
    }

    public String seen() {
        return log + host.tree();
    }

    /** Signs in by phone and makes a room from the hall's room list ("+", a cover, a name); enters it. */
    public void signInAndMakeARoom(String phone, String roomName) throws Exception {
        host.tap("Agree");
        host.settle(1000);
        host.tap("tvPhoneLogin");
        host.tap("tv_protocol_submit");
        host.type("et_phone_id", phone);
        host.tap("btn_next");
        host.settle(1000);
        host.type("verification_code_view", server.state(Accounts.class).sentSmsCode(86, phone));
        host.settle(2000);
        // a newcomer: the hall offers the newcomer pack once it has the pack's config; closed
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
        host.type("etRoomName", roomName);
        // the first time the app asks for storage (the host taps Allow); then the album again
        for (int i = 0; i < 2; i++) {
            host.tap("ivRoomCover");
            host.settle(500);
            host.tap("从相册选择");
            host.settle(500);
        }
        // the album's answer, as the person picks it in the system picker
        assertTrue(log.toString(), host.pick(cover.getPath()));
        host.tap("btnCreate");
        host.settle(3000);
        host.tap(roomName);
        host.settle(3000);
        assertTrue(seen(), host.top() instanceof com.telbenia.app.room.RoomActivity);
        // in the room the app explains why it wants the microphone; the person agrees
        host.until(() -> host.find("tv_submit") != null, 3000);
        host.tap("tv_submit");
        host.settle(500);
    }

    /** A guest comes into my room and sits on the chair, as their app asks. */
    public void guestTakesASeat(long guestId, int chair) throws Exception {
        RoomMessages3.EnterRoomRequest enter = new RoomMessages3.EnterRoomRequest();
        enter.roomId = SC.get(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId();
        guestCalls(guestId, "EnterRoom", enter);
        RoomMessages3.SitChangeNotice sit = new RoomMessages3.SitChangeNotice();
        sit.chairId = chair;
        guestCalls(guestId, "SitChair", sit);
        host.settle(2000);
    }

    private void guestCalls(long uid, String func, MessageNano req) throws Exception {
        WireMessages.RequestWrapper wrapper = new WireMessages.RequestWrapper();
        wrapper.obj = "room.RoomExtObj";
        wrapper.func = func;
        wrapper.req = MessageNano.toByteArray(req);
        wrapper.opt = new java.util.HashMap<>();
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

    public void stop() {
        server.stop();
    }
}
