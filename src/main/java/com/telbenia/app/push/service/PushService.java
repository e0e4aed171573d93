/*
 * Service that receives two server push commands and turns them into app events or dialogs through
 * PushManager. On start it registers itself with PushDispatcher for commands 200205 and 100169 and
 * creates its PushManagerImpl. Fans info is re-posted on CoreEvents, and onFirstTimeFollowNotice,
 * subscribed to that type, shows a follow dialog. A sticky ConfigHolder event picks a notice kind
 * from dialogStyle and forwards it to the manager fetched through the service lookup.
 */
package com.telbenia.app.push.service;

import android.app.Activity;

import com.telbenia.telbenia.service.app.AppDataHolder.ConfigHolder;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.ActivityStack;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.PushDispatcher;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.BaseService;
import com.dalvenix.core.service.ManagedService;
import com.dalvenix.core.service.ServiceHelper;

import kotlin.jvm.internal.Intrinsics;

import app.room.RoomMessages2.FansInfo;
import app.room.RoomMessages3.RoomMessage;

import java.util.Arrays;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class PushService extends BaseService implements PushListener, PushManagerProvider {
    /**
     * Null until onStart; until then getPushManager builds a new PushManagerImpl per call, whose
     * hall flags and started state are not kept.
     */
    private PushManager pushManager;

    @Override
    public void onStart(ManagedService... args) {
        Intrinsics.checkParameterIsNotNull(args, "args");
        // Arrays.copyOf hands the parent a copy of the varargs array, not the caller's array.
        super.onStart(Arrays.copyOf(args, args.length));
        // Handlers are registered before pushManager is assigned, so anything reaching
        // getPushManager in between gets a throwaway instance.
        registerPushHandlers();
        this.pushManager = new PushManagerImpl();
    }

    private final void registerPushHandlers() {
        // Each command id is paired with the nano message class expected for its payload.
        PushDispatcher.getInstance().registerPushListener(this, 200205, FansInfo.class);
        PushDispatcher.getInstance().registerPushListener(this, 100169, RoomMessage.class);
    }

    @Override
    public void onPush(int cmdId, MessageNano messageNano, Map<String, String> map) {
        switch (cmdId) {
            case 100169:
                Activity visibleActivity = getVisibleActivity();
                // A null activity counts as not the hall. Outside HallActivity, a room message
                // only sends the cancel-receive-window call. Only in the hall is it re-posted as an event.
                boolean isHall = Intrinsics.areEqual((Object) (visibleActivity != null ? visibleActivity.getClass().getSimpleName() : null), (Object) "HallActivity");
                if (!isHall) {
                    RoomServiceApi iRoomService = ServiceHelper.getService(RoomServiceApi.class);
                    Intrinsics.checkExpressionValueIsNotNull(iRoomService, "SC.get(IRoomService::class.java)");
                    // On this path messageNano is not read at all; only the room config request
                    // goes out through the member manager.
                    iRoomService.getRoomBasicMgr().getMemberMgr().requestRoomConfig();
                    return;
                } else if (messageNano instanceof RoomMessage) {
                    CoreEvents.post(RoomMessage.class.cast(messageNano));
                    return;
                } else {
                    return;
                }
            case 200205:
                // onFirstTimeFollowNotice below subscribes to FansInfo on the main thread and
                // turns it into a follow dialog.
                if (messageNano instanceof FansInfo) {
                    CoreEvents.post(FansInfo.class.cast(messageNano));
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Same rule as PushManagerImpl.getTopActivity: a finishing activity counts as none, which here
     * counts as not the hall.
     */
    private final Activity getVisibleActivity() {
        ActivityStack activityStack = BaseApp.gStack;
        Intrinsics.checkExpressionValueIsNotNull(activityStack, "BaseApp.gStack");
        Activity resumedActivity = activityStack.getResumedActivity();
        if (resumedActivity == null || resumedActivity.isFinishing()) {
            return null;
        }
        return resumedActivity;
    }

    @Override
    public void onLogin() {
        super.onLogin();
    }

    @Override
    public void onLogout() {
        super.onLogout();
    }

    @Override
    public PushManager getPushManager() {
        PushManager currentManager = this.pushManager;
        // Never returns null, but a fallback instance is new each call, so a top notice marked
        // shown on one is not seen by the next.
        return currentManager != null ? currentManager : new PushManagerImpl();
    }

    /**
     * Sticky, so a ConfigHolder posted before this subscriber registered is still delivered once
     * it does.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onShowCommonDialog(ConfigHolder configHolder) {
        Intrinsics.checkParameterIsNotNull(configHolder, "event");
        Logger.info("PushService::class.java", "PushService::class.java  event ===" + configHolder.getDialogContent());
        if (configHolder.getDialogContent() != null) {
            // dialogStyle 1 goes to showTopNotice, 3 to showNotice and 4 to showDialogNotice; 2
            // and any other value show nothing. For example style 3 with displayAddr 4 shows only
            // on HallActivity while hall notices are enabled.
            switch (configHolder.getDialogContent().dialogStyle) {
                case 1:
                    ServiceHelper.getService(PushManagerProvider.class).getPushManager().showTopNotice(configHolder.getDialogContent());
                    return;
                case 2:
                default:
                    return;
                case 3:
                    ServiceHelper.getService(PushManagerProvider.class).getPushManager().showNotice(configHolder.getDialogContent());
                    return;
                case 4:
                    ServiceHelper.getService(PushManagerProvider.class).getPushManager().showDialogNotice(configHolder.getDialogContent());
                    return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onFirstTimeFollowNotice(FansInfo fansInfo) {
        Intrinsics.checkParameterIsNotNull(fansInfo, "message");
        // Goes through the service lookup, not the pushManager field, the same way as the config
        // handler above.
        ServiceHelper.getService(PushManagerProvider.class).getPushManager().showFollowNotice(fansInfo);
    }
}
