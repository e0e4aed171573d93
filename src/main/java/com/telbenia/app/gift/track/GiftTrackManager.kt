/*
 * Queues incoming fly-screen messages and plays them one at a time on a track view chosen by the
 * message type. Each track view is added to the root view the first time it is needed.
 * addFlyScreen enqueues a message and starts playback when nothing is showing; after that, each
 * track's completion listener calls playNext, so the queue drains by itself. Once a barrage
 * message starts, further barrage messages at the head of the queue go straight to the barrage
 * track. The enabled flag is read only when the next message starts.
 */
package com.telbenia.app.gift.track

import android.view.ViewGroup

import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.app.common.data.FlyScreenBean
import com.dalvenix.core.service.ServiceHelper

class GiftTrackManager(mRootView: ViewGroup) {
    private val rootView: ViewGroup
    private var enabled: Boolean = false
    /**
     * Kept in arrival order. Only the current user's own barrage messages skip it, by going into
     * the active barrage track's own queue instead.
     */
    private val pendingFlyScreens: ArrayList<FlyScreenBean> = arrayListOf()
    /**
     * Track of the last started message. It stays set after that track finishes, so activity is
     * checked through isTrackActive rather than through null.
     */
    private var currentTrack: BaseTrackView? = null

    private var defaultTrack: GiftTrackView? = null

    private var imageTrack: EggBannerTrackView? = null

    private var pkTrack: PkTrackView? = null

    private var barrageTrack: BarrageTrack? = null

    private var comboTrack: NoticeTrackView? = null

    private var specialTrack: UniformBannerView? = null

    init {
        rootView = mRootView
    }

    /**
     * 设置是否显示列表
     */
    fun setEnabled(enabled: Boolean) {
        // Does not change a message already showing; playNext passes the value to setTrackVisible
        // of the next track.
        this.enabled = enabled
    }

    /**
     * 添加飞屏消息
     */
    fun addFlyScreen(flyScreenBean: FlyScreenBean) {
        enqueue(flyScreenBean)
        // Reduces to "no track yet, or the current one has finished". While a track is active the
        // message waits until that track's listener calls playNext.
        if (currentTrack == null || currentTrack != null && !currentTrack!!.isTrackActive()) {
            playNext()
        }
    }

    private fun enqueue(bean: FlyScreenBean) {
        if (bean.type == 1) {
            // Looked up only for barrage messages, to compare the sender with the logged-in user's
            // profile id.
            val userSession = ServiceHelper.getService(UserServiceApi::class.java).userSession
            val id = userSession.profile.id
            // A user's own barrage, sent while the barrage track is playing, goes to the front of
            // that track's queue ahead of earlier messages.
            if (bean.senderId == id && currentTrack is BarrageTrack && currentTrack!!.isTrackActive()) {
                (currentTrack as BarrageTrack).enqueueFirst(bean)
            } else {
                pendingFlyScreens.add(bean)
            }
        } else {
            pendingFlyScreens.add(bean)
        }
    }

    private fun playNext() {
        if (pendingFlyScreens.size > 0) {
            // Taking from the head keeps arrival order; an empty queue leaves currentTrack
            // unchanged.
            val bean = pendingFlyScreens.removeAt(0)
            currentTrack = selectTrack(bean)
            currentTrack?.setTrackVisible(enabled)
            currentTrack?.bindData(bean)
            // Runs after bindData, so the head message is shown first and the barrage messages
            // directly behind it join the same track.
            dispatchQueuedBarrages()
        }
    }

    /**
     * count is the number of type 1 beans at the head of the queue, and that many beans are handed
     * to the barrage track. The first bean of another type, and everything after it, stays queued.
     * For example, a queue of types [1,2,1,3] hands over one bean and leaves [2,1,3].
     */
    private fun dispatchQueuedBarrages() {
        if (currentTrack is BarrageTrack) {
            var count = 0
            var idx = 0
            val it = pendingFlyScreens.iterator()
            while (it.hasNext()) {
                // barrage should at first
                val next = it.next()
                if (next.type != 1) {
                    break
                }
                count = idx + 1
                idx++
            }
            // Post-decrement runs the loop exactly count times, each time taking the new head,
            // which is the next type 1 bean.
            while (count -- > 0 && currentTrack != null) {
                currentTrack!!.bindData(pendingFlyScreens.removeAt(0))
            }
        }
    }


    private fun selectTrack(flyScreenBean: FlyScreenBean): BaseTrackView? {
        when (flyScreenBean.type) {
            1 -> {
                if (barrageTrack == null) {
                    // Created once and reused; the listener makes the end of each play pull the
                    // next queued message.
                    barrageTrack = BarrageTrack(rootView.context)
                    barrageTrack!!.setTrackListener(object : BaseTrackView.TrackListener {
                        override fun onTrack() { // 播放完成
                            playNext()
                        }
                    })
                    rootView.addView(barrageTrack)
                }
                return barrageTrack
            }
            2 -> {
                if (comboTrack == null) {
                    comboTrack = NoticeTrackView(rootView.context)
                    comboTrack!!.setTrackListener(object : BaseTrackView.TrackListener {
                        override fun onTrack() { // 播放完成
                            playNext()
                        }
                    })
                    rootView.addView(comboTrack)
                }
                return comboTrack
            }
            4 -> {
                if (pkTrack == null) {
                    pkTrack = PkTrackView(rootView.context)
                    pkTrack!!.setTrackListener(object : BaseTrackView.TrackListener {
                        override fun onTrack() { // 播放完成
                            playNext()
                        }
                    })
                    rootView.addView(pkTrack)
                }
                return pkTrack
            }
            3 -> {
                if (imageTrack == null) {
                    imageTrack = EggBannerTrackView(rootView.context)
                    imageTrack!!.setTrackListener(object : BaseTrackView.TrackListener {
                        override fun onTrack() { // 播放完成
                            playNext()
                        }
                    })
                    rootView.addView(imageTrack)
                }
                return imageTrack
            }
            5 -> {
                // Unlike the other types, each type 5 message gets a new banner view that replaces
                // the previous one.
                if (specialTrack != null) {
                    rootView.removeView(specialTrack)
                }
                specialTrack = UniformBannerView(rootView.context)
                specialTrack!!.setTrackListener(object : BaseTrackView.TrackListener {
                    override fun onTrack() { // 播放完成
                        playNext()
                    }
                })
                rootView.addView(specialTrack)
                return specialTrack
            }
            else -> {
                // Any type outside 1 to 5 uses the generic gift track.
                if (defaultTrack == null) {
                    defaultTrack = GiftTrackView(rootView.context)
                    defaultTrack!!.setTrackListener(object : BaseTrackView.TrackListener {
                        override fun onTrack() { // 播放完成
                            playNext()
                        }
                    })
                    rootView.addView(defaultTrack)
                }
                return defaultTrack
            }
        }

    }
}
