/*
 * Implements the start command. It parses the arguments and prepares the data folder. If the
 * server classes are present it starts the replacement server through reflection. It then runs
 * Session's run method as a single JUnit test, prints any failures, stops the server and exits
 * with 0 or 1. Settings reach the app only through system properties: start.data, start.position,
 * start.log and the telbenia.server ones. The data folder and the accounts file path are set
 * before the server starts, and the server's host and ports are set before Session runs.
 */
package start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

/**
 * The start command: starts the replacement server from stubs/ (when it is built), then runs the
 * app in the host (Session) with commands from standard input.
 * Arguments: [--data DIR] (app data kept between launches, default target/start-data) [--fresh]
 * (forget the stored data first) [--no-server] [--log] (the app's log on standard error)
 * [--position LAT,LNG[,PROVINCE,CITY]] (the phone's position and the place its geocoder answers for it).
 * --help prints the arguments and the commands.
 */
public class StartMain {
    static final String HELP = "./start [--fresh] [--data DIR] [--no-server] [--log] [--position LAT,LNG[,PROVINCE,CITY]]\n"
            + "commands on standard input, one a line:\n"
            + "  tap <id|text>                 tap a view (by id name or text; id@N: the N-th shown view with that id,\n"
            + "                                counted from 1); a disabled view does nothing, one off the screen is out\n"
            + "                                of reach, one under a dialog is covered (the dialog takes every touch),\n"
            + "                                and an open picker takes every touch until it is answered or cancelled\n"
            + "  type <id|text|hint> <text>    type into a field, through its filters (whole, else a character at a time:\n"
            + "                                a length cap keeps what fits)\n"
            + "  back                          the back key, to the focused window (cancels an open picker; the hall's\n"
            + "                                back key sends the app to the background, and the next tap or type taps its icon)\n"
            + "  tree                          the view tree as text (a WebView's url, an image's address)\n"
            + "  shot <file.png>               a screenshot (the top screen's windows, each where its gravity puts it)\n"
            + "  wait <seconds>                let time pass\n"
            + "  activities                    the open screens, bottom first\n"
            + "  pick <file>...                answer the open picker or camera with files\n"
            + "  open <uri>                    open a link the app declares, as a tap outside the app\n"
            + "  hold <id|text> <seconds>      press a view and keep the finger on it (a view that takes no touch leaves it\n"
            + "                                to the row holding it that handles the long press)\n"
            + "  scroll <id> <row>             scroll a list to a row; scroll <id>: move the page until that view shows\n"
            + "  pull [id]                     pull a refresh layout down to refresh (the one with that id or\n"
            + "                                holding that view; none given: the first on the screen)\n"
            + "  quit\n"
            + "the phone's part: toasts print as \"> toast: <text>\", permission requests are answered Allow,\n"
            + "the screen is 360x780 dp (xxhdpi), and pushes are handled between commands; with --position the phone's\n"
            + "location service has that position (latitude, longitude) and its geocoder answers that province and city\n"
            + "(e.g. --position 31.2304,121.4737,上海市,上海市); without it the phone has no position";
    public static void main(String[] args) throws Exception {
        String data = "target/start-data";
        boolean fresh = false;
        boolean server = true;
        // Unknown arguments are skipped silently. --data and --position take the next argument
        // only if there is one: a trailing "--data" is ignored and the default folder stays.
        // --help stops at once, even if earlier arguments have already set properties.
        for (int i = 0; i < args.length; i++) {
            if ("--help".equals(args[i]) || "-h".equals(args[i])) {
                System.out.println(HELP);
                return;
            } else if ("--data".equals(args[i]) && i + 1 < args.length) {
                data = args[++i];
            } else if ("--fresh".equals(args[i])) {
                fresh = true;
            } else if ("--no-server".equals(args[i])) {
                server = false;
            } else if ("--position".equals(args[i]) && i + 1 < args.length) {
                System.setProperty("start.position", args[++i]);
            } else if ("--log".equals(args[i])) {
                System.setProperty("start.log", "1");
            }
        }
        // The path is made absolute, so the start.data property does not depend on the working
        // directory of whoever reads it later.
        Path dataDir = new File(data).getAbsoluteFile().toPath();
        // --fresh wipes the folder before it is recreated below, so the app and the server's
        // accounts both start empty.
        if (fresh) {
            delete(dataDir);
        }
        System.setProperty("start.data", dataDir.toString());
        // The replacement server keeps its accounts with the app's data, so a stored token stays good.
        Files.createDirectories(dataDir);
        // Set before the server starts, so the account file sits in the same folder as the app's
        // stored data.
        System.setProperty("telbenia.server.accounts", dataDir.resolve("server-accounts.bin").toString());
        // running stays null with --no-server, or when the server classes are not on the class
        // path.
        Object running = server ? startServer() : null;
        // Only the method named run is executed, through JUnit, so any runner and rules that
        // Session declares take effect as they would in a test.
        Result result = new JUnitCore().run(Request.method(Session.class, "run"));
        for (Failure f : result.getFailures()) {
            // Failures are printed on standard output with a "! " prefix, where callers reading
            // the output will see them.
            System.out.println("! " + f.getTrace());
        }
        if (running != null) {
            // stop is called by reflection because the server's type is only known by name here.
            running.getClass().getMethod("stop").invoke(running);
        }
        // An explicit exit ends the JVM even if threads started during the session are still
        // running, and the status reports whether the session passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Starts server.ReplacementServer on free ports and hands the ports to the app's settings. */
    private static Object startServer() throws Exception {
        // The class is loaded by name, so this command compiles and runs without the server's
        // sources.
        Class<?> cls;
        try {
            cls = Class.forName("server.ReplacementServer");
        } catch (ClassNotFoundException e) {
            System.out.println("> no replacement server built (stubs/java/server); running without it");
            return null;
        }
        // Ports of 0 let the server take free ports; the ports actually bound are read back from
        // its getters.
        Method start = cls.getMethod("start", int.class, int.class);
        Object server = start.invoke(null, 0, 0);
        int http = (Integer) cls.getMethod("getHttpPort").invoke(server);
        int longLink = (Integer) cls.getMethod("getLongLinkPort").invoke(server);
        // HostConfigProvider reads these settings (telbenia.server.*) before any stored profile.
        System.setProperty("telbenia.server.host", "127.0.0.1");
        System.setProperty("telbenia.server.port", String.valueOf(http));
        System.setProperty("telbenia.server.longport", String.valueOf(longLink));
        System.out.println("> replacement server on 127.0.0.1: http " + http + ", long link " + longLink);
        return server;
    }

    /**
     * Files.walk lists a folder before its contents. Reverse order sorts each path after its
     * parent, so children are deleted first: for example dir/a/b.txt, then dir/a, then dir. A
     * missing folder is left alone.
     */
    private static void delete(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> files = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) files.sorted(Comparator.reverseOrder())::iterator) {
                Files.delete(p);
            }
        }
    }
}
