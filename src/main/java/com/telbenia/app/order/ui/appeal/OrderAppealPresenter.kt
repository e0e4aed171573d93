/*
 * Runs an order appeal as a chain of EventBus results, each handled on the main thread. onCreate
 * asks the order manager for the order detail, and getOrderDetailCallback shows the status or a
 * toast. startAppeal stores the appeal text and starts compressing and uploading the images. The
 * upload result then submits the appeal with the returned tags, and the submit result confirms,
 * opens the appeal status screen and calls the view's onRemoveClick. Each handler acts only while
 * a view is attached, so results that arrive after detaching are dropped.
 */
package com.telbenia.app.order.ui.appeal

import com.telbenia.app.order.OrderCenter
import com.telbenia.app.order.R
import com.telbenia.app.order.model.OrderModels
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.BasePresenter
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderAppealPresenter(private val orderId: String, private val appealType: Int) : BasePresenter<AppealActionListener>() {
    /**
     * Passed as the tag of every upload this presenter starts; it comes from this instance's hash
     * code.
     */
    private val uploadTag = hashCode()
    /**
     * Kept here because the text is sent only later, when compressAndUploadImagesCallback receives
     * the upload result.
     */
    private var appealContent: String = ""

    override fun onCreate() {
        super.onCreate()

        val service: OrderCenter = SC.get(OrderCenter::class.java)
        service.orderMgr.getOrderDetail(orderId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getOrderDetailCallback(event: OrderModels.OrderStatusInfo) {
        view?.run {
            if (event.visible) {
                showDetail(event.status)
            } else {
                ToastUtil.showToast(event.title)
            }
        }
    }

    /**
     * The text must be stored before the upload starts, because the submit step reads it from the
     * field.
     */
    fun startAppeal(appealContent: String, appealImages: List<String>) {
        this.appealContent = appealContent
        view?.run {
            onRefresh()
            uploadImages(appealImages)
        }
    }

    private fun uploadImages(images: List<String>) {
        val service: OrderCenter = SC.get(OrderCenter::class.java)
        service.billMgr.compressAndUploadPhotos(images.toTypedArray(), uploadTag, null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun compressAndUploadImagesCallback(event: OrderModels.CouponInfo) {
        view?.run {
            if (event.selected) {
                val service: OrderCenter = SC.get(OrderCenter::class.java)
                service.orderMgr.submitAppeal(orderId, appealContent, event.tags, 1, appealType)
            } else {
                // On upload failure, onSubmitClick is called on the view before the error text is
                // shown.
                onSubmitClick()
                ToastUtil.showToast(event.desc)
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun submitAppealCallback(event: OrderModels.ButtonState) {
        view?.run {
            // onSubmitClick is called whether or not the submit succeeded.
            onSubmitClick()
            if (event.visible) {
                ToastUtil.showToast(BaseApp.getContext().getString(R.string.order_submit_success))
                ARouter.getInstance()
                        .build("/order/appeal/OrderAppealStatusActivity")
                        .withString("orderId", orderId)
                        .navigation()
                // Runs only after navigation to the status screen has been requested, and only on
                // success.
                onRemoveClick()
            } else {
                ToastUtil.showToast(event.text)
            }
        }
    }
}
