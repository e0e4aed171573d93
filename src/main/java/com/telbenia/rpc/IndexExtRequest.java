/*
 * Declares the calls on the index.IndexExtObj servant. Each nested class sets one function name,
 * fixes its request message type through its constructor, and returns a new empty reply from
 * getRspProxy. The base at the bottom supplies an empty host and long-link-only transport. Four
 * calls (CheckMaintain, GetAdActive, GetAppAdConfig, GetUploadClientLog) override both link flags
 * so they use short link only, and three of those four extend the raw base, so their getRspProxy
 * is typed MessageNano. IndexServantRequest returns the same servant name, so calls in both
 * classes name one servant.
 */
package com.telbenia.rpc;

import com.google.protobuf.nano.MessageNano;
import app.room.ApiMessages.ActivityList;
import app.room.ApiMessages.CheckWordsResponse;
import app.room.ApiMessages.ClickEvent;
import app.room.ApiMessages.CountResponse;
import app.room.ApiMessages.DeviceInfo;
import app.room.ApiMessages.EmptyAck;
import app.room.ApiMessages.EmptyNotice;
import app.room.ApiMessages.EmptyPing;
import app.room.ApiMessages.EmptyPong;
import app.room.ApiMessages.EmptyQuery;
import app.room.ApiMessages.EmptyReply;
import app.room.ApiMessages.EmptyResult;
import app.room.ApiMessages.GiftRankRequest;
import app.room.ApiMessages.GiftRankResponse;
import app.room.ApiMessages.HotSearchResponse;
import app.room.ApiMessages.KeyWordRequest;
import app.room.ApiMessages.EmptyRequest;
import app.room.ApiMessages.PlayerIdRequest;
import app.room.ApiMessages.PlayerTypeRequest;
import app.room.ApiMessages.RankListResponse;
import app.room.ApiMessages.RoomInfo;
import app.room.ApiMessages.RoomListResponse;
import app.room.ApiMessages.RoomLoadInfo;
import app.room.ApiMessages.ShareContent;
import app.room.ApiMessages.ShareInfo;
import app.room.ApiMessages.TimeLimitResponse;
import app.room.ApiMessages.VersionInfo;
import app.room.ApiMessages.WordCheckRequest;

public abstract class IndexExtRequest<Req extends MessageNano, Rsp extends MessageNano> extends ProtoRequest<Req, Rsp> {
    /**
     * CheckMaintainRequest extends the raw base and flips both link flags below, so it uses short
     * link only; its constructor takes an EmptyPong and its reply is an EmptyPing.
     */
    public static class CheckMaintainRequest extends IndexExtRequest {
        @Override
        public String getFuncName() {
            return "CheckMaintain";
        }

        public CheckMaintainRequest(EmptyPong req) {
            super(req);
        }

        /**
         * newResponse builds the EmptyPing, and getRspProxy returns it as MessageNano because the
         * base is raw.
         */
        public EmptyPing newResponse() {
            return new EmptyPing();
        }

        @Override
        public MessageNano getRspProxy() {
            return newResponse();
        }

        /**
         * Both flags are overridden together: overriding only shortLinkSupport would leave
         * longLinkSupport true from the base, so the call would allow both links instead of short
         * link alone.
         */
        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public boolean shortLinkSupport() {
            return true;
        }
    }

    /**
     * Keeps the base link settings, long link only, like every call here that does not override
     * them.
     */
    public static class ClickCountRequest extends IndexExtRequest<ClickEvent, EmptyNotice> {
        @Override
        public String getFuncName() {
            return "ClickCount";
        }

        public ClickCountRequest(ClickEvent req) {
            super(req);
        }

        public EmptyNotice newResponse() {
            return new EmptyNotice();
        }

        @Override
        public EmptyNotice getRspProxy() {
            return newResponse();
        }
    }

    /**
     * The other thirteen calls in this class have public constructors; only this one restricts who
     * can build it.
     */
    public static class GetActivityRoomRequest extends IndexExtRequest<EmptyReply, RoomInfo> {
        @Override
        public String getFuncName() {
            return "GetActivityRoom";
        }

        /**
         * The constructor is protected, so only code in com.telbenia.rpc or a subclass can create
         * this request.
         */
        protected GetActivityRoomRequest(EmptyReply req) {
            super(req);
        }

        public RoomInfo newResponse() {
            return new RoomInfo();
        }

        @Override
        public RoomInfo getRspProxy() {
            return newResponse();
        }
    }

    /**
     * Raw subclass that switches to short link only, like CheckMaintainRequest; it takes a
     * DeviceInfo and replies with an EmptyQuery.
     */
    public static class GetAdActiveRequest extends IndexExtRequest {
        @Override
        public String getFuncName() {
            return "GetAdActive";
        }

        public GetAdActiveRequest(DeviceInfo req) {
            super(req);
        }

        public EmptyQuery newResponse() {
            return new EmptyQuery();
        }

        @Override
        public MessageNano getRspProxy() {
            return newResponse();
        }

        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public boolean shortLinkSupport() {
            return true;
        }
    }

    /**
     * Unlike the other short-link calls, this one keeps the typed base, so getRspProxy returns
     * ShareContent directly; it still overrides both link flags.
     */
    public static class GetAppAdConfigRequest extends IndexExtRequest<VersionInfo, ShareContent> {
        @Override
        public String getFuncName() {
            return "GetAppAdConfig";
        }

        public GetAppAdConfigRequest(VersionInfo req) {
            super(req);
        }

        public ShareContent newResponse() {
            return new ShareContent();
        }

        @Override
        public ShareContent getRspProxy() {
            return newResponse();
        }

        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public boolean shortLinkSupport() {
            return true;
        }
    }

    public static class GetGiftRankRequest extends IndexExtRequest<GiftRankRequest, GiftRankResponse> {
        @Override
        public String getFuncName() {
            return "GetGiftRank";
        }

        public GetGiftRankRequest(GiftRankRequest req) {
            super(req);
        }

        public GiftRankResponse newResponse() {
            return new GiftRankResponse();
        }

        @Override
        public GiftRankResponse getRspProxy() {
            return newResponse();
        }
    }

    /**
     * GetHotSearchWordRequest keeps long link from the base; its request message is CountResponse
     * and its reply HotSearchResponse.
     */
    public static class GetHotSearchWordRequest extends IndexExtRequest<CountResponse, HotSearchResponse> {
        @Override
        public String getFuncName() {
            return "GetHotSearchWord";
        }

        public GetHotSearchWordRequest(CountResponse req) {
            super(req);
        }

        public HotSearchResponse newResponse() {
            return new HotSearchResponse();
        }

        @Override
        public HotSearchResponse getRspProxy() {
            return newResponse();
        }
    }

    public static class GetRankRequest extends IndexExtRequest<PlayerTypeRequest, RankListResponse> {
        @Override
        public String getFuncName() {
            return "GetRank";
        }

        public GetRankRequest(PlayerTypeRequest req) {
            super(req);
        }

        public RankListResponse newResponse() {
            return new RankListResponse();
        }

        @Override
        public RankListResponse getRspProxy() {
            return newResponse();
        }
    }

    /**
     * The fourth short-link-only call, raw like CheckMaintainRequest; getRspProxy hands back an
     * EmptyAck typed as MessageNano.
     */
    public static class GetUploadClientLogRequest extends IndexExtRequest {
        @Override
        public String getFuncName() {
            return "GetUploadClientLog";
        }

        public GetUploadClientLogRequest(ShareInfo req) {
            super(req);
        }

        public EmptyAck newResponse() {
            return new EmptyAck();
        }

        @Override
        public MessageNano getRspProxy() {
            return newResponse();
        }

        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public boolean shortLinkSupport() {
            return true;
        }
    }

    /**
     * ListSubInfoRequest takes ApiMessages.EmptyRequest, not the EmptyRequest classes from the
     * other message packages used in these files.
     */
    public static class ListSubInfoRequest extends IndexExtRequest<EmptyRequest, ActivityList> {
        @Override
        public String getFuncName() {
            return "ListSubInfo";
        }

        public ListSubInfoRequest(EmptyRequest req) {
            super(req);
        }

        public ActivityList newResponse() {
            return new ActivityList();
        }

        @Override
        public ActivityList getRspProxy() {
            return newResponse();
        }
    }

    public static class LoadClickRequest extends IndexExtRequest<RoomLoadInfo, EmptyResult> {
        @Override
        public String getFuncName() {
            return "LoadClick";
        }

        public LoadClickRequest(RoomLoadInfo req) {
            super(req);
        }

        public EmptyResult newResponse() {
            return new EmptyResult();
        }

        @Override
        public EmptyResult getRspProxy() {
            return newResponse();
        }
    }

    public static class SearchRoomAndPlayerRequest extends IndexExtRequest<KeyWordRequest, RoomListResponse> {
        @Override
        public String getFuncName() {
            return "SearchRoomAndPlayer";
        }

        public SearchRoomAndPlayerRequest(KeyWordRequest req) {
            super(req);
        }

        public RoomListResponse newResponse() {
            return new RoomListResponse();
        }

        @Override
        public RoomListResponse getRspProxy() {
            return newResponse();
        }
    }

    /**
     * Each call creates a new empty CheckWordsResponse from getRspProxy; nothing in this class
     * reads or fills it.
     */
    public static class SensitiveCheckRequest extends IndexExtRequest<WordCheckRequest, CheckWordsResponse> {
        @Override
        public String getFuncName() {
            return "SensitiveCheck";
        }

        public SensitiveCheckRequest(WordCheckRequest req) {
            super(req);
        }

        public CheckWordsResponse newResponse() {
            return new CheckWordsResponse();
        }

        @Override
        public CheckWordsResponse getRspProxy() {
            return newResponse();
        }
    }

    /**
     * YoungModelRequest takes a PlayerIdRequest, returns a TimeLimitResponse and inherits the
     * long-link-only setting.
     */
    public static class YoungModelRequest extends IndexExtRequest<PlayerIdRequest, TimeLimitResponse> {
        @Override
        public String getFuncName() {
            return "YoungModel";
        }

        public YoungModelRequest(PlayerIdRequest req) {
            super(req);
        }

        public TimeLimitResponse newResponse() {
            return new TimeLimitResponse();
        }

        @Override
        public TimeLimitResponse getRspProxy() {
            return newResponse();
        }
    }

    /**
     * Shared constructor for the fourteen nested calls here and for
     * IndexServantRequest.ReportSongRequest, which also extends this class.
     */
    public IndexExtRequest(Req req) {
        super(req);
    }

    /**
     * Empty host for all calls; none of the nested classes overrides it.
     */
    @Override
    public String getFuncHost() {
        return "";
    }

    /**
     * Default transport pair for the servant: long link true and short link false, kept by ten of
     * the fourteen calls.
     */
    @Override
    public boolean longLinkSupport() {
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    /**
     * Same string as IndexServantRequest.getServantName, so both classes address
     * index.IndexExtObj.
     */
    @Override
    public String getServantName() {
        return "index.IndexExtObj";
    }
}
