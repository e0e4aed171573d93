package room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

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
import java.io.PrintStream;

import server.Accounts;
import server.ReplacementServer;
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

    @After
    public void tearDown() {
        server.stop();
    }
}
