/*
 * Serves a fixed byte array as /app.apk from a JDK HttpServer on a free loopback port.
 * ApkDownloader fetches it into a temporary folder and compares the package against an MD5 it was
 * given, and the listener's result is recorded in events. download waits up to 10 s for the first
 * event. The success test derives the MD5 from a file holding the same bytes, so the hashes match;
 * the failure test passes a different hash.
 */
package com.fenlario.jdnuwa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.fenlario.jdnuwa.util.Md5Utils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The upgrade fetches the new package into the installer folder and reports success when its MD5
 * is the one the upgrade policy gave; a package whose MD5 differs is a failure.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApkDownloaderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;
    /**
     * These bytes are both the served body and the content expected on disk after a successful
     * download.
     */
    private final byte[] apk = "PK-new-version-2.4.1".getBytes();
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the JDK choose a free port, which download reads back through
        // getAddress().getPort().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            // The exact body length is sent as the content length, and closing the body stream
            // ends the exchange.
            exchange.sendResponseHeaders(200, apk.length);
            OutputStream os = exchange.getResponseBody();
            os.write(apk);
            os.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void download(String md5, File dir) throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk";
        ApkDownloader downloader = new ApkDownloader(RuntimeEnvironment.getApplication(), url, dir.getPath(), false, md5);
        downloader.setListener(new ApkDownloader.DownloadListener() {
            @Override
            public void onSuccess() {
                events.add("success");
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onFailure() {
                events.add("failure");
            }
        });
        downloader.start();
        // The loop sleeps 20 ms, then idles the main looper so callbacks posted there can run. It
        // stops at the first event or after 10 s. It asserts nothing, so each test checks events
        // itself.
        long deadline = System.currentTimeMillis() + 10000;
        while (events.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void packageWithTheGivenMd5IsReady() throws Exception {
        // The MD5 is computed from a file holding the served bytes rather than written out, so it
        // always matches what the server sends.
        File sample = tmp.newFile("sample.apk");
        FileOutputStream out = new FileOutputStream(sample);
        out.write(apk);
        out.close();
        File dir = tmp.newFolder("apk");

        download(Md5Utils.fileMd5(sample), dir);

        assertEquals("[success]", events.toString());
        // The package lands as newVersion.apk in the given folder, byte for byte as served.
        assertArrayEquals(apk, Files.readAllBytes(new File(dir, "newVersion.apk").toPath()));
    }

    @Test
    public void packageWithAnotherMd5Fails() throws Exception {
        // This hash is not the MD5 of the served bytes, so the check after the download must
        // report failure.
        download("0123456789abcdef0123456789abcdef", tmp.newFolder("apk"));

        assertEquals("[failure]", events.toString());
    }
}
