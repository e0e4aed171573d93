/*
 * Presenter for the publish button. cancelTrend sends a publish-permission query tagged with this
 * presenter's requestId. publishPermissionEvent, delivered by EventBus on the main thread, acts
 * only on the answer carrying that id.
 */
package com.telbenia.telbenia.community.view.publish;

import com.telbenia.telbenia.community.CommunityHost;
import com.telbenia.telbenia.community.bean.CommunityCounter;
import com.telbenia.telbenia.community.b.CommunityDataModels;
import com.telbenia.telbenia.service.report.ReportEntry;
import com.telbenia.telbenia.service.report.ReportProvider;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class TrendPublishPresenter extends BasePresenter<PublishView> {
    /**
     * Identity hash fixed at construction, used to pick this presenter's answer out of shared
     * ResponseWithCode events. For example, requestId 12345 ignores an event with code 999.
     */
    private final int requestId = hashCode();

    public final void cancelTrend() {
        ServiceHelper.getService(CommunityHost.class).getTrendCtrl().queryPublishPermission(this.requestId);
    }

    public final void reportEntry2(ReportEntry reportEntry) {
        if (reportEntry != null) {
            ServiceHelper.getService(ReportProvider.class).reportEntry(reportEntry);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void publishPermissionEvent(CommunityDataModels.ResponseWithCode event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // A permitted answer stores the group, label and media selection limits in the session
        // counter's first, second and third slots. It then opens the page only if a view is still
        // attached.
        if (this.requestId == event.getCode() && event.getResponse().isPermit) {
            CommunityCounter counter = ServiceHelper.getService(CommunityHost.class).getCommunitySession().getCounter();
            counter.setFirst(event.getResponse().maxSelectGroupNum);
            counter.setSecond(event.getResponse().maxSelectLabelNum);
            counter.setThird(event.getResponse().maxSelectMediaNum);
            PublishView publishView = getView();
            if (publishView != null) {
                publishView.openPublishPage();
            }
        }
    }
}
