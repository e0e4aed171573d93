/*
 * Chair (seat) operations for a room are carried out as asynchronous RPC calls. Each request
 * method posts a runnable to the module's dispatcher. The runnable builds a request message and
 * executes a call. On success the call updates the current chair manager and/or posts a CoreEvents
 * event; on failure it logs and, for most calls, posts an error event. The audio controller and
 * the event dispatcher live for the whole module, while the chair manager is rebuilt for each room
 * in dispatchMessage and wired to both of them. Anything that touches chairManager needs that
 * setup to have run first, and release clears the factory.
 */
package com.telbenia.telbenia.service.room.chair;

import app.room.BlindDateProto;
import app.room.RoomMessages3;
import com.telbenia.telbenia.service.room.control.AbstractRoomModule;
import com.telbenia.telbenia.service.room.control.RoomEvents.ClearChairQueueEvent;
import com.telbenia.telbenia.service.room.control.RoomEvents.QueueAckErrEvent;
import com.telbenia.telbenia.service.room.control.RoomEvents.QueueAckEvent;
import com.telbenia.telbenia.service.room.control.RoomEvents.RoomAckErrorEvent;
import com.telbenia.telbenia.service.room.control.RoomEvents.RoomAckEvent;
import com.telbenia.telbenia.service.room.control.RoomEvents.RoomAckStateErrorEvent;
import com.telbenia.telbenia.service.room.control.RoomEvents.RoomAckStateEvent;
import com.telbenia.telbenia.service.room.control.RoomEvents.RoomErrorCodeEvent;
import com.telbenia.telbenia.service.room.control.RoomEvents.RoomErrorEvent;
import com.telbenia.telbenia.service.room.control.RoomEvents.RoomErrorInfoEvent;
import com.telbenia.telbenia.service.room.control.RoomEvents.RoomErrorOpCodeEvent;
import com.telbenia.telbenia.service.room.control.RoomEvents.RoomFinishEvent;
import com.telbenia.telbenia.service.room.control.RoomEvents.RoomOpPositionEvent;
import com.telbenia.telbenia.service.room.control.RoomEvents.RoomPositionEvent;
import com.telbenia.telbenia.service.room.control.RoomEvents.RoomTimeSequenceEvent;
import com.telbenia.telbenia.service.room.audio.RoomAudioController;
import com.telbenia.telbenia.service.room.chair.ctrl.AbstractChairController;
import com.telbenia.telbenia.service.room.chair.ctrl.ChairControllerFactory;
import com.telbenia.telbenia.service.room.chair.event.ChairEventDispatcher;
import com.telbenia.rpc.BlindDateExtRequest;
import com.telbenia.rpc.RoomCall;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.cache.PrioritizedRequestHandler;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.ToastUtil;

public class RoomChairController extends AbstractRoomModule
    implements com.telbenia.telbenia.service.room.control.IRoomChairControl {
   /**
    * Long-lived audio controller. setupChairManager makes it the manager's audio listener and
    * gives it the manager as its master-info source, so it is rewired on each room entry.
    */
   private RoomAudioController chairState = new RoomAudioController();
   /**
    * Long-lived event dispatcher. setupChairManager makes the current chair manager its event
    * handler each time a room is entered.
    */
   private ChairEventDispatcher chairSeatState = new ChairEventDispatcher();
   /**
    * Stays null until setupChairManager runs and is replaced on every room entry. bindChairPlayer
    * and every success callback below dereference it directly, so calling them before the first
    * room message would throw.
    */
   private AbstractChairController chairManager;

   /**
    * The audio controller and the event dispatcher are added as children only once here.
    * Only the manager behind them changes from one room to the next.
    */
   public RoomChairController() {
      this.addChild(this.chairState);
      this.addChild(this.chairSeatState);
   }

   /**
    * Hands out the same audio controller instance for the module's whole life, because the
    * constructor creates it once and never replaces it.
    */
   public RoomAudioController getChairState() {
      return this.chairState;
   }

   /**
    * The manager for the new room is built and wired before the base class handles the message.
    * Any handling in the base class that reaches the manager therefore gets this room's manager
    * instead of the previous room's one.
    */
   @Override
   public void dispatchMessage(RoomMessages3.RoomInfo2 msg) {
      Logger.log("RoomService_ChairCtrlTag_chairLog", "chairCtrl enterRoom  ");
      this.setupChairManager(msg.adminType, msg.isPresenter);
      super.dispatchMessage(msg);
   }

   /**
    * The order is required: chairManager must be assigned before initChairStatus, because
    * initChairStatus calls initRole on it. Listener wiring comes last, so the audio controller and
    * the dispatcher switch to the new manager only after its role is set.
    */
   public void setupChairManager(int adminType, boolean isPresenter) {
      this.chairManager = ChairControllerFactory.create(this.roomService, this);
      this.initChairStatus(adminType, isPresenter);
      this.chairManager.setAudioListener(this.chairState);
      this.chairState.setMasterInfoSource(this.chairManager);
      this.chairSeatState.setEventHandler(this.chairManager);
   }

   /**
    * queryChairQueue only posts the query, so initRole normally runs before the queue reply
    * arrives. The reply later calls onChairQueueChanged on whichever manager is current at that
    * time.
    */
   public void initChairStatus(int adminType, boolean isPresenter) {
      this.queryChairQueue();
      this.chairManager.initRole(adminType, isPresenter);
   }

   /**
    * The touid and chairid parameters are captured by the runnable and callbacks. The request is
    * built on the dispatcher, not on the caller's thread. On success, RoomPositionEvent carries
    * result 0 and the chair that was taken.
    */
   @Override
   public void sitChair(long touid, int chairid) {
      this.getDispatcher().post(new Runnable() {
         @Override
         public void run() {
            RoomMessages3.SitChangeNotice request = new RoomMessages3.SitChangeNotice();
            request.targetId = touid;
            request.chairId = chairid;
            Logger.logf("RoomService_ChairCtrlTag_chairLog", "sitChair chairid: %d  targetId: %d ", new Object[]{request.chairId, touid});
            (new RoomCall.SitChairCall(request) {
               @Override
               public void onResponse(RoomMessages3.AgodaKeyNotice response, boolean isFromCache) {
                  super.onResponse(response, isFromCache);
                  Logger.logf("RoomService_ChairCtrlTag_chairLog", "sitChair success code: %d",
                      new Object[]{0});
                  // A null key becomes "" so that onSitChair never receives null. For example, a
                  // reply with no key gives onSitChair(touid, chairid, "").
                  String permissionKey = "";
                  if (response.agodaKey != null) {
                     permissionKey = response.agodaKey;
                  }

                  RoomChairController.this.chairManager.onSitChair(touid, chairid, permissionKey);
                  CoreEvents.post(new RoomPositionEvent(0, chairid));
               }

               // Failure leaves the manager untouched. It posts two events: one with the error
               // code and message, and one with the message only.
               @Override
               public void onError(CoreException error, boolean isFromCache) {
                  super.onError(error, isFromCache);
                  CoreEvents.post(new RoomErrorEvent(error.getErrorCode(), error.getMessage()));
                  CoreEvents.post(new RoomErrorInfoEvent(error.getMessage()));
                  Logger.logf("RoomService_ChairCtrlTag_chairLog", "sitChair onError--error: %s",
                      new Object[]{error.toString()});
               }
            }).execute();
         }
      });
   }

   /**
    * Mirrors sitChair for leaving a seat. The success event is a RoomTimeSequenceEvent keyed by
    * the user who left, not by the chair.
    */
   @Override
   public void leaveChair(long fromId, int chairId) {
      this.getDispatcher().post(new Runnable() {
         @Override
         public void run() {
            RoomMessages3.LeaveChairRequest request = new RoomMessages3.LeaveChairRequest();
            request.targetId = fromId;
            request.chairId = chairId;
            Logger.logf("RoomService_ChairCtrlTag_chairLog", "leaveChair chairid: %d  targetId: %d ", new Object[]{request.chairId, fromId});
            (new RoomCall.LeaveChairCall(request) {
               @Override
               public void onResponse(RoomMessages3.LeaveChairResponse response, boolean isFromCache) {
                  super.onResponse(response, isFromCache);
                  Logger.logf("RoomService_ChairCtrlTag_chairLog", "leaveChair success code: %d",
                      new Object[]{0});
                  // This is the same null-to-empty key rule as in sitChair, written as two
                  // branches, so onLeaveChair always gets a non-null key.
                  if (response.agodaKey != null) {
                     RoomChairController.this.chairManager
                         .onLeaveChair(fromId, chairId, response.agodaKey);
                  } else {
                     RoomChairController.this.chairManager.onLeaveChair(fromId, chairId, "");
                  }

                  CoreEvents.post(new RoomTimeSequenceEvent(0, fromId));
               }

               @Override
               public void onError(CoreException error, boolean isFromCache) {
                  super.onError(error, isFromCache);
                  // Unlike sitChair, only the error code is posted here; the message goes to the
                  // log only.
                  CoreEvents.post(new RoomErrorCodeEvent(error.getErrorCode()));
                  Logger.logf("RoomService_ChairCtrlTag_chairLog", "leaveChair --error: %s",
                      new Object[]{error.toString()});
               }
            }).execute();
         }
      });
   }

   /**
    * Moves the caller's seat between two chair ids. The reply carries no seat data, so on success
    * the manager refreshes its chair state as a whole instead of applying a single change.
    */
   @Override
   public void moveChair(int fromChairId, int toChairId) {
      this.getDispatcher().post(new Runnable() {
         @Override
         public void run() {
            RoomMessages3.ChairSwap request = new RoomMessages3.ChairSwap();
            request.fromChairId = fromChairId;
            request.toChairId = toChairId;
            Logger.logf("RoomService_ChairCtrlTag_chairLog",
                "moveChair fromChairid: %d  toChairId: %d ",
                new Object[]{request.fromChairId, request.toChairId});
            (new RoomCall.MoveChairCall(request) {
               @Override
               public void onResponse(RoomMessages3.UnknownFieldsMessage response, boolean isFromCache) {
                  super.onResponse(response, isFromCache);
                  RoomChairController.this.chairManager.refreshChairState();
                  Logger.logf("RoomService_ChairCtrlTag_chairLog", "moveChair success code: %d",
                      new Object[]{0});
                  // The position event reports the destination chair, for example toChairId 3
                  // gives RoomOpPositionEvent(0, 3).
                  CoreEvents.post(new RoomOpPositionEvent(0, toChairId));
               }

               @Override
               public void onError(CoreException error, boolean isFromCache) {
                  super.onError(error, isFromCache);
                  CoreEvents.post(new RoomErrorOpCodeEvent(error.getErrorCode()));
                  CoreEvents.post(new RoomErrorInfoEvent(error.getMessage()));
                  Logger.logf("RoomService_ChairCtrlTag_chairLog", "moveChair --error: %s",
                      new Object[]{error.toString()});
               }
            }).execute();
         }
      });
   }

   /**
    * Not posted to the dispatcher: this runs on the caller's thread and goes straight to the
    * manager. It needs setupChairManager to have run.
    */
   @Override
   public void bindChairPlayer(int chairId, long playerId) {
      this.chairManager.bindChairPlayer(chairId, playerId);
   }

   /**
    * isBan true asks the server to ban speech for the target's chair, and false lifts the ban. The
    * manager learns the new mute state only after the server confirms it, and then RoomAckEvent(0)
    * is posted.
    */
   @Override
   public void muteChair(boolean isBan, long targetId) {
      this.getDispatcher().post(new Runnable() {
         @Override
         public void run() {
            RoomMessages3.BanSpeakTarget request = new RoomMessages3.BanSpeakTarget();
            request.chairBanSpeak = isBan;
            request.targetId = targetId;
            Logger.logf("RoomService_ChairCtrlTag_chairLog",
                " muteChair banSpeak: %b  targetId: %d ",
                new Object[]{request.chairBanSpeak, request.targetId});
            (new RoomCall.SetChairSpeakCall(request) {
               @Override
               public void onResponse(RoomMessages3.EmptyRequest4 response, boolean isFromCache) {
                  super.onResponse(response, isFromCache);
                  Logger.log("RoomService_ChairCtrlTag_chairLog", " muteChair  success ");
                  RoomChairController.this.chairManager.onRemoteAudioMuteChanged(isBan, targetId);
                  CoreEvents.post(new RoomAckEvent(0));
               }

               @Override
               public void onError(CoreException error, boolean isFromCache) {
                  super.onError(error, isFromCache);
                  Logger.logf("RoomService_ChairCtrlTag_chairLog", " muteChair  --error: %s",
                      new Object[]{error.toString()});
                  CoreEvents.post(new RoomAckErrorEvent(error.getErrorCode()));
               }
            }).execute();
         }
      });
   }

   /**
    * The request carries only the on/off flag and no target id. After the server accepts it, the
    * manager is told the new state through onMasterAudioChange.
    */
   @Override
   public void setChairSpeakOnOff(boolean micOpen) {
      this.getDispatcher().post(new Runnable() {
         @Override
         public void run() {
            RoomMessages3.ChairSpeakOnoff request = new RoomMessages3.ChairSpeakOnoff();
            request.chairSpeakOnoff = micOpen;
            Logger.logf("RoomService_ChairCtrlTag_chairLog", " setChairSpeakOnOff : %b  ",
                new Object[]{request.chairSpeakOnoff});
            (new RoomCall.SetChairSpeakOnOffCall(request) {
               @Override
               public void onResponse(RoomMessages3.EmptyMessage2 response, boolean isFromCache) {
                  super.onResponse(response, isFromCache);
                  RoomChairController.this.chairManager.onMasterAudioChange(micOpen);
                  Logger.log("RoomService_ChairCtrlTag_chairLog",
                      " setChairSpeakOnOff   success ");
                  CoreEvents.post(new RoomAckStateEvent(0));
               }

               @Override
               public void onError(CoreException error, boolean isFromCache) {
                  super.onError(error, isFromCache);
                  Logger.logf("RoomService_ChairCtrlTag_chairLog",
                      " setChairSpeakOnOff   error code: %d, errorMsg: %s ",
                      new Object[]{error.getErrorCode(), error.getMessage()});
                  CoreEvents.post(new RoomAckStateErrorEvent(error.getErrorCode()));
               }
            }).execute();
         }
      });
   }

   /**
    * Only a successful reply changes local state, through updateChairStatus. Neither outcome posts
    * an event, so listeners do not learn the result from this method.
    */
   @Override
   public void setChairStatus(int chair, boolean canSit) {
      this.getDispatcher().post(new Runnable() {
         @Override
         public void run() {
            RoomMessages3.ChairStatusInfo request = new RoomMessages3.ChairStatusInfo();
            request.chairId = chair;
            // 0 = open, 1 = locked
            request.status = canSit ? 0 : 1;
            Logger.logf("RoomService_ChairCtrlTag_chairLog",
                " setChairStatus chairid: %d  staus: %b ",
                new Object[]{request.chairId, canSit});
            (new RoomCall.SetChairStatusCall(request) {
               @Override
               public void onResponse(RoomMessages3.EmptyNotice response, boolean isFromCache) {
                  super.onResponse(response, isFromCache);
                  Logger.log("RoomService_ChairCtrlTag_chairLog", " setChairStatus  success  %d");
                  RoomChairController.this.chairManager.updateChairStatus(chair, canSit);
               }

               @Override
               public void onError(CoreException error, boolean isFromCache) {
                  super.onError(error, isFromCache);
                  Logger.logf("RoomService_ChairCtrlTag_chairLog", " setChairStatus  --error: %s",
                      new Object[]{error.toString()});
               }
            }).execute();
         }
      });
   }

   /**
    * type 0 joins the queue and type 1 leaves it. After success the manager re-reads the queue
    * through onChairQueueChanged.
    */
   @Override
   public void optChairQueue(boolean isJoin, long queueTargetId) {
      this.getDispatcher().post(new Runnable() {
         @Override
         public void run() {
            RoomMessages3.SitAction request = new RoomMessages3.SitAction();
            request.type = isJoin ? 0 : 1;
            // the target is only sent when acting on another user
            if (queueTargetId != RoomChairController.this.roomService.getRoomStatus().getSelfId()) {
               request.targetId = queueTargetId;
            }

            Logger.logf("RoomService_ChairCtrlTag_chairLog",
                " optChairQueue isJoin: %b ,targetId: %d",
                new Object[]{isJoin, queueTargetId});
            (new RoomCall.OptChairQueueCall(request) {
               @Override
               public void onResponse(RoomMessages3.EmptyReply2 response, boolean isFromCache) {
                  super.onResponse(response, isFromCache);
                  Logger.logf("RoomService_ChairCtrlTag_chairLog", " optChairQueue  success code: %d",
                      new Object[]{0});
                  // The first argument is true when acting on another user. The self id is read
                  // again at reply time: with self id 100, a target of 100 sends no targetId and
                  // posts false, while a target of 200 sends targetId 200 and posts true.
                  CoreEvents.post(new QueueAckEvent(
                      queueTargetId != RoomChairController.this.roomService.getRoomStatus().getSelfId(), 0, isJoin));
                  RoomChairController.this.chairManager.onChairQueueChanged();
               }

               @Override
               public void onError(CoreException error, boolean isFromCache) {
                  super.onError(error, isFromCache);
                  CoreEvents.post(new QueueAckErrEvent(error.getMessage()));
                  Logger.logf("RoomService_ChairCtrlTag_chairLog",
                      " optChairQueue -- code: %d,  errorInfo: %s",
                      new Object[]{error.getErrorCode(), error.getMessage()});
               }
            }).execute();
         }
      });
   }

   /**
    * Fetches the queue and the queue-ban flag. It runs on every room entry through initChairStatus
    * and can also be called directly.
    */
   public void queryChairQueue() {
      // The request has no fields, so it is built once outside the runnable and captured as final.
      final RoomMessages3.EmptyRequest3 request = new RoomMessages3.EmptyRequest3();
      Logger.log("RoomService_ChairCtrlTag_chairLog", " queryChairQueue ---");
      this.getDispatcher().post(new Runnable() {
         @Override
         public void run() {
            (new RoomCall.GetChairQueueCall(request) {
               @Override
               public void onResponse(RoomMessages3.QueueStatus response, boolean isFromCache) {
                  super.onResponse(response, isFromCache);
                  // Room attributes are written before the manager is notified, so
                  // onChairQueueChanged sees the new ban flag and queue. The list from
                  // Arrays.asList is a fixed-size view over the reply's array.
                  RoomChairController.this.roomService.getRoomAttr().setBanQueueStatus(response.banQueueStatus);
                  RoomChairController.this.roomService.getRoomAttr().setQueue(java.util.Arrays.asList(response.queue));
                  RoomChairController.this.chairManager.onChairQueueChanged();
                  // RoomFinishEvent is posted only on success. The error path below only logs, and
                  // the room attributes keep their previous values.
                  CoreEvents.post(new RoomFinishEvent());
                  Logger.logf("RoomService_ChairCtrlTag_chairLog",
                      " queryChairQueue ---success size: %d", new Object[]{response.queue.length});
               }

               @Override
               public void onError(CoreException error, boolean isFromCache) {
                  super.onError(error, isFromCache);
                  Logger.logf("RoomService_ChairCtrlTag_chairLog", " queryChairQueue --error: %s",
                      new Object[]{error.toString()});
               }
            }).execute();
         }
      });
   }

   /**
    * Locks or opens every chair in one call: optType 1 locks all, and 0 opens all. Success is only
    * logged; neither the manager nor any listener is told.
    */
   @Override
   public void lockOrOpenAllChair(boolean isAllLock) {
      this.getDispatcher().post(new Runnable() {
         @Override
         public void run() {
            Logger.logf("RoomService_ChairCtrlTag_chairLog",
                " lockOrOpenAllChair ---isAllLock:%b",
                new Object[]{isAllLock});
            RoomMessages3.OptTypeResponse request = new RoomMessages3.OptTypeResponse();
            request.optType = isAllLock ? 1 : 0;
            (new RoomCall.LockAllChairCall(request) {
               @Override
               public void onResponse(RoomMessages3.OptTypeRequest response, boolean isFromCache) {
                  super.onResponse(response, isFromCache);
                  Logger.log("RoomService_ChairCtrlTag_chairLog",
                      " lockOrOpenAllChair ---success ");
               }

               // This error override takes the request handler instead of the cache flag and does
               // not call super, so its handling differs from the earlier calls.
               @Override
               public void onError(CoreException error, PrioritizedRequestHandler<?, ?> pRequest) {
                  Logger.logf("RoomService_ChairCtrlTag_chairLog",
                      " lockOrOpenAllChair --error: %s",
                      new Object[]{error.toString()});
               }
            }).execute();
         }
      });
   }

   /**
    * Asks the server to empty the chair queue. The local queue is left as is on success. Only a
    * failure posts an event, ClearChairQueueEvent, which carries the error message.
    */
   @Override
   public void clearChairQueue() {
      this.getDispatcher().post(new Runnable() {
         @Override
         public void run() {
            Logger.log("RoomService_ChairCtrlTag_chairLog", " clearChairQueue --- start");
            RoomMessages3.EmptyNotice2 request = new RoomMessages3.EmptyNotice2();
            (new RoomCall.ClearChairQueueCall(request) {
               @Override
               public void onResponse(RoomMessages3.EmptyAck3 response, boolean isFromCache) {
                  super.onResponse(response, isFromCache);
                  Logger.log("RoomService_ChairCtrlTag_chairLog", " clearChairQueue ---success ");
               }

               // Overrides the handler-based onError form without calling super, like
               // lockOrOpenAllChair.
               @Override
               public void onError(CoreException error, PrioritizedRequestHandler<?, ?> pRequest) {
                  Logger.logf("RoomService_ChairCtrlTag_chairLog", " clearChairQueue --error: %s",
                      new Object[]{error.toString()});
                  CoreEvents.post(new ClearChairQueueEvent(error.getMessage()));
               }
            }).execute();
         }
      });
   }

   /**
    * The base module is released first, and then the factory is cleared. The chairManager field
    * itself is not reset here.
    */
   @Override
   public void release() {
      super.release();
      ChairControllerFactory.clear();
   }

   /**
    * Sends the player id and chair id together. Both outcomes are only logged, with no manager
    * update and no event.
    */
   @Override
   public void clearChairCharm(int chairid, long targetId) {
      this.getDispatcher().post(new Runnable() {
         @Override
         public void run() {
            Logger.log("RoomService_ChairCtrlTag_chairLog",
                " clearChairCharm --- start " + targetId);
            RoomMessages3.PlayerSeat request = new RoomMessages3.PlayerSeat();
            request.playerId = targetId;
            request.chairId = chairid;
            (new RoomCall.ClearChairCharmCall(request) {
               @Override
               public void onResponse(RoomMessages3.EmptyAck2 response, boolean isFromCache) {
                  super.onResponse(response, isFromCache);
                  Logger.log("RoomService_ChairCtrlTag_chairLog", " clearChairCharm ---success ");
               }

               @Override
               public void onError(CoreException error, PrioritizedRequestHandler<?, ?> pRequest) {
                  Logger.logf("RoomService_ChairCtrlTag_chairLog",
                      " clearChairCharm --error: %s , code: %d",
                      new Object[]{error.toString(), error.getErrorCode()});
               }
            }).execute();
         }
      });
   }

   /**
    * Same join/leave queue request as optChairQueue, but sent through the blind-date extension
    * call with its own message types. Success additionally shows a toast, with different text for
    * joining and for cancelling.
    */
   @Override
   public void applyChairQueue(boolean isJoin, long queueTargetId) {
      this.getDispatcher().post(new Runnable() {
         @Override
         public void run() {
            BlindDateProto.SitRequest request = new BlindDateProto.SitRequest();
            request.type = isJoin ? 0 : 1;
            // As in optChairQueue, targetId is left unset when acting on oneself. The same self-id
            // comparison also decides the first QueueAckEvent argument at reply time.
            if (queueTargetId != RoomChairController.this.roomService.getRoomStatus().getSelfId()) {
               request.targetId = queueTargetId;
            }

            (new BlindDateExtRequest.AttendRequest(request) {
               @Override
               public void onResponse(BlindDateProto.ChairQueueInfo response, boolean isFromCache) {
                  super.onResponse(response, isFromCache);
                  CoreEvents.post(new QueueAckEvent(
                      queueTargetId != RoomChairController.this.roomService.getRoomStatus()
                              .getSelfId(), 0, isJoin));
                  RoomChairController.this.chairManager.onChairQueueChanged();
                  ToastUtil.showToast(isJoin?"申请成功":"取消成功");
               }

               @Override
               public void onError(CoreException error, boolean fromCache) {
                  // Failure posts only the error message as a QueueAckErrEvent. No toast is shown
                  // and the manager is not notified.
                  super.onError(error, fromCache);
                  CoreEvents.post(new QueueAckErrEvent(error.getMessage()));
               }
            }).execute();
         }
      });
   }
}
