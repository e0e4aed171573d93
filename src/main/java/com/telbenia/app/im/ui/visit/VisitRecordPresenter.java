package com.telbenia.app.im.ui.visit;

import com.telbenia.telbenia.service.im.ImServiceAccessor;
import com.telbenia.telbenia.service.im.ImSession;
import com.telbenia.telbenia.service.im.bean.ImVisitRedPoint;
import com.telbenia.telbenia.service.im.c.MessageWrappers;
import com.telbenia.serviceapi.im.ImManagerProvider;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VisitRecordPresenter extends BasePresenter<Object> {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private int pageNo;

    @Override // com.dalvenix.core.ui.mvp.BasePresenter
    public void onCreateView() {
        super.onCreateView();
    }

    /**
     * Opening the screen counts as reading the visits, so the unread count is reset to zero every
     * time.
     */
    @Override // com.dalvenix.core.ui.mvp.BasePresenter
    public void onCreate() {
        super.onCreate();
        // Assumes the IM service is registered; the cast and the session calls do not handle a
        // missing service.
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

    public final void loadMore() {
    }

    public final void resetPage() {
        // The next load after a refresh starts again from page zero.
        this.pageNo = 0;
    }

    @Override // com.dalvenix.core.ui.mvp.BasePresenter
    public void onDestroyView() {
        super.onDestroyView();
        ((ImManagerProvider) SC.get(ImManagerProvider.class)).getImMgr().clearRedPoint(2);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
