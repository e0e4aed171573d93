/*
 * Uploads 200,000 seeded random bytes to a local replacement server with HTTP PUT, then downloads
 * them back through the background service and checks the saved file. setUp starts a fresh server,
 * sets the app context, creates RemoteBackgroundProcess under Robolectric and registers its
 * binder, so the client's bind request reaches that service instance; tearDown stops the server.
 * The test sends the task through ProcessClient and pumps the main looper until the callbacks
 * report a finish or an error, or 20 seconds pass. It then checks that there was no error, that
 * the last progress value equals the data length, and that the file holds the uploaded bytes.
 */
package com.galdador.downloadcenter.task.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.dalvenix.core.CoreBootstrap;
import com.dalvenix.core.app.BaseApp;
import com.galdador.downloadcenter.backgroundprocess.RemoteBackgroundProcess;
import com.galdador.downloadcenter.backgroundprocess.task.TaskBundle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Random;

import server.ReplacementServer;

/**
 * The download centre's background service: a task sent from the app side is fetched into its
 * file by the service, and the app side hears the progress and the finish.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadServiceTest {
    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        // The port is read back later through getHttpPort, so the task URL never names a fixed
        // port.
        server = ReplacementServer.start(0, 0);
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        CoreBootstrap.attach(app);
        RemoteBackgroundProcess service = Robolectric.buildService(RemoteBackgroundProcess.class).create().get();
        IBinder binder = service.onBind(new Intent(app, RemoteBackgroundProcess.class));
        // Robolectric does not bind services on its own; this makes a bindService call for this
        // component receive the binder created above.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RemoteBackgroundProcess.class), binder);
    }

    @After
    public void tearDown() {
        // setUp starts a new server for each test, so each one is stopped here.
        server.stop();
    }

    @Test
    public void aTaskIsFetchedIntoItsFileWithProgress() throws Exception {
        byte[] data = new byte[200_000];
        // A fixed seed gives the same bytes on every run, so a mismatch found at the final
        // assertion can be reproduced.
        new Random(3).nextBytes(data);
        String url = "http://localhost:" + server.getHttpPort() + "/upload/res/pack.bin";
        HttpURLConnection put = (HttpURLConnection) new URL(url).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            out.write(data);
        }
        // The upload must be stored first; otherwise the download below would have nothing to
        // fetch.
        assertEquals(200, put.getResponseCode());

        // One-element arrays let the anonymous callback write results that the test reads
        // afterwards, since captured locals must be effectively final.
        final long[] progress = {0};
        final TaskBundle[] finished = new TaskBundle[1];
        final String[] error = new String[1];
        ProcessClient client = new ProcessClient(new TaskCallback() {
            public ProcessConfig getConfig() {
                return null;
            }

            public void onUpdate(TaskBundle taskBundle) {
            }

            public void onError(TaskBundle taskBundle, int type, String errorMsg) {
                error[0] = type + " " + errorMsg;
            }

            public void onProgress(TaskBundle taskBundle, long totalSize, long currentSize) {
                // Only the latest report is kept, so the later assertion checks that the final
                // progress call reached the full 200,000 bytes.
                progress[0] = currentSize;
            }

            public void onFinish(TaskBundle taskBundle) {
                finished[0] = taskBundle;
            }

            public void onPause(TaskBundle taskBundle) {
            }
        });
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "res");
        // The task saves to the cache directory's res/pack.bin, which is the path read back at the
        // end.
        client.sendTask(TaskBundle.create(url, dir.getPath(), "pack.bin"));
        long end = System.currentTimeMillis() + 20000;
        while (finished[0] == null && error[0] == null && System.currentTimeMillis() < end) {
            // idleFor advances the paused main looper by 50 ms and runs the callbacks posted to
            // it, while the sleep gives the service's other threads real time to move the
            // transfer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // Checking the error first makes a failed download report its type and message, not just
        // "not finished".
        assertEquals(null, error[0]);
        assertTrue("not finished", finished[0] != null);
        assertEquals(data.length, progress[0]);
        assertArrayEquals(data, Files.readAllBytes(new File(dir, "pack.bin").toPath()));
    }
}
