/*
 * Intimate-room variant of the room chair view. It shows a horizontal list of chairs, an
 * owner-only theme background button, a shop button and a web animation that opens a webview for
 * the two seated players. The presenter it creates supplies the chair data and calls back
 * onTogetherTrack, onIntimateValChanged and showIntimateStore from bus events. setupChairGrid
 * attaches the adapter and asks the presenter for the together track. updateProgress either fills
 * and animates the progress panel or hides it and clears the adapter's selection and label, then
 * refreshes the list. Throughout, chair 0 is "me" and chair 1 is "other".
 */
package com.galbetor.wanzi.intimate.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.telbenia.telbenia.service.app.config.WebUrlProvider
import com.telbenia.telbenia.service.intimate.IntimateBase
import com.telbenia.telbenia.service.intimate.IntimateService2
import com.telbenia.telbenia.service.report.ReportTracker
import com.telbenia.telbenia.service.room.bean.ChairBean
import com.telbenia.app.room.home.chair.intimatechair.list.IntimateListDialog
import com.telbenia.app.room.home.chair.userchair.RoomChairsView
import com.telbenia.app.room.home.theme.RoomThemeDialogFragment
import com.telbenia.app.utils.ext.isGone
import com.telbenia.app.utils.ext.isHidden
import com.telbenia.app.utils.ext.show
import com.telbenia.app.widgets.CommonLottieAnimationView
import com.lansabex.utils.lottie.LottieUtils
import com.galbetor.wanzi.intimate.R
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtil

/**
 * 亲密小窝座位
 * 继承[RoomChairsView]做特殊处理
 */
class IntimateRoomChairView : RoomChairsView {
    private val logTag = "IntimateRoomChairView"
    /**
     * Asset paths for the three Lottie views that updateProgress animates.
     */
    private val webLottiePath = "intimate_room_web/data.json"
    private val heartLottiePath = "intimate_room_heart/data.json"
    private val progressLottiePath = "intimate_room_progress/data.json"

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun createPresenter(): IntimateRoomChairPresenter {
        return IntimateRoomChairPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.room_intimate_view2
    }

    override fun initDelegate() {
        super.initDelegate()
        // The parent's chairRecyclerView is pointed at this layout's list after super.initDelegate
        // runs, so setupChairGrid configures the right RecyclerView.
        chairRecyclerView = findViewById<View>(R.id.rvIntimateChairs) as RecyclerView

        val roomBg = (findViewById<View>(R.id.room_llt_bg_preview) as ImageView)
        // Only the room owner sees the background preview button. Everyone else also has the
        // background word label hidden.
        if ((presenter as IntimateRoomChairPresenter).isMeRoomOwner) {
            roomBg.show()
        } else {
            roomBg.isHidden()
            findViewById<View>(R.id.room_intimate_bg_word).isHidden()
        }
    }

    override fun setListener() {
        super.setListener()

        (findViewById<View>(R.id.room_llt_bg_preview) as ImageView).setOnClickListener {
            // The theme dialog opens only while a host activity exists and is not finishing.
            activity?.let {
                if (!it.isFinishing) {
                    val dialog =
                        ARouter.getInstance().build("/room/theme/RoomThemeDialogFragment").navigation() as RoomThemeDialogFragment
                    dialog.showSafely(it.supportFragmentManager, "roomThemeDialog", 21)
                }
            }
        }

        // the shop of the one on the other seat (with no one there, the intimate list)
        findViewById<View>(R.id.tvIntimateShop).setOnClickListener { showIntimateStore(0) }
        (findViewById<View>(R.id.intimateWebLottieView) as CommonLottieAnimationView).setOnClickListener {
            //获取当前座位
            val me = (presenter as IntimateRoomChairPresenter).updateDatingState()?.chair?.player
            // Chair 0's player is "me" and chair 1's player is "other". Both must be present to
            // open the webview.
            val other = (presenter as IntimateRoomChairPresenter).refreshRoomView()?.chair?.player
            if (me != null && other != null) {
                // The owner passes (me, other) and anyone else passes (other, me). For example,
                // with chair 0 player 1 and chair 1 player 2, the owner builds the url from (1, 2)
                // and a guest from (2, 1).
                if ((presenter as IntimateRoomChairPresenter).isMeRoomOwner) {
                    ARouter.getInstance()
                        .build("/common/webview/XWebViewActivity")
                        .withString("url", WebUrlProvider.getFriendCaveolaeUrl(me.id, other.id)).navigation(context)
                } else {
                    ARouter.getInstance()
                        .build("/common/webview/XWebViewActivity")
                        .withString("url", WebUrlProvider.getFriendCaveolaeUrl(other.id, me.id)).navigation(context)
                }
            } else {
                // Shown whenever either of the two chairs has no player.
                ToastUtil.showToast("与挚友同时上麦才可进入挚友小窝哦")
            }
        }

    }

    /**
     * A fresh horizontal layout manager is set on every call. The adapter, however, is built only
     * the first time, from the given list or an empty one when it is null.
     */
    override fun setupChairGrid(playIntervalList: MutableList<ChairBean>?, userid: Int) {
        val layoutManager = LinearLayoutManager(context)
        // 0 为水平方向
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        chairRecyclerView.layoutManager = layoutManager
        if (chairAdapter == null) {
            chairAdapter = IntimateRoomChairAdapter(presenter as IntimateRoomChairPresenter, playIntervalList ?: mutableListOf())
        }
        // RecyclerView throws if stable ids are changed while the adapter has observers, so the
        // flag is set only while it is still false.
        if (!chairAdapter!!.hasStableIds()) {
            chairAdapter!!.setHasStableIds(true)
        }
        chairRecyclerView.adapter = chairAdapter

        // Once the adapter is attached, the list is refreshed and the presenter is asked for the
        // together track.
        showChairEnterEffects()
    }

    /**
     * 刷新座位列表并更新同居轨迹
     */
    private fun showChairEnterEffects() {
        chairAdapter?.notifyDataSetChanged()
        (presenter as IntimateRoomChairPresenter).refreshTogetherTrack()
    }

    /**
     * 同居轨迹数据返回
     */
    fun onTogetherTrack(update: IntimateBase.IntimatePlaceholder?) {
        // The payload is not read: this always hides the progress panel.
        updateProgress(false)
    }

    fun onIntimateValChanged(it: IntimateBase.IntimateTrackHolder?) {
        // Only a null event or null trackInfo hides the panel. A non-null track leaves the panel
        // as it is.
        if (it?.trackInfo == null) {
            updateProgress(false)
        }
    }

    /**
     * 显示当前和我处于同居状态的商店
     * 没有对应用户时显示亲密列表弹窗
     */
    fun showIntimateStore(clickType: Int) {
        // A clickType of 0 or less looks up the chair 1 player through the presenter's chairsList,
        // falling back to 0 when the list, chair or player is absent. A positive clickType is used
        // as the id itself. For example, clicking the shop with player 55 on chair 1 gives 55,
        // while showIntimateStore(3) gives 3.
        val id = if (clickType <= 0) {
            (presenter as IntimateRoomChairPresenter).chairsList?.get(1)?.chair?.player?.id ?: 0L
        } else {
            clickType.toLong()
        }
        // With no id, the intimate list dialog is shown if the activity is alive. The early return
        // skips the page report.
        if (id == 0L) {
          activity?.let{
            if(!it.isFinishing){
                val dialog = IntimateListDialog()
                dialog.show(it.supportFragmentManager, "IntimateListDialogFragment")
            }
          }
            return
        }
        // If no intimate friend is found for the id, nothing opens, but the report below still
        // runs.
        SC.get(IntimateService2::class.java)
            .getIntimateFriend(id)
            ?.let {
                ARouter.getInstance().build("/shop/ui/IntimateShopActivity")
                    .withString("intimate_name", it.friendName)
                    .withLong("intimate_id", it.friendId)
                    .withString("intimate_value", it.exp.toString())
                    .withInt("intimate_type", it.type2).navigation()
            }
        ReportTracker.INSTANCE.showPrivatePage()
    }

    /**
     * With every default, the call takes the hide branch.
     */
    private fun updateProgress(
        isShow: Boolean = false,
        styleId: Int = 0,
        styleName: String = "",
        level: Int = 0,
        current: Int = 0,
        max: Int = 0
    ) {
        //获取当前座位
        val me = (presenter as IntimateRoomChairPresenter).updateDatingState()?.chair?.player
        val other = (presenter as IntimateRoomChairPresenter).refreshRoomView()?.chair?.player
        // The panel is shown only when asked for and both chairs hold a player. Every other case
        // clears it.
        if (isShow && me != null && other != null) {
            (findViewById<View>(R.id.progressLayout) as ConstraintLayout).show()
            (findViewById<View>(R.id.intimateWebLottieView) as CommonLottieAnimationView).show()

            val styleResult =
                SC.get(IntimateService2::class.java).getIntimateByType(styleId)

            var showStyleName: String? = styleName
            // An empty styleName falls back to the name of the style looked up by styleId. That
            // name may be null, which clears the adapter label.
            if (styleName.isEmpty()) {
                showStyleName = styleResult?.name
            }
            //座位信息
            val me = (presenter as IntimateRoomChairPresenter).updateDatingState()?.chair?.player
            val other = (presenter as IntimateRoomChairPresenter).refreshRoomView()?.chair?.player
            (chairAdapter as IntimateRoomChairAdapter).setSelectedPos(styleId)
            (chairAdapter as IntimateRoomChairAdapter).setLabel(showStyleName)

            (findViewById<View>(R.id.intimate_lv_tv) as TextView).text = "LV $level"
            // A max of 0 or less shows the max-level texts. Otherwise the remainder is shown, so
            // current 30 and max 100 shows 70.
            if (max <= 0) {
                (findViewById<View>(R.id.progressNumTv) as TextView).text = "已满级"
                (findViewById<View>(R.id.progressTitleTv) as TextView).text = "恭喜你们"
            } else {
                (findViewById<View>(R.id.progressNumTv) as TextView).text = (max - current).toString()
                (findViewById<View>(R.id.progressTitleTv) as TextView).text = "下一级还需"
            }
            LottieUtils.playAnimation((findViewById<View>(R.id.intimateWebLottieView) as CommonLottieAnimationView), webLottiePath, -1, -1, -1, true, null)
            LottieUtils.playAnimation((findViewById<View>(R.id.progressBgLottieView) as CommonLottieAnimationView), heartLottiePath, 0, 0, 75, true, null)
            // The progress is a percentage of max. For example, current 30 and max 120 gives 25.0,
            // which is truncated to 25 and passed as both end values.
            val lottieProgress = current.toFloat() / max * 100
            LottieUtils.playAnimation((findViewById<View>(R.id.progressLottieView) as CommonLottieAnimationView), progressLottiePath, 0, lottieProgress.toInt(), lottieProgress.toInt(), true, null)
        } else {
            (chairAdapter as IntimateRoomChairAdapter).setSelectedPos(-1)
            (chairAdapter as IntimateRoomChairAdapter).setLabel(null)
            (findViewById<View>(R.id.progressLayout) as ConstraintLayout).isGone()
            (findViewById<View>(R.id.intimateWebLottieView) as CommonLottieAnimationView).isGone()

            (findViewById<View>(R.id.intimateWebLottieView) as CommonLottieAnimationView).cancelAnimation()
            (findViewById<View>(R.id.progressBgLottieView) as CommonLottieAnimationView).cancelAnimation()
            (findViewById<View>(R.id.progressLottieView) as CommonLottieAnimationView).cancelAnimation()
        }

        // Runs after either branch so the adapter rebinds with the new selected position and
        // label.
        chairAdapter?.notifyDataSetChanged()
    }


}
