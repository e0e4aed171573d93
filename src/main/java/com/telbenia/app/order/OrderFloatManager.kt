/*
 * Keeps a queue of trade orders received over the event bus and shows the order at the head of the
 * queue as a floating dialog built with EasyFloat. orderPush starts the queue, removes the head
 * and shows the next order, or appends to the queue. loginOrderPush puts an order at the front and
 * shows it at once. The float is either app-wide, found through a fixed tag when overlay
 * permission was granted at show time, or tied to the resumed activity; in the second mode the
 * lifecycle callbacks dismiss it on stop and rebuild it on resume. Every helper branches on
 * useAppFloat, so that flag must match the mode of the float last shown.
 */
package com.telbenia.app.order

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.room.GameMessages2
import com.telbenia.app.order.bean.OrderMessageHolder
import com.telbenia.app.order.model.OrderModels.CancelMarker
import com.telbenia.app.order.model.OrderModels.ConfirmMarker
import com.telbenia.app.order.model.OrderModels.ExpireMarker
import com.telbenia.app.order.model.OrderModels.NoteHolder
import com.telbenia.app.order.model.OrderModels.OrderBeanHolder
import com.telbenia.app.order.model.OrderModels.OrderBeanWrapper
import com.telbenia.app.widgets.buttonsview.ButtonsAdapter
import com.telbenia.app.widgets.buttonsview.DialogButtonsView
import com.fenlario.easyfloat.EasyFloat
import com.fenlario.easyfloat.enums.ShowPattern
import com.fenlario.easyfloat.interfaces.OnInvokeView
import com.fenlario.easyfloat.permission.PermissionUtils
import com.dalsarel.util.DateUtils
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.router.RouterRequest
import com.dalvenix.core.router.UriRouter
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.util.DensityUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.LinkedList

/**
 * Creating an instance registers it for bus events and activity lifecycle callbacks, so none of
 * the handlers below fire until an instance exists.
 */
class OrderFloatManager {
    /**
     * The first element is the order on screen, and later elements wait their turn. It is only
     * changed from MAIN-mode subscribers and lifecycle callbacks, which all run on the main
     * thread.
     */
    private val orderQueue = LinkedList<GameMessages2.TradeOrder>()
    /**
     * Set again by each showOrderDialog from the overlay permission check, and read by every hide,
     * dismiss, show and isShowing helper to choose the tagged app float or the activity float.
     */
    private var useAppFloat = false

    init {
        CoreEvents.register(this)
        BaseApp.getContext().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

            // In activity mode the float belongs to one activity, so a newly resumed activity gets
            // the head order rebuilt in it unless its own float is already showing.
            override fun onActivityResumed(activity: Activity) {
                if (!useAppFloat) {
                    if (orderQueue.isNotEmpty()) {
                        if (!isActivityFloatShowing(activity)) {
                            showOrderDialog(orderQueue.first)
                        }
                    }
                }
            }

            override fun onActivityPaused(activity: Activity) {

            }

            // Dismisses the stopped activity's float but leaves the order queued, so the next
            // resume can show it again.
            override fun onActivityStopped(activity: Activity) {
                if (!useAppFloat) {
                    if (orderQueue.isNotEmpty()) {
                        if (isActivityFloatShowing(activity)) {
                            dismissFloatIn(activity)

                        }
                    }
                }
            }

            override fun onActivityDestroyed(activity: Activity) {

            }

        })
    }

    /**
     * Example: with an empty queue, a popup-eligible order A is queued and shown. A popup-eligible
     * order B is then appended but not shown. A later push for A with any status other than 25
     * dismisses A and shows B. With status 25 it clears the queue instead, so B is never shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun orderPush(event: OrderBeanWrapper) {
        val orderDetail = event.bean.orderDetail
        // Only a popup-eligible order can start an empty queue.
        if (orderQueue.isEmpty() && event.bean.shouldShowPopup()) {
            orderQueue.add(orderDetail)
            showOrderDialog(orderDetail)
            return
        }
        // With nothing on screen, pushes that may not pop up are ignored.
        if (orderQueue.isEmpty()) {
            return
        }
        // The same id as the head means this push updates the order on screen, so its float is
        // closed before the queue moves on.
        if (orderQueue.first.id == orderDetail.id) {
            dismissFloat()
            orderQueue.removeFirst()
            if (orderDetail.status == 25) {
                orderQueue.clear()
            } else {

                if (orderQueue.isNotEmpty()) {
                    showOrderDialog(orderQueue.first)
                }
            }

        } else {
            // Any other order is appended behind the head without being shown. This happens only
            // if it may pop up, and no check is made for an id already in the queue.
            if (event.bean.shouldShowPopup()) {
                orderQueue.add(orderDetail)
            }
        }
    }

    /**
     * True only for status 22 or 23 when orderInfo.isPopup is also set.
     */
    private fun OrderMessageHolder.shouldShowPopup(): Boolean {
        return (orderDetail.status == 22 || orderDetail.status == 23)
                && orderInfo.isPopup
    }

    /**
     * Unlike orderPush, this skips the popup check and jumps the order ahead of the current head,
     * showing it straight away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginOrderPush(event: OrderBeanHolder) {
        val orderDetail = event.bean.orderDetail
        orderQueue.addFirst(orderDetail)
        openOrderDialog(orderDetail)
    }

    /**
     * Receives the ConfirmMarker posted by sendConfirm. It closes the float and leaves the queue
     * untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDismissEvent(event: ConfirmMarker) {
        dismissFloat()
    }

    /**
     * Brings back a hidden float. showFloat does nothing if one is already showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowEvent(event: CancelMarker) {
        showFloat()
    }

    /**
     * Closes the float without removing the order from the queue.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun operationSuccessCallback(event: ExpireMarker?) {
        dismissFloat()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun operationCallbackError(event: NoteHolder) {
        ToastUtil.showToast(event.note)
    }


    fun sendConfirm() = CoreEvents.post(ConfirmMarker())

    /**
     * A signed-out user's orders are no longer shown: the queue is dropped with the float on
     * screen.
     */
    fun onLogout() {
        orderQueue.clear()
        dismissFloat()
    }


    private fun openOrderDialog(bean: GameMessages2.TradeOrder) {
        showOrderDialog(bean)
    }

    /**
     * Does nothing when there is no resumed activity or it is finishing. The order stays queued,
     * and onActivityResumed can show it later while useAppFloat is false.
     */
    private fun showOrderDialog(billOrder: GameMessages2.TradeOrder) {
        val topActivity = BaseApp.gStack.resumedActivity
        if (topActivity != null && !topActivity.isFinishing) {
            // The permission is checked again on each show, so two dialogs in a row may use
            // different modes.
            useAppFloat = PermissionUtils.checkPermission(topActivity)
            val orderCenter = SC.get(OrderCenter::class.java)
            // The setting looked up by the order's skill id supplies the name shown on the first
            // line.
            val config = orderCenter.settingMgr.getSettingItem(billOrder.skillInfo.id)
            val builder = EasyFloat.with(topActivity)
            // App mode shows the float only in the foreground, with no animator, under the fixed
            // tag that the helpers below use to find it.
            if (useAppFloat) {
                builder.setShowPattern(ShowPattern.FOREGROUND)
                builder.setAppFloatAnimator(null)
                builder.setTag("tag_order_serving_float_dialog")
            }
            // The float cannot be dragged, takes the full width and is centred.
            builder.setDragEnable(false)
                    .setMatchParent(widthMatch = true, heightMatch = false).setGravity(Gravity.CENTER)
                    .setLayout(R.layout.order_operate_style_new_normal, object : OnInvokeView {
                        override fun invoke(view: View?) {
                            // Joins the setting's name, the order count and the price unit into
                            // one line.
                            view?.findViewById<TextView>(R.id.tv_operate_skill_name)?.let { nameView ->
                                nameView.text = topActivity.getString(R.string.order_dialog_name_unit, config!!.name, billOrder.num, billOrder.prices.unitName)
                            }
                            view?.findViewById<TextView>(R.id.tv_operate_order_content)?.let { contentView ->
                                if (billOrder.role.isUserRole()) {
                                    contentView.text = topActivity.getString(R.string.order_dialog_user_content)
                                } else {
                                    contentView.text = topActivity.getString(R.string.order_dialog_server_content)
                                }

                            }

                            view?.findViewById<TextView>(R.id.tv_operate_order_user)?.let { userView ->
                                if (billOrder.role.isUserRole()) {
                                    userView.text = topActivity.getString(R.string.order_dialog_user_name, billOrder.player.playerName)
                                } else {
                                    userView.text = topActivity.getString(R.string.order_dialog_server_name, billOrder.player.playerName)
                                }
                            }
                            // The formatted order timestamp is first put into one string and then
                            // into the time label.
                            view?.findViewById<TextView>(R.id.tv_operate_order_time)?.let { timeView ->
                                timeView.text = topActivity.getString(R.string.order_dialog_time, topActivity.getString(R.string.order_record_begin_num, DateUtils.formatChatTimestamp(billOrder.orderTime)))
                            }

                            // One button is built for each entry in the order's popMsg.buttons.
                            view?.findViewById<DialogButtonsView?>(R.id.bv_operate_buttonsView)?.let { buttonsView ->
                                buttonsView.setAdujustMode(false)
                                buttonsView.setNeedDivider(false)
                                buttonsView.setButtonAdapter(object : ButtonsAdapter() {
                                    override fun getButtons(): Array<GameMessages2.DialogButton> {
                                        return billOrder.popMsg.buttons
                                    }

                                    override fun createButtonView(button: GameMessages2.DialogButton, inflaterContext: Context, i: Int): View {
                                        val buttonView = TextView(inflaterContext)
                                        buttonView.width = DensityUtil.dpToPx(buttonView.context, 150f)
                                        buttonView.height = DensityUtil.dpToPx(buttonView.context, 28f)
                                        buttonView.gravity = Gravity.CENTER
                                        buttonView.textSize = 18f
                                        buttonView.text = button.text
                                        // Style type 2 gets the refuse background with a fixed
                                        // text colour, and every other style gets white text on
                                        // the action background.
                                        if (button.styleType != 2) {
                                            buttonView.setTextColor(Color.WHITE)
                                            buttonView.setBackgroundResource(R.drawable.order_dialog_action_button_bg)
                                        } else {
                                            buttonView.setTextColor(Color.parseColor("#FFC990FD"))
                                            buttonView.setBackgroundResource(R.drawable.order_dialog_refuse_button_bg)
                                        }
                                        return buttonView
                                    }

                                    // A plain button only closes the float, and the queue is left
                                    // as it is.
                                    override fun onButtonClick(button: GameMessages2.DialogButton) {
                                        dismissFloat()
                                    }

                                    // Routes from whichever activity is resumed now, then hides
                                    // rather than dismisses, so a later CancelMarker can show the
                                    // same float again through showFloat.
                                    override fun onRouterButtonClick(button: GameMessages2.DialogButton) {
                                        val stack = BaseApp.gStack.resumedActivity
                                        // Without a usable activity, nothing is routed and the
                                        // float stays visible.
                                        if (stack == null || stack.isFinishing) return
                                        UriRouter.route(RouterRequest(stack, Uri.parse(button.routerUrl), null))
                                        hideFloat()
                                    }


                                })
                            }
                        }
                    })
                    .show()
        }
    }

    private fun Int.isUserRole(): Boolean {
        return this == 1
    }


    /**
     * In activity mode this acts on getTopActivity, which may be null when no usable activity is
     * resumed.
     */
    private fun hideFloat() {
        if (useAppFloat) {
            EasyFloat.hideAppFloat("tag_order_serving_float_dialog")
        } else {
            EasyFloat.hide(getTopActivity())
        }
    }

    private fun dismissFloat() {
        if (useAppFloat) {
            EasyFloat.dismissAppFloat("tag_order_serving_float_dialog")
        } else {
            EasyFloat.dismiss(getTopActivity())
        }
    }

    /**
     * Takes the activity explicitly because a stopping activity may no longer be the resumed one
     * that dismissFloat would target.
     */
    private fun dismissFloatIn(activity: Activity) {
        if (useAppFloat) {
            EasyFloat.dismissAppFloat("tag_order_serving_float_dialog")
        } else {
            EasyFloat.dismiss(activity)
        }
    }

    private fun showFloat() {
        // Stops a second show call on a float that is already visible.
        if (isFloatShowing()) return
        if (useAppFloat) {
            EasyFloat.showAppFloat("tag_order_serving_float_dialog")
        } else {
            EasyFloat.show(getTopActivity())
        }
    }

    private fun isFloatShowing(): Boolean {
        return if (useAppFloat) {
            EasyFloat.appFloatIsShow("tag_order_serving_float_dialog")
        } else {
            // EasyFloat.isShow returns a nullable value, and null counts as not showing.
            EasyFloat.isShow(getTopActivity()) ?: false
        }
    }

    private fun isActivityFloatShowing(activity: Activity): Boolean {
        return if (useAppFloat) {
            EasyFloat.appFloatIsShow("tag_order_serving_float_dialog")
        } else {
            EasyFloat.isShow(activity) ?: false
        }
    }

    /**
     * Gives the resumed activity only while it is not finishing, and null otherwise.
     */
    private fun getTopActivity(): Activity? {
        val activity = BaseApp.gStack.resumedActivity
        if (activity != null && !activity.isFinishing)
            return activity
        return null
    }
}
