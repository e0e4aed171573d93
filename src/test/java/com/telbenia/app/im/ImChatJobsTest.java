/*
 * Runs each ImChatSession job in a JVM of its own. Each test passes a method name to run. run
 * starts java on this class's main, with the same class path and the start command's flags, waits
 * up to five minutes, and returns the child's merged output. main runs that single JUnit method,
 * prints each failure's trace, then prints "> job passed" or "> job failed" and exits. A test
 * passes only when that output contains the passed line.
 */
package com.telbenia.app.im;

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
 * The jobs of ImChatSession, each in its own JVM as the start command runs the app.
 */
public class ImChatJobsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Runs one job of ImChatSession (its method name is the argument) in this JVM. */
    public static void main(String[] args) {
        // Request.method picks one test method, so only the named job runs, together with the
        // class's @Before and @After.
        Result result = new JUnitCore().run(Request.method(ImChatSession.class, args[0]));
        for (Failure f : result.getFailures()) {
            System.out.println("! " + f.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "> job passed" : "> job failed");
        // System.exit ends the child JVM even if non-daemon threads remain, and its exit code
        // matches the result.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private String run(String job) throws Exception {
        // Under Surefire this is the test class path; otherwise it is this JVM's own, so the child
        // loads the same classes.
        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        // the JVM flags of ./start (the crash reporter's jar fails bytecode checks at the long-link sign-in otherwise)
        ProcessBuilder pb = new ProcessBuilder("java", "-Xmx2g", "-Drobolectric.usePreinstrumentedJars=false",
                "-XX:+UnlockDiagnosticVMOptions", "-XX:-BytecodeVerificationRemote",
                "--add-opens", "java.base/java.io=ALL-UNNAMED",
                "-cp", cp, "com.telbenia.app.im.ImChatJobsTest", job);
        File out = tmp.newFile();
        pb.redirectErrorStream(true);
        // The merged output goes to a temporary file rather than a pipe, so the child cannot block
        // on a full pipe while this side only waits.
        pb.redirectOutput(out);
        Process p = pb.start();
        // On timeout the child is killed. Whatever it wrote is still read, and it lacks the passed
        // line, so the test fails.
        if (!p.waitFor(5, TimeUnit.MINUTES)) {
            p.destroyForcibly();
        }
        return new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void chatBothWaysFansAndVisitors() throws Exception {
        String out = run("chatWithBobBothWaysThenSeeHimAmongMyFansAndVisitors");
        // The child's whole output is the failure message, so a failure shows the job's traces and
        // log.
        assertTrue(out, out.contains("> job passed"));
    }
    @Test
    public void aFriendsChatStaysInTheMainListAfterARestart() throws Exception {
        String out = run("aFriendsChatStaysInTheMainListAfterARestart");
        assertTrue(out, out.contains("> job passed"));
    }
    @Test
    public void aStrangersGreetIsAnsweredThenADatingMatchsNoticeOpens() throws Exception {
        // The job's name differs from the test's. That job ends by running the dating-match notice
        // steps.
        String out = run("answerAStrangersGreetWithAQuickGreet");
        assertTrue(out, out.contains("> job passed"));
    }
}
