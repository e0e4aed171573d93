// Replacement server: stands in for the app's backend (see server.ReplacementServer).
package server.handlers;

import app.room.EffectGroup;
import app.room.ImageProtos;
import server.Accounts;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.RpcError;

import java.util.List;

/**
 * user.UserExtObj calls the app makes right after sign-in: the accounts bound to the phone, a new
 * token for one of them, and the player's info; the level table the app downloads and the level
 * badges it loads.
 */
public class UserInfoHandlers implements HandlerGroup {
    private static final String USER = "user.UserExtObj";

    /** The player info the app shows for an account. */
    public static EffectGroup.PlayerInfo2 playerInfo(Accounts.Account account) {
        EffectGroup.PlayerInfo2 info = new EffectGroup.PlayerInfo2();
        info.id = account.id;
        info.nickname = account.nickname;
        info.icon = account.avatar;
        info.sex = account.sex;
        info.createAt = (int) (account.createdAt / 1000);
        info.isPhone = !account.phone.isEmpty();
        info.hasPasswd = !account.password.isEmpty();
        info.charm = account.charm;
        info.wealth = account.wealth;
        info.charmLevel = level(account.charm);
        info.wealthLevel = level(account.wealth);
        info.flags = account.flags;
        // flag 1, the order-taker state: 2 lets the user take orders (3 would be frozen); every
        // account may take orders once its skills pass certification
        info.flagsKv = new java.util.HashMap<>();
        info.flagsKv.put(1, 2);
        return info;
    }

    /** The level a charm or wealth value reaches: level n starts at 100 * n * n. */
    static int level(long value) {
        return (int) Math.sqrt(value / 100.0);
    }

    /** The level table the app downloads from its resource host (LevelJsonDownloader). */
    static final String LEVEL_TABLE = "/config/level.js";

    /**
     * The level table by the same rule as level(): for wealth and charm (levels up to 60) and
     * devote (up to 20), the value at which each level starts, as the level page reads it.
     */
    static String levelTable() {
        return "{\"wealth\":" + levelSteps(60) + ",\"charm\":" + levelSteps(60) + ",\"devote\":" + levelSteps(20) + "}";
    }

    /** The level badges the app loads from its resource host (LevelImageUtil). */
    static final String LEVEL_PICTURES = "/upload/client/level/";

    /**
     * A level badge: {wealth,charm}/{thumb,landscape}/N.png, a plain shape, wealth amber and charm
     * violet (the colours of the app's level drawables); none for any other path.
     */
    static byte[] levelPicture(String path) throws java.io.IOException {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(LEVEL_PICTURES + "(wealth|charm)/(thumb|landscape)/\\d+\\.png").matcher(path);
        if (!m.matches()) {
            return null;
        }
        int w = "thumb".equals(m.group(2)) ? 40 : 64;
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(w, 28, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color("wealth".equals(m.group(1)) ? 0xF59E0B : 0x7E57C2));
        g.fillRect(0, 0, w, 28);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static String levelSteps(int top) {
        StringBuilder steps = new StringBuilder("[");
        for (int n = 0; n <= top; n++) {
            steps.append(n == 0 ? "" : ",").append("{\"level\":").append(n).append(",\"value\":").append(100L * n * n).append('}');
        }
        return steps.append(']').toString();
    }

    @Override
    public void register(HandlerRegistry registry) {
        registry.files(LEVEL_TABLE, java.util.Collections.singletonMap(LEVEL_TABLE,
                levelTable().getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        registry.http(LEVEL_PICTURES, new com.sun.net.httpserver.HttpHandler() {
            @Override
            public void handle(com.sun.net.httpserver.HttpExchange exchange) throws java.io.IOException {
                RoomThemeHandlers.send(exchange, levelPicture(exchange.getRequestURI().getPath()));
            }
        });
        // the level page: my wealth and charm, and my places in the rich and star ranks (the rank
        // pages' order); the server keeps no experience, so it reads 0 and unranked
        registry.on(USER, "GetLevel", ImageProtos.GetLevelReq.class, new Handler<ImageProtos.GetLevelReq>() {
            @Override
            public ImageProtos.GetLevelRsp handle(Call call, ImageProtos.GetLevelReq req) throws RpcError {
                Accounts.Account me = call.requireUser();
                List<Accounts.Account> all = call.accounts().all();
                ImageProtos.GetLevelRsp rsp = new ImageProtos.GetLevelRsp();
                rsp.wealth = (int) me.wealth;
                rsp.wealthRank = HallHandlers.rankList(all, HallHandlers.RANK_RICH, me.id).my.ranking;
                rsp.charm = me.charm;
                rsp.charmRank = HallHandlers.rankList(all, HallHandlers.RANK_STAR, me.id).my.ranking;
                return rsp;
            }
        });
        // The switch list is offered when more than one account is bound to the caller's phone.
        registry.on(USER, "ShowBindPhoneIds", ImageProtos.ShowBindPhoneIdsReq.class, new Handler<ImageProtos.ShowBindPhoneIdsReq>() {
            @Override
            public ImageProtos.ShowBindPhoneIdsRsp handle(Call call, ImageProtos.ShowBindPhoneIdsReq req) throws RpcError {
                ImageProtos.ShowBindPhoneIdsRsp rsp = new ImageProtos.ShowBindPhoneIdsRsp();
                List<Accounts.Account> bound = call.accounts().boundToPhoneOf(call.requireUser());
                rsp.isOpen = bound.size() > 1;
                rsp.list = new ImageProtos.PlatformAccount[bound.size()];
                for (int i = 0; i < bound.size(); i++) {
                    rsp.list[i] = new ImageProtos.PlatformAccount();
                    rsp.list[i].id = bound.get(i).id;
                    rsp.list[i].name = bound.get(i).nickname;
                    rsp.list[i].icon = bound.get(i).avatar;
                }
                return rsp;
            }
        });
        registry.on(USER, "CreateNewToken", ImageProtos.CreateNewTokenReq.class, new Handler<ImageProtos.CreateNewTokenReq>() {
            @Override
            public ImageProtos.CreateNewTokenRsp handle(Call call, ImageProtos.CreateNewTokenReq req) throws RpcError {
                Accounts accounts = call.accounts();
                Accounts.Account target = accounts.byId(req.id);
                if (target == null || !accounts.boundToPhoneOf(call.requireUser()).contains(target)) {
                    throw new RpcError(Accounts.ERR_NO_SUCH_USER, "该账号未绑定当前手机号");
                }
                ImageProtos.CreateNewTokenRsp rsp = new ImageProtos.CreateNewTokenRsp();
                rsp.key = accounts.issueToken(target);
                return rsp;
            }
        });
        registry.on(USER, "GetPlayer", ImageProtos.GetPlayerReq.class, new Handler<ImageProtos.GetPlayerReq>() {
            @Override
            public ImageProtos.GetPlayerRsp handle(Call call, ImageProtos.GetPlayerReq req) throws RpcError {
                Accounts.Account account = req.id == 0 ? call.requireUser() : UserProfileHandlers.byShownId(call, req.id);
                if (account == null) {
                    throw new RpcError(Accounts.ERR_NO_SUCH_USER, "用户不存在");
                }
                Accounts.Account caller = call.user();
                if (caller != null && caller != account) {
                    call.state(Visits.class).visit(account.id, caller.id);
                }
                ImageProtos.GetPlayerRsp rsp = new ImageProtos.GetPlayerRsp();
                rsp.player = playerInfo(account);
                // the pretty ID in use, which the app shows for the player (0: the plain id)
                rsp.player.id2 = call.state(UserNiceIdHandlers.NiceIds.class).of(account.id).used;
                if (account.clanId > 0) {
                    rsp.clan = new app.room.EffectGroup.ClanInfo();
                    rsp.clan.id = account.clanId;
                }
                if (!account.phone.isEmpty()) {
                    rsp.bindPhoneInfo = new ImageProtos.BindPhoneInfo();
                    rsp.bindPhoneInfo.phone = account.phone;
                }
                return rsp;
            }
        });
        // The number of visits to the owner's page that came in since the server started, and all visits.
        registry.on(USER, "VisitNum", ImageProtos.VisitNumReq.class, new Handler<ImageProtos.VisitNumReq>() {
            @Override
            public ImageProtos.VisitNumRsp handle(Call call, ImageProtos.VisitNumReq req) throws RpcError {
                ImageProtos.VisitNumRsp rsp = new ImageProtos.VisitNumRsp();
                // someone else's zone asks for its owner's visit count (ZonePresenter.registerProfile): a visit
                Accounts.Account caller = call.user();
                if (caller != null && req.ownerId != 0 && req.ownerId != caller.id && call.accounts().byId(req.ownerId) != null) {
                    call.state(Visits.class).visit(req.ownerId, caller.id);
                }
                rsp.addNum = call.state(Visits.class).count(req.ownerId == 0 ? call.requireUser().id : req.ownerId);
                rsp.totalVisitNum = (int) call.state(Visits.class).stats(req.ownerId == 0 ? call.requireUser().id : req.ownerId).totalVisitNum;
                return rsp;
            }
        });
        // Binding or changing the phone: 0 and 4 send a code to the new phone, 2 to the bound one;
        // 3 checks the bound phone's code; 1 and 5 move the account onto the new phone with its code.
        registry.on(USER, "BindPhone", ImageProtos.BindPhoneReq.class, new Handler<ImageProtos.BindPhoneReq>() {
            @Override
            public ImageProtos.BindPhoneRsp handle(Call call, ImageProtos.BindPhoneReq req) throws RpcError {
                Accounts.Account user = call.requireUser();
                Accounts accounts = call.accounts();
                int country = req.phoneAreaCode.isEmpty() ? 0 : Integer.parseInt(req.phoneAreaCode.replaceAll("[^0-9]", ""));
                Accounts.Account holder = accounts.byPhone(country, req.phone);
                switch (req.opType) {
                    case 0:
                    case 4:
                        if (holder != null && holder != user) {
                            throw new RpcError(Accounts.ERR_PHONE_TAKEN, "该手机号已绑定其他账号");
                        }
                        accounts.newSmsCode(country, req.phone);
                        break;
                    case 2:
                        if (holder != user) {
                            throw new RpcError(Accounts.ERR_NO_SUCH_USER, "不是当前绑定的手机号");
                        }
                        accounts.newSmsCode(country, req.phone);
                        break;
                    case 3:
                        if (holder != user) {
                            throw new RpcError(Accounts.ERR_NO_SUCH_USER, "不是当前绑定的手机号");
                        }
                        accounts.useSmsCode(country, req.phone, req.code);
                        break;
                    case 1:
                    case 5:
                        accounts.useSmsCode(country, req.phone, req.code);
                        accounts.bindPhone(user, country, req.phone);
                        break;
                    default:
                        throw new RpcError(1, "unknown opType " + req.opType);
                }
                ImageProtos.BindPhoneRsp rsp = new ImageProtos.BindPhoneRsp();
                rsp.isSucc = true;
                rsp.phone = user.phone;
                return rsp;
            }
        });
        // Who visited the owner's page, newest first; visits made invisibly and records the owner
        // removed are left out. The first page marks every visit as seen (VisitorStat's addNum).
        registry.on(USER, "VisitorList", ImageProtos.VisitorListReq.class, new Handler<ImageProtos.VisitorListReq>() {
            @Override
            public ImageProtos.VisitorListRsp handle(Call call, ImageProtos.VisitorListReq req) throws RpcError {
                long ownerId = req.ownerId == 0 ? call.requireUser().id : req.ownerId;
                Visits visits = call.state(Visits.class);
                ImageProtos.VisitorListRsp rsp = new ImageProtos.VisitorListRsp();
                rsp.visitorInfo = visits.page(call, visits.ofOwner(ownerId), req.page, true);
                if (req.page <= 1 && call.user() != null && call.user().id == ownerId) {
                    visits.markSeen(ownerId);
                }
                return rsp;
            }
        });
        // The pages the caller visited, newest first, but those the caller removed.
        registry.on(USER, "MyVisitList", ImageProtos.MyVisitListReq.class, new Handler<ImageProtos.MyVisitListReq>() {
            @Override
            public ImageProtos.MyVisitListRsp handle(Call call, ImageProtos.MyVisitListReq req) throws RpcError {
                Visits visits = call.state(Visits.class);
                ImageProtos.MyVisitListRsp rsp = new ImageProtos.MyVisitListRsp();
                rsp.visitorInfo = visits.page(call, visits.ofVisitor(call.requireUser().id), req.page, false);
                return rsp;
            }
        });
        // 1 hide / 2 show again (the owner), 3 make the visit invisible / 4 visible again (the
        // visitor), 5 remove the record from the caller's own list. Code 0 is done, 1 refused.
        registry.on(USER, "VisitorOpt", ImageProtos.VisitorOptReq.class, new Handler<ImageProtos.VisitorOptReq>() {
            @Override
            public ImageProtos.VisitorOptRsp handle(Call call, ImageProtos.VisitorOptReq req) throws RpcError {
                ImageProtos.VisitorOptRsp rsp = new ImageProtos.VisitorOptRsp();
                rsp.code = call.state(Visits.class).operate(call.requireUser(), req.id, req.optType) ? 0 : 1;
                return rsp;
            }
        });
        // Hiding a visitor or visiting invisibly takes a wealth or charm level above 0.
        registry.on(USER, "VisitorOptLimit", ImageProtos.VisitorOptLimitReq.class, new Handler<ImageProtos.VisitorOptLimitReq>() {
            @Override
            public ImageProtos.HideProfile handle(Call call, ImageProtos.VisitorOptLimitReq req) throws RpcError {
                ImageProtos.HideProfile rsp = new ImageProtos.HideProfile();
                rsp.hideLimitType = 3;
                rsp.hideLimitLv = 0;
                rsp.hideDescribe = "财富或魅力等级达到1级后可隐藏访客记录";
                rsp.invisible = 3;
                rsp.invisibleLimitLv = 0;
                rsp.invisibleDescribe = "财富或魅力等级达到1级后可隐身访问";
                return rsp;
            }
        });
        registry.on(USER, "VisitorStat", ImageProtos.VisitorStatReq.class, new Handler<ImageProtos.VisitorStatReq>() {
            @Override
            public ImageProtos.VisitStats handle(Call call, ImageProtos.VisitorStatReq req) throws RpcError {
                return call.state(Visits.class).stats(call.requireUser().id);
            }
        });
    }

    /** Who opened whose page: one record for each owner and visitor, with the time of each visit. */
    public static class Visits {
        static final int PAGE_SIZE = 20;

        static class Record {
            final long id;
            final long ownerId;
            final long visitorId;
            final java.util.List<Long> times = new java.util.ArrayList<>();
            /** 1 when the owner hid it; 2 when the visitor made the visit invisible. */
            int ownerState;
            int visitorState;
            boolean removedByOwner;
            boolean removedByVisitor;

            Record(long id, long ownerId, long visitorId) {
                this.id = id;
                this.ownerId = ownerId;
                this.visitorId = visitorId;
            }

            long last() {
                return times.get(times.size() - 1);
            }
        }

        private final java.util.Map<Long, java.util.List<Long>> byOwner = new java.util.HashMap<>();
        private final java.util.List<Record> records = new java.util.ArrayList<>();
        private final java.util.Map<Long, Integer> seen = new java.util.HashMap<>();
        private long nextId = 1;

        public synchronized void visit(long ownerId, long visitorId) {
            java.util.List<Long> visitors = byOwner.get(ownerId);
            if (visitors == null) {
                visitors = new java.util.ArrayList<>();
                byOwner.put(ownerId, visitors);
            }
            visitors.add(visitorId);
            Record record = null;
            for (Record r : records) {
                if (r.ownerId == ownerId && r.visitorId == visitorId) {
                    record = r;
                }
            }
            if (record == null) {
                record = new Record(nextId++, ownerId, visitorId);
                records.add(record);
            }
            record.times.add(System.currentTimeMillis() / 1000);
            record.removedByOwner = false;
            record.removedByVisitor = false;
        }

        public synchronized int count(long ownerId) {
            java.util.List<Long> visitors = byOwner.get(ownerId);
            return visitors == null ? 0 : visitors.size();
        }

        synchronized java.util.List<Record> ofOwner(long ownerId) {
            java.util.List<Record> list = new java.util.ArrayList<>();
            for (Record r : records) {
                if (r.ownerId == ownerId && !r.removedByOwner && r.visitorState != 2) {
                    list.add(r);
                }
            }
            return list;
        }

        synchronized java.util.List<Record> ofVisitor(long visitorId) {
            java.util.List<Record> list = new java.util.ArrayList<>();
            for (Record r : records) {
                if (r.visitorId == visitorId && !r.removedByVisitor) {
                    list.add(r);
                }
            }
            return list;
        }

        /** Page 1 is the newest PAGE_SIZE records; each row shows the other side of the visit. */
        synchronized EffectGroup.VisitorInfo[] page(Call call, java.util.List<Record> list, int page, boolean ownerView) {
            java.util.Collections.sort(list, new java.util.Comparator<Record>() {
                @Override
                public int compare(Record a, Record b) {
                    return Long.compare(b.last(), a.last());
                }
            });
            int from = Math.max(0, (Math.max(page, 1) - 1) * PAGE_SIZE);
            java.util.List<EffectGroup.VisitorInfo> rows = new java.util.ArrayList<>();
            RoomHandlers.Rooms rooms = call.state(RoomHandlers.Rooms.class);
            for (int i = from; i < list.size() && i < from + PAGE_SIZE; i++) {
                Record r = list.get(i);
                long shownId = ownerView ? r.visitorId : r.ownerId;
                EffectGroup.VisitorInfo info = new EffectGroup.VisitorInfo();
                info.id = r.id;
                info.playerId = shownId;
                info.visitorId = r.visitorId;
                info.visitState = ownerView ? r.ownerState : r.visitorState;
                info.visitTime = r.last();
                info.totalNum = r.times.size();
                Accounts.Account shown = call.accounts().byId(shownId);
                if (shown != null) {
                    info.nickname = shown.nickname;
                    info.icon = shown.avatar;
                    info.sex = shown.sex;
                    info.wealthLevel = level(shown.wealth);
                    info.charmLevel = level(shown.charm);
                }
                synchronized (rooms) {
                    Long roomId = rooms.roomOfUser.get(shownId);
                    info.roomId = roomId == null ? 0 : roomId;
                }
                rows.add(info);
            }
            return rows.toArray(new EffectGroup.VisitorInfo[0]);
        }

        synchronized boolean operate(Accounts.Account caller, long recordId, int optType) {
            for (Record r : records) {
                if (r.id != recordId) {
                    continue;
                }
                boolean owner = r.ownerId == caller.id;
                boolean visitor = r.visitorId == caller.id;
                switch (optType) {
                    case 1:
                    case 2:
                        if (!owner) {
                            return false;
                        }
                        r.ownerState = optType == 1 ? 1 : 0;
                        return true;
                    case 3:
                    case 4:
                        if (!visitor) {
                            return false;
                        }
                        r.visitorState = optType == 3 ? 2 : 0;
                        return true;
                    case 5:
                        if (owner) {
                            r.removedByOwner = true;
                        } else if (visitor) {
                            r.removedByVisitor = true;
                        }
                        return owner || visitor;
                    default:
                        return false;
                }
            }
            return false;
        }

        synchronized void markSeen(long ownerId) {
            seen.put(ownerId, total(ownerId));
        }

        private int total(long ownerId) {
            int total = 0;
            for (Record r : ofOwner(ownerId)) {
                total += r.times.size();
            }
            return total;
        }

        /** Visits to the owner's page: in all, new since the list was last opened, and today's. */
        synchronized ImageProtos.VisitStats stats(long ownerId) {
            ImageProtos.VisitStats stats = new ImageProtos.VisitStats();
            java.util.Calendar day = java.util.Calendar.getInstance();
            day.set(java.util.Calendar.HOUR_OF_DAY, 0);
            day.set(java.util.Calendar.MINUTE, 0);
            day.set(java.util.Calendar.SECOND, 0);
            long dayStart = day.getTimeInMillis() / 1000;
            int total = total(ownerId);
            stats.totalVisitNum = total;
            Integer seenBefore = seen.get(ownerId);
            stats.addNum = Math.max(0, total - (seenBefore == null ? 0 : seenBefore));
            for (Record r : ofOwner(ownerId)) {
                int today = 0;
                for (long t : r.times) {
                    if (t >= dayStart) {
                        today++;
                    }
                }
                stats.todayVisitNum += today;
                if (today > 0) {
                    stats.todayVisitor++;
                }
            }
            return stats;
        }
    }
}
