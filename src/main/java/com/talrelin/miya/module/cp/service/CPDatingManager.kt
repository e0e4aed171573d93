/*
 * Implements the dating manager used by the CP room service: choosing a seat is posted as an
 * event, starting or cancelling dating opens a dialog on the top activity, and ending dating shows
 * the success screen for pairing records queued in the session. endDating takes records from the
 * front of the session's seat list, one per call, unless setReady(true) has put it on hold.
 * sendDatingRequest uploads a local image, then sends the returned remote URL with the blind date
 * id to the server and deletes the local file unless asked to keep it.
 */
package com.talrelin.miya.module.cp.service

import android.animation.ObjectAnimator
import android.view.View
import com.telbenia.telbenia.service.cpdating.CpDatingManager
import com.telbenia.telbenia.service.cpdating.CpDatingProvider
import com.telbenia.telbenia.service.room.control.RoomBeans
import com.telbenia.app.utils.ActivityStateUtil
import com.telbenia.app.utils.ext.runOnMainThread
import com.telbenia.app.widgets.animation.BaseAnimator
import com.telbenia.rpc.BlindDateExtRequest
import com.google.protobuf.nano.MessageNano
import com.fenlario.lib.upload.config.CallbackParams
import com.fenlario.lib.upload.config.UploadCallback
import com.fenlario.lib.upload.config.UploadManager
import com.fenlario.lib.upload.error.UploadException
import com.talrelin.miya.module.cp.view.dialog.CpRegulationDialog
import com.talrelin.miya.module.cp.view.dialog.CpVipDialog
import com.talrelin.miya.module.cp.view.share.DatingSuccessFragment
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.exception.CoreException
import com.dalvenix.core.request2.NetRequest
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceHelper
import app.room.BlindDateProto as BlinddateExt
import app.room.ImageProtos
import java.io.File

class CPDatingManager : CpDatingManager {

    /**
     * Set by setReady; while it is true, endDating returns at once and queued records stay in the
     * session until it is cleared.
     */
    private var pending = false

    override fun selectChair(index: Int) {
        // Seat choice is only broadcast on the core event bus; whatever handles it subscribes to
        // SeatIndexHolder.
        CoreEvents.post(RoomBeans.SeatIndexHolder(index))
    }

    override fun startDating() {
        // Returns early when the top activity is reported destroyed, so no dialog is built over
        // it.
        if (ActivityStateUtil.isActivityDestroyed(BaseApp.gStack.topActivity)) return
        val context = BaseApp.gStack.topActivity!!
        CpRegulationDialog(context).apply {
            setShowAnimator(createBounceAnimation())
        }.show()
    }

    /**
     * Scales both axes together from 20% up to 120% and back to 100%, so the dialog pops in with a
     * slight overshoot.
     */
    class BounceAnimator : BaseAnimator() {
        override fun applyAnimation(view: View) {
            val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.2f, 1.2f, 1.0f)
            val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.2f, 1.2f, 1.0f)
            animatorSet.playTogether(scaleX, scaleY)
        }
    }

    private fun createBounceAnimation(): BaseAnimator {
        return BounceAnimator()
    }

    override fun cancelDating() {
        if (ActivityStateUtil.isActivityDestroyed(BaseApp.gStack.topActivity)) return
        val context = BaseApp.gStack.topActivity!!
        CpVipDialog(context).show()
    }

    override fun setReady(ready: Boolean) {
        pending = ready
    }

    /**
     * CPService calls this 2500 ms after a pairing-records push and from
     * showDatingSuccessFragment; each call that is not on hold shows and removes only the first
     * record, so repeated calls walk through the list.
     */
    override fun endDating() {
        if (pending){
            return
        }
        val cpSession = ServiceHelper.getService(CpDatingProvider::class.java).cpDatingSession
        val seatList = cpSession.seatList
        if (seatList.isNotEmpty()){
            // Read into a local before removal, because the removal below runs right away while
            // the display runs later on the main thread.
            val record = seatList[0]
            runOnMainThread {
                DatingSuccessFragment().showDatingSuccess(record)
            }
            (seatList as ArrayList<BlinddateExt.MatchRecord>).removeAt(0)
        }
    }

    override fun sendDatingRequest(type: Int, bitmapPath: String, keepFile: Boolean, blindDateId: Long) {
        if (bitmapPath.isEmpty()) { // 路径无效,不执行上传操作
            return
        }
        val info = ImageProtos.UploadImageInfo()
        info.type = type
        // Tells the upload service which server object and function to call afterwards, with the
        // serialized UploadImageInfo carrying the upload type as the request body.
        val callback = CallbackParams().apply {
            obj = NetRequest.getServantHost() + ".user.UserIntObj"
            func = "UresOssCallback"
            req = MessageNano.toByteArray(info)
        }

        // 上传图片接口；上传方式，上传的图片路径，回调参数，上传回调
        UploadManager.getInstance().upload(type, bitmapPath, callback, object : UploadCallback {

            override fun onStart(remoteUrl: String, localPath: String) {}

            // The remote URL is saved before the local file is touched; with keepFile true the
            // file stays on disk.
            override fun onSuccess(remoteUrl: String, localPath: String) {
                Logger.info(
                        "DatingSuccessPresenter", "DatingSuccessPresenter " +
                        "" +
                        " remoteUrl ===" + remoteUrl + "localPath ===" + localPath)
                saveBlindDateUrl(remoteUrl, blindDateId)
                if (keepFile) {
                    return
                }
                deleteFile(bitmapPath)
            }

            // Failure is only logged: no URL is saved and the local file is left in place.
            override fun onFailure(remoteUrl: String, localPath: String, exception: UploadException) {
                Logger.error("DatingSuccessPresenter", "DatingSuccessPresenter " +
                        " error ==" + " $exception")
            }

        })
    }

    private fun deleteFile(path: String) {
        val file = File(path)
        // Only regular files are deleted; directories and missing paths are left alone, and the
        // result of delete is not checked.
        if (file.isFile) {
            if (file.exists()) {
                file.delete()
            }

        }
    }

    private fun saveBlindDateUrl(url: String?, blindDateId: Long) {
        // A null or empty URL sends nothing to the server.
        if (url.isNullOrEmpty()) {
            return
        }
        BlinddateExt.BlindDateUrl().also {
            it.url = url
            it.blindDateId = blindDateId
            SaveBlindDateCallback(it, it).execute()
        }
    }

    /**
     * The same BlindDateUrl is both the request body passed to the base request and the stored
     * field; both callbacks only defer to the base class.
     */
    private class SaveBlindDateCallback(
            private val blindDateUrl: BlinddateExt.BlindDateUrl,
            info: BlinddateExt.BlindDateUrl
    ) : BlindDateExtRequest.UploadResultImgRequest(info) {
        override fun onResponse(response: BlinddateExt.EmptyMessage?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
        }

        override fun onError(error: CoreException?, fromCache: Boolean) {
            super.onError(error, fromCache)
        }
    }

}
