/*
 * Groups the calls on the user.UserExtObj servant. Each nested class fixes a request message, a
 * response message and a function name on top of an abstract base that hands the request to
 * ProtoRequest and defaults to long link only. CreateNewToken and ShowBindPhoneIds are the only
 * requests that switch to short link, and ShowBindPhoneIds alone also sets useMarsFirst false;
 * every other request keeps ProtoRequest's own useMarsFirst. Most subclasses build responses
 * through newRsp. The raw-typed subclasses declare getRspProxy as MessageNano, so their concrete
 * response type appears only on newRsp.
 */
package com.telbenia.rpc;

import app.room.GameMessages2;
import app.room.ImageProtos;
import app.room.TelbeniaLiveUserExtapi;
import com.google.protobuf.nano.MessageNano;

/**
 * Shares the user.UserExtObj servant with UserNoAuthExtRequest. The two differ in their link flags
 * and in that class's needAuthed override; this base leaves needAuthed to ProtoRequest.
 */
public abstract class UserExtRequest2<Req extends MessageNano, Rsp extends MessageNano>
  extends ProtoRequest<Req, Rsp>
{
  /**
   * Hands the request message to ProtoRequest unchanged.
   */
  public UserExtRequest2(Req req)
  {
    super(req);
  }
  
  @Override
  public String getServantName()
  {
    // None of the nested classes overrides this, so every request in this file targets the same
    // servant.
    return "user.UserExtObj";
  }
  
  @Override
  public boolean longLinkSupport()
  {
    // The reverse of AuthExtRequest: long link on and short link off. CreateNewToken and
    // ShowBindPhoneIds override both flags to undo this.
    return true;
  }
  
  @Override
  public boolean shortLinkSupport()
  {
    return false;
  }
  
  /**
   * Sends a FeedItem and expects an EmptyMessage2; both messages come from GameMessages2 rather
   * than ImageProtos.
   */
  public static class AddBillFeedbackRequest
    extends UserExtRequest2<GameMessages2.FeedItem, GameMessages2.EmptyMessage2>
  {
    /**
     * Protected constructor: only code in com.telbenia.rpc or a subclass can build this request.
     * DialogCallback, MyVisitList, VisitNum and the Visitor* requests share this restriction.
     */
    protected AddBillFeedbackRequest(GameMessages2.FeedItem req)
    {
      super(req);
    }
    
    @Override
    public GameMessages2.EmptyMessage2 getRspProxy()
    {
      // Like the other newRsp-based overrides in this file, each call yields a new empty response
      // object.
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "AddBillFeedback";
    }
    
    public GameMessages2.EmptyMessage2 newRsp()
    {
      return new GameMessages2.EmptyMessage2();
    }
  }
  
  /**
   * Raw subclass: its AuthOperationReq and AuthOperationRsp are not tied to the type parameters,
   * so only newRsp exposes the concrete response type.
   */
  public static class AuthOperationRequest
    extends UserExtRequest2
  {
    public AuthOperationRequest(ImageProtos.AuthOperationReq req)
    {
      super(req);
    }
    
    @Override
    public MessageNano getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "AuthOperation";
    }
    
    public ImageProtos.AuthOperationRsp newRsp()
    {
      return new ImageProtos.AuthOperationRsp();
    }
  }
  
  /**
   * BindPhoneReq in, BindPhoneRsp out, with the base's long-link-only transport.
   */
  public static class BindPhoneRequest
    extends UserExtRequest2<ImageProtos.BindPhoneReq, ImageProtos.BindPhoneRsp>
  {
    public BindPhoneRequest(ImageProtos.BindPhoneReq req)
    {
      super(req);
    }
    
    @Override
    public ImageProtos.BindPhoneRsp getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "BindPhone";
    }
    
    public ImageProtos.BindPhoneRsp newRsp()
    {
      return new ImageProtos.BindPhoneRsp();
    }
  }
  
  /**
   * Sends a ChangePrivacyReq and expects a ChangePrivacyRsp; PrivacySettingRequest is a separate
   * call with its own message pair.
   */
  public static class ChangePrivacyRequest
    extends UserExtRequest2<ImageProtos.ChangePrivacyReq, ImageProtos.ChangePrivacyRsp>
  {
    public ChangePrivacyRequest(ImageProtos.ChangePrivacyReq req)
    {
      super(req);
    }
    
    @Override
    public ImageProtos.ChangePrivacyRsp getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "ChangePrivacy";
    }
    
    public ImageProtos.ChangePrivacyRsp newRsp()
    {
      return new ImageProtos.ChangePrivacyRsp();
    }
  }
  
  /**
   * Raw subclass pairing ClearMsgRedReq with ClearMsgRedRsp; getRspProxy is declared as
   * MessageNano.
   */
  public static class ClearMsgRedRequest
    extends UserExtRequest2
  {
    public ClearMsgRedRequest(ImageProtos.ClearMsgRedReq req)
    {
      super(req);
    }
    
    @Override
    public MessageNano getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "ClearMsgRed";
    }
    
    public ImageProtos.ClearMsgRedRsp newRsp()
    {
      return new ImageProtos.ClearMsgRedRsp();
    }
  }
  
  /**
   * One of the two requests on this servant that reverse the base and travel over the short link
   * only.
   */
  public static class CreateNewTokenRequest
    extends UserExtRequest2<ImageProtos.CreateNewTokenReq, ImageProtos.CreateNewTokenRsp>
  {
    public CreateNewTokenRequest(ImageProtos.CreateNewTokenReq req)
    {
      super(req);
    }
    
    @Override
    public ImageProtos.CreateNewTokenRsp getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "CreateNewToken";
    }
    
    /**
     * Both flags are overridden here. Without them, the base's long-link-only setting would apply
     * to this call.
     */
    @Override
    public boolean longLinkSupport()
    {
      return false;
    }
    
    public ImageProtos.CreateNewTokenRsp newRsp()
    {
      return new ImageProtos.CreateNewTokenRsp();
    }
    
    @Override
    public boolean shortLinkSupport()
    {
      return true;
    }
  }
  
  /**
   * Sends a DeleteOssImageListReq and expects a DeleteOssImageListRsp, using the base defaults.
   */
  public static class DeleteOssImageListRequest
    extends UserExtRequest2<ImageProtos.DeleteOssImageListReq, ImageProtos.DeleteOssImageListRsp>
  {
    public DeleteOssImageListRequest(ImageProtos.DeleteOssImageListReq req)
    {
      super(req);
    }
    
    @Override
    public ImageProtos.DeleteOssImageListRsp getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "DeleteOssImageList";
    }
    
    public ImageProtos.DeleteOssImageListRsp newRsp()
    {
      return new ImageProtos.DeleteOssImageListRsp();
    }
  }
  
  /**
   * Protected like the other visit-related requests, so it is built only from this package or a
   * subclass.
   */
  public static class DialogCallbackRequest
    extends UserExtRequest2<ImageProtos.DialogCallbackReq, ImageProtos.DialogCallbackRsp>
  {
    protected DialogCallbackRequest(ImageProtos.DialogCallbackReq req)
    {
      super(req);
    }
    
    @Override
    public ImageProtos.DialogCallbackRsp getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "DialogCallback";
    }
    
    public ImageProtos.DialogCallbackRsp newRsp()
    {
      return new ImageProtos.DialogCallbackRsp();
    }
  }
  
  /**
   * Raw subclass whose messages come from TelbeniaLiveUserExtapi rather than ImageProtos; newRsp
   * returns a DiamondChangeCoinRes.
   */
  public static class DiamondChangCoinRequest
    extends UserExtRequest2
  {
    public DiamondChangCoinRequest(TelbeniaLiveUserExtapi.DiamondChangeCoinReq req)
    {
      super(req);
    }
    
    @Override
    public MessageNano getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "DiamondChangCoin";
    }
    
    public TelbeniaLiveUserExtapi.DiamondChangeCoinRes newRsp()
    {
      return new TelbeniaLiveUserExtapi.DiamondChangeCoinRes();
    }
  }
  
  /**
   * GetBindPhoneItemReq in, GetBindPhoneItemRsp out, with the base transport defaults.
   */
  public static class GetBindPhoneItemRequest
    extends UserExtRequest2<ImageProtos.GetBindPhoneItemReq, ImageProtos.GetBindPhoneItemRsp>
  {
    public GetBindPhoneItemRequest(ImageProtos.GetBindPhoneItemReq req)
    {
      super(req);
    }
    
    @Override
    public ImageProtos.GetBindPhoneItemRsp getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "GetBindPhoneItem";
    }
    
    public ImageProtos.GetBindPhoneItemRsp newRsp()
    {
      return new ImageProtos.GetBindPhoneItemRsp();
    }
  }
  
  /**
   * Sends a ChongZhiRequest and expects a ChargeListRes.
   */
  public static class GetChongZhiRequest
    extends UserExtRequest2<ImageProtos.ChongZhiRequest, ImageProtos.ChargeListRes>
  {
    public GetChongZhiRequest(ImageProtos.ChongZhiRequest req)
    {
      super(req);
    }
    
    @Override
    public ImageProtos.ChargeListRes getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "GetChongZhi";
    }
    
    public ImageProtos.ChargeListRes newRsp()
    {
      return new ImageProtos.ChargeListRes();
    }
  }
  
  /**
   * Sends a GetLevelReq and expects a GetLevelRsp.
   */
  public static class GetLevelRequest
    extends UserExtRequest2<ImageProtos.GetLevelReq, ImageProtos.GetLevelRsp>
  {
    public GetLevelRequest(ImageProtos.GetLevelReq req)
    {
      super(req);
    }
    
    @Override
    public ImageProtos.GetLevelRsp getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "GetLevel";
    }
    
    public ImageProtos.GetLevelRsp newRsp()
    {
      return new ImageProtos.GetLevelRsp();
    }
  }
  
  /**
   * Raw subclass with a PersonalTagRequest request and a PersonalTagResponse response, exposed
   * typed only through newRsp.
   */
  public static class GetPersonalTagListRequest
    extends UserExtRequest2
  {
    public GetPersonalTagListRequest(ImageProtos.PersonalTagRequest req)
    {
      super(req);
    }
    
    @Override
    public MessageNano getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "GetPersonalTagList";
    }
    
    public ImageProtos.PersonalTagResponse newRsp()
    {
      return new ImageProtos.PersonalTagResponse();
    }
  }
  
  /**
   * Raw subclass that pairs GetPlayerInfoListReq with GetPlayerInfoListRsp.
   */
  public static class GetPlayerInfoListRequest
    extends UserExtRequest2
  {
    public GetPlayerInfoListRequest(ImageProtos.GetPlayerInfoListReq req)
    {
      super(req);
    }
    
    @Override
    public MessageNano getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "GetPlayerInfoList";
    }
    
    public ImageProtos.GetPlayerInfoListRsp newRsp()
    {
      return new ImageProtos.GetPlayerInfoListRsp();
    }
  }
  
  /**
   * The only subclass here without a newRsp. Its getRspProxy builds the GetPlayerRsp directly,
   * still as a new instance on each call.
   */
  public static class GetPlayerRequest
    extends UserExtRequest2<ImageProtos.GetPlayerReq, ImageProtos.GetPlayerRsp>
  {
    public GetPlayerRequest(ImageProtos.GetPlayerReq req)
    {
      super(req);
    }
    
    @Override
    public String getFuncName()
    {
      return "GetPlayer";
    }
    
    @Override
    public ImageProtos.GetPlayerRsp getRspProxy()
    {
      return new ImageProtos.GetPlayerRsp();
    }
  }
  
  /**
   * ImageInfoReq in, ImageInfoRsp out.
   */
  public static class ImageInfoRequest
    extends UserExtRequest2<ImageProtos.ImageInfoReq, ImageProtos.ImageInfoRsp>
  {
    public ImageInfoRequest(ImageProtos.ImageInfoReq req)
    {
      super(req);
    }
    
    @Override
    public ImageProtos.ImageInfoRsp getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "ImageInfo";
    }
    
    public ImageProtos.ImageInfoRsp newRsp()
    {
      return new ImageProtos.ImageInfoRsp();
    }
  }
  
  /**
   * Raw subclass that pairs LastMailReq with LastMailRsp; ReadMailRequest has the same raw shape.
   */
  public static class LastMailRequest
    extends UserExtRequest2
  {
    public LastMailRequest(ImageProtos.LastMailReq req)
    {
      super(req);
    }
    
    @Override
    public MessageNano getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "LastMail";
    }
    
    public ImageProtos.LastMailRsp newRsp()
    {
      return new ImageProtos.LastMailRsp();
    }
  }
  
  /**
   * Protected constructor; it sends a MyVisitListReq and expects a MyVisitListRsp.
   */
  public static class MyVisitListRequest
    extends UserExtRequest2<ImageProtos.MyVisitListReq, ImageProtos.MyVisitListRsp>
  {
    protected MyVisitListRequest(ImageProtos.MyVisitListReq req)
    {
      super(req);
    }
    
    @Override
    public ImageProtos.MyVisitListRsp getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "MyVisitList";
    }
    
    public ImageProtos.MyVisitListRsp newRsp()
    {
      return new ImageProtos.MyVisitListRsp();
    }
  }
  
  /**
   * Sends a PrivacySettingReq and expects a PrivacySettingRsp over the long link.
   */
  public static class PrivacySettingRequest
    extends UserExtRequest2<ImageProtos.PrivacySettingReq, ImageProtos.PrivacySettingRsp>
  {
    public PrivacySettingRequest(ImageProtos.PrivacySettingReq req)
    {
      super(req);
    }
    
    @Override
    public ImageProtos.PrivacySettingRsp getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "PrivacySetting";
    }
    
    public ImageProtos.PrivacySettingRsp newRsp()
    {
      return new ImageProtos.PrivacySettingRsp();
    }
  }
  
  /**
   * Raw subclass that pairs ReadMailReq with ReadMailRsp.
   */
  public static class ReadMailRequest
    extends UserExtRequest2
  {
    public ReadMailRequest(ImageProtos.ReadMailReq req)
    {
      super(req);
    }
    
    @Override
    public MessageNano getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "ReadMail";
    }
    
    public ImageProtos.ReadMailRsp newRsp()
    {
      return new ImageProtos.ReadMailRsp();
    }
  }
  
  /**
   * SaveOssImageListReq in, SaveOssImageListRsp out, with the base defaults.
   */
  public static class SaveOssImageListRequest
    extends UserExtRequest2<ImageProtos.SaveOssImageListReq, ImageProtos.SaveOssImageListRsp>
  {
    public SaveOssImageListRequest(ImageProtos.SaveOssImageListReq req)
    {
      super(req);
    }
    
    @Override
    public ImageProtos.SaveOssImageListRsp getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "SaveOssImageList";
    }
    
    public ImageProtos.SaveOssImageListRsp newRsp()
    {
      return new ImageProtos.SaveOssImageListRsp();
    }
  }
  
  /**
   * Sends a SearchPlayersReq and expects a SearchPlayersRsp.
   */
  public static class SearchPlayersRequest
    extends UserExtRequest2<ImageProtos.SearchPlayersReq, ImageProtos.SearchPlayersRsp>
  {
    public SearchPlayersRequest(ImageProtos.SearchPlayersReq req)
    {
      super(req);
    }
    
    @Override
    public ImageProtos.SearchPlayersRsp getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "SearchPlayers";
    }
    
    public ImageProtos.SearchPlayersRsp newRsp()
    {
      return new ImageProtos.SearchPlayersRsp();
    }
  }
  
  /**
   * Raw subclass using GameMessages2 types: it sends a SwitchState and builds an EmptyReply3
   * through newRsp.
   */
  public static class SendOrderReceiveMsgSetRequest
    extends UserExtRequest2
  {
    public SendOrderReceiveMsgSetRequest(GameMessages2.SwitchState req)
    {
      super(req);
    }
    
    @Override
    public MessageNano getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "SendOrderReceiveMsgSet";
    }
    
    public GameMessages2.EmptyReply3 newRsp()
    {
      return new GameMessages2.EmptyReply3();
    }
  }
  
  /**
   * SetUserInfoReq in, SetUserInfoRsp out.
   */
  public static class SetUserInfoRequest
    extends UserExtRequest2<ImageProtos.SetUserInfoReq, ImageProtos.SetUserInfoRsp>
  {
    public SetUserInfoRequest(ImageProtos.SetUserInfoReq req)
    {
      super(req);
    }
    
    @Override
    public ImageProtos.SetUserInfoRsp getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "SetUserInfo";
    }
    
    public ImageProtos.SetUserInfoRsp newRsp()
    {
      return new ImageProtos.SetUserInfoRsp();
    }
  }
  
  /**
   * Sends a SetUserTagReq and expects a SetUserTagRsp.
   */
  public static class SetUserTagRequest
    extends UserExtRequest2<ImageProtos.SetUserTagReq, ImageProtos.SetUserTagRsp>
  {
    public SetUserTagRequest(ImageProtos.SetUserTagReq req)
    {
      super(req);
    }
    
    @Override
    public ImageProtos.SetUserTagRsp getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "SetUserTag";
    }
    
    public ImageProtos.SetUserTagRsp newRsp()
    {
      return new ImageProtos.SetUserTagRsp();
    }
  }
  
  /**
   * The only request in this file that overrides all three transport methods, ending with the same
   * short-link-only, useMarsFirst-false setup that AuthExtRequest gives its calls.
   */
  public static class ShowBindPhoneIdsRequest
    extends UserExtRequest2<ImageProtos.ShowBindPhoneIdsReq, ImageProtos.ShowBindPhoneIdsRsp>
  {
    public ShowBindPhoneIdsRequest(ImageProtos.ShowBindPhoneIdsReq req)
    {
      super(req);
    }
    
    @Override
    public ImageProtos.ShowBindPhoneIdsRsp getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "ShowBindPhoneIds";
    }
    
    @Override
    public boolean longLinkSupport()
    {
      return false;
    }
    
    public ImageProtos.ShowBindPhoneIdsRsp newRsp()
    {
      return new ImageProtos.ShowBindPhoneIdsRsp();
    }
    
    @Override
    public boolean shortLinkSupport()
    {
      return true;
    }
    
    /**
     * No other request in this file overrides useMarsFirst, so this is the only call here not on
     * ProtoRequest's default.
     */
    @Override
    protected boolean useMarsFirst()
    {
      return false;
    }
  }
  
  /**
   * SuperManagerReq in, SuperManagerRsp out.
   */
  public static class SuperManagerRequest
    extends UserExtRequest2<ImageProtos.SuperManagerReq, ImageProtos.SuperManagerRsp>
  {
    public SuperManagerRequest(ImageProtos.SuperManagerReq req)
    {
      super(req);
    }
    
    @Override
    public ImageProtos.SuperManagerRsp getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "SuperManager";
    }
    
    public ImageProtos.SuperManagerRsp newRsp()
    {
      return new ImageProtos.SuperManagerRsp();
    }
  }
  
  /**
   * Sends a TypeImageListReq and expects a TypeImageListRsp.
   */
  public static class TypeImageListRequest
    extends UserExtRequest2<ImageProtos.TypeImageListReq, ImageProtos.TypeImageListRsp>
  {
    public TypeImageListRequest(ImageProtos.TypeImageListReq req)
    {
      super(req);
    }
    
    @Override
    public ImageProtos.TypeImageListRsp getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "TypeImageList";
    }
    
    public ImageProtos.TypeImageListRsp newRsp()
    {
      return new ImageProtos.TypeImageListRsp();
    }
  }
  
  /**
   * Sends an UpdatePasswdReq and expects an UpdatePasswdRsp; it stays on the long link, unlike the
   * password reset in AuthExtRequest.
   */
  public static class UpdatePasswdRequest
    extends UserExtRequest2<ImageProtos.UpdatePasswdReq, ImageProtos.UpdatePasswdRsp>
  {
    public UpdatePasswdRequest(ImageProtos.UpdatePasswdReq req)
    {
      super(req);
    }
    
    @Override
    public ImageProtos.UpdatePasswdRsp getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "UpdatePasswd";
    }
    
    public ImageProtos.UpdatePasswdRsp newRsp()
    {
      return new ImageProtos.UpdatePasswdRsp();
    }
  }
  
  /**
   * UserAuditDetailReq in, UserAuditDetailRsp out.
   */
  public static class UserAuditDetailRequest
    extends UserExtRequest2<ImageProtos.UserAuditDetailReq, ImageProtos.UserAuditDetailRsp>
  {
    public UserAuditDetailRequest(ImageProtos.UserAuditDetailReq req)
    {
      super(req);
    }
    
    @Override
    public ImageProtos.UserAuditDetailRsp getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "UserAuditDetail";
    }
    
    public ImageProtos.UserAuditDetailRsp newRsp()
    {
      return new ImageProtos.UserAuditDetailRsp();
    }
  }
  
  /**
   * Sends a UserHighQualityAuthReq and expects a UserHighQualityAuthRsp.
   */
  public static class UserHighQualityAuthRequest
    extends UserExtRequest2<ImageProtos.UserHighQualityAuthReq, ImageProtos.UserHighQualityAuthRsp>
  {
    public UserHighQualityAuthRequest(ImageProtos.UserHighQualityAuthReq req)
    {
      super(req);
    }
    
    @Override
    public ImageProtos.UserHighQualityAuthRsp getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "UserHighQualityAuth";
    }
    
    public ImageProtos.UserHighQualityAuthRsp newRsp()
    {
      return new ImageProtos.UserHighQualityAuthRsp();
    }
  }
  
  /**
   * Raw subclass with GameMessages2 types: it sends a SkillUseRequest and builds a SkillDescInfo.
   */
  public static class VisitBillPlayerV2Request
    extends UserExtRequest2
  {
    public VisitBillPlayerV2Request(GameMessages2.SkillUseRequest req)
    {
      super(req);
    }
    
    @Override
    public MessageNano getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "VisitBillPlayerV2";
    }
    
    public GameMessages2.SkillDescInfo newRsp()
    {
      return new GameMessages2.SkillDescInfo();
    }
  }
  
  /**
   * Raw subclass that sends a GameMessages2 EmptyQuery and builds an UnreadBadge.
   */
  public static class VisitLogV2RedRequest
    extends UserExtRequest2
  {
    public VisitLogV2RedRequest(GameMessages2.EmptyQuery req)
    {
      super(req);
    }
    
    @Override
    public MessageNano getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "VisitLogV2Red";
    }
    
    public GameMessages2.UnreadBadge newRsp()
    {
      return new GameMessages2.UnreadBadge();
    }
  }
  
  /**
   * Protected constructor; VisitNumReq in, VisitNumRsp out.
   */
  public static class VisitNumRequest
    extends UserExtRequest2<ImageProtos.VisitNumReq, ImageProtos.VisitNumRsp>
  {
    protected VisitNumRequest(ImageProtos.VisitNumReq req)
    {
      super(req);
    }
    
    @Override
    public ImageProtos.VisitNumRsp getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "VisitNum";
    }
    
    public ImageProtos.VisitNumRsp newRsp()
    {
      return new ImageProtos.VisitNumRsp();
    }
  }
  
  /**
   * Protected constructor; it sends a VisitorListReq and expects a VisitorListRsp.
   */
  public static class VisitorListRequest
    extends UserExtRequest2<ImageProtos.VisitorListReq, ImageProtos.VisitorListRsp>
  {
    protected VisitorListRequest(ImageProtos.VisitorListReq req)
    {
      super(req);
    }
    
    @Override
    public ImageProtos.VisitorListRsp getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "VisitorList";
    }
    
    public ImageProtos.VisitorListRsp newRsp()
    {
      return new ImageProtos.VisitorListRsp();
    }
  }
  
  /**
   * Its response type is HideProfile, not a VisitorOptLimit-named message, so code reading the
   * reply must expect that type.
   */
  public static class VisitorOptLimitRequest
    extends UserExtRequest2<ImageProtos.VisitorOptLimitReq, ImageProtos.HideProfile>
  {
    protected VisitorOptLimitRequest(ImageProtos.VisitorOptLimitReq req)
    {
      super(req);
    }
    
    @Override
    public ImageProtos.HideProfile getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "VisitorOptLimit";
    }
    
    public ImageProtos.HideProfile newRsp()
    {
      return new ImageProtos.HideProfile();
    }
  }
  
  /**
   * Protected constructor; VisitorOptReq in, VisitorOptRsp out.
   */
  public static class VisitorOptRequest
    extends UserExtRequest2<ImageProtos.VisitorOptReq, ImageProtos.VisitorOptRsp>
  {
    protected VisitorOptRequest(ImageProtos.VisitorOptReq req)
    {
      super(req);
    }
    
    @Override
    public ImageProtos.VisitorOptRsp getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "VisitorOpt";
    }
    
    public ImageProtos.VisitorOptRsp newRsp()
    {
      return new ImageProtos.VisitorOptRsp();
    }
  }
  
  /**
   * Protected constructor; it sends a VisitorStatReq and expects a VisitStats message.
   */
  public static class VisitorStatRequest
    extends UserExtRequest2<ImageProtos.VisitorStatReq, ImageProtos.VisitStats>
  {
    protected VisitorStatRequest(ImageProtos.VisitorStatReq req)
    {
      super(req);
    }
    
    @Override
    public ImageProtos.VisitStats getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "VisitorStat";
    }
    
    public ImageProtos.VisitStats newRsp()
    {
      return new ImageProtos.VisitStats();
    }
  }
}
