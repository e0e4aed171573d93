/*
 * Connects the room PK screen to the PK network API and to event-bus broadcasts. Each request
 * method launches a coroutine and hands its continuation to a PkApi call made with the current
 * room id. It reports back through a caller-supplied callback: the response on success, or null
 * after posting the server message as a text event on failure. Subscriber methods run on the main
 * thread and either push incoming PK info into the view or ask it to refresh after certain room,
 * admin or setting events. The two role checks read the shared room session.
 */
package com.telbenia.app.room.home.pk

import app.room.PkMessages
import com.telbenia.app.egg.data.PkApi
import com.telbenia.telbenia.service.room.RoomServiceApi
import com.telbenia.telbenia.service.room.control.RoomBeans
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.telbenia.service.user.model.TextDefaults
import com.telbenia.app.room.common.RoomBasePresenter
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.service.SC
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomPkPresenter : RoomBasePresenter<RoomPkView>() {

    /**
     * Returns true only when the session's admin type is exactly 40; every other value yields
     * false.
     */
    override fun isSuperRoomAdmin(): Boolean {
        return SC.get(RoomServiceApi::class.java).roomSession
            .roomStatus.adminType == 40
    }

    override fun isMeRoomOwner(): Boolean {
        return SC.get(RoomServiceApi::class.java).roomSession
            .roomStatus.isRoomOwner
    }

    /**
     * The view is nullable, so a broadcast that arrives while no view is attached is dropped. A
     * null pkInfo is passed to the view unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBroadcastRoomPk(pkInfo: PkMessages.PkInfo?) {
        view?.updatePkInfo(pkInfo)
    }

    fun setChannelToPkAction(channelId: Int, isAgree: Int, result: (PkMessages.CurrentPkResponse?) -> Unit) {
        launch {
            // The continuation is handed to the API, which may return a value at once or suspend
            // and resume later. Resumption is not intercepted, so the lines below run on whichever
            // thread the API resumes on.
            val apiResult = suspendCoroutineUninterceptedOrReturn { PkApi.INSTANCE.respondToInvitedPk(
                getRoomId(), channelId, isAgree, it) }
            if (apiResult.isSuccess()) {
                result.invoke(apiResult.getRes())
            } else {
                // The callback still fires with null after the message is posted, so callers must
                // treat null as failure. The same success/failure shape repeats in every request
                // method below.
                CoreEvents.post(TextDefaults.DefaultedText(apiResult.getMsg()))
                result.invoke(null)
            }

        }
    }

    fun getPkConfigInfo(result: (PkMessages.PkStateInfo?) -> Unit) {
        launch {
            val apiResult = suspendCoroutineUninterceptedOrReturn { PkApi.INSTANCE.getPkConfigInfo(getRoomId(), it) }
            if (apiResult.isSuccess()) {
                result.invoke(apiResult.getRes())
            } else {
                CoreEvents.post(TextDefaults.DefaultedText(apiResult.getMsg()))
                result.invoke(null)
            }
        }
    }

    fun getChannelPkInfo(result: (PkMessages.CurrentPkInfoResponse?) -> Unit) {
        launch {
            val apiResult = suspendCoroutineUninterceptedOrReturn { PkApi.INSTANCE.getRoomCurrencyPkInfo(getRoomId(), it) }
            if (apiResult.isSuccess()) {
                result.invoke(apiResult.getRes())
            } else {
                CoreEvents.post(TextDefaults.DefaultedText(apiResult.getMsg()))
                result.invoke(null)
            }
        }

    }

    /**
     * The roomId parameter is sent second, after the current room's id from getRoomId(). coinType
     * may be null and is forwarded as-is.
     */
    fun inviteRoomToPk(
        roomId: Long,
        inviteType: Int,
        coinType: String?,
        coinNum: Int,
        result: (PkMessages.InviteIdRequest?) -> Unit
    ) {
        launch {
            val apiResult = suspendCoroutineUninterceptedOrReturn { PkApi.INSTANCE.inviteRoomToPk(
                getRoomId(),
                roomId,
                inviteType,
                coinType, coinNum, it) }
            if (apiResult.isSuccess()) {
                result.invoke(apiResult.getRes())
            } else {
                CoreEvents.post(TextDefaults.DefaultedText(apiResult.getMsg()))
                result.invoke(null)
            }

        }
    }

    fun getPkChannelList(result: (PkMessages.RoomListResponse?) -> Unit) {
        launch {
            val apiResult = suspendCoroutineUninterceptedOrReturn { PkApi.INSTANCE.getEnablePkList(getRoomId(), it) }
            if (apiResult.isSuccess()) {
                result.invoke(apiResult.getRes())
            } else {
                CoreEvents.post(TextDefaults.DefaultedText(apiResult.getMsg()))
                result.invoke(null)
            }
        }
    }

    /**
     * minId is forwarded unchanged with the room id; this presenter keeps no paging state of its
     * own.
     */
    fun getPkRecordList(minId: Int, result: (PkMessages.RoomPkInfoList?) -> Unit) {
        launch {
            val apiResult = suspendCoroutineUninterceptedOrReturn { PkApi.INSTANCE.getRecentlyPkHistory(getRoomId(), minId, it) }
            if (apiResult.isSuccess()) {
                result.invoke(apiResult.getRes())
            } else {
                CoreEvents.post(TextDefaults.DefaultedText(apiResult.getMsg()))
                result.invoke(null)
            }
        }
    }

    fun getRecentlyPkResult(result: (PkMessages.RoomInfoList?) -> Unit) {
        launch {
            val apiResult = suspendCoroutineUninterceptedOrReturn { PkApi.INSTANCE.getRecentlyPkResult(getRoomId(), it) }
            if (apiResult.isSuccess()) {
                result.invoke(apiResult.getRes())
            } else {
                CoreEvents.post(TextDefaults.DefaultedText(apiResult.getMsg()))
                result.invoke(null)
            }
        }
    }


    /**
     * Any RoomClosedState event triggers a refresh; its fields are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowPkViewEvent(event: PkMessages.RoomClosedState) {
        view?.refreshPkView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun adminChangeBackEvent(adminChange: RoomBeans.TimeValue) {
        // Only refresh when the change concerns the current user
        if (adminChange.timestamp == SC.get(UserServiceApi::class.java).userSession.profile.id) {
            view?.refreshPkView()
        }
    }

    /**
     * Only settings updates whose type is 8 refresh the view; every other update type is ignored
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewRoomSettingBack(roomSettingBack: RoomBeans.AvatarHolder) {
        if (roomSettingBack.avatar.roomUpdateType == 8) {
            view?.refreshPkView()
        }
    }
}
