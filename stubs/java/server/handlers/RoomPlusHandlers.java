package server.handlers;

import app.room.RoomMessages;
import app.room.RoomMessages3;
import app.room.RoomProto;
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
 * room.RoomExtObj, the room features: a room vote kept in memory per room. The owner starts a vote
 * on some players for a time limit, everyone in the room casts one vote, the owner publishes the
 * result; the room keeps a log of its published votes and each user a log of the votes they cast.
 * The room's emotions: the list of emotions players can send, each with its icon and its animation
 * (a zip the app unpacks) offered on this server, and an emotion sent from a chair goes to everyone
 * in the room (a dice emotion with the number thrown).
 */
public class RoomPlusHandlers implements HandlerGroup {
    static final int ERR_VOTE_RUNNING = 34041;
    static final int ERR_NO_VOTE = 34042;
    static final int ERR_VOTED = 34043;
    static final int ERR_NOT_OWNER = 34044;
    /** Pushes (VoteService): a vote started, a vote's result published. */
    static final int PUSH_VOTE = 100138;
    static final int PUSH_VOTE_RESULT = 100139;
    /** Push (RoomPushManager): an emotion a player sent. */
    static final int PUSH_EMOTION = 100185;
    static final int ERR_NO_SUCH_EMOTION = 34045;

    /** The emotions players can send: id, name, type (1: the emotion throws a number, ChatController). */
    public static class Emotions {
        final Map<Integer, RoomMessages3.EmotionInfo> list = new LinkedHashMap<>();
        final java.util.Random random = new java.util.Random();

        public Emotions() {
            add(60001, "Laugh", 0);
            add(60002, "Cry", 0);
            add(60010, "Dice", 1);
        }

        void add(int id, String name, int type) {
            RoomMessages3.EmotionInfo info = new RoomMessages3.EmotionInfo();
            info.emotionId = id;
            info.name = name;
            info.type = type;
            list.put(id, info);
        }
    }

    /** Where an emotion's files are offered: /emotion/<id>.png (its icon), /emotion/<id>.zip (its animation). */
    static final String EMOTION_FILES = "/emotion/";

    /** The files offered so far, by path. */
    private final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();

    /** Offers the emotion's icon and animation on this server's HTTP link and points the emotion at them. */
    void offer(Call call, RoomMessages3.EmotionInfo info) {
        // placeholder art: one solid disc a colour, a colour for each emotion and each number thrown
        int[] colours = {0xFFFFC107, 0xFF2196F3, 0xFF4CAF50, 0xFFE91E63, 0xFF9C27B0, 0xFFFF5722, 0xFF00BCD4};
        int colour = colours[Math.floorMod(info.emotionId, colours.length)];
        java.util.Map<String, byte[]> entries = new LinkedHashMap<>();
        entries.put("data.json", ("{\"v\":\"5.5.2\",\"fr\":25,\"ip\":0,\"op\":50,\"w\":64,\"h\":64,\"assets\":[{\"id\":\"image_0\","
                + "\"w\":64,\"h\":64,\"u\":\"images/\",\"p\":\"img_res_col0.png\"}],\"layers\":[{\"ddd\":0,\"ind\":1,\"ty\":2,"
                + "\"nm\":\"emotion\",\"refId\":\"image_0\",\"sr\":1,\"ks\":{\"o\":{\"a\":0,\"k\":100},\"r\":{\"a\":0,\"k\":0},"
                + "\"p\":{\"a\":0,\"k\":[32,32,0]},\"a\":{\"a\":0,\"k\":[32,32,0]},\"s\":{\"a\":0,\"k\":[100,100,100]}},"
                + "\"ao\":0,\"ip\":0,\"op\":50,\"st\":0,\"bm\":0}]}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        entries.put("images/img_res_col0.png", disc(colour));
        if (info.type == 1) {
            // the number thrown shows as result_image_col0_<n>.png (LottieManager's emotion delegate)
            for (int n = 1; n <= 6; n++) {
                entries.put("images/result_image_col0_" + n + ".png", disc(colours[n]));
            }
        }
        String base = "http://" + System.getProperty("telbenia.server.host", "localhost") + ":" + call.server.getHttpPort() + EMOTION_FILES;
        files.put(EMOTION_FILES + info.emotionId + ".png", disc(colour));
        files.put(EMOTION_FILES + info.emotionId + ".zip", zip(entries));
        info.icon = base + info.emotionId + ".png";
        info.path = base + info.emotionId + ".zip";
    }

    /** A 64 x 64 PNG: one disc of the colour (ARGB) on a clear ground. */
    static byte[] disc(int colour) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(colour, true));
        g.fillOval(4, 4, 56, 56);
        g.dispose();
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", bytes);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    static byte[] zip(java.util.Map<String, byte[]> entries) {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                java.util.zip.ZipEntry entry = new java.util.zip.ZipEntry(e.getKey());
                entry.setTime(0);
                zip.putNextEntry(entry);
                zip.write(e.getValue());
                zip.closeEntry();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** One vote in a room: its players (id to count, in start order), who voted for whom. */
    public static class Vote {
        final long id;
        final String name;
        final long endAt;
        final Map<Long, Long> counts = new LinkedHashMap<>();
        final Map<Long, Long> voters = new LinkedHashMap<>();
        boolean published;
        long starter;

        Vote(long id, String name, long endAt) {
            this.id = id;
            this.name = name;
            this.endAt = endAt;
        }
    }

    /** The server's vote state. */
    public static class Votes {
        private long nextId = 1;
        final Map<Long, Vote> current = new LinkedHashMap<>();
        final Map<Long, List<RoomMessages.VoteRecord>> roomLogs = new LinkedHashMap<>();
        final Map<Long, List<RoomProto.UserVoteLog>> userLogs = new LinkedHashMap<>();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static RoomMessages3.VoteEntry[] entries(Call call, Vote vote) {
        List<RoomMessages3.VoteEntry> list = new ArrayList<>();
        for (Map.Entry<Long, Long> e : vote.counts.entrySet()) {
            RoomMessages3.VoteEntry entry = new RoomMessages3.VoteEntry();
            entry.playerId = e.getKey();
            entry.vote = e.getValue();
            Accounts.Account account = call.accounts().byId(e.getKey());
            if (account != null) {
                entry.nickName = account.nickname;
                entry.icon = account.avatar;
            }
            list.add(entry);
        }
        return list.toArray(new RoomMessages3.VoteEntry[0]);
    }

    /** The vote as the dialog reads it: endAt - beginAt is the time left, in seconds. */
    static RoomMessages3.VoteDetail detail(Call call, Vote vote) {
        RoomMessages3.VoteDetail detail = new RoomMessages3.VoteDetail();
        detail.voteId = vote.id;
        detail.voteName = vote.name;
        detail.beginAt = now();
        detail.endAt = vote.published ? detail.beginAt - 1 : vote.endAt;
        detail.vote = entries(call, vote);
        // ret 1: a vote is running (the room shows its vote icon); the one who started it
        detail.ret = vote.published ? 0 : 1;
        detail.playerId = vote.starter;
        Accounts.Account starter = call.accounts().byId(vote.starter);
        detail.playerName = starter == null ? "" : starter.nickname;
        return detail;
    }

    static <T> T[] page(List<T> all, int page, int pageSize, T[] empty) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * pageSize);
        if (pageSize <= 0 || from >= all.size()) {
            return empty;
        }
        return all.subList(from, Math.min(all.size(), from + pageSize)).toArray(empty);
    }

    @Override
    public void register(HandlerRegistry registry) {
        registry.files(EMOTION_FILES, files);
        registry.on(RoomHandlers.ROOM, "GetEmotionInfo", RoomMessages3.EmptyMessage5.class, new Handler<RoomMessages3.EmptyMessage5>() {
            @Override
            public RoomMessages3.EmotionList handle(Call call, RoomMessages3.EmptyMessage5 req) throws RpcError {
                Emotions emotions = call.state(Emotions.class);
                RoomMessages3.EmotionList rsp = new RoomMessages3.EmotionList();
                synchronized (emotions) {
                    rsp.list = emotions.list.values().toArray(new RoomMessages3.EmotionInfo[0]);
                    for (RoomMessages3.EmotionInfo info : rsp.list) {
                        offer(call, info);
                    }
                }
                return rsp;
            }
        });
        registry.on(RoomHandlers.ROOM, "SendEmotion", RoomMessages3.EmotionRequest.class, new Handler<RoomMessages3.EmotionRequest>() {
            @Override
            public RoomMessages3.EmotionResult handle(Call call, RoomMessages3.EmotionRequest req) throws RpcError {
                Accounts.Account user = call.requireUser();
                RoomHandlers.Room room = call.state(RoomHandlers.Rooms.class).roomOf(user.id);
                Emotions emotions = call.state(Emotions.class);
                RoomMessages3.EmotionMessage push = new RoomMessages3.EmotionMessage();
                synchronized (emotions) {
                    RoomMessages3.EmotionInfo info = emotions.list.get(req.emotionId);
                    if (info == null) {
                        throw new RpcError(ERR_NO_SUCH_EMOTION, "表情不存在");
                    }
                    push.emotionId = info.emotionId;
                    push.type = info.type;
                    if (info.type == 1) {
                        push.resultNumList = new int[]{1 + emotions.random.nextInt(6)};
                    }
                }
                push.playerId = user.id;
                List<Long> members;
                synchronized (call.state(RoomHandlers.Rooms.class)) {
                    members = new ArrayList<>(room.members);
                }
                for (long member : members) {
                    call.push(member, PUSH_EMOTION, push);
                }
                return new RoomMessages3.EmotionResult();
            }
        });
        registry.on(RoomHandlers.ROOM, "StartVote", RoomMessages3.VoteQuery.class, new Handler<RoomMessages3.VoteQuery>() {
            @Override
            public RoomMessages3.EmptyMessageFive handle(Call call, RoomMessages3.VoteQuery req) throws RpcError {
                Accounts.Account user = call.requireUser();
                RoomHandlers.Room room = call.state(RoomHandlers.Rooms.class).roomOf(user.id);
                Votes votes = call.state(Votes.class);
                RoomProto.VoteHolder push = new RoomProto.VoteHolder();
                synchronized (votes) {
                    Vote running = votes.current.get(room.id);
                    if (running != null && !running.published && running.endAt > now()) {
                        throw new RpcError(ERR_VOTE_RUNNING, "请投票结束后再发起");
                    }
                    // limitAt is the dialog's time option, in minutes (3 when none is checked); the
                    // vote dialog counts endAt - beginAt down in seconds, as mm:ss
                    Vote vote = new Vote(votes.nextId++, req.voteName, now() + req.limitAt * 60L);
                    vote.starter = user.id;
                    for (long id : req.ids == null ? new long[0] : req.ids) {
                        vote.counts.put(id, 0L);
                    }
                    votes.current.put(room.id, vote);
                    push.vote = detail(call, vote);
                }
                for (long member : room.members) {
                    call.push(member, PUSH_VOTE, push);
                }
                return new RoomMessages3.EmptyMessageFive();
            }
        });
        registry.on(RoomHandlers.ROOM, "Vote", RoomMessages3.TargetRequest.class, new Handler<RoomMessages3.TargetRequest>() {
            @Override
            public RoomMessages3.EmptyMessageThree handle(Call call, RoomMessages3.TargetRequest req) throws RpcError {
                Accounts.Account user = call.requireUser();
                RoomHandlers.Room room = call.state(RoomHandlers.Rooms.class).roomOf(user.id);
                Votes votes = call.state(Votes.class);
                synchronized (votes) {
                    Vote vote = votes.current.get(room.id);
                    if (vote == null || vote.published || vote.endAt <= now() || !vote.counts.containsKey(req.targetId)) {
                        throw new RpcError(ERR_NO_VOTE, "投票已结束");
                    }
                    if (vote.voters.containsKey(user.id)) {
                        throw new RpcError(ERR_VOTED, "已投过票");
                    }
                    vote.voters.put(user.id, req.targetId);
                    vote.counts.put(req.targetId, vote.counts.get(req.targetId) + 1);
                    RoomProto.UserVoteLog log = new RoomProto.UserVoteLog();
                    log.id = req.targetId;
                    Accounts.Account target = call.accounts().byId(req.targetId);
                    log.name = target == null ? "" : target.nickname;
                    log.time = (int) now();
                    log.voteName = vote.name;
                    List<RoomProto.UserVoteLog> mine = votes.userLogs.get(user.id);
                    if (mine == null) {
                        mine = new ArrayList<>();
                        votes.userLogs.put(user.id, mine);
                    }
                    mine.add(0, log);
                }
                return new RoomMessages3.EmptyMessageThree();
            }
        });
        registry.on(RoomHandlers.ROOM, "GetVoteInfo", RoomMessages3.EmptyMessageFour.class, new Handler<RoomMessages3.EmptyMessageFour>() {
            @Override
            public RoomMessages3.VoteWrapper handle(Call call, RoomMessages3.EmptyMessageFour req) throws RpcError {
                Accounts.Account user = call.requireUser();
                RoomHandlers.Room room = call.state(RoomHandlers.Rooms.class).roomOf(user.id);
                Votes votes = call.state(Votes.class);
                RoomMessages3.VoteWrapper rsp = new RoomMessages3.VoteWrapper();
                synchronized (votes) {
                    Vote vote = votes.current.get(room.id);
                    rsp.vote = vote == null ? new RoomMessages3.VoteDetail() : detail(call, vote);
                }
                return rsp;
            }
        });
        registry.on(RoomHandlers.ROOM, "PublishVote", RoomMessages3.EmptyMessageTwo.class, new Handler<RoomMessages3.EmptyMessageTwo>() {
            @Override
            public RoomMessages3.EmptyMessageOne handle(Call call, RoomMessages3.EmptyMessageTwo req) throws RpcError {
                Accounts.Account user = call.requireUser();
                RoomHandlers.Room room = call.state(RoomHandlers.Rooms.class).roomOf(user.id);
                if (room.ownerId != user.id) {
                    throw new RpcError(ERR_NOT_OWNER, "只有房主可以公布结果");
                }
                Votes votes = call.state(Votes.class);
                RoomProto.VoteEntryList result = new RoomProto.VoteEntryList();
                synchronized (votes) {
                    Vote vote = votes.current.get(room.id);
                    if (vote == null || vote.published) {
                        throw new RpcError(ERR_NO_VOTE, "没有进行中的投票");
                    }
                    vote.published = true;
                    result.vote = entries(call, vote);
                    RoomMessages.VoteRecord record = new RoomMessages.VoteRecord();
                    record.name = vote.name;
                    record.time = now();
                    record.count = vote.voters.size();
                    List<RoomProto.VoteLog> logs = new ArrayList<>();
                    for (RoomMessages3.VoteEntry entry : result.vote) {
                        RoomProto.VoteLog log = new RoomProto.VoteLog();
                        log.id = entry.playerId;
                        log.name = entry.nickName;
                        log.icon = entry.icon;
                        log.vote = String.valueOf(entry.vote);
                        logs.add(log);
                    }
                    record.logs = logs.toArray(new RoomProto.VoteLog[0]);
                    List<RoomMessages.VoteRecord> roomLog = votes.roomLogs.get(room.id);
                    if (roomLog == null) {
                        roomLog = new ArrayList<>();
                        votes.roomLogs.put(room.id, roomLog);
                    }
                    roomLog.add(0, record);
                }
                for (long member : room.members) {
                    call.push(member, PUSH_VOTE_RESULT, result);
                }
                return new RoomMessages3.EmptyMessageOne();
            }
        });
        registry.on(RoomHandlers.ROOM, "RoomVoteLog", RoomMessages3.RoomPageRequest.class, new Handler<RoomMessages3.RoomPageRequest>() {
            @Override
            public RoomMessages3.VoteLogList handle(Call call, RoomMessages3.RoomPageRequest req) throws RpcError {
                call.requireUser();
                Votes votes = call.state(Votes.class);
                RoomMessages3.VoteLogList rsp = new RoomMessages3.VoteLogList();
                synchronized (votes) {
                    List<RoomMessages.VoteRecord> all = votes.roomLogs.get(req.roomId);
                    rsp.voteLogs = page(all == null ? new ArrayList<RoomMessages.VoteRecord>() : all, req.page, req.pageSize, new RoomMessages.VoteRecord[0]);
                }
                return rsp;
            }
        });
        registry.on(RoomHandlers.ROOM, "UserVoteLog", RoomMessages3.PageRequest3.class, new Handler<RoomMessages3.PageRequest3>() {
            @Override
            public RoomMessages3.VoteLogList2 handle(Call call, RoomMessages3.PageRequest3 req) throws RpcError {
                Accounts.Account user = call.requireUser();
                Votes votes = call.state(Votes.class);
                RoomMessages3.VoteLogList2 rsp = new RoomMessages3.VoteLogList2();
                synchronized (votes) {
                    List<RoomProto.UserVoteLog> all = votes.userLogs.get(user.id);
                    rsp.voteLogs = page(all == null ? new ArrayList<RoomProto.UserVoteLog>() : all, req.page, req.pageSize, new RoomProto.UserVoteLog[0]);
                }
                return rsp;
            }
        });
    }
}
