/*
 * Builds a RequestWrapper from the request's servant name, function name and encoded body, with
 * the caller's uid in its option map. It then POSTs the wrapper's protobuf bytes to the local
 * server's short-link path over loopback. The raw reply bytes go back to the request's own
 * response parser.
 */
package server.handlers;

import com.android.volley.NetworkResponse;
import com.dalvenix.core.net.request.SyncWrapper;
import com.dalvenix.core.request2.ProtoRequest;
import com.dalvenix.core.request2.WireMessages;
import com.google.protobuf.nano.MessageNano;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import server.ReplacementServer;

/**
 * Sends one of the app's own requests (its servant, function and body) to the server's short link
 * as user uid, and reads the reply through the request as the app does (a nonzero code throws).
 */
public final class AppCall {
    private AppCall() {
    }

    public static <Rsp extends MessageNano> Rsp send(ReplacementServer server, long uid, ProtoRequest<?, Rsp> request) throws Exception {
        WireMessages.RequestWrapper wrapper = new WireMessages.RequestWrapper();
        wrapper.obj = request.getServantName();
        wrapper.func = request.getFuncName();
        wrapper.req = request.encodeBody();
        wrapper.opt = new HashMap<>();
        // The caller is named only by this option, as a decimal string: uid 42 is sent as "42".
        wrapper.opt.put("uid", String.valueOf(uid));
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getHttpPort() + ReplacementServer.SHORT_LINK_PATH).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(MessageNano.toByteArray(wrapper));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // HttpURLConnection throws an IOException here for an HTTP error status, so only a
        // successful reply reaches the parser.
        try (InputStream in = connection.getInputStream()) {
            byte[] chunk = new byte[4096];
            int n;
            // read returns -1 at end of stream and never 0 for a non-empty buffer, so the loop
            // ends only when the body is fully read.
            while ((n = in.read(chunk)) > 0) {
                body.write(chunk, 0, n);
            }
        }
        // Errors decoded from the reply surface as exceptions thrown from here, and callers catch
        // them.
        return request.onReadResponse(new SyncWrapper(new NetworkResponse(body.toByteArray())));
    }
}
