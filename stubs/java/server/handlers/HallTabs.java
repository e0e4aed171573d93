// Replacement server: stands in for the app's backend (see server.ReplacementServer).
package server.handlers;

import app.trends.ConfigProtos;
import com.google.protobuf.nano.MessageNano;
import server.Call;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The hall's tabs besides "推荐" (phome HomeNav, HomeMod): "房间" pages the open rooms by their
 * template (a sub navigation section per template some room has, after "全部"); "交友" pages the
 * players: the nearby people, the order players and the newest players, each with the sex filter.
 * A tab with sections carries them in a module of data type 4 (a NavSectionList); each section's
 * modules come by HomeMod with the tab's and the section's ids and the sex filter as classify.
 */
final class HallTabs {
    static final int NAV_HOME = 1;
    static final int NAV_ROOMS = 2;
    static final int NAV_PLAYERS = 3;
    /** The module of a tab that carries its sections (HallModBean.DATA_TYPE_LOAD). */
    static final int MODULE_SECTIONS = 6;
    static final int DATA_SECTIONS = 4;
    /** A style no card draws: the sections show as the tab's own sub navigation only. */
    static final int STYLE_NONE = 3;
    /** "房间": the section of every room; the others are template numbers (GameHandlers.PATTERNS). */
    static final int SECTION_ALL_ROOMS = 0;
    /** A room that never switched its template has the first one (娱乐). */
    static final int DEFAULT_PATTERN = 1;
    /** "交友"'s sections. */
    static final int SECTION_NEARBY = 1;
    static final int SECTION_ORDER = 2;
    static final int SECTION_NEW = 3;

    private HallTabs() {
    }

    /** The hall page's tabs: "推荐" with its modules, then "房间" and "交友" with their sections. */
    static ConfigProtos.NavTab[] navs(Call call) {
        ConfigProtos.NavTab home = nav(NAV_HOME, "推荐", HallHandlers.modules(call));
        home.isDefault = true;
        List<ConfigProtos.NavSection> rooms = new ArrayList<>();
        rooms.add(section(SECTION_ALL_ROOMS, "全部", false));
        rooms.get(0).isDefault = true;
        Set<Integer> held = new LinkedHashSet<>();
        for (ConfigProtos.RoomInfo room : rooms(call, SECTION_ALL_ROOMS)) {
            held.add(room.pattern);
        }
        for (Object[] pattern : GameHandlers.PATTERNS) {
            if (held.contains(pattern[0])) {
                rooms.add(section((Integer) pattern[0], (String) pattern[1], false));
            }
        }
        List<ConfigProtos.NavSection> players = new ArrayList<>();
        players.add(section(SECTION_NEARBY, "附近", true));
        players.add(section(SECTION_ORDER, "陪玩", true));
        players.add(section(SECTION_NEW, "新人", true));
        players.get(0).isDefault = true;
        return new ConfigProtos.NavTab[]{home,
                nav(NAV_ROOMS, "房间", new ConfigProtos.Mod[]{sections(rooms)}),
                nav(NAV_PLAYERS, "交友", new ConfigProtos.Mod[]{sections(players)})};
    }

    /**
     * The page's digest (PageConfig.md5): its tabs and their sections, so the app takes a page
     * whose tabs or sections changed (a room switched to a template no other room has).
     */
    static String digest(ConfigProtos.NavTab[] navs) {
        StringBuilder sb = new StringBuilder();
        for (ConfigProtos.NavTab nav : navs) {
            sb.append(nav.id).append(nav.name);
            for (ConfigProtos.Mod mod : nav.modList) {
                if (mod.dataType == DATA_SECTIONS) {
                    sb.append(java.util.Arrays.toString(mod.dataByte));
                }
            }
        }
        return Integer.toHexString(sb.toString().hashCode());
    }

    /** The modules of a section of "房间" or "交友" (the first page; a later page has none); null for another tab. */
    static ConfigProtos.Mod[] modules(Call call, ConfigProtos.ModuleListRequest req) {
        if (req.navId != NAV_ROOMS && req.navId != NAV_PLAYERS) {
            return null;
        }
        if (req.modId != 0) {
            return new ConfigProtos.Mod[0];
        }
        if (req.navId == NAV_ROOMS) {
            ConfigProtos.RoomList list = new ConfigProtos.RoomList();
            list.list = rooms(call, req.subNavId).toArray(new ConfigProtos.RoomInfo[0]);
            ConfigProtos.Mod mod = new ConfigProtos.Mod();
            mod.id = HallHandlers.MODULE_ROOMS;
            mod.dataType = HallHandlers.DATA_ROOM_LIST;
            mod.style = HallHandlers.STYLE_TWO_COLUMN_GRID;
            mod.dataByte = MessageNano.toByteArray(list);
            return new ConfigProtos.Mod[]{mod};
        }
        ConfigProtos.Mod mod;
        if (req.subNavId == SECTION_NEARBY) {
            mod = HallMoreHandlers.module(HallMoreHandlers.MODULE_NEARBY, HallMoreHandlers.STYLE_NEARBY_LIST, "附近的人",
                    HallMoreHandlers.nearby(call, req.classify));
        } else if (req.subNavId == SECTION_ORDER) {
            mod = HallMoreHandlers.module(HallMoreHandlers.MODULE_ORDER, HallMoreHandlers.STYLE_ORDER_VOICE, "声音陪玩",
                    HallMoreHandlers.orderPlayers(call, req.classify));
        } else {
            mod = new ConfigProtos.Mod();
            mod.id = HallHandlers.MODULE_PLAYERS;
            mod.dataType = HallHandlers.DATA_ENTRY_LIST;
            mod.style = HallHandlers.STYLE_ENTRY_MATRIX;
            mod.title = "新来的玩家";
            mod.dataByte = MessageNano.toByteArray(HallHandlers.playersPage(call, 0, req.classify));
        }
        return new ConfigProtos.Mod[]{mod};
    }

    /** The open rooms of a template (SECTION_ALL_ROOMS: all), busiest first. */
    static List<ConfigProtos.RoomInfo> rooms(Call call, int pattern) {
        RoomHandlers.Rooms rooms = call.state(RoomHandlers.Rooms.class);
        GameHandlers.Games games = call.state(GameHandlers.Games.class);
        List<ConfigProtos.RoomInfo> cards = new ArrayList<>();
        synchronized (rooms) {
            for (RoomHandlers.Room room : rooms.rooms.values()) {
                Integer switched;
                synchronized (games) {
                    switched = games.patternOfRoom.get(room.id);
                }
                ConfigProtos.RoomInfo card = new ConfigProtos.RoomInfo();
                card.pattern = switched == null ? DEFAULT_PATTERN : switched;
                // a room whose owner turned its home display off is not listed
                if ((pattern != SECTION_ALL_ROOMS && card.pattern != pattern) || !RoomSettingHandlers.shownInHall(call, room.id)) {
                    continue;
                }
                card.id = room.id;
                card.roomId = room.id;
                card.ownerId = room.ownerId;
                card.name = room.name;
                card.icon = room.image == null ? "" : room.image;
                card.onlineNum = room.members.size();
                card.hasPasswd = !room.password.isEmpty();
                cards.add(card);
            }
        }
        Collections.sort(cards, new Comparator<ConfigProtos.RoomInfo>() {
            @Override
            public int compare(ConfigProtos.RoomInfo a, ConfigProtos.RoomInfo b) {
                return Integer.compare(b.onlineNum, a.onlineNum);
            }
        });
        return cards;
    }

    static ConfigProtos.NavTab nav(int id, String name, ConfigProtos.Mod[] mods) {
        ConfigProtos.NavTab nav = new ConfigProtos.NavTab();
        nav.id = id;
        nav.name = name;
        nav.modList = mods;
        return nav;
    }

    static ConfigProtos.NavSection section(int id, String name, boolean sexFilter) {
        ConfigProtos.NavSection section = new ConfigProtos.NavSection();
        section.id = id;
        section.name = name;
        section.showSelectSex = sexFilter;
        section.classify = 1;
        return section;
    }

    static ConfigProtos.Mod sections(List<ConfigProtos.NavSection> sections) {
        ConfigProtos.NavSectionList list = new ConfigProtos.NavSectionList();
        list.list = sections.toArray(new ConfigProtos.NavSection[0]);
        ConfigProtos.Mod mod = new ConfigProtos.Mod();
        mod.id = MODULE_SECTIONS;
        mod.dataType = DATA_SECTIONS;
        mod.style = STYLE_NONE;
        mod.dataByte = MessageNano.toByteArray(list);
        return mod;
    }
}
