/*
 * Runs the start command in a child JVM, feeds it a script of commands on standard input, and
 * checks what it prints. The run method writes the whole script, closes the child's input, waits
 * up to five minutes and returns everything the child wrote to standard output. The test runs
 * twice against the same data folder. The first run declines the terms. The second checks that the
 * agreement prompt comes back, and that no stored file contains the agreement flag.
 */
package start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/**
 * The start jobs, each run through the start command (start.StartMain in its own JVM, as ./start
 * runs it) with a person's input, checked on what it prints.
 */
public class StartJobsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String run(File data, String input) throws IOException, InterruptedException {
        // Surefire's test class path is used when it is set, and the JVM's own class path
        // otherwise, so the child sees the same classes under Maven or an IDE.
        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        ProcessBuilder pb = new ProcessBuilder("java", "-Xmx2g", "--add-opens", "java.base/java.io=ALL-UNNAMED", "-Drobolectric.usePreinstrumentedJars=false",
                "-cp", cp, "start.StartMain", "--data", data.getPath());
        File out = tmp.newFile();
        // Only standard output is checked; the child's error stream is thrown away.
        pb.redirectError(ProcessBuilder.Redirect.DISCARD);
        // Output goes to a file rather than a pipe, so the child cannot stall on a full pipe while
        // this thread only waits for it.
        pb.redirectOutput(out);
        Process p = pb.start();
        // Closing the stream after the write gives the child end of input once the script is used
        // up.
        try (OutputStream in = p.getOutputStream()) {
            in.write(input.getBytes(StandardCharsets.UTF_8));
        }
        // After a timeout the child is killed and whatever it printed so far is still returned, so
        // a failing assertion shows the partial output.
        if (!p.waitFor(5, TimeUnit.MINUTES)) {
            p.destroyForcibly();
        }
        return new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void decliningThePrivacyTermsLeavesTheAppUninitialised() throws Exception {
        File data = tmp.newFolder();
        String out = run(data, "tap Decline\nactivities\nquit\n");
        assertTrue(out, out.contains("> finished com.telbenia.app.MainActivity"));
        assertTrue(out, out.contains("$ activities\n[]"));
        // nothing was stored: the next launch asks again
        String again = run(data, "tree\nquit\n");
        assertTrue(again, again.contains("#tv_agree"));
        for (File f : Files.walk(data.toPath()).map(java.nio.file.Path::toFile).toArray(File[]::new)) {
            if (f.isFile()) {
                assertFalse(f.getPath(), new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).contains("privacy_agree=true"));
            }
        }
    }
}
