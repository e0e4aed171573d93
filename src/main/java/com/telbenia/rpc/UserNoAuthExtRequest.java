/*
 * Declares the user.UserExtObj calls that are sent without authentication. The abstract base
 * overrides needAuthed to false and limits transport to the short link, and each nested class adds
 * its request type, response type and function name. Only GetOnOffList also sets useMarsFirst
 * false; the rest keep ProtoRequest's default.
 */
package com.telbenia.rpc;

import app.room.ImageProtos;
import com.google.protobuf.nano.MessageNano;

public abstract class UserNoAuthExtRequest<Req extends MessageNano, Rsp extends MessageNano>
  extends ProtoRequest<Req, Rsp>
{
  public UserNoAuthExtRequest(Req req)
  {
    super(req);
  }
  
  @Override
  public String getServantName()
  {
    // This is the same servant as UserExtRequest2, so calls are split between the two bases by the
    // flags below, not by target.
    return "user.UserExtObj";
  }
  
  @Override
  public boolean longLinkSupport()
  {
    return false;
  }
  
  /**
   * Inherited by every nested request, none of which overrides it; this is what lets these calls
   * go out before any authenticated session exists.
   */
  @Override
  public boolean needAuthed()
  {
    return false;
  }
  
  @Override
  public boolean shortLinkSupport()
  {
    return true;
  }
  
  /**
   * GetChinaMobileQuickLoginReq in, GetChinaMobileQuickLoginRsp out, built fresh through newRsp.
   */
  public static class GetChinaMobileQuickLoginRequest
    extends UserNoAuthExtRequest<ImageProtos.GetChinaMobileQuickLoginReq, ImageProtos.GetChinaMobileQuickLoginRsp>
  {
    public GetChinaMobileQuickLoginRequest(ImageProtos.GetChinaMobileQuickLoginReq req)
    {
      super(req);
    }
    
    @Override
    public ImageProtos.GetChinaMobileQuickLoginRsp getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "GetChinaMobileQuickLogin";
    }
    
    public ImageProtos.GetChinaMobileQuickLoginRsp newRsp()
    {
      return new ImageProtos.GetChinaMobileQuickLoginRsp();
    }
  }
  
  /**
   * Sends a GetChinaTelecomAuthReq and expects a GetChinaTelecomAuthRsp.
   */
  public static class GetChinaTelecomAuthRequest
    extends UserNoAuthExtRequest<ImageProtos.GetChinaTelecomAuthReq, ImageProtos.GetChinaTelecomAuthRsp>
  {
    public GetChinaTelecomAuthRequest(ImageProtos.GetChinaTelecomAuthReq req)
    {
      super(req);
    }
    
    @Override
    public ImageProtos.GetChinaTelecomAuthRsp getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "GetChinaTelecomAuth";
    }
    
    public ImageProtos.GetChinaTelecomAuthRsp newRsp()
    {
      return new ImageProtos.GetChinaTelecomAuthRsp();
    }
  }
  
  /**
   * Its GetNoAuthBeforeLoginRsp response type is shared with GetOnOffListRequest.
   */
  public static class GetNoAuthBeforeLoginRequest
    extends UserNoAuthExtRequest<ImageProtos.GetNoAuthBeforeLoginReq, ImageProtos.GetNoAuthBeforeLoginRsp>
  {
    public GetNoAuthBeforeLoginRequest(ImageProtos.GetNoAuthBeforeLoginReq req)
    {
      super(req);
    }
    
    @Override
    public ImageProtos.GetNoAuthBeforeLoginRsp getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "GetNoAuthBeforeLogin";
    }
    
    public ImageProtos.GetNoAuthBeforeLoginRsp newRsp()
    {
      return new ImageProtos.GetNoAuthBeforeLoginRsp();
    }
  }
  
  /**
   * Reuses GetNoAuthBeforeLoginRsp as its response type, so both calls yield the same message
   * shape.
   */
  public static class GetOnOffListRequest
    extends UserNoAuthExtRequest<ImageProtos.GetOnOffListReq, ImageProtos.GetNoAuthBeforeLoginRsp>
  {
    public GetOnOffListRequest(ImageProtos.GetOnOffListReq req)
    {
      super(req);
    }
    
    @Override
    public ImageProtos.GetNoAuthBeforeLoginRsp getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "GetOnOffList";
    }
    
    public ImageProtos.GetNoAuthBeforeLoginRsp newRsp()
    {
      return new ImageProtos.GetNoAuthBeforeLoginRsp();
    }
    
    /**
     * The only useMarsFirst override among the unauthenticated requests.
     */
    @Override
    protected boolean useMarsFirst()
    {
      return false;
    }
  }
  
  /**
   * GetPhoneUsedReq in, GetPhoneUsedRsp out, with the base's no-auth short-link settings.
   */
  public static class GetPhoneUsedRequest
    extends UserNoAuthExtRequest<ImageProtos.GetPhoneUsedReq, ImageProtos.GetPhoneUsedRsp>
  {
    public GetPhoneUsedRequest(ImageProtos.GetPhoneUsedReq req)
    {
      super(req);
    }
    
    @Override
    public ImageProtos.GetPhoneUsedRsp getRspProxy()
    {
      return newRsp();
    }
    
    @Override
    public String getFuncName()
    {
      return "GetPhoneUsed";
    }
    
    public ImageProtos.GetPhoneUsedRsp newRsp()
    {
      return new ImageProtos.GetPhoneUsedRsp();
    }
  }
}
