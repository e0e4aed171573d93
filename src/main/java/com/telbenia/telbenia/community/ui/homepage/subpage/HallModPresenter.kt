/*
 * Presenter that asks the hall-page service for a module's data and keeps the last module it
 * received. It then appends later pages of items to that module, dropping any already shown.
 * Requests go out through ServiceHelper and their results come back as event-bus events handled on
 * the main thread. onHallModelData must succeed before any more-data event has an effect, because
 * hallMod stays null until then. Adding or removing a module from a trend is passed straight to
 * the community host's trend controller.
 */
package com.telbenia.telbenia.community.ui.homepage.subpage

import com.telbenia.telbenia.community.CommunityHost
import com.fenlario.module.hallpage.hallapi.api.HallPageController
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean
import com.fenlario.module.hallpage.hallapi.api.bean.HallModelData
import com.fenlario.module.hallpage.hallapi.api.result.HallResult
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.mvp.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.trends.ConfigProtos as PhomeExt

class HallModPresenter : BasePresenter<CommunityMoreView>() {
    /**
     * Set only by a successful refresh event; the filtering helpers dereference it with !!, so
     * they must not run before one arrives.
     */
    private var hallMod: HallModBean? = null

    public fun requestHallModData(hallModBean: HallModBean) {
        // Nothing is returned here; the outcome arrives later as a ModRefreshBeanResult event.
        ServiceHelper.getService(HallPageController::class.java)
            .requestHallModData2(hallModBean)
    }

    public fun addHallModToTrend(communityId: Long, hallModBean: HallModBean) {
        ServiceHelper.getService(CommunityHost::class.java).trendCtrl.addHallMod(
            communityId,
            hallModBean
        )
    }

    public fun removeHallModFromTrend(communityId: Long, hallModBean: HallModBean) {
        ServiceHelper.getService(CommunityHost::class.java).trendCtrl.removeHallMod(
            communityId,
            hallModBean
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun onHallModelData(event: HallResult.ModRefreshBeanResult) {
        if (event.isSuccess) {
            // When modRefreshBean is null, the elvis return leaves before showMod runs and before
            // hallMod is replaced, so the previous module stays in use.
            this@HallModPresenter.getView()!!.showMod(
                event.modRefreshBean ?: return
            )
            hallMod = event.modRefreshBean
        } else {
            this@HallModPresenter.getView()!!.showError(event.errorMessage)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun onHallModelMoreData(event: HallResult.MoreDataOnlyResult) {
        if (event.isSuccess) {
            hallMod?.let {
                // An empty filtered list means every returned entry was new-less (none or all
                // duplicates), which triggers showNoMore while the module is still redrawn below.
                if (getFilteredItems(event.moreData).isNullOrEmpty()) {
                    getView()?.showNoMore()
                }
                hallMod!!.getItems().addAll(getFilteredItems(event.moreData))
                hallMod!!.setStatus(hallMod!!.getStatus())
                // The second argument reflects the raw entries before de-duplication, not the
                // filtered list.
                getView()?.showModList(hallMod ?: return, event.moreData!!.getEntries().isNotEmpty())
            }
        } else {
            getView()?.showError(event.errorMessage)
        }
    }

    // Converts the new data into items and drops those already shown
    fun getFilteredItems(modelData: HallModelData?): MutableList<Any> {
        // Requires non-null modelData and a stored hallMod; the items are built by the stored
        // module from the event's type and entries.
        val itemList = hallMod!!.buildItems(modelData!!.getType(), modelData.getEntries())
        val iterator = itemList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (containsItem(item)) {
                // Removing through the iterator is what lets the list shrink while it is being
                // walked.
                iterator.remove()
            }
        }
        return itemList
    }

    /**
     * Compares by id only for RoomInfo and UserProfile; any other item type is never treated as a
     * duplicate. Example: an existing RoomInfo with id 5 matches a new RoomInfo with id 5, but not
     * a new UserProfile with id 5, since the safe cast gives null.
     */
    private fun containsItem(newItem: Any?): Boolean {
        for (it in hallMod!!.getItems()) {
            if (it is PhomeExt.RoomInfo) {
                if (it.id == (newItem as? PhomeExt.RoomInfo)?.id) {
                    return true
                }
                // A RoomInfo entry that didn't match skips the UserProfile check and moves to the
                // next existing item.
                continue
            }
            if (it is PhomeExt.UserProfile) {
                if (it.id == (newItem as? PhomeExt.UserProfile)?.id) {
                    return true
                }
            }
        }
        return false
    }
}
