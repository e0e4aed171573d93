package user;

import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/**
 * The visiting card, opened from a user's avatar in the player search (Messages tab), run
 * through the start command (start.StartMain in its own JVM, as ./start runs it).
 */
public class VisitingCardJobsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Mia finds Bob by name, taps his avatar: his card shows his name; its follow button follows him.
     * On his home page (from his card again) the follow button asks before unfollowing: Cancel keeps him, Confirm unfollows.
     */
    @Test
    public void cardShowsTheUserAndFollowsHim() throws Exception {
        String out = run("tree\ntap ivFollowPlayer\nwait 3\ntap civ_search_item_head\nwait 3\ntap llUserHome\nwait 3\n"
                + "tap user_zone_follow_tv\nwait 1\ntap Cancel\nwait 2\ntap user_zone_follow_tv\nwait 1\ntap Confirm\nwait 2\ntree\nquit\n");
        assertTrue(out, out.contains("#tvPlayerName \"Bob\""));
        assertTrue(out, out.contains("> tapped AppCompatImageView #ivFollowPlayer"));
        assertTrue(out, out.contains("FriendExtObj/friendOper ok"));
        int cancel = out.indexOf("> tapped AppCompatTextView #btnPositive \"Cancel\"");
        int confirm = out.indexOf("> tapped AppCompatTextView #btnNegative \"Confirm\"");
        assertTrue(out, cancel > 0 && confirm > cancel);
        assertTrue(out, !out.substring(cancel, confirm).contains("friendOper ok") && out.indexOf("friendOper ok", confirm) > 0);
        assertTrue(out, out.contains("#user_zone_follow_tv \"关注\""));
    }

    /** The card's report icon opens the report screen about Bob. */
    @Test
    public void cardReportOpensTheReportScreen() throws Exception {
        String out = run("tap ivReport\nwait 3\ntree\nquit\n");
        assertTrue(out, out.contains("> started com.telbenia.app.user.ui.visitingcard.ReportActivity"));
        assertTrue(out, out.contains("#report_playername \"Bob\""));
    }

    /** From the card, Bob's home page; its menu's "拉黑", confirmed, blocks him. */
    @Test
    public void homePageMenuBlocksTheUser() throws Exception {
        String out = run("tap llUserHome\nwait 3\ntap zone_edit_iv\nwait 2\ntap 拉黑\nwait 1\ntap tv_submit\nwait 3\nquit\n");
        assertTrue(out, out.contains("> started com.telbenia.app.user.ui.mewo.zone.MyZoneActivity"));
        int block = out.indexOf("> tapped ListView #user_oper_list_view");
        assertTrue(out, block > 0 && out.indexOf("FriendExtObj/friendOper ok", block) > 0);
    }

    /** Mia signs in, finds Bob in the player search, opens his card, then does the rest of input. */
    private String run(String input) throws Exception {
        File data = tmp.newFolder();
        server.Accounts accounts = new server.Accounts();
        server.Accounts.Account mia = accounts.create(86, "13800000091");
        mia.password = com.qualara.lib.compass.common.codec.Base64Codec.encode("secret123".getBytes());
        mia.nickname = "Mia";
        accounts.create(86, "13800000092").nickname = "Bob";
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(data, "server-accounts.bin")))) {
            out.writeObject(accounts);
        }
        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        ProcessBuilder pb = new ProcessBuilder("java", "-Xmx2g", "-XX:+UnlockDiagnosticVMOptions",
                "-XX:-BytecodeVerificationRemote", "-Drobolectric.usePreinstrumentedJars=false",
                "-cp", cp, "start.StartMain", "--data", data.getPath());
        File outFile = tmp.newFile();
        pb.redirectError(ProcessBuilder.Redirect.DISCARD);
        pb.redirectOutput(outFile);
        Process p = pb.start();
        try (OutputStream in = p.getOutputStream()) {
            in.write(("tap Agree\nwait 4\ntap iv_id\ntap tv_protocol_submit\nwait 1\ntype et_id_account " + mia.id
                    + "\ntype et_id_password secret123\ntap btn_id_login\nwait 3\ntap dismissBtn\ntap ll_hall_msg\nwait 2\n"
                    + "tap ll_search\nwait 2\ntype edt_search_text Bob\ntap tv_search_cancel\nwait 2\n"
                    + "tap civ_search_item_head\nwait 3\n" + input).getBytes(StandardCharsets.UTF_8));
        }
        if (!p.waitFor(5, TimeUnit.MINUTES)) {
            p.destroyForcibly();
        }
        return new String(Files.readAllBytes(outFile.toPath()), StandardCharsets.UTF_8);
    }
}
