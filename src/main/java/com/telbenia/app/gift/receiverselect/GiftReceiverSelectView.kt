/*
 * Shows the players who can receive a gift and keeps three things in step: each player's
 * isSelected flag, the presenter's selectPlayers list and events posted through CoreEvents.
 * initDelegate binds the two main views, and setView then wires a horizontal list, an "all" toggle
 * and an info button. Each tap flips flags on the presenter's chairPlayers objects, calls
 * addSelectPlayer or removeSelectPlayer, posts an event and restyles the "all" button through
 * hideLoading. setSendEnabled and setListVisible, called from outside, switch between the "all"
 * button and the info button, and between the full list and a single-player card.
 */
package com.telbenia.app.gift.receiverselect

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Vibrator
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telbenia.telbenia.service.app.ImageUrls
import com.telbenia.telbenia.service.report.ReportTracker
import com.telbenia.telbenia.service.room.bean.PlayerBean
import com.telbenia.app.gift.R
import com.telbenia.app.gift.service.GiftServiceData
import com.telbenia.app.gift.ui.display.GiftDisplayCallback
import com.telbenia.app.room.enter.EnterRoomKit
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter
import com.telbenia.app.widgets.view.CircleImageView
import com.bumptech.glide.Glide
import com.fenlario.easyfloat.utils.DisplayUtils
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.MVPBaseLayout
import com.dalvenix.core.util.ThrottleHelper

/**
 * Serves both as the MVP layout and as the ReceiverSelectView the presenter calls back into; all
 * selection state lives in the presenter, and this class reads it through getPresenter().
 */
class GiftReceiverSelectView : MVPBaseLayout<ReceiverSelectView, ReceiverSelectPresenter>, ReceiverSelectView {
    private lateinit var receiverAllText: TextView
    private lateinit var receiverList: RecyclerView
    private lateinit var adapter: ReceiverSelectAdapter
    private lateinit var limitClickUtils: ThrottleHelper

    /**
     * Stays true unless setView finds a gift config; when false, taps keep at most one player
     * selected and the "all" toggle only shows a toast.
     */
    private var allSendEnabled: Boolean = true
    var giftDisplayView: GiftDisplayCallback? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun bindContent(): ReceiverSelectPresenter? {
        // Each call builds a new presenter through refreshRechargeDialog.
        return refreshRechargeDialog()
    }

    override fun clearSelection() {
        // Clears nothing itself; it restyles the "all" button from the presenter's current
        // selection.
        this.hideLoading()
    }

    // Highlights the "all" button only when every listed player is selected.
    private fun hideLoading() {
        // Both lists must be non-empty and the same size, so with no players the button stays
        // unhighlighted even though 0 equals 0.
        if (getPresenter().selectPlayers.size == getPresenter().chairPlayers.size && !getPresenter().chairPlayers.isEmpty()) {
            receiverAllText.setTextColor(context.resources.getColor(R.color.COLOR_GIFT))
            receiverAllText.setBackgroundResource(R.drawable.gift_receiver_all_bg_shape_select)
        } else {
            receiverAllText.setBackgroundResource(R.drawable.gift_receiver_all_bg_shape)
            receiverAllText.setTextColor(Color.parseColor("#ABAEB3"))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the click throttle built in setView.
        limitClickUtils.clear()
    }

    override fun onDismissed() {
    }

    protected fun refreshRechargeDialog(): ReceiverSelectPresenter {
        return ReceiverSelectPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.gift_receiver_select_view_layout
    }

    @SuppressLint("WrongConstant")
    override fun setView() {
        // The throttle is created here, so onDestroy assumes setView has already run.
        this.limitClickUtils = ThrottleHelper()
        // allSendEnabled is read only when both the gift and its config are present; otherwise it
        // keeps its value, true by default.
        if (getPresenter().currentGift != null) {
            if (getPresenter().currentGift?.giftConfigItem != null) {
                allSendEnabled = getPresenter().currentGift!!.giftConfigItem.allSend
            }
        }

        val layoutManager = LinearLayoutManager(context)
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        receiverList.setLayoutManager(layoutManager)
        adapter = ReceiverSelectAdapter(context)
        adapter.setItems(getPresenter().chairPlayers)
        receiverList.setAdapter(adapter)
        adapter.setItemClickListener(object : SimpleRecyclerAdapter.ItemClickListener<PlayerBean>() {
            override fun onItemClick(item: PlayerBean, position: Int, view: View) {
                // Taps that ThrottleHelper rejects for this view with the 500 argument are dropped
                // before any selection change.
                if (limitClickUtils.isThrottled(view, 500)) {
                    return
                }
                selectReceiver(position)
            }
        })
        receiverAllText.setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(v: android.view.View) {
                // Gifts without allSend reject select-all with a toast and change nothing.
                if (!allSendEnabled) {
                    ToastUtil.showToast("该礼物只能赠送1个目标哦~")
                    return
                }
                val vibrator = BaseApp.gContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
                if (vibrator != null) {
                    vibrator.vibrate(100)
                }
                // Toggles by count: with 3 chair players and 2 selected, 2 < 3 selects all three;
                // with 3 selected, all are cleared.
                if (getPresenter().selectPlayers.size >= getPresenter().chairPlayers.size) {
                    for (player in getPresenter().chairPlayers) {
                        player.isSelected = false
                    }
                    receiverAllText.setTextColor(Color.parseColor("#ABAEB3"))
                    receiverAllText.setBackgroundResource(R.drawable.gift_receiver_all_bg_shape)
                } else {
                    for (player in getPresenter().chairPlayers) {
                        player.isSelected = true
                    }
                    receiverAllText.setTextColor(context.resources.getColor(R.color.COLOR_GIFT))
                    receiverAllText.setBackgroundResource(R.drawable.gift_receiver_all_bg_shape_select)
                }
                // Syncs the presenter with every flag set above; passing false matches the
                // single-tap path.
                for (player in getPresenter().chairPlayers) {
                    if (player.isSelected) {
                        getPresenter().addSelectPlayer(player, false)
                    } else {
                        getPresenter().removeSelectPlayer(player, false)
                    }
                }
                // Posts the whole chairPlayers list and redraws every row, because every flag may
                // have changed.
                CoreEvents.post(GiftServiceData.PlayerListHolder(getPresenter().chairPlayers))
                adapter.notifyDataSetChanged()
            }
        })
        val txtInfo = findCachedViewById(R.id.txt_info) as TextView
        txtInfo.setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(v: android.view.View) {
                // Works only with a selection and uses only its first player, index 0, as the
                // room-entry target before hiding the display panel.
                if (!getPresenter().selectPlayers.isNullOrEmpty()) {
                    ReportTracker.INSTANCE.reportGiftUserDataClick()
                    CoreEvents.post(EnterRoomKit.EnterOptions(getPresenter().selectPlayers.get(0).id, true, true))
                    ReportTracker.INSTANCE.reportInfoBtnClick()

                    this@GiftReceiverSelectView.giftDisplayView?.hidePanel()
                }
            }
        })
    }

    private fun selectReceiver(position: Int) {
        // Positions past the end are ignored, so a stale adapter position cannot index
        // chairPlayers.
        if (position >= getPresenter().chairPlayers.size) {
            return
        }
        val player = getPresenter().chairPlayers[position]
        // The flag is flipped first, and the branches below read the new value.
        player.isSelected = !player.isSelected
        if (allSendEnabled) {
            if (player.isSelected) {
                // In multi-target mode a select posts TargetHolder and a deselect posts
                // ReceiverHolder, each followed by the matching presenter update.
                CoreEvents.post(GiftServiceData.TargetHolder(player))
                getPresenter().addSelectPlayer(player, false)
            } else {
                CoreEvents.post(GiftServiceData.ReceiverHolder(player))
                getPresenter().removeSelectPlayer(player, false)
            }
        } else {
            // Single-target gift: only the tapped player may stay selected.
            val playerIterator = getPresenter().chairPlayers.listIterator()
            while (playerIterator.hasNext()) {
                val userInfo = playerIterator.next()
                // Compares by id, not by reference, so any other list entry with the tapped
                // player's id keeps its flag.
                if (player.id != userInfo.id) {
                    userInfo.isSelected = false
                }
            }

            if (player.isSelected) {
                // Single-target mode posts FriendHolder on select and SenderHolder on deselect;
                // only the tapped player goes through addSelectPlayer or removeSelectPlayer.
                CoreEvents.post(GiftServiceData.FriendHolder(player))
                getPresenter().addSelectPlayer(player, false)
            } else {
                CoreEvents.post(GiftServiceData.SenderHolder(player))
                getPresenter().removeSelectPlayer(player, false)
            }
        }
        // Restyles the "all" button, then redraws only the tapped row.
        hideLoading()
        adapter.notifyItemChanged(position)
    }

    override fun setSendEnabled(enabled: Boolean) {
        // The two buttons are mutually exclusive: enabled shows the info button and hides "all";
        // disabled does the reverse.
        if (enabled) {
            val txtSendAll = findCachedViewById(R.id.txt_receiver_all) as TextView
            txtSendAll.visibility = View.GONE

            val txtInfo = findCachedViewById(R.id.txt_info) as TextView
            txtInfo.visibility = View.VISIBLE
        } else {
            val txtSendAll = findCachedViewById(R.id.txt_receiver_all) as TextView
            txtSendAll.visibility = View.VISIBLE

            val txtInfo = findCachedViewById(R.id.txt_info) as TextView
            txtInfo.visibility = View.GONE
        }
    }

    override fun initDelegate() {
        // Binds the lateinit views used by setView, hideLoading and the click handlers; this must
        // run before them, or the lateinit access throws.
        receiverAllText = findViewById(R.id.txt_receiver_all) as TextView
        receiverList = findViewById(R.id.ry_receiver) as RecyclerView
    }

    override fun refreshList() {
        // Replaces the adapter's items with the presenter's current chairPlayers; it needs setView
        // to have created the adapter.
        adapter.setItems(presenter.chairPlayers)
    }

    override fun setListVisible(showSingle: Boolean) {
        // The single card needs at least one player, since it reads index 0; otherwise the full
        // list is shown.
        if (showSingle && !getPresenter().chairPlayers.isEmpty()) {
            val flSingle = findCachedViewById(R.id.fl_single) as LinearLayout
            flSingle.visibility = View.VISIBLE
            val rvReceiver = findCachedViewById(R.id.ry_receiver) as RecyclerView
            rvReceiver.visibility = View.GONE

            val itemBg = findCachedViewById(R.id.item_bg) as FrameLayout
            itemBg.setBackgroundResource(R.drawable.gift_receiver_item_bg)

            val player = getPresenter().chairPlayers[0]
            val url: Any
            // A null or empty icon falls back to the default round head drawable, which is also
            // Glide's error image.
            if (player.icon != null && !TextUtils.isEmpty(player.icon)) {
                url = ImageUrls.buildThumbnailUrl(player.icon, 0)
            } else {
                url = R.drawable.skin_ic_default_round_head
            }
            // Both dimensions are 31.5dp converted to pixels for the current display.
            Glide.with(context).load(url).override(DisplayUtils.dp2px(context, 31.5f), DisplayUtils.dp2px(context, 31.5f)).error(R.drawable.skin_ic_default_round_head).into(findCachedViewById(R.id.single_receiver_icon) as CircleImageView)

            val tvNick = findCachedViewById(R.id.tv_nick) as TextView
            tvNick.text = player.name
        } else {
            val llContainer = findCachedViewById(R.id.fl_single) as LinearLayout
            llContainer.visibility = View.GONE
            val rvReceiver = findCachedViewById(R.id.ry_receiver) as RecyclerView
            rvReceiver.visibility = View.VISIBLE
        }
    }

    // Caches view lookups by id.
    private var viewCache10: HashMap<Int, View?>? = null
    override fun findCachedViewById(resId: Int): android.view.View? {
        // The map is created on first use.
        if (viewCache10 == null) {
            viewCache10 = HashMap()
        }
        var view = viewCache10!!.get(resId)
        // A lookup that finds nothing stores null, and get returns null again, so that id is
        // looked up again on every call.
        if (view == null) {
            view = findViewById(resId)
            viewCache10!!.put(resId, view)
        }
        return view
    }
}
