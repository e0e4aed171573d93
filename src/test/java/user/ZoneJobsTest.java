/*
 * Runs start.StartMain in a second JVM against a fresh data folder, feeds it a scripted session on
 * standard input and checks what it printed. The test serializes a server.Accounts holding one
 * account into server-accounts.bin inside that folder before run starts the process with --data
 * pointing there. run then writes the whole script, closes the input and waits for the process to
 * end. Each assertion passes the full output as its message, so a failure shows the transcript.
 */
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
 * The user zone jobs, run through the start command (start.StartMain in its own JVM, as ./start
 * runs it) with a person's input, checked on what it prints.
 */
public class ZoneJobsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * If the process has not ended after five minutes it is killed, and whatever it wrote by then
     * is still returned for the assertions to check.
     */
    private String run(File data, String input) throws Exception {
        // Under Maven Surefire the test class path is in surefire.test.class.path; otherwise this
        // JVM's own class path is handed to the child.
        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        ProcessBuilder pb = new ProcessBuilder("java", "-Xmx2g", "-XX:+UnlockDiagnosticVMOptions", "-XX:-BytecodeVerificationRemote", "-Drobolectric.usePreinstrumentedJars=false",
                "-cp", cp, "start.StartMain", "--data", data.getPath());
        File out = tmp.newFile();
        // Only standard output reaches the file, so the assertions never see the child's error
        // stream.
        pb.redirectError(ProcessBuilder.Redirect.DISCARD);
        pb.redirectOutput(out);
        Process p = pb.start();
        // Closing the stream at the end of the try block gives the child end of input after the
        // last scripted command.
        try (OutputStream in = p.getOutputStream()) {
            in.write(input.getBytes(StandardCharsets.UTF_8));
        }
        if (!p.waitFor(5, TimeUnit.MINUTES)) {
            p.destroyForcibly();
        }
        return new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
    }

    /** Signed in as Mia, the avatar on the Me page opens her zone, which shows her name. */
    @Test
    public void theMePageOpensMyZoneWithMyName() throws Exception {
        File data = tmp.newFolder();
        server.Accounts accounts = new server.Accounts();
        server.Accounts.Account account = accounts.create(86, "13800000071");
        // The stored password is the Base64 form of the bytes of secret123, the password typed at
        // sign-in in the script below.
        account.password = com.qualara.lib.compass.common.codec.Base64Codec.encode("secret123".getBytes());
        account.nickname = "Mia";
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(data, "server-accounts.bin")))) {
            out.writeObject(accounts);
        }
        String out = run(data, "tap Agree\nwait 4\ntap iv_id\ntap tv_protocol_submit\nwait 1\n"
                + "type et_id_account " + account.id + "\ntype et_id_password secret123\ntap btn_id_login\nwait 3\n"
                + "tap dismissBtn\ntap ll_hall_info\nwait 2\ntap user_info_head_iv\nwait 3\ntree\nactivities\nquit\n");
        assertTrue(out, out.contains("> started com.telbenia.app.user.ui.mewo.zone.MyZoneActivity"));
        assertTrue(out, out.contains("#zone_player_name_tv \"Mia\""));
    }
}
