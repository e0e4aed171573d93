/*
 * Bridges event-bus broadcasts about chairs, queues, room settings, profiles and live-SDK speaker
 * events to one ChairEventHandler. Each subscriber forwards its event unchanged and does nothing
 * while the handler is null. Bus registration happens inside setEventHandler, so no events arrive
 * before a controller is attached. clanChairLimit also stores the limit status in room info before
 * forwarding.
 */
package com.telbenia.telbenia.service.room.chair.event;

import app.room.RoomMessages3;
import com.telbenia.telbenia.service.room.control.AbstractRoomModule;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.room.chair.ctrl.AbstractChairController;
import com.fenlario.lib.liveapi.LiveModels;
import com.dalvenix.core.CoreEvents;

import org.greenrobot.eventbus.Subscribe;

public class ChairEventDispatcher extends AbstractRoomModule {

    private ChairEventHandler handler;

    /**
     * Registration happens on each call, not once per instance.
     */
    public void setEventHandler(AbstractChairController ctrl) {
        CoreEvents.register(this);
        // An AbstractChairController is assigned to a ChairEventHandler field, so that class must
        // implement the interface for this to compile.
        this.handler = ctrl;
    }

    @Subscribe
    public void chairPlayerChange(RoomMessages3.ChairUserInfo changeChairInfo) {
        // Events are dropped while the handler is null, for example after setEventHandler(null).
        if (null != handler) {
            handler.chairPlayerChange(changeChairInfo);
        }
    }

    @Subscribe
    public void chairPlayerLeave(RoomMessages3.ChairAssignment leaveInfo) {
        if (null != handler) {
            handler.chairPlayerLeave(leaveInfo);
        }
    }

    @Subscribe
    public void optChairQueue(RoomMessages3.QueueList chairQueue) {
        if (null != handler) {
            handler.optChairQueue(chairQueue);
        }
    }

    @Subscribe
    public void chairStatusChange(RoomMessages3.ChairStatusNotify change) {
        if (null != handler) {
            handler.chairStatusChange(change);
        }
    }

    @Subscribe
    public void chairSpeakChange(RoomMessages3.ChairBanSpeak chairBanSpeak) {
        if (null != handler) {
            handler.chairSpeakChange(chairBanSpeak);
        }
    }

    @Subscribe
    public void chairSpeakOnOffEvent(RoomMessages3.ChairSpeakToggle chairSpeakToggle) {
        if (null != handler) {
            handler.chairSpeakOnOffEvent(chairSpeakToggle);
        }
    }

    @Subscribe
    public void onChairMoveChange(RoomMessages3.CharmTransfer info) {
        if (null != handler)
            handler.onChairMoveChange(info);
    }

    @Subscribe
    public void onAccompanyOnOffEvent(RoomMessages3.AccompanyToggle info) {
        if (null != handler)
            handler.onAccompanyOnOffEvent(info);
    }

    @Subscribe
    public void onAudioUserOffline(LiveModels.CodeHolder info) {
        if (null != handler)
            handler.onAudioUserOffline(info);
    }

    /**
     * The same TimedCounter event also reaches RoomAudioController.onRemoteAudioMute, so one post
     * drives both chair handling and remote muting.
     */
    @Subscribe
    public void onTMGSpeakerBackEvent(LiveModels.TimedCounter result) {
        if (null != handler) {
            handler.onTMGSpeakerBackEvent(result);
        }
    }

    /**
     * Overload chosen by the bus for TokenInfo posts. TimedCounter posts go to the method above.
     */
    @Subscribe
    public void onTMGSpeakerBackEvent(LiveModels.TokenInfo result) {
        if (null != handler) {
            handler.onTMGSpeakerBackEvent(result);
        }
    }


    @Subscribe
    public void onUserInRoomNameChange(RoomBeans.ProfileHolder result) {
        if (null != handler) {
            handler.onUserInRoomNameChange(result);
        }
    }

    @Subscribe
    public void onUserInRoomIconChange(RoomBeans.ResultHolder result) {
        if (null != handler) {
            handler.onUserInRoomIconChange(result);
        }
    }

    /**
     * 房间设置相关广播
     */
    @Subscribe
    public void roomSettingEvent(RoomMessages3.RoomConfig roomConfig) {
        if (null != handler) {
            handler.roomSettingEvent(roomConfig);
        }
    }

    /**
     * Overload for RoomSettings; RoomConfig messages go to the method above.
     */
    @Subscribe
    public void roomSettingEvent(RoomMessages3.RoomSettings bean) {
        if (null != handler) {
            handler.roomSettingEvent(bean);
        }
    }

    @Subscribe
    public void roomSetChairCharmEvent(RoomMessages3.ChairCharmInfo chairCharmInfo) {
        // Charm settings for chairs are forwarded as is.
        if (null != handler) {
            handler.roomSetChairCharmEvent(chairCharmInfo);
        }
    }

    @Subscribe
    public void intimateChairListUpdate(RoomMessages3.IntimateList intimateList) {
        if (null != handler) {
            handler.intimateChairListUpdate(intimateList);
        }
    }

    /**
     * 房管相关广播消息
     */
    @Subscribe
    public void broadcastChairAdminOpt(RoomMessages3.OperationRecord operationRecord) {
        if (null != handler) {
            handler.broadcastChairAdminOpt(operationRecord);
        }
    }

    @Subscribe
    public void broadcastChairBanQueue(RoomMessages3.BanQueueStatus queueStatus) {
        if (null != handler) {
            handler.broadcastChairBanQueue(queueStatus);
        }
    }

    @Subscribe
    public void broadcastClearChairQueue(RoomMessages3.EmptyResponse emptyResponse) {
        // The empty message carries no data, so the handler receives only the fact that it was
        // posted.
        if (null != handler) {
            handler.broadcastClearChairQueue(emptyResponse);
        }
    }

    @Subscribe
    public void broadcastAddChairQueue(RoomMessages3.TypeMessage2 roomQueueInfo) {
        if (null != handler) {
            handler.broadcastAddChairQueue(roomQueueInfo);
        }
    }

    @Subscribe
    public void broadcastChairButton(RoomMessages3.ChairButtonState button) {
        if (null != handler) {
            handler.broadcastChairButton(button);
        }
    }

    @Subscribe
    public void broadcastChairChangeCharm(RoomMessages3.PlayerCharm info) {
        if (null != handler) {
            handler.broadcastChairChangeCharm(info);
        }
    }

    /**
     * 麦位限制广播
     */
    @Subscribe
    public void limitSitChairEvent(RoomMessages3.ErrorResponse info) {
        if (null != handler) {
            handler.limitSitChairEvent(info);
        }
    }

    @Subscribe
    public void clanChairLimit(RoomMessages3.ClanChairLimit broadcast) {
        if (null != handler) {
            // The status is stored as 1 when the broadcast flag is true, otherwise 0. This happens
            // only while a handler is set, so with no handler room info is not updated either.
            getRoomService().getRoomBaseInfo().setClanChairLimitStatus(broadcast.clanChairLimitStatus ? 1 : 0);
            handler.clanChairLimit(broadcast);
        }
    }
}
