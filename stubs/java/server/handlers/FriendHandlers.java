// Replacement server: stands in for the app's backend (see server.ReplacementServer).
package server.handlers;

import java.util.ArrayList;
import java.util.HashMap;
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
import server.RpcError;

/**
 * friend.FriendExtObj relations: friendOper follows (1), unfollows (2), blocks (3) and unblocks (4)
 * a user and tells that user (push 200103); friendList pages my follows (1), friends who follow me
 * back (2), fans (5) and my blacklist (-1); GetOnlineRoomFriend gives the ids of my friends (mutual
 * follows), which the app takes for its friend set; GetChatCardInfo gives the chat the peer's card;
 * SearchFriend finds my friends, follows and fans by name or id.
 */
public class FriendHandlers implements HandlerGroup {
    public static final int PAGE_SIZE = 20;
    /** Rows of each section on the first search page (search type 1). */
    public static final int SEARCH_SECTION_ROWS = 3;
    public static final int PUSH_FRIEND_OPER = 200103;
    private static final String FRIEND = "friend.FriendExtObj";

    /** Who follows whom and who blocked whom, in the order they were made. */
    public static class Relations {
        final Map<Long, Set<Long>> follows = new HashMap<>();
        final Map<Long, Set<Long>> blocks = new HashMap<>();

        synchronized Set<Long> of(Map<Long, Set<Long>> map, long id) {
            Set<Long> set = map.get(id);
            if (set == null) {
                set = new LinkedHashSet<>();
                map.put(id, set);
            }
            return set;
        }

        public synchronized boolean follows(long from, long to) {
            return of(follows, from).contains(to);
        }

        /** The ids on one of my lists: my blacklist (-1), follows (1), friends who follow me back (2), fans (5). */
        synchronized List<Long> list(long me, int type) {
            List<Long> ids = new ArrayList<>();
            if (type == -1) {
                ids.addAll(of(blocks, me));
            } else if (type == 1 || type == 2) {
                for (long id : of(follows, me)) {
                    if (type == 1 || follows(id, me)) {
                        ids.add(id);
                    }
                }
            } else if (type == 5) {
                for (Map.Entry<Long, Set<Long>> e : follows.entrySet()) {
                    if (e.getValue().contains(me)) {
                        ids.add(e.getKey());
                    }
                }
            }
            return ids;
        }

        /** How many users follow this one. */
        public synchronized int fansOf(long id) {
            int n = 0;
            for (Set<Long> set : follows.values()) {
                if (set.contains(id)) {
                    n++;
                }
            }
            return n;
        }
    }

    static RoomMessages2.Friend friend(Accounts.Account account, int operType, int type) {
        RoomMessages2.Friend friend = new RoomMessages2.Friend();
        friend.id = account.id;
        friend.name = account.nickname;
        friend.icon = account.avatar;
        friend.sex = account.sex;
        friend.signature = account.signature;
        friend.operType = operType;
        friend.type = type;
        return friend;
    }

    @Override
    public void register(HandlerRegistry registry) {
        registry.on(FRIEND, "friendOper", RoomMessages2.IdOperation.class, new Handler<RoomMessages2.IdOperation>() {
            @Override
            public RoomMessages2.FriendInfo handle(Call call, RoomMessages2.IdOperation req) throws RpcError {
                Accounts.Account me = call.requireUser();
                Accounts.Account other = call.accounts().byId(req.id);
                if (other == null || other.id == me.id) {
                    throw new RpcError(Accounts.ERR_NO_SUCH_USER, "用户不存在");
                }
                Relations relations = call.state(Relations.class);
                synchronized (relations) {
                    switch (req.oper) {
                        case 1:
                            if (relations.of(relations.blocks, other.id).contains(me.id)) {
                                throw new RpcError(ImHandlers.ERR_NO_PEER, "对方已将你拉黑");
                            }
                            relations.of(relations.follows, me.id).add(other.id);
                            relations.of(relations.blocks, me.id).remove(other.id);
                            break;
                        case 2:
                            relations.of(relations.follows, me.id).remove(other.id);
                            break;
                        case 3:
                            relations.of(relations.blocks, me.id).add(other.id);
                            relations.of(relations.follows, me.id).remove(other.id);
                            relations.of(relations.follows, other.id).remove(me.id);
                            break;
                        case 4:
                            relations.of(relations.blocks, me.id).remove(other.id);
                            break;
                        default:
                            throw new RpcError(ImHandlers.ERR_NO_PEER, "unknown oper " + req.oper);
                    }
                }
                // type 2: both follow each other (friends), 1 otherwise
                int type = relations.follows(me.id, other.id) && relations.follows(other.id, me.id) ? 2 : 1;
                // the push tells the other user their own relation to me: 2 friends, 1 they follow me, 0 none
                int theirs = relations.follows(other.id, me.id) ? type : 0;
                call.server.push(other.id, PUSH_FRIEND_OPER, friend(me, req.oper, theirs));
                RoomMessages2.FriendInfo rsp = new RoomMessages2.FriendInfo();
                rsp.friend = friend(other, req.oper, type);
                return rsp;
            }
        });
        registry.on(FRIEND, "friendList", RoomMessages2.PageRequest.class, new Handler<RoomMessages2.PageRequest>() {
            @Override
            public RoomMessages2.PagedResult handle(Call call, RoomMessages2.PageRequest req) throws RpcError {
                Accounts.Account me = call.requireUser();
                Relations relations = call.state(Relations.class);
                List<Long> ids = relations.list(me.id, req.type);
                int page = Math.max(1, req.pageNo);
                List<RoomMessages2.Friend> list = new ArrayList<>();
                for (int i = (page - 1) * PAGE_SIZE; i < ids.size() && i < page * PAGE_SIZE; i++) {
                    Accounts.Account account = call.accounts().byId(ids.get(i));
                    if (account != null) {
                        boolean mutual = relations.follows(me.id, account.id) && relations.follows(account.id, me.id);
                        list.add(friend(account, 0, mutual ? 2 : 1));
                    }
                }
                RoomMessages2.PagedResult rsp = new RoomMessages2.PagedResult();
                rsp.list = list.toArray(new RoomMessages2.Friend[0]);
                return rsp;
            }
        });
        // my friends (section 2), follows (3) and fans (4) whose name or id holds the keyword: search
        // type 1 gives the first rows of each section that has any, a section's type all its rows
        registry.on(FRIEND, "SearchFriend", RoomMessages2.SearchRequest.class, new Handler<RoomMessages2.SearchRequest>() {
            @Override
            public RoomMessages2.SearchResponse handle(Call call, RoomMessages2.SearchRequest req) throws RpcError {
                Accounts.Account me = call.requireUser();
                Relations relations = call.state(Relations.class);
                String word = req.keyword == null ? "" : req.keyword.trim();
                RoomHandlers.Rooms rooms = call.state(RoomHandlers.Rooms.class);
                List<RoomMessages2.SearchPage> pages = new ArrayList<>();
                int[] listTypes = {0, 0, 2, 1, 5};
                for (int section = 2; section <= 4; section++) {
                    if (word.isEmpty() || (req.searchType != 1 && req.searchType != section)) {
                        continue;
                    }
                    List<RoomMessages2.Friend> hits = new ArrayList<>();
                    for (long id : relations.list(me.id, listTypes[section])) {
                        Accounts.Account account = call.accounts().byId(id);
                        if (account != null && (account.nickname.contains(word) || String.valueOf(id).contains(word))) {
                            boolean mutual = relations.follows(me.id, id) && relations.follows(id, me.id);
                            RoomMessages2.Friend friend = friend(account, 0, mutual ? 2 : 1);
                            synchronized (rooms) {
                                Long roomId = rooms.roomOfUser.get(id);
                                friend.roomId = roomId == null ? 0 : roomId;
                            }
                            hits.add(friend);
                        }
                    }
                    // only sections with rows go back
                    if (hits.isEmpty()) {
                        continue;
                    }
                    int shown = req.searchType == 1 ? Math.min(hits.size(), SEARCH_SECTION_ROWS) : hits.size();
                    RoomMessages2.SearchPage page = new RoomMessages2.SearchPage();
                    page.searchType = section;
                    page.friendList = hits.subList(0, shown).toArray(new RoomMessages2.Friend[0]);
                    page.hasMore = shown < hits.size();
                    pages.add(page);
                }
                RoomMessages2.SearchResponse rsp = new RoomMessages2.SearchResponse();
                rsp.searchType = req.searchType;
                rsp.list = pages.toArray(new RoomMessages2.SearchPage[0]);
                return rsp;
            }
        });
        // my friends (mutual follows, type 2 of the friend pushes and friendOper): the app's friend set
        registry.on(FRIEND, "GetOnlineRoomFriend", RoomMessages2.EmptyRequest.class, new Handler<RoomMessages2.EmptyRequest>() {
            @Override
            public RoomMessages2.FriendList handle(Call call, RoomMessages2.EmptyRequest req) throws RpcError {
                Accounts.Account me = call.requireUser();
                List<Long> friends = call.state(Relations.class).list(me.id, 2);
                RoomMessages2.FriendList rsp = new RoomMessages2.FriendList();
                rsp.friendIds = new long[friends.size()];
                for (int i = 0; i < rsp.friendIds.length; i++) {
                    rsp.friendIds[i] = friends.get(i);
                }
                return rsp;
            }
        });
        // the chat's card of the peer: name, signature and the room the peer is in now
        registry.on(FRIEND, "GetChatCardInfo", RoomMessages2.PlayerRef.class, new Handler<RoomMessages2.PlayerRef>() {
            @Override
            public RoomMessages2.PlayerInfo handle(Call call, RoomMessages2.PlayerRef req) throws RpcError {
                call.requireUser();
                Accounts.Account account = call.accounts().byId(req.playerId);
                if (account == null) {
                    throw new RpcError(Accounts.ERR_NO_SUCH_USER, "用户不存在");
                }
                RoomMessages2.PlayerInfo rsp = new RoomMessages2.PlayerInfo();
                rsp.playerId = account.id;
                rsp.name = account.nickname;
                rsp.sign = account.signature;
                RoomHandlers.Rooms rooms = call.state(RoomHandlers.Rooms.class);
                synchronized (rooms) {
                    Long roomId = rooms.roomOfUser.get(account.id);
                    rsp.roomId = roomId == null ? 0 : roomId;
                }
                return rsp;
            }
        });
    }
}
