/*
 * Builds an in-memory zip with one entry, anim/data.json, and serves it as /res.zip from a JDK
 * HttpServer on a free loopback port. A shared listener records the task's events as strings. The
 * first test downloads with overwrite, unzip and delete-source set. It expects start first and
 * complete last, the unzipped entry's bytes, and the archive removed. The second test points at a
 * file that already exists, without overwrite, and expects exactly one event, ERROR_FILE_EXISTS,
 * with the file left in place.
 */
package com.galdador.downloadcenter.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A resource archive is fetched, unzipped to its folder and removed; a file already there without
 * overwrite ends in error -5, which callers take as downloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;
    private final List<String> events = new ArrayList<>();

    /**
     * Progress is not recorded, so the event list does not depend on how the body is split into
     * reads.
     */
    private final DownloadListener listener = new DownloadListener() {
        @Override
        public void onStart(DownloadTask task) {
            events.add("start");
        }

        @Override
        public void onProgressChange(DownloadTask task, long totalSize, long curSize) {
        }

        @Override
        public void onComplete(DownloadTask task) {
            events.add("complete");
        }

        @Override
        public void onError(DownloadTask task, int errorType, String errorInfo) {
            events.add("error " + errorType);
        }
    };

    @Before
    public void setUp() throws Exception {
        // Closing the ZipOutputStream writes the archive's end records. Without that, the served
        // bytes would not be a complete zip.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        ZipOutputStream out = new ZipOutputStream(zip);
        out.putNextEntry(new ZipEntry("anim/data.json"));
        out.write("{}".getBytes("UTF-8"));
        out.closeEntry();
        out.close();
        final byte[] body = zip.toByteArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/res.zip", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            OutputStream os = exchange.getResponseBody();
            os.write(body);
            os.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void downloadsUnzipsAndDeletesTheArchive() throws Exception {
        File dir = tmp.newFolder("dl");
        // The unzip target is a separate folder next to the archive, so deleting the archive
        // leaves the unzipped files.
        File unzip = new File(dir, "resv1");
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/res.zip";
        DownloadTask task = new DownloadTask.Builder(url, dir.getPath(), "res.zip")
                .setOverwrite(true).setNeedUnzip(true).setUnzipPath(unzip.getPath()).setDeleteSource(true)
                .setListener(listener).build();

        task.download();
        // There is no wait loop: the assertions below expect every callback to have been delivered
        // by this single idle.
        shadowOf(Looper.getMainLooper()).idle();

        // Only the ends of the list are checked, the start event first and the complete event
        // last.
        assertEquals("start", events.get(0));
        assertEquals("complete", events.get(events.size() - 1));
        assertArrayEquals("{}".getBytes("UTF-8"), Files.readAllBytes(new File(unzip, "anim/data.json").toPath()));
        // getFilePath names the downloaded archive, which setDeleteSource(true) is expected to
        // remove after unzipping.
        assertFalse(new File(task.getFilePath()).exists());
    }

    @Test
    public void existingFileWithoutOverwriteIsErrorMinus5() throws Exception {
        File dir = tmp.newFolder("dl2");
        File file = new File(dir, "a.bin");
        // An empty file is enough to make the target path exist before the download.
        new FileOutputStream(file).close();
        // This Builder takes the full file path and leaves overwrite unset, which is the case this
        // test needs.
        DownloadTask task = new DownloadTask.Builder("http://127.0.0.1:1/a.bin", file.getPath())
                .setListener(listener).build();

        task.download();
        shadowOf(Looper.getMainLooper()).idle();

        // A single event means no start was reported: the existing file ends the task with the
        // error alone.
        assertEquals(1, events.size());
        assertEquals("error " + DownloadTask.ERROR_FILE_EXISTS, events.get(0));
        // The existing file must still be there after the error.
        assertTrue(file.exists());
    }
}
