package server.handlers;

import app.room.RoomMessages3;
import app.trends.ConfigProtos;
import server.Accounts;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.RpcError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * room.RoomExtObj, the hall's make-friend broadcasts: players post a line to everyone (one every
 * SPEAK_GAP seconds), and bid gold for the headline pinned above the list. A headline shows for
 * SHOW_TIME seconds; during its first PROTECT_TIME seconds only a higher bid takes it over.
 * Also the world gift records (GetWorldGift) of the hall's record screens: the gifts sent in rooms.
 * The hall's broadcast card lists the newest broadcasts (notices, HallHandlers' broadcast module),
 * and a new one is pushed to everyone as the card's head (push 1) for HEAD_TIME seconds.
 */
public class MakeFriendHandlers implements HandlerGroup {
    static final int ERR_SPEAK_WAIT = 34061;
    static final int ERR_LOW_BID = 34062;
    static final int ERR_NO_HEADLINE = 34063;
    static final int ERR_NO_DELETE_RIGHT = 34064;
    /** Pushes (RoomPushManager): a new broadcast, the headline. */
    static final int PUSH_BROADCAST = 100141;
    static final int PUSH_HEADLINE = 100140;
    static final int SPEAK_GAP = 30;
    static final int BASE_GOLD = 100;
    static final int SHOW_TIME = 300;
    static final int PROTECT_TIME = 60;
    static final int KEEP = 100;
    /** The hall's broadcast card (HallSvr, BroadCastScrollHolder): its push, its head and row types, its rows. */
    static final int PUSH_HALL_NOTICE = 1;
    static final int NOTICE_HEAD = 1;
    static final int NOTICE_ROW = 2;
    static final int HEAD_TIME = 60;
    static final int CARD_ROWS = 10;

    /** The server's make-friend state: the latest broadcasts, the headline, each speaker's last time. */
    public static class Broadcasts {
        final List<RoomMessages3.RoomBroadcast> list = new ArrayList<>();
        final Map<Long, Long> lastSpeak = new HashMap<>();
        RoomMessages3.Headline headline;
        long headlineAt;
    }

    /** Every gift sent in a room, oldest first (GiftHandlers.present records them). */
    public static class WorldGifts {
        final List<RoomMessages3.GiftMessage> list = new ArrayList<>();
    }

    /** GetWorldGift's opTypes: 3 a player's records newest first, 4 the highest by gold, 5 the latest. */
    static final int RECORDS_BY_TIME = 3;
    static final int RECORDS_BY_GOLD = 4;
    static final int RECORDS_MAX = 200;

    /** Records giftNum of a gift, worth each in all, from user to each receiver in a room. */
    static void gift(Call call, long roomId, Accounts.Account user, List<Accounts.Account> receivers, int giftId, int giftNum, long each) {
        WorldGifts gifts = call.state(WorldGifts.class);
        synchronized (gifts) {
            for (Accounts.Account receiver : receivers) {
                RoomMessages3.GiftMessage m = new RoomMessages3.GiftMessage();
                m.sendId = user.id;
                m.sendName = user.nickname;
                m.sendIcon = user.avatar;
                m.sendSex = user.sex;
                m.recvId = receiver.id;
                m.recvName = receiver.nickname;
                m.recvIcon = receiver.avatar;
                m.recvSex = receiver.sex;
                m.roomId = roomId;
                m.giftId = giftId;
                m.giftNum = giftNum;
                m.gold = (int) each;
                m.createTime = now();
                gifts.list.add(m);
            }
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The headline with its times counted from now, or null when there is none or it is over. */
    static RoomMessages3.Headline current(Broadcasts state) {
        if (state.headline == null) {
            return null;
        }
        long passed = now() - state.headlineAt;
        if (passed >= SHOW_TIME) {
            state.headline = null;
            return null;
        }
        RoomMessages3.Headline h = new RoomMessages3.Headline();
        h.playerId = state.headline.playerId;
        h.icon = state.headline.icon;
        h.sex = state.headline.sex;
        h.name = state.headline.name;
        h.content = state.headline.content;
        h.gold = state.headline.gold;
        h.showTime = (int) (SHOW_TIME - passed);
        h.protectTime = (int) Math.max(0, PROTECT_TIME - passed);
        return h;
    }

    /** A broadcast as the hall's card shows it; a head shows until HEAD_TIME after it was posted. */
    static ConfigProtos.RoomNotice notice(RoomMessages3.RoomBroadcast b, int type) {
        ConfigProtos.RoomNotice n = new ConfigProtos.RoomNotice();
        n.type = type;
        n.id = b.playerId;
        n.roomId = b.roomId;
        n.recordId = b.id;
        n.name = b.name;
        n.icon = b.icon;
        n.sex = b.sex;
        n.content = b.broadcastContent;
        n.label = b.label;
        n.endTime = b.time + HEAD_TIME;
        return n;
    }

    /** The newest broadcasts, newest first, as the rows of the hall's card. */
    static ConfigProtos.RoomNoticeList notices(Call call) {
        Broadcasts state = call.state(Broadcasts.class);
        List<ConfigProtos.RoomNotice> rows = new ArrayList<>();
        synchronized (state) {
            for (int i = state.list.size() - 1; i >= 0 && rows.size() < CARD_ROWS; i--) {
                rows.add(notice(state.list.get(i), NOTICE_ROW));
            }
        }
        ConfigProtos.RoomNoticeList list = new ConfigProtos.RoomNoticeList();
        list.list = rows.toArray(new ConfigProtos.RoomNotice[0]);
        return list;
    }

    static long roomOf(Call call, long uid) {
        RoomHandlers.Rooms rooms = call.state(RoomHandlers.Rooms.class);
        synchronized (rooms) {
            Long id = rooms.roomOfUser.get(uid);
            return id == null ? 0 : id;
        }
    }

    @Override
    public void register(HandlerRegistry registry) {
        registry.on(RoomHandlers.ROOM, "GetBFInfo", RoomMessages3.OnTypeMessage.class, new Handler<RoomMessages3.OnTypeMessage>() {
            @Override
            public RoomMessages3.RoomStatusInfo handle(Call call, RoomMessages3.OnTypeMessage req) {
                Broadcasts state = call.state(Broadcasts.class);
                Accounts.Account user = call.user();
                RoomMessages3.RoomStatusInfo rsp = new RoomMessages3.RoomStatusInfo();
                synchronized (state) {
                    rsp.list = state.list.toArray(new RoomMessages3.RoomBroadcast[0]);
                    Long last = user == null ? null : state.lastSpeak.get(user.id);
                    long wait = last == null ? 0 : last + SPEAK_GAP - now();
                    // status 0 with time: the caller may speak again in that many seconds
                    rsp.status = wait > 0 ? 0 : 1;
                    rsp.time = Math.max(0, wait);
                }
                return rsp;
            }
        });
        registry.on(RoomHandlers.ROOM, "UserSpeak", RoomMessages3.ContentInfo.class, new Handler<RoomMessages3.ContentInfo>() {
            @Override
            public RoomMessages3.NextTime handle(Call call, RoomMessages3.ContentInfo req) throws RpcError {
                Accounts.Account user = call.requireUser();
                Broadcasts state = call.state(Broadcasts.class);
                RoomMessages3.RoomBroadcast b = new RoomMessages3.RoomBroadcast();
                synchronized (state) {
                    Long last = state.lastSpeak.get(user.id);
                    if (last != null && last + SPEAK_GAP > now()) {
                        throw new RpcError(ERR_SPEAK_WAIT, "发言太快了，请稍后再试");
                    }
                    state.lastSpeak.put(user.id, now());
                    b.id = UUID.randomUUID().toString();
                    b.playerId = user.id;
                    b.name = user.nickname;
                    b.icon = user.avatar;
                    b.sex = user.sex;
                    b.broadcastContent = req.content;
                    b.roomId = roomOf(call, user.id);
                    b.time = now();
                    b.infoType = 1;
                    state.list.add(b);
                    if (state.list.size() > KEEP) {
                        state.list.remove(0);
                    }
                }
                call.pushAll(PUSH_BROADCAST, b);
                call.pushAll(PUSH_HALL_NOTICE, notice(b, NOTICE_HEAD));
                RoomMessages3.NextTime rsp = new RoomMessages3.NextTime();
                rsp.nextTime = SPEAK_GAP;
                return rsp;
            }
        });
        registry.on(RoomHandlers.ROOM, "GetBFHeadline", RoomMessages3.EmptyRequest8.class, new Handler<RoomMessages3.EmptyRequest8>() {
            @Override
            public RoomMessages3.HeadlineNotice handle(Call call, RoomMessages3.EmptyRequest8 req) {
                Broadcasts state = call.state(Broadcasts.class);
                RoomMessages3.HeadlineNotice rsp = new RoomMessages3.HeadlineNotice();
                synchronized (state) {
                    rsp.headline = current(state);
                }
                return rsp;
            }
        });
        registry.on(RoomHandlers.ROOM, "GetBFHeadlineBase", RoomMessages3.EmptyNotice4.class, new Handler<RoomMessages3.EmptyNotice4>() {
            @Override
            public RoomMessages3.GoldReward handle(Call call, RoomMessages3.EmptyNotice4 req) {
                Broadcasts state = call.state(Broadcasts.class);
                RoomMessages3.GoldReward rsp = new RoomMessages3.GoldReward();
                rsp.baseGold = BASE_GOLD;
                synchronized (state) {
                    RoomMessages3.Headline h = current(state);
                    // a protected headline is taken over only by a higher bid
                    rsp.gold = h != null && h.protectTime > 0 ? h.gold + 1 : BASE_GOLD;
                    rsp.addGold = rsp.gold - BASE_GOLD;
                    rsp.content = h == null ? "" : h.content;
                }
                return rsp;
            }
        });
        registry.on(RoomHandlers.ROOM, "PushHeadline", RoomMessages3.GoldReward.class, new Handler<RoomMessages3.GoldReward>() {
            @Override
            public RoomMessages3.GoldRewardResult handle(Call call, RoomMessages3.GoldReward req) throws RpcError {
                Accounts.Account user = call.requireUser();
                Broadcasts state = call.state(Broadcasts.class);
                RoomMessages3.HeadlineNotice push = new RoomMessages3.HeadlineNotice();
                synchronized (state) {
                    RoomMessages3.Headline h = current(state);
                    int least = h != null && h.protectTime > 0 ? h.gold + 1 : BASE_GOLD;
                    if (req.gold < least) {
                        throw new RpcError(ERR_LOW_BID, "至少需要" + least + "金币");
                    }
                    // the bid is paid in gold (TopLineDialog weighs it against the caller's gold)
                    call.state(GiftHandlers.Wallets.class).pay(user.id, req.gold);
                    RoomMessages3.Headline mine = new RoomMessages3.Headline();
                    mine.playerId = user.id;
                    mine.name = user.nickname;
                    mine.icon = user.avatar;
                    mine.sex = user.sex;
                    mine.content = req.content;
                    mine.gold = req.gold;
                    state.headline = mine;
                    state.headlineAt = now();
                    push.headline = current(state);
                }
                call.pushAll(PUSH_HEADLINE, push);
                return new RoomMessages3.GoldRewardResult();
            }
        });
        registry.on(RoomHandlers.ROOM, "DelHeadline", RoomMessages3.EmptyResponse4.class, new Handler<RoomMessages3.EmptyResponse4>() {
            @Override
            public RoomMessages3.EmptyRequest7 handle(Call call, RoomMessages3.EmptyResponse4 req) throws RpcError {
                // only a player with the delete permission (flag 4, 1-based: mask 0x8) deletes it
                if ((call.requireUser().flags & 0x8) == 0) {
                    throw new RpcError(ERR_NO_DELETE_RIGHT, "没有删除头条的权限");
                }
                Broadcasts state = call.state(Broadcasts.class);
                synchronized (state) {
                    if (current(state) == null) {
                        throw new RpcError(ERR_NO_HEADLINE, "头条已结束");
                    }
                    state.headline = null;
                }
                return new RoomMessages3.EmptyRequest7();
            }
        });
        registry.on(RoomHandlers.ROOM, "GetWorldGift", RoomMessages3.OpTypeWithPlayer.class, new Handler<RoomMessages3.OpTypeWithPlayer>() {
            @Override
            public RoomMessages3.GiftRankList handle(Call call, RoomMessages3.OpTypeWithPlayer req) {
                WorldGifts gifts = call.state(WorldGifts.class);
                List<RoomMessages3.GiftMessage> mine = new ArrayList<>();
                synchronized (gifts) {
                    for (int i = gifts.list.size() - 1; i >= 0; i--) {
                        RoomMessages3.GiftMessage m = gifts.list.get(i);
                        if (m.sendId == req.playerId || m.recvId == req.playerId) {
                            mine.add(m);
                        }
                    }
                }
                if (req.opType == RECORDS_BY_GOLD) {
                    Collections.sort(mine, new Comparator<RoomMessages3.GiftMessage>() {
                        @Override
                        public int compare(RoomMessages3.GiftMessage a, RoomMessages3.GiftMessage b) {
                            return Integer.compare(b.gold, a.gold);
                        }
                    });
                }
                RoomMessages3.GiftRankList rsp = new RoomMessages3.GiftRankList();
                rsp.giftInfo = mine.subList(0, Math.min(mine.size(), req.opType == RECORDS_BY_TIME || req.opType == RECORDS_BY_GOLD ? RECORDS_MAX : 1))
                        .toArray(new RoomMessages3.GiftMessage[0]);
                return rsp;
            }
        });
        registry.on(RoomHandlers.ROOM, "BroadFriendRoomId", RoomMessages3.GiftRequest.class, new Handler<RoomMessages3.GiftRequest>() {
            @Override
            public RoomMessages3.RoomIdRequest2 handle(Call call, RoomMessages3.GiftRequest req) {
                RoomMessages3.RoomIdRequest2 rsp = new RoomMessages3.RoomIdRequest2();
                rsp.roomId = roomOf(call, req.playerId);
                return rsp;
            }
        });
    }
}
