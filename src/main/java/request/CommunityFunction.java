/*
 * Binds each community call to a remote function name and to its request and response message
 * types. Each nested class passes its request to MarsRequest through the constructor, names its
 * function in getFuncName and supplies an empty response instance from getRspProxy. The servant
 * name and link flags are inherited unchanged. Adding a call means one more nested class with
 * those overrides and its own pair of type arguments.
 */
package request;

import app.trends.ConfigProtos;
import app.trends.FeedMessages;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.request2.MarsRequest;

/**
 * Base for the "community.CommunityExtObj" servant: the community feed calls below and the group
 * calls in request.group. Long link only, like the other servants; a call that must go over the
 * short link overrides both flags itself. Each nested call is named by its class and fixes its
 * request and response messages by its type arguments.
 */
public abstract class CommunityFunction<Req extends MessageNano, Rsp extends MessageNano> extends MarsRequest<Req, Rsp> {
    /**
     * Passes the request on unchanged; subclasses only narrow its type.
     */
    public CommunityFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        // Shared by every nested call; only the function name from getFuncName differs between
        // them.
        return "community.CommunityExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    /**
     * The type arguments fix both ends of the call: an EmptyNotice goes out and an EmptyReply2
     * comes back.
     */
    public static class ClearCommunityPlayerMsg extends CommunityFunction<FeedMessages.EmptyNotice, FeedMessages.EmptyReply2> {
        public ClearCommunityPlayerMsg(FeedMessages.EmptyNotice req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            // The function name here equals the class name, and the same holds for every nested
            // call in this class.
            return "ClearCommunityPlayerMsg";
        }

        @Override
        public FeedMessages.EmptyReply2 getRspProxy() {
            // A new, empty instance on each call, so no response state carries over from one call
            // to the next.
            return new FeedMessages.EmptyReply2();
        }
    }

    /**
     * The type arguments set the messages: an EmptyReply is sent and an EmptyRequest is returned,
     * so callers must build the request as that type.
     */
    public static class ClearCommunityPlayerMsgRedPoint extends CommunityFunction<FeedMessages.EmptyReply, FeedMessages.EmptyRequest> {
        public ClearCommunityPlayerMsgRedPoint(FeedMessages.EmptyReply req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "ClearCommunityPlayerMsgRedPoint";
        }

        @Override
        public FeedMessages.EmptyRequest getRspProxy() {
            return new FeedMessages.EmptyRequest();
        }
    }

    /**
     * Sends an IndexedShowType and returns a CommentPage.
     */
    public static class GetCommunityMsgList extends CommunityFunction<FeedMessages.IndexedShowType, FeedMessages.CommentPage> {
        public GetCommunityMsgList(FeedMessages.IndexedShowType req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetCommunityMsgList";
        }

        @Override
        public FeedMessages.CommentPage getRspProxy() {
            // A CommentPage is returned empty here, with its fields at their defaults until
            // something fills it.
            return new FeedMessages.CommentPage();
        }
    }

    /**
     * Sends an EmptyResponse and returns a RedPointResponse, as the type arguments fix them.
     */
    public static class GetCommunityPlayerMsgRedPoint extends CommunityFunction<FeedMessages.EmptyResponse, FeedMessages.RedPointResponse> {
        public GetCommunityPlayerMsgRedPoint(FeedMessages.EmptyResponse req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetCommunityPlayerMsgRedPoint";
        }

        @Override
        public FeedMessages.RedPointResponse getRspProxy() {
            return new FeedMessages.RedPointResponse();
        }
    }

    /**
     * Sends an EmptyPoll and returns an ApplyLimits.
     */
    public static class CommunityPublishPermission extends CommunityFunction<FeedMessages.EmptyPoll, FeedMessages.ApplyLimits> {
        public CommunityPublishPermission(FeedMessages.EmptyPoll req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "CommunityPublishPermission";
        }

        @Override
        public FeedMessages.ApplyLimits getRspProxy() {
            return new FeedMessages.ApplyLimits();
        }
    }

    /**
     * Sends a PostContent and receives a TrendsToast; like every call here it goes only over the
     * long link.
     */
    public static class PublishCommunityTrends extends CommunityFunction<FeedMessages.PostContent, FeedMessages.TrendsToast> {
        public PublishCommunityTrends(FeedMessages.PostContent req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "PublishCommunityTrends";
        }

        @Override
        public FeedMessages.TrendsToast getRspProxy() {
            return new FeedMessages.TrendsToast();
        }
    }

    /**
     * Sends an EmptyNotice2 and returns an ItemList2.
     */
    public static class GetCommunityAllTag extends CommunityFunction<FeedMessages.EmptyNotice2, FeedMessages.ItemList2> {
        public GetCommunityAllTag(FeedMessages.EmptyNotice2 req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetCommunityAllTag";
        }

        @Override
        public FeedMessages.ItemList2 getRspProxy() {
            return new FeedMessages.ItemList2();
        }
    }

    /**
     * Takes a PlayerRef and returns a TrendsStats.
     */
    public static class GetCommunityStat extends CommunityFunction<FeedMessages.PlayerRef, FeedMessages.TrendsStats> {
        public GetCommunityStat(FeedMessages.PlayerRef req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetCommunityStat";
        }

        @Override
        public FeedMessages.TrendsStats getRspProxy() {
            return new FeedMessages.TrendsStats();
        }
    }

    /**
     * Takes a CommentRef and returns a TrendsComments.
     */
    public static class GetCommunityTrendsComments extends CommunityFunction<FeedMessages.CommentRef, FeedMessages.TrendsComments> {
        public GetCommunityTrendsComments(FeedMessages.CommentRef req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetCommunityTrendsComments";
        }

        @Override
        public FeedMessages.TrendsComments getRspProxy() {
            return new FeedMessages.TrendsComments();
        }
    }

    /**
     * Takes a TrendsRef and returns a TrendsDetail.
     */
    public static class GetCommunityTrendsDetail extends CommunityFunction<FeedMessages.TrendsRef, FeedMessages.TrendsDetail> {
        public GetCommunityTrendsDetail(FeedMessages.TrendsRef req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetCommunityTrendsDetail";
        }

        @Override
        public FeedMessages.TrendsDetail getRspProxy() {
            return new FeedMessages.TrendsDetail();
        }
    }

    /**
     * Takes a TrendsIndex and returns a LikerList.
     */
    public static class GetCommunityTrendsLikers extends CommunityFunction<FeedMessages.TrendsIndex, FeedMessages.LikerList> {
        public GetCommunityTrendsLikers(FeedMessages.TrendsIndex req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetCommunityTrendsLikers";
        }

        @Override
        public FeedMessages.LikerList getRspProxy() {
            return new FeedMessages.LikerList();
        }
    }

    /**
     * Takes a PlayerIndex and returns a FeedList.
     */
    public static class GetPlayerTrendData extends CommunityFunction<FeedMessages.PlayerIndex, FeedMessages.FeedList> {
        public GetPlayerTrendData(FeedMessages.PlayerIndex req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetPlayerTrendData";
        }

        @Override
        public FeedMessages.FeedList getRspProxy() {
            return new FeedMessages.FeedList();
        }
    }

    /**
     * The only call here whose messages come from ConfigProtos rather than FeedMessages: a
     * TagQuery goes in and a RouteItem comes out.
     */
    public static class GetCommunityTagDetail extends CommunityFunction<ConfigProtos.TagQuery, ConfigProtos.RouteItem> {
        public GetCommunityTagDetail(ConfigProtos.TagQuery req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetCommunityTagDetail";
        }

        @Override
        public ConfigProtos.RouteItem getRspProxy() {
            return new ConfigProtos.RouteItem();
        }
    }

    /**
     * Sends a CommentOperation and gets back a CommentKey.
     */
    public static class DoCommunityTrendsOperation extends CommunityFunction<FeedMessages.CommentOperation, FeedMessages.CommentKey> {
        public DoCommunityTrendsOperation(FeedMessages.CommentOperation req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "DoCommunityTrendsOperation";
        }

        @Override
        public FeedMessages.CommentKey getRspProxy() {
            // Like the other calls, it hands back a fresh empty CommentKey each time.
            return new FeedMessages.CommentKey();
        }
    }
}
