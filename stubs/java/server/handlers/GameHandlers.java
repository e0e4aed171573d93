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
    static final int ERR_NO_SUCH_GAME = 250003;
    static final int ERR_GAME_FULL = 250004;
    static final int ERR_NOT_IN_GAME = 250005;
    static final int ERR_NOT_GAME_OWNER = 250006;
    static final int ERR_NOT_ALL_READY = 250007;
    static final long COCOS_GAME = 1001;
    /** Push (RoomPushManager): the room's settings changed; update type 8 is a new template. */
    static final int PUSH_ROOM_SETTINGS = 100183;
    static final int UPDATE_PATTERN = 8;

    /** The templates a room can take: pattern number and name, as the room's template manager knows them. */
    static final Object[][] PATTERNS = {{1, "娱乐"}, {20, "个人"}, {21, "亲密"}, {60, "互选"}, {80, "派单"}, {81, "游戏"}, {100, "心动"}};

    /** The server's template and game state, by room id. */
    public static class Games {
        public final Map<Long, Integer> patternOfRoom = new LinkedHashMap<>();
        public final Map<Long, GameRoomProto.GameRoomInfo> gameOfRoom = new LinkedHashMap<>();
        final List<GameRoomProto.GameConfigItem> catalog = new ArrayList<>();

        public Games() {
            // the one game the Cocos stand-in runs (gameRuntimeType 1), for one or two players
            GameRoomProto.GameConfigItem cocos = new GameRoomProto.GameConfigItem();
            cocos.gameid = COCOS_GAME;
            cocos.name = "你画我猜";
            cocos.gameRuntimeType = 1;
            cocos.gameNumList = new int[]{1, 2};
            cocos.isCanSpeak = true;
            catalog.add(cocos);
        }


        GameRoomProto.GameConfigItem config(long gameid) throws RpcError {
            for (GameRoomProto.GameConfigItem item : catalog) {
                if (item.gameid == gameid) {
                    return item;
                }
            }
            throw new RpcError(ERR_NO_SUCH_GAME, "游戏不存在");
        }

        GameRoomProto.GameRoomInfo game(long roomid) throws RpcError {
            GameRoomProto.GameRoomInfo game = gameOfRoom.get(roomid);
            if (game == null) {
                throw new RpcError(ERR_NO_SUCH_GAME, "游戏已结束");
            }
            return game;
        }
    }

    /** Where a game's files are offered: /game/<gameid>.zip. */
    static final String GAME_FILES = "/game/";

    /** The files offered so far, by path. */
    private final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();

    /** The catalogue (call with the games locked), each game's files offered on this server's HTTP link. */
    GameRoomProto.GameConfigItem[] offer(Call call, Games games) {
        for (GameRoomProto.GameConfigItem item : games.catalog) {
            byte[] zip = gameZip(item);
            files.put(GAME_FILES + item.gameid + ".zip", zip);
            item.gameUrlZip = "http://" + System.getProperty("telbenia.server.host", "localhost") + ":"
                    + call.server.getHttpPort() + GAME_FILES + item.gameid + ".zip";
            item.gameUrlZipMd5 = md5(zip);
        }
        return games.catalog.toArray(new GameRoomProto.GameConfigItem[0]);
    }

    /**
     * A game's files, as the app unpacks them: main.js (what GameService takes as an unpacked
     * Cocos game) and the two adapter scripts CocosService hands the engine. tt-inner.js holds
     * the "tt" object the app calls into (CocosGameEngineJsbDelegate); main.js is the game: it
     * logs in through the app, then reports all ready, and starts (or reports its result) when
     * its game room starts (or stops) being played.
     */
    static byte[] gameZip(GameRoomProto.GameConfigItem game) {
        Map<String, String> scripts = new LinkedHashMap<>();
        scripts.put("jsb-adapter/jsb-builtin.js", "");
        scripts.put("jsb-adapter/tt-inner.js", ""
                + "function app(method, signature, a, b) {\n"
                + "  return jsb.reflection.callStaticMethod('com/dorratro/tt/gamebaselib/GameJsbHelper', method, signature, a, b);\n"
                + "}\n"
                + "function roomInfo() { return app('getRoomInfo', '()Ljava/lang/String;'); }\n"
                + "var tt = {\n"
                + "  onLogin: function (info) {},\n"
                + "  loginResult: function (info) { tt.onLogin(info); },\n"
                + "  loginV2Result: function (info) { tt.onLogin(info); },\n"
                + "  selfJoin: function () { app('onJoinGame', '(Ljava/lang/String;)V', roomInfo()); },\n"
                + "  selfReady: function () { app('onReadyGame', '(Ljava/lang/String;)V', roomInfo()); },\n"
                + "  startGame: function () { app('onGameStart', '(Ljava/lang/String;)V', roomInfo()); },\n"
                + "  goToReadyPage: function () { app('onGameAllReady', '()V'); },\n"
                + "  playMagicExpresion: function () { return false; }\n"
                + "};\n"
                + "['invokeJsbFunction', 'prepareV2TResult', 'onTransformFail', 'onTransformResult', 'roomInfoChange',\n"
                + " 'userListChange', 'onUserTalkingChange', 'onMyMicStatusChange', 'updateButtonState', 'autoJoinGame',\n"
                + " 'getCurrentUserInfoResult', 'changePermissions', 'getMicResult', 'networkChange', 'getMyUserInfoResult',\n"
                + " 'onShow', 'onHide', 'showTips', 'showSwitchMode', 'isFollowUsersResult'].forEach(function (name) {\n"
                + "  tt[name] = function () {};\n"
                + "});\n");
        scripts.put("main.js", ""
                + "var playing = false;\n"
                + "function watch() {\n"
                + "  var room = JSON.parse(roomInfo());\n"
                + "  if ((room.gameState == 4) != playing) {\n"
                + "    playing = !playing;\n"
                + "    app(playing ? 'onGameStart' : 'reportGameResult', '(Ljava/lang/String;)V', JSON.stringify(room));\n"
                + "  }\n"
                + "  requestAnimationFrame(watch);\n"
                + "}\n"
                + "tt.onLogin = function (info) {\n"
                + "  if (JSON.parse(info).openId) {\n"
                + "    app('onGameAllReady', '()V');\n"
                + "    requestAnimationFrame(watch);\n"
                + "  }\n"
                + "};\n"
                + "app('login', '(Ljava/lang/String;Ljava/lang/String;)V', '" + game.cpid + "', '" + game.gameid + "');\n");
        try {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
                for (Map.Entry<String, String> script : scripts.entrySet()) {
                    java.util.zip.ZipEntry entry = new java.util.zip.ZipEntry(script.getKey());
                    entry.setTime(0);
                    zip.putNextEntry(entry);
                    zip.write(("// " + game.name + " (" + game.gameid + "): " + script.getKey() + "\n" + script.getValue()).getBytes(java.nio.charset.StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
            }
            return bytes.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The game room's state: waiting for players, and playing (GameSessionImpl.isReady reads 4). */
    static final int STATE_WAITING = 1;
    static final int STATE_PLAYING = 4;
    /** Pushes (GameBroadcastHandler): settlement, the game room's info, a start's result, a new game. */
    static final int PUSH_GAME_RESULT = 110001;
    static final int PUSH_GAME_ROOM_INFO = 110004;
    static final int PUSH_START_RESULT = 110005;
    static final int PUSH_GAME_CHANGED = 110006;

    /** Tells everyone in the room the game room's state. */
    static void pushGame(Call call, long roomid, GameRoomProto.GameRoomInfo game) throws RpcError {
        GameRoomProto.GameRoomInfoHolder holder = new GameRoomProto.GameRoomInfoHolder();
        holder.gameRoomInfo = game;
        for (long member : members(call, roomid)) {
            call.push(member, PUSH_GAME_ROOM_INFO, holder);
        }
    }

    static List<Long> members(Call call, long roomid) throws RpcError {
        RoomHandlers.Rooms rooms = call.state(RoomHandlers.Rooms.class);
        synchronized (rooms) {
            return new ArrayList<>(rooms.get(roomid).members);
        }
    }

    static GameRoomProto.ChairPlayerInfo chairOf(GameRoomProto.GameRoomInfo game, long playerId) {
        for (GameRoomProto.ChairPlayerInfo chair : game.gameChairList) {
            if (chair.playerId == playerId) {
                return chair;
            }
        }
        return null;
    }

    /**
     * A player leaves the game's chairs. A game being played that has fewer players left than it
     * needs ends: the ones left win, everyone in the room gets the settlement, and the room waits
     * again with nobody ready.
     */
    static void leave(Call call, GameRoomProto.GameRoomInfo game, long playerId) throws RpcError {
        List<GameRoomProto.ChairPlayerInfo> kept = new ArrayList<>();
        for (GameRoomProto.ChairPlayerInfo chair : game.gameChairList) {
            if (chair.playerId != playerId) {
                kept.add(chair);
            }
        }
        game.gameChairList = kept.toArray(new GameRoomProto.ChairPlayerInfo[0]);
        Games games = call.state(Games.class);
        if (game.gameState == STATE_PLAYING && kept.size() < games.config(game.gameid).gameNumList[0]) {
            GameRoomProto.GameSettlement result = new GameRoomProto.GameSettlement();
            result.gameid = game.gameid;
            result.roomid = game.roomid;
            result.playerId = playerId;
            List<GameRoomProto.PlayerGameResult> results = new ArrayList<>();
            for (GameRoomProto.ChairPlayerInfo chair : kept) {
                GameRoomProto.PlayerGameResult r = new GameRoomProto.PlayerGameResult();
                r.playerId = chair.playerId;
                r.iswin = true;
                r.score = 1;
                results.add(r);
                chair.gameReadyStatus = 0;
            }
            result.gameResult = results.toArray(new GameRoomProto.PlayerGameResult[0]);
            game.gameState = STATE_WAITING;
            for (long member : members(call, game.roomid)) {
                call.push(member, PUSH_GAME_RESULT, result);
            }
        }
    }

    /** The caller's chair in the room's game, or an error when the caller has not joined it. */
    static GameRoomProto.ChairPlayerInfo myChair(GameRoomProto.GameRoomInfo game, long uid) throws RpcError {
        GameRoomProto.ChairPlayerInfo chair = chairOf(game, uid);
        if (chair == null) {
            throw new RpcError(ERR_NOT_IN_GAME, "未加入游戏");
        }
        return chair;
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

    /** The room's template (EnterRoom reports it): the one it was switched to, else the first one it was made with (娱乐). */
    static EffectGroup.RoomPattern patternOf(Call call, long roomId) {
        Games games = call.state(Games.class);
        Integer number;
        synchronized (games) {
            number = games.patternOfRoom.get(roomId);
        }
        try {
            return pattern(number == null ? HallTabs.DEFAULT_PATTERN : number);
        } catch (RpcError e) {
            return null;
        }
    }

    @Override
    public void register(HandlerRegistry registry) {
        registry.files(GAME_FILES, files);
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
                    rsp.gameList = offer(call, games);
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
                    rsp.gameList = offer(call, games);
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
                    if (game != null && chairOf(game, uid) != null) {
                        leave(call, game, uid);
                        pushGame(call, req.roomid, game);
                    }
                }
                return new GameRoomProto.EmptyQuery();
            }
        });
        // The room's owner opens a game room for a game of the catalogue (or changes its game).
        registry.on(GAME, "GameCreateRoom", GameRoomProto.ReadyChangeRequest.class, new Handler<GameRoomProto.ReadyChangeRequest>() {
            @Override
            public GameRoomProto.EmptyLeave handle(Call call, GameRoomProto.ReadyChangeRequest req) throws RpcError {
                Accounts.Account user = call.requireUser();
                RoomHandlers.Rooms rooms = call.state(RoomHandlers.Rooms.class);
                long roomid;
                synchronized (rooms) {
                    RoomHandlers.Room room = rooms.roomOf(user.id);
                    if (room.ownerId != user.id) {
                        throw new RpcError(ERR_NOT_OWNER, "只有房主可以切换游戏");
                    }
                    roomid = room.id;
                }
                Games games = call.state(Games.class);
                synchronized (games) {
                    GameRoomProto.GameConfigItem config = games.config(req.gameid);
                    GameRoomProto.GameRoomInfo game = new GameRoomProto.GameRoomInfo();
                    game.gameid = config.gameid;
                    game.roomid = roomid;
                    game.ownerIdGame = user.id;
                    game.gameState = STATE_WAITING;
                    game.gameNum = config.gameNumList[config.gameNumList.length - 1];
                    game.heartbeatTime = 30;
                    game.gameChairList = new GameRoomProto.ChairPlayerInfo[0];
                    boolean changed = games.gameOfRoom.put(roomid, game) != null;
                    pushGame(call, roomid, game);
                    if (changed) {
                        GameRoomProto.GameIdMessage notice = new GameRoomProto.GameIdMessage();
                        notice.gameid = game.gameid;
                        for (long member : members(call, roomid)) {
                            call.push(member, PUSH_GAME_CHANGED, notice);
                        }
                    }
                }
                return new GameRoomProto.EmptyLeave();
            }
        });
        registry.on(GAME, "GameJoin", GameRoomProto.SitDownRequest.class, new Handler<GameRoomProto.SitDownRequest>() {
            @Override
            public GameRoomProto.EmptyExit handle(Call call, GameRoomProto.SitDownRequest req) throws RpcError {
                Accounts.Account user = call.requireUser();
                Games games = call.state(Games.class);
                synchronized (games) {
                    GameRoomProto.GameRoomInfo game = games.game(req.roomid);
                    if (chairOf(game, user.id) == null) {
                        if (game.gameState == STATE_PLAYING || game.gameChairList.length >= game.gameNum) {
                            throw new RpcError(ERR_GAME_FULL, "游戏已满人");
                        }
                        List<GameRoomProto.ChairPlayerInfo> chairs = new ArrayList<>(java.util.Arrays.asList(game.gameChairList));
                        GameRoomProto.ChairPlayerInfo chair = new GameRoomProto.ChairPlayerInfo();
                        chair.playerId = user.id;
                        chair.nickname = user.nickname;
                        chair.chairIdGame = chairs.isEmpty() ? 0 : chairs.get(chairs.size() - 1).chairIdGame + 1;
                        chairs.add(chair);
                        game.gameChairList = chairs.toArray(new GameRoomProto.ChairPlayerInfo[0]);
                        pushGame(call, req.roomid, game);
                    }
                }
                return new GameRoomProto.EmptyExit();
            }
        });
        registry.on(GAME, "GameJoinOut", GameRoomProto.PlayerRoomLink.class, new Handler<GameRoomProto.PlayerRoomLink>() {
            @Override
            public GameRoomProto.EmptyStart handle(Call call, GameRoomProto.PlayerRoomLink req) throws RpcError {
                long uid = call.requireUser().id;
                Games games = call.state(Games.class);
                synchronized (games) {
                    GameRoomProto.GameRoomInfo game = games.game(req.roomid);
                    myChair(game, uid);
                    leave(call, game, uid);
                    pushGame(call, req.roomid, game);
                }
                return new GameRoomProto.EmptyStart();
            }
        });
        registry.on(GAME, "GameReady", GameRoomProto.PlayerRoomRef.class, new Handler<GameRoomProto.PlayerRoomRef>() {
            @Override
            public GameRoomProto.EmptyLogin handle(Call call, GameRoomProto.PlayerRoomRef req) throws RpcError {
                long uid = call.requireUser().id;
                Games games = call.state(Games.class);
                synchronized (games) {
                    GameRoomProto.GameRoomInfo game = games.game(req.roomid);
                    myChair(game, uid).gameReadyStatus = 1;
                    pushGame(call, req.roomid, game);
                }
                return new GameRoomProto.EmptyLogin();
            }
        });
        registry.on(GAME, "GameReadyCancel", GameRoomProto.PlayerRoomQuery.class, new Handler<GameRoomProto.PlayerRoomQuery>() {
            @Override
            public GameRoomProto.EmptyHeartbeat handle(Call call, GameRoomProto.PlayerRoomQuery req) throws RpcError {
                long uid = call.requireUser().id;
                Games games = call.state(Games.class);
                synchronized (games) {
                    GameRoomProto.GameRoomInfo game = games.game(req.roomid);
                    myChair(game, uid).gameReadyStatus = 0;
                    pushGame(call, req.roomid, game);
                }
                return new GameRoomProto.EmptyHeartbeat();
            }
        });
        // The game's owner starts it once every player is ready and their number is one the game takes.
        registry.on(GAME, "GameStart", GameRoomProto.PlayerRoomKey.class, new Handler<GameRoomProto.PlayerRoomKey>() {
            @Override
            public GameRoomProto.EmptyPing handle(Call call, GameRoomProto.PlayerRoomKey req) throws RpcError {
                long uid = call.requireUser().id;
                Games games = call.state(Games.class);
                synchronized (games) {
                    GameRoomProto.GameRoomInfo game = games.game(req.roomid);
                    if (game.ownerIdGame != uid) {
                        throw new RpcError(ERR_NOT_GAME_OWNER, "只有房主可以开始游戏");
                    }
                    boolean counted = false;
                    for (int n : games.config(game.gameid).gameNumList) {
                        counted |= n == game.gameChairList.length;
                    }
                    for (GameRoomProto.ChairPlayerInfo chair : game.gameChairList) {
                        counted &= chair.gameReadyStatus == 1;
                    }
                    if (!counted) {
                        throw new RpcError(ERR_NOT_ALL_READY, "玩家未全部准备");
                    }
                    game.gameState = STATE_PLAYING;
                    pushGame(call, req.roomid, game);
                    GameRoomProto.StartResult started = new GameRoomProto.StartResult();
                    started.isStartSucceed = true;
                    for (long member : members(call, req.roomid)) {
                        call.push(member, PUSH_START_RESULT, started);
                    }
                }
                return new GameRoomProto.EmptyPing();
            }
        });
        registry.on(GAME, "GameHeartbeat", GameRoomProto.GameRoomPlayerRef.class, new Handler<GameRoomProto.GameRoomPlayerRef>() {
            @Override
            public GameRoomProto.EmptyNotice handle(Call call, GameRoomProto.GameRoomPlayerRef req) throws RpcError {
                call.requireUser();
                Games games = call.state(Games.class);
                synchronized (games) {
                    games.game(req.roomid);
                }
                return new GameRoomProto.EmptyNotice();
            }
        });
        // The game's owner takes a player who left the chairs out of the game.
        registry.on(GAME, "GameKick", GameRoomProto.KickPlayerRequest.class, new Handler<GameRoomProto.KickPlayerRequest>() {
            @Override
            public GameRoomProto.EmptyReply handle(Call call, GameRoomProto.KickPlayerRequest req) throws RpcError {
                long uid = call.requireUser().id;
                Games games = call.state(Games.class);
                synchronized (games) {
                    GameRoomProto.GameRoomInfo game = games.game(req.roomid);
                    if (game.ownerIdGame != uid) {
                        throw new RpcError(ERR_NOT_GAME_OWNER, "只有房主可以踢出玩家");
                    }
                    if (chairOf(game, req.kickedId) != null) {
                        leave(call, game, req.kickedId);
                        pushGame(call, req.roomid, game);
                    }
                }
                return new GameRoomProto.EmptyReply();
            }
        });
        // A game logs its player in: the player's open id and a fresh code for this game.
        registry.on(GAME, "GameOpenIdCode", GameRoomProto.GameAppInfo.class, new Handler<GameRoomProto.GameAppInfo>() {
            @Override
            public GameRoomProto.PlayerVerifyCode handle(Call call, GameRoomProto.GameAppInfo req) throws RpcError {
                long uid = call.requireUser().id;
                Games games = call.state(Games.class);
                synchronized (games) {
                    games.config(req.gameid);
                }
                GameRoomProto.PlayerVerifyCode rsp = new GameRoomProto.PlayerVerifyCode();
                rsp.playerId = uid;
                rsp.code = Long.toHexString(new java.security.SecureRandom().nextLong());
                return rsp;
            }
        });
        // The game a player sits in: its game and room, or zeros.
        registry.on(GAME, "GamePlayerInfo", GameRoomProto.PlayerIdMessage.class, new Handler<GameRoomProto.PlayerIdMessage>() {
            @Override
            public GameRoomProto.RoomGameIds handle(Call call, GameRoomProto.PlayerIdMessage req) throws RpcError {
                call.requireUser();
                GameRoomProto.RoomGameIds rsp = new GameRoomProto.RoomGameIds();
                Games games = call.state(Games.class);
                synchronized (games) {
                    for (GameRoomProto.GameRoomInfo game : games.gameOfRoom.values()) {
                        if (chairOf(game, req.playerId) != null) {
                            rsp.gameid = game.gameid;
                            rsp.roomid = game.roomid;
                        }
                    }
                }
                return rsp;
            }
        });
    }
}
