/*
 * Moves this client's RTC audio identity between its own user id and a user id pushed from a PC,
 * then re-joins the channel under whichever id is chosen. Chair assignments to self, pings while
 * in the room, device notifies and release all go through syncAudioUser, which targets the own id;
 * a PC UserIdRequest targets the pushed id. changeAudioUser leaves the current channel and queues
 * a ChangeAudioUserTask, which re-inits and re-joins under the new id. The task is held in
 * pendingChange so a later request or a room info dispatch can cancel it. When the join completes,
 * rtcListener compares the channel's id with the own id to set assist mode, announce it and
 * acknowledge the PC.
 */
package com.telbenia.telbenia.service.room.control;

import app.room.DeviceMessages;
import app.room.RoomMessages3;
import com.telbenia.telbenia.service.room.audio.RoomAudioController;
import com.telbenia.rpc.RoomCall;
import com.fenlario.lib.liveapi.ChannelParams;
import com.fenlario.lib.liveapi.DefaultChannelParams;
import com.fenlario.lib.liveapi.ExtendedLiveManager;
import com.fenlario.lib.liveapi.LiveModels;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.cache.PrioritizedRequestHandler;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.SafeHandler;
import org.greenrobot.eventbus.Subscribe;

public class PcAssistController extends AbstractRoomModule {
    private static final String TAG = "PcAssitCtrl";
    private RoomAudioController roomController;
    private ExtendedLiveManager rtcApi = ServiceHelper.getService(ExtendedLiveManager.class);
    /**
     * Handle of the queued user switch, kept so cancelPendingChange can remove it from the
     * dispatcher before it runs; null when nothing is queued.
     */
    private Runnable pendingChange;


    /**
     * Join callback: on completion it bails out if the room was left meanwhile, otherwise it
     * derives assist mode from the id the new channel uses.
     */
    private ExtendedLiveManager.ChannelCallback rtcListener = new ExtendedLiveManager.ChannelCallback() {

        @Override
        public void onComplete() {
            if (!roomController.isEnterRoom()) {
                Logger.warn(TAG, "!isEnterRoom");
                return;
            }
            if (isPcAssistMode()) {
                Logger.info(TAG, "tell PC PcaChangeUserAck，i am just in pcAsistMode");
                new RoomCall.PcaChangeUserAckCall(new RoomMessages3.EmptyAck6()) {
                    @Override
                    public void onResponse(RoomMessages3.EmptyResponse response, boolean isFromCache) {
                        Logger.info(TAG,"tell PC PcaChangeUserAck，i am just in pcAsistMode---success");
                    }

                    @Override
                    public void onError(CoreException error, PrioritizedRequestHandler<?, ?> handler) {
                        Logger.log(TAG,"tell PC PcaChangeUserAck，i am just in pcAsistMode--errorCode:%d,errorMsg:%s",
                                error.getErrorCode(),error.getMessage());
                    }
                }.execute();
                // In assist mode the remote stream under the own id is muted, and the mode flag is
                // stored in room status and broadcast with FlagPayload.
                rtcApi.muteRemoteAudioStream(roomService.getRoomStatus().getSelfId(), true);
                roomService.getRoomStatus().setPcAssistMode(true);
                CoreEvents.post(new RoomBeans.FlagPayload(true));
            } else {
                roomService.getRoomStatus().setPcAssistMode(false);
                CoreEvents.post(new RoomBeans.FlagPayload(false));
                // Back on the own id, the flag is cleared and the audio controller refreshes
                // master audio.
                roomController.updateMasterAudio();
            }
        }

        @Override
        public void onResult(int result) {
        }
    };


    public PcAssistController(RoomAudioController controller) {
        this.roomController = controller;
    }

    @Override
    public void dispatchMessage(RoomMessages3.RoomInfo2 roomInfo) {
        super.dispatchMessage(roomInfo);
        // New room info discards any queued user switch, so a switch requested under the old room
        // state cannot re-join afterwards.
        cancelPendingChange();
    }

    @Override
    public void release() {
        super.release();
        // On release the audio identity is pulled back to the own id.
        syncAudioUser();
    }


    @Subscribe
    public void onEvent(RoomMessages3.ChairAssignment chairAssignment) {
        // Only assignments aimed at this user trigger a resync.
        if (chairAssignment.targetId == roomService.getRoomStatus().getSelfId()) {
            syncAudioUser();
        }
    }

    @Subscribe
    public void onEvent(RoomMessages3.EmptyPing message) {
        if (roomController.isEnterRoom()) {
            syncAudioUser();
        }
    }

    /**
     * The PC sends the id as a string; an unparsable value is reported through crashIfDebug and no
     * switch happens.
     */
    @Subscribe
    public void onEvent(RoomMessages3.UserIdRequest request) {
        try {
            Logger.log(TAG, "PC notify need change uid2: %s", request.userId);
            changeAudioUser(Long.parseLong(request.userId), true);
        } catch (NumberFormatException e) {
            CoreEvents.crashIfDebug(e, "PcaChangeUser Error");
        }
    }

    @Subscribe
    public void onEvent(DeviceMessages.DeviceNotify event) {
        if (event.deviceType == 80) {
            syncAudioUser();
        }
    }

    @Subscribe
    public void onRemoteAudioMute(LiveModels.TimedFlag timedFlag) {
        // In assist mode, a disabled TimedFlag whose timestamp equals the current audio uid turns
        // off the local mic.
        if (isPcAssistMode() && timedFlag.getTimestamp() == getAudioUid() && !timedFlag.isEnabled()) {
            rtcApi.disableMic();
        }
    }

    private void syncAudioUser() {
        changeAudioUser(roomService.getRoomStatus().getSelfId(), false);
    }

    /**
     * isPcPush marks a request from the PC, which is acknowledged even when no switch is needed;
     * an id of 0 is ignored entirely.
     */
    private void changeAudioUser(final long userId, final boolean isPcPush) {
        Logger.log(TAG, "changeAudioUser to :  %s isPcPush:%b", userId,isPcPush);
        if (userId == 0) {
            return;
        }

        // Already on the requested id, so the channel is not touched: a PC push re-stores and
        // rebroadcasts the current mode and sends the ack, while a local sync just returns.
        if (getAudioUid() == userId) {
            if (isPcPush) {
                Logger.info(TAG, "tell PC PcaChangeUserAck，i am already in pcAsistMode");
                roomService.getRoomStatus().setPcAssistMode(isPcAssistMode());
                CoreEvents.post(new RoomBeans.FlagPayload(isPcAssistMode()));
                new RoomCall.PcaChangeUserAckCall(new RoomMessages3.EmptyAck6()) {
                    @Override
                    public void onResponse(RoomMessages3.EmptyResponse response, boolean isFromCache) {
                        Logger.info(TAG,"tell PC PcaChangeUserAck，i am already in pcAsistMode---success");
                    }

                    @Override
                    public void onError(CoreException error, PrioritizedRequestHandler<?, ?> handler) {
                        Logger.log(TAG,"tell PC PcaChangeUserAck，i am already in pcAsistMode--errorCode:%d,errorMsg:%s",
                                error.getErrorCode(),error.getMessage());
                    }
                }.execute();
            } else {
                Logger.info(TAG, "The same user,return ...");
            }
            return;
        }
        // Any earlier queued switch is dropped so only the latest target id gets joined.
        cancelPendingChange();

        // Leave first; the queued task's condition requires the connection to be down, so the
        // re-init waits for the old channel to disconnect.
        rtcApi.leaveChannel();

        // switch user once the old channel is disconnected
        pendingChange =
                getDispatcher().postConditional(new ChangeAudioUserTask(userId), 500L, new SafeHandler.Condition() {
                    @Override
                    public boolean isSatisfied() {
                        return !rtcApi.isConnected();
                    }
                });
    }

    /**
     * Re-creates the RTC engine under one fixed user id and, if still in the room, re-joins with
     * the previous channel's token and mode.
     */
    private class ChangeAudioUserTask implements Runnable {
        private long userId;

        public ChangeAudioUserTask(long userId) {
            this.userId = userId;
        }

        @Override
        public void run() {
            Logger.log(TAG, "ChangeAudioUser %s", this.userId);
            // Read before deinit and init so the join reuses the token and mode of the channel
            // being left.
            final ChannelParams channelBuilder = rtcApi.getChannelBuilder();
            rtcApi.deinit(false);
            rtcApi.init(this.userId, false);
            // If the room was left during the wait, the engine is re-initialised under the new id
            // but no channel is joined.
            if (roomController.isEnterRoom()) {
                rtcApi.joinChannel(new DefaultChannelParams() {
                    @Override
                    public String getToken() {
                        return channelBuilder.getToken();
                    }

                    @Override
                    public long getUserId() {
                        return ChangeAudioUserTask.this.userId;
                    }

                    @Override
                    public int getChannelProfile() {
                        // The channel profile comes from the room's SDK type, not from the
                        // previous channel params.
                        return PcAssistController.this.roomService.getRoomBaseInfo().getSdkType();
                    }

                    @Override
                    public int getMode() {
                        return channelBuilder.getMode();
                    }

                    public boolean isReconnect() {
                        return false;
                    }
                }, rtcListener);
            }
        }
    }

    private boolean isPcAssistMode() {
        // For example, own id 1001 with channel id 2002 gives assist mode; with no channel params
        // getAudioUid falls back to the own id, so the result is false.
        return getAudioUid() != roomService.getRoomStatus().getSelfId();
    }

    /**
     * Id the RTC channel is using, or the own id when no channel params exist.
     */
    private long getAudioUid() {
        ChannelParams channelBuilder = rtcApi.getChannelBuilder();
        return channelBuilder != null ? channelBuilder.getUserId() : roomService.getRoomStatus().getSelfId();
    }

    /**
     * Does nothing when no switch is queued; otherwise it removes the runnable from the dispatcher
     * and clears the handle.
     */
    private void cancelPendingChange() {
        if (this.pendingChange != null) {
            getDispatcher().removeCallbacks(this.pendingChange);
            this.pendingChange = null;
        }
    }
}
