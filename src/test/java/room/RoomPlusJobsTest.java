package room;

import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/**
 * The room features' jobs (RoomPlusSession), each in its own JVM as the start command runs the app.
 */
public class RoomPlusJobsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Runs one job of RoomPlusSession (its method name is the argument) in this JVM. */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(RoomPlusSession.class, args[0]));
        for (Failure f : result.getFailures()) {
            System.out.println("! " + f.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "> job passed" : "> job failed");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private String run(String job) throws Exception {
        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        // as the start command runs the app (the crash reporter's jar does not pass the verifier)
        ProcessBuilder pb = new ProcessBuilder("java", "-Xmx2g", "-XX:+UnlockDiagnosticVMOptions", "-XX:-BytecodeVerificationRemote",
                "-Drobolectric.usePreinstrumentedJars=false", "-cp", cp, "room.RoomPlusJobsTest", job);
        File out = tmp.newFile();
        pb.redirectErrorStream(true);
        pb.redirectOutput(out);
        Process p = pb.start();
        if (!p.waitFor(5, TimeUnit.MINUTES)) {
            p.destroyForcibly();
        }
        return new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void roomLaysOutWithItsRightToolColumn() throws Exception {
        String out = run("roomLaysOutWithRightTools");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void diceFromTheEmojiPanelShowsOnMyChairAndInTheChat() throws Exception {
        String out = run("diceFromTheEmojiPanelShowsOnMyChairAndInTheChat");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void musicPausesWhenILeaveMyChair() throws Exception {
        String out = run("musicPausesWhenILeaveMyChair");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void musicSearchFindsASongOverTheRoomBackground() throws Exception {
        String out = run("musicSearchFindsASongOverTheRoomBackground");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void blackListShowsAKickedGuestAndTakesThemOff() throws Exception {
        String out = run("blackListShowsAKickedGuestAndTakesThemOff");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void datingRoundOnSeatsShowsTheMatch() throws Exception {
        String out = run("datingRoundOnSeatsShowsTheMatch");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void aVoteIsStartedCastAndPublishedIntoTheChat() throws Exception {
        String out = run("aVoteIsStartedCastAndPublishedIntoTheChat");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void passwordAndVoiceQualityFromTheSettingsScreen() throws Exception {
        String out = run("passwordAndVoiceQualityFromTheSettingsScreen");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void aSignUpDrawShowsItsWinner() throws Exception {
        String out = run("aSignUpDrawShowsItsWinner");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void iSignUpForAnAdminsDrawAndWin() throws Exception {
        String out = run("iSignUpForAnAdminsDrawAndWin");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void matchmakerRoomPublishesAMatch() throws Exception {
        String out = run("matchmakerRoomPublishesAMatch");
        assertTrue(out, out.contains("> job passed"));
    }
}
