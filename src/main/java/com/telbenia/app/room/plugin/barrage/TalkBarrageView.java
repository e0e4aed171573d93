/*
 * Shows the room's barrage layer and switches it on or off by activity state. While attached, it
 * listens on the shared event bus. Pushed chat messages go to the BarrageManager. Activity-info
 * replies for the "bullet_screen" key store the tracked activity id and set visibility. Switch
 * events for that id show the view, or hide it and drop queued messages. Handlers are delivered on
 * the main thread, where the manager's views and queue are touched.
 */
package com.telbenia.app.room.plugin.barrage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.telbenia.telbenia.service.activity.ActivityApi;
import com.telbenia.telbenia.service.activity.ActivityEvents.ActivityInfoEvent;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.baseview.LifecycleFrameLayout;

import app.room.ActivityProto.IdentificationInfo;
import app.room.ActivityProtos.ChatMessage;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class TalkBarrageView extends LifecycleFrameLayout {
    private int currentActivityId;
    /**
     * Initialized after the superclass constructor has run, so getContext works and the manager
     * can add its track view as a child of this layout.
     */
    private BarrageManager barrageManager = new BarrageManager(this);
    private HashMap viewCache;

    public TalkBarrageView(Context context) {
        this(context, null);
    }

    public TalkBarrageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TalkBarrageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        initView();
    }

    public final BarrageManager getBarrageManager() {
        return this.barrageManager;
    }

    public final void setBarrageManager(BarrageManager barrageManager2) {
        Intrinsics.checkParameterIsNotNull(barrageManager2, "<set-?>");
        this.barrageManager = barrageManager2;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        CoreEvents.register(this);
        // Requests the activity info; the result arrives later as the ActivityInfoEvent handled in
        // onActivityInfoSuccess.
        ServiceHelper.getService(ActivityApi.class).getActivityInfo("bullet_screen", -1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRecordPush(ChatMessage chatMessage) {
        Intrinsics.checkParameterIsNotNull(chatMessage, "recordList");
        Logger.info("BarrageManager", "new recordList->" + chatMessage);
        this.barrageManager.addRecord(chatMessage);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration in onAttachedToWindow, so a detached view stops receiving
        // pushes and switch events.
        CoreEvents.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onActivityInfoSuccess(ActivityInfoEvent activityInfoEvent) {
        Intrinsics.checkParameterIsNotNull(activityInfoEvent, "event");
        // Replies for any other key are ignored and change neither the id nor visibility.
        if (!Intrinsics.areEqual(activityInfoEvent.getKey(), (Object) "bullet_screen")) {
            return;
        }
        this.currentActivityId = activityInfoEvent.getResponse().activityId;
        // State 0 shows the view; every other state hides it.
        if (activityInfoEvent.getResponse().activityState == 0) {
            setVisibility(View.VISIBLE);
            return;
        }
        setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onActivitySwitchEvent(IdentificationInfo identificationInfo) {
        Intrinsics.checkParameterIsNotNull(identificationInfo, "event");
        // The XOR of both ids widened to long is zero exactly when they are equal, so only the
        // activity whose id was last stored reacts.
        if ((((long) identificationInfo.identificationId) ^ ((long) this.currentActivityId)) == 0) {
            if (identificationInfo.switch_) {
                setVisibility(View.VISIBLE);
                return;
            }
            setVisibility(View.GONE);
            // Hiding also empties the queue, so messages received before the switch-off are not
            // played later.
            this.barrageManager.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears queued messages and pending early releases when the lifecycle owner is destroyed.
        this.barrageManager.clear();
    }

    @Override
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    public final void initView() {
    }
}
