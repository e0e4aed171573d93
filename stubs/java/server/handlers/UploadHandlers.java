// Replacement server: stands in for the object store the app uploads files to (avatars, album
// photos, report pictures, logs: com.fenlario.lib.upload.config.UploadManager PUTs each file under
// /upload/<type>/<key><suffix> on HostConfigProvider.getOssHost, which points here).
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

/** Keeps each uploaded file in memory under its path; GET gives it back, PUT replaces it. */
public class UploadHandlers implements HandlerGroup {
    public static final String PATH = "/upload/";

    /** Path (e.g. /upload/5/ab12.jpg) to the file's bytes. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    @Override
    public void register(HandlerRegistry registry) {
        registry.http(PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                try {
                    if ("PUT".equalsIgnoreCase(exchange.getRequestMethod())) {
                        byte[] body = readAll(exchange.getRequestBody());
                        if (body.length == 0) {
                            exchange.sendResponseHeaders(400, -1);
                            return;
                        }
                        files.put(path, body);
                        ReplacementServer.log("upload %s (%d bytes)", path, body.length);
                        exchange.sendResponseHeaders(200, -1);
                    } else if ("GET".equalsIgnoreCase(exchange.getRequestMethod())) {
                        byte[] body = files.get(path);
                        if (body == null) {
                            exchange.sendResponseHeaders(404, -1);
                            return;
                        }
                        exchange.sendResponseHeaders(200, body.length);
                        try (OutputStream out = exchange.getResponseBody()) {
                            out.write(body);
                        }
                    } else {
                        exchange.sendResponseHeaders(405, -1);
                    }
                } finally {
                    exchange.close();
                }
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
