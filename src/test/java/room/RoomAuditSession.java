package room;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvenix.core.service.SC;
import com.telbenia.telbenia.service.room.RoomServiceApi;

import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.user.UserServiceApi;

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
import server.handlers.GiftHandlers;
import start.Host;

/**
 * The room's rankings, vote, lucky draw, settings and dating jobs, each run in the host against the
 * replacement server: the app is booted from its launcher, signed in by phone, and opens its owner's
 * room from the hall. Run one job per JVM by RoomAuditJobsTest.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomAuditSession {
    private static final String PHONE = "13800000091";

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
        host.type("verification_code_view", server.state(Accounts.class).newSmsCode(86, PHONE));
        host.settle(2000);
        SC.get(RoomServiceApi.class).getRoomBasicMgr().putExtra("Night talk", "");
        host.settle(1000);
        host.tap("iv_nav_home");
        host.settle(3000);
    }

    /**
     * A guest is given a gift in my room; the rank strip opens the room's rankings: the online page
     * lists me, the charm page the guest who got the gift, the prestige page me who gave it.
     */
    @Test
    public void rankStripOpensTheRoomRankings() throws Exception {
        Accounts.Account guest = server.state(Accounts.class).create(86, "13800000092");
        guest.nickname = "Kai";
        long me = SC.get(UserServiceApi.class).getUserSession().getProfile().getId();
        String myName = server.state(Accounts.class).byId(me).nickname;
        server.state(GiftHandlers.Wallets.class).addGold(me, 100);
        GiftService2 gifts = SC.get(GiftService2.class);
        gifts.reqGiftConfig();
        host.settle(2000);
        gifts.sendGift(guest.id, 2, 3, "");
        host.settle(2000);

        assertTrue(log + host.tree(), host.tap("ivRank"));
        host.settle(2000);
        assertTrue(log + host.tree(), host.find("tv_online_num").isShown());
        assertTrue(log + host.tree(), host.tap("魅力榜"));
        host.settle(2000);
        String tree = host.tree();
        assertTrue(log + tree, texts(host.find("roomCharmRankView")).contains("Kai"));
        assertTrue(log + tree, host.tap("威望榜"));
        host.settle(2000);
        tree = host.tree();
        assertTrue(log + tree, texts(host.find("roomPrestigeRankView")).contains(myName));
    }

    /** The texts shown in a view and its children, one a line. */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    @After
    public void tearDown() {
        server.stop();
    }
}
