/*
 * Runs each CommunitySession test in a separate java process. Each test here calls job, which
 * starts a JVM on this class's main with a method name, waits up to five minutes, and looks for
 * the pass marker in the combined output. main runs just that one method with JUnitCore, prints
 * each failure trace, then prints the marker, and exits with 0 or 1. The child's class path comes
 * from surefire's property when it is set, and otherwise from java.class.path.
 */
package com.telbenia.telbenia.community;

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
 * The jobs of CommunitySession, each in its own JVM as the start command runs the app.
 */
public class CommunityJobsTest {
    /**
     * Holds each child's output file, which is deleted after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Runs one job of CommunitySession (its method name is the argument) in this JVM. */
    public static void main(String[] args) {
        // Request.method narrows the run to the single CommunitySession method named by the first
        // argument.
        Result result = new JUnitCore().run(Request.method(CommunitySession.class, args[0]));
        for (Failure f : result.getFailures()) {
            System.out.println("! " + f.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "> job passed" : "> job failed");
        // The exit code mirrors the result, but run ignores it and relies only on the printed
        // marker.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private String run(String job) throws Exception {
        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        // --add-opens lets code on the class path reach into java.io by reflection, which module
        // encapsulation blocks otherwise.
        ProcessBuilder pb = new ProcessBuilder("java", "-Xmx2g", "-Drobolectric.usePreinstrumentedJars=false",
                "-XX:+UnlockDiagnosticVMOptions", "-XX:-BytecodeVerificationRemote",
                "--add-opens", "java.base/java.io=ALL-UNNAMED",
                "-cp", cp, CommunityJobsTest.class.getName(), job);
        File out = tmp.newFile();
        // stderr is merged into stdout and both go to one file, so the returned text holds
        // everything the child printed.
        pb.redirectErrorStream(true);
        pb.redirectOutput(out);
        Process p = pb.start();
        // On timeout the child is killed; if it had not printed the pass marker by then, job
        // fails.
        if (!p.waitFor(5, TimeUnit.MINUTES)) {
            p.destroyForcibly();
        }
        return new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
    }

    private void job(String name) throws Exception {
        String out = run(name);
        // The whole output is the assertion message, so the child's failure traces show in the
        // report.
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void theFeedListsTrendsNewestFirst() throws Exception {
        // Each name must match a CommunitySession method exactly, since main selects the test by
        // it.
        job("feedListsTrendsNewestFirst");
    }

    @Test
    public void aTrendIsPublishedWithPicturesAfterTheRefusalWithout() throws Exception {
        job("publishATrendWithPictures");
    }

    @Test
    public void commentsReplyLikeAndUnlikeCount() throws Exception {
        job("commentReplyLikeAndUnlike");
    }

    @Test
    public void repliesStayUnderTheirCommentAndOpenItsPage() throws Exception {
        job("repliesStayUnderTheirComment");
    }

    @Test
    public void theAuthorOpensTheCommunityNotices() throws Exception {
        job("authorOpensCommunityNotices");
    }

    @Test
    public void theAuthorsCommunityPageOpensFromTheirTrend() throws Exception {
        job("authorsCommunityPageOpensFromTheirTrend");
    }

    @Test
    public void aGroupIsCreatedEditedJoinedAndDismissed() throws Exception {
        job("createEditAdmitAndDismissAGroup");
    }

    @Test
    public void aGroupIsFoundJoinedAndCollected() throws Exception {
        job("findJoinAndCollectAGroup");
    }

    @Test
    public void aFailedJoinCanBeSentAgain() throws Exception {
        job("aFailedJoinCanBeSentAgain");
    }

    @Test
    public void aTrendIsSharedToAFriend() throws Exception {
        job("shareATrend");
    }
}
