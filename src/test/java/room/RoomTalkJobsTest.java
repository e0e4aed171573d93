package room;

import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/**
 * The room screen's chat and seat-hold jobs (RoomTalkSession), each in its own JVM as the start
 * command runs the app.
 */
public class RoomTalkJobsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String run(String job) throws Exception {
        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        ProcessBuilder pb = new ProcessBuilder("java", "-Xmx2g", "-Drobolectric.usePreinstrumentedJars=false",
                "-cp", cp, "room.RoomTalkSession", job);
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
    public void aLineTypedInTheChatFieldComesBackIntoTheRoomsChat() throws Exception {
        String out = run("chatInTheRoom");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void theChatInputsPhotoButtonOpensThePicker() throws Exception {
        String out = run("pickAPictureForTheChat");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void theOwnerHoldsAUserFromTheRoomsUserListOnAChair() throws Exception {
        String out = run("holdAUserOnAChair");
        assertTrue(out, out.contains("> job passed"));
    }
}
