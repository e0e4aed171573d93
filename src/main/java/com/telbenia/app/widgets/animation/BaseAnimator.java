/*
 * Gives subclasses one shared way to run an AnimatorSet on a view. Each start resets the view,
 * lets the subclass add its child animations through applyAnimation, then applies duration,
 * optional interpolator and optional start delay to the whole set, swaps in the current listener
 * and starts the set. The set is created once per animator and reused by every start.
 */
package com.telbenia.app.widgets.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.animation.Interpolator;

public abstract class BaseAnimator {

    private AnimationListener listener;
    /**
     * Stays null unless assigned, and the set's own interpolator is then left as it is.
     */
    private Interpolator interpolator;
    /**
     * Applied only when positive, so zero leaves whatever delay the set already carries.
     */
    private long startDelay;
    /**
     * 动画持续时间
     */
    protected long duration = 500;
    /**
     * 动画集合
     */
    protected AnimatorSet animatorSet;

    public BaseAnimator() {
        // The set is made only here, so every start runs on the same AnimatorSet and
        // applyAnimation writes into it again each time.
        animatorSet = new AnimatorSet();
    }

    /**
     * 使用动画集合播放动画，targetView是需要执行动画的View
     */
    protected void runAnimation(View targetView) {
        //重置View的属性
        resetView(targetView);
        //应用动画
        applyAnimation(targetView);
        //设置执行动画的时间
        animatorSet.setDuration(duration);
        //如果设置了插值器
        if (interpolator != null) {
            //为动画设置插值器
            animatorSet.setInterpolator(interpolator);
        }
        //如果设置了开始延迟
        if (startDelay > 0) {
            //设置开始延迟
            animatorSet.setStartDelay(startDelay);
        }
        //首先移除之前的所有的监听器
        animatorSet.removeAllListeners();
        //如果设置了动画监听器
        if (listener != null) {
            //添加动画监听器
            animatorSet.addListener(new Animator.AnimatorListener() {
                // These callbacks read the listener field when they fire, so setListener after
                // start changes who is notified. Old listeners are removed on every start, so a
                // run with no listener set notifies no one.
                @Override
                //开始
                public void onAnimationStart(Animator animation) {
                    // The listener field is read at fire time, not when this wrapper was built.
                    listener.onAnimationStart(animation);
                }

                @Override
                //重复
                public void onAnimationRepeat(Animator animation) {
                    listener.onAnimationRepeat(animation);
                }

                @Override
                //结束
                public void onAnimationEnd(Animator animation) {
                    listener.onAnimationEnd(animation);
                }

                @Override
                //取消
                public void onAnimationCancel(Animator animation) {
                    listener.onAnimationCancel(animation);
                }
            });
        }
        //执行动画
        animatorSet.start();
    }

    /**
     * 重置View的所有状态
     */
    public static void resetView(View targetView) {
        // Returns the view to full opacity and no scale, translation or rotation, so each run
        // starts from the same state wherever the last run stopped. It is static, so it can be
        // called without an animator.
        targetView.setAlpha(1.0F);
        targetView.setScaleX(1.0F);
        targetView.setScaleY(1.0F);
        targetView.setTranslationX(0.0F);
        targetView.setTranslationY(0.0F);
        targetView.setRotation(0.0F);
        targetView.setRotationY(0.0F);
        targetView.setRotationX(0.0F);
    }

    /**
     * 设置执行动画的时间
     */
    public BaseAnimator setDuration(long duration) {
        // Takes effect at the next start, where it is set on the whole set after applyAnimation
        // and so applies to every child animation the subclass added.
        this.duration = duration;
        return this;
    }

    /**
     * 设置动画监听器
     */
    public BaseAnimator setListener(AnimationListener animationListener) {
        // Returns this so calls can be chained before start.
        this.listener = animationListener;
        return this;
    }

    /**
     * 开始动画
     */
    public void start(View targetView) {
        runAnimation(targetView);
    }

    /**
     * 表现动画：创建和添加子动画
     */
    public abstract void applyAnimation(View targetView);

    //动画监听器
    public interface AnimationListener {
        /**
         * Mirrors Animator.AnimatorListener one for one, and each call receives the AnimatorSet
         * itself.
         */
        void onAnimationStart(Animator animation);

        void onAnimationRepeat(Animator animation);

        void onAnimationEnd(Animator animation);

        void onAnimationCancel(Animator animation);
    }
}
