/*
 * Turns server dialog content and follow pushes into dialogs queued on DialogQueue, picking the
 * dialog type and checking whether the current screen allows it. Each show path first resolves the
 * top activity through getTopActivity, which treats a finishing activity as none, so nothing is
 * queued when no usable screen is up. Two flags shape hall behaviour: hallNoticeEnabled gates
 * displayAddr 4 notices, and hallNoticeShown limits showTopNotice to one dialog per instance. It
 * also sends auth operations as RPC tasks and enables the push library on start.
 */
package com.telbenia.app.push.service;

import android.app.Activity;

import androidx.core.app.NotificationManagerCompat;

import com.telbenia.telbenia.service.report.ReportTracker;
import com.telbenia.app.push.FollowPushDialog;
import com.telbenia.app.push.NoticeDialog;
import com.telbenia.app.push.OpenPushDialog;
import com.telbenia.app.push.PushWebDialog;
import com.telbenia.app.utils.ActivityStateUtil;
import com.telbenia.app.utils.ext.UiExtKt;
import com.telbenia.app.widgets.dialog.YoungModeDialog;
import com.dalvenix.core.app.ActivityStack;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.DialogQueue;
import com.dalvenix.core.util.DismissableDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.room.ImageProtos.AuthOperationReq;
import app.room.RoomMessages2.FansInfo;
import app.room.ProtoMessages.DialogContent;

public final class PushManagerImpl implements PushManager {
    /**
     * Starts true, so hall-only notices show until setHallNoticeEnabled(false) is called.
     */
    private boolean hallNoticeEnabled = true;
    /**
     * Set once a top notice is queued and never cleared here, so showTopNotice queues at most one
     * dialog for the life of this object.
     */
    private boolean hallNoticeShown;

    @Override
    public void setHallNoticeEnabled(boolean enabled) {
        this.hallNoticeEnabled = enabled;
    }

    @Override
    public void showDialogNotice(DialogContent dialogContent) {
        Intrinsics.checkParameterIsNotNull(dialogContent, "dialogNotice");
        // The resumed activity is looked up again for the constructor rather than cached, and the
        // show report fires only after a dialog was queued.
        if (getTopActivity() != null) {
            DialogQueue.INSTANCE.show((DismissableDialog) new OpenPushDialog(getTopActivity(), dialogContent));
            ReportTracker.INSTANCE.showSystemOnOff();
        }
    }

    @Override
    public void showNotice(DialogContent dialogContent) {
        Intrinsics.checkParameterIsNotNull(dialogContent, "notice");
        Logger.info("IPushService::class.java", "IPushService::class.java   notice ==" + dialogContent);
        if (getTopActivity() != null) {
            DismissableDialog noticeDialog;
            String simpleName;
            Activity topActivity;
            // dialogPattern 2 builds a web dialog from dialogPatternUrl and the content id; every
            // other value, unknown ones included, falls back to NoticeDialog on the top activity.
            switch (dialogContent.dialogPattern) {
                case 2:
                    String url = dialogContent.dialogPatternUrl;
                    Intrinsics.checkExpressionValueIsNotNull(url, "notice.dialogPatternUrl");
                    noticeDialog = new PushWebDialog(url, dialogContent.id);
                    break;
                default:
                    noticeDialog = new NoticeDialog(getTopActivity(), dialogContent);
                    break;
            }
            Class cls;
            // displayAddr: 1 room only, 2 anywhere but room and web pages, 3 anywhere, 4 hall only
            switch (dialogContent.displayAddr) {
                case 1:
                    Activity activityForRoom = getTopActivity();
                    // Matches by simple class name only; a null activity yields null and fails the
                    // match, so the notice is dropped.
                    if (Intrinsics.areEqual((Object) ((activityForRoom == null || (cls = activityForRoom.getClass()) == null) ? null : cls.getSimpleName()), (Object) "RoomActivity")) {
                        DialogQueue.INSTANCE.show(noticeDialog);
                        return;
                    }
                    return;
                case 2:
                    Activity activityForPage = getTopActivity();
                    simpleName = (activityForPage == null || (cls = activityForPage.getClass()) == null) ? null : cls.getSimpleName();
                    topActivity = getTopActivity();
                    // Queued only when the top screen is neither RoomActivity nor
                    // XWebViewActivity; for example it shows on HallActivity and is dropped on
                    // XWebViewActivity.
                    if (!Intrinsics.areEqual(simpleName, (Object) "RoomActivity") && !Intrinsics.areEqual((Object) (topActivity != null ? topActivity.getClass().getSimpleName() : null), (Object) "XWebViewActivity")) {
                        DialogQueue.INSTANCE.show(noticeDialog);
                        return;
                    }
                    return;
                case 3:
                    DialogQueue.INSTANCE.show(noticeDialog);
                    return;
                case 4:
                    Activity activityForHall = getTopActivity();
                    simpleName = (activityForHall == null || (cls = activityForHall.getClass()) == null) ? null : cls.getSimpleName();
                    // Both conditions are needed: on HallActivity with hallNoticeEnabled false,
                    // the notice is discarded, not kept for later.
                    if (Intrinsics.areEqual(simpleName, (Object) "HallActivity") && this.hallNoticeEnabled) {
                        DialogQueue.INSTANCE.show(noticeDialog);
                        return;
                    }
                    return;
                // Any other displayAddr, such as 0, shows nothing and the built dialog is dropped.
                default:
                    return;
            }
        }
    }

    /**
     * Returns the stack's resumed activity unless it is null or finishing, so dialogs are never
     * attached to a screen that is closing.
     */
    private final Activity getTopActivity() {
        ActivityStack activityStack = BaseApp.gStack;
        Intrinsics.checkExpressionValueIsNotNull(activityStack, "BaseApp.gStack");
        Activity resumedActivity = activityStack.getResumedActivity();
        if (resumedActivity == null || resumedActivity.isFinishing()) {
            return null;
        }
        return resumedActivity;
    }

    private final boolean canShowHallNotice() {
        if (getTopActivity() != null) {
            Activity topActivity = getTopActivity();
            Class cls;
            String simpleName = (topActivity == null || (cls = topActivity.getClass()) == null) ? null : cls.getSimpleName();
            // Same screen test as displayAddr 4, but gated by hallNoticeShown instead of
            // hallNoticeEnabled.
            if (Intrinsics.areEqual(simpleName, (Object) "HallActivity") && !this.hallNoticeShown) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean areNotificationsEnabled() {
        // Reads the system's app-level notification switch through the application context, so it
        // works with no activity on screen.
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(BaseApp.getContext());
        Intrinsics.checkExpressionValueIsNotNull(notificationManager, "NotificationManagerCompa\u2026rom(BaseApp.getContext())");
        return notificationManager.areNotificationsEnabled();
    }

    @Override
    public void showFollowNotice(final FansInfo fansInfo) {
        Intrinsics.checkParameterIsNotNull(fansInfo, "message");
        // Dialog creation runs on the main thread, so this can be called from any thread; the top
        // activity is looked up when the block runs, not at call time.
        UiExtKt.runOnMainThread(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // getTopActivity may return null here; the dialog is built only when
                // isActivityDestroyed reports false for that value.
                if (ActivityStateUtil.isActivityDestroyed(getTopActivity())) {
                    return Unit.INSTANCE;
                }
                FollowPushDialog followPushDialog = new FollowPushDialog(getTopActivity(), fansInfo);
                followPushDialog.setCanceledOnTouchOutside(false);
                followPushDialog.setAutoDismiss(true);
                // Closes itself after 5000 ms (5 s), and outside taps do not close it.
                followPushDialog.setAutoDismissDelay(5000L);
                followPushDialog.setWrapContent(true);
                DialogQueue.INSTANCE.show(followPushDialog);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void sendAuthOperation(int authOperationType) {
        // The same request object is passed as both constructor arguments, so the task's authReq
        // and the request it sends are one instance.
        AuthOperationReq authOperation = new AuthOperationReq();
        authOperation.authOperationType = authOperationType;
        new AuthOperationTask(authOperation, authOperation).execute();
    }

    @Override
    public void showTopNotice(DialogContent dialogContent) {
        Intrinsics.checkParameterIsNotNull(dialogContent, "notice");
        // canShowHallNotice already requires a top activity; title, content and buttons are copied
        // from the content into a YoungModeDialog.
        if (canShowHallNotice() && getTopActivity() != null) {
            YoungModeDialog youngModeDialog = new YoungModeDialog(getTopActivity());
            youngModeDialog.setTitleText(dialogContent.title);
            youngModeDialog.setContent(dialogContent.content);
            youngModeDialog.setButtons(dialogContent.buttons);
            DialogQueue.INSTANCE.show(youngModeDialog);
            this.hallNoticeShown = true;
        }
    }

    /**
     * Only start sets this and nothing here clears it, so isStarted stays true once start has run.
     */
    private boolean started;

    @Override
    public boolean isStarted() {
        return started;
    }

    /** Switches on receiving pushes; from tells which screen asked (2: the IM tab). */
    @Override
    public void start(int from) {
        // The from argument is not read; every call does the same thing. The fully qualified name
        // picks the library's PushManager, not this package's interface of the same name.
        com.fenlario.lib.push.PushManager.getInstance().setEnabled(true);
        started = true;
    }
}
