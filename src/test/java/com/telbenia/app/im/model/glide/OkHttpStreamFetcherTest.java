package com.telbenia.app.im.model.glide;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import okhttp3.OkHttpClient;

/**
 * A chat image is fetched through the UrlModel loader that CustomGlideModule registers: the body
 * comes back without its first 14 bytes, and a failed reply is an error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OkHttpStreamFetcherTest {
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/img", exchange -> {
            byte[] body = new byte[20];
            for (int i = 0; i < body.length; i++) {
                body[i] = (byte) i;
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/missing", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private DataFetcher<InputStream> fetcher(String path) {
        return new OkHttpUrlLoader.Factory(new OkHttpClient()).build(null, null)
                .getResourceFetcher(new UrlModel(base + path), 0, 0);
    }

    @Test
    public void imageBodyLosesItsFirst14Bytes() throws Exception {
        DataFetcher<InputStream> fetcher = fetcher("/img");
        assertEquals(base + "/img", fetcher.getId());
        InputStream in = fetcher.loadData(Priority.NORMAL);
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            read.write(b);
        }
        fetcher.cleanup();
        assertArrayEquals(new byte[]{14, 15, 16, 17, 18, 19}, read.toByteArray());
    }

    @Test
    public void failedReplyIsAnError() throws Exception {
        DataFetcher<InputStream> fetcher = fetcher("/missing");
        try {
            fetcher.loadData(Priority.NORMAL);
            fail("a 404 must not give a stream");
        } catch (IOException expected) {
            assertEquals("Request failed with code: 404", expected.getMessage());
        } finally {
            fetcher.cleanup();
        }
    }
}
