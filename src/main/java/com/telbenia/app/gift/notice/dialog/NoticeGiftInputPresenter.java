/*
 * Presents the notice gift input dialog: it reacts to EventBus results of sending a notice gift
 * and reports send and pick analytics. Success arrives either as a BijouEvent or as a successful
 * ClearPackageResultEvent, and both call the view's onSuccess; a failed clear result only shows a
 * toast. A TextHolder event passes rejected content back to the view. All subscribers run on the
 * main thread and do nothing to the view if it is detached.
 */
package com.telbenia.app.gift.notice.dialog;

import com.telbenia.telbenia.service.bag.BagEvent;
import com.telbenia.telbenia.service.gift.GiftResult;
import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.telbenia.service.report.ReportEntry;
import com.telbenia.telbenia.service.report.ReportProvider;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class NoticeGiftInputPresenter extends BasePresenter<NoticeGiftInputView> {
    /**
     * Any BijouEvent counts as success; its contents are not inspected.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onSendNoticeGiftSuccess(GiftResult.BijouEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        NoticeGiftInputView view = this.getView();
        if (view != null) {
            view.onSuccess();
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onClearPackageRes(BagEvent.ClearPackageResultEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Success is read from the event flag; on failure the event's message is shown as a toast
        // and the view is not told.
        if (event.getSuccess()) {
            NoticeGiftInputView view = this.getView();
            if (view != null) {
                view.onSuccess();
            }
        } else {
            // The toast is shown even when no view is attached.
            ToastUtil.showToast(event.getMessage());
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onInvalidNoticeContent(GiftResult.TextHolder event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        NoticeGiftInputView view = this.getView();
        if (view != null) {
            String content = event.getText();
            // The text is checked non-null before being handed on, so a TextHolder with null text
            // throws here.
            Intrinsics.checkExpressionValueIsNotNull(content, "event.content");
            view.showInvalidContent(content);
        }

    }

    public final void reportSendResult(int giftId, int sendType, boolean success) {
        ReportEntry entry;
        // Success and failure use different event names, and only a success also gets category k4
        // and send-type k5.
        if (success) {
            entry = new ReportEntry("gift0207");
            GiftsBean giftBean = ServiceHelper.getService(GiftService2.class).getIdGiftBean(giftId);
            entry.addIntParam("k4", giftBean != null ? giftBean.getCategoryId() : 0);
            // For example sendType 2 gives k5 "1", and any other value such as 1 or 3 gives "2".
            entry.addParam("k5", sendType == 2 ? "1" : "2");
        } else {
            entry = new ReportEntry("gift0205");
        }

        // Both branches then get the raw gift id as k2, even when the id matches no known gift.
        ReportEntry giftEntry = entry.addIntParam("k2", giftId);
        GiftsBean giftBean = ServiceHelper.getService(GiftService2.class).getIdGiftBean(giftId);
        // The gift is looked up again for its name; an unknown id sends a null k3.
        giftEntry.addParam("k3", giftBean != null ? giftBean.getName() : null);
        ServiceHelper.getService(ReportProvider.class).reportEntry(entry);
    }

    /**
     * Reports the pick with the gift id as k2 and its name as k3, which is null for an unknown id.
     */
    public final void reportGiftPicked(int giftId) {
        ReportEntry entry = new ReportEntry("gift0206").addIntParam("k2", giftId);
        GiftsBean giftBean = ServiceHelper.getService(GiftService2.class).getIdGiftBean(giftId);
        ReportEntry namedEntry = entry.addParam("k3", giftBean != null ? giftBean.getName() : null);
        ServiceHelper.getService(ReportProvider.class).reportEntry(namedEntry);
    }
}
