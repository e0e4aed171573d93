/*
 * Runs each job of RoomPlusSession in a child JVM of its own and checks the verdict the child
 * prints. Each test passes its own method name to run, which starts java on this class's main with
 * the current class path. main runs that one method through JUnitCore, prints each failure's trace
 * after "! ", then a pass or fail line, and exits. The parent reads the child's merged output from
 * a temporary file and asserts it holds the pass line. The exit code is not checked, so only that
 * text decides the result.
 */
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
    /**
     * Gives each test a fresh folder that holds the child's output file.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Runs one job of RoomPlusSession (its method name is the argument) in this JVM. */
    public static void main(String[] args) {
        // Request.method limits the run to one method, so args[0] must match a test method name of
        // RoomPlusSession exactly.
        Result result = new JUnitCore().run(Request.method(RoomPlusSession.class, args[0]));
        for (Failure f : result.getFailures()) {
            System.out.println("! " + f.getTrace());
        }
        // This line is the only signal the parent reads; a child that dies before printing it
        // counts as failed.
        System.out.println(result.wasSuccessful() ? "> job passed" : "> job failed");
        // System.exit ends the JVM even while non-daemon threads the job started are still
        // running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private String run(String job) throws Exception {
        // Under Surefire the test class path is in surefire.test.class.path; otherwise this JVM's
        // own java.class.path is used.
        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        // as the start command runs the app (the crash reporter's jar does not pass the verifier)
        ProcessBuilder pb = new ProcessBuilder("java", "-Xmx2g", "-XX:+UnlockDiagnosticVMOptions", "-XX:-BytecodeVerificationRemote",
                "-Drobolectric.usePreinstrumentedJars=false", "-cp", cp, "room.RoomPlusJobsTest", job);
        File out = tmp.newFile();
        // Stderr is merged into the file as well, so the assertion message shows both streams.
        pb.redirectErrorStream(true);
        pb.redirectOutput(out);
        Process p = pb.start();
        // After five minutes the child is killed, but whatever it wrote so far is still read and
        // asserted on.
        if (!p.waitFor(5, TimeUnit.MINUTES)) {
            p.destroyForcibly();
        }
        return new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void theCakePendantOpensTheCakePanelAndItsRule() throws Exception {
        String out = run("theCakePendantOpensTheCakePanelAndItsRule");
        // The child's whole output is the failure message, so its "! " traces appear in this
        // test's report.
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void aSignUpDrawShowsItsWinner() throws Exception {
        String out = run("aSignUpDrawShowsItsWinner");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void aVoteLaunchedFromTheToolboxIsCast() throws Exception {
        String out = run("aVoteLaunchedFromTheToolboxIsCast");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void aDatingRoundShowsTheMatch() throws Exception {
        String out = run("aDatingRoundShowsTheMatch");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void aBoughtThemeIsUsedInMyRoom() throws Exception {
        String out = run("aBoughtThemeIsUsedInMyRoom");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void aDispatchIsPostedFromTheRoom() throws Exception {
        String out = run("aDispatchIsPostedFromTheRoom");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void theRankPagesListTheirOwnRanksAndMyGap() throws Exception {
        String out = run("theRankPagesListTheirOwnRanksAndMyGap");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void theHourRankBannerShowsMyRoomsPlace() throws Exception {
        String out = run("theHourRankBannerShowsMyRoomsPlace");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void theIntimateRoomFromThePatternGate() throws Exception {
        String out = run("theIntimateRoomFromThePatternGate");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void myRoomIsSharedToAFriendFromTheFriendList() throws Exception {
        String out = run("myRoomIsSharedToAFriendFromTheFriendList");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void theGoldRowOpensChargeAndTheRecordListsTheOrders() throws Exception {
        String out = run("theGoldRowOpensChargeAndTheRecordListsTheOrders");
        assertTrue(out, out.contains("> job passed"));
    }
}
