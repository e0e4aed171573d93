/*
 * Pairs each remote room-service function name with the request message a caller supplies and a
 * response message built to receive the reply. Every nested call hands its request to
 * RoomExtRequest through RoomCall's constructor and returns a fixed string from getFuncName. It
 * answers getRspProxy by calling its own createRsp, which builds a new message with default field
 * values on every call, so no two calls share a response instance. Subclasses declared with type
 * arguments let getRspProxy return the concrete response class. Those extending raw RoomCall
 * return it only as MessageNano, and only their constructor parameter limits which request class
 * they accept.
 */
package com.telbenia.rpc;

import app.room.GameMessages2;
import app.room.RoomMessages;
import app.room.RoomMessages3;
import app.room.RoomProto;
import com.google.protobuf.nano.MessageNano;

/**
 * Room service calls; each subclass names the remote function and creates its response message.
 */
public abstract class RoomCall<Req extends MessageNano, Rsp extends MessageNano> extends RoomExtRequest<Req, Rsp> {
    /**
     * Only forwards the request to RoomExtRequest; RoomCall adds no fields of its own and does no
     * null check, so whatever the superclass does with a null request is what happens.
     */
    public RoomCall(Req req) {
        super(req);
    }

    /**
     * Extends raw RoomCall, so getRspProxy is declared as MessageNano and hands out its TipMessage
     * only through that base type; a caller wanting TipMessage fields must cast or call createRsp
     * directly.
     */
    public static class AcceptSendBillCall extends RoomCall {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public AcceptSendBillCall(RoomMessages3.OptMessage optMessage) {
            super(optMessage);
        }

        /**
         * Not an override: createRsp is each subclass's own method, and getRspProxy is the only
         * route shown by which it is reached.
         */
        public RoomMessages3.TipMessage createRsp() {
            return new RoomMessages3.TipMessage();
        }

        @Override
        public String getFuncName() {
            return "AcceptSendBill";
        }
    }

    /**
     * Both type arguments are set, so the constructor only compiles with a DecorateTypeInfo and
     * getRspProxy returns DecorateItemList with no cast; BaseDecorateConfCall below uses different
     * classes for its decorate configuration.
     */
    public static class AllDecorateConfCall extends RoomCall<RoomMessages3.DecorateTypeInfo, RoomMessages3.DecorateItemList> {
        @Override
        public RoomMessages3.DecorateItemList getRspProxy() {
            return createRsp();
        }

        public AllDecorateConfCall(RoomMessages3.DecorateTypeInfo decorateTypeInfo) {
            super(decorateTypeInfo);
        }

        public RoomMessages3.DecorateItemList createRsp() {
            return new RoomMessages3.DecorateItemList();
        }

        @Override
        public String getFuncName() {
            return "AllDecorateConf";
        }
    }

    /**
     * Raw subclass: nothing but its constructor signature ties the request to ShareAgreeReply, and
     * the EmptyNotice8 it builds reaches callers only as MessageNano.
     */
    public static class AnswerShareZeroChairCall extends RoomCall {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public AnswerShareZeroChairCall(RoomMessages3.ShareAgreeReply shareAgreeReply) {
            super(shareAgreeReply);
        }

        public RoomMessages3.EmptyNotice8 createRsp() {
            return new RoomMessages3.EmptyNotice8();
        }

        @Override
        public String getFuncName() {
            return "AnswerShareZeroChair";
        }
    }

    /**
     * Takes a ResourceMd5 as its request, unlike AllDecorateConfCall's DecorateTypeInfo; the two
     * decorate-config calls also build different response classes.
     */
    public static class BaseDecorateConfCall extends RoomCall<RoomMessages3.ResourceMd5, RoomMessages3.ItemCatalog> {
        @Override
        public RoomMessages3.ItemCatalog getRspProxy() {
            // Delegates to createRsp, so two getRspProxy calls on the same object return two
            // separate ItemCatalog instances, not one shared message.
            return createRsp();
        }

        public BaseDecorateConfCall(RoomMessages3.ResourceMd5 resourceMd5) {
            super(resourceMd5);
        }

        public RoomMessages3.ItemCatalog createRsp() {
            return new RoomMessages3.ItemCatalog();
        }

        @Override
        public String getFuncName() {
            return "BaseDecorateConf";
        }
    }

    /**
     * Roles follow the position in the type arguments, not the class names: the GiftRequest is the
     * request, and RoomIdRequest2 is the response built by createRsp.
     */
    public static class BroadFriendRoomIdCall extends RoomCall<RoomMessages3.GiftRequest, RoomMessages3.RoomIdRequest2> {
        @Override
        public RoomMessages3.RoomIdRequest2 getRspProxy() {
            return createRsp();
        }

        public BroadFriendRoomIdCall(RoomMessages3.GiftRequest giftRequest) {
            super(giftRequest);
        }

        public RoomMessages3.RoomIdRequest2 createRsp() {
            return new RoomMessages3.RoomIdRequest2();
        }

        @Override
        public String getFuncName() {
            return "BroadFriendRoomId";
        }
    }

    /**
     * BuyDecorate pairs with UseDecorateCall further down, which sends a DecorateIdMessage instead
     * of this ShopDecorateInfo and builds EmptyMessage11 rather than EmptyResponse2.
     */
    public static class BuyDecorateCall extends RoomCall<RoomMessages3.ShopDecorateInfo, RoomMessages3.EmptyResponse2> {
        @Override
        public RoomMessages3.EmptyResponse2 getRspProxy() {
            return createRsp();
        }

        public BuyDecorateCall(RoomMessages3.ShopDecorateInfo shopDecorateInfo) {
            super(shopDecorateInfo);
        }

        public RoomMessages3.EmptyResponse2 createRsp() {
            // RoomMessages3.EmptyResponse2 here is a different class from
            // GameMessages2.EmptyResponse2, which IfDispatchWindowCall sends as its request.
            return new RoomMessages3.EmptyResponse2();
        }

        @Override
        public String getFuncName() {
            return "BuyDecorate";
        }
    }

    /**
     * The first type argument, EmptyReply, is what the constructor sends, and the second,
     * EmptyRequest, is what createRsp builds, despite what the class names suggest.
     */
    public static class CancelReceiveWindowCall extends RoomCall<RoomMessages3.EmptyReply, RoomMessages3.EmptyRequest> {
        @Override
        public RoomMessages3.EmptyRequest getRspProxy() {
            return createRsp();
        }

        public CancelReceiveWindowCall(RoomMessages3.EmptyReply emptyReply) {
            super(emptyReply);
        }

        public RoomMessages3.EmptyRequest createRsp() {
            return new RoomMessages3.EmptyRequest();
        }

        @Override
        public String getFuncName() {
            return "CancelReceiveWindow";
        }
    }

    /**
     * Raw subclass; its EmptyRequest2 response is a separate class from the EmptyRequest built by
     * CancelReceiveWindowCall, though getRspProxy types both only as MessageNano here.
     */
    public static class CancelShareZeroChairCall extends RoomCall {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public CancelShareZeroChairCall(RoomMessages3.ShareZeroChairNotice shareZeroChairNotice) {
            super(shareZeroChairNotice);
        }

        public RoomMessages3.EmptyRequest2 createRsp() {
            return new RoomMessages3.EmptyRequest2();
        }

        @Override
        public String getFuncName() {
            return "CancelShareZeroChair";
        }
    }

    /**
     * Raw subclass sending an EmptyResponse3; without type arguments the compiler does not link
     * that request to the EmptyRequest5 built by createRsp.
     */
    public static class ChangeChairCall extends RoomCall {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public ChangeChairCall(RoomMessages3.EmptyResponse3 emptyResponse3) {
            super(emptyResponse3);
        }

        public RoomMessages3.EmptyRequest5 createRsp() {
            return new RoomMessages3.EmptyRequest5();
        }

        @Override
        public String getFuncName() {
            return "ChangeChair";
        }
    }

    /**
     * The FriendImageKey request differs from the FriendRef that RoomImageListCall sends, so the
     * two room-image calls cannot be built from the same request object.
     */
    public static class ChangeRoomImageCall extends RoomCall<RoomMessages3.FriendImageKey, RoomMessages3.EmptyAck> {
        @Override
        public RoomMessages3.EmptyAck getRspProxy() {
            return createRsp();
        }

        public ChangeRoomImageCall(RoomMessages3.FriendImageKey friendImageKey) {
            super(friendImageKey);
        }

        /**
         * EmptyAck here is RoomMessages3.EmptyAck, not the GameMessages2.EmptyAck that
         * DispatchWindowConfCall sends.
         */
        public RoomMessages3.EmptyAck createRsp() {
            return new RoomMessages3.EmptyAck();
        }

        @Override
        public String getFuncName() {
            return "ChangeRoomImage";
        }
    }

    /**
     * Takes a GameModelConfig and, through its type arguments, types getRspProxy as SuccessReply.
     */
    public static class ChangeRoomModelCall extends RoomCall<RoomMessages3.GameModelConfig, RoomMessages3.SuccessReply> {
        @Override
        public RoomMessages3.SuccessReply getRspProxy() {
            return createRsp();
        }

        public ChangeRoomModelCall(RoomMessages3.GameModelConfig gameModelConfig) {
            super(gameModelConfig);
        }

        public RoomMessages3.SuccessReply createRsp() {
            return new RoomMessages3.SuccessReply();
        }

        @Override
        public String getFuncName() {
            // A constant, so every ChangeRoomModelCall reports the same function name whatever
            // configuration it carries.
            return "ChangeRoomModel";
        }
    }

    /**
     * ClearChairCharm is the counterpart of SetRoomChairCharmCall; this one is fully typed with a
     * PlayerSeat request, while the setter extends raw RoomCall.
     */
    public static class ClearChairCharmCall extends RoomCall<RoomMessages3.PlayerSeat, RoomMessages3.EmptyAck2> {
        @Override
        public RoomMessages3.EmptyAck2 getRspProxy() {
            return createRsp();
        }

        public ClearChairCharmCall(RoomMessages3.PlayerSeat playerSeat) {
            super(playerSeat);
        }

        public RoomMessages3.EmptyAck2 createRsp() {
            return new RoomMessages3.EmptyAck2();
        }

        @Override
        public String getFuncName() {
            return "ClearChairCharm";
        }
    }

    /**
     * EmptyNotice2 and EmptyAck3 are two of the numbered empty-looking classes; each number is its
     * own class, so EmptyNotice or EmptyAck would not compile in their place.
     */
    public static class ClearChairQueueCall extends RoomCall<RoomMessages3.EmptyNotice2, RoomMessages3.EmptyAck3> {
        @Override
        public RoomMessages3.EmptyAck3 getRspProxy() {
            return createRsp();
        }

        public ClearChairQueueCall(RoomMessages3.EmptyNotice2 emptyNotice2) {
            super(emptyNotice2);
        }

        /**
         * Builds a fresh EmptyAck3 per call, so a reply decoded into one instance leaves the next
         * getRspProxy result untouched.
         */
        public RoomMessages3.EmptyAck3 createRsp() {
            return new RoomMessages3.EmptyAck3();
        }

        @Override
        public String getFuncName() {
            return "ClearChairQueue";
        }
    }

    /**
     * One of four share-zero-chair calls here, with Answer, Cancel and Req; each uses different
     * request and response classes, and all four extend raw RoomCall.
     */
    public static class CloseShareZeroChairCall extends RoomCall {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public CloseShareZeroChairCall(RoomMessages3.ShareRemarkInfo shareRemarkInfo) {
            super(shareRemarkInfo);
        }

        public RoomMessages3.EmptyReply3 createRsp() {
            return new RoomMessages3.EmptyReply3();
        }

        @Override
        public String getFuncName() {
            return "CloseShareZeroChair";
        }
    }

    /**
     * Raw subclass returning a SuccessResult; SetRoomPasswordCall uses SuccessResult2, a separate
     * class, and neither exposes its concrete type through getRspProxy.
     */
    public static class CollectionRoomCall extends RoomCall {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public CollectionRoomCall(RoomMessages3.PlayerRoomStatus playerRoomStatus) {
            super(playerRoomStatus);
        }

        public RoomMessages3.SuccessResult createRsp() {
            return new RoomMessages3.SuccessResult();
        }

        @Override
        public String getFuncName() {
            return "CollectionRoom";
        }
    }

    /**
     * Sends a PlayerRoom; because the class is raw, getRspProxy returns the RoomInfoHolder it
     * builds as plain MessageNano.
     */
    public static class CreateNewRoomCall extends RoomCall {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public CreateNewRoomCall(RoomMessages3.PlayerRoom playerRoom) {
            super(playerRoom);
        }

        public RoomMessages3.RoomInfoHolder createRsp() {
            return new RoomMessages3.RoomInfoHolder();
        }

        @Override
        public String getFuncName() {
            return "CreateNewRoom";
        }
    }

    /**
     * The request class is EmptyResponse4 and the response class EmptyRequest7, set by their order
     * in the type arguments.
     */
    public static class DelHeadlineCall extends RoomCall<RoomMessages3.EmptyResponse4, RoomMessages3.EmptyRequest7> {
        @Override
        public RoomMessages3.EmptyRequest7 getRspProxy() {
            return createRsp();
        }

        public DelHeadlineCall(RoomMessages3.EmptyResponse4 emptyResponse4) {
            super(emptyResponse4);
        }

        public RoomMessages3.EmptyRequest7 createRsp() {
            return new RoomMessages3.EmptyRequest7();
        }

        @Override
        public String getFuncName() {
            return "DelHeadline";
        }
    }

    /**
     * DispatchWindowConf draws both messages from GameMessages2 rather than RoomMessages3: it
     * sends GameMessages2.EmptyAck and builds an ExposureInfo.
     */
    public static class DispatchWindowConfCall extends RoomCall {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public DispatchWindowConfCall(GameMessages2.EmptyAck emptyAck) {
            super(emptyAck);
        }

        public GameMessages2.ExposureInfo createRsp() {
            return new GameMessages2.ExposureInfo();
        }

        @Override
        public String getFuncName() {
            return "DispatchWindowConf";
        }
    }

    /**
     * Like the other dispatch-window calls, it uses GameMessages2 messages, sending a DispatchInfo
     * and building a RoomRef.
     */
    public static class DispatchWindowEnterCall extends RoomCall {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public DispatchWindowEnterCall(GameMessages2.DispatchInfo dispatchInfo) {
            super(dispatchInfo);
        }

        public GameMessages2.RoomRef createRsp() {
            return new GameMessages2.RoomRef();
        }

        @Override
        public String getFuncName() {
            return "DispatchWindowEnter";
        }
    }

    /**
     * With TypeMessage and DragonBallGroup as type arguments, passing any other request class to
     * the constructor fails at compile time.
     */
    public static class DragonBallCall extends RoomCall<RoomMessages3.TypeMessage, RoomMessages3.DragonBallGroup> {
        @Override
        public RoomMessages3.DragonBallGroup getRspProxy() {
            return createRsp();
        }

        public DragonBallCall(RoomMessages3.TypeMessage typeMessage) {
            super(typeMessage);
        }

        public RoomMessages3.DragonBallGroup createRsp() {
            return new RoomMessages3.DragonBallGroup();
        }

        @Override
        public String getFuncName() {
            return "DragonBall";
        }
    }

    /**
     * Though its request and response classes are a matched pair, the class extends raw RoomCall,
     * so getRspProxy still returns the FirstChargeTipResponse as MessageNano.
     */
    public static class FirstChargeTipCall extends RoomCall {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public FirstChargeTipCall(RoomMessages3.FirstChargeTipRequest firstChargeTipRequest) {
            super(firstChargeTipRequest);
        }

        public RoomMessages3.FirstChargeTipResponse createRsp() {
            return new RoomMessages3.FirstChargeTipResponse();
        }

        @Override
        public String getFuncName() {
            return "FirstChargeTip";
        }
    }

    /**
     * The type arguments make NobilityRequest the response class of ForbidSpeak, and
     * ForbidSpeakRequest its request.
     */
    public static class ForbidSpeakCall extends RoomCall<RoomMessages3.ForbidSpeakRequest, RoomMessages3.NobilityRequest> {
        @Override
        public RoomMessages3.NobilityRequest getRspProxy() {
            return createRsp();
        }

        public ForbidSpeakCall(RoomMessages3.ForbidSpeakRequest forbidSpeakRequest) {
            super(forbidSpeakRequest);
        }

        public RoomMessages3.NobilityRequest createRsp() {
            return new RoomMessages3.NobilityRequest();
        }

        @Override
        public String getFuncName() {
            return "ForbidSpeak";
        }
    }

    /**
     * GoldReward is this call's response type and also PushHeadlineCall's request type, so one
     * class serves on both sides across the two headline calls.
     */
    public static class GetBFHeadlineBaseCall extends RoomCall<RoomMessages3.EmptyNotice4, RoomMessages3.GoldReward> {
        @Override
        public RoomMessages3.GoldReward getRspProxy() {
            return createRsp();
        }

        public GetBFHeadlineBaseCall(RoomMessages3.EmptyNotice4 emptyNotice4) {
            super(emptyNotice4);
        }

        public RoomMessages3.GoldReward createRsp() {
            return new RoomMessages3.GoldReward();
        }

        @Override
        public String getFuncName() {
            return "GetBFHeadlineBase";
        }
    }

    /**
     * Takes EmptyRequest8, a different class from the EmptyRequest9 of GetRoomConfCall, and builds
     * a HeadlineNotice.
     */
    public static class GetBFHeadlineCall extends RoomCall<RoomMessages3.EmptyRequest8, RoomMessages3.HeadlineNotice> {
        @Override
        public RoomMessages3.HeadlineNotice getRspProxy() {
            return createRsp();
        }

        public GetBFHeadlineCall(RoomMessages3.EmptyRequest8 emptyRequest8) {
            super(emptyRequest8);
        }

        public RoomMessages3.HeadlineNotice createRsp() {
            return new RoomMessages3.HeadlineNotice();
        }

        @Override
        public String getFuncName() {
            return "GetBFHeadline";
        }
    }

    /**
     * Sends an OnTypeMessage and types getRspProxy as RoomStatusInfo through the second type
     * argument.
     */
    public static class GetBFInfoCall extends RoomCall<RoomMessages3.OnTypeMessage, RoomMessages3.RoomStatusInfo> {
        @Override
        public RoomMessages3.RoomStatusInfo getRspProxy() {
            return createRsp();
        }

        public GetBFInfoCall(RoomMessages3.OnTypeMessage onTypeMessage) {
            super(onTypeMessage);
        }

        public RoomMessages3.RoomStatusInfo createRsp() {
            return new RoomMessages3.RoomStatusInfo();
        }

        @Override
        public String getFuncName() {
            return "GetBFInfo";
        }
    }

    /**
     * Reads the chair queue with an EmptyRequest3 and a QueueStatus response; ClearChairQueueCall
     * and OptChairQueueCall use their own classes.
     */
    public static class GetChairQueueCall extends RoomCall<RoomMessages3.EmptyRequest3, RoomMessages3.QueueStatus> {
        @Override
        public RoomMessages3.QueueStatus getRspProxy() {
            return createRsp();
        }

        public GetChairQueueCall(RoomMessages3.EmptyRequest3 emptyRequest3) {
            super(emptyRequest3);
        }

        public RoomMessages3.QueueStatus createRsp() {
            return new RoomMessages3.QueueStatus();
        }

        @Override
        public String getFuncName() {
            return "GetChairQueue";
        }
    }

    /**
     * GetCollectionRooms takes PageRequest, GetPlayerList takes PageRequest2, and UserVoteLog
     * takes a UserPageRequest. Each constructor accepts only its own class.
     */
    public static class GetCollectionRoomsCall extends RoomCall {
        /**
         * Builds a RoomRecordList, which getRspProxy hands out typed only as MessageNano because
         * the class extends raw RoomCall.
         */
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public GetCollectionRoomsCall(RoomMessages3.PageRequest pageRequest) {
            super(pageRequest);
        }

        public RoomMessages3.RoomRecordList createRsp() {
            return new RoomMessages3.RoomRecordList();
        }

        @Override
        public String getFuncName() {
            return "GetCollectionRooms";
        }
    }

    /**
     * GetEmotionInfo and SendEmotionCall share no message classes: this one sends EmptyMessage5
     * and builds an EmotionList.
     */
    public static class GetEmotionInfoCall extends RoomCall<RoomMessages3.EmptyMessage5, RoomMessages3.EmotionList> {
        @Override
        public RoomMessages3.EmotionList getRspProxy() {
            return createRsp();
        }

        public GetEmotionInfoCall(RoomMessages3.EmptyMessage5 emptyMessage5) {
            super(emptyMessage5);
        }

        public RoomMessages3.EmotionList createRsp() {
            return new RoomMessages3.EmotionList();
        }

        @Override
        public String getFuncName() {
            return "GetEmotionInfo";
        }
    }

    /**
     * Sends EmptyNotice3 and builds an InfoWrapper; PresentFlowerCall, the other flower call, uses
     * TargetIds and EmptyMessage8.
     */
    public static class GetFlowerInfoCall extends RoomCall<RoomMessages3.EmptyNotice3, RoomMessages3.InfoWrapper> {
        @Override
        public RoomMessages3.InfoWrapper getRspProxy() {
            return createRsp();
        }

        public GetFlowerInfoCall(RoomMessages3.EmptyNotice3 emptyNotice3) {
            super(emptyNotice3);
        }

        public RoomMessages3.InfoWrapper createRsp() {
            return new RoomMessages3.InfoWrapper();
        }

        @Override
        public String getFuncName() {
            return "GetFlowerInfo";
        }
    }

    /**
     * Raw subclass sending an EmptyResponse5; the JumpAction it builds reaches callers only as
     * MessageNano.
     */
    public static class GetJumpInfoCall extends RoomCall {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public GetJumpInfoCall(RoomMessages3.EmptyResponse5 emptyResponse5) {
            super(emptyResponse5);
        }

        public RoomMessages3.JumpAction createRsp() {
            return new RoomMessages3.JumpAction();
        }

        @Override
        public String getFuncName() {
            return "GetJumpInfo";
        }
    }

    /**
     * Takes a RankingRequest; the response class is RoomUpdate, fixed by the second type argument.
     */
    public static class GetMyRoomRankingHourCall extends RoomCall<RoomMessages3.RankingRequest, RoomMessages3.RoomUpdate> {
        @Override
        public RoomMessages3.RoomUpdate getRspProxy() {
            return createRsp();
        }

        public GetMyRoomRankingHourCall(RoomMessages3.RankingRequest rankingRequest) {
            super(rankingRequest);
        }

        public RoomMessages3.RoomUpdate createRsp() {
            return new RoomMessages3.RoomUpdate();
        }

        @Override
        public String getFuncName() {
            // Unlike the other names here, this one starts with a lower-case g; changing its case
            // changes the exact string getFuncName returns.
            return "getMyRoomRankingHour";
        }
    }

    /**
     * Raw subclass sending EmptyNotice7 and building a ChatHistory; SendChatCall, which sends
     * chats, uses PrivateMessage and EmptyMessage3.
     */
    public static class GetNewestSendChatCall extends RoomCall {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public GetNewestSendChatCall(RoomMessages3.EmptyNotice7 emptyNotice7) {
            super(emptyNotice7);
        }

        public RoomMessages3.ChatHistory createRsp() {
            return new RoomMessages3.ChatHistory();
        }

        @Override
        public String getFuncName() {
            return "GetNewestSendChat";
        }
    }

    public static class GetPlayerListCall extends RoomCall<RoomMessages3.PageRequest2, RoomMessages3.VipRoomList> {
        @Override
        public RoomMessages3.VipRoomList getRspProxy() {
            return createRsp();
        }

        public GetPlayerListCall(RoomMessages3.PageRequest2 pageRequest2) {
            super(pageRequest2);
        }

        /**
         * Builds a VipRoomList, typed as such by the second type argument, so no cast is needed on
         * getRspProxy's result.
         */
        public RoomMessages3.VipRoomList createRsp() {
            return new RoomMessages3.VipRoomList();
        }

        @Override
        public String getFuncName() {
            return "GetPlayerList";
        }
    }

    /**
     * Sends an EmptyRequest9; the response type is set by the type arguments rather than by a
     * cast.
     */
    public static class GetRoomConfCall extends RoomCall<RoomMessages3.EmptyRequest9, RoomMessages3.RoomInfo3> {
        @Override
        public RoomMessages3.RoomInfo3 getRspProxy() {
            return createRsp();
        }

        public GetRoomConfCall(RoomMessages3.EmptyRequest9 emptyRequest9) {
            super(emptyRequest9);
        }

        public RoomMessages3.RoomInfo3 createRsp() {
            return new RoomMessages3.RoomInfo3();
        }

        @Override
        public String getFuncName() {
            return "GetRoomConf";
        }
    }

    /**
     * Raw subclass taking an OwnerRooms request; its RoomInfoList response is returned as
     * MessageNano.
     */
    public static class GetRoomInfoListCall extends RoomCall {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public GetRoomInfoListCall(RoomMessages3.OwnerRooms ownerRooms) {
            super(ownerRooms);
        }

        public RoomMessages3.RoomInfoList createRsp() {
            return new RoomMessages3.RoomInfoList();
        }

        @Override
        public String getFuncName() {
            return "GetRoomInfoList";
        }
    }

    /**
     * Builds a RoomRankResponse, which is a different class from the RoomRankList built by
     * GetTopThreeRoomOnlineNumCall.
     */
    public static class GetRoomRankListCall extends RoomCall<RoomMessages3.RankFlagInfo, RoomMessages3.RoomRankResponse> {
        @Override
        public RoomMessages3.RoomRankResponse getRspProxy() {
            return createRsp();
        }

        public GetRoomRankListCall(RoomMessages3.RankFlagInfo rankFlagInfo) {
            super(rankFlagInfo);
        }

        public RoomMessages3.RoomRankResponse createRsp() {
            return new RoomMessages3.RoomRankResponse();
        }

        @Override
        public String getFuncName() {
            return "GetRoomRankList";
        }
    }

    /**
     * Takes a PlayerIdMessage and builds a SeatInfo, both fixed by the type arguments.
     */
    public static class GetScenePlayerCall extends RoomCall<RoomMessages3.PlayerIdMessage, RoomMessages3.SeatInfo> {
        @Override
        public RoomMessages3.SeatInfo getRspProxy() {
            return createRsp();
        }

        public GetScenePlayerCall(RoomMessages3.PlayerIdMessage playerIdMessage) {
            super(playerIdMessage);
        }

        public RoomMessages3.SeatInfo createRsp() {
            return new RoomMessages3.SeatInfo();
        }

        @Override
        public String getFuncName() {
            return "GetScenePlayer";
        }
    }

    /**
     * Sends a RankStatus; the two room-rank calls here build separate response classes, so their
     * results are not interchangeable.
     */
    public static class GetTopThreeRoomOnlineNumCall extends RoomCall<RoomMessages3.RankStatus, RoomMessages3.RoomRankList> {
        @Override
        public RoomMessages3.RoomRankList getRspProxy() {
            return createRsp();
        }

        public GetTopThreeRoomOnlineNumCall(RoomMessages3.RankStatus rankStatus) {
            super(rankStatus);
        }

        public RoomMessages3.RoomRankList createRsp() {
            return new RoomMessages3.RoomRankList();
        }

        @Override
        public String getFuncName() {
            return "GetTopThreeRoomOnlineNum";
        }
    }

    /**
     * Its request class is EmptyMessageFour, and createRsp builds a VoteWrapper.
     */
    public static class GetVoteInfoCall extends RoomCall<RoomMessages3.EmptyMessageFour, RoomMessages3.VoteWrapper> {
        @Override
        public RoomMessages3.VoteWrapper getRspProxy() {
            return createRsp();
        }

        public GetVoteInfoCall(RoomMessages3.EmptyMessageFour emptyMessageFour) {
            super(emptyMessageFour);
        }

        public RoomMessages3.VoteWrapper createRsp() {
            return new RoomMessages3.VoteWrapper();
        }

        @Override
        public String getFuncName() {
            return "GetVoteInfo";
        }
    }

    /**
     * Takes an OpTypeWithPlayer request and builds a GiftRankList response.
     */
    public static class GetWorldGiftCall extends RoomCall<RoomMessages3.OpTypeWithPlayer, RoomMessages3.GiftRankList> {
        @Override
        public RoomMessages3.GiftRankList getRspProxy() {
            return createRsp();
        }

        public GetWorldGiftCall(RoomMessages3.OpTypeWithPlayer opTypeWithPlayer) {
            super(opTypeWithPlayer);
        }

        public RoomMessages3.GiftRankList createRsp() {
            return new RoomMessages3.GiftRankList();
        }

        @Override
        public String getFuncName() {
            return "GetWorldGift";
        }
    }

    /**
     * Sends a DeviceInfo and builds a RoomSkip; the name string keeps the H5 prefix exactly as
     * written.
     */
    public static class H5SkipInfoCall extends RoomCall<RoomMessages3.DeviceInfo, RoomMessages3.RoomSkip> {
        @Override
        public RoomMessages3.RoomSkip getRspProxy() {
            return createRsp();
        }

        public H5SkipInfoCall(RoomMessages3.DeviceInfo deviceInfo) {
            super(deviceInfo);
        }

        public RoomMessages3.RoomSkip createRsp() {
            return new RoomMessages3.RoomSkip();
        }

        @Override
        public String getFuncName() {
            return "H5SkipInfo";
        }
    }

    /**
     * Raw subclass using GameMessages2 classes: it sends GameMessages2.EmptyResponse2 and builds
     * NextTimeInfo, which is not the RoomMessages3.NextTime of UserSpeakCall.
     */
    public static class IfDispatchWindowCall extends RoomCall {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public IfDispatchWindowCall(GameMessages2.EmptyResponse2 emptyResponse2) {
            super(emptyResponse2);
        }

        public GameMessages2.NextTimeInfo createRsp() {
            return new GameMessages2.NextTimeInfo();
        }

        @Override
        public String getFuncName() {
            return "IfDispatchWindow";
        }
    }

    /**
     * Raw subclass; the ToPlayerRequest goes to the superclass and the NobilityInfo2 response
     * comes back as MessageNano.
     */
    public static class KickoutRoomCall extends RoomCall {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public KickoutRoomCall(RoomMessages3.ToPlayerRequest toPlayerRequest) {
            super(toPlayerRequest);
        }

        public RoomMessages3.NobilityInfo2 createRsp() {
            return new RoomMessages3.NobilityInfo2();
        }

        @Override
        public String getFuncName() {
            return "KickoutRoom";
        }
    }

    /**
     * Its request and response classes form a named pair, and both are bound by the type
     * arguments.
     */
    public static class LeaveChairCall extends RoomCall<RoomMessages3.LeaveChairRequest, RoomMessages3.LeaveChairResponse> {
        @Override
        public RoomMessages3.LeaveChairResponse getRspProxy() {
            return createRsp();
        }

        public LeaveChairCall(RoomMessages3.LeaveChairRequest leaveChairRequest) {
            super(leaveChairRequest);
        }

        public RoomMessages3.LeaveChairResponse createRsp() {
            return new RoomMessages3.LeaveChairResponse();
        }

        @Override
        public String getFuncName() {
            return "LeaveChair";
        }
    }

    /**
     * The request is OptTypeResponse and the response OptTypeRequest, set by the order of the type
     * arguments and not by the class names.
     */
    public static class LockAllChairCall extends RoomCall<RoomMessages3.OptTypeResponse, RoomMessages3.OptTypeRequest> {
        @Override
        public RoomMessages3.OptTypeRequest getRspProxy() {
            return createRsp();
        }

        public LockAllChairCall(RoomMessages3.OptTypeResponse optTypeResponse) {
            super(optTypeResponse);
        }

        public RoomMessages3.OptTypeRequest createRsp() {
            return new RoomMessages3.OptTypeRequest();
        }

        @Override
        public String getFuncName() {
            return "LockAllChair";
        }
    }

    /**
     * Sends an EmptyEvent; createRsp builds an EmptyAck4.
     */
    public static class LuckyDrawCancelCall extends RoomCall<RoomMessages3.EmptyEvent, RoomMessages3.EmptyAck4> {
        @Override
        public RoomMessages3.EmptyAck4 getRspProxy() {
            return createRsp();
        }

        public LuckyDrawCancelCall(RoomMessages3.EmptyEvent emptyEvent) {
            super(emptyEvent);
        }

        public RoomMessages3.EmptyAck4 createRsp() {
            return new RoomMessages3.EmptyAck4();
        }

        @Override
        public String getFuncName() {
            return "LuckyDrawCancel";
        }
    }

    /**
     * Ends a lucky draw with an OptionMessage request; the response class is EmptyQuery2.
     */
    public static class LuckyDrawEndCall extends RoomCall<RoomMessages3.OptionMessage, RoomMessages3.EmptyQuery2> {
        @Override
        public RoomMessages3.EmptyQuery2 getRspProxy() {
            return createRsp();
        }

        public LuckyDrawEndCall(RoomMessages3.OptionMessage optionMessage) {
            super(optionMessage);
        }

        public RoomMessages3.EmptyQuery2 createRsp() {
            return new RoomMessages3.EmptyQuery2();
        }

        @Override
        public String getFuncName() {
            return "LuckyDrawEnd";
        }
    }

    /**
     * Takes EmptyRequest10 and builds EmptyResponse6; each lucky-draw call here uses its own pair
     * of classes.
     */
    public static class LuckyDrawMakeResultCall extends RoomCall<RoomMessages3.EmptyRequest10, RoomMessages3.EmptyResponse6> {
        @Override
        public RoomMessages3.EmptyResponse6 getRspProxy() {
            return createRsp();
        }

        public LuckyDrawMakeResultCall(RoomMessages3.EmptyRequest10 emptyRequest10) {
            super(emptyRequest10);
        }

        public RoomMessages3.EmptyResponse6 createRsp() {
            return new RoomMessages3.EmptyResponse6();
        }

        @Override
        public String getFuncName() {
            return "LuckyDrawMakeResult";
        }
    }

    /**
     * Sign-up sends an EmptyUpdate and builds an EmptySignal, both bound by the type arguments.
     */
    public static class LuckyDrawSignUpCall extends RoomCall<RoomMessages3.EmptyUpdate, RoomMessages3.EmptySignal> {
        @Override
        public RoomMessages3.EmptySignal getRspProxy() {
            return createRsp();
        }

        public LuckyDrawSignUpCall(RoomMessages3.EmptyUpdate emptyUpdate) {
            super(emptyUpdate);
        }

        public RoomMessages3.EmptySignal createRsp() {
            return new RoomMessages3.EmptySignal();
        }

        @Override
        public String getFuncName() {
            return "LuckyDrawSignUp";
        }
    }

    /**
     * Sends EmptyNotice5; the response built for the stage query is an AuthStatusMessage.
     */
    public static class LuckyDrawStageCall extends RoomCall<RoomMessages3.EmptyNotice5, RoomMessages3.AuthStatusMessage> {
        @Override
        public RoomMessages3.AuthStatusMessage getRspProxy() {
            return createRsp();
        }

        public LuckyDrawStageCall(RoomMessages3.EmptyNotice5 emptyNotice5) {
            super(emptyNotice5);
        }

        public RoomMessages3.AuthStatusMessage createRsp() {
            return new RoomMessages3.AuthStatusMessage();
        }

        @Override
        public String getFuncName() {
            return "LuckyDrawStage";
        }
    }

    /**
     * LuckyDrawStart creates LuckyDrawStartRes, while LuckyDrawCancel creates LuckyDrawCancelRes.
     */
    public static class LuckyDrawStartCall extends RoomCall<RoomMessages3.TypedOptions, RoomMessages3.EmptyNotice6> {
        /**
         * Takes a TypedOptions request; getRspProxy and createRsp both return EmptyNotice6, a new
         * one on each call.
         */
        @Override
        public RoomMessages3.EmptyNotice6 getRspProxy() {
            return createRsp();
        }

        public LuckyDrawStartCall(RoomMessages3.TypedOptions typedOptions) {
            super(typedOptions);
        }

        public RoomMessages3.EmptyNotice6 createRsp() {
            return new RoomMessages3.EmptyNotice6();
        }

        @Override
        public String getFuncName() {
            return "LuckyDrawStart";
        }
    }

    /**
     * MateChoiceChair and StartMateChoiceCall use unrelated classes: this one sends a PlayerRef
     * and builds EmptyAck5.
     */
    public static class MateChoiceChairCall extends RoomCall<RoomMessages3.PlayerRef, RoomMessages3.EmptyAck5> {
        @Override
        public RoomMessages3.EmptyAck5 getRspProxy() {
            return createRsp();
        }

        public MateChoiceChairCall(RoomMessages3.PlayerRef playerRef) {
            super(playerRef);
        }

        public RoomMessages3.EmptyAck5 createRsp() {
            return new RoomMessages3.EmptyAck5();
        }

        @Override
        public String getFuncName() {
            return "MateChoiceChair";
        }
    }

    /**
     * Sends a ChairSwap and builds an UnknownFieldsMessage; MoveChair shares no classes with
     * ChangeChairCall.
     */
    public static class MoveChairCall extends RoomCall<RoomMessages3.ChairSwap, RoomMessages3.UnknownFieldsMessage> {
        @Override
        public RoomMessages3.UnknownFieldsMessage getRspProxy() {
            return createRsp();
        }

        public MoveChairCall(RoomMessages3.ChairSwap chairSwap) {
            super(chairSwap);
        }

        public RoomMessages3.UnknownFieldsMessage createRsp() {
            return new RoomMessages3.UnknownFieldsMessage();
        }

        @Override
        public String getFuncName() {
            return "MoveChair";
        }
    }

    /**
     * Raw subclass sending EmptyMessage7; the RoomIdSigned it builds is returned as MessageNano.
     */
    public static class NextRewardRoomCall extends RoomCall {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public NextRewardRoomCall(RoomMessages3.EmptyMessage7 emptyMessage7) {
            super(emptyMessage7);
        }

        public RoomMessages3.RoomIdSigned createRsp() {
            return new RoomMessages3.RoomIdSigned();
        }

        @Override
        public String getFuncName() {
            return "NextRewardRoom";
        }
    }

    /**
     * Takes a SitAction, a different class from the SitChangeNotice that SitChairCall sends.
     */
    public static class OptChairQueueCall extends RoomCall<RoomMessages3.SitAction, RoomMessages3.EmptyReply2> {
        @Override
        public RoomMessages3.EmptyReply2 getRspProxy() {
            return createRsp();
        }

        public OptChairQueueCall(RoomMessages3.SitAction sitAction) {
            super(sitAction);
        }

        public RoomMessages3.EmptyReply2 createRsp() {
            return new RoomMessages3.EmptyReply2();
        }

        @Override
        public String getFuncName() {
            return "OptChairQueue";
        }
    }

    /**
     * EmptyAck6 is the request and EmptyResponse the response. The numbered Empty types are
     * separate classes, so one cannot stand in for another.
     */
    public static class PcaChangeUserAckCall extends RoomCall<RoomMessages3.EmptyAck6, RoomMessages3.EmptyResponse> {
        @Override
        public RoomMessages3.EmptyResponse getRspProxy() {
            // getRspProxy and createRsp share the same return type here, and each call makes a new
            // instance.
            return createRsp();
        }

        public PcaChangeUserAckCall(RoomMessages3.EmptyAck6 emptyAck6) {
            super(emptyAck6);
        }

        public RoomMessages3.EmptyResponse createRsp() {
            return new RoomMessages3.EmptyResponse();
        }

        @Override
        public String getFuncName() {
            return "PcaChangeUserAck";
        }
    }

    /**
     * Sends RoomPlayerIds and builds a RoomMapResponse, both set by the type arguments.
     */
    public static class PlayersRoomsCall extends RoomCall<RoomMessages3.RoomPlayerIds, RoomMessages3.RoomMapResponse> {
        @Override
        public RoomMessages3.RoomMapResponse getRspProxy() {
            return createRsp();
        }

        public PlayersRoomsCall(RoomMessages3.RoomPlayerIds roomPlayerIds) {
            super(roomPlayerIds);
        }

        public RoomMessages3.RoomMapResponse createRsp() {
            return new RoomMessages3.RoomMapResponse();
        }

        @Override
        public String getFuncName() {
            return "PlayersRooms";
        }
    }

    /**
     * Takes TargetIds and builds EmptyMessage8; VoteCall uses a separate TargetRequest class.
     */
    public static class PresentFlowerCall extends RoomCall<RoomMessages3.TargetIds, RoomMessages3.EmptyMessage8> {
        @Override
        public RoomMessages3.EmptyMessage8 getRspProxy() {
            return createRsp();
        }

        public PresentFlowerCall(RoomMessages3.TargetIds targetIds) {
            super(targetIds);
        }

        public RoomMessages3.EmptyMessage8 createRsp() {
            return new RoomMessages3.EmptyMessage8();
        }

        @Override
        public String getFuncName() {
            return "PresentFlower";
        }
    }

    /**
     * Sends EmptyMessageTwo and builds EmptyMessageOne; the vote calls use the spelled-out number
     * suffixes, while other calls use digits.
     */
    public static class PublishVoteCall extends RoomCall<RoomMessages3.EmptyMessageTwo, RoomMessages3.EmptyMessageOne> {
        @Override
        public RoomMessages3.EmptyMessageOne getRspProxy() {
            return createRsp();
        }

        public PublishVoteCall(RoomMessages3.EmptyMessageTwo emptyMessageTwo) {
            super(emptyMessageTwo);
        }

        public RoomMessages3.EmptyMessageOne createRsp() {
            return new RoomMessages3.EmptyMessageOne();
        }

        @Override
        public String getFuncName() {
            return "PublishVote";
        }
    }

    /**
     * PushHeadline takes a GoldReward and returns GoldRewardResult.
     */
    public static class PushHeadlineCall extends RoomCall<RoomMessages3.GoldReward, RoomMessages3.GoldRewardResult> {
        @Override
        public RoomMessages3.GoldRewardResult getRspProxy() {
            return createRsp();
        }

        /**
         * The parameter is named rewardNotice, but only its GoldReward type matters to the
         * constructor.
         */
        public PushHeadlineCall(RoomMessages3.GoldReward rewardNotice) {
            super(rewardNotice);
        }

        public RoomMessages3.GoldRewardResult createRsp() {
            return new RoomMessages3.GoldRewardResult();
        }

        @Override
        public String getFuncName() {
            return "PushHeadline";
        }
    }

    /**
     * Reports with an Mp3Info request; the response is EmptyMessage9.
     */
    public static class ReportMp3Call extends RoomCall<RoomMessages3.Mp3Info, RoomMessages3.EmptyMessage9> {
        @Override
        public RoomMessages3.EmptyMessage9 getRspProxy() {
            return createRsp();
        }

        public ReportMp3Call(RoomMessages3.Mp3Info mp3Info) {
            super(mp3Info);
        }

        public RoomMessages3.EmptyMessage9 createRsp() {
            return new RoomMessages3.EmptyMessage9();
        }

        @Override
        public String getFuncName() {
            return "ReportMp3";
        }
    }

    /**
     * Raw subclass that opens the share-zero-chair flow with a RoomMessageInfo and builds a
     * ShareZeroChairReply.
     */
    public static class ReqShareZeroChairCall extends RoomCall {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public ReqShareZeroChairCall(RoomMessages3.RoomMessageInfo roomMessageInfo) {
            super(roomMessageInfo);
        }

        public RoomMessages3.ShareZeroChairReply createRsp() {
            return new RoomMessages3.ShareZeroChairReply();
        }

        @Override
        public String getFuncName() {
            return "ReqShareZeroChair";
        }
    }

    /**
     * RoomAdminInformation returns the RoomAdminList, while GetRoomConf returns RoomInfo3 and
     * CreateNewRoom returns a RoomInfoHolder.
     */
    public static class RoomAdminInformationCall extends RoomCall {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        /**
         * The only call here whose response class comes from RoomMessages rather than
         * RoomMessages3 or GameMessages2, while its RoomId request still comes from RoomMessages3.
         */
        public RoomAdminInformationCall(RoomMessages3.RoomId roomId) {
            super(roomId);
        }

        public RoomMessages.RoomAdminList createRsp() {
            return new RoomMessages.RoomAdminList();
        }

        @Override
        public String getFuncName() {
            return "RoomAdminInformation";
        }
    }

    /**
     * Lists images with a FriendRef request; the ImageList response is bound by the second type
     * argument.
     */
    public static class RoomImageListCall extends RoomCall<RoomMessages3.FriendRef, RoomMessages3.ImageList> {
        @Override
        public RoomMessages3.ImageList getRspProxy() {
            return createRsp();
        }

        public RoomImageListCall(RoomMessages3.FriendRef friendRef) {
            super(friendRef);
        }

        public RoomMessages3.ImageList createRsp() {
            return new RoomMessages3.ImageList();
        }

        @Override
        public String getFuncName() {
            return "RoomImageList";
        }
    }

    /**
     * RoomVoteLog takes a RoomPageRequest and returns VoteLogList, while UserVoteLog returns
     * UserVoteLogList, so the two log results are different classes.
     */
    public static class RoomVoteLogCall extends RoomCall<RoomMessages3.RoomPageRequest, RoomMessages3.VoteLogList> {
        @Override
        public RoomMessages3.VoteLogList getRspProxy() {
            return createRsp();
        }

        public RoomVoteLogCall(RoomMessages3.RoomPageRequest roomPageRequest) {
            super(roomPageRequest);
        }

        /**
         * A new VoteLogList is built on every call, so results from separate calls never share an
         * instance.
         */
        public RoomMessages3.VoteLogList createRsp() {
            return new RoomMessages3.VoteLogList();
        }

        @Override
        public String getFuncName() {
            return "RoomVoteLog";
        }
    }

    /**
     * Sends a PrivateMessage and builds EmptyMessage3, both bound by the type arguments.
     */
    public static class SendChatCall extends RoomCall<RoomMessages3.PrivateMessage, RoomMessages3.EmptyMessage3> {
        @Override
        public RoomMessages3.EmptyMessage3 getRspProxy() {
            return createRsp();
        }

        public SendChatCall(RoomMessages3.PrivateMessage privateMessage) {
            super(privateMessage);
        }

        public RoomMessages3.EmptyMessage3 createRsp() {
            return new RoomMessages3.EmptyMessage3();
        }

        @Override
        public String getFuncName() {
            return "SendChat";
        }
    }

    /**
     * Takes an EmotionRequest and builds an EmotionResult.
     */
    public static class SendEmotionCall extends RoomCall<RoomMessages3.EmotionRequest, RoomMessages3.EmotionResult> {
        @Override
        public RoomMessages3.EmotionResult getRspProxy() {
            return createRsp();
        }

        public SendEmotionCall(RoomMessages3.EmotionRequest emotionRequest) {
            super(emotionRequest);
        }

        public RoomMessages3.EmotionResult createRsp() {
            return new RoomMessages3.EmotionResult();
        }

        @Override
        public String getFuncName() {
            return "SendEmotion";
        }
    }

    /**
     * The function string is SetAccompanyOnOff while the request class spells it
     * AccompanyOnoffMessage; only the string returned below is what getFuncName reports.
     */
    public static class SetAccompanyOnOffCall extends RoomCall<RoomMessages3.AccompanyOnoffMessage, RoomMessages3.EmptyRequest6> {
        @Override
        public RoomMessages3.EmptyRequest6 getRspProxy() {
            return createRsp();
        }

        public SetAccompanyOnOffCall(RoomMessages3.AccompanyOnoffMessage accompanyOnoffMessage) {
            super(accompanyOnoffMessage);
        }

        public RoomMessages3.EmptyRequest6 createRsp() {
            return new RoomMessages3.EmptyRequest6();
        }

        @Override
        public String getFuncName() {
            return "SetAccompanyOnOff";
        }
    }

    /**
     * Takes a BanSpeakTarget and builds EmptyRequest4; SetChairSpeakOnOffCall and
     * SetChairStatusSpeakCall each use other classes.
     */
    public static class SetChairSpeakCall extends RoomCall<RoomMessages3.BanSpeakTarget, RoomMessages3.EmptyRequest4> {
        @Override
        public RoomMessages3.EmptyRequest4 getRspProxy() {
            return createRsp();
        }

        public SetChairSpeakCall(RoomMessages3.BanSpeakTarget banSpeakTarget) {
            super(banSpeakTarget);
        }

        public RoomMessages3.EmptyRequest4 createRsp() {
            return new RoomMessages3.EmptyRequest4();
        }

        @Override
        public String getFuncName() {
            return "SetChairSpeak";
        }
    }

    /**
     * Sends a ChairSpeakOnoff and builds EmptyMessage2.
     */
    public static class SetChairSpeakOnOffCall extends RoomCall<RoomMessages3.ChairSpeakOnoff, RoomMessages3.EmptyMessage2> {
        @Override
        public RoomMessages3.EmptyMessage2 getRspProxy() {
            return createRsp();
        }

        public SetChairSpeakOnOffCall(RoomMessages3.ChairSpeakOnoff chairSpeakOnoff) {
            super(chairSpeakOnoff);
        }

        public RoomMessages3.EmptyMessage2 createRsp() {
            return new RoomMessages3.EmptyMessage2();
        }

        @Override
        public String getFuncName() {
            return "SetChairSpeakOnOff";
        }
    }

    /**
     * Takes ChairStatusInfo, a different class from the ChairStatus of SetChairStatusSpeakCall,
     * and builds EmptyNotice.
     */
    public static class SetChairStatusCall extends RoomCall<RoomMessages3.ChairStatusInfo, RoomMessages3.EmptyNotice> {
        @Override
        public RoomMessages3.EmptyNotice getRspProxy() {
            return createRsp();
        }

        public SetChairStatusCall(RoomMessages3.ChairStatusInfo chairStatusInfo) {
            super(chairStatusInfo);
        }

        public RoomMessages3.EmptyNotice createRsp() {
            return new RoomMessages3.EmptyNotice();
        }

        @Override
        public String getFuncName() {
            return "SetChairStatus";
        }
    }

    /**
     * Sends a ChairStatus and builds EmptyResponse8 on each getRspProxy call.
     */
    public static class SetChairStatusSpeakCall extends RoomCall<RoomMessages3.ChairStatus, RoomMessages3.EmptyResponse8> {
        @Override
        public RoomMessages3.EmptyResponse8 getRspProxy() {
            return createRsp();
        }

        public SetChairStatusSpeakCall(RoomMessages3.ChairStatus chairStatus) {
            super(chairStatus);
        }

        public RoomMessages3.EmptyResponse8 createRsp() {
            return new RoomMessages3.EmptyResponse8();
        }

        @Override
        public String getFuncName() {
            return "SetChairStatusSpeak";
        }
    }

    /**
     * Takes a PlayerOption request; the response class is EmptyQuery3.
     */
    public static class SetPresenterCall extends RoomCall<RoomMessages3.PlayerOption, RoomMessages3.EmptyQuery3> {
        @Override
        public RoomMessages3.EmptyQuery3 getRspProxy() {
            return createRsp();
        }

        public SetPresenterCall(RoomMessages3.PlayerOption playerOption) {
            super(playerOption);
        }

        public RoomMessages3.EmptyQuery3 createRsp() {
            return new RoomMessages3.EmptyQuery3();
        }

        @Override
        public String getFuncName() {
            return "SetPresenter";
        }
    }

    /**
     * StringValue here is RoomMessages3.StringValue; the response is a ReceptionStatusChange.
     */
    public static class SetReceptionCall extends RoomCall<RoomMessages3.StringValue, RoomMessages3.ReceptionStatusChange> {
        @Override
        public RoomMessages3.ReceptionStatusChange getRspProxy() {
            return createRsp();
        }

        public SetReceptionCall(RoomMessages3.StringValue stringValue) {
            super(stringValue);
        }

        public RoomMessages3.ReceptionStatusChange createRsp() {
            return new RoomMessages3.ReceptionStatusChange();
        }

        @Override
        public String getFuncName() {
            return "SetReception";
        }
    }

    /**
     * Sends an AdminToPlayer and builds PlayerAdminInfo; reading the admin list goes through
     * RoomAdminInformationCall instead.
     */
    public static class SetRoomAdminCall extends RoomCall<RoomMessages3.AdminToPlayer, RoomMessages3.PlayerAdminInfo> {
        @Override
        public RoomMessages3.PlayerAdminInfo getRspProxy() {
            return createRsp();
        }

        public SetRoomAdminCall(RoomMessages3.AdminToPlayer adminToPlayer) {
            super(adminToPlayer);
        }

        public RoomMessages3.PlayerAdminInfo createRsp() {
            return new RoomMessages3.PlayerAdminInfo();
        }

        @Override
        public String getFuncName() {
            return "SetRoomAdmin";
        }
    }

    /**
     * Raw subclass; the ChairCharmState it builds is returned as MessageNano, unlike
     * ClearChairCharmCall, whose response is typed.
     */
    public static class SetRoomChairCharmCall extends RoomCall {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public SetRoomChairCharmCall(RoomMessages3.ChairCharm chairCharm) {
            super(chairCharm);
        }

        public RoomMessages3.ChairCharmState createRsp() {
            return new RoomMessages3.ChairCharmState();
        }

        @Override
        public String getFuncName() {
            return "SetRoomChairCharm";
        }
    }

    /**
     * Raw subclass sending a HomeDisplayFlag and building a SuccessResponse.
     */
    public static class SetRoomHomeDisplayCall extends RoomCall {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public SetRoomHomeDisplayCall(RoomMessages3.HomeDisplayFlag homeDisplayFlag) {
            super(homeDisplayFlag);
        }

        public RoomMessages3.SuccessResponse createRsp() {
            return new RoomMessages3.SuccessResponse();
        }

        @Override
        public String getFuncName() {
            return "SetRoomHomeDisplay";
        }
    }

    /**
     * The request is ChairModeResponse and the response ChairModeRequest; because the class is
     * raw, only the constructor and createRsp signatures fix those roles.
     */
    public static class SetRoomModeCall extends RoomCall {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public SetRoomModeCall(RoomMessages3.ChairModeResponse chairModeResponse) {
            super(chairModeResponse);
        }

        public RoomMessages3.ChairModeRequest createRsp() {
            return new RoomMessages3.ChairModeRequest();
        }

        @Override
        public String getFuncName() {
            return "SetRoomMode";
        }
    }

    /**
     * Takes NameInfo and builds RenameResult, both bound by the type arguments.
     */
    public static class SetRoomNameCall extends RoomCall<RoomMessages3.NameInfo, RoomMessages3.RenameResult> {
        @Override
        public RoomMessages3.RenameResult getRspProxy() {
            return createRsp();
        }

        public SetRoomNameCall(RoomMessages3.NameInfo nameInfo) {
            super(nameInfo);
        }

        public RoomMessages3.RenameResult createRsp() {
            return new RoomMessages3.RenameResult();
        }

        @Override
        public String getFuncName() {
            return "SetRoomName";
        }
    }

    /**
     * Sends a NoticeRequest and builds a NoticeUpdate.
     */
    public static class SetRoomNoticeCall extends RoomCall<RoomMessages3.NoticeRequest, RoomMessages3.NoticeUpdate> {
        @Override
        public RoomMessages3.NoticeUpdate getRspProxy() {
            return createRsp();
        }

        public SetRoomNoticeCall(RoomMessages3.NoticeRequest noticeRequest) {
            super(noticeRequest);
        }

        public RoomMessages3.NoticeUpdate createRsp() {
            return new RoomMessages3.NoticeUpdate();
        }

        @Override
        public String getFuncName() {
            return "SetRoomNotice";
        }
    }

    /**
     * Raw subclass sending a PasswordRequest; its SuccessResult2 response is returned as
     * MessageNano.
     */
    public static class SetRoomPasswordCall extends RoomCall {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public SetRoomPasswordCall(RoomMessages3.PasswordRequest passwordRequest) {
            super(passwordRequest);
        }

        public RoomMessages3.SuccessResult2 createRsp() {
            return new RoomMessages3.SuccessResult2();
        }

        @Override
        public String getFuncName() {
            return "SetRoomPassword";
        }
    }

    /**
     * Raw subclass taking a PublicScreenFlag and building a SuccessAck.
     */
    public static class SetRoomPublicScreenCall extends RoomCall {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public SetRoomPublicScreenCall(RoomMessages3.PublicScreenFlag publicScreenFlag) {
            super(publicScreenFlag);
        }

        public RoomMessages3.SuccessAck createRsp() {
            return new RoomMessages3.SuccessAck();
        }

        @Override
        public String getFuncName() {
            return "SetRoomPublicScreen";
        }
    }

    /**
     * SitChair creates a SitResponse as its response.
     */
    public static class SitChairCall extends RoomCall<RoomMessages3.SitChangeNotice, RoomMessages3.AgodaKeyNotice> {
        @Override
        public RoomMessages3.AgodaKeyNotice getRspProxy() {
            // Sends the SitChangeNotice given to the constructor; the response comes from
            // createRsp, which builds an instance of the class named in the second type argument.
            return createRsp();
        }

        public SitChairCall(RoomMessages3.SitChangeNotice sitChangeNotice) {
            super(sitChangeNotice);
        }

        public RoomMessages3.AgodaKeyNotice createRsp() {
            return new RoomMessages3.AgodaKeyNotice();
        }

        @Override
        public String getFuncName() {
            return "SitChair";
        }
    }

    /**
     * Starts mate choice with an EmptyReply4 request and builds EmptyNotice9.
     */
    public static class StartMateChoiceCall extends RoomCall<RoomMessages3.EmptyReply4, RoomMessages3.EmptyNotice9> {
        @Override
        public RoomMessages3.EmptyNotice9 getRspProxy() {
            return createRsp();
        }

        public StartMateChoiceCall(RoomMessages3.EmptyReply4 emptyReply4) {
            super(emptyReply4);
        }

        public RoomMessages3.EmptyNotice9 createRsp() {
            return new RoomMessages3.EmptyNotice9();
        }

        @Override
        public String getFuncName() {
            return "StartMateChoice";
        }
    }

    /**
     * StartVote takes a VoteQuery, PublishVote takes a PublishVoteRequest, Vote takes a
     * TargetRequest, and GetVoteInfo takes a GetVoteInfoRequest.
     */
    public static class StartVoteCall extends RoomCall<RoomMessages3.VoteQuery, RoomMessages3.EmptyMessageFive> {
        @Override
        public RoomMessages3.EmptyMessageFive getRspProxy() {
            // Builds an EmptyMessageFive on each call.
            return createRsp();
        }

        public StartVoteCall(RoomMessages3.VoteQuery voteQuery) {
            super(voteQuery);
        }

        public RoomMessages3.EmptyMessageFive createRsp() {
            return new RoomMessages3.EmptyMessageFive();
        }

        @Override
        public String getFuncName() {
            return "StartVote";
        }
    }

    /**
     * Takes a DecorateIdMessage and builds EmptyMessage11.
     */
    public static class UseDecorateCall extends RoomCall<RoomMessages3.DecorateIdMessage, RoomMessages3.EmptyMessage11> {
        @Override
        public RoomMessages3.EmptyMessage11 getRspProxy() {
            return createRsp();
        }

        public UseDecorateCall(RoomMessages3.DecorateIdMessage decorateIdMessage) {
            super(decorateIdMessage);
        }

        public RoomMessages3.EmptyMessage11 createRsp() {
            return new RoomMessages3.EmptyMessage11();
        }

        @Override
        public String getFuncName() {
            return "UseDecorate";
        }
    }

    /**
     * Sends a ContentInfo and builds a RoomMessages3.NextTime, a different class from
     * GameMessages2.NextTimeInfo.
     */
    public static class UserSpeakCall extends RoomCall<RoomMessages3.ContentInfo, RoomMessages3.NextTime> {
        @Override
        public RoomMessages3.NextTime getRspProxy() {
            return createRsp();
        }

        public UserSpeakCall(RoomMessages3.ContentInfo contentInfo) {
            super(contentInfo);
        }

        public RoomMessages3.NextTime createRsp() {
            return new RoomMessages3.NextTime();
        }

        @Override
        public String getFuncName() {
            return "UserSpeak";
        }
    }

    /**
     * UserVoteLog returns UserVoteLogList, not the VoteLogList returned by RoomVoteLog.
     */
    public static class UserVoteLogCall extends RoomCall<RoomMessages3.PageRequest3, RoomMessages3.VoteLogList2> {
        @Override
        public RoomMessages3.VoteLogList2 getRspProxy() {
            return createRsp();
        }

        public UserVoteLogCall(RoomMessages3.PageRequest3 pageRequest3) {
            super(pageRequest3);
        }

        /**
         * Builds a VoteLogList2 on each call, so its fields never mix with an earlier result.
         */
        public RoomMessages3.VoteLogList2 createRsp() {
            return new RoomMessages3.VoteLogList2();
        }

        @Override
        public String getFuncName() {
            return "UserVoteLog";
        }
    }

    /**
     * Vote creates VoteResponse, a different class from StartVote's StartVoteResponse and
     * PublishVote's PublishVoteResponse.
     */
    public static class VoteCall extends RoomCall<RoomMessages3.TargetRequest, RoomMessages3.EmptyMessageThree> {
        @Override
        public RoomMessages3.EmptyMessageThree getRspProxy() {
            return createRsp();
        }

        public VoteCall(RoomMessages3.TargetRequest targetRequest) {
            super(targetRequest);
        }

        /**
         * createRsp builds an EmptyMessageThree, so that is the class Vote's reply is received
         * into.
         */
        public RoomMessages3.EmptyMessageThree createRsp() {
            return new RoomMessages3.EmptyMessageThree();
        }

        @Override
        public String getFuncName() {
            return "Vote";
        }
    }
}
