// Replacement server: stands in for the app's backend (see server.ReplacementServer).
package server;

import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.JarEntry;

/**
 * Handlers by servant and function. The servant is matched on its name without the servant host
 * (the app sends ".room.RoomExtObj"), servant and function ignoring case.
 */
public class HandlerRegistry {
    public static final String HANDLER_PACKAGE = "server.handlers";

    static final class Entry {
        final Class<? extends MessageNano> requestType;
        final Handler<MessageNano> handler;

        Entry(Class<? extends MessageNano> requestType, Handler<MessageNano> handler) {
            this.requestType = requestType;
            this.handler = handler;
        }
    }

    private final Map<String, Entry> entries = new ConcurrentHashMap<>();
    private final Map<String, HttpHandler> httpRoutes = new ConcurrentHashMap<>();

    /**
     * @param servant     e.g. "uauth.AuthExtObj"
     * @param func        e.g. "GetSmsCode"
     * @param requestType the message the app sends, decoded from the envelope's req bytes
     */
    @SuppressWarnings("unchecked")
    public <Req extends MessageNano> void on(String servant, String func, Class<Req> requestType, Handler<Req> handler) {
        String key = key(servant, func);
        if (entries.put(key, new Entry(requestType, (Handler<MessageNano>) handler)) != null) {
            ReplacementServer.log("handler %s registered twice; the last one wins", key);
        }
    }

    /** Serves another HTTP path (a page or servlet the app fetches besides /shortmsg). */
    public void http(String path, HttpHandler handler) {
        httpRoutes.put(path, handler);
    }

    /** Serves the files of the map by their path under the prefix; any other path answers 404. */
    public void files(String prefix, final Map<String, byte[]> files) {
        http(prefix, new HttpHandler() {
            @Override
            public void handle(com.sun.net.httpserver.HttpExchange exchange) throws java.io.IOException {
                try {
                    byte[] body = files.get(exchange.getRequestURI().getPath());
                    if (body == null) {
                        exchange.sendResponseHeaders(404, -1);
                        return;
                    }
                    exchange.sendResponseHeaders(200, body.length);
                    try (java.io.OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                } finally {
                    exchange.close();
                }
            }
        });
    }

    Map<String, HttpHandler> httpRoutes() {
        return httpRoutes;
    }

    Entry find(String obj, String func) {
        String servant = obj == null ? "" : obj;
        while (true) {
            while (servant.startsWith(".")) {
                servant = servant.substring(1);
            }
            Entry entry = entries.get(key(servant, func));
            int dot = servant.indexOf('.');
            if (entry != null || dot < 0 || servant.indexOf('.', dot + 1) < 0) {
                return entry;
            }
            // drop one leading segment of a servant host and try again
            servant = servant.substring(dot + 1);
        }
    }

    public int size() {
        return entries.size();
    }

    private static String key(String servant, String func) {
        return (servant + "/" + func).toLowerCase(Locale.ROOT);
    }

    /**
     * Registers every HandlerGroup found in HANDLER_PACKAGE, in class-name order.
     */
    void registerAll() throws Exception {
        for (String name : findGroupClassNames()) {
            Class<?> type = Class.forName(name);
            if (HandlerGroup.class.isAssignableFrom(type) && !type.isInterface()
                    && !java.lang.reflect.Modifier.isAbstract(type.getModifiers())) {
                ((HandlerGroup) type.getDeclaredConstructor().newInstance()).register(this);
            }
        }
    }

    private static List<String> findGroupClassNames() throws Exception {
        TreeSet<String> names = new TreeSet<>();
        String path = HANDLER_PACKAGE.replace('.', '/');
        Enumeration<URL> roots = HandlerRegistry.class.getClassLoader().getResources(path);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("file".equals(root.getProtocol())) {
                File[] files = new File(URLDecoder.decode(root.getPath(), "UTF-8")).listFiles();
                if (files != null) {
                    for (File file : files) {
                        addTopLevelClass(names, file.getName());
                    }
                }
            } else if ("jar".equals(root.getProtocol())) {
                Enumeration<JarEntry> jarEntries = ((JarURLConnection) root.openConnection()).getJarFile().entries();
                while (jarEntries.hasMoreElements()) {
                    String entry = jarEntries.nextElement().getName();
                    if (entry.startsWith(path + "/") && entry.indexOf('/', path.length() + 1) < 0) {
                        addTopLevelClass(names, entry.substring(path.length() + 1));
                    }
                }
            }
        }
        return new ArrayList<>(names);
    }

    private static void addTopLevelClass(TreeSet<String> names, String fileName) {
        if (fileName.endsWith(".class") && fileName.indexOf('$') < 0) {
            names.add(HANDLER_PACKAGE + "." + fileName.substring(0, fileName.length() - ".class".length()));
        }
    }
}
