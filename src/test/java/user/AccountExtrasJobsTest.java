/*
 * Runs each AccountExtrasSession job in its own child JVM and checks that it passed. The child's
 * main runs one named method of the session through JUnit, prints any failure traces, then prints
 * "> job passed" or "> job failed" and exits with a matching status. Each test here launches that
 * child with the job's method name and asserts that the marker appears in the combined output.
 * Because every job gets a fresh process, nothing held in static state or system properties by one
 * job reaches the next.
 */
package user;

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
 * The jobs of AccountExtrasSession, each in its own JVM as the start command runs the app.
 */
public class AccountExtrasJobsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Runs one job of AccountExtrasSession (its method name is the argument) in this JVM. */
    public static void main(String[] args) {
        // args[0] must be the method name; the child needs exactly that argument and nothing else.
        Result result = new JUnitCore().run(Request.method(AccountExtrasSession.class, args[0]));
        for (Failure f : result.getFailures()) {
            System.out.println("! " + f.getTrace());
        }
        // The marker is printed after the traces. It is the only thing the parent tests look for,
        // so a killed or crashed child, which never prints it, counts as a failure.
        System.out.println(result.wasSuccessful() ? "> job passed" : "> job failed");
        // The exit status mirrors the result for anyone running this main by hand.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private String run(String job) throws Exception {
        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        // the JVM flags of ./start (the crash reporter's jar fails bytecode checks at the long-link sign-in otherwise)
        ProcessBuilder pb = new ProcessBuilder("java", "-Xmx2g", "-Drobolectric.usePreinstrumentedJars=false",
                "-XX:+UnlockDiagnosticVMOptions", "-XX:-BytecodeVerificationRemote",
                "--add-opens", "java.base/java.io=ALL-UNNAMED",
                "-cp", cp, "user.AccountExtrasJobsTest", job);
        File out = tmp.newFile();
        // Standard error is merged into the same file, unlike the start command's runs. The app's
        // log and any stack traces then appear in the assertion message next to the job's own
        // output.
        pb.redirectErrorStream(true);
        pb.redirectOutput(out);
        Process p = pb.start();
        // A job still running after five minutes is killed. It has not printed the pass marker, so
        // the assertion fails, showing the output so far.
        if (!p.waitFor(5, TimeUnit.MINUTES)) {
            p.destroyForcibly();
        }
        return new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void aPrettyIdIsPutInUse() throws Exception {
        // The job string has to match a session method name exactly. JUnit reports a name that
        // matches nothing as a failure, so a typo shows up as "> job failed" instead of passing
        // silently.
        String out = run("putAPrettyIdInUse");
        assertTrue(out, out.contains("> job passed"));
    }
    @Test
    public void aPrettyIdIsDeletedInEditMode() throws Exception {
        String out = run("deleteAPrettyId");
        assertTrue(out, out.contains("> job passed"));
    }
    @Test
    public void theTeenModePageOpensAndCloses() throws Exception {
        String out = run("teenModePageOpensAndCloses");
        assertTrue(out, out.contains("> job passed"));
    }
    @Test
    public void anAvatarFrameIsPutOn() throws Exception {
        String out = run("putOnAnAvatarFrame");
        assertTrue(out, out.contains("> job passed"));
    }
    @Test
    public void myVisitorPagesListWhoVisitedMeAndWhomIVisited() throws Exception {
        String out = run("seeWhoVisitedMeAndWhomIVisited");
        assertTrue(out, out.contains("> job passed"));
    }
    @Test
    public void aUserIsReportedFromTheirCard() throws Exception {
        String out = run("reportAUserFromTheirCard");
        assertTrue(out, out.contains("> job passed"));
    }
    @Test
    public void anIntimateApplicationIsAgreedToAndEnded() throws Exception {
        String out = run("agreeToAnIntimateApplicationThenEndIt");
        assertTrue(out, out.contains("> job passed"));
    }
    @Test
    public void aGemSentInARoomMakesABond() throws Exception {
        String out = run("aGemSentInARoomMakesABond");
        assertTrue(out, out.contains("> job passed"));
    }
    @Test
    public void myZoneLoadsMyIntimates() throws Exception {
        String out = run("myZoneLoadsMyIntimates");
        assertTrue(out, out.contains("> job passed"));
    }
    @Test
    public void aUserIsFollowedIntoTheirRoom() throws Exception {
        String out = run("followAUserIntoTheirRoom");
        assertTrue(out, out.contains("> job passed"));
    }
    @Test
    public void myFavouriteRoomsListTheCollectedRoomAndOpenIt() throws Exception {
        String out = run("openMyFavouriteRooms");
        assertTrue(out, out.contains("> job passed"));
    }
    @Test
    public void coinsAreGivenById() throws Exception {
        String out = run("giveCoinsById");
        assertTrue(out, out.contains("> job passed"));
    }
    @Test
    public void aLevelUpReachesMyLevelPage() throws Exception {
        String out = run("aLevelUpReachesMyLevelPage");
        assertTrue(out, out.contains("> job passed"));
    }
    @Test
    public void myWisherIsSaved() throws Exception {
        String out = run("saveMyWisher");
        assertTrue(out, out.contains("> job passed"));
    }
}
