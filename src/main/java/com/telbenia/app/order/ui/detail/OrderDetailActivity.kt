/*
 * Shows one order in detail. An OrderDetailPresenter is created with the current orderId and holds
 * the loaded order; showOrderDetail reads it back and fills the header, clan tag, earnings, status
 * steps, countdown title, tips, action buttons, price and history. Every click handler asks the
 * presenter for the order again and does nothing while it is null, so taps made before loading
 * finishes are ignored. Pull-to-refresh asks the presenter to reload, and hideLoading ends the
 * refresh animation. newPresenter reads orderId at the moment it runs, so the id has to be
 * injected before createPresenter is called.
 */
package com.telbenia.app.order.ui.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.room.GameMessages2.DialogButton
import com.telbenia.telbenia.service.app.ImageUrls
import com.telbenia.telbenia.service.im.bean.FriendBean
import com.telbenia.telbenia.service.room.RoomServiceApi
import com.telbenia.app.common.BadgeIconHelper
import com.telbenia.app.im.ChatActivityCloser
import com.telbenia.app.order.R
import com.telbenia.app.order.view.CountTimeTextView
import com.telbenia.app.order.view.operate.OperateMenuPopup
import com.telbenia.app.room.enter.EnterRoomKit
import com.telbenia.app.room.enter.RoomNavigator
import com.telbenia.app.widgets.buttonsview.ButtonsAdapter
import com.telbenia.app.widgets.buttonsview.ButtonsView
import com.telbenia.app.widgets.refresh.RefreshHeaderView
import com.alibaba.android.arouter.launcher.ARouter
import com.lansabex.utils.ActivityStatusBar
import com.dalsarel.image2.ImageLoaderHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.dalvenix.core.util.DensityUtil
import kotlinx.android.synthetic.main.order_detail_activity.*
import java.io.Serializable

class OrderDetailActivity: MVPBaseActivity<OrderDetailView, OrderDetailPresenter>(), OrderDetailView {
    /**
     * Written from the intent by the autowired injector. It keeps its empty default when the extra
     * is missing, and the presenter receives whatever value it holds when it is built.
     */
    @JvmField
    var orderId = "";

    /**
     * Created on the first menu tap and reused afterwards, so the items and the listener are only
     * attached once.
     */
    private var popupMenu: OperateMenuPopup ?= null

    override fun createPresenter(): OrderDetailPresenter {
        return newPresenter()
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.btnBack).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.menu_img).setOnClickListener { showPopupMenu() }
        // Avatar tap posts an enter-room event for the order's player. Nothing happens until both
        // the order and its player are loaded.
        civHead.setOnClickListener {
            val orderDetail = presenter.getOrderDetail()
            if (orderDetail != null) {
                val playerInfo = orderDetail.player
                if (playerInfo != null) {
                    CoreEvents.post(EnterRoomKit.EnterOptions(playerInfo.playerId, false))
                }
            }
        }
        // Clan tag tap enters the room identified by the clan's id. This tag is only visible when
        // showOrderDetail found a positive clan id.
        tvOrderClanName.setOnClickListener {
            val orderDetail = presenter.getOrderDetail()
            if (orderDetail != null) {
                val clan = orderDetail.clan
                val navigatorService: RoomNavigator = SC.get(RoomNavigator::class.java)
                navigatorService.enterRoom(clan.id)
            }
        }
        // Room button delegates to showComplaintResult, which handles the cases of no room and of
        // already being in the same room.
        flRoomFollow.setOnClickListener {
            val orderDetail = presenter.getOrderDetail()
            if (orderDetail != null) {
                showComplaintResult(orderDetail.roomId)
            }
        }
        // Opens a chat with the order's player through showChatDialog, passing the player's id,
        // icon, name and sex.
        flChat.setOnClickListener {
            val orderDetail = presenter.getOrderDetail()
            if (orderDetail != null) {
                val playerInfo = orderDetail.player
                if (playerInfo != null) {
                    showChatDialog(playerInfo.playerId, playerInfo.playerIcon, playerInfo.playerName, playerInfo.sex)
                }
            }
        }
        tvCopy.setOnClickListener {
            val orderDetail = presenter.getOrderDetail()
            // Copies the order id as plain text to the clipboard, then confirms with a toast.
            if (orderDetail != null) {
                //获取剪贴板管理器：
                val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // 创建普通字符型ClipData
                val mClipData = ClipData.newPlainText("Label", orderDetail.id)
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData)
                ToastUtil.showToast(getString(R.string.order_id_copy_success))
            }
        }


        // The reload ends through hideLoading, which calls finishRefresh.
        smartRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPresenter?.requestOrderDetail()
            }
        })
    }

    /**
     * The first item contacts the player; the second opens the official feedback on the order's
     * player (OrderOfficialFeedbackActivity).
     */
    private fun showPopupMenu() {
        // Only the first call builds the menu, so later calls skip straight to showing it.
        if (popupMenu == null) {
            var menus = ArrayList<String>()

            menus.add(getString(R.string.order_clan_feedback))
            menus.add(getString(R.string.order_official_feedback))

            popupMenu = OperateMenuPopup(this)
            popupMenu!!.setItems(menus);
            popupMenu!!.setOnOperateClickListener(object : OperateMenuPopup.OnOperateClickListener{
                override fun onOperateSelected(position: Int) {
                    popupMenu!!.dismiss()
                    // Re-reads the order when an item is tapped instead of capturing it, so the
                    // latest loaded data is used.
                    val player = presenter.getOrderDetail()?.player
                    // Position 1 needs a loaded player and passes its id as "playerid". Position 0
                    // contacts the player even when no order is loaded, and any other position
                    // does nothing.
                    if (position == 1 && player != null) {
                        startActivity(android.content.Intent(this@OrderDetailActivity, com.telbenia.app.order.ui.order.feedback.OrderOfficialFeedbackActivity::class.java).putExtra("playerid", player.playerId))
                    } else if (position == 0) {
                        (presenter as OrderDetailPresenter).contactPlayer()
                    }
                }
            });
        }
        // Anchors the popup to the menu icon with a 30dp horizontal offset, converted to pixels
        // for this screen.
        popupMenu!!.showAtOffset(findViewById<View>(R.id.menu_img), 2, 1, DensityUtil.dp2px(this, 30f), 0);
    }

    override fun findView() {
    }

    protected fun newPresenter(): OrderDetailPresenter {
        // Uses the orderId held right now, so an id injected later never reaches this presenter.
        return OrderDetailPresenter(orderId)
    }

    override fun getContentViewId(): Int {
        return R.layout.order_detail_activity
    }


    override fun setView() {
        ActivityStatusBar.setDefaultStatusBar(this)
        findViewById<TextView>(R.id.txtTitle).text = resources.getString(R.string.order_detail_title)

        // Pull gesture enabled. A drag rate of 0.3 makes the content move less than the finger
        // does.
        smartRefreshLayout.setRefreshHeader(RefreshHeaderView(this).setPullEnabled(true));
        smartRefreshLayout.setDragRate(0.3f);
    }

    override fun showOrderDetail() {
        // Bails out entirely while no order is loaded, leaving the views as they were.
        val orderDetail = presenter.getOrderDetail()
        if (orderDetail != null) {
            // Earnings rows and the menu icon come first, because both depend on role and status
            // rather than on the fields filled below.
            updateEarningsView()
            val playerInfo = orderDetail.player
            if (playerInfo != null) {
                ImageLoaderHolder.getInstance().loadUrlWithPlaceholder(civHead, ImageUrls.buildImageUrl(playerInfo.playerIcon), R.drawable.skin_ic_default_round_head)
                tvServerName.text = playerInfo.playerName
            }


            val clan = orderDetail.clan
            if (clan != null) {
                // The clan group shows only when both conditions hold. For example, id 0 or an
                // empty iconWord hides it, as does a null clan.
                if (clan.id > 0 && !TextUtils.isEmpty(clan.iconWord)) {
                    gpClan.visibility = View.VISIBLE
                    tvOrderClanName.text = clan.iconWord
                    // The clan level is converted to Int to pick the badge background.
                    var clanAuthId = BadgeIconHelper.getClanCardIcon(clan.level.toInt())
                    tvOrderClanName.setBackgroundResource(clanAuthId)
                } else {
                    gpClan.visibility = View.GONE
                }
            } else {
                gpClan.visibility = View.GONE
            }


            updateStatusView()

            // The title contains the "#countDown#" placeholder. Counting runs only when
            // counterDown is positive, so 0 shows the title without a running countdown.
            tvStatusTitle.updateCountDown(orderDetail.detailInfo.title, orderDetail.counterDown.toLong(), "#countDown#", orderDetail.counterDown > 0)

            if (TextUtils.isEmpty(orderDetail.detailInfo.tips)) {
                tvStatusTips.visibility = View.GONE
            } else {
                tvStatusTips.visibility = View.VISIBLE
                // Tips are rendered as HTML, so markup sent with the order is styled rather than
                // shown as raw text.
                tvStatusTips.text = Html.fromHtml(orderDetail.detailInfo.tips)
            }

            val buttons = orderDetail.detailInfo.buttons
            if (buttons == null || buttons.isEmpty()) {
                detailButtonsView.visibility = View.GONE
            } else {
                detailButtonsView.visibility = View.VISIBLE
                // Buttons are shown only for a non-null, non-empty array; otherwise the whole row
                // is hidden.
                setupButtons(buttons, detailButtonsView)
            }


            tvOrderId.text = orderDetail.id

            tvOrderSkillName.text = orderDetail.skillInfo.name;

            // Only the first price item is used. For gold 30, the text is "30", then the
            // order_golde string, then unitName. With no items, the earlier text remains.
            if (orderDetail.prices != null && orderDetail.prices.items != null && orderDetail.prices.items.isNotEmpty()) {
                tvOrderPrice.text = "${orderDetail.prices.items[0].gold}${getString(R.string.order_golde)}${orderDetail.prices.unitName}"
            }
            // For example, num 3 is shown as "x3".
            tvOrderNum.text = "x" + orderDetail.num


            if (orderDetail.history == null || orderDetail.history.isEmpty()) {
                orderDetailTimeView.visibility = View.GONE
            } else {
                orderDetailTimeView.visibility = View.VISIBLE
                // The history list is handed over as is; a null or empty list hides the time view
                // instead.
                orderDetailTimeView.setData(orderDetail.history)
            }

        }
    }



    override fun hideLoading() {
        smartRefreshLayout.finishRefresh()
    }

    /**
     * Role 2 always shows the menu and only the total price. For other roles the menu is hidden,
     * and the status code picks which earnings rows appear.
     */
    private fun updateEarningsView() {
        val orderDetail = presenter.getOrderDetail()
        if (orderDetail != null) {
            val menu = findViewById<ImageView>(R.id.menu_img)
            if (orderDetail.role == 2) {
                menu.visibility = View.VISIBLE
                menu.setImageDrawable(resources.getDrawable(R.drawable.btn_order_more))
                tvOrderRecordEarnings.visibility = View.GONE
                tvAllPriceHint.visibility = View.GONE
                tvAllPrice.visibility = View.GONE
                tvPredictEarningsHint.text = getString(R.string.order_all_price);
                tvPredictEarnings.text = getString(R.string.order_total, orderDetail.gold);
            } else {
                menu.visibility = View.GONE
                // which earnings rows are shown depends on the order status code
                when(orderDetail.status) {
                    // For these statuses only the total is shown, under the all-price hint.
                    13, 15, 24, 5, 6, 8, 9, 10, 28, 29, 30, 31 -> {

                        tvOrderRecordEarnings.visibility = View.GONE
                        tvAllPriceHint.visibility = View.GONE
                        tvAllPrice.visibility = View.GONE
                        tvPredictEarningsHint.text = getString(R.string.order_all_price);
                        tvPredictEarnings.text =  getString(R.string.order_total, orderDetail.gold)
                    }

                    // These statuses also show the recorded earnings line built from tick, above
                    // the total.
                    4, 7, 32 -> {

                        tvOrderRecordEarnings.visibility = View.VISIBLE
                        tvOrderRecordEarnings.text =  String.format(getString(R.string.order_record_diamond, orderDetail.tick))
                        tvAllPriceHint.visibility = View.GONE
                        tvAllPrice.visibility = View.GONE
                        tvPredictEarningsHint.text = getString(R.string.order_all_price);
                        tvPredictEarnings.text =  getString(R.string.order_total, orderDetail.gold)
                    }

                    else -> {

                        // Any other status shows gold as the all-price row and tick as the
                        // predicted earnings. For example, status 1 lands here.
                        tvOrderRecordEarnings.visibility = View.GONE
                        tvAllPriceHint.visibility = View.VISIBLE
                        tvAllPrice.visibility = View.VISIBLE
                        tvAllPrice.text =  getString(R.string.order_total, orderDetail.gold)
                        tvPredictEarningsHint.text = getString(R.string.order_detail_predict_earnings)
                        tvPredictEarnings.text =  getString(R.string.order_record_diamond, orderDetail.tick)
                    }
                }
            }
        }
    }

    private fun updateStatusView() {
        val orderDetail = presenter.getOrderDetail()
        if (orderDetail != null) {
            // Progress 0 hides the step view; any other value is passed on as the current step.
            when(orderDetail.progress) {
                0 -> { //不显示
                    orderStatusView.visibility = View.GONE
                }
                else -> {
                    orderStatusView.visibility = View.VISIBLE
                    orderStatusView.setCurrentStatus(orderDetail.progress)
                }
            }
        }
    }

    private fun setupButtons(buttons: Array<DialogButton>, view: ButtonsView) {
        // The adapter returns the same array on every call and builds each button through the
        // activity's createButtonView.
        view.setButtonAdapter(object : ButtonsAdapter() {
            override fun getButtons(): Array<DialogButton> {
                return buttons
            }

            override fun createButtonView(button: DialogButton, context: Context, index: Int): View {
                return this@OrderDetailActivity.createButtonView(button, context, index)
            }
        })
    }

    private fun createButtonView(button: DialogButton, context: Context, index: Int): View {
        // CountTimeTextView is used so that any button can carry a running countdown.
        var textView = CountTimeTextView(context)
        textView.setPadding(DensityUtil.dp2px(context, 10f), 0, DensityUtil.dp2px(context, 10f), 0)
        textView.gravity = Gravity.CENTER
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        // styleType 2 gets the cancel colours and 4 gets the complaint colours; every other value
        // gets the default action style.
        when (button.styleType) {
            2 -> {
                textView.setTextColor(context.resources.getColor(R.color.color_order_cancel))
                textView.setBackgroundResource(R.drawable.order_detail_refuse_button_bg)
            }
            4 -> {
                textView.setTextColor(context.resources.getColor(R.color.order_complaint_button_text))
                textView.setBackgroundResource(R.drawable.order_complaint_btn_bg)
            }
            else -> {
                textView.setTextColor(context.resources.getColor(R.color.COLOR_T6))
                textView.setBackgroundResource(R.drawable.order_action_button_bg)
            }
        }
        // A positive endTime turns the button text into a prefix followed by a countdown to that
        // time. An endTime of 0 or less shows plain text.
        if (button.endTime > 0L) {
            textView.setPrefixText(button.text)
            textView.setEndTime(button.endTime)
        } else {
            textView.setText(button.text)
        }
        return textView
    }


    override fun showChatDialog(playerId: Long, playerIcon: String, playerName: String, sex: Int) {
        // Any open chat screen is closed before the new one is routed to, so only one chat is open
        // at a time.
        ChatActivityCloser.getInstance().closeChatActivity()
        var friendBean = FriendBean.createSimpleBean(playerId, playerIcon, playerName, sex)
        // The FriendBean is passed as a Serializable extra under "FriendBean".
        ARouter.getInstance().build("/im/ui/ChatActivity").withSerializable("FriendBean", friendBean as Serializable).navigation(this);
    }

    override fun showComplaintResult(roomId: Long) {
        // A roomId of 0 or less means the player is not in a room, which is reported with a toast.
        if (roomId > 0) {
            var roomService = SC.get(RoomServiceApi::class.java)
            var roomSession = roomService.getRoomSession()
            var roomInfo = roomSession.roomBaseInfo
            // Compares against the room currently held in the room session. If they match, the
            // user is told they are already there instead of re-entering.
            if (roomInfo.roomId == roomId) {
                ToastUtil.showToast(getString(R.string.at_same_room))
            } else {
                val navigatorService: RoomNavigator = SC.get(RoomNavigator::class.java)
                navigatorService.enterRoom(roomId)
            }
        } else {
            ToastUtil.showToast(getString(R.string.order_user_not_in_room))
        }
    }
}
