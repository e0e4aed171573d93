/*
 * Loads the current user's visitors page by page for VisitRecordFragment and clears the visit
 * unread marker. onCreate zeroes the red point count, onCreateView asks for the first page, and
 * each loadMore raises pageNo and sends a request through the user service. Results arrive as
 * TimedEntries events in onVisitors, which turns them into PlayerProfile rows for the fragment.
 * pageNo is the only state and decides whether a page replaces or extends the list.
 */
package com.telbenia.app.im.ui.visit;

import com.telbenia.telbenia.service.im.ImServiceAccessor;
import com.telbenia.telbenia.service.im.ImSession;
import com.telbenia.telbenia.service.im.bean.ImVisitRedPoint;
import com.telbenia.telbenia.service.im.c.MessageWrappers;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.UserRecords;
import com.telbenia.serviceapi.im.ImManagerProvider;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.room.EffectGroup;
import app.room.GameMessages2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VisitRecordPresenter extends BasePresenter<Object> {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private int pageNo;

    @Override // com.dalvenix.core.ui.mvp.BasePresenter
    public void onCreateView() {
        super.onCreateView();
        // With pageNo starting at 0, this first call makes it 1, so the first answer replaces the
        // list.
        loadMore();
    }

    @Override // com.dalvenix.core.ui.mvp.BasePresenter
    public void onCreate() {
        super.onCreate();
        Object service = SC.get(ImServiceAccessor.class);
        ImSession iImSession = ((ImServiceAccessor) service).getIImSession();
        ImVisitRedPoint visitRedPoint = iImSession.getVisitRedPoint();
        // Clear the visit red point and notify only if it was showing a count
        boolean hadUnread = visitRedPoint.getNum() > 0;
        visitRedPoint.setNum(0);
        if (hadUnread) {
            CoreEvents.post(new MessageWrappers.VisitRedPointChangedEvent());
        }
    }

    /** Asks for the next page of my zone's visitors; the page comes back in onVisitors. */
    public final void loadMore() {
        // The counter is raised before the request, so it holds the number of the page being asked
        // for: 1, 2, 3 and so on.
        this.pageNo++;
        SC.get(UserServiceApi.class).getUserBasicMgr().getStatsReporter().reportLongInt(myId(), this.pageNo);
    }

    /** A page of my visitors (the zone's visitors page asks for the same): each becomes a record row. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onVisitors(UserRecords.TimedEntries visitors) {
        // Events whose getTimestamp value differs from the current user's id are ignored, as are
        // any that arrive while the view is not a VisitRecordFragment.
        if (visitors.getTimestamp() != myId() || !(getView() instanceof VisitRecordFragment)) {
            return;
        }
        // The page is flagged as first when pageNo is at most 1 on arrival, which holds for page 1
        // and also after resetPage followed by loadMore.
        List<GameMessages2.PlayerProfile> records = new ArrayList<>();
        for (EffectGroup.VisitorInfo info : visitors.getEntries()) {
            GameMessages2.PlayerProfile record = new GameMessages2.PlayerProfile();
            record.id = info.playerId;
            record.icon = info.icon;
            record.name = info.nickname;
            record.sex = info.sex;
            record.lastVisitTime = info.visitTime;
            record.visitCount = info.totalNum;
            records.add(record);
        }
        ((VisitRecordFragment) getView()).showRecords(records, this.pageNo <= 1);
    }

    private long myId() {
        return SC.get(UserServiceApi.class).getUserSession().getProfile().getId();
    }

    public final void resetPage() {
        this.pageNo = 0;
    }

    @Override // com.dalvenix.core.ui.mvp.BasePresenter
    public void onDestroyView() {
        super.onDestroyView();
        SC.get(ImManagerProvider.class).getImMgr().clearRedPoint(2);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
