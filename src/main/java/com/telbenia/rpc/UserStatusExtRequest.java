package com.telbenia.rpc;

import app.room.UserStatusProtos;
import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.request2.MarsRequest;

/**
 * Extends MarsRequest directly instead of ProtoRequest, and uses the long link only. The class is
 * concrete, but getFuncName and getRspProxy return null here, so every subclass must override
 * both.
 */
public class UserStatusExtRequest<Req extends MessageNano, Rsp extends MessageNano>
  extends MarsRequest<Req, Rsp>
{
  public UserStatusExtRequest(Req paramReq)
  {
    super(paramReq);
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
    extends UserStatusExtRequest
  {
    public LoginRequest(UserStatusProtos.LoginReq paramLoginReq)
    {
      super(paramLoginReq);
    }
    
    @Override
    public MessageNano getRspProxy()
    {
      return newRsp();
    }
    
    /**
     * Only LoginRequest sets a command id. LogoutRequest keeps the inherited value.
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
    
    public UserStatusProtos.LoginRsp newRsp()
    {
      return new UserStatusProtos.LoginRsp();
    }
    
    /**
     * Login is sent without requiring authentication. Logout keeps the inherited default.
     */
    @Override
    public boolean needAuthed()
    {
      return false;
    }
  }
  
  public static class LogoutRequest
    extends UserStatusExtRequest
  {
    public LogoutRequest(UserStatusProtos.LogoutReq paramLogoutReq)
    {
      super(paramLogoutReq);
    }
    
    @Override
    public MessageNano getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "Logout";
    }
    
    public UserStatusProtos.LogoutRsp newRsp()
    {
      return new UserStatusProtos.LogoutRsp();
    }
  }
}
