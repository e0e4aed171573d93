package server.handlers;

import app.room.RoomMessages3;
import server.Accounts;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.RpcError;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * room.RoomExtObj SetAccompanyOnOff: a player in a room starts or stops playing a song into it (the
 * app's MusicService on play, pause, resume and stop). The room keeps who plays, so the chairs the
 * room hands out carry it (RoomHandlers.chair), and everyone in the room is told (AccompanyToggle).
 */
public class AccompanyHandlers implements HandlerGroup {
    /** Push (RoomPushManager): a player's accompaniment turned on or off. */
    static final int PUSH_ACCOMPANY = 100106;

    /** Per room, the players whose accompaniment is on. */
    public static class Accompaniments {
        final Map<Long, Set<Long>> on = new LinkedHashMap<>();
    }

    /** Whether uid's accompaniment is on in the room. */
    static boolean on(Call call, RoomHandlers.Room room, long uid) {
        Accompaniments accompaniments = call.state(Accompaniments.class);
        synchronized (accompaniments) {
            Set<Long> players = accompaniments.on.get(room.id);
            return players != null && players.contains(uid);
        }
    }

    @Override
    public void register(HandlerRegistry registry) {
        registry.on(RoomHandlers.ROOM, "SetAccompanyOnOff", RoomMessages3.AccompanyOnoffMessage.class, new Handler<RoomMessages3.AccompanyOnoffMessage>() {
            @Override
            public RoomMessages3.EmptyRequest6 handle(Call call, RoomMessages3.AccompanyOnoffMessage req) throws RpcError {
                Accounts.Account user = call.requireUser();
                RoomHandlers.Rooms rooms = call.state(RoomHandlers.Rooms.class);
                synchronized (rooms) {
                    RoomHandlers.Room room = rooms.roomOf(user.id);
                    Accompaniments accompaniments = call.state(Accompaniments.class);
                    synchronized (accompaniments) {
                        Set<Long> players = accompaniments.on.get(room.id);
                        if (players == null) {
                            players = new LinkedHashSet<>();
                            accompaniments.on.put(room.id, players);
                        }
                        if (req.accompanyOnoff) {
                            players.add(user.id);
                        } else {
                            players.remove(user.id);
                        }
                    }
                    RoomMessages3.AccompanyToggle toggle = new RoomMessages3.AccompanyToggle();
                    toggle.targetId = user.id;
                    toggle.accompanyOnoff = req.accompanyOnoff;
                    RoomHandlers.pushAll(call, room, PUSH_ACCOMPANY, toggle);
                }
                return new RoomMessages3.EmptyRequest6();
            }
        });
    }
}
