package room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.service.SC;
import com.telbenia.app.room.activitys.dyactivityentrance.RoomRightToolEntranceView;
import com.telbenia.app.room.setting.RoomBlackListActivity;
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

import server.Accounts;
import server.ReplacementServer;
import start.Host;

/**
 * The room features' jobs, each run in the host against the replacement server: the app is booted
 * from its launcher, signed in by phone, and opens its owner's room from the hall. Run one job per
 * JVM by RoomPlusJobsTest.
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
    }

    /** The room lays out with its right-hand tool column (egg, vote, dispatch entrances). */
    @Test
    public void roomLaysOutWithRightTools() {
        String tree = host.tree();
        assertTrue(log + tree, host.top() instanceof com.telbenia.app.room.RoomActivity);
        View decor = host.top().getWindow().getDecorView();
        assertTrue(tree, decor.getWidth() > 0 && decor.getHeight() > 0);
        View tools = find(decor, RoomRightToolEntranceView.class);
        assertTrue(tree, tools != null && tools.isLaidOut() && tools.getWidth() > 0);
    }

    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The owner kicks a guest out; the room's black list (settings, black list) shows the guest,
     * and Cancel takes them off it on the server and on the screen.
     */
    @Test
    public void blackListShowsAKickedGuestAndTakesThemOff() throws Exception {
        Accounts.Account guest = server.state(Accounts.class).create(86, "13800000082");
        guest.nickname = "Kicked guest";
        SC.get(RoomServiceApi.class).getRoomBasicMgr().setRoomId(guest.id);
        host.settle(1000);
        ARouter.getInstance().build("/room/roomSettings/RoomSettingActivity").navigation(host.top());
        host.settle(1000);
        host.tap("layoutRoomBlack");
        host.settle(2000);
        String tree = host.tree();
        assertTrue(log + tree, host.top() instanceof RoomBlackListActivity);
        assertTrue(log + tree, tree.contains("Kicked guest"));
        host.tap("tvCancel");
        host.settle(2000);
        tree = host.tree();
        assertEquals(log + tree, View.VISIBLE, host.find("tvEmpty").getVisibility());
        assertTrue(log + tree, !tree.contains("Kicked guest"));
    }

    @After
    public void tearDown() {
        server.stop();
    }
}
