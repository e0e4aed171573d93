/*
 * Defines one request type per call on the uauth.AuthExtObj servant. Each nested subclass fixes
 * the request message it wraps, the response message it expects and the function name it reports.
 * The abstract base hands the request message to ProtoRequest and sets the defaults every subclass
 * starts from: servant name uauth.AuthExtObj, short link allowed, long link refused, and
 * useMarsFirst false. Subclasses override only what differs, and three of them swap the two link
 * flags while keeping useMarsFirst false. Every getRspProxy here builds a new response through
 * newRsp, so no response object is reused between calls.
 */
package com.telbenia.rpc;

import app.account.AccountMessages;
import com.google.protobuf.nano.MessageNano;

/**
 * Generic in the request type Req and the response type Rsp, both protobuf nano messages; the type
 * arguments a subclass supplies decide what its getRspProxy may be declared to return.
 */
public abstract class AuthExtRequest<Req extends MessageNano, Rsp extends MessageNano>
  extends ProtoRequest<Req, Rsp>
{
  /**
   * Passes the request message straight to ProtoRequest; this class neither checks it nor keeps
   * its own reference.
   */
  public AuthExtRequest(Req req)
  {
    super(req);
  }
  
  @Override
  public String getServantName()
  {
    // No nested request overrides this, so changing the string retargets every call in this file
    // at once.
    return "uauth.AuthExtObj";
  }
  
  @Override
  public boolean longLinkSupport()
  {
    // Together with shortLinkSupport this makes short link the only default transport; a subclass
    // that overrides one of the two flags also overrides the other, so each request ends with
    // exactly one of them enabled.
    return false;
  }
  
  @Override
  public boolean shortLinkSupport()
  {
    return true;
  }
  
  @Override
  protected boolean useMarsFirst()
  {
    // Applies to the whole servant; no nested request overrides it, including the ones moved to
    // the long link.
    return false;
  }
  
  /**
   * Sends a RegisterMessage and expects a LoginRequestMessage, the same response type used by
   * GetIdOrPhoneLogin, GetLoginWithPhoneSMS and GetThirdCreate.
   */
  public static class GetCreateWithPhoneSmsRequest
    extends AuthExtRequest<AccountMessages.RegisterMessage, AccountMessages.LoginRequestMessage>
  {
    public GetCreateWithPhoneSmsRequest(AccountMessages.RegisterMessage req)
    {
      super(req);
    }
    
    /**
     * Builds a fresh empty LoginRequestMessage through newRsp on each call, so two calls never
     * share one response instance.
     */
    @Override
    public AccountMessages.LoginRequestMessage getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      // The upper-case SMS differs from the class name's Sms; the string is returned as written
      // and is not derived from the class name.
      return "GetCreateWithPhoneSMS";
    }
    
    public AccountMessages.LoginRequestMessage newRsp()
    {
      return new AccountMessages.LoginRequestMessage();
    }
  }
  
  /**
   * Wraps a LoginCredentialMessage; apart from the request type and function name it matches
   * GetCreateWithPhoneSmsRequest, including its LoginRequestMessage response and the base link
   * defaults.
   */
  public static class GetIdOrPhoneLoginRequest
    extends AuthExtRequest<AccountMessages.LoginCredentialMessage, AccountMessages.LoginRequestMessage>
  {
    public GetIdOrPhoneLoginRequest(AccountMessages.LoginCredentialMessage req)
    {
      super(req);
    }
    
    @Override
    public AccountMessages.LoginRequestMessage getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "GetIdOrPhoneLogin";
    }
    
    public AccountMessages.LoginRequestMessage newRsp()
    {
      return new AccountMessages.LoginRequestMessage();
    }
  }
  
  /**
   * Sends a PageQueryMessage and expects an InviteGoldListMessage; one of the three requests here
   * that run on the long link only.
   */
  public static class GetInviteGoldLogRequest
    extends AuthExtRequest<AccountMessages.PageQueryMessage, AccountMessages.InviteGoldListMessage>
  {
    public GetInviteGoldLogRequest(AccountMessages.PageQueryMessage req)
    {
      super(req);
    }
    
    @Override
    public AccountMessages.InviteGoldListMessage getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "GetInviteGoldLog";
    }
    
    public AccountMessages.InviteGoldListMessage newRsp()
    {
      return new AccountMessages.InviteGoldListMessage();
    }
    
    /**
     * Overrides both link flags, turning the base's short-link default into long link only;
     * useMarsFirst stays false from the base.
     */
    @Override
    public boolean longLinkSupport()
    {
      return true;
    }
    
    @Override
    public boolean shortLinkSupport()
    {
      return false;
    }
  }
  
  /**
   * Same long-link-only setup as GetInviteGoldLogRequest, but with a PlayerExtendMessage request
   * and a GoldStatsMessage response.
   */
  public static class GetInviteGoldTotalRequest
    extends AuthExtRequest<AccountMessages.PlayerExtendMessage, AccountMessages.GoldStatsMessage>
  {
    public GetInviteGoldTotalRequest(AccountMessages.PlayerExtendMessage req)
    {
      super(req);
    }
    
    @Override
    public AccountMessages.GoldStatsMessage getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "GetInviteGoldTotal";
    }
    
    public AccountMessages.GoldStatsMessage newRsp()
    {
      return new AccountMessages.GoldStatsMessage();
    }
    
    @Override
    public boolean longLinkSupport()
    {
      return true;
    }
    
    @Override
    public boolean shortLinkSupport()
    {
      return false;
    }
  }
  
  /**
   * Sends an SmsSendMessage and expects a LoginRequestMessage; it keeps the base's short-link
   * defaults, and its function name also spells SMS in capitals.
   */
  public static class GetLoginWithPhoneSmsRequest
    extends AuthExtRequest<AccountMessages.SmsSendMessage, AccountMessages.LoginRequestMessage>
  {
    public GetLoginWithPhoneSmsRequest(AccountMessages.SmsSendMessage req)
    {
      super(req);
    }
    
    @Override
    public AccountMessages.LoginRequestMessage getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "GetLoginWithPhoneSMS";
    }
    
    public AccountMessages.LoginRequestMessage newRsp()
    {
      return new AccountMessages.LoginRequestMessage();
    }
  }
  
  /**
   * DeviceTokenMessage in, SmsRegisterMessage out; it is the only request in this file that
   * expects that response type.
   */
  public static class GetQuickLoginRequest
    extends AuthExtRequest<AccountMessages.DeviceTokenMessage, AccountMessages.SmsRegisterMessage>
  {
    public GetQuickLoginRequest(AccountMessages.DeviceTokenMessage req)
    {
      super(req);
    }
    
    @Override
    public AccountMessages.SmsRegisterMessage getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "GetQuickLogin";
    }
    
    public AccountMessages.SmsRegisterMessage newRsp()
    {
      return new AccountMessages.SmsRegisterMessage();
    }
  }
  
  /**
   * Sends a PhoneCredentialMessage and expects a PlaceholderMessage, using the base transport
   * defaults.
   */
  public static class GetResetPasswordRequest
    extends AuthExtRequest<AccountMessages.PhoneCredentialMessage, AccountMessages.PlaceholderMessage>
  {
    public GetResetPasswordRequest(AccountMessages.PhoneCredentialMessage req)
    {
      super(req);
    }
    
    @Override
    public AccountMessages.PlaceholderMessage getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "GetResetPassword";
    }
    
    public AccountMessages.PlaceholderMessage newRsp()
    {
      return new AccountMessages.PlaceholderMessage();
    }
  }
  
  /**
   * Sends a PhoneBindMessage and expects a BindStatusMessage; the function name is GetSmsCode,
   * with mixed-case Sms.
   */
  public static class GetSmsCodeRequest
    extends AuthExtRequest<AccountMessages.PhoneBindMessage, AccountMessages.BindStatusMessage>
  {
    public GetSmsCodeRequest(AccountMessages.PhoneBindMessage req)
    {
      super(req);
    }
    
    @Override
    public AccountMessages.BindStatusMessage getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "GetSmsCode";
    }
    
    public AccountMessages.BindStatusMessage newRsp()
    {
      return new AccountMessages.BindStatusMessage();
    }
  }
  
  /**
   * Sends an SmsCodeMessage and expects an SmsTokenMessage, with the base's short-link defaults.
   */
  public static class GetSmsTokenRequest
    extends AuthExtRequest<AccountMessages.SmsCodeMessage, AccountMessages.SmsTokenMessage>
  {
    public GetSmsTokenRequest(AccountMessages.SmsCodeMessage req)
    {
      super(req);
    }
    
    @Override
    public AccountMessages.SmsTokenMessage getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "GetSmsToken";
    }
    
    public AccountMessages.SmsTokenMessage newRsp()
    {
      return new AccountMessages.SmsTokenMessage();
    }
  }
  
  /**
   * Sends a DeviceLoginMessage and expects the shared LoginRequestMessage response.
   */
  public static class GetThirdCreateRequest
    extends AuthExtRequest<AccountMessages.DeviceLoginMessage, AccountMessages.LoginRequestMessage>
  {
    public GetThirdCreateRequest(AccountMessages.DeviceLoginMessage req)
    {
      super(req);
    }
    
    @Override
    public AccountMessages.LoginRequestMessage getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "GetThirdCreate";
    }
    
    public AccountMessages.LoginRequestMessage newRsp()
    {
      return new AccountMessages.LoginRequestMessage();
    }
  }
  
  /**
   * Sends a ThirdPartyLoginMessage; it is the only request here that expects a LoginWrapperMessage
   * rather than a LoginRequestMessage.
   */
  public static class GetThirdLoginRequest
    extends AuthExtRequest<AccountMessages.ThirdPartyLoginMessage, AccountMessages.LoginWrapperMessage>
  {
    public GetThirdLoginRequest(AccountMessages.ThirdPartyLoginMessage req)
    {
      super(req);
    }
    
    @Override
    public AccountMessages.LoginWrapperMessage getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "GetThirdLogin";
    }
    
    public AccountMessages.LoginWrapperMessage newRsp()
    {
      return new AccountMessages.LoginWrapperMessage();
    }
  }
  
  /**
   * Extends the raw AuthExtRequest, so its PlayerDayMessage request and FirstFlagMessage response
   * are not bound to the type parameters. As a result getRspProxy is declared as MessageNano,
   * while newRsp keeps the concrete FirstFlagMessage type for callers that need it.
   */
  public static class IsFirstChargeRequest
    extends AuthExtRequest
  {
    public IsFirstChargeRequest(AccountMessages.PlayerDayMessage req)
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
      return "IsFirstCharge";
    }
    
    public AccountMessages.FirstFlagMessage newRsp()
    {
      return new AccountMessages.FirstFlagMessage();
    }
    
    /**
     * Third and last long-link-only request in this file; like the other two, it swaps both flags
     * together.
     */
    @Override
    public boolean longLinkSupport()
    {
      return true;
    }
    
    @Override
    public boolean shortLinkSupport()
    {
      return false;
    }
  }
  
  /**
   * Also extends the raw base: it sends a ReportMessage, builds a BlankMessage through newRsp and
   * keeps the short-link defaults.
   */
  public static class ReportRequest
    extends AuthExtRequest
  {
    public ReportRequest(AccountMessages.ReportMessage req)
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
      return "Report";
    }
    
    public AccountMessages.BlankMessage newRsp()
    {
      return new AccountMessages.BlankMessage();
    }
  }
}
