/*
 * Presenter for the visitor screens. Each of its request methods passes its arguments to the stats
 * reporter of the user service's basic manager. Results come back as EventBus events handled on
 * the main thread, and each subscriber forwards its payload to RecentVisitorView only when a view
 * is attached and the payload is non-null. removeDuplicates filters a new page against ids already
 * seen.
 */
package com.telbenia.app.user.ui.mewo.recentvisitor;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.UserRecords;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.room.EffectGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecentVisitorPresenter extends BasePresenter<RecentVisitorView> {

    public void loadVisitors() {
        // This calls the stats reporter's reportEnd with no arguments.
        ServiceHelper.getService(UserServiceApi.class).getUserBasicMgr().getStatsReporter().reportEnd();
    }

    public void updateVisitorStatus(long userId, int type) {
        // This passes userId and type unchanged to reportLongInt.
        ServiceHelper.getService(UserServiceApi.class).getUserBasicMgr().getStatsReporter().reportLongInt(userId, type);
    }

    public void loadVisitorPage(int type) {
        // This passes type unchanged to reportCode.
        ServiceHelper.getService(UserServiceApi.class).getUserBasicMgr().getStatsReporter().reportCode(type);
    }

    public void loadNextVisitorPage() {
        // This calls reportPause with no arguments.
        ServiceHelper.getService(UserServiceApi.class).getUserBasicMgr().getStatsReporter().reportPause();
    }

    public void sendVisitorOperation(long userId, long time, int hideStatus, int visible, long isDel, int type) {
        // All six arguments go to reportRoomEvent in the same order.
        ServiceHelper.getService(UserServiceApi.class).getUserBasicMgr().getStatsReporter().reportRoomEvent(userId, time, hideStatus, visible, isDel, type);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setMyVisitorList(UserRecords.EntryListRecord myVisitors) {
        // This is dropped when the view is detached, the record is null, or it has no entry list.
        if (getView() != null && myVisitors != null && myVisitors.getEntries() != null) {
            getView().showVisitors(myVisitors.getEntries());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setVisitorList(UserRecords.TimedEntries visitors) {
        if (getView() != null && visitors != null && visitors.getEntries() != null) {
            // The record's timestamp travels with its entries to showVisitorPage.
            getView().showVisitorPage(visitors.getEntries(), visitors.getTimestamp());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setVisitorNum(UserRecords.DetailRecord detailRecord) {
        if (getView() != null && detailRecord != null && detailRecord.getDetail() != null) {
            // Only the detail part of the record reaches the view.
            getView().showVisitorNum(detailRecord.getDetail());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doVisitorOpt(UserRecords.SourceRange sourceRange) {
        if (getView() != null && sourceRange != null && sourceRange.getSource() != null) {
            // The source code, start and end are passed as onVisitorOpt's result, err and
            // operation arguments, in that order.
            getView().onVisitorOpt(sourceRange.getSource().code, sourceRange.getStart(), sourceRange.getEnd());
        }
    }

    // Keeps only the visitors whose ids are not yet in the given set
    public List<EffectGroup.VisitorInfo> removeDuplicates(HashSet<Long> ids, List<EffectGroup.VisitorInfo> appendVisitors) {
        // The caller's set is updated as a side effect, and repeats within appendVisitors are
        // dropped as well; for example, ids {1,2} and visitors [2,3,3] return [3] and leave ids as
        // {1,2,3}. A null argument returns an empty list.
        List<EffectGroup.VisitorInfo> visitors = new ArrayList<>();
        if (ids == null || appendVisitors == null) {
            return visitors;
        }
        for (int i = 0; i < appendVisitors.size(); i++) {
            if (ids.add(appendVisitors.get(i).id)) {
                visitors.add(appendVisitors.get(i));
            }
        }
        return visitors;
    }
}
