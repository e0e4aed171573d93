/*
 * Runs the old parameter-based HTTP client against a local JDK HttpServer that records the method,
 * the query and the body of each request it gets into seen and replies with a fixed JSON body. One
 * test sets the base URL on the shared HttpManager and sends form params; the other passes the URL
 * straight to newRequest with no params. setUp must start the server before a test builds base,
 * and tearDown stops it.
 */
package com.dalsarel.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * The old HTTP client: a request with params is a form POST to the base address with the header
 * in the query; one without is a GET. Both go through the shared client and come back as sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParamRequestTest {
    private HttpServer server;
    private String base;
    /**
     * Holds one "METHOD query body" line for each request the server handles.
     */
    private final StringBuilder seen = new StringBuilder();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; the real port is read back when base is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/cache/servlet", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) != -1) body.write(buffer, 0, n);
            seen.append(exchange.getRequestMethod()).append(' ')
                    .append(exchange.getRequestURI().getQuery()).append(' ')
                    .append(body.toString("UTF-8"));
            byte[] reply = "{\"code\":0}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, reply.length);
            OutputStream os = exchange.getResponseBody();
            os.write(reply);
            os.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/cache/servlet";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void paramsArePostedAsAForm() throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("action", "345");
        // A null param value is sent with an empty value, as the expected body ending "phone="
        // shows.
        params.put("phone", null);
        HttpManager.getInstance().setBaseUrl(base);

        Response response = ((ParamRequest) HttpManager.newRequest().setHeader("h1")).setParams(params).execute();

        assertEquals("{\"code\":0}", response.body().string());
        // Only the prefix up to "_t=" is checked, so the value after it is not pinned.
        assertTrue(seen.toString(), seen.toString().startsWith("POST header=h1&_t="));
        assertTrue(seen.toString(), seen.toString().endsWith(" action=345&phone="));
    }

    @Test
    public void withoutParamsItIsAGet() throws Exception {
        // The URL goes straight to newRequest here, with no setBaseUrl call and no params.
        Response response = HttpManager.newRequest(base).setHeader("h2").execute();

        assertEquals(200, response.code());
        assertTrue(seen.toString(), seen.toString().startsWith("GET header=h2&_t="));
    }
}
