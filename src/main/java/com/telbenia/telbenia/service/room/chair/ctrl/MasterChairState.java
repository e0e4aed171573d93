/*
 * Chair controller variant in which the master chair is entry 1 of the room's chair list. It
 * mirrors that entry's player into the session's room status as on-chair, ban and speak flags. It
 * keeps the entry's speak, accompany and sound toggles in step with broadcasts before any base
 * handling, and judges readiness by whether that entry is occupied. isMasterOnChair returns the
 * stored on-chair flag, which RoomAudioController uses as the join's auto-subscribe setting.
 */
package com.telbenia.telbenia.service.room.chair.ctrl;

import app.room.RoomMessages3;
import com.telbenia.telbenia.service.room.RoomSession;
import com.telbenia.telbenia.service.room.bean.ChairBean;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.room.chair.RoomChairController;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;

import java.util.List;

public class MasterChairState extends AbstractChairController {
    public MasterChairState(RoomSession roomSession, RoomChairController controller) {
        super(roomSession, controller);
    }

    /**
     * 根据1号麦位上的玩家是否为指定用户更新房主麦位状态
     */
    @Override
    protected void updateMasterInfo(long userId) {
        // Entry 1, not 0, is the master chair. With one entry or none, the master flags keep their
        // old values, but the chair refresh is still posted.
        List<ChairBean> chairBeans = this.roomSession.getRoomAttr().getChairBeans();
        if (chairBeans.size() > 1) {
            ChairBean masterBean = chairBeans.get(1);
            RoomMessages3.ChairInfo masterInfo = masterBean.getChair();
            Logger.debug(logTag, "updateMasterInfo by : %s", masterInfo);
            // A matching player copies its ban and speak flags. Any other player, or an empty
            // seat, clears all three; for example, another user on the seat reads as off-chair,
            // not banned and not speaking.
            if (masterInfo.player != null && userId == masterInfo.player.id) {
                this.roomSession.getRoomStatus().setOnChair(true);
                this.roomSession.getRoomStatus().setBanSpeak(masterInfo.player.chairBanSpeak);
                this.roomSession.getRoomStatus().setSpeakOnOff(masterInfo.player.chairSpeakOnoff);
            } else {
                this.roomSession.getRoomStatus().setOnChair(false);
                this.roomSession.getRoomStatus().setBanSpeak(false);
                this.roomSession.getRoomStatus().setSpeakOnOff(false);
            }
        }

        postChairRefresh();
    }

    @Override
    public void refreshChairState() {
        // Resets readiness and sets the seat index to -1 without touching the chair list or the
        // on-chair flags.
        this.roomSession.getRoomAttr().setAllChairReady(false);
        this.roomSession.getRoomStatus().setSeatIndex(-1);
    }
    @Override
    public void chairSpeakOnOffEvent(RoomMessages3.ChairSpeakToggle speakToggle) {
        // The toggle is written into the master entry first, so the entry already holds the new
        // value when the base handler runs.
        List<ChairBean> chairBeans = roomSession.getRoomAttr().getChairBeans();
        if (chairBeans.size() > 1) {
            ChairBean masterBean = chairBeans.get(1);
            RoomMessages3.ChairInfo masterInfo = masterBean.getChair();
            // Toggles aimed at anyone other than the master seat's player leave the entry
            // unchanged but still reach the base handler.
            if (null != masterInfo.player && speakToggle.targetId == masterInfo.player.id) {
                masterInfo.player.chairSpeakOnoff = speakToggle.chairSpeakOnoff;
            }
        }

        super.chairSpeakOnOffEvent(speakToggle);
    }

    @Override
    public void onAccompanyOnOffEvent(RoomMessages3.AccompanyToggle accompanyOnOff) {
        // Same order as the speak toggle: the entry is updated first, then the base handler runs.
        List<ChairBean> chairBeans = roomSession.getRoomAttr().getChairBeans();
        if (chairBeans.size() > 1) {
            ChairBean masterBean = chairBeans.get(1);
            RoomMessages3.ChairInfo masterInfo = masterBean.getChair();
            if (null != masterInfo.player && accompanyOnOff.targetId == masterInfo.player.id) {
                masterInfo.player.accompanyOnoff = accompanyOnOff.accompanyOnoff;
            }
        }
        super.onAccompanyOnOffEvent(accompanyOnOff);
    }

    @Override
    protected void updateSoundOnOff(long userId, boolean isOpen) {
        List<ChairBean> chairBeans = this.roomSession.getRoomAttr().getChairBeans();
        if (chairBeans.size() > 1) {
            ChairBean masterBean = chairBeans.get(1);
            RoomMessages3.ChairInfo masterInfo = masterBean.getChair();
            // Only this handler checks for a missing chair. SettingHolder is posted only for the
            // master seat's player, and no base method is called.
            if (masterInfo == null) {
                return;
            }
            if (masterInfo.player != null && userId == masterInfo.player.id) {
                masterInfo.player.soundOnoff = isOpen;
                CoreEvents.post(new RoomBeans.SettingHolder(masterInfo));
            }
        }
    }

    @Override
    public boolean isAllChairReady() {
        List<ChairBean> chairBeans = this.roomSession.getRoomAttr().getChairBeans();

        if (chairBeans.size() > 1) {
            ChairBean masterBean = chairBeans.get(1);
            RoomMessages3.ChairInfo masterInfo = masterBean.getChair();
            // Not ready only when a master entry exists and is not occupied. A list of one entry
            // or fewer counts as ready.
            if (!this.roomSession.getRoomAttr().isChairOccupied(masterInfo)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean isMasterOnChair() {
        // Reads the flag set by updateMasterInfo, so it stays stale until that runs.
        return roomSession.getRoomStatus().isOnChair();
    }
}
