/*
 * Reacts to three EventBus events, each delivered on the main thread, and turns them into
 * young-mode UI changes. SpanRecord and RangeHolder both carry an ApiMessages.TimeLimitConfig.
 * That config is passed to the attached view through onYoungModeStateChanged and to
 * applyYoungModeState, which acts on the resumed activity, and its isOpen value is stored through
 * YoungModeHelper. A CloseYoungModeEvent, or a SpanRecord whose config is closed, only asks the
 * view to showPanel. getView() can return null, so every view call is guarded, while the activity
 * handling and the stored flag still update.
 */
package com.telbenia.app.hall.activities.youngmode;

import android.app.Activity;

import app.room.ApiMessages;

import com.telbenia.telbenia.service.app.config.WebUrlProvider;
import com.telbenia.telbenia.service.user.model.UserRecords;
import com.telbenia.app.activitys.webview.IXWebView;
import com.telbenia.app.common.util.YoungModeHelper;
import com.telbenia.app.modules.hall.R;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.app.ActivityStack;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class YoungModePresenter extends BasePresenter<YoungModeView> {
    /**
     * A null span makes the whole handler a no-op, including the stored flag. When the span is
     * closed, only showPanel runs, so a limit webview already on top is not touched by this path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void youngModeChangeResult(UserRecords.SpanRecord spanRecord) {
        Logger.info("hall_log", "YoungModeChangeEvent");
        if (spanRecord.getSpan() != null) {
            YoungModeView youngModeView;
            if (spanRecord.getSpan().isOpen) {
                youngModeView = getView();
                if (youngModeView != null) {
                    ApiMessages.TimeLimitConfig span = spanRecord.getSpan();
                    youngModeView.onYoungModeStateChanged(span);
                }
                ApiMessages.TimeLimitConfig span2 = spanRecord.getSpan();
                applyYoungModeState(span2);
            } else {
                youngModeView = getView();
                if (youngModeView != null) {
                    youngModeView.showPanel();
                }
            }
            // Runs after either branch, so the stored flag always matches the span just handled.
            YoungModeHelper.setYoungModeOpen(spanRecord.getSpan().isOpen);
        }
    }

    /**
     * Unlike the SpanRecord handler, this one does not check isOpen: a RangeHolder always drives
     * both the view update and the activity handling, and the view chooses from isOpen itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void youngModeDataEvent(UserRecords.RangeHolder rangeHolder) {
        Logger.info("hall_log", "YoungModeDataEvent,the control view");
        if (rangeHolder.getRange() != null) {
            YoungModeView youngModeView = getView();
            if (youngModeView != null) {
                ApiMessages.TimeLimitConfig range = rangeHolder.getRange();
                youngModeView.onYoungModeStateChanged(range);
            }
            ApiMessages.TimeLimitConfig range2 = rangeHolder.getRange();
            applyYoungModeState(range2);
            YoungModeHelper.setYoungModeOpen(rangeHolder.getRange().isOpen);
        }
    }

    /**
     * Overload chosen by parameter type, since EventBus dispatches on the event class. The stored
     * flag is left unchanged here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void youngModeDataEvent(UserRecords.CloseYoungModeEvent closeYoungModeEvent) {
        Logger.info("hall_log", "CloseYoungModeEvent");
        YoungModeView youngModeView = getView();
        if (youngModeView != null) {
            youngModeView.showPanel();
        }
    }

    /**
     * Only the resumed activity is affected, and nothing happens when there is none or it is
     * finishing. With isLimitTime set, an IXWebView already on top is refreshed instead of
     * stacking a second one; otherwise the webview route opens. With isLimitTime clear, an
     * IXWebView on top is destroyed. isOpen is not consulted here.
     */
    private final void applyYoungModeState(ApiMessages.TimeLimitConfig timeLimitConfig) {
        ActivityStack activityStack = BaseApp.gStack;
        Activity resumedActivity = activityStack.getResumedActivity();
        if (resumedActivity != null && !resumedActivity.isFinishing()) {
            Logger.info("hall_log", "" + timeLimitConfig);
            if (timeLimitConfig.isLimitTime) {
                if (resumedActivity instanceof IXWebView) {
                    IXWebView iWebView = (IXWebView) resumedActivity;
                    iWebView.refresh();
                    return;
                }
                // Unlike the widget's close button, this route also passes canLeave=false.
                ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("title", resumedActivity.getString(R.string.young_mode)).withString("url", WebUrlProvider.getTeenagerUrl()).withBoolean("canLeave", false).navigation();
                return;
            }
            if (resumedActivity instanceof IXWebView) {
                IXWebView iWebView = (IXWebView) resumedActivity;
                iWebView.destroy();
            }
        }
    }
}
