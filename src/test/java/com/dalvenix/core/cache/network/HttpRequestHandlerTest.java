/*
 * Sends one POST through HttpRequestHandler to a local JDK HttpServer and checks both sides. The
 * server's /echo handler records the method, the X-Token and X-pro-tm headers and the body into
 * seen, then replies "pong:" plus the body. Params supplies the method, URL, headers, body and
 * retry settings. The test waits on a latch that either callback counts down, then compares the
 * reply and what the server saw. setUp starts the server and initialises HttpManager before each
 * test.
 */
package com.dalvenix.core.cache.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.volley.Request;
import com.dalvenix.core.cache.ResponseCallback;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.http.HttpManager;
import com.dalvenix.core.net.request.NetworkParams;
import com.dalvenix.core.net.request.PushWrapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The HTTP client: a request goes through Volley and the OkHttp stack to a server on this machine
 * with its method, headers and body (and the clock-sync headers the stack hook adds), and the
 * reply comes back to the callback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpRequestHandlerTest {
    private HttpServer server;
    /**
     * Holds "METHOD X-Token X-pro-tm body" from the last request the server handled.
     */
    private final AtomicReference<String> seen = new AtomicReference<>();

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                InputStream in = exchange.getRequestBody();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                int n;
                // Reads until the stream returns 0 or less, so the whole body is recorded before
                // the reply is built.
                while ((n = in.read(buf)) > 0) {
                    body.write(buf, 0, n);
                }
                seen.set(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("X-Token")
                        + " " + exchange.getRequestHeaders().getFirst("X-pro-tm") + " " + body);
                // The reply echoes the body with a "pong:" prefix, so "ping" comes back as
                // "pong:ping".
                byte[] reply = ("pong:" + body).getBytes();
                exchange.sendResponseHeaders(200, reply.length);
                OutputStream out = exchange.getResponseBody();
                out.write(reply);
                out.close();
            }
        });
        server.start();
        // Initialises the shared HttpManager with the Robolectric application before any request
        // is sent.
        HttpManager.init(RuntimeEnvironment.getApplication(), null, false);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void aPostReachesTheServerAndItsReplyReachesTheCallback() throws Exception {
        // The callback fires asynchronously, so the latch lets the test wait for success or error,
        // whichever comes first.
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<String> reply = new AtomicReference<>();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/echo";

        new HttpRequestHandler().handle(new Params(url), new ResponseCallback<PushWrapper>() {
            @Override
            public void onSuccess(PushWrapper response) {
                reply.set(new String(response.value.data));
                done.countDown();
            }

            @Override
            public void onError(CoreException e) {
                // An error is recorded as text too, so a failure shows in the assert message
                // instead of timing out.
                reply.set("error " + e);
                done.countDown();
            }

            @Override
            public void onFinish() {
            }
        });

        // Fails if neither callback arrives within ten seconds.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("pong:ping", reply.get());
        // The server saw a POST carrying token-1 in X-Token, "0" in X-pro-tm and the body "ping".
        assertEquals("POST token-1 0 ping", seen.get());
    }

    /**
     * Fixed request settings: POST with a text/plain body "ping", one X-Token header, no form
     * params, a 5000 ms timeout and no retries, cached under its URL with zero expire and refresh
     * times.
     */
    private static class Params implements NetworkParams {
        private final String url;

        Params(String url) {
            this.url = url;
        }

        @Override
        public int getMethod() {
            return Request.Method.POST;
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public Map<String, String> getHeaders() {
            return Collections.singletonMap("X-Token", "token-1");
        }

        @Override
        public Map<String, String> getParams() {
            return null;
        }

        @Override
        public String getBodyContentType() {
            return "text/plain";
        }

        @Override
        public byte[] getBody() {
            return "ping".getBytes();
        }

        @Override
        public int getTimeout() {
            return 5000;
        }

        @Override
        public int getMaxRetryTimes() {
            // Zero retries, so a failure goes to onError at once instead of sending the request
            // again.
            return 0;
        }

        @Override
        public int getBackoffMultiplier() {
            return 1;
        }

        @Override
        public Request.Priority getPriority() {
            return Request.Priority.NORMAL;
        }

        @Override
        public String getCacheKey() {
            return url;
        }

        @Override
        public long getCacheExpireTimeMillis() {
            return 0;
        }

        @Override
        public long getCacheRefreshTimeMillis() {
            return 0;
        }
    }
}
