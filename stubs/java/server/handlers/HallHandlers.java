package server.handlers;

import app.room.ApiMessages;
import app.room.EffectGroup;
import app.room.ImageProtos;
import app.room.RoomMessages3;
import app.trends.ConfigProtos;
import com.google.protobuf.nano.MessageNano;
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
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The hall's calls: phome.PHomeExtObj (bottom tabs, the hall's navs and modules, a module's data)
 * and index.IndexExtObj (leaderboards, search words, click counts, activity rooms, the app's advert,
 * what is new in a version).
 */
public class HallHandlers implements HandlerGroup {
    private static final String PHOME = "phome.PHomeExtObj";
    private static final String INDEX = "index.IndexExtObj";

    /** Bottom tab types as the hall's bottom bar knows them. */
    static final int TAB_YULE = 1;
    static final int TAB_PERSON = 3;
    static final int TAB_COMMUNITY = 4;
    static final int TAB_MESSAGE = 5;

    /** Rank types of GetRank: 1 by charm (star), 2 by wealth (rich). */
    static final int RANK_RICH = 2;
    static final int RANK_STAR = 1;

    /** A module whose data is an EntryList of players (HallModBean.DATA_TYPE_ENTRY_LIST). */
    static final int DATA_ENTRY_LIST = 1;
    static final int MODULE_PLAYERS = 1;
    /** The card that draws an EntryList as pages of a four-column grid (HallBannerMatrixViewHolder). */
    static final int STYLE_ENTRY_MATRIX = 37;
    /** A card's "more" that asks HomeCtrlBtn for the module's next items (HallCardPage). */
    static final int MORE_NEXT_PAGE = 2;
    /** A module whose data is a RoomList of rooms (HallModBean.DATA_TYPE_ROOM_LIST), drawn as a two-column grid (style 11). */
    static final int DATA_ROOM_LIST = 2;
    static final int MODULE_ROOMS = 2;
    static final int STYLE_TWO_COLUMN_GRID = 11;
    /** The make-friend broadcast card (style 13); its "more" (type 7) opens the make-friend screen. */
    static final int MODULE_BROADCASTS = 3;
    static final int STYLE_BROADCAST_SCROLL = 13;
    static final int MORE_MAKE_FRIEND = 7;
    /** Its data: a RoomNoticeList of the newest broadcasts (HallModBean.DATA_TYPE_NOTICE_LIST). */
    static final int DATA_NOTICE_LIST = 5;

    /** The hall's state: what people searched for and clicked. */
    public static class HallState {
        final Map<String, Integer> searchCounts = new HashMap<>();
        final Map<Integer, Integer> clickCounts = new HashMap<>();

        synchronized void searched(String word) {
            Integer count = searchCounts.get(word);
            searchCounts.put(word, count == null ? 1 : count + 1);
        }

        /** The most searched words first, at most max of them. */
        synchronized List<String> hotWords(int max) {
            List<Map.Entry<String, Integer>> entries = new ArrayList<>(searchCounts.entrySet());
            Collections.sort(entries, new Comparator<Map.Entry<String, Integer>>() {
                @Override
                public int compare(Map.Entry<String, Integer> a, Map.Entry<String, Integer> b) {
                    int byCount = b.getValue().compareTo(a.getValue());
                    return byCount != 0 ? byCount : a.getKey().compareTo(b.getKey());
                }
            });
            List<String> words = new ArrayList<>();
            for (int i = 0; i < entries.size() && i < max; i++) {
                words.add(entries.get(i).getKey());
            }
            return words;
        }

        synchronized int clicked(int clickType) {
            Integer count = clickCounts.get(clickType);
            int next = count == null ? 1 : count + 1;
            clickCounts.put(clickType, next);
            return next;
        }
    }

    /**
     * The room guide (push 100169, a receive window): a room whose owner is in it and has set its
     * greeting welcomes a signed-in player whose hall page shows (IfDispatchWindow), until the player declines it.
     */
    static final int PUSH_ROOM_GUIDE = 100169;

    /** The players who declined the room guide (CancelReceiveWindow). */
    public static class Guides {
        final Set<Long> declined = new HashSet<>();
    }

    /** Offers the caller the first greeting room, unless the caller is in a room or declined it. */
    static void offerGuide(Call call) {
        Accounts.Account user = call.user();
        if (user == null) {
            return;
        }
        Guides guides = call.state(Guides.class);
        synchronized (guides) {
            if (guides.declined.contains(user.id)) {
                return;
            }
        }
        RoomHandlers.Rooms rooms = call.state(RoomHandlers.Rooms.class);
        synchronized (rooms) {
            if (rooms.roomOfUser.containsKey(user.id)) {
                return;
            }
            for (RoomHandlers.Room room : rooms.rooms.values()) {
                String greeting = call.state(RoomSettingHandlers.RoomSettings.class).of(room.id).reception;
                if (room.ownerId == user.id || greeting.isEmpty() || !Long.valueOf(room.id).equals(rooms.roomOfUser.get(room.ownerId))) {
                    continue;
                }
                RoomMessages3.PlayerInfo3 owner = RoomHandlers.player(call, room.ownerId);
                RoomMessages3.RoomMessage guide = new RoomMessages3.RoomMessage();
                guide.roomId = room.id;
                guide.receiveContent = greeting;
                guide.chair = new RoomMessages3.ChairInfo();
                guide.chair.chairId = owner.id;
                guide.chair.chairName = owner.name;
                guide.chair.image = owner.icon;
                call.push(user.id, PUSH_ROOM_GUIDE, guide);
                return;
            }
        }
    }

    @Override
    public void register(HandlerRegistry registry) {
        registry.on(RoomHandlers.ROOM, "CancelReceiveWindow", RoomMessages3.EmptyReply.class, new Handler<RoomMessages3.EmptyReply>() {
            @Override
            public RoomMessages3.EmptyRequest handle(Call call, RoomMessages3.EmptyReply req) throws RpcError {
                Accounts.Account user = call.requireUser();
                Guides guides = call.state(Guides.class);
                synchronized (guides) {
                    guides.declined.add(user.id);
                }
                return new RoomMessages3.EmptyRequest();
            }
        });
        registry.on(PHOME, "GetMainTab", ConfigProtos.TabListRequest.class, new Handler<ConfigProtos.TabListRequest>() {
            @Override
            public ConfigProtos.TabConfig handle(Call call, ConfigProtos.TabListRequest req) throws RpcError {
                call.requireUser();
                ConfigProtos.TabConfig rsp = new ConfigProtos.TabConfig();
                rsp.tabList = new ConfigProtos.TabInfo[]{
                        tab(TAB_YULE, "娱乐", true),
                        tab(TAB_COMMUNITY, "社区", false),
                        tab(TAB_MESSAGE, "消息", false),
                        tab(TAB_PERSON, "我的", false)};
                return rsp;
            }
        });
        // "推荐" holding the modules (the players' next pages come by HomeCtrlBtn), "房间" and "交友" (HallTabs)
        registry.on(PHOME, "HomeNav", ConfigProtos.PageRequest.class, new Handler<ConfigProtos.PageRequest>() {
            @Override
            public ConfigProtos.PageConfig handle(Call call, ConfigProtos.PageRequest req) {
                if (req.type == CommunityHandlers.HOME_TYPE_COMMUNITY) {
                    return CommunityHandlers.communityPage(call, req);
                }
                ConfigProtos.PageConfig rsp = new ConfigProtos.PageConfig();
                rsp.navList = HallTabs.navs(call);
                rsp.buttons = new ConfigProtos.NavButton[0];
                rsp.md5 = "page" + req.pageId + "_" + req.type + "_" + HallTabs.digest(rsp.navList);
                return rsp;
            }
        });
        registry.on(PHOME, "HomeMod", ConfigProtos.ModuleListRequest.class, new Handler<ConfigProtos.ModuleListRequest>() {
            @Override
            public ConfigProtos.ModuleList handle(Call call, ConfigProtos.ModuleListRequest req) {
                if (req.navId == CommunityHandlers.NAV_COMMUNITY) {
                    return CommunityHandlers.communityModules(call, req);
                }
                ConfigProtos.ModuleList rsp = new ConfigProtos.ModuleList();
                rsp.list = HallTabs.modules(call, req);
                if (rsp.list != null) {
                    return rsp;
                }
                // one page of modules: a later page (modId past the last one) has none
                rsp.list = req.modId >= MODULE_PLAYERS ? new ConfigProtos.Mod[0] : modules(call);
                return rsp;
            }
        });
        // The players module lists the signed-up players, newest first, ten a page from index.
        registry.on(PHOME, "HomeCtrlBtn", ConfigProtos.NavEntry.class, new Handler<ConfigProtos.NavEntry>() {
            @Override
            public ConfigProtos.RouteItem handle(Call call, ConfigProtos.NavEntry req) throws RpcError {
                ConfigProtos.RouteItem more = HallMoreHandlers.moduleData(call, req);
                if (more != null) {
                    return more;
                }
                if (req.modId != MODULE_PLAYERS) {
                    throw new RpcError(1, "没有这个模块");
                }
                // the card's "more" (type 2) sends index 0 each time: the next ten after the last
                // batch this player was given (the first ten came with the module), from the start
                // again after the last
                int index = req.index;
                if (index <= 0) {
                    PlayerBatches batches = call.state(PlayerBatches.class);
                    long uid = call.requireUser().id;
                    synchronized (batches) {
                        Integer next = batches.next.get(uid);
                        index = next == null ? 10 : next;
                        if (index >= call.accounts().all().size()) {
                            index = 0;
                        }
                        batches.next.put(uid, index + 10);
                    }
                }
                ConfigProtos.EntryList list = playersPage(call, index, 0);
                ConfigProtos.RouteItem rsp = new ConfigProtos.RouteItem();
                rsp.dataType = DATA_ENTRY_LIST;
                rsp.dataByte = MessageNano.toByteArray(list);
                rsp.title = "新来的玩家";
                return rsp;
            }
        });
        registry.on(INDEX, "GetRank", ApiMessages.PlayerTypeRequest.class, new Handler<ApiMessages.PlayerTypeRequest>() {
            @Override
            public ApiMessages.RankListResponse handle(Call call, ApiMessages.PlayerTypeRequest req) {
                ApiMessages.RankListResponse rsp = new ApiMessages.RankListResponse();
                rsp.rankType = req.type;
                // Values are totals kept on the accounts, so each period shows the same order.
                ApiMessages.RankList list = rankList(call.accounts().all(), req.type, req.playerId);
                rsp.day = list;
                rsp.week = list;
                rsp.month = list;
                rsp.total = list;
                return rsp;
            }
        });
        // One gift's rank: the players who got the most of it, from the gift bills.
        registry.on(INDEX, "GetGiftRank", ApiMessages.GiftRankRequest.class, new Handler<ApiMessages.GiftRankRequest>() {
            @Override
            public ApiMessages.GiftRankResponse handle(Call call, ApiMessages.GiftRankRequest req) {
                final Map<Long, Integer> got = new HashMap<>();
                GiftHandlers.Wallets wallets = call.state(GiftHandlers.Wallets.class);
                synchronized (wallets) {
                    for (Map.Entry<Long, List<app.room.GiftMessages.DataItem>> bills : wallets.bills.entrySet()) {
                        for (app.room.GiftMessages.DataItem bill : bills.getValue()) {
                            if (bill.type == 1 && bill.giftId == req.giftId) {
                                Integer n = got.get(bills.getKey());
                                got.put(bills.getKey(), (n == null ? 0 : n) + bill.giftNum);
                            }
                        }
                    }
                }
                List<Long> ids = new ArrayList<>(got.keySet());
                Collections.sort(ids, new Comparator<Long>() {
                    @Override
                    public int compare(Long a, Long b) {
                        int byCount = got.get(b).compareTo(got.get(a));
                        return byCount != 0 ? byCount : a.compareTo(b);
                    }
                });
                ApiMessages.RankList list = new ApiMessages.RankList();
                List<EffectGroup.RoomRank> rows = new ArrayList<>();
                for (int i = 0; i < ids.size(); i++) {
                    Accounts.Account account = call.accounts().byId(ids.get(i));
                    EffectGroup.RoomRank row = new EffectGroup.RoomRank();
                    row.id = account.id;
                    row.name = account.nickname;
                    row.icon = account.avatar;
                    row.sex = account.sex;
                    row.giftId = (int) req.giftId;
                    row.giftNum = got.get(account.id);
                    row.value = row.giftNum;
                    row.ranking = i + 1;
                    row.gapVal = i == 0 ? 0 : got.get(ids.get(i - 1)) - row.giftNum;
                    rows.add(row);
                    if (account.id == req.playerId) {
                        list.my = row;
                    }
                }
                list.rank = rows.toArray(new EffectGroup.RoomRank[0]);
                ApiMessages.GiftRankResponse rsp = new ApiMessages.GiftRankResponse();
                rsp.giftRank = list;
                return rsp;
            }
        });
        registry.on(INDEX, "GetHotSearchWord", ApiMessages.CountResponse.class, new Handler<ApiMessages.CountResponse>() {
            @Override
            public ApiMessages.HotSearchResponse handle(Call call, ApiMessages.CountResponse req) {
                ApiMessages.HotSearchResponse rsp = new ApiMessages.HotSearchResponse();
                rsp.hotSearchWord = call.state(HallState.class).hotWords(req.count > 0 ? req.count : 10).toArray(new String[0]);
                return rsp;
            }
        });
        registry.on(INDEX, "SearchRoomAndPlayer", ApiMessages.KeyWordRequest.class, new Handler<ApiMessages.KeyWordRequest>() {
            @Override
            public ApiMessages.RoomListResponse handle(Call call, ApiMessages.KeyWordRequest req) throws RpcError {
                String word = req.keyWord.trim();
                if (word.isEmpty()) {
                    throw new RpcError(1, "请输入搜索内容");
                }
                String key = word.toLowerCase(Locale.ROOT);
                call.state(HallState.class).searched(key);
                ApiMessages.RoomListResponse rsp = new ApiMessages.RoomListResponse();
                // rooms and players whose name holds the word, or whose id (a player's pretty ID in use) is the word
                RoomHandlers.Rooms rooms = call.state(RoomHandlers.Rooms.class);
                List<EffectGroup.RoomInfo> roomHits = new ArrayList<>();
                List<EffectGroup.PlayerInfo3> playerHits = new ArrayList<>();
                synchronized (rooms) {
                    for (RoomHandlers.Room room : rooms.rooms.values()) {
                        if (matches(key, room.id, room.name)) {
                            EffectGroup.RoomInfo info = new EffectGroup.RoomInfo();
                            info.id = room.id;
                            info.roomId = room.id;
                            info.name = room.name;
                            info.icon = room.image == null ? "" : room.image;
                            info.online = room.members.size();
                            info.hasPasswd = !room.password.isEmpty();
                            roomHits.add(info);
                        }
                    }
                    for (Accounts.Account account : call.accounts().all()) {
                        long niceId = UserProfileHandlers.niceIdOf(call, account.id);
                        if (matches(key, account.id, account.nickname) || (niceId != 0 && String.valueOf(niceId).equals(key))) {
                            EffectGroup.PlayerInfo3 player = new EffectGroup.PlayerInfo3();
                            player.id = account.id;
                            player.id2 = (int) niceId;
                            player.nickname = account.nickname;
                            player.icon = account.avatar;
                            player.sex = account.sex;
                            Long in = rooms.roomOfUser.get(account.id);
                            player.roomId = in == null ? 0 : in;
                            playerHits.add(player);
                        }
                    }
                }
                rsp.listRoom = roomHits.toArray(new EffectGroup.RoomInfo[0]);
                rsp.listPlayer = playerHits.toArray(new EffectGroup.PlayerInfo3[0]);
                return rsp;
            }
        });
        // No room is an activity room here: the list is empty, with no chat interval.
        registry.on(INDEX, "GetActivityRoom", ApiMessages.EmptyReply.class, new Handler<ApiMessages.EmptyReply>() {
            @Override
            public ApiMessages.RoomInfo handle(Call call, ApiMessages.EmptyReply req) {
                ApiMessages.RoomInfo rsp = new ApiMessages.RoomInfo();
                rsp.roomId = new long[0];
                return rsp;
            }
        });
        // No advert is configured: an empty image tells the app to show none.
        registry.on(INDEX, "GetAppAdConfig", ApiMessages.VersionInfo.class, new Handler<ApiMessages.VersionInfo>() {
            @Override
            public ApiMessages.ShareContent handle(Call call, ApiMessages.VersionInfo req) {
                return new ApiMessages.ShareContent();
            }
        });
        // What is new in the caller's version, from the server's setting, once per player and version.
        registry.on(INDEX, "GetUpdateContent", ApiMessages.VersionInfo.class, new Handler<ApiMessages.VersionInfo>() {
            @Override
            public ImageProtos.UpdateContent handle(Call call, ApiMessages.VersionInfo req) throws RpcError {
                Accounts.Account user = call.requireUser();
                ImageProtos.UpdateContent rsp = new ImageProtos.UpdateContent();
                String[] notes = updateNotes(req.version);
                UpdateNotesShown shown = call.state(UpdateNotesShown.class);
                synchronized (shown) {
                    if (notes == null || !shown.seen.add(user.id + "/" + req.version)) {
                        return rsp;
                    }
                }
                rsp.title = notes[1];
                rsp.contents = java.util.Arrays.copyOfRange(notes, 2, notes.length);
                return rsp;
            }
        });
        registry.on(INDEX, "ClickCount", ApiMessages.ClickEvent.class, new Handler<ApiMessages.ClickEvent>() {
            @Override
            public ApiMessages.EmptyNotice handle(Call call, ApiMessages.ClickEvent req) {
                call.state(HallState.class).clicked(req.clickType);
                return new ApiMessages.EmptyNotice();
            }
        });
    }

    /** Who was shown which version's notes ("player/version"). */
    public static class UpdateNotesShown {
        final Set<String> seen = new HashSet<>();
    }

    /**
     * The notes of a version from the setting telbenia.server.whatsnew ("version|title|line|line...",
     * several versions separated by ";"): {version, title, lines...}, or null when it has none.
     */
    static String[] updateNotes(String version) {
        for (String entry : System.getProperty("telbenia.server.whatsnew", "").split(";")) {
            String[] parts = entry.trim().split("\\|");
            if (parts.length > 2 && parts[0].equals(version)) {
                return parts;
            }
        }
        return null;
    }

    static boolean matches(String key, long id, String name) {
        return String.valueOf(id).equals(key) || (name != null && name.toLowerCase(Locale.ROOT).contains(key));
    }

    static ConfigProtos.TabInfo tab(int type, String name, boolean isDefault) {
        ConfigProtos.TabInfo tab = new ConfigProtos.TabInfo();
        tab.tabType = type;
        tab.tabName = name;
        tab.isDefault = isDefault;
        return tab;
    }

    /** Where each player's next batch of the players' module starts (HomeCtrlBtn with index 0). */
    public static class PlayerBatches {
        final java.util.Map<Long, Integer> next = new java.util.HashMap<>();
    }

    /**
     * The signed-up players of the sex filter (classify, HallMoreHandlers.sexMatches), newest
     * first, ten from index: each opens the player's card.
     */
    static ConfigProtos.EntryList playersPage(Call call, int index, int classify) {
        List<Accounts.Account> players = new ArrayList<>();
        for (Accounts.Account account : call.accounts().all()) {
            if (HallMoreHandlers.sexMatches(classify, account.sex)) {
                players.add(account);
            }
        }
        Collections.sort(players, new Comparator<Accounts.Account>() {
            @Override
            public int compare(Accounts.Account a, Accounts.Account b) {
                return Long.compare(b.createdAt, a.createdAt);
            }
        });
        List<ConfigProtos.Entry> entries = new ArrayList<>();
        for (int i = Math.max(0, index); i < players.size() && entries.size() < 10; i++) {
            Accounts.Account player = players.get(i);
            ConfigProtos.Entry entry = new ConfigProtos.Entry();
            entry.name = player.nickname;
            entry.url = player.avatar;
            entry.route = "telbenia://app?dyaction=playerCard&playId=" + player.id;
            entries.add(entry);
        }
        ConfigProtos.EntryList list = new ConfigProtos.EntryList();
        list.list = entries.toArray(new ConfigProtos.Entry[0]);
        return list;
    }

    /**
     * The broadcast card (the newest broadcasts), the nearby and order players' modules
     * (HallMoreHandlers), the rooms that are open now, busiest first, and the players' module (its
     * first page inline, the next by HomeCtrlBtn).
     */
    static ConfigProtos.Mod[] modules(Call call) {
        List<ConfigProtos.RoomInfo> cards = HallTabs.rooms(call, HallTabs.SECTION_ALL_ROOMS);
        ConfigProtos.RoomList list = new ConfigProtos.RoomList();
        list.list = cards.toArray(new ConfigProtos.RoomInfo[0]);
        ConfigProtos.Mod roomMod = new ConfigProtos.Mod();
        roomMod.id = MODULE_ROOMS;
        roomMod.dataType = DATA_ROOM_LIST;
        roomMod.style = STYLE_TWO_COLUMN_GRID;
        roomMod.dataByte = MessageNano.toByteArray(list);
        ConfigProtos.Mod players = new ConfigProtos.Mod();
        players.id = MODULE_PLAYERS;
        players.dataType = DATA_ENTRY_LIST;
        // its first page comes with the module, drawn by the entry matrix card; its "more" (type 2)
        // asks HomeCtrlBtn for the next ten
        players.style = STYLE_ENTRY_MATRIX;
        players.title = "新来的玩家";
        players.moreType = MORE_NEXT_PAGE;
        players.dataByte = MessageNano.toByteArray(playersPage(call, 0, 0));
        ConfigProtos.Mod broadcasts = new ConfigProtos.Mod();
        broadcasts.id = MODULE_BROADCASTS;
        broadcasts.style = STYLE_BROADCAST_SCROLL;
        broadcasts.title = "交友广播";
        broadcasts.moreType = MORE_MAKE_FRIEND;
        broadcasts.dataType = DATA_NOTICE_LIST;
        broadcasts.dataByte = MessageNano.toByteArray(MakeFriendHandlers.notices(call));
        List<ConfigProtos.Mod> mods = HallMoreHandlers.modules(call);
        mods.add(0, broadcasts);
        mods.add(roomMod);
        mods.add(players);
        return mods.toArray(new ConfigProtos.Mod[0]);
    }

    /**
     * Players by wealth (rich rank) or charm (star rank), highest first; each row's gap is the
     * value it lacks to the row above. my is the asking player's row, or empty when not ranked.
     */
    static ApiMessages.RankList rankList(List<Accounts.Account> accounts, final int type, long playerId) {
        List<Accounts.Account> sorted = new ArrayList<>(accounts);
        Collections.sort(sorted, new Comparator<Accounts.Account>() {
            @Override
            public int compare(Accounts.Account a, Accounts.Account b) {
                int byValue = Long.compare(value(b, type), value(a, type));
                return byValue != 0 ? byValue : Long.compare(a.id, b.id);
            }
        });
        ApiMessages.RankList list = new ApiMessages.RankList();
        List<EffectGroup.RoomRank> rows = new ArrayList<>();
        list.my = new EffectGroup.RoomRank();
        for (int i = 0; i < sorted.size(); i++) {
            Accounts.Account account = sorted.get(i);
            EffectGroup.RoomRank row = new EffectGroup.RoomRank();
            row.id = account.id;
            row.name = account.nickname;
            row.icon = account.avatar;
            row.sex = account.sex;
            row.value = value(account, type);
            // the level of the rank's kind, which the row's badge shows
            row.level = UserInfoHandlers.level(row.value);
            row.ranking = i + 1;
            row.gapVal = i == 0 ? 0 : value(sorted.get(i - 1), type) - row.value;
            rows.add(row);
            if (account.id == playerId) {
                list.my = row;
            }
        }
        list.rank = rows.toArray(new EffectGroup.RoomRank[0]);
        return list;
    }

    static long value(Accounts.Account account, int type) {
        return type == RANK_STAR ? account.charm : account.wealth;
    }
}
