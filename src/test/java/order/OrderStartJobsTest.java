/*
 * Runs each named job of OrderStartSession in a fresh java process with this test's class path,
 * then checks that process's combined output for the pass marker. Each test passes one job name to
 * run and asserts on the text it returns. A job that hangs is killed after five minutes, and its
 * output lacks the marker.
 */
package order;

import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/**
 * The order jobs from the start (OrderStartSession), each in its own JVM as the start command runs
 * the app.
 */
public class OrderStartJobsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String run(String job) throws Exception {
        // Uses Surefire's test class path when that property is set, otherwise this JVM's own
        // java.class.path.
        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        // as ./start runs the app (the crash reporter's jar fails bytecode checks at the long-link sign-in otherwise)
        ProcessBuilder pb = new ProcessBuilder("java", "-Xmx2g", "-XX:+UnlockDiagnosticVMOptions", "-XX:-BytecodeVerificationRemote",
                "--add-opens", "java.base/java.io=ALL-UNNAMED", "-Drobolectric.usePreinstrumentedJars=false",
                "-cp", cp, "order.OrderStartSession", job);
        File out = tmp.newFile();
        // Merging stderr into stdout puts failure traces and the log in the same file.
        pb.redirectErrorStream(true);
        pb.redirectOutput(out);
        Process p = pb.start();
        // After a timeout the output is still read; without "> job passed" the assertion fails.
        if (!p.waitFor(5, TimeUnit.MINUTES)) {
            p.destroyForcibly();
        }
        return new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void aUserCertifiesSkillsThatShowOnTheirZoneWithTheLevelBadgeAndRefusesTheOrdersAnotherUserPlacesWhichTheChatPanelLists() throws Exception {
        String out = run("certifySkill");
        // Passing the whole output as the message shows the job's log when it fails.
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void aBuyerRefusedForGoldAndForASwitchedOffSkillPlacesTwoOrdersThatTheChatPanelListsAndCancelsOne() throws Exception {
        String out = run("buyerOrders");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void aBuyerAppealsARefusedOrderAndSendsTheOfficialFeedbackAWaitingOrderEndsUnacceptedWithItsGoldBackAndTheGuildFeedbackFollowsThePlayer() throws Exception {
        String out = run("buyerAppeals");
        assertTrue(out, out.contains("> job passed"));
    }
}
