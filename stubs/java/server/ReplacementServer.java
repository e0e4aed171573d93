// Replacement server: stands in for the app's backend (see server.ReplacementServer).
package server;

import com.dalvenix.core.request2.PacketWrapper;
import com.dalvenix.core.request2.WireMessages;
import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's backend (no vendor server can be had): one program answering the app's
 * RPC calls. A call is a WireMessages.RequestWrapper (servant, function, request bytes, headers),
 * posted over HTTP to /shortmsg or sent over the long link; it goes to the handler registered for
 * its servant and function (the HandlerGroup classes in server.handlers), and the handler's reply or
 * error comes back as a ResponseWrapper. State lives in memory, one object per state class.
 *
 * Start: java -cp target/classes:&lt;dependency jars&gt; server.ReplacementServer &lt;httpPort&gt; [longLinkPort]
 * (the long link listens on httpPort + 1 unless given).
 */
public class ReplacementServer {
    public static final String SHORT_LINK_PATH = "/shortmsg";

    private final HandlerRegistry registry = new HandlerRegistry();
    private final Map<Class<?>, Object> states = new ConcurrentHashMap<>();
    private final HttpServer httpServer;
    private final LongLinkServer longLink;
    /** Where the accounts (and their tokens) are kept between runs: the setting telbenia.server.accounts. */
    private final File accountsFile;

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: server.ReplacementServer <httpPort> [longLinkPort]");
            System.exit(2);
        }
        int httpPort = Integer.parseInt(args[0]);
        int longPort = args.length > 1 ? Integer.parseInt(args[1]) : httpPort + 1;
        start(httpPort, longPort);
    }

    /** Starts both links; port 0 picks a free port (see getHttpPort, getLongLinkPort). */
    public static ReplacementServer start(int httpPort, int longLinkPort) throws Exception {
        return new ReplacementServer(httpPort, longLinkPort);
    }

    private ReplacementServer(int httpPort, int longLinkPort) throws Exception {
        registry.registerAll();
        String keep = System.getProperty("telbenia.server.accounts");
        accountsFile = keep == null ? null : new File(keep);
        if (accountsFile != null && accountsFile.isFile()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(accountsFile))) {
                states.put(Accounts.class, in.readObject());
            }
        }
        httpServer = HttpServer.create(new InetSocketAddress(httpPort), 0);
        httpServer.createContext(SHORT_LINK_PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serveShortLink(exchange);
            }
        });
        for (Map.Entry<String, HttpHandler> route : registry.httpRoutes().entrySet()) {
            httpServer.createContext(route.getKey(), route.getValue());
        }
        httpServer.setExecutor(Executors.newCachedThreadPool());
        httpServer.start();
        longLink = new LongLinkServer(this, longLinkPort);
        log("listening: http %d (%s), long link %d; %d handlers", getHttpPort(), SHORT_LINK_PATH, getLongLinkPort(), registry.size());
    }

    public int getHttpPort() {
        return httpServer.getAddress().getPort();
    }

    public int getLongLinkPort() {
        return longLink.getPort();
    }

    public void stop() {
        longLink.close();
        httpServer.stop(0);
    }

    @SuppressWarnings("unchecked")
    public <T> T state(Class<T> type) {
        Object state = states.get(type);
        if (state == null) {
            synchronized (states) {
                state = states.get(type);
                if (state == null) {
                    try {
                        state = type.getDeclaredConstructor().newInstance();
                    } catch (Exception e) {
                        throw new IllegalStateException("state class needs a no-argument constructor: " + type, e);
                    }
                    states.put(type, state);
                }
            }
        }
        return (T) state;
    }

    /** Pushes body under cmdId to uid's long links; returns how many links got it. */
    public int push(long uid, int cmdId, MessageNano body) {
        int sent = longLink.push(uid, packet(cmdId, body));
        log("push %d to %d (%d links)", cmdId, uid, sent);
        return sent;
    }

    /** Pushes body under cmdId to every logged-in long link. */
    public int pushAll(int cmdId, MessageNano body) {
        int sent = longLink.pushAll(packet(cmdId, body));
        log("push %d to all (%d links)", cmdId, sent);
        return sent;
    }

    private static byte[] packet(int cmdId, MessageNano body) {
        PacketWrapper.Packet packet = new PacketWrapper.Packet();
        packet.cmdId = cmdId;
        packet.body = MessageNano.toByteArray(body);
        // A push carries header entries (the app hands them to its push listeners as a map,
        // which the community's listener requires): here the push's command id.
        packet.opt = new HashMap<>();
        packet.opt.put("cmdId", String.valueOf(cmdId));
        return MessageNano.toByteArray(packet);
    }

    private void serveShortLink(HttpExchange exchange) throws IOException {
        byte[] reply;
        int status = 200;
        if (!"POST".equalsIgnoreCase(exchange.getRequestMethod())) {
            status = 405;
            reply = new byte[0];
        } else {
            reply = dispatch(readAll(exchange.getRequestBody()), null);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/protobuf");
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        OutputStream out = exchange.getResponseBody();
        out.write(reply);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    /**
     * Decodes one RequestWrapper, runs its handler and encodes the ResponseWrapper. session is
     * null for HTTP calls.
     */
    byte[] dispatch(byte[] body, LongLinkServer.Session session) {
        WireMessages.ResponseWrapper response = new WireMessages.ResponseWrapper();
        WireMessages.RequestWrapper request = new WireMessages.RequestWrapper();
        try {
            MessageNano.mergeFrom(request, body);
        } catch (Exception e) {
            log("undecodable envelope (%d bytes): %s", body.length, e);
            response.ret = -1;
            response.desc = "bad request envelope";
            return MessageNano.toByteArray(response);
        }
        response.obj = request.obj;
        response.func = request.func;
        HandlerRegistry.Entry entry = registry.find(request.obj, request.func);
        String link = session == null ? "http" : "long";
        if (entry == null) {
            log("%s %s/%s: no handler", link, request.obj, request.func);
            response.ret = 404;
            response.desc = "no handler for " + request.obj + "/" + request.func;
            return MessageNano.toByteArray(response);
        }
        Call call = new Call(this, request.obj, request.func, request.opt, session);
        try {
            MessageNano req = entry.requestType.getDeclaredConstructor().newInstance();
            MessageNano.mergeFrom(req, request.req);
            MessageNano rsp = entry.handler.handle(call, req);
            response.rsp = rsp == null ? new byte[0] : MessageNano.toByteArray(rsp);
            log("%s %s/%s ok", link, request.obj, request.func);
        } catch (RpcError e) {
            response.ret = e.ret;
            response.desc = e.getMessage() == null ? "" : e.getMessage();
            log("%s %s/%s error %d: %s", link, request.obj, request.func, e.ret, response.desc);
        } catch (Exception e) {
            response.ret = -1;
            response.desc = "server error: " + e;
            log("%s %s/%s failed: %s", link, request.obj, request.func, e);
            e.printStackTrace();
        }
        keepAccounts();
        return MessageNano.toByteArray(response);
    }

    private void keepAccounts() {
        Object accounts = states.get(Accounts.class);
        if (accountsFile == null || accounts == null) {
            return;
        }
        synchronized (accounts) {
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(accountsFile))) {
                out.writeObject(accounts);
            } catch (IOException e) {
                log("accounts not kept in %s: %s", accountsFile, e);
            }
        }
    }

    public static void log(String format, Object... args) {
        System.out.println("[server] " + String.format(format, args));
    }
}
