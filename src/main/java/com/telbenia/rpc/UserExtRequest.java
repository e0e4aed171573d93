/*
 * Models calls to the user servant. The base adds device model and network type headers to
 * whatever the base class supplies. Its single nested call reverses the link-support flags, so it
 * uses short link only.
 */
package com.telbenia.rpc;

import android.os.Build;

import app.room.ImageProtos;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.NetworkUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public abstract class UserExtRequest<Req extends MessageNano, Rsp extends MessageNano> extends ProtoRequest<Req, Rsp> {
   public UserExtRequest(Req req) {
      super(req);
      // Throws if req is null, after the base constructor has already received it.
      Intrinsics.checkParameterIsNotNull(req, "req");
   }

   @Override
   public Map<String, String> getHeaders() {
      Map<String, String> headers = super.getHeaders();
      // Throws if the base class returned null headers, before any entry is added.
      Intrinsics.checkExpressionValueIsNotNull(headers, "headers");
      headers.put("device_type", Build.MODEL);
      // The network type is read from the application context each time headers are built, so it
      // reflects the current connection.
      headers.put("net_type", NetworkUtils.getNetworkType(BaseApp.getContext()));
      return headers;
   }

   @Override
   public String getServantName() {
      return "user.UserExtObj";
   }

   public static class GetDynConfRequest extends UserExtRequest {
      public GetDynConfRequest(ImageProtos.DynConfRequest req) {
         super(req);
         Intrinsics.checkParameterIsNotNull(req, "req");
      }

      @Override
      public String getFuncName() {
         return "GetDynConf";
      }

      /**
       * The reverse of the other groups in this document: long link is off and short link is on
       * for this call.
       */
      @Override
      public boolean longLinkSupport() {
         return false;
      }

      @Override
      public MessageNano getRspProxy() {
         return newRsp();
      }

      public ImageProtos.DynConfResponse newRsp() {
         return new ImageProtos.DynConfResponse();
      }

      @Override
      public boolean shortLinkSupport() {
         return true;
      }
   }
}
