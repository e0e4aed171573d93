/*
 * Contract for the chair, queue, room-setting, profile and live-SDK speaker events that
 * ChairEventDispatcher forwards one to one under matching method names. An AbstractChairController
 * is stored where this type is expected. MasterChairState overrides chairSpeakOnOffEvent and
 * onAccompanyOnOffEvent to update the master entry before calling up.
 */
package com.telbenia.telbenia.service.room.chair.event;

import app.room.RoomMessages3;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.fenlario.lib.liveapi.LiveModels;

public interface ChairEventHandler {

    void onUserInRoomIconChange(RoomBeans.ResultHolder result);

    void onUserInRoomNameChange(RoomBeans.ProfileHolder profile);

    /**
     * Overloaded by argument type. Which one runs depends on the event class posted, TimedCounter
     * here and TokenInfo below.
     */
    void onTMGSpeakerBackEvent(LiveModels.TimedCounter result);

    void onAudioUserOffline(LiveModels.CodeHolder codeHolder);

    void onTMGSpeakerBackEvent(LiveModels.TokenInfo result);

    //房间麦位相关监听
    void optChairQueue(RoomMessages3.QueueList queue);

    void chairPlayerChange(RoomMessages3.ChairUserInfo changeChairInfo);

    void chairPlayerLeave(RoomMessages3.ChairAssignment leave);

    void chairSpeakChange(RoomMessages3.ChairBanSpeak change);

    void chairStatusChange(RoomMessages3.ChairStatusNotify change);

    /**
     * MasterChairState writes the toggle into the master entry before its base implementation
     * runs.
     */
    void chairSpeakOnOffEvent(RoomMessages3.ChairSpeakToggle change);

    void onChairMoveChange(RoomMessages3.CharmTransfer charmTransfer);

    void onAccompanyOnOffEvent(RoomMessages3.AccompanyToggle accompanyToggle);

    //房间设置广播相关
    void roomSettingEvent(RoomMessages3.RoomConfig roomConfig);

    /**
     * Second roomSettingEvent overload, for RoomSettings rather than RoomConfig.
     */
    void roomSettingEvent(RoomMessages3.RoomSettings bean);

    void intimateChairListUpdate(RoomMessages3.IntimateList intimateList);

    void roomSetChairCharmEvent(RoomMessages3.ChairCharmInfo chairCharmInfo);

    //房管操作麦序
    void broadcastChairAdminOpt(RoomMessages3.OperationRecord operationRecord);

    void broadcastChairBanQueue(RoomMessages3.BanQueueStatus queueStatus);

    void broadcastClearChairQueue(RoomMessages3.EmptyResponse emptyResponse);

    void broadcastAddChairQueue(RoomMessages3.TypeMessage2 roomQueueInfo);

    void broadcastChairButton(RoomMessages3.ChairButtonState chairButtonInfo);

    void broadcastChairChangeCharm(RoomMessages3.PlayerCharm roomChangeCharmInfo);

    void limitSitChairEvent(RoomMessages3.ErrorResponse changeLimitInfo);

    /**
     * The dispatcher stores the limit status in room info before calling this, so implementations
     * can read it there.
     */
    void clanChairLimit(RoomMessages3.ClanChairLimit clanChairLimit);
}
