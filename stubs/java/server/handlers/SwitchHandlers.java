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
 * every switch type the app reads (AppSession.getFlag) is on, so each part shows: 1 egg draw, 60
 * orders, 94 community, 241 the room's rocket, and the others.
 */
public class SwitchHandlers implements HandlerGroup {
    private static final String USER = "user.UserExtObj";

    /** The switches the server hands out, by type. */
    public static class Switches {
        /** Every switch type a part of the app reads. */
        static final String ALL_ON = "1=1,11=1,17=1,21=1,40=1,47=1,49=1,54=1,60=1,68=1,69=1,70=1,71=1,78=1,79=1,"
                + "85=1,87=1,88=1,89=1,94=1,95=1,96=1,97=1,100=1,218=1,241=1";
        public final Map<Integer, Integer> status = new TreeMap<>();

        public Switches() {
            for (String pair : System.getProperty("telbenia.server.switches", ALL_ON).split(",")) {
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
