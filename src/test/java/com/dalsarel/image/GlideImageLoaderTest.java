/*
 * Runs GlideImageLoader.downloadUrl against a local JDK HttpServer that serves one 30 by 20 red
 * PNG built in setUp with Robolectric native graphics. The test passes a callback that stores the
 * bitmap, then polls: each round idles the main looper so posted work can run, until the bitmap
 * arrives or ten seconds pass. Size and one pixel are then compared with the served image. setUp
 * also points BaseApp.gContext at the Robolectric application before any download starts.
 */
package com.dalsarel.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.dalsarel.image2.ImageCallback;
import com.dalvenix.core.app.BaseApp;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The image loader fetches a picture by URL through Glide and hands the decoded bitmap, at its
 * own size, to the caller.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlideImageLoaderTest {
    private HttpServer server;
    private String url;

    @Before
    public void setUp() throws Exception {
        // 30 by 20 pixels, all red, compressed at quality 100 into PNG bytes that the handler
        // serves with an image/png content type.
        Bitmap picture = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        final byte[] body = png.toByteArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pic.png", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, body.length);
            OutputStream os = exchange.getResponseBody();
            os.write(body);
            os.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/pic.png";
        // Sets the shared BaseApp.gContext to the test application before the loader is used.
        BaseApp.gContext = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void downloadHandsTheBitmapToTheCaller() throws Exception {
        final AtomicReference<Bitmap> result = new AtomicReference<>();
        new GlideImageLoader().downloadUrl(url, new ImageCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                result.set(bitmap);
            }

            @Override
            public void onError(int i) {
            }
        });
        // Polls for at most ten seconds; each round idles the Robolectric main looper, where
        // callbacks posted to it run only when the test idles it, then sleeps 20 ms so background
        // work can progress.
        long deadline = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertNotNull(result.get());
        // The bitmap keeps the served 30 by 20 size, and pixel (5, 5) is still red.
        assertEquals(30, result.get().getWidth());
        assertEquals(20, result.get().getHeight());
        assertEquals(Color.RED, result.get().getPixel(5, 5));
    }
}
