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
 * The room screen's jobs (RoomScreenSession), each in its own JVM as the start command runs the app.
 */
public class RoomScreenJobsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String run(String job) throws Exception {
        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        ProcessBuilder pb = new ProcessBuilder("java", "-Xmx2g", "-Drobolectric.usePreinstrumentedJars=false",
                "-cp", cp, "room.RoomMain", job);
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
    public void myRoomOpensFromTheHallOnItsChairGrid() throws Exception {
        String out = run("openMyRoom");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void toolboxOpensFromTheRoomScreen() throws Exception {
        String out = run("openToolbox");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void roomThemeIsBoughtAndApplied() throws Exception {
        String out = run("browseThemes");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void ownerQueuesForAMicSeat() throws Exception {
        String out = run("queueForMic");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void ownerQueuesForADateAndSeatsThemselfFromTheQueue() throws Exception {
        String out = run("queueForDate");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void ownerSeatsTheQueueOnAChairFromItsMenu() throws Exception {
        String out = run("seatFromChairMenu");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void toolboxTurnsInEarMonitoringOnAndMutes() throws Exception {
        String out = run("useToolbox");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void roomRechargeSheetOpensOnTheChargeList() throws Exception {
        String out = run("openCharge");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void roomInfoShowsTheOwnerAndCollectsTheRoom() throws Exception {
        String out = run("openRoomInfo");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void roomShowsTheServersActivityBannersAndItsStanding() throws Exception {
        String out = run("seeActivityBanners");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void theRoomMinimisedToItsBubbleComesBack() throws Exception {
        String out = run("minimiseToTheBubble");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void giftsFillTheRocketWhoseCakeDropsAndOpens() throws Exception {
        String out = run("seeCakeRain");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void ceremonyVotesCountForTheRoom() throws Exception {
        String out = run("voteInTheCeremony");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void theBubblesCloseLeavesTheRoomOnTheServer() throws Exception {
        String out = run("leaveFromTheBubble");
        assertTrue(out, out.contains("> job passed"));
        assertTrue(out, out.contains("RoomExtObj/LeaveRoom ok"));
    }
}
