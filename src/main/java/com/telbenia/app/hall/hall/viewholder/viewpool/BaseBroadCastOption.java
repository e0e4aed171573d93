/*
 * Base for hall cards that show a broadcast view for a limited time. scheduleHide stores the view
 * in pendingView and posts hideTask on the main handler for the time left until an end time given
 * in seconds. hideTask then runs scaleOut on whatever pendingView holds at that moment, and
 * scaleOut sets the view GONE and calls endCallback when its shrink ends. Each schedule removes
 * the earlier post, so at most one hide waits at a time. The card has no list adapter of its own.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.hall.bean.HallBroadCastFriend;
import com.telbenia.app.hall.hall.yule.adapter.HallCardPage;
import com.telbenia.serviceapi.hall.HallService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenlario.module.hallpage.card.BaseHallAdapter;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.network.NetworkTime;
import com.dalvenix.core.service.ServiceHelper;

import java.util.List;

public abstract class BaseBroadCastOption extends HallCardPage {

    /**
     * Notified after scaleOut has hidden a view; null means no notification is sent.
     */
    protected HideCallback endCallback;
    /**
     * Overwritten by each scheduleHide, so only the latest scheduled view gets hidden.
     */
    protected View pendingView;

    public void setEndCallback(HideCallback endCallback) {
        this.endCallback = endCallback;
    }

    /**
     * Returns at most the first 10 entries; a longer list comes back as a subList view of the same
     * list, so 14 cards yield entries 0 to 9.
     */
    protected List<Object> getPreviousStyleId(HallModBean mod) {
        List<Object> cards = mod.getDataList();
        int max = 10;
        return cards.size() > max ? cards.subList(0, max) : cards;
    }

    /**
     * True only while the end time, in seconds, is strictly after the device clock's current
     * second; an end time equal to now counts as expired.
     */
    protected boolean isAliveTopBroadCast(HallBroadCastFriend friend) {
        long currentTime = System.currentTimeMillis() / 1000;
        long disTime = friend.getEndTime() - currentTime;
        Logger.info("BaseBroadCastOption", "mTopBCFriend.getEndTime()+" + friend.getEndTime() + ",curretime=" + currentTime);

        Logger.info("BaseBroadCastOption", "isAliveTopBroadCast distime=" + disTime);
        return disTime > 0;
    }

    protected void openMakeFriendPage() {
        ServiceHelper.getService(HallService.class).getHallManager().requestClickCount(0, 0);
        ARouter.getInstance().build("/hall/MakeFriendActivity").navigation(context);
    }

    // Hides the view once the given end time (in seconds) is reached
    protected void scheduleHide(View view, long endTime) {
        // The check is done in seconds, then the gap is turned back into milliseconds for the
        // handler: endTime 1000 and now 990 give a 10000 ms delay.
        long curTime = NetworkTime.now() / 1000;
        long disTime = (endTime - curTime) * 1000;
        Logger.info("BaseBroadCastOption", "distime=" + disTime + ",System.currentTimeMillis" + System.currentTimeMillis() / 1000);
        // An end time that has passed schedules nothing; an end time equal to now posts with zero
        // delay.
        if (disTime < 0) return;

        pendingView = view;
        BaseApp.gMainHandle.removeCallbacks(hideTask);
        BaseApp.gMainHandle.postDelayed(hideTask, disTime);
    }

    Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            scaleOut(pendingView);
        }
    };

    protected void scaleOut(View view) {
        AnimatorSet animSetXY = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.0f);
        animSetXY.setDuration(500);
        animSetXY.setStartDelay(10);
        animSetXY.setInterpolator(new DecelerateInterpolator());
        animSetXY.play(scaleX).with(scaleY);
        animSetXY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Resets the scale after hiding so the view is full size when it is shown again.
                view.setVisibility(View.GONE);
                view.setScaleX(1f);
                view.setScaleY(1f);
                if (endCallback != null) endCallback.onHidden();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animSetXY.start();
    }

    protected void scaleIn(View view) {
        AnimatorSet animSetXY = new AnimatorSet();
        // A view left GONE by scaleOut has to be visible for the grow animation to show.
        view.setVisibility(View.VISIBLE);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.0f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.0f, 1.0f);
        animSetXY.setDuration(500);
        animSetXY.setStartDelay(10);
        animSetXY.setInterpolator(new DecelerateInterpolator());
        animSetXY.play(scaleX).with(scaleY);
        animSetXY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animSetXY.start();
    }

    /**
     * Returns no adapter, and onRecyclerReady does nothing, since this card draws no list.
     */
    @Override
    public BaseHallAdapter createAdapter() {
        return null;
    }

    @Override
    public void onRecyclerReady(RecyclerView rv) {
    }


    public interface HideCallback {
        void onHidden();
    }

}
