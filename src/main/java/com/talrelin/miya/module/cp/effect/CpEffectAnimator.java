/*
 * Animates blind-date matches in a room view. For each match it looks up the seat of the matched
 * user and of the chosen user in the room session. It then gets both chairs' coordinates from the
 * CP dating session and flies a small icon from the first chair to the second. The icon is added
 * to the container given to the constructor and removed when its animation ends. Each match gets
 * its own icon and AnimatorSet, so several flights can overlap.
 */
package com.talrelin.miya.module.cp.effect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.bean.ChairCoordinateBean;
import com.telbenia.telbenia.service.room.session.RoomStateProvider;
import com.fenlario.easyfloat.utils.DisplayUtils;
import com.talrelin.miya.module.cp.R;
import com.talrelin.miya.module.cp.service.CPService;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;

import app.room.BlindDateProto;

public final class CpEffectAnimator {

    private ViewGroup container;
    private Context context;

    public CpEffectAnimator(ViewGroup viewGroup) {
        this.container = viewGroup;
        // A null container is accepted here and leaves the context null as well.
        this.context = container != null ? container.getContext() : null;
    }

    public final void playMatches(BlindDateProto.MatchListResponse res) {
        // A negative chair index means that user is not seated. Such a match is skipped, and
        // later matches in the list are still played.
        for (BlindDateProto.UserInfo match : res.matchList) {
            Object service = ServiceHelper.getService(RoomServiceApi.class);
            RoomStateProvider roomSession = ((RoomServiceApi) service).getRoomSession();
            // Seat of the user in the match entry; the icon starts from this chair.
            int launchSeat = roomSession.getRoomAttr().indexOfPlayer(match.uid);

            Object service1 = ServiceHelper.getService(RoomServiceApi.class);
            RoomStateProvider roomSession1 = ((RoomServiceApi) service1).getRoomSession();
            // Seat of the chosen user; the icon lands on this chair.
            int ownerSeat = roomSession1.getRoomAttr().indexOfPlayer(match.choseUid);
            if (launchSeat < 0 || ownerSeat < 0){
                continue;
            }
            swapSeats(launchSeat, ownerSeat);
        }

    }

    private final void swapSeats(int launchSeat, int ownerSeat) {
        showSwap(launchSeat, ownerSeat);
    }

    private final void showSwap(int launch, int owner) {
        ChairCoordinateBean ownerCoor = ServiceHelper.getBaseService(CPService.class).getCpDatingSession().getChairCoordinate(owner);
        ChairCoordinateBean launchCoor = ServiceHelper.getBaseService(CPService.class).getCpDatingSession().getChairCoordinate(launch);
        // If either chair has no coordinates, only this pair's animation is dropped.
        if (ownerCoor == null || launchCoor == null) {
            return;
        }
        animateFlight(launchCoor, ownerCoor);
    }

    private final void animateFlight(ChairCoordinateBean launchCoor, ChairCoordinateBean ownerCoor) {

        ImageView icon = new ImageView(context);
        icon.setImageResource(R.drawable.cp_icon_move_selected);

        // The icon is a 20 dp square, converted to pixels for the screen density.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DisplayUtils.INSTANCE.dp2px(context, 20.0F),
                DisplayUtils.INSTANCE.dp2px(context, 20.0F));
        if (container != null) {
            container.addView(icon, layoutParams);
        }

        Logger.log("publishEffect", "launchCoor.x %f  ownerCoor.x %f  launchCoor.y %f ownerCoor.y %f", launchCoor.getX(), ownerCoor.getX(), launchCoor.getY(), ownerCoor.getY());

        // Chair coordinates are used as translationX and translationY, so they are offsets from
        // where the icon is laid out. For FrameLayout params with default gravity, that is the
        // container's top-left corner.
        AnimatorSet animatorSet = buildMoveAnimator(icon, launchCoor.getX(), ownerCoor.getX(), launchCoor.getY(),
                ownerCoor.getY());
        if (animatorSet != null) {
            // Removing the icon when its set ends keeps the container from gaining one leftover
            // view per played match.
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (container != null) {
                        container.removeView(icon);
                    }
                }
            });
        }
        if (animatorSet != null) {
        animatorSet.start();
        }
    }


    // 在起点弹出，飞向目标座位，再放大后回缩
    private final AnimatorSet buildMoveAnimator(View view, float startX, float endX, float startY, float endY) {
        // Phase one lasts 500 ms and scales from 0 to 1. Translation is held at the start point,
        // so the icon sits on the launch chair from the first frame.
        ObjectAnimator alphaX = ObjectAnimator.ofFloat(view, "ScaleX", 0, 1.0F);
        ObjectAnimator alphaY = ObjectAnimator.ofFloat(view, "ScaleY", 0, 1.0F);
        ObjectAnimator alphaTX = ObjectAnimator.ofFloat(view, "translationX", startX, startX);
        ObjectAnimator alphaTY = ObjectAnimator.ofFloat(view, "translationY", startY, startY);
        alphaX.setDuration(500L);
        alphaY.setDuration(500L);
        alphaTX.setDuration(500L);
        alphaTY.setDuration(500L);

        ObjectAnimator animator2 = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("translationX", startX, endX),
                PropertyValuesHolder.ofFloat("translationY", startY, endY));
        // Phase two moves in both axes at once over 1200 ms, from the launch chair to the owner
        // chair.
        animator2.setDuration(1200L);

        ObjectAnimator a3y = ObjectAnimator.ofFloat(view, "ScaleY", 1.0F, 1.5F);
        ObjectAnimator a3x = ObjectAnimator.ofFloat(view, "ScaleX", 1.0F, 1.5F);
        a3x.setDuration(200L);
        a3y.setDuration(200L);

        // The last phase overshoots below normal size: 1.5 to 1.0 to 0.8 in 200 ms. The icon is
        // removed at 0.8.
        ObjectAnimator a4y = ObjectAnimator.ofFloat(view, "ScaleY", 1.5F, 1.0F, 0.8F);
        ObjectAnimator a4x = ObjectAnimator.ofFloat(view, "ScaleX", 1.5F, 1.0F, 0.8F);
        a4x.setDuration(200L);
        a4y.setDuration(200L);

        // Chaining by end times: the flight starts after alphaY, at 500 ms. The pop to 1.5 starts
        // after the flight, at 1700 ms. The shrink starts after a3y, at 1900 ms. The set ends at
        // 2100 ms, when the end listener removes the icon.
        AnimatorSet set = new AnimatorSet();
        set.play(alphaX).with(alphaY).with(alphaTX).with(alphaTY);
        set.play(animator2).after(alphaY);
        set.play(a3x).with(a3y).after(animator2);
        set.play(a4x).with(a4y).after(a3y);
        return set;
    }


}
