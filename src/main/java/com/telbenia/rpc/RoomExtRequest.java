/*
 * Models room entry and exit as requests to the room servant, on long link only. Both calls report
 * command id 2 and add a "roomid" header on top of the base headers. Entering a room also stores a
 * flag, computed by the concrete subclass, in a static field that is shared by every room request.
 */
package com.telbenia.rpc;

import app.room.RoomMessages3;

import com.google.protobuf.nano.MessageNano;

import java.util.Map;

public abstract class RoomExtRequest<Req extends MessageNano, Rsp extends MessageNano> extends ProtoRequest<Req, Rsp> {
   /**
    * Static, so the value is shared across all requests and threads; each new EnterRoomRequest
    * overwrites it.
    */
   private static boolean roomFlag = false;

   public RoomExtRequest(Req req) {
      super(req);
   }

   @Override
   public String getServantName() {
      return "room.RoomExtObj";
   }

   @Override
   public boolean longLinkSupport() {
      return true;
   }

   @Override
   public boolean shortLinkSupport() {
      return false;
   }

   public static class LeaveRoomRequest extends RoomExtRequest {
      public LeaveRoomRequest(RoomMessages3.PlayerDevice req) {
         super(req);
      }

      /**
       * Both room calls return the same command id; only the function name tells them apart.
       */
      @Override
      public int getCmdId() {
         return 2;
      }

      @Override
      public Map<String, String> getHeaders() {
         Map<String, String> headers = super.getHeaders();
         // Leaving sends the fixed string "-1" instead of a real room id.
         headers.put("roomid", "-1");
         return headers;
      }

      @Override
      public String getFuncName() {
         return "LeaveRoom";
      }

      @Override
      public MessageNano getRspProxy() {
         return newRsp();
      }

      public RoomMessages3.EmptyMessage6 newRsp() {
         return new RoomMessages3.EmptyMessage6();
      }
   }

   public abstract static class EnterRoomRequest extends RoomExtRequest {
      public EnterRoomRequest(RoomMessages3.EnterRoomRequest req) {
         super(req);
         // Calls the abstract computeRoomFlag from the constructor, so the subclass override runs
         // before the subclass's own field initializers. Any field it reads still holds its
         // default value at that point.
         RoomExtRequest.roomFlag = this.computeRoomFlag();
      }

      @Override
      public int getCmdId() {
         return 2;
      }

      @Override
      public Map<String, String> getHeaders() {
         Map<String, String> headers = super.getHeaders();
         // getRoomId is evaluated each time headers are built, not when the request is
         // constructed.
         headers.put("roomid", String.valueOf(this.getRoomId()));
         return headers;
      }

      @Override
      public String getFuncName() {
         return "EnterRoom";
      }

      @Override
      public MessageNano getRspProxy() {
         return newRsp();
      }

      public RoomMessages3.RoomInfo2 newRsp() {
         return new RoomMessages3.RoomInfo2();
      }

      /**
       * Subclasses decide the flag and the room id; both must work during or after construction as
       * described above.
       */
      public abstract boolean computeRoomFlag();

      public abstract long getRoomId();
   }
}
