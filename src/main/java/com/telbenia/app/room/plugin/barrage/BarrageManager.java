/*
 * Queues chat messages and plays each one as a barrage that slides right to left across one of two
 * tracks in a BarrageTrackView, which it adds to the given root. addRecord enqueues a message and
 * then tries to dispatch. A dispatch happens only while a track is free and the queue is
 * non-empty, and it takes the oldest message. A track is released either by a delayed handler
 * callback before its animation ends or by the animation's end, whichever comes first. Each
 * release triggers another dispatch attempt, so the queue drains as tracks free up.
 */
package com.telbenia.app.room.plugin.barrage;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.dalvenix.core.util.DensityUtil;

import app.room.ActivityProtos.ChatMessage;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class BarrageManager {
    private final Handler handler;
    private ViewGroup rootView;
    private final ArrayList<ChatMessage> pendingRecords;
    private BarrageTrackView trackView;

    public BarrageManager(ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "rootView");
        this.rootView = viewGroup;
        this.pendingRecords = new ArrayList<>();
        Context context = this.rootView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "rootView.context");
        this.trackView = new BarrageTrackView(context);
        this.handler = new Handler();
        this.rootView.addView(this.trackView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public final void addRecord(ChatMessage chatMessage) {
        Intrinsics.checkParameterIsNotNull(chatMessage, "recordList");
        enqueueRecord(chatMessage);
        tryDispatch();
    }

    private final void enqueueRecord(ChatMessage chatMessage) {
        this.pendingRecords.add(chatMessage);
    }

    private final void tryDispatch() {
        // Dispatches at most one message per call; remaining messages wait for a later release to
        // call back here.
        if (this.trackView.isBothBusy() || this.pendingRecords.size() == 0) {
            return;
        }
        // The track number is read before the view is added. addTrackView picks a free track by
        // the same top-first rule, so the number later used for release and removal matches where
        // the view went.
        showBarrage(this.trackView.getCurTrackViewType());
    }

    private final void showBarrage(int trackType) {
        final int track = trackType;
        Context context = this.rootView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "rootView.context");
        BarrageItemView barrageItemView = new BarrageItemView(context, null, 0, 6, null);
        final BarrageItemView barrageItemView2 = barrageItemView;
        // Adding the view to the track first gives it the default layout params its parent
        // generates, which getLayoutParams below relies on.
        this.trackView.addTrackView(barrageItemView2);
        ChatMessage remove = this.pendingRecords.remove(0);
        Intrinsics.checkExpressionValueIsNotNull(remove, "barrageQuery.removeAt(0)");
        barrageItemView.bind(remove);
        int screenWidth = DensityUtil.getScreenWidth(this.rootView.getContext());
        // Both specs are UNSPECIFIED with size 0, so the measured width is the item's natural
        // width and is not bounded by the track.
        barrageItemView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        int measuredWidth = barrageItemView.getMeasuredWidth();
        ViewGroup.LayoutParams layoutParams = barrageItemView.getLayoutParams();
        layoutParams.width = measuredWidth;
        barrageItemView.setLayoutParams(layoutParams);
        // The travel distance is at least one screen width, so the duration is never below 7000 ms
        // and the early release delay never goes below 4000 ms.
        int travelWidth = measuredWidth > screenWidth ? measuredWidth : screenWidth;
        // The item starts just beyond the right edge and ends once its right edge has passed the
        // left edge.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(barrageItemView2, "translationX", new float[]{(float) screenWidth, (float) (-measuredWidth)});
        // Example: with screenWidth 1080, a 540 px item gives 1080*7000/1080 = 7000 ms and an
        // early release at 4000 ms; a 1620 px item gives 10500 ms and a release at 7500 ms.
        final long duration = (long) ((travelWidth * 7000) / screenWidth);
        Intrinsics.checkExpressionValueIsNotNull(ofFloat, "frontAnim");
        ofFloat.setDuration(duration);
        // Shared by the delayed callback and the end listener, so the track is released and
        // dispatch retried once per barrage, by whichever path runs first.
        final boolean[] released = {false};
        // Frees the track 3 seconds before the animation ends so the next barrage can start
        this.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                released[0] = true;
                trackView.setTrackAnimFinish(track);
                tryDispatch();
            }
        }, duration - 3000);
        Animator.AnimatorListener listener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The view is removed only when its animation ends, even if the track was released
                // earlier, so a new barrage can enter the same track while this one is still
                // leaving.
                trackView.removeTrackView(track, barrageItemView2);
                // Covers the case where the delayed callback never ran, for example after clear
                // removed it.
                if (!released[0]) {
                    released[0] = true;
                    trackView.setTrackAnimFinish(track);
                    tryDispatch();
                }
            }
        };
        ofFloat.addListener(listener);
        ofFloat.start();
    }

    public final void clear() {
        this.pendingRecords.clear();
        // Removing all callbacks drops pending early releases; animations already running still
        // release their tracks in onAnimationEnd.
        this.handler.removeCallbacksAndMessages((Object) null);
    }
}
