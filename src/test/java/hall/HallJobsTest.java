/*
 * Runs each hall job in a separate JVM through HallMain and asserts on the marker lines in its
 * output. run starts the child, merges its stdout and stderr into a temporary file, waits up to
 * five minutes and then returns whatever was written. Jobs that carry several checks are run once
 * and cached by sharedRun, so each of their tests reads the same output and looks for its own ">
 * job X passed" line. Every other job runs fresh, and its test looks for HallMain's closing "> job
 * passed".
 */
package hall;

import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/**
 * The hall's jobs (HallSession), each in its own JVM as the start command runs the app.
 */
public class HallJobsTest {
    /**
     * JUnit gives each test a fresh folder and deletes it afterwards, so each test's captured
     * output files are discarded with it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String run(String job) throws Exception {
        // Under Maven the surefire property holds the test class path; elsewhere the JVM's own
        // class path is used, so the child can load HallMain and the app.
        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        // as ./start runs the app (the crash reporter's jar fails bytecode checks at the long-link sign-in otherwise)
        ProcessBuilder pb = new ProcessBuilder("java", "-Xmx2g", "-XX:+UnlockDiagnosticVMOptions", "-XX:-BytecodeVerificationRemote",
                "-Drobolectric.usePreinstrumentedJars=false",
                "-cp", cp, "hall.HallMain", job);
        File out = tmp.newFile();
        // Sending output to a file rather than a pipe means a child that prints a lot never blocks
        // waiting for this process to read it.
        pb.redirectErrorStream(true);
        pb.redirectOutput(out);
        Process p = pb.start();
        // On timeout waitFor returns false and the child is killed. The partial log is still
        // returned, and without its marker line the assertion fails with that log as its message.
        if (!p.waitFor(5, TimeUnit.MINUTES)) {
            p.destroyForcibly();
        }
        return new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * The output of a job that several tests share (one boot): the tabs, nearby screen and
     * what's-new tests; the newcomer pack and room entry tests.
     */
    private static final java.util.Map<String, String> shared = new java.util.HashMap<>();

    /**
     * JUnit builds a new test instance per method, so the map is static to outlive it. The first
     * test to ask runs the job, and later tests get the stored output, even a failed run's.
     */
    private synchronized String sharedRun(String job) throws Exception {
        if (!shared.containsKey(job)) {
            shared.put(job, run(job));
        }
        return shared.get(job);
    }

    @Test
    public void theHallShowsWhatIsNewInThisVersionOnce() throws Exception {
        String out = sharedRun("tabsNearbyAndNews");
        // HallSession prints this marker itself partway through the job, before the next check
        // starts. A later failure therefore leaves this test passing.
        assertTrue(out, out.contains("> job whatsNew passed"));
    }

    @Test
    public void theRoomsAndPlayersTabsListTheirSectionsWithTheSexFilter() throws Exception {
        String out = sharedRun("tabsNearbyAndNews");
        assertTrue(out, out.contains("> job tabs passed"));
    }

    @Test
    public void theNearbyCardsMoreOpensTheNearbyScreenWithItsSexFilter() throws Exception {
        String out = sharedRun("tabsNearbyAndNews");
        assertTrue(out, out.contains("> job nearbyScreen passed"));
    }

    @Test
    public void hallOpensOnItsHomePageWithTheServersNavigation() throws Exception {
        String out = run("home");
        // A job's final line is "> job passed" only when the whole JUnit method succeeded, as
        // HallMain prints it after the run.
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void roomsOnTheServerShowAsCardsOnTheHomePage() throws Exception {
        String out = run("cards");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void aTapOnARoomsCardEntersTheRoom() throws Exception {
        String out = sharedRun("enter");
        // The enter job prints enter, then newcomerPack, then transferGift. A failure stops the
        // later markers, so only the checks after it fail.
        assertTrue(out, out.contains("> job enter passed"));
    }

    @Test
    public void aNewcomerTakesDayOnesPackFromTheHallIconIntoHerBag() throws Exception {
        String out = sharedRun("enter");
        assertTrue(out, out.contains("> job newcomerPack passed"));
    }

    @Test
    public void theMallGivesRosesFromHerBagToAnotherPlayerById() throws Exception {
        String out = sharedRun("enter");
        assertTrue(out, out.contains("> job transferGift passed"));
    }

    @Test
    public void searchFindsARoomByAWordOfItsName() throws Exception {
        String out = run("find");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void searchFromTheHallToolbarKeepsTheWordInItsHistory() throws Exception {
        String out = run("search");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void aLineSentOnTheMakeFriendScreenShowsInItsBroadcastList() throws Exception {
        String out = run("makeFriend");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void aGreetingRoomsGuideShowsInTheHallAndItsGoButtonEntersTheRoom() throws Exception {
        String out = run("guide");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void theToolbarsRankButtonShowsThePlayersByCharmAndWealth() throws Exception {
        String out = run("ranks");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void aGiftsRankListsWhoGotTheMostOfIt() throws Exception {
        String out = run("giftRank");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void aLinePostedFromTheHallsBroadcastCardListsAndAHeadlineBidShowsAboveIt() throws Exception {
        String out = run("headline");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void theZonesLatestGiftRecordOpensTheRecordsByDateAndByPrice() throws Exception {
        String out = run("giftRecords");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void theHallsNearbyCardAndItsMoreListShowWhoIsNearestFirst() throws Exception {
        String out = run("nearby");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void theVoiceCardsMoreListsTheOrderPlayersWithTheirVoice() throws Exception {
        String out = run("orderPlayers");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void searchListsTheRoomAndThePlayerOnTheirTabs() throws Exception {
        String out = run("searchBothTabs");
        assertTrue(out, out.contains("> job passed"));
    }
}
