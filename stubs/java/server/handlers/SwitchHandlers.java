// Replacement server: stands in for the app's backend (see server.ReplacementServer).
package server.handlers;

import app.room.ImageProtos;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.RpcError;

import java.util.Map;
import java.util.TreeMap;

/**
 * user.UserExtObj's switch lists (AppInitializer): the app's function switches, before and after
 * sign-in. Which are on is the setting telbenia.server.switches ("type=status,..."); by default
 * switch 60, orders, and 94, the community, are on.
 */
public class SwitchHandlers implements HandlerGroup {
    private static final String USER = "user.UserExtObj";

    /** The switches the server hands out, by type. */
    public static class Switches {
        public final Map<Integer, Integer> status = new TreeMap<>();

        public Switches() {
            for (String pair : System.getProperty("telbenia.server.switches", "60=1,94=1").split(",")) {
                String[] kv = pair.trim().split("=");
                if (kv.length == 2) {
                    status.put(Integer.parseInt(kv[0].trim()), Integer.parseInt(kv[1].trim()));
                }
            }
        }

        /** Turns switch type on (1) or off and tells every signed-in app (push 500011, PushRegistrar). */
        public void set(server.ReplacementServer server, int type, int value) {
            synchronized (this) {
                status.put(type, value);
            }
            ImageProtos.OnOffInfo push = new ImageProtos.OnOffInfo();
            push.onOff = new ImageProtos.OnOffInfo();
            push.onOff.type = type;
            push.onOff.status = value;
            server.pushAll(500011, push);
        }

        synchronized ImageProtos.GetNoAuthBeforeLoginRsp list() {
            ImageProtos.GetNoAuthBeforeLoginRsp rsp = new ImageProtos.GetNoAuthBeforeLoginRsp();
            rsp.statusList = new ImageProtos.OnOffInfo[status.size()];
            int i = 0;
            for (Map.Entry<Integer, Integer> e : status.entrySet()) {
                rsp.statusList[i] = new ImageProtos.OnOffInfo();
                rsp.statusList[i].type = e.getKey();
                rsp.statusList[i++].status = e.getValue();
            }
            return rsp;
        }
    }

    @Override
    public void register(HandlerRegistry registry) {
        registry.on(USER, "GetNoAuthBeforeLogin", ImageProtos.GetNoAuthBeforeLoginReq.class, new Handler<ImageProtos.GetNoAuthBeforeLoginReq>() {
            @Override
            public ImageProtos.GetNoAuthBeforeLoginRsp handle(Call call, ImageProtos.GetNoAuthBeforeLoginReq req) {
                return call.state(Switches.class).list();
            }
        });
        registry.on(USER, "GetOnOffList", ImageProtos.GetOnOffListReq.class, new Handler<ImageProtos.GetOnOffListReq>() {
            @Override
            public ImageProtos.GetNoAuthBeforeLoginRsp handle(Call call, ImageProtos.GetOnOffListReq req) throws RpcError {
                return call.state(Switches.class).list();
            }
        });
    }
}
