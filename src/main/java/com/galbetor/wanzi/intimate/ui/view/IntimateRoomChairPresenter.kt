/*
 * Reads the first two chairs of the current room session and turns chair and event-bus updates
 * into calls on the intimate chair view. Chair 0 is treated as "mine" and chair 1 as "other". When
 * both chairs hold a player, the together track is requested with the two player ids. Otherwise an
 * IntimatePlaceholder event is posted, which this same presenter receives and forwards to the
 * view. Every subscriber runs on the main thread and casts view to IntimateRoomChairView, so the
 * presenter only works while attached to that view.
 */
package com.galbetor.wanzi.intimate.ui.view

import app.room.RoomMessages3
import com.telbenia.telbenia.service.intimate.IntimateBase
import com.telbenia.telbenia.service.intimate.IntimateService2
import com.telbenia.telbenia.service.room.RoomServiceApi
import com.telbenia.telbenia.service.room.bean.ChairBean
import com.telbenia.app.room.home.chair.userchair.UserChairPresenter
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.service.SC
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IntimateRoomChairPresenter : UserChairPresenter() {

    /**
     * 获取第一个座位,不存在时返回null
     */
    fun updateDatingState(): ChairBean? {
        val roomService = SC.get(RoomServiceApi::class.java)
        return roomService.roomSession
            .roomAttr.chairs.run {
                // The size guard turns an empty chair list into null instead of an index
                // exception.
                if (size > 0) {
                    get(0)
                } else {
                    null
                }
            }
    }

    /**
     * 获取第二个座位,不存在时返回null
     */
    fun refreshRoomView(): ChairBean? {
        val roomService = SC.get(RoomServiceApi::class.java)
        return roomService.roomSession
            .roomAttr.chairs.run {
                // Index 1 needs at least two chairs, so a room with a single chair yields null.
                if (size > 1) {
                    get(1)
                } else {
                    null
                }
            }
    }

    /**
     * 两个座位都有用户时请求同居轨迹,否则发送空轨迹事件
     */
    fun refreshTogetherTrack() {
        val other = this.refreshRoomView()
        val mine = this.updateDatingState()
        // If either chair is missing, nothing is posted at all. This differs from onChairUpdate,
        // which posts the placeholder in that case too.
        if (other != null && mine != null) {
            if (mine.chair != null && other.chair != null && mine.chair.player != null && other.chair.player != null) {
                // The ids go in order: the chair 0 player first, then the chair 1 player.
                SC.get(IntimateService2::class.java).getTogetherTrack(mine.chair.player.id, other.chair.player.id)
            } else {
                // This placeholder comes back through onTogetherTrackUpdate below, which makes the
                // view hide its progress panel.
                CoreEvents.post(IntimateBase.IntimatePlaceholder())
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTogetherTrackUpdate(update: IntimateBase.IntimatePlaceholder?) {
        (view as IntimateRoomChairView).onTogetherTrack(update)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIntimateValUpdate(it: IntimateBase.IntimateTrackHolder?) {
        (view as IntimateRoomChairView).onIntimateValChanged(it)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChairUpdate(update: RoomMessages3.ChairUserInfo?) {
        val other = this.refreshRoomView()
        val mine = this.updateDatingState()
        // Any missing chair, chair info or player posts the placeholder. When both players are
        // seated, this handler does nothing and requests no track.
        if (other == null || mine == null || mine.chair == null || other.chair == null || mine.chair.player == null || other.chair.player == null) {
            CoreEvents.post(IntimateBase.IntimatePlaceholder())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIntimateStore(it: IntimateBase.IntimateLevel?) {
        // Null events are ignored. The level becomes the view's clickType: values of 0 or less
        // take the chair 1 lookup, and positive values are used directly as the friend id.
        if (it != null) {
            (view as IntimateRoomChairView).showIntimateStore(it.level)
        }
    }
}
