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
 * delete a comment, delete the trend, share).
 */
public class CommunityHandlers implements HandlerGroup {
    private static final String COMMUNITY = "community.CommunityExtObj";
    static final int PAGE = 10;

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

    /** One posted trend with its likers and comments. */
    static class TrendState {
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
        int shares;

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
                            trend.likers.add(me.id);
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
                            if (repliedTo != null) {
                                comment.toPlayer = repliedTo.commentPlayer;
                            }
                            comment.content = req.comment;
                            comment.commentTime = System.currentTimeMillis();
                            comment.mediaUrls = req.commentMediaUrls;
                            trend.comments.add(comment);
                            rsp.commentId = comment.commentId;
                            break;
                        case OP_DELETE_COMMENT:
                            FeedMessages.CommentInfo gone = findComment(trend, req.commentId);
                            if (gone == null) {
                                throw new RpcError(ERR_NO_TREND, "评论不存在");
                            }
                            if (gone.commentPlayer.id != me.id && trend.publisherId != me.id) {
                                throw new RpcError(ERR_NOT_YOURS, "不能删除别人的评论");
                            }
                            trend.comments.remove(gone);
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
        // Comments of a trend, oldest first, a page from index; nextIndex -1 when no more.
        registry.on(COMMUNITY, "GetCommunityTrendsComments", FeedMessages.CommentRef.class, new Handler<FeedMessages.CommentRef>() {
            @Override
            public FeedMessages.TrendsComments handle(Call call, FeedMessages.CommentRef req) throws RpcError {
                call.requireUser();
                CommunityState state = call.state(CommunityState.class);
                FeedMessages.CommentList list = new FeedMessages.CommentList();
                synchronized (state) {
                    TrendState trend = find(state, req.trendsId);
                    list.trendsId = trend.id;
                    list.trendsPlayerId = trend.publisherId;
                    list.commentId = req.commentId;
                    list.commentNum = trend.comments.size();
                    int from = Math.max(0, req.index);
                    List<FeedMessages.CommentInfo> page = new ArrayList<>();
                    for (int i = from; i < trend.comments.size() && page.size() < PAGE; i++) {
                        page.add(trend.comments.get(i));
                    }
                    list.details = page.toArray(new FeedMessages.CommentInfo[0]);
                    list.nextIndex = from + page.size() < trend.comments.size() ? from + page.size() : -1;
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

    static TrendState find(CommunityState state, long trendsId) throws RpcError {
        TrendState trend = state.trends.get(trendsId);
        if (trend == null) {
            throw new RpcError(ERR_NO_TREND, "动态不存在");
        }
        return trend;
    }

    static FeedMessages.CommentInfo findComment(TrendState trend, int commentId) {
        for (FeedMessages.CommentInfo comment : trend.comments) {
            if (comment.commentId == commentId) {
                return comment;
            }
        }
        return null;
    }

    static FeedMessages.Trend trend(Call call, TrendState state, long viewerId, int index) {
        FeedMessages.Trend trend = new FeedMessages.Trend();
        trend.id = state.id;
        trend.publisher = user(call, state.publisherId);
        trend.content = state.content;
        trend.likeNum = state.likers.size();
        trend.commentNum = state.comments.size();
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
