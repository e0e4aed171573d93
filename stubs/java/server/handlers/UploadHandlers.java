package server.handlers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import server.HandlerGroup;
import server.HandlerRegistry;
import server.ReplacementServer;

/**
 * The object store the app uploads files to (UploadManager PUTs upload/&lt;type&gt;/&lt;key&gt;&lt;suffix&gt;
 * on the object store host): each file is kept in memory under its path and served back by GET,
 * so the URL the app sends on afterwards shows the picture.
 */
public class UploadHandlers implements HandlerGroup {
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    @Override
    public void register(HandlerRegistry registry) {
        registry.http("/upload/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                String method = exchange.getRequestMethod();
                byte[] reply = new byte[0];
                int status;
                if ("PUT".equalsIgnoreCase(method)) {
                    byte[] body = readAll(exchange.getRequestBody());
                    files.put(path, body);
                    ReplacementServer.log("stored %s (%d bytes, callback %s/%s)", path, body.length,
                            exchange.getRequestHeaders().getFirst("x-callback-obj"),
                            exchange.getRequestHeaders().getFirst("x-callback-func"));
                    status = 200;
                } else if ("GET".equalsIgnoreCase(method) && files.containsKey(path)) {
                    reply = files.get(path);
                    status = 200;
                } else {
                    status = 404;
                }
                exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
                OutputStream out = exchange.getResponseBody();
                out.write(reply);
                out.close();
            }
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) {
            out.write(chunk, 0, n);
        }
        return out.toByteArray();
    }
}
