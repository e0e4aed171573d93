package user;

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

import app.account.AccountMessages;
import server.Accounts;
import server.ReplacementServer;
import server.handlers.UserAccountHandlers;
import start.Host;

/**
 * The invite job in the host against the replacement server: Mia signs in by ID and password, the
 * invite link takes her to the invite screen, and she opens its rule, share sheet, code sheet and
 * reward list. Run in its own JVM by InviteJobsTest (the app keeps static state).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class InviteSession {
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

    private static AccountMessages.FriendGoldInfo reward(Accounts.Account friend, int type, int gold) {
        AccountMessages.FriendGoldInfo info = new AccountMessages.FriendGoldInfo();
        info.friendId = friend.id;
        info.friendName = friend.nickname;
        info.type = type;
        info.gold = gold;
        info.createAt = System.currentTimeMillis() / 1000;
        return info;
    }

    /**
     * Two friends registered through Mia's invite and one recharged: the screen shows the server's
     * totals, the rule, share and code sheets open, and the reward list shows the records.
     */
    @Test
    public void invite() throws Exception {
        Accounts accounts = server.state(Accounts.class);
        Accounts.Account mia = accounts.create(86, "13800000091");
        mia.password = com.qualara.lib.compass.common.codec.Base64Codec.encode("secret123".getBytes());
        mia.nickname = "Mia";
        Accounts.Account ann = accounts.create(86, "13800000092");
        ann.nickname = "Ann";
        Accounts.Account ben = accounts.create(86, "13800000093");
        ben.nickname = "Ben";
        UserAccountHandlers.Invites invites = server.state(UserAccountHandlers.Invites.class);
        invites.add(mia.id, reward(ann, 40, 100));
        invites.add(mia.id, reward(ben, 40, 0));
        invites.add(mia.id, reward(ann, 41, 30));

        host.tap("iv_id");
        host.tap("tv_protocol_submit");
        host.type("et_id_account", String.valueOf(mia.id));
        host.type("et_id_password", "secret123");
        host.tap("btn_id_login");
        host.waitFor(3000);
        // the invite link, as the system hands it to the app
        assertTrue(log.toString(), host.open("telbenia://router?dyaction=inviteprize"));
        host.waitFor(3000);
        String tree = host.tree();
        assertTrue(log + tree, host.top() instanceof com.telbenia.app.user.ui.invite.InviteActivity);
        assertTrue(log + tree, tree.contains("#invite_Tv \"2人\"") && tree.contains("#recharge_Tv \"30金币\""));

        host.tap("tvInviteRule");
        tree = host.tree();
        assertTrue(log + tree, tree.contains("#invite_rule_tv"));
        host.back();
        // the share sheet's WeChat button: the share goes to WeChat, which is not installed here
        host.tap("inviteing_iv");
        host.tap("share_wechat");
        host.waitFor(1000);
        assertTrue(log + host.tree(), host.find("share_wechat") == null && java.util.regex.Pattern.compile("> toast: .*未安装该应用").matcher(log.toString()).find());
        // the code sheet draws the invite link's QR code once storage may be used
        host.tap("make_code");
        host.waitFor(1000);
        // the first time the app asks for storage (the host taps Allow); the person taps again
        host.tap("make_code");
        host.waitFor(2000);
        android.view.View code = host.find("invite_code");
        assertTrue(log + host.tree(), code instanceof android.widget.ImageView && ((android.widget.ImageView) code).getDrawable() != null);
        host.back();
        host.tap("menu_img");
        host.waitFor(3000);
        tree = host.tree();
        assertTrue(log + tree, host.top() instanceof com.telbenia.app.user.ui.invite.InviteBillActivity);
        assertTrue(log + tree, tree.contains("邀请 Ann +100金币") && tree.contains("邀请 Ben\"") && tree.contains("Ann 充值 +30金币"));
    }
}
