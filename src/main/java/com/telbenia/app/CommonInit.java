/*
 * App-wide module that hooks into startup steps and then reacts to bus events on the main thread.
 * init registers the instance for events and runs the startup tasks, and delayInit starts the app
 * basic manager, which a login-info event later stops. registerServices and registerRouterAction
 * map one service class name and three router action names. Subscribers turn posted events into
 * toasts, a charge web page, a notice dialog and a real-name dialog, each dialog shown over the
 * current top activity.
 */
package com.telbenia.app;

import android.app.Activity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.telbenia.service.app.AppDataHolder;
import com.telbenia.telbenia.service.app.AppProvider;
import com.telbenia.telbenia.service.pay.EventPay;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.TextDefaults;
import com.telbenia.telbenia.service.user.model.UserModels;
import com.telbenia.telbenia.service.user.model.UserRecords;
import com.telbenia.telbenia.service.user.model.UserToken;
import com.telbenia.app.room.enter.RoomNavigator;
import com.telbenia.app.webview.WebViewRouter;
import com.telbenia.app.widgets.dialog.ActionCallback;
import com.telbenia.app.widgets.dialog.CommonDialog;
import com.telbenia.app.widgets.dialog.RealNameAuthDialog;
import com.lansabex.utils.TextUtil;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.module.Module;
import com.dalvenix.core.router.action.RouterActionFactory;
import com.dalvenix.core.service.ServiceCenter;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;

import app.room.ProtoMessages;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonInit implements Module {

    @Override
    public void init() {
        // Without this registration none of the @Subscribe methods below receive events.
        CoreEvents.register(this);
        new StartupTasks().run();
    }

    private void queryAppAd() {
        ServiceHelper.getService(AppProvider.class).getAppBasicMgr().start();
    }

    @Override
    public void delayInit() {
        queryAppAd();
        ServiceHelper.isServiceStarted(CommonModuleService.class);
    }

    @Override
    public void registerServices() {
        ServiceCenter.getInstance().registerService(CommonModuleService.class,"com.telbenia.app.CommonModuleService");
    }

    @Override
    public void registerRouterAction() {
        // All three action names resolve to WebViewRouter, so share, web and charge actions take
        // the same web view path.
        RouterActionFactory.registerAction("shareweb", WebViewRouter.class);
        RouterActionFactory.registerAction("web", WebViewRouter.class);
        RouterActionFactory.registerAction("charge", WebViewRouter.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toast(TextDefaults.DefaultedText content) {
        // An enabled text goes to the system toast, any other to the app's own toast.
        if (content.getEnabled()) {
            ToastUtil.showSystemToast(content.getText());
        } else {
            ToastUtil.showToast(content.getText());
        }
    }

    @Override
    public void registerARouter() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void enterCharge(EventPay.UrlEvent event) {
        Logger.log("CommonInit", "enterCharge");
        String url = event.getUrl();
        // A null or empty url is ignored; otherwise the url is handed to the web view route as its
        // "url" extra.
        if (!TextUtil.isEmpty(url)) {
            ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("url", url).navigation();
        }
    }

    /**
     * No thread mode is given, so this runs on the posting thread; it stops the manager that
     * delayInit started.
     */
    @Subscribe
    public void onLongLoginSuccess(UserModels.ExtraInfo response) {
        ServiceHelper.getService(AppProvider.class).getAppBasicMgr().stop();
    }

    /**
     * The three modifyGoodAccount overloads are told apart by parameter type, since the event bus
     * delivers by the event's class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyGoodAccount(UserRecords.RangeHolder response) {
        Logger.log("hall_log","YoungModeDataEvent,the control dialog");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCommonNoticeDialog(AppDataHolder.ResultHolder dialogInfo) {
        Logger.log("CommonInit", "showCommonNoticeDialog");
        // Guards run in order: missing payload, a notice already showing, no activity stack, then
        // no usable top activity; any hit drops the event rather than queueing it.
        if (dialogInfo == null || dialogInfo.getDialogInfo() == null) {
            return;
        }
        if (CommonDialog.isDialogShowing()) {
            return;
        }
        if (BaseApp.gStack == null) {
            return;
        }
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ProtoMessages.DialogInfo data =
                dialogInfo.getDialogInfo();
        new CommonDialog(activity, data).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAuthDialog(UserToken token) {
        // Checked first, so a second token event while this dialog is up shows nothing new.
        if (RealNameAuthDialog.isDialogShowing()) {
            return;
        }
        if (BaseApp.gStack == null) {
            return;
        }
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // When the session's flag 38 is set, the dialog is skipped.
        if (ServiceHelper.getService(UserServiceApi.class)
                .getUserSession().getFlags().hasFlag(38L)) {
            return;
        }
        RealNameAuthDialog dialog = new RealNameAuthDialog(activity);
        dialog.setMessage(token.getToken());
        // Fewer than two ids hides the cancel button. A null ids array leaves the dialog's
        // default.
        if (token.getIds() != null) {
            dialog.setHideCancel(token.getIds().length < 2);
        }

        // Cancelling leaves the room only when the top activity is the room screen and the user is
        // not its owner; owners stay in the room.
        dialog.setOnCancelListener(new ActionCallback() {
            @Override
            public void onAction() {
                if (isRoomExists(activity)) {
                    if (!ServiceHelper.getService(RoomServiceApi.class)
                            .getRoomSession().isOwner()) {
                        ServiceHelper.getService(RoomNavigator.class)
                                .leaveRoom();
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * Resolves the room route to its destination class through ARouter's LogisticsCenter and
     * compares it with the activity's exact class, so a subclass of the room activity does not
     * count as the room.
     */
    private boolean isRoomExists(Activity activity) {
        Postcard postcard = ARouter.getInstance()
                .build("/room/RoomView/RoomActivity");
        if (postcard != null) {
            LogisticsCenter.completion(postcard);
            Class targetClass = postcard.getDestination();
            return targetClass.equals(activity.getClass());
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyGoodAccount(UserRecords.TimeSpan response) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyGoodAccount(UserRecords.LabelRecord response) {
    }
}
