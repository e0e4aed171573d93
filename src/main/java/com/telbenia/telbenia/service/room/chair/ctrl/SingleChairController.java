/*
 * Treats the chair at list index 1 as the only chair that matters: readiness depends on it alone,
 * and speak and accompaniment toggles are written to its player before the base handling runs.
 * After any refresh the seat index is -1 and the all-ready flag false, and only admins may operate
 * chairs.
 */
package com.telbenia.telbenia.service.room.chair.ctrl;

import app.room.RoomMessages3;
import com.telbenia.telbenia.service.room.RoomSession;
import com.telbenia.telbenia.service.room.bean.ChairBean;
import com.telbenia.telbenia.service.room.chair.RoomChairController;

import java.util.List;

/**
 * Chair controller that only tracks the chair at index 1.
 *
 */
public class SingleChairController  extends AbstractChairController {

    public SingleChairController(RoomSession roomSession, RoomChairController chairCtrl) {
        super(roomSession, chairCtrl);
    }

    @Override
    public void refreshChairState() {
        // Replaces the base rule completely, so the result of isAllChairReady is never stored by a
        // refresh.
        roomSession.getRoomAttr().setAllChairReady(false);
        roomSession.getRoomStatus().setSeatIndex(-1);
    }

    @Override
    public void chairSpeakOnOffEvent(RoomMessages3.ChairSpeakToggle evt) {
        List<ChairBean> mChairBeans = roomSession.getRoomAttr().getChairBeans();
        // The index-1 player is updated directly, then the base method updates the seated target
        // again through findChairByUserId and handles RoomStatus and the event.
        if (mChairBeans != null && mChairBeans.size() > 1) {
            RoomMessages3.ChairInfo master = mChairBeans.get(1).getChair();
            if (master.player != null && evt.targetId == master.player.id) {
                master.player.chairSpeakOnoff = evt.chairSpeakOnoff;
            }
        }
        super.chairSpeakOnOffEvent(evt);
    }

    @Override
    public void onAccompanyOnOffEvent(RoomMessages3.AccompanyToggle evt) {
        List<ChairBean> mChairBeans = roomSession.getRoomAttr().getChairBeans();
        // Unlike the speak handler, a null chair list is not checked here.
        if (mChairBeans.size() > 1) {
            RoomMessages3.ChairInfo master = mChairBeans.get(1).getChair();
            if (master.player != null && evt.targetId == master.player.id) {
                master.player.accompanyOnoff = evt.accompanyOnoff;
            }
        }
        super.onAccompanyOnOffEvent(evt);
    }

    @Override
    public boolean isAllChairReady() {
        List<ChairBean> mChairBeans = roomSession.getRoomAttr().getChairBeans();
        // With fewer than two chairs the check is skipped and the room counts as ready.
        if (mChairBeans.size() > 1) {
            RoomMessages3.ChairInfo master = mChairBeans.get(1).getChair();
           return roomSession.getRoomAttr().isChairOccupied(master);
        }
        return true;
    }

    /**
     * 房主权限： 禁止，开启座位
     */
    @Override
    public boolean canOperateChair() {
        // An owner who is not an admin is refused, unlike the base rule.
        return roomSession.getRoomStatus().isAdmin();
    }

}
