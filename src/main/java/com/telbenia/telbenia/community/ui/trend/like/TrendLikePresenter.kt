/*
 * Loads the people who liked one trend, page by page, through the trend controller. Results come
 * back as RewardList events on the main thread. nextSeq 0 marks the first page, and each event's
 * count becomes the next sequence, with -1 meaning no more pages. Likers are deduplicated by
 * playerId across pages until refresh clears them. Events are ignored until onResume has run, or
 * when their time differs from trendId.
 */
package com.telbenia.telbenia.community.ui.trend.like

import androidx.collection.ArraySet

import com.telbenia.telbenia.community.CommunityHost
import com.telbenia.telbenia.community.b.CommunityDataModels
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.mvp.BasePresenter

import app.trends.FeedMessages

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TrendLikePresenter(private val trendId: Long) : BasePresenter<TrendLikeView2>() {
    /**
     * Sequence value the server returns when the last page has been reached.
     */
    private val endSeq = -1
    private var nextSeq = 0
    /**
     * Player ids already handed to the view, kept so later pages skip repeats.
     */
    private val likerIds = ArraySet<Long?>()

    private var resumed = false

    override fun onCreate() {
        super.onCreate()
        ServiceHelper.getService(CommunityHost::class.java).getTrendCtrl().getLikers(trendId, nextSeq)
    }

    fun refresh() {
        // Both must be reset before the request, so the reply counts as a first page and earlier
        // ids no longer filter it out.
        likerIds.clear()
        nextSeq = 0
        ServiceHelper.getService(CommunityHost::class.java).getTrendCtrl().getLikers(trendId, nextSeq)
    }

    fun loadMore() {
        // Once nextSeq has become -1, further load-more calls send no request.
        if (nextSeq != endSeq) {
            ServiceHelper.getService(CommunityHost::class.java).getTrendCtrl().getLikers(trendId, nextSeq)
        }
    }

    /**
     * @param event 圈子点赞列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetLikers(event: CommunityDataModels.RewardList) {
        if (trendId == event.time && resumed && event.enabled) {
            val rs = filterNew(event.rewards)
            // A zero sequence means this reply is a first page, so it replaces the list instead of
            // appending to it.
            if (nextSeq == 0) {
                getView()?.let {
                    it.setLikes(rs)
                }
            } else {
                getView()?.appendLikes(rs)
            }
            // Takes the server's next cursor; with 20 likers loaded the next request might start
            // at that count, while -1 ends paging.
            nextSeq = event.count
            if (nextSeq == endSeq) {
                getView()?.disableLoadMore()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    /**
     * Keeps each liker whose playerId has not been seen, in order. With page one holding players 1
     * and 2 and page two holding 2 and 3, only 3 is appended. Null input gives null.
     */
    private fun filterNew(rs: Array<FeedMessages.Liker>?): Array<FeedMessages.Liker>? {
        rs?.apply {
            val result = mutableListOf<FeedMessages.Liker>()
            forEach {
                val playerId = it.info?.playerId
                if (likerIds.contains(playerId)) {
                    return@forEach
                } else {
                    likerIds.add(playerId)
                    result.add(it)
                }
            }
            return result.toTypedArray()
        }
        return null
    }

}
