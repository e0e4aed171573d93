package server.handlers;

import app.trends.FeedMessages;
import server.Accounts;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.RpcError;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The community's trend calls on community.CommunityExtObj: publish a trend, a player's trends, a
 * trend's detail, its comments and likers, and the operations on it (like, unlike, comment,
 * delete a comment, delete the trend, share). A reply to a comment, or to one of its replies, is
 * kept under that top-level comment.
 */
public class CommunityHandlers implements HandlerGroup {
    private static final String COMMUNITY = "community.CommunityExtObj";
    static final int PAGE = 10;
    /** The replies a trend's comment list gives with each comment (its reply block). */
    static final int REPLIES_SHOWN = 2;

    static final int MAX_TOPICS = 3;
    static final int MAX_GROUPS = 3;
    static final int MAX_MEDIA = 9;

    static final int OP_LIKE = 1;
    static final int OP_UNLIKE = 2;
    static final int OP_COMMENT = 3;
    static final int OP_DELETE_COMMENT = 4;
    static final int OP_DELETE_TREND = 5;
    static final int OP_SHARE = 6;

    static final int ERR_NO_TREND = 101000001;
    static final int ERR_EMPTY = 101000002;
    static final int ERR_NOT_YOURS = 101000003;
    static final int ERR_NO_TAG = 101000004;

    /** One posted trend with its likers and comments (top-level, each with its replies). */
    public static class TrendState {
        final long id;
        final long publisherId;
        final String content;
        final FeedMessages.MediaUrl[] media;
        final FeedMessages.PostTag[] tags;
        final long publishAt = System.currentTimeMillis();
        final Set<Long> likers = new LinkedHashSet<>();
        /** The groups the trend was posted to. */
        long[] groups = new long[0];
        final List<FeedMessages.CommentInfo> comments = new ArrayList<>();
        /** The replies of each top-level comment (by its id), oldest first. */
        final Map<Integer, List<FeedMessages.CommentInfo>> replies = new LinkedHashMap<>();
        int shares;

        /** The trend's comments with their replies. */
        int commentCount() {
            int n = comments.size();
            for (List<FeedMessages.CommentInfo> list : replies.values()) {
                n += list.size();
            }
            return n;
        }

        /** The replies of a top-level comment (an empty list when it has none). */
        List<FeedMessages.CommentInfo> repliesOf(int commentId) {
            List<FeedMessages.CommentInfo> list = replies.get(commentId);
            return list == null ? new ArrayList<>() : list;
        }

        public long id() {
            return id;
        }

        public int mediaCount() {
            return media == null ? 0 : media.length;
        }

        TrendState(long id, long publisherId, String content, FeedMessages.MediaUrl[] media, FeedMessages.PostTag[] tags) {
            this.id = id;
            this.publisherId = publisherId;
            this.content = content;
            this.media = media;
            this.tags = tags;
        }
    }

    /** The community's state: its topics, and trends by id, in the order they were posted. */
    public static class CommunityState {
        final Map<Long, String> topics = new LinkedHashMap<>();
        final Map<Long, TrendState> trends = new LinkedHashMap<>();

        public CommunityState() {
            topics.put(1L, "日常");
            topics.put(2L, "游戏");
            topics.put(3L, "音乐");
        }

        long nextTrendId = 1;
        int nextCommentId = 1;
        /** Each player's community notices (likes and comments on their trends), oldest first. */
        final Map<Long, List<FeedMessages.TrendComment>> notices = new LinkedHashMap<>();
        /** Each player's unread notice count (the red point). */
        final Map<Long, Integer> unread = new LinkedHashMap<>();
        int nextNoticeId = 1;

        /** The player's trends, newest first. */
        public synchronized List<TrendState> trendsOf(long publisherId) {
            List<TrendState> list = new ArrayList<>();
            for (TrendState trend : trends.values()) {
                if (trend.publisherId == publisherId) {
                    list.add(0, trend);
                }
            }
            return list;
        }

        public synchronized int commentsOf(long trendId) {
            TrendState trend = trends.get(trendId);
            return trend == null ? 0 : trend.commentCount();
        }

        public synchronized int likesOf(long trendId) {
            TrendState trend = trends.get(trendId);
            return trend == null ? 0 : trend.likers.size();
        }
    }

    /** Notice kinds (TrendComment.type; CommunityMessageAdapter draws 1 as a like). */
    static final int NOTICE_LIKE = 1;
    static final int NOTICE_COMMENT = 2;
    /** The notice lists CommunityMainMsgFragment shows (msgType): likes 1, comments 2. */
    static final int SHOW_LIKES = 1;
    static final int SHOW_COMMENTS = 2;

    /** A notice to the player "to" about the trend, unless "to" did it; the red point is pushed (204001). */
    static void notice(Call call, CommunityState state, long to, long from, TrendState trend, int type, String comment, int commentId) {
        notice(call, state, to, from, trend, type, comment, commentId, null);
    }

    /** As above, for a reply: the notice names the player replied to. */
    static void notice(Call call, CommunityState state, long to, long from, TrendState trend, int type, String comment,
                       int commentId, FeedMessages.LikerInfo commentedPlayer) {
        if (to == from) {
            return;
        }
        FeedMessages.TrendComment notice = new FeedMessages.TrendComment();
        notice.id = state.nextNoticeId++;
        notice.trend = trend(call, trend, to, 0);
        notice.player = liker(call, from);
        notice.commentId = commentId;
        notice.commentedPlayer = commentedPlayer;
        notice.selfTrend = trend.publisherId == to;
        notice.comment = comment == null ? "" : comment;
        notice.creatAt = System.currentTimeMillis();
        notice.type = type;
        List<FeedMessages.TrendComment> list = state.notices.get(to);
        if (list == null) {
            list = new ArrayList<>();
            state.notices.put(to, list);
        }
        list.add(notice);
        Integer n = state.unread.get(to);
        FeedMessages.RedPoint point = new FeedMessages.RedPoint();
        point.num = n == null ? 1 : n + 1;
        state.unread.put(to, point.num);
        call.push(to, 204001, point);
    }

    @Override
    public void register(HandlerRegistry registry) {
        registry.on(COMMUNITY, "PublishCommunityTrends", FeedMessages.PostContent.class, new Handler<FeedMessages.PostContent>() {
            @Override
            public FeedMessages.TrendsToast handle(Call call, FeedMessages.PostContent req) throws RpcError {
                Accounts.Account me = call.requireUser();
                if ((req.content == null || req.content.trim().isEmpty()) && (req.mediaUrls == null || req.mediaUrls.length == 0)) {
                    throw new RpcError(ERR_EMPTY, "内容不能为空");
                }
                CommunityState state = call.state(CommunityState.class);
                TrendState trend;
                synchronized (state) {
                    List<FeedMessages.PostTag> tags = new ArrayList<>();
                    for (long tagId : req.tags == null ? new long[0] : req.tags) {
                        FeedMessages.PostTag tag = new FeedMessages.PostTag();
                        tag.id = tagId;
                        tag.name = state.topics.get(tagId);
                        tags.add(tag);
                    }
                    trend = new TrendState(state.nextTrendId++, me.id, req.content, req.mediaUrls,
                            tags.toArray(new FeedMessages.PostTag[0]));
                    trend.groups = req.groups == null ? new long[0] : req.groups;
                    state.trends.put(trend.id, trend);
                }
                FeedMessages.TrendsToast rsp = new FeedMessages.TrendsToast();
                rsp.trendsId = trend.id;
                rsp.toastText = "发布成功";
                rsp.createAt = trend.publishAt;
                return rsp;
            }
        });
        // A signed-in player may post, up to this many topics, groups and pictures.
        registry.on(COMMUNITY, "CommunityPublishPermission", FeedMessages.EmptyPoll.class, new Handler<FeedMessages.EmptyPoll>() {
            @Override
            public FeedMessages.ApplyLimits handle(Call call, FeedMessages.EmptyPoll req) throws RpcError {
                call.requireUser();
                FeedMessages.ApplyLimits rsp = new FeedMessages.ApplyLimits();
                rsp.isPermit = true;
                rsp.maxSelectLabelNum = MAX_TOPICS;
                rsp.maxSelectGroupNum = MAX_GROUPS;
                rsp.maxSelectMediaNum = MAX_MEDIA;
                return rsp;
            }
        });
        registry.on(COMMUNITY, "GetCommunityAllTag", FeedMessages.EmptyNotice2.class, new Handler<FeedMessages.EmptyNotice2>() {
            @Override
            public FeedMessages.ItemList2 handle(Call call, FeedMessages.EmptyNotice2 req) throws RpcError {
                call.requireUser();
                CommunityState state = call.state(CommunityState.class);
                List<FeedMessages.PostTag> tags = new ArrayList<>();
                synchronized (state) {
                    for (Map.Entry<Long, String> topic : state.topics.entrySet()) {
                        FeedMessages.PostTag tag = new FeedMessages.PostTag();
                        tag.id = topic.getKey();
                        tag.name = topic.getValue();
                        tag.index = tags.size();
                        tags.add(tag);
                    }
                }
                FeedMessages.ItemList2 rsp = new FeedMessages.ItemList2();
                rsp.item = tags.toArray(new FeedMessages.PostTag[0]);
                return rsp;
            }
        });
        // A tag's page: the trends posted with the tag, newest first, as the trend list card's data
        // under the tag's name. The first page (index -1) holds them all, as the community tab's
        // feed does; a later page has none.
        registry.on(COMMUNITY, "GetCommunityTagDetail", app.trends.ConfigProtos.TagQuery.class, new Handler<app.trends.ConfigProtos.TagQuery>() {
            @Override
            public app.trends.ConfigProtos.RouteItem handle(Call call, app.trends.ConfigProtos.TagQuery req) throws RpcError {
                Accounts.Account me = call.requireUser();
                CommunityState state = call.state(CommunityState.class);
                List<FeedMessages.Trend> list = new ArrayList<>();
                String name;
                synchronized (state) {
                    name = state.topics.get(req.tagId);
                    if (name == null) {
                        throw new RpcError(ERR_NO_TAG, "话题不存在");
                    }
                    List<TrendState> trends = new ArrayList<>(state.trends.values());
                    if (req.index < 0) {
                        for (int i = trends.size() - 1; i >= 0; i--) {
                            for (FeedMessages.PostTag tag : trends.get(i).tags) {
                                if (tag.id == req.tagId) {
                                    list.add(trend(call, trends.get(i), me.id, list.size()));
                                    break;
                                }
                            }
                        }
                    }
                }
                FeedMessages.FeedList feed = new FeedMessages.FeedList();
                feed.list = list.toArray(new FeedMessages.Trend[0]);
                feed.nextIndex = -1;
                app.trends.ConfigProtos.RouteItem rsp = new app.trends.ConfigProtos.RouteItem();
                rsp.dataType = DATA_FEED_LIST;
                rsp.dataByte = com.google.protobuf.nano.MessageNano.toByteArray(feed);
                rsp.title = name;
                rsp.style = STYLE_TREND_LIST;
                return rsp;
            }
        });
        // A player's trends, newest first, a page from index; nextIndex -1 when no more.
        registry.on(COMMUNITY, "GetPlayerTrendData", FeedMessages.PlayerIndex.class, new Handler<FeedMessages.PlayerIndex>() {
            @Override
            public FeedMessages.FeedList handle(Call call, FeedMessages.PlayerIndex req) throws RpcError {
                Accounts.Account me = call.requireUser();
                CommunityState state = call.state(CommunityState.class);
                List<FeedMessages.Trend> page = new ArrayList<>();
                FeedMessages.FeedList rsp = new FeedMessages.FeedList();
                synchronized (state) {
                    List<TrendState> all = new ArrayList<>(state.trends.values());
                    List<TrendState> mine = new ArrayList<>();
                    for (int i = all.size() - 1; i >= 0; i--) {
                        if (req.playerId == 0 || all.get(i).publisherId == req.playerId) {
                            mine.add(all.get(i));
                        }
                    }
                    int from = Math.max(0, req.index);
                    for (int i = from; i < mine.size() && page.size() < PAGE; i++) {
                        page.add(trend(call, mine.get(i), me.id, i));
                    }
                    rsp.nextIndex = from + page.size() < mine.size() ? from + page.size() : -1;
                }
                rsp.list = page.toArray(new FeedMessages.Trend[0]);
                return rsp;
            }
        });
        registry.on(COMMUNITY, "GetCommunityTrendsDetail", FeedMessages.TrendsRef.class, new Handler<FeedMessages.TrendsRef>() {
            @Override
            public FeedMessages.TrendsDetail handle(Call call, FeedMessages.TrendsRef req) throws RpcError {
                Accounts.Account me = call.requireUser();
                CommunityState state = call.state(CommunityState.class);
                FeedMessages.TrendsDetail rsp = new FeedMessages.TrendsDetail();
                synchronized (state) {
                    TrendState trend = find(state, req.trendsId);
                    rsp.trends = trend(call, trend, me.id, 0);
                    List<FeedMessages.LikerInfo> likers = new ArrayList<>();
                    for (long id : trend.likers) {
                        likers.add(liker(call, id));
                    }
                    rsp.likers = likers.toArray(new FeedMessages.LikerInfo[0]);
                }
                return rsp;
            }
        });
        registry.on(COMMUNITY, "DoCommunityTrendsOperation", FeedMessages.CommentOperation.class, new Handler<FeedMessages.CommentOperation>() {
            @Override
            public FeedMessages.CommentKey handle(Call call, FeedMessages.CommentOperation req) throws RpcError {
                Accounts.Account me = call.requireUser();
                CommunityState state = call.state(CommunityState.class);
                FeedMessages.CommentKey rsp = new FeedMessages.CommentKey();
                synchronized (state) {
                    TrendState trend = find(state, req.trendsId);
                    switch (req.operType) {
                        case OP_LIKE:
                            if (trend.likers.add(me.id)) {
                                notice(call, state, trend.publisherId, me.id, trend, NOTICE_LIKE, "", 0);
                            }
                            break;
                        case OP_UNLIKE:
                            trend.likers.remove(me.id);
                            break;
                        case OP_COMMENT:
                            if (req.comment == null || req.comment.trim().isEmpty()) {
                                throw new RpcError(ERR_EMPTY, "评论不能为空");
                            }
                            FeedMessages.CommentInfo comment = new FeedMessages.CommentInfo();
                            comment.trendsId = trend.id;
                            comment.commentId = state.nextCommentId++;
                            comment.commentPlayer = liker(call, me.id);
                            FeedMessages.CommentInfo repliedTo = req.commentId == 0 ? null : findComment(trend, req.commentId);
                            if (req.commentId != 0 && repliedTo == null) {
                                throw new RpcError(ERR_NO_TREND, "评论不存在");
                            }
                            comment.content = req.comment;
                            // seconds, as the comment pages count the time since (TimeUtils.formatTimeAgo)
                            comment.commentTime = System.currentTimeMillis() / 1000;
                            comment.mediaUrls = req.commentMediaUrls;
                            if (repliedTo == null) {
                                trend.comments.add(comment);
                            } else {
                                // a reply joins its top-level comment; one to a reply names that reply's author
                                FeedMessages.CommentInfo top = topOf(trend, repliedTo.commentId);
                                if (top != repliedTo) {
                                    comment.toPlayer = repliedTo.commentPlayer;
                                }
                                List<FeedMessages.CommentInfo> replies = trend.replies.get(top.commentId);
                                if (replies == null) {
                                    replies = new ArrayList<>();
                                    trend.replies.put(top.commentId, replies);
                                }
                                replies.add(comment);
                            }
                            rsp.commentId = comment.commentId;
                            FeedMessages.LikerInfo commented = repliedTo == null ? null : repliedTo.commentPlayer;
                            notice(call, state, trend.publisherId, me.id, trend, NOTICE_COMMENT, req.comment, comment.commentId, commented);
                            if (repliedTo != null && repliedTo.commentPlayer.id != trend.publisherId) {
                                notice(call, state, repliedTo.commentPlayer.id, me.id, trend, NOTICE_COMMENT, req.comment, comment.commentId, commented);
                            }
                            break;
                        case OP_DELETE_COMMENT:
                            FeedMessages.CommentInfo gone = findComment(trend, req.commentId);
                            if (gone == null) {
                                throw new RpcError(ERR_NO_TREND, "评论不存在");
                            }
                            if (gone.commentPlayer.id != me.id && trend.publisherId != me.id) {
                                throw new RpcError(ERR_NOT_YOURS, "不能删除别人的评论");
                            }
                            // a comment goes with its replies; a reply leaves its comment
                            if (trend.comments.remove(gone)) {
                                trend.replies.remove(gone.commentId);
                            } else {
                                trend.replies.get(topOf(trend, gone.commentId).commentId).remove(gone);
                            }
                            break;
                        case OP_DELETE_TREND:
                            if (trend.publisherId != me.id) {
                                throw new RpcError(ERR_NOT_YOURS, "不能删除别人的动态");
                            }
                            state.trends.remove(trend.id);
                            break;
                        case OP_SHARE:
                            trend.shares++;
                            break;
                        default:
                            throw new RpcError(ERR_EMPTY, "未知操作");
                    }
                }
                return rsp;
            }
        });
        // The caller's notices of one kind (showType), newest first, a page from index.
        registry.on(COMMUNITY, "GetCommunityMsgList", FeedMessages.IndexedShowType.class, new Handler<FeedMessages.IndexedShowType>() {
            @Override
            public FeedMessages.CommentPage handle(Call call, FeedMessages.IndexedShowType req) throws RpcError {
                Accounts.Account me = call.requireUser();
                CommunityState state = call.state(CommunityState.class);
                FeedMessages.CommentPage rsp = new FeedMessages.CommentPage();
                rsp.showType = req.showType;
                List<FeedMessages.TrendComment> page = new ArrayList<>();
                synchronized (state) {
                    List<FeedMessages.TrendComment> mine = new ArrayList<>();
                    List<FeedMessages.TrendComment> all = state.notices.get(me.id);
                    for (int i = all == null ? -1 : all.size() - 1; i >= 0; i--) {
                        boolean like = all.get(i).type == NOTICE_LIKE;
                        if (like == (req.showType == SHOW_LIKES)) {
                            mine.add(all.get(i));
                        }
                    }
                    int from = Math.max(0, req.index);
                    for (int i = from; i < mine.size() && page.size() < PAGE; i++) {
                        page.add(mine.get(i));
                    }
                    rsp.nextIndex = from + page.size() < mine.size() ? from + page.size() : -1;
                }
                rsp.list = page.toArray(new FeedMessages.TrendComment[0]);
                return rsp;
            }
        });
        registry.on(COMMUNITY, "GetCommunityPlayerMsgRedPoint", FeedMessages.EmptyResponse.class, new Handler<FeedMessages.EmptyResponse>() {
            @Override
            public FeedMessages.RedPointResponse handle(Call call, FeedMessages.EmptyResponse req) throws RpcError {
                Accounts.Account me = call.requireUser();
                CommunityState state = call.state(CommunityState.class);
                FeedMessages.RedPointResponse rsp = new FeedMessages.RedPointResponse();
                rsp.redPoint = new FeedMessages.RedPoint();
                synchronized (state) {
                    Integer n = state.unread.get(me.id);
                    rsp.redPoint.num = n == null ? 0 : n;
                }
                return rsp;
            }
        });
        registry.on(COMMUNITY, "ClearCommunityPlayerMsgRedPoint", FeedMessages.EmptyReply.class, new Handler<FeedMessages.EmptyReply>() {
            @Override
            public FeedMessages.EmptyRequest handle(Call call, FeedMessages.EmptyReply req) throws RpcError {
                Accounts.Account me = call.requireUser();
                CommunityState state = call.state(CommunityState.class);
                synchronized (state) {
                    state.unread.remove(me.id);
                }
                return new FeedMessages.EmptyRequest();
            }
        });
        registry.on(COMMUNITY, "ClearCommunityPlayerMsg", FeedMessages.EmptyNotice.class, new Handler<FeedMessages.EmptyNotice>() {
            @Override
            public FeedMessages.EmptyReply2 handle(Call call, FeedMessages.EmptyNotice req) throws RpcError {
                Accounts.Account me = call.requireUser();
                CommunityState state = call.state(CommunityState.class);
                synchronized (state) {
                    state.notices.remove(me.id);
                    state.unread.remove(me.id);
                }
                return new FeedMessages.EmptyReply2();
            }
        });
        // A player's trend count and the number of groups they belong to.
        registry.on(COMMUNITY, "GetCommunityStat", FeedMessages.PlayerRef.class, new Handler<FeedMessages.PlayerRef>() {
            @Override
            public FeedMessages.TrendsStats handle(Call call, FeedMessages.PlayerRef req) throws RpcError {
                Accounts.Account me = call.requireUser();
                long playerId = req.playerId == 0 ? me.id : req.playerId;
                FeedMessages.TrendsStats rsp = new FeedMessages.TrendsStats();
                CommunityState state = call.state(CommunityState.class);
                synchronized (state) {
                    for (TrendState trend : state.trends.values()) {
                        if (trend.publisherId == playerId) {
                            rsp.trendsNum++;
                        }
                    }
                }
                GroupHandlers.GroupState groups = call.state(GroupHandlers.GroupState.class);
                synchronized (groups) {
                    for (GroupHandlers.GroupEntry group : groups.groups.values()) {
                        if (group.members.contains(playerId)) {
                            rsp.joinGroupNum++;
                        }
                    }
                }
                return rsp;
            }
        });
        // A trend's comments, newest first, each with its first replies; with a commentId, that
        // comment's replies, oldest first. A page from index; nextIndex -1 when no more.
        registry.on(COMMUNITY, "GetCommunityTrendsComments", FeedMessages.CommentRef.class, new Handler<FeedMessages.CommentRef>() {
            @Override
            public FeedMessages.TrendsComments handle(Call call, FeedMessages.CommentRef req) throws RpcError {
                call.requireUser();
                CommunityState state = call.state(CommunityState.class);
                FeedMessages.CommentList list = new FeedMessages.CommentList();
                synchronized (state) {
                    TrendState trend = find(state, req.trendsId);
                    int from = Math.max(0, req.index);
                    if (req.commentId > 0) {
                        FeedMessages.CommentInfo comment = findComment(trend, req.commentId);
                        if (comment == null) {
                            throw new RpcError(ERR_NO_TREND, "评论不存在");
                        }
                        list = replyList(trend, topOf(trend, comment.commentId).commentId, from, PAGE);
                    } else {
                        list.trendsId = trend.id;
                        list.trendsPlayerId = trend.publisherId;
                        list.commentNum = trend.commentCount();
                        List<FeedMessages.CommentInfo> page = new ArrayList<>();
                        for (int i = trend.comments.size() - 1 - from; i >= 0 && page.size() < PAGE; i--) {
                            page.add(withReplies(trend, trend.comments.get(i)));
                        }
                        list.details = page.toArray(new FeedMessages.CommentInfo[0]);
                        list.nextIndex = from + page.size() < trend.comments.size() ? from + page.size() : -1;
                    }
                }
                FeedMessages.TrendsComments rsp = new FeedMessages.TrendsComments();
                rsp.comments = list;
                return rsp;
            }
        });
        registry.on(COMMUNITY, "GetCommunityTrendsLikers", FeedMessages.TrendsIndex.class, new Handler<FeedMessages.TrendsIndex>() {
            @Override
            public FeedMessages.LikerList handle(Call call, FeedMessages.TrendsIndex req) throws RpcError {
                call.requireUser();
                CommunityState state = call.state(CommunityState.class);
                FeedMessages.LikerList rsp = new FeedMessages.LikerList();
                synchronized (state) {
                    List<Long> ids = new ArrayList<>(find(state, req.trendsId).likers);
                    int from = Math.max(0, req.index);
                    List<FeedMessages.Liker> page = new ArrayList<>();
                    for (int i = from; i < ids.size() && page.size() < PAGE; i++) {
                        FeedMessages.Liker liker = new FeedMessages.Liker();
                        liker.info = owner(call, ids.get(i));
                        page.add(liker);
                    }
                    rsp.likers = page.toArray(new FeedMessages.Liker[0]);
                    rsp.nextIndex = from + page.size() < ids.size() ? from + page.size() : -1;
                }
                return rsp;
            }
        });
    }

    /** The community tab's hall page (CommunityMainFragment asks for home_type 1). */
    static final int HOME_TYPE_COMMUNITY = 1;
    static final int NAV_COMMUNITY = 94;
    /** The trend list card (CommunityHallProvider: style 33, TrendListCard). */
    static final int STYLE_TREND_LIST = 33;
    /** A module whose data is a FeedList (as GetGroupDetailTrends' data type 13). */
    static final int DATA_FEED_LIST = 13;
    /** A module whose data is a GroupList2 of GroupEntry (the group cards; HallModBean reads it). */
    static final int DATA_GROUP_LIST = 14;
    /** The group cards (CommunityHallProvider: 31 GroupSlideCard, 20000 GroupGrid3Card). */
    static final int STYLE_GROUP_SLIDE = 31;
    static final int STYLE_GROUP_GRID = 20000;
    static final int MOD_HOT_GROUPS = 92;
    static final int MOD_MY_GROUPS = 93;
    static final int HOT_GROUPS = 6;

    /** The community tab's one navigation: the feed of every trend, newest first. */
    static app.trends.ConfigProtos.PageConfig communityPage(Call call, app.trends.ConfigProtos.PageRequest req) {
        app.trends.ConfigProtos.PageConfig rsp = new app.trends.ConfigProtos.PageConfig();
        app.trends.ConfigProtos.NavTab nav = new app.trends.ConfigProtos.NavTab();
        nav.id = NAV_COMMUNITY;
        nav.name = "动态";
        nav.isDefault = true;
        nav.modList = communityModules(call, null).list;
        rsp.navList = new app.trends.ConfigProtos.NavTab[]{nav};
        rsp.buttons = new app.trends.ConfigProtos.NavButton[0];
        // the md5 follows the modules' data, so a new trend or group is a changed page
        int digest = 0;
        for (app.trends.ConfigProtos.Mod mod : nav.modList) {
            digest = 31 * digest + mod.id * 7 + java.util.Arrays.hashCode(mod.dataByte);
        }
        rsp.md5 = "community_" + nav.modList.length + "_" + digest;
        return rsp;
    }

    /** The feed module: all trends, newest first (one module; a later page has none). */
    static app.trends.ConfigProtos.ModuleList communityModules(Call call, app.trends.ConfigProtos.ModuleListRequest req) {
        app.trends.ConfigProtos.ModuleList rsp = new app.trends.ConfigProtos.ModuleList();
        if (req != null && req.modId >= NAV_COMMUNITY) {
            rsp.list = new app.trends.ConfigProtos.Mod[0];
            return rsp;
        }
        long viewer = call.user() == null ? 0 : call.user().id;
        CommunityState state = call.state(CommunityState.class);
        FeedMessages.FeedList feed = new FeedMessages.FeedList();
        List<FeedMessages.Trend> all = new ArrayList<>();
        synchronized (state) {
            List<TrendState> trends = new ArrayList<>(state.trends.values());
            for (int i = trends.size() - 1; i >= 0; i--) {
                all.add(trend(call, trends.get(i), viewer, all.size()));
            }
        }
        feed.list = all.toArray(new FeedMessages.Trend[0]);
        feed.nextIndex = -1;
        app.trends.ConfigProtos.Mod mod = new app.trends.ConfigProtos.Mod();
        mod.id = NAV_COMMUNITY;
        mod.style = STYLE_TREND_LIST;
        mod.dataType = DATA_FEED_LIST;
        mod.dataByte = com.google.protobuf.nano.MessageNano.toByteArray(feed);
        List<app.trends.ConfigProtos.Mod> mods = groupModules(call, viewer);
        mods.add(mod);
        rsp.list = mods.toArray(new app.trends.ConfigProtos.Mod[0]);
        return rsp;
    }

    /**
     * The group modules above the feed, each only when it has groups: the caller's groups
     * (member or owner, in the order they were made) and the hot groups (most members first).
     */
    static List<app.trends.ConfigProtos.Mod> groupModules(Call call, long viewer) {
        GroupHandlers.GroupState state = call.state(GroupHandlers.GroupState.class);
        List<GroupHandlers.GroupEntry> mine = new ArrayList<>();
        List<GroupHandlers.GroupEntry> hot;
        synchronized (state) {
            hot = new ArrayList<>(state.groups.values());
            for (GroupHandlers.GroupEntry group : hot) {
                if (group.members.contains(viewer)) {
                    mine.add(group);
                }
            }
            // newest first among groups of as many members
            java.util.Collections.reverse(hot);
            hot.sort((a, b) -> b.members.size() - a.members.size());
        }
        List<app.trends.ConfigProtos.Mod> mods = new ArrayList<>();
        if (!mine.isEmpty()) {
            mods.add(groupModule(call, MOD_MY_GROUPS, STYLE_GROUP_SLIDE, "我的圈子", mine, viewer));
        }
        if (!hot.isEmpty()) {
            mods.add(groupModule(call, MOD_HOT_GROUPS, STYLE_GROUP_GRID, "热门圈子",
                    hot.subList(0, Math.min(HOT_GROUPS, hot.size())), viewer));
        }
        return mods;
    }

    /** One group module: each group with its newest trend (an empty trend when it has none). */
    static app.trends.ConfigProtos.Mod groupModule(Call call, int id, int style, String title,
                                                   List<GroupHandlers.GroupEntry> groups, long viewer) {
        FeedMessages.GroupList2 list = new FeedMessages.GroupList2();
        list.list = new FeedMessages.GroupEntry[groups.size()];
        for (int i = 0; i < groups.size(); i++) {
            GroupHandlers.GroupEntry group = groups.get(i);
            List<TrendState> trends = GroupHandlers.trendsOf(call, group.detail.groupId);
            FeedMessages.GroupInfo2 info = new FeedMessages.GroupInfo2();
            info.id = group.detail.groupId;
            info.name = group.detail.groupName;
            info.icon = group.detail.groupImg;
            info.introduction = group.detail.groupDescribe;
            info.memberNum = group.members.size();
            info.trendNum = trends.size();
            info.type = group.detail.clanId != 0 ? 1 : 0;
            FeedMessages.GroupEntry entry = new FeedMessages.GroupEntry();
            entry.groupInfo = info;
            entry.trend = trends.isEmpty() ? new FeedMessages.Trend() : trend(call, trends.get(0), viewer, 0);
            entry.index = i;
            list.list[i] = entry;
        }
        app.trends.ConfigProtos.Mod mod = new app.trends.ConfigProtos.Mod();
        mod.id = id;
        mod.style = style;
        mod.title = title;
        mod.dataType = DATA_GROUP_LIST;
        mod.dataByte = com.google.protobuf.nano.MessageNano.toByteArray(list);
        return mod;
    }

    static TrendState find(CommunityState state, long trendsId) throws RpcError {
        TrendState trend = state.trends.get(trendsId);
        if (trend == null) {
            throw new RpcError(ERR_NO_TREND, "动态不存在");
        }
        return trend;
    }

    /** A comment or a reply of the trend, by its id. */
    static FeedMessages.CommentInfo findComment(TrendState trend, int commentId) {
        FeedMessages.CommentInfo top = topOf(trend, commentId);
        if (top == null || top.commentId == commentId) {
            return top;
        }
        for (FeedMessages.CommentInfo reply : trend.repliesOf(top.commentId)) {
            if (reply.commentId == commentId) {
                return reply;
            }
        }
        return null;
    }

    /** The top-level comment that is, or holds the reply, commentId. */
    static FeedMessages.CommentInfo topOf(TrendState trend, int commentId) {
        for (FeedMessages.CommentInfo comment : trend.comments) {
            if (comment.commentId == commentId) {
                return comment;
            }
            for (FeedMessages.CommentInfo reply : trend.repliesOf(comment.commentId)) {
                if (reply.commentId == commentId) {
                    return comment;
                }
            }
        }
        return null;
    }

    /** A page of a top-level comment's replies from index, with their count. */
    static FeedMessages.CommentList replyList(TrendState trend, int commentId, int from, int size) {
        List<FeedMessages.CommentInfo> replies = trend.repliesOf(commentId);
        FeedMessages.CommentList list = new FeedMessages.CommentList();
        list.trendsId = trend.id;
        list.trendsPlayerId = trend.publisherId;
        list.commentId = commentId;
        list.commentNum = replies.size();
        List<FeedMessages.CommentInfo> page = new ArrayList<>();
        for (int i = from; i < replies.size() && page.size() < size; i++) {
            page.add(replies.get(i));
        }
        list.details = page.toArray(new FeedMessages.CommentInfo[0]);
        list.nextIndex = from + page.size() < replies.size() ? from + page.size() : -1;
        return list;
    }

    /** A top-level comment as the trend's list gives it: with its first replies and their count. */
    static FeedMessages.CommentInfo withReplies(TrendState trend, FeedMessages.CommentInfo comment) {
        FeedMessages.CommentInfo copy = new FeedMessages.CommentInfo();
        copy.trendsId = comment.trendsId;
        copy.commentId = comment.commentId;
        copy.commentPlayer = comment.commentPlayer;
        copy.toPlayer = comment.toPlayer;
        copy.content = comment.content;
        copy.commentTime = comment.commentTime;
        copy.mediaUrls = comment.mediaUrls;
        copy.comments = replyList(trend, comment.commentId, 0, REPLIES_SHOWN);
        return copy;
    }

    static FeedMessages.Trend trend(Call call, TrendState state, long viewerId, int index) {
        FeedMessages.Trend trend = new FeedMessages.Trend();
        trend.id = state.id;
        trend.publisher = user(call, state.publisherId);
        trend.content = state.content;
        trend.likeNum = state.likers.size();
        trend.commentNum = state.commentCount();
        trend.tags = state.tags;
        trend.publishAt = state.publishAt;
        trend.mediaUrls = state.media == null ? new FeedMessages.MediaUrl[0] : state.media;
        trend.isGaveLike = state.likers.contains(viewerId);
        trend.index = index;
        return trend;
    }

    static FeedMessages.UserInfo user(Call call, long id) {
        FeedMessages.UserInfo user = new FeedMessages.UserInfo();
        user.id = id;
        Accounts.Account account = call.accounts().byId(id);
        if (account != null) {
            user.name = account.nickname;
            user.icon = account.avatar;
            user.sex = account.sex;
        }
        return user;
    }

    static FeedMessages.GroupOwnerInfo owner(Call call, long id) {
        FeedMessages.GroupOwnerInfo owner = new FeedMessages.GroupOwnerInfo();
        owner.playerId = id;
        Accounts.Account account = call.accounts().byId(id);
        if (account != null) {
            owner.name = account.nickname;
            owner.icon = account.avatar;
            owner.sex = account.sex;
        }
        return owner;
    }

    static FeedMessages.LikerInfo liker(Call call, long id) {
        FeedMessages.LikerInfo liker = new FeedMessages.LikerInfo();
        liker.id = id;
        Accounts.Account account = call.accounts().byId(id);
        if (account != null) {
            liker.nickName = account.nickname;
            liker.icon = account.avatar;
            liker.sex = account.sex;
        }
        return liker;
    }
}
