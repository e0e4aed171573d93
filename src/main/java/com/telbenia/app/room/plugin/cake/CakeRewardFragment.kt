/*
 * Shows the award list and progress bar for one cake level, picked by the "pos" fragment argument.
 * setView fetches that level's RocketConfig from the room module service's cake manager and
 * compares it with the current rocket info to work out the progress. It then fills the two-row
 * horizontal grid adapter and sizes both the progress container and the clip drawable from the
 * same percentage. The rule icon opens CakeRuleDialog and posts a click event.
 */
package com.telbenia.app.room.plugin.cake

import android.graphics.drawable.ClipDrawable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.telbenia.app.modules.room.R
import com.telbenia.app.room.service.RoomModuleService
import com.telbenia.app.utils.ext.getSupportFragmentManagerOf
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.baseview.BaseFragment
import app.room.RocketMessages
import kotlinx.android.synthetic.main.cake_reward_view.*

class CakeRewardFragment : BaseFragment() {
    // Created in setView, so it must not be touched before the view has been set up.
    lateinit var adapter: AwardAdapter

    override fun setListener() {
        super.setListener()
        ivCakeRule.setOnClickListener {
            val dialog = CakeRuleDialog()
            // The dialog is shown and the event is posted only while the fragment is attached to a
            // context.
            context?.run {
                dialog.show(getSupportFragmentManagerOf(this), "cakeRuleDialog")
                CoreEvents.post(CakeEvents.CakeRuleClickEvent())
            }
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.cake_reward_view
    }

    override fun setView() {
        super.setView()
        adapter = AwardAdapter(context!!)
        rvCakeRewards.adapter = adapter

        val layoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
        val spanLookup = RewardSpanLookup()
        layoutManager.setSpanSizeLookup(spanLookup)
        rvCakeRewards.layoutManager = layoutManager

        // This is null only when there are no arguments at all; a missing "pos" key yields 0.
        val pos = arguments?.getInt("pos", 0)
        val cakeServer =
            ServiceHelper.getBaseService(RoomModuleService::class.java) as RoomModuleService
        var rocketConfig: RocketMessages.RocketConfig? = null
        if (pos != null) {
            val configList = cakeServer.cakeMgr.getRocketConfigList()
            rocketConfig = configList?.get(pos)
        }

        val rocketInfo = cakeServer.cakeMgr.getCurrentRocketInfo()
        var curProgress = 0L
        // Progress is energyVal when the current level equals this config's level, and maxVal when
        // the current level is already past it. Otherwise it stays 0, which also covers having no
        // current info. Example: config level 3 with maxVal 500 and current level 4 gives 500.
        val curProgressNum = rocketConfig?.let {
            if (rocketInfo != null) {
                if (rocketInfo.level == it.level) {
                    curProgress = rocketInfo.energyVal
                } else if (rocketInfo.level > it.level) {
                    curProgress = it.maxVal
                }
            }
            curProgress
        }
        rocketConfig?.run {
            adapter.setItems(this.awardInfo.toList())
            tvCurProgressNum.text = "$curProgressNum"
            tvAllProgress.text = context?.getString(R.string.cake_max_progress, this.maxVal)
            // The percentage is capped at 1, so overfilled progress never widens the bar past its
            // constraint. Example: 250 of 500 gives 0.5.
            var percent = 1f
            if (!(curProgress.toFloat() / this.maxVal > 1f)) {
                percent = curProgress.toFloat() / this.maxVal
            }
            val layoutParams = cvCurProcess.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.matchConstraintPercentWidth = percent
            val drawable = ivProcess.drawable as ClipDrawable
            // 进度图额外显示1000，最大不超过10000
            val clipLevel = 10000 * percent + 1000
            // Example: percent 0.5 gives a clip level of 6000, while percent 0.95 gives 10500,
            // which is clamped to 10000.
            drawable.setLevel(if (!(clipLevel >= 10000f)) clipLevel.toInt() else 10000)
        }
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    class RewardSpanLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // The first award spans both rows of the horizontal grid, and every later award takes
            // a single row.
            return if (position == 0) 2 else 1
        }


    }

}
