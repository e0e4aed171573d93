/*
 * Hosts the CP blind-date feature: it creates the dating manager and session on start, loads scene
 * resources on login, and routes server pushes into the session, UI events and effects. Scene
 * resources fill two arrays keyed by resource id: type 1 items store their relative URL with type
 * 1, and other items are downloaded and unzipped, then store the local path with type 2. Push
 * types 900001 to 900004 are registered in onStart and handled in onPush. EventBus subscribers
 * record chair coordinates and reset the session when the room UI finishes, and logout resets it
 * too.
 */
package com.talrelin.miya.module.cp.service

import android.os.Handler
import android.os.Looper
import android.util.LongSparseArray
import android.view.ViewGroup
import android.webkit.URLUtil
import com.telbenia.telbenia.service.app.config.HostConfigProvider
import com.telbenia.telbenia.service.cpdating.CpDatingManager
import com.telbenia.telbenia.service.cpdating.CpDatingProvider
import com.telbenia.telbenia.service.cpdating.CpDatingSession
import com.telbenia.telbenia.service.gift.ResourceDownloadUtils
import com.telbenia.telbenia.service.report.ReportTracker
import com.telbenia.app.room.enter.flow.FlowResults.CancelResult
import com.telbenia.app.utils.ext.runOnMainThread
import com.telbenia.rpc.BlindDateExtRequest
import com.google.protobuf.nano.MessageNano
import com.talrelin.miya.module.cp.effect.CpEffectAnimator
import com.talrelin.miya.module.cp.model.CpModel.ChairPosition
import com.talrelin.miya.module.cp.model.CpModel.MatchHolder
import com.talrelin.miya.module.cp.model.CpModel.VipHolder
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.connect.PushDispatcher
import com.dalvenix.core.connect.PushListener
import com.dalvenix.core.exception.CoreException
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.BaseService
import com.dalvenix.core.service.ManagedService
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.room.BlindDateProto as BlinddateExt

class CPService : BaseService(), CpDatingProvider, PushListener {

    private val TAG = CPService::class.java.toString()
    private var cpManager: CpDatingManager? = null
    private var cpSession: CpDatingSession? = null
    /**
     * Maps resource id to a relative URL for type 1 items, or to the local unzip path once a
     * download has finished.
     */
    var mCpScenePathArray: LongSparseArray<String> = LongSparseArray()

    /**
     * Maps resource id to 1 for URL entries or 2 for downloaded entries.
     */
    var mCpSceneResType: LongSparseArray<Int> = LongSparseArray()

    override fun getCpScenePathArray(): LongSparseArray<String> {
        return mCpScenePathArray
    }

    override fun getCpSceneResType(roomType: Long): Int {
        // An id that was never loaded, or whose download failed, gives 0.
        return mCpSceneResType.get(roomType) ?: 0
    }

    override fun onLogin() {
        super.onLogin()
        loadSceneResConf()
    }


    private fun loadSceneResConf() {
        object : BlindDateExtRequest.GetBlindDateResConfRequest(BlinddateExt.EmptyNotice()) {
            override fun onResponse(response: BlinddateExt.ResourceListResponse?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                // A null response or null resource list leaves the current caches untouched.
                response?.resLsit?.toList()?.let {
                    cacheSceneResources(it)
                }
            }

            override fun onError(error: CoreException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.error(
                    TAG, "getBlindDateResConf error: errorCode === ${error?.errorCode}, error === ${error?.message}"
                )
            }
        }.execute()
    }

    private fun cacheSceneResources(sceneResList: List<BlinddateExt.ResourceItem>) {
        // Returns before clearing, so an empty list keeps whatever was cached earlier.
        if (sceneResList.isEmpty()) {
            return
        }
        // Both arrays are cleared together; downloaded entries are added later from callbacks,
        // after this method has returned.
        mCpScenePathArray.clear()
        mCpSceneResType.clear()
        sceneResList.forEach {
            // For example, url "a/b.zip" with version 3 becomes "<cdn host>/a/b.zip?v=3".
            val url = "${HostConfigProvider.getCdnHost()}/${it.url}?v=${it.version}"
            // Skips items with id 0, no URL, or a composed URL that is not http or https.
            if (it.id == 0L || it.url.isNullOrEmpty() || !URLUtil.isNetworkUrl(url)) {
                return@forEach
            }
            if (it.type == 1L) { // 直接缓存id及url
                mCpSceneResType.append(it.id, 1)
                // Stores the relative url field, not the composed CDN URL built above.
                mCpScenePathArray.append(it.id, it.url)
            } else { // 下载资源后缓存本地路径
                ResourceDownloadUtils.downloadAndUnzip("blind", url, SceneDownloadCallback(url, it, this))
            }
        }
    }

    /**
     * Holds the service so that a finished download can write into its arrays.
     */
    private class SceneDownloadCallback(
            private val url: String,
            private val resource: BlinddateExt.ResourceItem,
            private val service: CPService
    ) : ResourceDownloadUtils.DownloadCallback {
        override fun onSuccess(path: String) {
            Logger.info(service.TAG, "download success:   path === $path   url === $url")
            // 缓存下载成功后的地址
            service.mCpScenePathArray.append(resource.id, path)
            // Path and type 2 are recorded for the same id, and the outcome is reported as 1,
            // while failure reports -1.
            service.mCpSceneResType.append(resource.id, 2)
            ReportTracker.INSTANCE.reportBlindSceneLottieResult(resource.id.toInt(), 1)
        }

        /**
         * On failure nothing is cached, so getCpSceneResType returns 0 for this id.
         */
        override fun onFailure() {
            Logger.error(service.TAG, "download error: $url")
            ReportTracker.INSTANCE.reportBlindSceneLottieResult(resource.id.toInt(), -1)
        }

    }

    override fun onStart(vararg args: ManagedService?) {
        super.onStart(*args)
        // New instances are created on each start and replace any earlier ones.
        cpManager = CPDatingManager()
        cpSession = CpRoomDataImpl()

        // These push codes must match the cases handled in onPush.
        PushDispatcher.getInstance().registerPushListener(this, 900001, BlinddateExt.UserInfoNotice::class.java)
        PushDispatcher.getInstance().registerPushListener(this, 900002, BlinddateExt.MatchListResponse::class.java)
        PushDispatcher.getInstance().registerPushListener(this, 900003, BlinddateExt.BlindDateInfo::class.java)
        PushDispatcher.getInstance().registerPushListener(this, 900004, BlinddateExt.MatchRecordList::class.java)
    }

    private var publishEffectManager: CpEffectAnimator? = null

    fun initPublishEffectManager(viewGroup: ViewGroup) {
        // The effect animator is attached to the parent of the given view group, not to the group
        // itself.
        val container = viewGroup.parent as ViewGroup
        publishEffectManager = CpEffectAnimator(container)
    }

    override fun getCpDatingManager(): CpDatingManager {
        // Before onStart a new manager is returned on every call and is not stored, so its pending
        // flag does not carry over.
        return cpManager ?: CPDatingManager()
    }

    override fun getCpDatingSession(): CpDatingSession {
        return cpSession ?: CpRoomDataImpl()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun registerChairCoordinate(holderTag: ChairPosition?) {
        // Null events and events without a coordinate are ignored.
        holderTag?.let {
            if (it.coordinate != null) {
                cpSession?.setChairCoordinate(it.seat, it.coordinate)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishRoomUi(event: CancelResult?) {
        // Dropping the animator means 900002 pushes play no effect until initPublishEffectManager
        // runs again.
        cpSession?.reset()
        publishEffectManager = null
    }

    override fun onLogout() {
        super.onLogout()
        cpSession?.reset()
    }

    fun getBlindDateInfo() {
        object : BlindDateExtRequest.BlindDateInfoRequest(BlinddateExt.EmptyReply()) {
            override fun onResponse(response: BlinddateExt.BlindDateInfoPush?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.debug("CPDating", "getBlindDateInfo success response-->%s", response.toString())
                // Goes through the cpDatingSession getter, so with no stored session the room info
                // lands on a throwaway instance.
                cpDatingSession.setRoomInfo(response?.info)  // 记录当前room
                CoreEvents.post(MatchHolder(response?.info))
            }

            override fun onError(error: CoreException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.warn("CPDating", "getBlindDateInfo onError ", error)
            }
        }.execute()
    }


    override fun onPush(pushType: Int, messageNano: MessageNano?, rawExtras: MutableMap<String, String>?) {
        when (pushType) {
            900001 -> { // VIP 信息推送
                val content = messageNano as BlinddateExt.UserInfoNotice
                CoreEvents.postSticky(VipHolder(content))
            }
            900002 -> { // 公布结果推送
                val response = messageNano as BlinddateExt.MatchListResponse
                // Match results are stored in the session first, then the effect plays on the main
                // thread if an animator has been set up.
                cpSession?.setChairMessages(response.matchList.toList())
                runOnMainThread {
                    publishEffectManager?.playMatches(response)
                }
            }
            900003 -> {
                val info = messageNano as BlinddateExt.BlindDateInfo
                cpDatingSession.setRoomInfo(info)
                CoreEvents.post(MatchHolder(info))
            }// 房间信息
            900004 -> { // 配对结果推送
                Logger.warn("DatingSuccessFragment", "DatingSuccessFragment   收到推送")
                // A type check rather than a cast, so a payload of any other type returns without
                // changing the session.
                if (messageNano !is BlinddateExt.MatchRecordList) {
                    return
                }
                cpSession?.setSeatList(messageNano.list.toMutableList())
                // Waits 2500 ms, then shows the first queued record; the hold flag set through
                // setReady can still stop it.
                Handler(Looper.getMainLooper()).postDelayed({
                    cpManager?.endDating()
                }, 2500)
            }
        }
    }

    /**
     * Shows the next queued pairing record, if any, through the stored manager; with no manager
     * nothing happens.
     */
    override fun showDatingSuccessFragment() {
        cpManager?.endDating()
    }

}
