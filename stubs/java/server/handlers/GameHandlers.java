package server.handlers;

import app.room.EffectGroup;
import app.room.GameRoomProto;
import app.room.RoomMessages3;
import server.Accounts;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.RpcError;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The room's templates (room.RoomExtObj RoomModelList, ChangeRoomModel) and game.GameExtObj: each
 * room keeps its template; a room's owner switches it and everyone in the room is told. The game
 * rooms a room holds are kept in memory; a player leaving a game gives up its chair there.
 */
public class GameHandlers implements HandlerGroup {
    static final String GAME = "game.GameExtObj";
    static final int ERR_NOT_OWNER = 250001;
    static final int ERR_NO_SUCH_PATTERN = 250002;
    /** Push (RoomPushManager): the room's settings changed; update type 8 is a new template. */
    static final int PUSH_ROOM_SETTINGS = 100183;
    static final int UPDATE_PATTERN = 8;

    /** The templates a room can take: pattern number and name, as the room's template manager knows them. */
    static final Object[][] PATTERNS = {{1, "娱乐"}, {20, "个人"}, {21, "亲密"}, {81, "游戏"}, {100, "心动"}};

    /** The server's template and game state, by room id. */
    public static class Games {
        public final Map<Long, Integer> patternOfRoom = new LinkedHashMap<>();
        final Map<Long, GameRoomProto.GameRoomInfo> gameOfRoom = new LinkedHashMap<>();
        final List<GameRoomProto.GameConfigItem> catalog = new ArrayList<>();
    }

    static EffectGroup.RoomPattern pattern(int number) throws RpcError {
        for (Object[] p : PATTERNS) {
            if ((Integer) p[0] == number) {
                EffectGroup.RoomPattern pattern = new EffectGroup.RoomPattern();
                pattern.roomPattern = number;
                pattern.name = (String) p[1];
                pattern.displayName = (String) p[1];
                return pattern;
            }
        }
        throw new RpcError(ERR_NO_SUCH_PATTERN, "模式不存在");
    }

    /** The template a room was switched to (EnterRoom reports it), or null while it keeps its first one. */
    static EffectGroup.RoomPattern patternOf(Call call, long roomId) {
        Games games = call.state(Games.class);
        Integer number;
        synchronized (games) {
            number = games.patternOfRoom.get(roomId);
        }
        try {
            return number == null ? null : pattern(number);
        } catch (RpcError e) {
            return null;
        }
    }

    @Override
    public void register(HandlerRegistry registry) {
        registry.on(RoomHandlers.ROOM, "RoomModelList", RoomMessages3.RoomIdRequest.class, new Handler<RoomMessages3.RoomIdRequest>() {
            @Override
            public RoomMessages3.RoomConfig2 handle(Call call, RoomMessages3.RoomIdRequest req) throws RpcError {
                call.requireUser();
                call.state(RoomHandlers.Rooms.class).get(req.roomId);
                RoomMessages3.RoomConfig2 rsp = new RoomMessages3.RoomConfig2();
                List<EffectGroup.RoomPattern> list = new ArrayList<>();
                for (Object[] p : PATTERNS) {
                    list.add(pattern((Integer) p[0]));
                }
                rsp.roomPatternCommonList = list.toArray(new EffectGroup.RoomPattern[0]);
                Games games = call.state(Games.class);
                synchronized (games) {
                    rsp.gameList = games.catalog.toArray(new GameRoomProto.GameConfigItem[0]);
                }
                return rsp;
            }
        });
        registry.on(RoomHandlers.ROOM, "ChangeRoomModel", RoomMessages3.GameModelConfig.class, new Handler<RoomMessages3.GameModelConfig>() {
            @Override
            public RoomMessages3.SuccessReply handle(Call call, RoomMessages3.GameModelConfig req) throws RpcError {
                Accounts.Account user = call.requireUser();
                RoomHandlers.Rooms rooms = call.state(RoomHandlers.Rooms.class);
                RoomMessages3.RoomSettings notice = new RoomMessages3.RoomSettings();
                List<Long> members;
                synchronized (rooms) {
                    RoomHandlers.Room room = rooms.roomOf(user.id);
                    if (room.ownerId != user.id) {
                        throw new RpcError(ERR_NOT_OWNER, "只有房主可以切换模式");
                    }
                    notice.roomPatternCommon = pattern(req.model);
                    Games games = call.state(Games.class);
                    synchronized (games) {
                        games.patternOfRoom.put(room.id, req.model);
                    }
                    members = new ArrayList<>(room.members);
                }
                notice.roomUpdateType = UPDATE_PATTERN;
                notice.playerId = user.id;
                notice.nickName = user.nickname;
                for (long member : members) {
                    call.push(member, PUSH_ROOM_SETTINGS, notice);
                }
                return new RoomMessages3.SuccessReply();
            }
        });
        registry.on(GAME, "GameList", GameRoomProto.PageRequest.class, new Handler<GameRoomProto.PageRequest>() {
            @Override
            public GameRoomProto.GameListPage handle(Call call, GameRoomProto.PageRequest req) throws RpcError {
                call.requireUser();
                Games games = call.state(Games.class);
                GameRoomProto.GameListPage rsp = new GameRoomProto.GameListPage();
                synchronized (games) {
                    rsp.gameList = games.catalog.toArray(new GameRoomProto.GameConfigItem[0]);
                }
                return rsp;
            }
        });
        registry.on(GAME, "GameRoomInfo", GameRoomProto.RoomVersionInfo.class, new Handler<GameRoomProto.RoomVersionInfo>() {
            @Override
            public GameRoomProto.GameRoomInfoResponse handle(Call call, GameRoomProto.RoomVersionInfo req) throws RpcError {
                call.requireUser();
                Games games = call.state(Games.class);
                GameRoomProto.GameRoomInfoResponse rsp = new GameRoomProto.GameRoomInfoResponse();
                synchronized (games) {
                    rsp.gameRoomInfo = games.gameOfRoom.get(req.roomid);
                }
                return rsp;
            }
        });
        registry.on(GAME, "GameUserExit", GameRoomProto.PlayerStateFlags.class, new Handler<GameRoomProto.PlayerStateFlags>() {
            @Override
            public GameRoomProto.EmptyQuery handle(Call call, GameRoomProto.PlayerStateFlags req) throws RpcError {
                long uid = call.requireUser().id;
                Games games = call.state(Games.class);
                synchronized (games) {
                    GameRoomProto.GameRoomInfo game = games.gameOfRoom.get(req.roomid);
                    if (game != null && game.gameChairList != null) {
                        List<GameRoomProto.ChairPlayerInfo> kept = new ArrayList<>();
                        for (GameRoomProto.ChairPlayerInfo chair : game.gameChairList) {
                            if (chair.playerId != uid) {
                                kept.add(chair);
                            }
                        }
                        game.gameChairList = kept.toArray(new GameRoomProto.ChairPlayerInfo[0]);
                    }
                }
                return new GameRoomProto.EmptyQuery();
            }
        });
    }
}
