/*
 * Presents the notice card screen: it reports view, save and share analytics for the card's gift
 * and sends the rendered card bitmap off to be saved. uploadBitmap passes the bitmap with request
 * type 1 to the user service's bitmap listener, and the save outcome later arrives as a
 * DownloadOptions event handled by saveBitmapResult, which forwards it to the view. All three
 * report methods ask the view for the gift id and share one helper that looks the gift up before
 * reporting.
 */
package com.telbenia.app.gift.notice.card;

import android.graphics.Bitmap;

import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.telbenia.service.report.ReportEntry;
import com.telbenia.telbenia.service.report.ReportProvider;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.api.ListenerHub;
import com.telbenia.telbenia.service.user.model.DownloadConfigs;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class NoticeCardPresenter extends BasePresenter<NoticeCardView> {
    @Override
    public void onCreate() {
        // The exposure report runs once at creation; if no view is attached yet, the gift id falls
        // back to 0.
        super.onCreate();
        reportCardExpose();
    }

    /**
     * EventBus calls this on the main thread, so the view can be updated directly.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void saveBitmapResult(DownloadConfigs.DownloadOptions event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // only results of the save request type 1 issued by uploadBitmap
        if (event.getRetries() == 1) {
            NoticeCardView view = this.getView();
            if (view != null) {
                view.showSaveResult(event.getEnabled(), event.getPath());
            }
        }

    }

    /**
     * Logs the save click first, then hands the bitmap off; the save result comes back
     * asynchronously through saveBitmapResult.
     */
    public final void uploadBitmap(Bitmap bitmap) {
        Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");
        this.reportSaveClick();
        Object userService = ServiceHelper.getService(UserServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(userService, "SC.get(IUserService::class.java)");
        ListenerHub userBasicMgr = ((UserServiceApi) userService).getUserBasicMgr();
        Intrinsics.checkExpressionValueIsNotNull(userBasicMgr, "SC.get(IUserService::class.java).userBasicMgr");
        // The 1 passed here is the value saveBitmapResult compares against getRetries to pick out
        // this screen's results.
        userBasicMgr.getBitmapListener().onBitmapReady(bitmap, 1);
    }

    /**
     * Nothing is reported when the id matches no known gift, including the fallback id 0 used when
     * the view is gone.
     */
    private final void reportGiftEvent(int giftId, String event) {
        GiftsBean giftBean = ServiceHelper.getService(GiftService2.class).getIdGiftBean(giftId);

        if (giftBean != null) {
            ReportEntry entry = new ReportEntry(event);
            // Keys k2, k3 and k4 carry the gift id, name and category id taken from the looked-up
            // bean, not the passed id.
            entry.addIntParam("k2", giftBean.getGiftId()).addParam("k3", giftBean.getName()).addIntParam("k4", giftBean.getCategoryId());
            ServiceHelper.getService(ReportProvider.class).reportEntry(entry);
        }

    }

    public final void reportCardExpose() {
        NoticeCardView view = this.getView();
        this.reportGiftEvent(view != null ? view.getGiftId() : 0, "gift0513");
    }

    public final void reportShareClick() {
        NoticeCardView view = this.getView();
        this.reportGiftEvent(view != null ? view.getGiftId() : 0, "gift0515");
    }

    public final void reportSaveClick() {
        NoticeCardView view = this.getView();
        this.reportGiftEvent(view != null ? view.getGiftId() : 0, "gift0514");
    }
}
