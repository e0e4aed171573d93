/*
 * Scrolls a ViewPager2 to a target page by faking a user drag over a given duration. A
 * ValueAnimator runs from 0 to the total pixel distance. Each frame drags by the change since the
 * previous frame, tracked in the shared offset. The fake drag begins when the animation starts and
 * ends when it finishes.
 */
package com.l.pageanim

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2

/**
 * @Description:切换viewpager2时,使用此方式切换
 */
public  class PageScroller{
    companion object {
        private var offset:Int = 0

        public fun scrollToPage(pager:ViewPager2, position:Int, duration:Long){
            offset = 0
            val currentItem = pager.currentItem
            // For a pager 1080 pixels wide moving from page 1 to page 3, the animator runs from 0
            // to 2160; moving backward gives a negative end value.
            val valueAnimator = ValueAnimator.ofInt(0, pager.width * (position - currentItem))
            valueAnimator.addUpdateListener { animation -> //用户拖动原来的水平偏移量
                val intValue = animation.animatedValue as Int
                val toMove = (intValue - offset).toFloat()
                // The value is negated because a negative fakeDragBy moves the content toward
                // later pages.
                pager.fakeDragBy(-toMove)
                offset = intValue
            }
            valueAnimator.addListener(object :Animator.AnimatorListener{
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    pager.endFakeDrag()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                    pager.beginFakeDrag()
                }

            })
            valueAnimator.interpolator = AccelerateDecelerateInterpolator()
            valueAnimator.duration = duration
            valueAnimator.start()
        }

    }

}
