// View accessors for layout order_detail_activity, as the kotlinx synthetic plugin gave them.
package kotlinx.android.synthetic.main.order_detail_activity

import com.telbenia.app.order.R

/**
 * Each getter calls Activity.findViewById, which searches the window's content. It returns null,
 * so the !! throws NullPointerException, if read before setContentView has installed
 * order_detail_activity.
 */
val android.app.Activity.civHead: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.civHead)!!
val android.app.Activity.tvServerName: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvServerName)!!
/**
 * gpClan is typed as plain View, so only View members such as setVisibility are reachable without
 * a further cast.
 */
val android.app.Activity.gpClan: android.view.View get() = findViewById<android.view.View>(R.id.gpClan)!!
val android.app.Activity.tvOrderClanName: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvOrderClanName)!!
val android.app.Activity.flRoomFollow: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.flRoomFollow)!!
val android.app.Activity.flChat: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.flChat)!!
val android.app.Activity.tvCopy: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvCopy)!!
/**
 * Types like SmartRefreshLayout are cast where the getter is read. A layout that puts another
 * class at this id therefore fails with ClassCastException on first access, not at inflation.
 */
val android.app.Activity.smartRefreshLayout: com.scwang.smart.refresh.layout.SmartRefreshLayout get() = findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.smartRefreshLayout)!!
val android.app.Activity.orderStatusView: com.telbenia.app.order.view.timeline.OrderStatusView get() = findViewById<com.telbenia.app.order.view.timeline.OrderStatusView>(R.id.orderStatusView)!!
/**
 * tvStatusTitle is typed as the module's CountDownHtmlTextView, so callers reach that class's own
 * members without casting.
 */
val android.app.Activity.tvStatusTitle: com.telbenia.app.order.view.CountDownHtmlTextView get() = findViewById<com.telbenia.app.order.view.CountDownHtmlTextView>(R.id.tvStatusTitle)!!
val android.app.Activity.tvStatusTips: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvStatusTips)!!
val android.app.Activity.detailButtonsView: com.telbenia.app.widgets.buttonsview.DetailButtonsView get() = findViewById<com.telbenia.app.widgets.buttonsview.DetailButtonsView>(R.id.detailButtonsView)!!
val android.app.Activity.tvOrderId: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvOrderId)!!
val android.app.Activity.tvOrderSkillName: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvOrderSkillName)!!
/**
 * Every read repeats the search. A bind step that touches tvOrderPrice, tvOrderNum and tvAllPrice
 * twice each runs six lookups, so hold them in locals when updating often.
 */
val android.app.Activity.tvOrderPrice: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvOrderPrice)!!
val android.app.Activity.tvOrderNum: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvOrderNum)!!
val android.app.Activity.tvAllPriceHint: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvAllPriceHint)!!
val android.app.Activity.tvAllPrice: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvAllPrice)!!
val android.app.Activity.tvPredictEarningsHint: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvPredictEarningsHint)!!
val android.app.Activity.tvPredictEarnings: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvPredictEarnings)!!
val android.app.Activity.tvOrderRecordEarnings: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvOrderRecordEarnings)!!
/**
 * Like every getter in this package, orderDetailTimeView must exist in the layout, because no
 * nullable variant is offered here.
 */
val android.app.Activity.orderDetailTimeView: com.telbenia.app.order.ui.detail.OrderDetailTimeView get() = findViewById<com.telbenia.app.order.ui.detail.OrderDetailTimeView>(R.id.orderDetailTimeView)!!
