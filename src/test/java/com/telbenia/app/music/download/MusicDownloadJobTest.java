package com.telbenia.app.music.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.dalvenix.core.app.BaseApp;
import com.galdador.downloadcenter.task.DownloadListener;
import com.galdador.downloadcenter.task.DownloadTask;
import com.telbenia.telbenia.service.music.Music;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Random;

import server.ReplacementServer;

/**
 * Downloading a song for the room's music: MusicDownloader fetches the song's cloud file into the
 * music cache and reports progress and completion; stopping the downloads ends a running one
 * with no completion.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MusicDownloadJobTest {
    private ReplacementServer server;
    private final byte[] song = new byte[300_000];

    @Before
    public void setUp() throws Exception {
        server = ReplacementServer.start(0, 0);
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        new Random(7).nextBytes(song);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String upload(String name) throws Exception {
        String url = "http://localhost:" + server.getHttpPort() + "/upload/song/" + name;
        HttpURLConnection put = (HttpURLConnection) new URL(url).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            out.write(song);
        }
        assertEquals(200, put.getResponseCode());
        return url;
    }

    private static class Events implements DownloadListener {
        volatile DownloadTask done;
        volatile long progress;
        volatile int errors;

        public void onComplete(DownloadTask task) {
            done = task;
        }

        public void onProgressChange(DownloadTask task, long total, long current) {
            progress = current;
        }

        public void onError(DownloadTask task, int type, String info) {
            errors++;
        }

        public void onStart(DownloadTask task) {
        }
    }

    private static void idle(int millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    @Test
    public void aSongIsDownloadedIntoTheMusicCache() throws Exception {
        Music music = new Music("晴天", null, "晴天", "周杰伦", song.length, 269_000);
        music.setCloudPath(upload("1.mp3"));
        Events events = new Events();
        MusicDownloader.getInstance().download(music, events);
        long end = System.currentTimeMillis() + 20000;
        while (events.done == null && events.errors == 0 && System.currentTimeMillis() < end) {
            idle(100);
        }
        assertTrue("no completion", events.done != null);
        assertEquals(song.length, events.progress);
        File file = new File(events.done.getFilePath());
        assertTrue(file.getPath(), file.getName().endsWith(".mp3"));
        assertArrayEquals(song, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void stoppingTheDownloadsEndsARunningOne() throws Exception {
        Music music = new Music("后来", null, "后来", "刘若英", song.length, 341_000);
        music.setCloudPath(upload("2.mp3"));
        Events events = new Events();
        MusicDownloader.getInstance().download(music, events);
        MusicDownloader.getInstance().stopDownload();
        idle(1500);
        assertEquals(null, events.done);
        assertEquals(0, events.errors);
    }
}
