/*
 * Presenter for the more page that turns hall request results into view calls. It keeps the bean
 * from the last successful refresh in hallData and appends each later page to that bean, so the
 * view always receives one growing module. Results arrive as main-thread EventBus events, and a
 * location report triggers a full reload.
 */
package com.telbenia.app.hall.hall.submore;

import com.telbenia.app.hall.bean.LocationEvent;
import com.fenlario.module.hallpage.hallapi.api.HallPageController;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModelData;
import com.fenlario.module.hallpage.hallapi.api.result.HallResult;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.trends.ConfigProtos;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YuleMorePresenter extends BasePresenter<YuleMoreView> {
    /**
     * Null until the first successful refresh; more-data results that arrive before that are
     * ignored.
     */
    private HallModBean hallData;

    public void requestHallData(HallModBean hallModBean) {
        ServiceHelper.getService(HallPageController.class).requestHallModData2(hallModBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHallModelData(HallResult.ModRefreshBeanResult modRefreshBeanResult) {
        if (modRefreshBeanResult.isSuccess()) {
            getView().showHallData(modRefreshBeanResult.getModRefreshBean());
            this.hallData = modRefreshBeanResult.getModRefreshBean();
            return;
        }
        getView().showError(modRefreshBeanResult.getErrorMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationReport(LocationEvent.Report report) {
        if (getView() == null) {
            return;
        }
        getView().reloadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHallModelMoreData(HallResult.MoreDataOnlyResult moreDataOnlyResult) {
        if (!moreDataOnlyResult.isSuccess()) {
            getView().showError(moreDataOnlyResult.getErrorMessage());
        } else if (this.hallData == null) {
        } else {
            // New entries are deduplicated first, then the index moves to the bean's next index
            // for the following request.
            this.hallData.getItems().addAll(fetchMoreItems(moreDataOnlyResult.getMoreData()));
            this.hallData.setIndex(this.hallData.getNextIndex());
            // hasMore uses the raw page length before deduplication, so a page of 3 entries that
            // are all duplicates adds nothing yet keeps load more on.
            getView().showMoreData(this.hallData, moreDataOnlyResult.getMoreData().getDataList().length > 0);
        }
    }

    // Converts the loaded page and drops entries already shown
    public List<Object> fetchMoreItems(HallModelData hallModelData) {
        List<Object> items = this.hallData.buildItems(hallModelData.getDataType(), hallModelData.getDataList());
        Iterator<Object> iterator = items.iterator();
        while (iterator.hasNext()) {
            if (isDuplicate(iterator.next())) {
                iterator.remove();
            }
        }
        return items;
    }

    /**
     * Compares ids only against existing RoomInfo and UserProfile entries and casts obj to the
     * matched type, so obj must share that type; entries within the same new page are not checked
     * against each other.
     */
    private boolean isDuplicate(Object obj) {
        for (Object existing : this.hallData.getItems()) {
            if (existing instanceof ConfigProtos.RoomInfo) {
                if (((ConfigProtos.RoomInfo) existing).id == ((ConfigProtos.RoomInfo) obj).id) {
                    return true;
                }
            } else if ((existing instanceof ConfigProtos.UserProfile) && ((ConfigProtos.UserProfile) existing).id == ((ConfigProtos.UserProfile) obj).id) {
                return true;
            }
        }
        return false;
    }
}
