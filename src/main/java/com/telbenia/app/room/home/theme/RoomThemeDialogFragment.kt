/*
 * Shows a grid of room themes and sets which of the preview, use, buy and balance controls appear,
 * based on the selected theme and on whether the current user owns the room. setView asks the
 * presenter for the theme list and gold balance and attaches the grid adapter. A grid item click
 * calls onThemeRefresh, which reads the adapter's selection and updates all three buttons. The
 * presenter answers through setThemeList, onBuyTheme and onUseTheme, and button clicks either call
 * the presenter or open other screens by ARouter path. onStart places the window at the bottom at
 * full screen width, and show adds the fragment only when it is not already added.
 */
package com.telbenia.app.room.home.theme

import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager

import com.telbenia.app.activitys.webview.XWebViewDialogFragment
import com.telbenia.app.modules.room.R
import com.telbenia.app.utils.ScreenUtil
import com.telbenia.app.widgets.recyclerview.GridSpacingItemDecoration
import com.alibaba.android.arouter.launcher.ARouter
import com.telbenia.telbenia.service.app.config.WebUrlProvider
import com.dalsarel.KerryEnvironment
import com.dalsarel.core.ResourceTool
import com.dalvenix.core.ui.mvp.MVPBaseFragment

import app.room.RoomMessages3.DecorateItem

import kotlinx.android.synthetic.main.room_theme_dialog.*

class RoomThemeDialogFragment : MVPBaseFragment<RoomThemeCallback,RoomThemeListPresenter>(), RoomThemeCallback {

    // Holds the current selection: every button handler and update method reads getSelectedItem
    // from here rather than keeping its own copy.
    private val themeAdapter: RoomThemeAdapter = RoomThemeAdapter()

    override fun createPresenter(): RoomThemeListPresenter  = createThemePresenter()


    override fun setListener() {

        // Opens the quick-recharge page in a web dialog on the host activity's fragment manager.
        layoutBalance.setOnClickListener {
            // 此处构建的地址未被使用,打开的是原始地址
            Uri.parse(WebUrlProvider.getQuickRechargeUrl())
                .buildUpon()
                .appendQueryParameter("price", "0")
            (ARouter.getInstance().build("/common/webview/XWebViewDialogFragment")
                .withString("url", WebUrlProvider.getQuickRechargeUrl()).navigation() as XWebViewDialogFragment)
                .show(activity!!.supportFragmentManager, "XWebViewDialogFragment")

        }
        // Does nothing when no item is selected; otherwise the selected item's bgUrl goes to the
        // preview screen.
        gb_preview.setOnClickListener {
            themeAdapter.getSelectedItem()?.apply {
                ARouter.getInstance().build("/room/theme/RoomThemePreviewActivity")
                    .withString("roomThemeUrl", this.bgUrl).navigation()
            }

        }


        // apply returns the non-null item, so the elvis branch runs only when nothing is selected,
        // and then id 0 is sent.
        gb_use.setOnClickListener {
            themeAdapter.getSelectedItem()?.apply {
                presenter.useRoomTheme(this.decorateId)
            }?: presenter.useRoomTheme(0)
        }

        gb_buy.setOnClickListener {
            themeAdapter.getSelectedItem()?.apply {
                // The labelled return leaves the whole click lambda, so no buy dialog is shown on
                // a missing or finishing activity.
                if (activity == null || activity!!.isFinishing) {
                    return@setOnClickListener
                }
                // 打开购买弹窗
                (ARouter.getInstance().build("/room/theme/RoomThemeBuyDialogFragment").withParcelable(
                    "roomTheme",
                    presenter.toDecorateBean(this)
                ).navigation() as RoomThemeBuyDialog)
                    .show(activity!!.supportFragmentManager, "RoomThemeBuyDialogFragment")
            }
        }

    }

    // createPresenter delegates here, so a subclass can supply its own presenter.
    protected open fun createThemePresenter(): RoomThemeListPresenter {
        return RoomThemeListPresenter()
    }

    override fun findView() {
    }

    override fun initBefore() {
    }

    override fun getContentViewId(): Int {
        return R.layout.room_theme_dialog
    }

    // The presenter requests start before the adapter is attached, and setThemeList fills it
    // later; updateUseButton(null) sets the use button before any item is selected.
    override fun setView() {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        presenter.requestThemeList()
        presenter.refreshGold()
        updateBalanceVisibility()
        updateUseButton(null)

        // Three themes per row.
        rv_theme.layoutManager = GridLayoutManager(context, 3)
        rv_theme.addItemDecoration(GridSpacingItemDecoration(ScreenUtil.dpToPx(16f), ScreenUtil.dpToPx(10f), false))

        // The adapter shows descriptions only when the current user owns the room.
        themeAdapter.setShowDescribe(presenter.isMeRoomOwner())
        rv_theme.adapter = themeAdapter
        themeAdapter.setOnItemClickListener(object : RoomThemeAdapter.OnItemClickListener {
            // The clicked item is ignored, and onThemeRefresh reads the selection back from the
            // adapter.
            override fun onItemClick(themeItem: DecorateItem?) {
                onThemeRefresh()
            }
        })
    }

    // Reached from a grid click and also as a presenter callback, so the buttons always follow the
    // adapter's current selection.
    override fun onThemeRefresh() {
        val decorateItem = themeAdapter.getSelectedItem()
        updatePreviewButton(decorateItem)
        updateUseButton(decorateItem)
        updateBuyButton(decorateItem)
    }

    override fun setThemeList(themes: List<DecorateItem>) {
        themeAdapter.setItems(themes)
    }

    override fun onBuyTheme(goldNum: Long) {
        // Half the display height in pixels, for example 2400 becomes 1200f, passed through
        // ResourceTool.px2dp as the dialog height.
        val jumpUrl = KerryEnvironment.getContext().resources.displayMetrics.heightPixels / 2f
        val builder = Uri.parse(WebUrlProvider.getQuickRechargeUrl()).buildUpon()
        // The price goes on the recharge URL as a query parameter, for example goldNum 500 adds
        // price=500.
        builder.appendQueryParameter("price", goldNum.toString())
        (ARouter.getInstance().build("/common/webview/XWebViewDialogFragment").withFloat("dialogHeight",ResourceTool.px2dp(jumpUrl).toFloat())
            .withString("url", builder.toString()).navigation() as XWebViewDialogFragment)
            .show(activity!!.supportFragmentManager, "XWebViewDialogFragment")



    }

    private fun updatePreviewButton(decorateItem: DecorateItem?) {
        // Preview is hidden when nothing is selected or the item is already in use.
        if (decorateItem == null || decorateItem.isUse) {
            gb_preview.visibility = View.GONE
        } else {
            gb_preview.visibility = View.VISIBLE
        }

    }

    private fun updateUseButton(decorateItem: DecorateItem?) {
        if (decorateItem != null) {
            // A selected item offers "use" only when it is not in use and remainTime is not 0.
            if (decorateItem.isUse || decorateItem.remainTime == 0) {
                gb_use.visibility = View.GONE
            } else {
                gb_use.visibility = View.VISIBLE
            }
            return
        }
        // With no selection, the use button appears only if the presenter returns a normal pattern
        // whose bgUrl is non-empty; a null pattern hides it.
        val roomThemeNormalPattern = presenter.getRoomThemeNormalPattern()
        roomThemeNormalPattern?.apply {
            if (!TextUtils.isEmpty(roomThemeNormalPattern.bgUrl)) {
                gb_use.visibility = View.VISIBLE
            } else {
                gb_use.visibility = View.GONE
            }
        } ?: run {
            gb_use.visibility = View.GONE
        }
    }

    // Only an owner with canBuy sees the button: remainTime 0 shows the buy label, and a value
    // above 0 shows the buy-again label. For example, canBuy with remainTime -1 hides it.
    private fun updateBuyButton(decorateItem: DecorateItem?) {
        decorateItem?.apply {
            if (presenter.isMeRoomOwner()) {
                    if (canBuy && remainTime == 0) {
                        gb_buy.visibility = View.VISIBLE
                        gb_buy.text = resources.getString(R.string.room_buy)
                    } else if(canBuy && remainTime > 0){
                        gb_buy.visibility = View.VISIBLE
                        gb_buy.text = resources.getString(R.string.room_buy_again)
                    }else{
                        gb_buy.visibility = View.GONE
                    }
                // This returns from updateBuyButton itself, because apply is inline, so the final
                // GONE is skipped.
                return
            }
        }
        // Reached when nothing is selected or the user is not the room owner.
        gb_buy.visibility = View.GONE
    }

    private fun updateBalanceVisibility() {
        if (presenter.isMeRoomOwner()) {
            layoutBalance.visibility = View.VISIBLE
        } else {
            layoutBalance.visibility = View.GONE
        }
    }

    override fun onUseTheme(goldNum: Long) {
        // Formats the Long as a plain decimal, for example 1200 becomes "1200".
        gb_balance.text = String.format("%1\$d", goldNum)
    }

    /**
     * 应用窗口参数
     */
    private fun applyDialogWindow() {
        // When there is no dialog window, nothing is changed.
        val win = dialog?.window
        if (win != null) {
            val attributes = win.attributes
            attributes.gravity = Gravity.BOTTOM
            attributes.width = ScreenUtil.getScreenWidth()
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            win.setWindowAnimations(R.style.visitingAnim)
            // Clears the dim so the screen behind stays at full brightness.
            win.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // Assigning the attributes back applies the gravity, width and height changes.
            win.attributes = attributes
            win.setBackgroundDrawableResource(R.drawable.room_tools_bg)
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists once super.onStart has run, so the layout is applied again on
        // each start.
        applyDialogWindow()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Checking isAdded stops a second add, and commitAllowingStateLoss still commits after the
        // activity state has been saved.
        if (!isAdded) {
            val ft = manager.beginTransaction()
            if (ft != null) {
                ft.add(this, tag)?.commitAllowingStateLoss()
            }
        }
    }

    // Uses the same add-once path as show.
    fun  showSafely(manager: FragmentManager, tag: String?, requestCode: Int) {
        if (!isAdded) {
            val ft = manager.beginTransaction()
            if (ft != null) {
                ft.add(this, tag)?.commitAllowingStateLoss()
            }
        }
    }

override fun onDestroyView() {
    super.onDestroyView()
}
}
