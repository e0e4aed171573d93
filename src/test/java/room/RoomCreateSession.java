package room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

import server.Accounts;
import server.ReplacementServer;
import start.Host;

/**
 * Making a room and moving in and out of it, in the host against the replacement server: the app
 * is booted from its launcher and signed in by phone. One job per JVM (main), from
 * RoomCreateJobsTest.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomCreateSession {
    private static final String PHONE = "13800000073";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ReplacementServer server;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private Host host;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(RoomCreateSession.class, args[0]));
        result.getFailures().forEach(f -> System.out.println("! " + f.getTrace()));
        System.out.println(result.wasSuccessful() ? "> job passed" : "> job failed");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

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
    }

    private void signIn() {
        host.tap("Agree");
        host.settle(1000);
        host.tap("tvPhoneLogin");
        host.tap("tv_protocol_submit");
        host.type("et_phone_id", PHONE);
        host.tap("btn_next");
        host.settle(1000);
        host.type("verification_code_view", server.state(Accounts.class).newSmsCode(86, PHONE));
        host.settle(2000);
    }

    /**
     * A clan member with no room taps the hall toolbar's home: the empty room list opens; its
     * "+" dialog takes a cover from the album and a name, uploads the cover and creates the room,
     * which joins the list; tapping it opens the room.
     */
    @Test
    public void createARoom() throws Exception {
        server.state(Accounts.class).create(86, PHONE).clanId = 7;
        signIn();
        host.tap("iv_nav_home");
        host.settle(2000);
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.app.room.activitys.roomlist.RoomListActivity);
        RecyclerView list = (RecyclerView) host.find("rvRoomList");
        assertEquals(log + host.tree(), 0, list.getAdapter().getItemCount());
        File cover = tmp.newFile("cover.jpg");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        host.tap("tv_menu");
        host.settle(1000);
        host.type("etRoomName", "My den");
        host.tap("ivRoomCover");
        host.settle(500);
        host.tap("Option albumn");
        host.settle(500);
        ShadowActivity roomList = Shadows.shadowOf(host.top());
        ShadowActivity.IntentForResult pick = roomList.getNextStartedActivityForResult();
        assertTrue(log + host.tree(), pick != null);
        roomList.receiveResult(pick.intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(cover)));
        host.settle(500);
        host.tap("btnCreate");
        host.settle(3000);
        assertEquals(log + host.tree(), 1, list.getAdapter().getItemCount());
        assertTrue(log + host.tree(), host.find("btnCreate") == null);
        host.tap("My den");
        host.settle(3000);
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.app.room.RoomActivity);
    }

    @After
    public void tearDown() {
        server.stop();
    }
}
