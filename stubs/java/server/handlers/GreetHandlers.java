// Replacement server: stands in for the app's backend (see server.ReplacementServer).
package server.handlers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.room.RoomMessages2;
import server.Accounts;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.ReplacementServer;
import server.RpcError;

/**
 * friend.FriendExtObj greets: each user's custom greet texts (GreetContentList, AddGreetContent,
 * DelGreetContent) beside the fixed quick greets; a greet from one user to another is pushed to
 * the greeted user (200200, the greeters with the time they expire at); AcceptGreet answers the
 * pending greeters and CancelGreet drops them.
 */
public class GreetHandlers implements HandlerGroup {
    public static final int PUSH_GREETERS = 200200;
    public static final int CUSTOM_SIZE = 3;
    public static final int GREET_TTL_SECONDS = 3600;
    public static final int ERR_GREET = 20010;
    public static final String[] QUICK_GREETS = {"你好呀", "在吗？一起聊聊", "交个朋友吧"};
    private static final String FRIEND = "friend.FriendExtObj";

    /** Custom greet texts by user, and who greeted whom and is not answered yet. */
    public static class Greets {
        final Map<Long, Map<Integer, String>> texts = new HashMap<>();
        final Map<Long, Set<Long>> pending = new HashMap<>();
        public final Map<Long, String> accepted = new HashMap<>();
        int nextId;

        synchronized Map<Integer, String> textsOf(long uid) {
            Map<Integer, String> map = texts.get(uid);
            if (map == null) {
                map = new LinkedHashMap<>();
                texts.put(uid, map);
            }
            return map;
        }

        synchronized Set<Long> pendingOf(long uid) {
            Set<Long> set = pending.get(uid);
            if (set == null) {
                set = new LinkedHashSet<>();
                pending.put(uid, set);
            }
            return set;
        }

        /** from greets to: keeps it pending and tells to who greeted, until when. */
        public void greet(ReplacementServer server, Accounts.Account from, long to) {
            pendingOf(to).add(from.id);
            RoomMessages2.PlayerListMessage push = new RoomMessages2.PlayerListMessage();
            push.expireTime = (int) (System.currentTimeMillis() / 1000) + GREET_TTL_SECONDS;
            RoomMessages2.PlayerProfile profile = new RoomMessages2.PlayerProfile();
            profile.playerId = (int) from.id;
            push.list = new RoomMessages2.PlayerProfile[]{profile};
            server.push(to, PUSH_GREETERS, push);
        }
    }

    @Override
    public void register(HandlerRegistry registry) {
        registry.on(FRIEND, "GreetContentList", RoomMessages2.EmptyMessage1.class, new Handler<RoomMessages2.EmptyMessage1>() {
            @Override
            public RoomMessages2.TaggedStringMessage handle(Call call, RoomMessages2.EmptyMessage1 req) throws RpcError {
                Accounts.Account me = call.requireUser();
                Greets greets = call.state(Greets.class);
                RoomMessages2.TaggedStringMessage rsp = new RoomMessages2.TaggedStringMessage();
                rsp.customSize = CUSTOM_SIZE;
                synchronized (greets) {
                    rsp.list = new LinkedHashMap<>(greets.textsOf(me.id));
                }
                rsp.systemContent = QUICK_GREETS.clone();
                return rsp;
            }
        });
        registry.on(FRIEND, "AddGreetContent", RoomMessages2.IdContent.class, new Handler<RoomMessages2.IdContent>() {
            @Override
            public RoomMessages2.IdWrapper handle(Call call, RoomMessages2.IdContent req) throws RpcError {
                Accounts.Account me = call.requireUser();
                Greets greets = call.state(Greets.class);
                RoomMessages2.IdWrapper rsp = new RoomMessages2.IdWrapper();
                synchronized (greets) {
                    Map<Integer, String> mine = greets.textsOf(me.id);
                    if (req.id > 0 && mine.containsKey(req.id)) {
                        mine.put(req.id, req.content);
                        rsp.id = req.id;
                    } else {
                        if (mine.size() >= CUSTOM_SIZE) {
                            throw new RpcError(ERR_GREET, "自定义招呼已满");
                        }
                        rsp.id = ++greets.nextId;
                        mine.put(rsp.id, req.content);
                    }
                }
                return rsp;
            }
        });
        registry.on(FRIEND, "DelGreetContent", RoomMessages2.IdMessage.class, new Handler<RoomMessages2.IdMessage>() {
            @Override
            public RoomMessages2.EmptyResponse handle(Call call, RoomMessages2.IdMessage req) throws RpcError {
                Accounts.Account me = call.requireUser();
                Greets greets = call.state(Greets.class);
                synchronized (greets) {
                    if (greets.textsOf(me.id).remove(req.id) == null) {
                        throw new RpcError(ERR_GREET, "招呼不存在");
                    }
                }
                return new RoomMessages2.EmptyResponse();
            }
        });
        registry.on(FRIEND, "AcceptGreet", RoomMessages2.TextMessage2.class, new Handler<RoomMessages2.TextMessage2>() {
            @Override
            public RoomMessages2.EmptyMessage4 handle(Call call, RoomMessages2.TextMessage2 req) throws RpcError {
                Accounts.Account me = call.requireUser();
                Greets greets = call.state(Greets.class);
                synchronized (greets) {
                    List<Long> greeters = new ArrayList<>(greets.pendingOf(me.id));
                    if (greeters.isEmpty()) {
                        throw new RpcError(ERR_GREET, "没有待回应的招呼");
                    }
                    greets.pendingOf(me.id).clear();
                    greets.accepted.put(me.id, req.content);
                }
                return new RoomMessages2.EmptyMessage4();
            }
        });
        registry.on(FRIEND, "CancelGreet", RoomMessages2.EmptyMessage3.class, new Handler<RoomMessages2.EmptyMessage3>() {
            @Override
            public RoomMessages2.EmptyMessage22 handle(Call call, RoomMessages2.EmptyMessage3 req) throws RpcError {
                Accounts.Account me = call.requireUser();
                Greets greets = call.state(Greets.class);
                synchronized (greets) {
                    greets.pendingOf(me.id).clear();
                }
                return new RoomMessages2.EmptyMessage22();
            }
        });
    }
}
