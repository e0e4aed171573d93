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
 * The order jobs (OrderSession), each in its own JVM as the start command runs the app.
 */
public class OrderJobsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String run(String job) throws Exception {
        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        ProcessBuilder pb = new ProcessBuilder("java", "-Xmx2g", "-Drobolectric.usePreinstrumentedJars=false",
                "-cp", cp, "order.OrderMain", job);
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
    public void theBuyerOpensAPlacedOrderAndCancelsItWithAReason() throws Exception {
        String out = run("detailCancel");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void thePlayerSeesTheOrderInTheOrderCentreAndRefusesItFromItsDetail() throws Exception {
        String out = run("orderCentreRefuse");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void theAppealLinkOpensTheAppealScreenOnTheOrder() throws Exception {
        String out = run("appealScreen");
        assertTrue(out, out.contains("> job passed"));
    }

    @Test
    public void anOrderPushFromTheServerShowsTheServedOrderInTheOrderCentre() throws Exception {
        String out = run("pushServicing");
        assertTrue(out, out.contains("> job passed"));
    }
}
