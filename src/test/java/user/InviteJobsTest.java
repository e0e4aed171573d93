/*
 * Runs InviteSession in a child JVM through JUnitCore's own main, with stderr merged into a temp
 * file, and passes only if that output holds JUnit's summary for one passing test; a child that
 * runs past five minutes is killed.
 */
package user;

import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/**
 * The invite job (InviteSession) in its own JVM, as the start command runs the app.
 */
public class InviteJobsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void theInviteLinkShowsMyInvitesAndTheirRewards() throws Exception {
        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        ProcessBuilder pb = new ProcessBuilder("java", "-Xmx2g", "-XX:+UnlockDiagnosticVMOptions", "-XX:-BytecodeVerificationRemote", "-Drobolectric.usePreinstrumentedJars=false",
                "-cp", cp, "org.junit.runner.JUnitCore", "user.InviteSession");
        File out = tmp.newFile();
        pb.redirectErrorStream(true);
        pb.redirectOutput(out);
        Process p = pb.start();
        if (!p.waitFor(5, TimeUnit.MINUTES)) {
            p.destroyForcibly();
        }
        String text = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
        // JUnitCore prints "OK (1 test)" only when exactly one test ran and none failed; the whole
        // output becomes the failure message.
        assertTrue(text, text.contains("OK (1 test)"));
    }
}
