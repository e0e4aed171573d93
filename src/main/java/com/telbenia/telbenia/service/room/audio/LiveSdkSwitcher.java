/*
 * Moves the room's voice channel onto a different live SDK type when a broadcast asks for one.
 * RoomAudioController builds it with the shared ExtendedLiveManager and itself, and calls
 * switchSdkIfNeeded after storing the new type in room info. If the controller reports the user as
 * joined and the manager still holds channel parameters, music playback is released, the old
 * channel is left, the manager is swapped and the channel is rejoined with the saved parameters.
 * Otherwise only the manager is swapped. The join callbacks write the joined flag back into the
 * controller and file timing and outcome reports.
 */
package com.telbenia.telbenia.service.room.audio;

import com.telbenia.telbenia.service.music.MusicPlayer;
import com.telbenia.telbenia.service.report.ReportEntry;
import com.telbenia.telbenia.service.report.ReportProvider;
import com.fenlario.lib.liveapi.ChannelParams;
import com.fenlario.lib.liveapi.DefaultChannelParams;
import com.fenlario.lib.liveapi.ExtendedLiveManager;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.SafeHandler;

public class LiveSdkSwitcher {
    private static final String TAG = "LiveService_liveSwitch";
    private SafeHandler messageHandler;
    private ExtendedLiveManager liveApi;
    private RoomAudioController audioController;

    public LiveSdkSwitcher(ExtendedLiveManager liveApi,
                           RoomAudioController modules) {
        this.liveApi = liveApi;
        audioController = modules;
    }

    public void setHandler(SafeHandler handler) {
        messageHandler = handler;
    }

    public void switchSdkIfNeeded(final int sdkType) {
        // Compares the type of the manager in use with the requested one. For example, current 1
        // and requested 3 gives true, while equal types leave everything untouched.
        boolean isNeedSwitch = liveApi.getLiveManager().getSdkType() != sdkType;
        Logger.debug(TAG, "SwitchRunnable --broadcastSwitchSdk isNeedSwitch:%b", isNeedSwitch);

        if (isNeedSwitch) {
            switchSdk(sdkType);
        }
    }

    private void switchSdk(final int sdkType) {
        // Parameters of the last join. When they are null there is nothing to rejoin with, so the
        // else branch only swaps the manager even if the user is in the room.
        final ChannelParams params = liveApi.getChannelBuilder();
        if (audioController.isEnterRoom() && params != null) {
            ServiceHelper.getService(MusicPlayer.class).getMusicContext().realseAll();
            Logger.info(TAG, "switchSdk -- in room ,switch liveManager and audioRoom ");
            // The leave goes through getLiveManager before setLiveManger swaps it, so it reaches
            // the manager that joined the channel.
            liveApi.getLiveManager().leaveChannel();
            liveApi.setLiveManger(sdkType);

            // Timing starts before joinChannel, so the cost reported on success covers the whole
            // rejoin.
            final ReportEntry joinEntry = new ReportEntry("ROOM_AV_JOIN");
            joinEntry.startTiming();

            // Rejoins with the saved token, user id, subscribe flag, mode and extra. Only the
            // channel profile changes, to the new SDK type.
            liveApi.joinChannel(new DefaultChannelParams() {
                @Override
                public String getToken() {
                    return params.getToken();
                }

                @Override
                public long getUserId() {
                    return params.getUserId();
                }

                @Override
                public boolean isAutoSubscribe() {
                    return params.isAutoSubscribe();
                }

                @Override
                public int getMode() {
                    return params.getMode();
                }

                @Override
                public int getChannelProfile() {
                    return sdkType;
                }

                @Override
                public String getExtra() {
                    return params.getExtra();
                }
            }, new ExtendedLiveManager.ChannelCallback() {
                @Override
                public void onComplete() {
                    audioController.setEnterRoom(true);
                    // After a successful rejoin on type 2, the mic and role are reapplied from
                    // chair state. Other types get no follow-up here, unlike the first join in
                    // RoomAudioController.dispatchMessage.
                    if (sdkType == 2) {
                        audioController.updateMasterAudio();
                    }

                    ServiceHelper.getService(ReportProvider.class).reportEntry(
                            joinEntry.addCostTime().addSuccessStatus());
                }

                @Override
                public void onResult(int errorCode) {
                    // A failed rejoin clears the joined flag. A later dispatchMessage with the
                    // same SDK type then rejoins instead of returning early.
                    audioController.setEnterRoom(false);
                    ServiceHelper.getService(ReportProvider.class).reportEntry(
                            joinEntry.addFailStatus());

                    // A second, separate entry carries the error code, in addition to marking the
                    // join entry as failed.
                    ReportEntry joinFailEntry = new ReportEntry("ROOM_AV_JOIN_FAIL");
                    ServiceHelper.getService(ReportProvider.class).reportEntry(
                            joinFailEntry.complete().addErrorCode(errorCode));
                }
            });
        } else {
            // Either not joined or no saved parameters, so nothing is left or rejoined and only
            // the manager is replaced.
            liveApi.setLiveManger(sdkType);
            Logger.info(TAG, "switchSdk --not in room ,just switch liveManager");
        }
    }

    /**
     * Called from RoomAudioController.release and has no body.
     */
    public void reset() {
    }
}
