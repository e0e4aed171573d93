/*
 * Drives the settings screen from EventBus events on the main thread. A profile refresh toggles
 * the bind-phone status row, a channel holder decides the type row and its point, a timestamped
 * user event fills in user info, and count holders switch the loading and enabled states. On
 * create it queries the master user's info, and on each resume it sets the login user id, both
 * from the view's masterUid. getUserPhone fetches a player record in a coroutine and reports it,
 * or null.
 */
package com.telbenia.app.user.ui.setting.about

import android.view.View
import com.telbenia.telbenia.service.app.AppDataHolder
import com.telbenia.telbenia.service.app.AppProvider
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.telbenia.service.user.model.UserEvents
import com.telbenia.telbenia.service.user.model.UserModels
import com.telbenia.app.egg.data.UserApi
import com.telbenia.app.user.ui.setting.view.SettingView
import com.dalsarel.data.SharedData
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.mvp.BasePresenter
import com.dalvenix.core.util.StringUtils
import app.room.ImageProtos
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.telbenia.app.egg.data.ResultBean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * 设置页面的逻辑处理
 */
class SettingPresenter : BasePresenter<SettingView>() {


    override fun onCreate() {
        super.onCreate()
        // Requires an attached view: the !! throws if the view or masterUid is null, here and in
        // onResume.
        ServiceHelper.getService(UserServiceApi::class.java).userBasicMgr.statsReporter.queryUserInfo(8, view?.masterUid!!)
    }

    override fun onResume() {
        super.onResume()
        ServiceHelper.getService(UserServiceApi::class.java).loginManager.setUserId(view?.masterUid!!)
    }

    /**
     * 刷新主播信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMasterProfile(user: UserEvents.EmptyEventT) {
        val profile = ServiceHelper.getService(UserServiceApi::class.java).userSession.profile
        // The status row shows only while no bind phone is stored.
        if (StringUtils.isEmpty(profile.bindphone)) {
            view?.setStatus(View.VISIBLE)
        } else {
            view?.setStatus(View.GONE)
        }
    }

    /**
     * 获取同步开关权限
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetBindPhoneIdEvent(e: UserModels.ChannelHolder?) {

        if (e == null || e.channel == null) {
            return
        }
                val changePower = e.channel!!.isOpen == true
        val cmPoward = ServiceHelper.getService(AppProvider::class.java).appSession.getFlag(47)
        val pcPoward = ServiceHelper.getService(AppProvider::class.java).appSession.getFlag(87)
        when {
            // Hidden when the channel is not open, or when neither flag 47 nor flag 87 is set,
            // because && binds tighter than ||.
            !changePower || !cmPoward && !pcPoward -> {
                view?.setType(View.GONE)
            }
            // Otherwise shown, with the point visible by default until the "change_account_points"
            // preference is stored as false.
            SharedData.getInstance().getBoolean("change_account_points", true) -> {
                view?.setPointVisibility(View.VISIBLE)
                view?.setType(View.VISIBLE)
            }
            else -> {
                view?.setPointVisibility(View.GONE)
                view?.setType(View.VISIBLE)
            }
        }
    }

    /**
     * 初始化用户信息
     *
     * @param g 携带用户信息的数据模型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetProfileEvent(g: UserEvents.UserTimestampEvent?) {
        if (g != null && g.user != null) {
            view?.setUserInfo(g.user!!)
        }
    }

    /**
     * 开关状态监听事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnOffStatusAction(holder: AppDataHolder.CountHolder?) {
        val type = holder?.count
        when {
            // A null holder or an unmatched count does nothing. For 95, isEnabled!! throws if it
            // is null.
            type != null && type == 79 -> view?.showLoading()
            type != null && type == 87 -> view?.dismissLoading()
            type != null && type == 95 -> view?.setEnabled(holder?.isEnabled!!)
        }
    }

    fun getUserPhone(result: (ImageProtos.GetPlayerRsp?) -> Unit) {
        launch {
            // Suspends until getPlayer, called with 0, resumes the continuation, unless the block
            // returns a result directly.
            val res = suspendCoroutineUninterceptedOrReturn<ResultBean<ImageProtos.GetPlayerRsp>> { UserApi.INSTANCE.getPlayer(0, it) }
            // The callback gets the response only on success, and any failure is reported as null.
            if (res.isSuccess) {
                result(res.res)
            } else {
                result(null)
            }
        }
    }
}
