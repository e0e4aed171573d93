/*
 * Builds requests for the userstatus.UserStatusExtObj servant on MarsRequest rather than
 * ProtoRequest, over the long link only. The class is concrete, and its own getFuncName and
 * getRspProxy return null, so LoginRequest and LogoutRequest each override both with a real name
 * and a new response from newRsp.
 */
package com.telbenia.rpc;

import proto.client.nano.Logic;
import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.request2.MarsRequest;

public class UserStatusExtRequest<Req extends MessageNano, Rsp extends MessageNano>
  extends MarsRequest<Req, Rsp>
{
  public UserStatusExtRequest(Req req)
  {
    super(req);
  }
  
  @Override
  public String getFuncName()
  {
    return null;
  }
  
  @Override
  public Rsp getRspProxy()
  {
    return null;
  }
  
  @Override
  public String getServantName()
  {
    return "userstatus.UserStatusExtObj";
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
  
  public static class LoginRequest
    extends UserStatusExtRequest<Logic.SCS000000, Logic.LoginRes>
  {
    public LoginRequest(Logic.SCS000000 req)
    {
      super(req);
    }
    
    @Override
    public Logic.LoginRes getRspProxy()
    {
      return newRsp();
    }
    
    /**
     * LoginRequest is the only class here that supplies a command id, 1. It also sets needAuthed
     * false, while LogoutRequest keeps MarsRequest's defaults for both.
     */
    @Override
    public int getCmdId()
    {
      return 1;
    }
    
    @Override
    public String getFuncName()
    {
      return "Login";
    }
    
    public Logic.LoginRes newRsp()
    {
      return new Logic.LoginRes();
    }
    
    @Override
    public boolean needAuthed()
    {
      return false;
    }
  }
  
  public static class LogoutRequest
    extends UserStatusExtRequest<Logic.LoginReq, Logic.LogoutRes>
  {
    /**
     * Takes a LoginReq message as its request, unlike LoginRequest, which sends an SCS000000.
     */
    public LogoutRequest(Logic.LoginReq req)
    {
      super(req);
    }
    
    @Override
    public Logic.LogoutRes getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "Logout";
    }
    
    public Logic.LogoutRes newRsp()
    {
      return new Logic.LogoutRes();
    }
  }
}
