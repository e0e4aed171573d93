package start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * One run of the app under the host: boots it, then takes commands from standard input until quit
 * or end of input. Run by StartMain (not a test of its own).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderShadow.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class Session {
    @Test
    public void run() throws Exception {
        if (System.getProperty("start.log") != null) {
            org.robolectric.shadows.ShadowLog.stream = System.err;
        }
        Host host = new Host(System.out, Host.path(System.getProperty("start.data")));
        host.boot();
        System.out.println("> ready");
        // Standard input is read on a thread of its own; between commands the app runs on, so
        // what the server pushes meanwhile is handled as it comes (all on this, the main, thread).
        java.util.concurrent.BlockingQueue<String> lines = new java.util.concurrent.LinkedBlockingQueue<>();
        String end = new String("end of input");
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                String read;
                while ((read = in.readLine()) != null) {
                    lines.add(read);
                }
            } catch (java.io.IOException e) {
                // input closed
            }
            lines.add(end);
        }, "stdin");
        reader.setDaemon(true);
        reader.start();
        String line;
        while (true) {
            line = lines.poll();
            if (line == null) {
                host.idle();
                continue;
            }
            if (line == end) {
                break;
            }
            System.out.println("$ " + line);
            try {
                if (!host.command(line)) {
                    break;
                }
            } catch (RuntimeException | Error e) {
                // what the app threw on the main thread during the command; the session goes on
                System.out.println("! " + e);
                e.printStackTrace(System.out);
            }
        }
        host.save();
    }
}
