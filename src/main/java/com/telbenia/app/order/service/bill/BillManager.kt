/*
 * Collects bill-related text, photos and voice clips and sends them to the server. Photos are
 * compressed into a shared cache directory and uploaded, voice clips are uploaded directly, and
 * the remote URLs that come back replace the local paths in a proto message. That message is then
 * handed to one of the nested request tasks. Each task's execute() sends the request and reports
 * its result by posting an event on CoreEvents. Upload helpers report either through an optional
 * handler lambda or, when no handler is given, through their own CoreEvents event. Skill-check
 * cache data is stored in ConfigStore under a key of profile id and skill id, and mirrored in the
 * BillPlayerSkillCheckCacheInfo singleton.
 */
package com.telbenia.app.order.service.bill

import android.net.Uri
import android.text.TextUtils
import app.room.ApiMessages
import app.room.ApiMessages.CheckWordsResponse
import app.room.GameMessages2
import app.room.GameMessages2.PlayerSkill
import app.room.GameMessages2.SkillLevel
import app.room.GameMessages2.SkillWrapper
import app.room.ImageProtos.UploadInfo
import com.telbenia.telbenia.service.app.ImageUrls
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.telbenia.service.user.model.TextDefaults
import com.telbenia.app.common.util.OssUploader
import com.telbenia.app.order.BillManager
import com.telbenia.app.order.R
import com.telbenia.app.order.bean.BillPlayerSkillCheckCacheInfo
import com.telbenia.app.order.model.OrderModels.CouponInfo
import com.telbenia.app.order.model.OrderModels.ErrorInfo
import com.telbenia.app.order.model.OrderModels.OrderTagInfo
import com.telbenia.app.order.model.OrderModels.OrderTimerInfo
import com.telbenia.app.order.model.OrderModels.PayInfo
import com.telbenia.app.order.model.OrderModels.PayMarker
import com.telbenia.app.order.model.OrderModels.RefundDetail
import com.telbenia.app.order.model.OrderModels.ShippingInfo
import com.telbenia.app.order.model.OrderModels.ToastState
import com.telbenia.app.order.model.OrderModels.TokenInfo
import com.telbenia.app.order.service.request.UserExtRequest
import com.telbenia.rpc.IndexExtRequest
import com.telbenia.rpc.UserExtRequest2
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.fenlario.compress.ListCallback
import com.fenlario.compress.PathCallback
import com.fenlario.compress.PhotoCompressUtil
import com.fenlario.lib.upload.config.CallbackParams
import com.fenlario.lib.upload.config.UploadCallback
import com.fenlario.lib.upload.config.UploadManager
import com.fenlario.lib.upload.error.UploadException
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.cache.PrioritizedRequestHandler
import com.dalvenix.core.log.Logger
import com.dalvenix.core.exception.CoreException
import com.dalvenix.core.request2.NetRequest
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.storage.StorageManager
import com.dalvenix.core.util.ConfigStore
import com.dalvenix.core.util.FileUtil2
import proto.client.nano.LocalCustomizeExt

/**
 * Implements BillManager by building request messages and starting nested request tasks; it keeps
 * no fields of its own, so every call builds its state from its arguments.
 */
class BillManagerImpl : ServiceHolder(), BillManager {

    companion object {
        /**
         * Used for logging by this class and by the nested task classes, which can read companion
         * members without an outer instance.
         */
        private val TAG = "BillMgr"
    }

    /**
     * 提交反馈（先上传本地图片）
     */
    override fun submitBillEvidence(billId: Long, content: String, imagesUrl: MutableList<String>) {
        Logger.info("OrderSvr_feedback", " billFeedback run")
        // Sends a feedback item whose image list keeps the caller's order: existing local files
        // are uploaded first and their remote URLs written back into the same positions.
        val uploadTasks = mutableListOf<OssUploader.UploadTask>()
        // Only entries that name an existing file get an upload task; remote URLs, empty strings
        // and missing files stay as given. The task tag records the entry's position, so the
        // result can be put back in the right slot.
        for (i in imagesUrl.indices) {
            val filePath = imagesUrl[i]
            if (FileUtil2.isFileExists(filePath)) {
                val callbackParams = CallbackParams().apply {
                    obj = NetRequest.getServantHost() + ".user.UserIntObj"
                    func = "BillPicture"
                    req = MessageNano.toByteArray(GameMessages2.UrlInfo())
                }
                val uploadTask = OssUploader.UploadTask(
                    10,
                    filePath,
                    callbackParams
                ).apply {
                    tag = i
                }
                uploadTasks.add(uploadTask)
            }
        }

        // The feedback request is sent only from onAllUploaded; if an upload fails, onFailed shows
        // a toast and no feedback item is sent.
        val request = OssUploader(uploadTasks, object : OssUploader.UploadCallback {
            override fun onAllUploaded(fileInfoList: List<OssUploader.UploadTask>) {
                val item = GameMessages2.FeedItem().apply {
                    this.id = billId
                    this.content = content
                    this.imgsUrl = imagesUrl.toTypedArray()
                }
                if (!fileInfoList.isNullOrEmpty()) {
                    for (i in fileInfoList.indices) {
                        // Only tasks whose index equals 10, the same value passed when the tasks
                        // were built, have their remoteUrl written back.
                        if (fileInfoList[i].index == 10) {
                            val uploadTask = fileInfoList[i]
                            item.imgsUrl[uploadTask.tag as Int] = uploadTask.remoteUrl
                        }
                    }
                }
                item.imgsUrl.toLocalPaths()
                sendFeedbackRequest(item)
            }

            override fun onFailed(localPath: String) {
                CoreEvents.post(
                    TextDefaults.DefaultedText(
                        BaseApp.getContext().getString(R.string.order_feedback_upload_imgae_failed)
                    )
                )
            }
        })
        request.uploadNext()
    }

    /**
     * Passes the same FeedItem as both constructor arguments of the task and starts it.
     */
    private fun sendFeedbackRequest(item: GameMessages2.FeedItem) {
        val request = BillFeedbackTask(item, item)
        request.execute()
    }

    private fun Array<String>.toLocalPaths() {
        for (i in this.indices) {
            if (this[i].isEmpty()) {
                continue
            }
            val imgUri = Uri.parse(this[i])
            if (imgUri.path?.isEmpty() == false) {
                this[i] = imgUri.path!!
            }
        }
    }

    /**
     * Request task for the feedback item; param holds the item but is not read in the shown
     * callbacks.
     */
    class BillFeedbackTask(private val param: GameMessages2.FeedItem, feedbackReq: GameMessages2.FeedItem) : UserExtRequest2.AddBillFeedbackRequest(feedbackReq) {

        /**
         * Posts a PayMarker on success without looking at the response, which is an empty message.
         */
        override fun onResponse(response: GameMessages2.EmptyMessage2?, fromCache: Boolean) {
            Logger.info("OrderSvr_feedback", " BillFeedbackReq-success ")
            CoreEvents.post(PayMarker())
        }

        /**
         * Shows the server's error message as toast text and logs the code and message.
         */
        override fun onError(error: CoreException, handler: PrioritizedRequestHandler<*, *>?) {
            CoreEvents.post(TextDefaults.DefaultedText(error.message))
            Logger.debug(
                "OrderSvr_feedback",
                " BillFeedbackReq-errorCode:%d, errorMsg:%s",
                error.errorCode, error.message
            )
        }
    }

    /**
     * 接单资格认证
     */
    override fun showBillInfo(billSkillCheckReq: GameMessages2.SkillLevel) {
        // Common sink for submitBillReport, updateBillRemark, submitBillAppeal and
        // uploadBillImages, which set segment to 2, 3, 4 and 5 respectively. The result arrives as
        // an ErrorInfo event from BillSkillCertifiedTask.
        Logger.info(TAG, "billSkillCertified run!")
        val currentRequest = BillSkillCertifiedTask(billSkillCheckReq, billSkillCheckReq)
        currentRequest.execute()
    }

    /**
     * 上传段位图片后提交技能认证
     */
    override fun submitBillReport(skillId: Int, levelId: Int, photoUrl: String) {
        // levelPicUrl first holds the caller's path; it is replaced by the uploaded URL before the
        // request is sent.
        val req = GameMessages2.SkillLevel().apply {
            this.skillId = skillId
            this.levelId = levelId
            this.levelPicUrl = photoUrl
            this.segment = 2
        }
        // Passing a handler means compressAndUploadPhoto posts no ShippingInfo event. Failure
        // posts ErrorInfo(false, ...) here instead, matching the event the certification task
        // posts on error.
        compressAndUploadPhoto(photoUrl, 0) { url, success ->
            run {
                if (success) {
                    req.levelPicUrl = url
                    showBillInfo(req)
                } else {
                    CoreEvents.post(ErrorInfo(false, "上传失败"))
                }
            }
        }
    }

    /**
     * 压缩并上传oss
     */
    override fun compressAndUploadPhoto(photoUrl: String, index: Int, handler: ((url: String?, success: Boolean) -> Unit)?) {
        // Uploads one photo and reports the remote URL through handler, or through a ShippingInfo
        // event carrying index and the original path when handler is null.
        try {
            val imgUri = Uri.parse(photoUrl)
            if (!TextUtils.isEmpty(imgUri.scheme) && imgUri.scheme.startsWith("http")) {
                // handler?.invoke returns Unit, which is non-null, when a handler exists, and null
                // when handler is null. So the event is posted only when no handler was given.
                if (handler?.invoke(photoUrl, true) == null) {
                    CoreEvents.post(ShippingInfo(index, photoUrl, photoUrl, true, null))
                }
                return
            }
            // Compression runs first and the upload starts only from its callback, so the
            // compressed file exists in the cache directory while it is being uploaded.
            compressImage(photoUrl) { compressedImg: String?, success: Boolean ->
                run {
                    // Success also requires a non-empty compressed path; a true flag with a null
                    // or empty path is reported as a failure.
                    if (success && compressedImg != null && !TextUtils.isEmpty(compressedImg)) {
                        uploadImageToOss(compressedImg) { url: String?, success: Boolean ->
                            run {
                                if (success) {
                                    if (handler?.invoke(url, true) == null) {
                                        CoreEvents.post(
                                            ShippingInfo(index, photoUrl, url, true, null)
                                        )
                                    }
                                } else {
                                    if (handler?.invoke(null, false) == null) {
                                        CoreEvents.post(
                                            ShippingInfo(
                                                index,
                                                photoUrl,
                                                null,
                                                false,
                                                "上传失败"
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        if (handler?.invoke(null, false) == null) {
                            CoreEvents.post(ShippingInfo(index, photoUrl, null, false, "上传失败"))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception thrown while parsing or starting compression is reported through the
            // same failure path as a failed upload.
            CoreEvents.crashIfDebug(e, "uploadPhotoToOSS upload throw exception")
            if (handler?.invoke(null, false) == null) {
                CoreEvents.post(ShippingInfo(index, photoUrl, null, false, "上传失败"))
            }
        }
    }

    /**
     * 压缩
     */
    private fun compressImage(photoUrl: String, callback: (compressedImg: String?, success: Boolean) -> Unit) {
        // The compressed copy is written into the skill cache directory, which clearUploadCache
        // later deletes as a whole.
        val context = BaseApp.getContext()
        PhotoCompressUtil.compress(context, photoUrl, getSkillCacheDir(), ImageCompressCallback(callback))
    }

    /**
     * Adapts the compressor's PathCallback to a lambda: success passes the compressed path with
     * true, and an error passes null with false.
     */
    class ImageCompressCallback(private val callback: (compressedImg: String?, success: Boolean) -> Unit) : PathCallback {
        override fun onPathSuccess(compressedImg: String) {
            callback.invoke(compressedImg, true)
        }

        override fun onError(e: Throwable) {
            Logger.error(TAG, "compress error: ${e.message}")
            callback.invoke(null, false)
        }
    }

    /**
     * Uploads one file with type 10; the same UploadInfo is serialized into the callback
     * parameters, so the upload type and the callback request carry the same type.
     */
    private fun uploadImageToOss(path: String, callback: (url: String?, success: Boolean) -> Unit) {
        try {
            val uploadReq = UploadInfo().apply {
                type = 10
            }
            val callbackParams = CallbackParams().apply {
                obj = NetRequest.getServantHost() + ".user.UserIntObj"
                func = "BillPicture"
                req = MessageNano.toByteArray(uploadReq)
            }
            val manager = UploadManager.getInstance()
            manager.upload(uploadReq.type, path, callbackParams, object : UploadCallback {
                override fun onStart(remoteUrl: String?, localPath: String) {
                    Logger.debug(TAG, "uploadPhotoToOSS on start remoteUrl: %s, localPath: %s", remoteUrl, localPath)
                }

                override fun onSuccess(remoteUrl: String?, localPath: String) {
                    Logger.debug(TAG, "uploadPhotoToOSS on success remoteUrl: %s, localPath: %s", remoteUrl, localPath)
                    // The cache directory is removed after every finished upload, on success and
                    // failure alike, and before the callback runs.
                    clearUploadCache()

                    callback.invoke(remoteUrl, true)
                }

                override fun onFailure(remoteUrl: String?, localPath: String, exception: UploadException) {
                    Logger.warn(
                        TAG,
                        "uploadPhotoToOSS on fail remoteUrl: %s, localPath: %s, exception: %s",
                        remoteUrl, localPath, exception.toString()
                    )
                    clearUploadCache()

                    callback.invoke(null, false)
                }
            })
        } catch (e: UploadException) {
            // Only UploadException is caught here; it is treated like an asynchronous failure, so
            // the cache is cleared and the callback gets null and false.
            CoreEvents.crashIfDebug(e, "uploadPhotoToOSS upload throw exception")

            clearUploadCache()

            callback.invoke(null, false)
        }
    }

    private fun clearUploadCache() {
        // Deletes the whole shared directory, not just the file that was uploaded.
        FileUtil2.deleteDir(getSkillCacheDir())
    }

    private fun getSkillCacheDir(): String {
        // The directory is "order/skill/" under the SDCard storage root. It is created on every
        // call, so it exists again after clearUploadCache has deleted it.
        val storageDir = StorageManager.getInstance().getDir(StorageManager.StorageType.SDCard)
        val path = "${storageDir.absolutePath}/order/skill/"
        val skillCacheDir = path
        FileUtil2.createDir(skillCacheDir)
        return skillCacheDir
    }

    /**
     * 查询玩家技能信息
     */
    override fun updateBillStatus(skillId: Int, playerId: Long) {
        // Asks for one player's skill info; the answer arrives as an OrderTimerInfo event that
        // also carries playerId and skillId.
        Logger.info(TAG, "getBillPlayerSkillInfo run!")
        val req = PlayerSkill().apply {
            this.skillId = skillId
            this.playerId = playerId
        }
        val currentRequest = BillPlayerSkillInfoTask(playerId, skillId, req, req)
        currentRequest.execute()
    }

    /**
     * 提交技能介绍文字
     */
    override fun updateBillRemark(skillId: Int, introduce: String) {
        // Sends the intro text with segment 3; nothing is uploaded first, so the request starts at
        // once.
        val req = SkillLevel().apply {
            this.skillId = skillId
            this.introText = introduce
            this.segment = 3
        }
        showBillInfo(req)
    }

    /**
     * 上传语音介绍后提交技能认证
     */
    override fun submitBillAppeal(skillId: Int, introducePath: String, introVoiceSec: Int) {
        // introVoiceUrl first holds the local path and is replaced by the uploaded URL on success
        // before the request is sent.
        val voiceReq = SkillLevel().apply {
            this.skillId = skillId
            this.introVoiceUrl = introducePath
            this.introVoiceSec = introVoiceSec
            this.segment = 4
        }
        // introVoiceSec is passed as amount and index is 0. With a handler present, no
        // RefundDetail event is posted; failure posts ErrorInfo instead.
        uploadVoiceToOSS(introducePath, introVoiceSec, 0) {
            url: String?, success: Boolean ->
            run {
                if (success) {
                    voiceReq.introVoiceUrl = url
                    showBillInfo(voiceReq)
                } else {
                    CoreEvents.post(ErrorInfo(false, "上传失败"))
                }
            }
        }
    }

    /**
     * 上传语音到oss
     * handler 回调
     */
    override fun uploadVoiceToOSS(introduceVoicePath: String, amount: Int, index: Int, handler: ((url: String?, success: Boolean) -> Unit)?) {
        // Uploads a voice file with type 9 and func "BillVoice". Its result goes to handler, or,
        // when handler is null, to a RefundDetail event that carries index, the original path and
        // amount.
        try {
            val imgUri = Uri.parse(introduceVoicePath)
            if (TextUtils.isEmpty(imgUri.scheme) || !imgUri.scheme.startsWith("http")) {
                if (!ImageUrls.isEnvPath(introduceVoicePath)) {
                    val uploadReq = UploadInfo().apply {
                        type = 9
                    }
                    val callbackParams = CallbackParams().apply {
                        obj = NetRequest.getServantHost() + ".user.UserIntObj"
                        func = "BillVoice"
                        req = MessageNano.toByteArray(uploadReq)
                    }
                    val manager = UploadManager.getInstance()
                    manager.upload(uploadReq.type, introduceVoicePath, callbackParams, object : UploadCallback {
                        override fun onStart(remoteUrl: String?, localPath: String) {
                            Logger.debug(TAG, "uploadVoiceToOss on start remoteUrl: %s, localPath: %s", remoteUrl, localPath)
                        }

                        // As with photos, the shared cache directory is cleared on both upload
                        // outcomes before the result is reported.
                        override fun onSuccess(remoteUrl: String?, localPath: String) {
                            Logger.debug(TAG, "uploadVoiceToOss on success remoteUrl: %s, localPath: %s", remoteUrl, localPath)
                            clearUploadCache()
                            if (handler?.invoke(remoteUrl, true) == null) {
                                CoreEvents.post(
                                    RefundDetail(
                                        index,
                                        introduceVoicePath,
                                        remoteUrl,
                                        amount,
                                        true,
                                        null
                                    ))
                            }
                        }

                        override fun onFailure(remoteUrl: String?, localPath: String, exception: UploadException) {
                            Logger.warn(
                                TAG,
                                "uploadVoiceToOSS on fail remoteUrl: %s, localPath: %s, exception: %s",
                                remoteUrl, localPath, exception.toString()
                            )
                            clearUploadCache()
                            if (handler?.invoke(null, false) == null) {
                                CoreEvents.post(RefundDetail(index, introduceVoicePath, null, amount, false, "上传失败"))
                            }
                        }
                    })
                    // Returning here keeps the pass-through report below from running while the
                    // upload is still in progress.
                    return
                }
            }
            // Reached for remote or isEnvPath inputs; the input string is reported as the uploaded
            // URL with success true.
            if (handler?.invoke(introduceVoicePath, true) == null) {
                CoreEvents.post(RefundDetail(index, introduceVoicePath, introduceVoicePath, amount, true, null))
            }
            return
        } catch (e: UploadException) {
            // Only UploadException thrown while starting the upload is caught; it is reported like
            // an asynchronous failure.
            CoreEvents.crashIfDebug(e, "uploadVoiceToOss upload throw exception")

            clearUploadCache()

            if (handler?.invoke(null, false) == null) {
                CoreEvents.post(RefundDetail(index, introduceVoicePath, null, amount, false, "上传失败"))
            }
        }
    }

    /**
     * 提交接单资料
     */
    override fun uploadBillImages(skillId: Int, imagePaths: Array<String>) {
        // Uploads all local images, then sends entry 0 as the homepage picture and the rest as
        // ability pictures, with segment 5.
        val req = SkillLevel().apply {
            this.skillId = skillId
            this.segment = 5
        }
        // compressAndUploadPhotos writes remote URLs back into imagePaths itself, so when this
        // handler runs, the array already holds uploaded URLs.
        compressAndUploadPhotos(imagePaths, 0) { uploadedList, uploadSuccess ->
            run {
                if (uploadSuccess) {
                    if (uploadedList != null) {
                        // Example: ["u0", "", "u2"] gives homepagePicUrl "u0" and abilityPicUrls
                        // ["u2"]; index 0 and empty entries are left out of the list. With an
                        // empty array, imagePaths[0] throws.
                        req.homepagePicUrl = imagePaths[0]
                        req.abilityPicUrls = imagePaths.filterIndexed { index, uri ->
                            index != 0 && !TextUtils.isEmpty(uri)
                        }.toTypedArray()
                        showBillInfo(req)
                    }
                } else {
                    CoreEvents.post(ErrorInfo(false, "上传失败"))
                }
            }
        }
    }

    /**
     * 批量压缩并上传到oss
     */
    override fun compressAndUploadPhotos(
        photoPaths: Array<String>,
        index: Int,
        handler: ((uploadedPhotos: List<String>?, success: Boolean) -> Unit)?
    ) {
        // Uploads every local entry of photoPaths and overwrites those slots in the caller's array
        // with remote URLs. Empty entries and http entries are kept. The full list goes to
        // handler, or into a CouponInfo event when handler is null.
        try {
            val needUploadPhotoPositions = ArrayList<Int>()
            val needUploadPhotoPaths = ArrayList<String>()
            var positionIndex = 0
            for (i in photoPaths) {
                var needUpload = false
                if (!TextUtils.isEmpty(i)) {
                    val imgUri = Uri.parse(i)
                    if (!TextUtils.isEmpty(imgUri.scheme)) {
                        if (!imgUri.scheme.startsWith("http")) {
                            needUpload = true
                            needUploadPhotoPositions.add(positionIndex)
                        }
                    } else {
                        needUpload = true
                        needUploadPhotoPositions.add(positionIndex)
                    }
                }
                if (needUpload) {
                    needUploadPhotoPaths.add(i)
                }
                positionIndex++
            }
            // With nothing local to upload, the array is reported unchanged as a success, and no
            // compression or upload starts.
            if (needUploadPhotoPaths.isEmpty()) {
                if (handler?.invoke(photoPaths.toList(), true) == null) {
                    CoreEvents.post(CouponInfo(index, photoPaths, true, null))
                }
                return
            }
            // All local images are compressed in one batch, and then the compressed list is
            // uploaded as one batch.
            compressImages(needUploadPhotoPaths.toList()) {
                compressedImgList: List<String>?, success: Boolean ->
                run {
                    if (success) {
                        if (compressedImgList != null && !compressedImgList.isEmpty()) {
                            uploadPhotoList(compressedImgList) {
                                urls: ArrayList<String>?, success: Boolean ->
                                run {
                                    if (success) {
                                        // urls[i] belongs to needUploadPhotoPositions[i]. In the
                                        // example above, urls[0] replaces photoPaths[2] and
                                        // urls[1] replaces photoPaths[3]. This relies on urls
                                        // following the order of the compressed list.
                                        urls?.forEachIndexed { i, url ->
                                            photoPaths[needUploadPhotoPositions[i]] = url
                                        }
                                        if (handler?.invoke(photoPaths.toList(), true) == null) {
                                            CoreEvents.post(CouponInfo(index, photoPaths, true, null))
                                        }
                                    } else {
                                        if (handler?.invoke(null, false) == null) {
                                            CoreEvents.post(CouponInfo(index, null, false, "上传失败"))
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        if (handler?.invoke(null, false) == null) {
                            CoreEvents.post(CouponInfo(index, null, false, "上传失败"))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception while scanning paths or starting compression is reported as a failed
            // batch with a null list.
            CoreEvents.crashIfDebug(e, "uploadPhotosOSS upload throw exception")
            if (handler?.invoke(null, false) == null) {
                CoreEvents.post(CouponInfo(index, null, false, "上传失败"))
            }
        }
    }

    /**
     * Compresses a list into the skill cache directory; on error it deletes that directory before
     * reporting null and false.
     */
    private fun compressImages(
        photoUrlList: List<String>,
        handler: (compressedImgList: List<String>?, success: Boolean) -> Unit
    ) {
        val context = BaseApp.getContext()
        PhotoCompressUtil.compress(
            context, photoUrlList, getSkillCacheDir(), object : ListCallback {
                override fun onListSuccess(compressedImgList: ArrayList<String>) {
                    handler.invoke(compressedImgList, true)
                }

                override fun onListError(e: Throwable) {
                    Logger.error(TAG, "compress error: ${e.message}")
                    // The qualified this is needed because plain this here refers to the anonymous
                    // ListCallback.
                    this@BillManagerImpl.clearUploadCache()
                    handler.invoke(null, false)
                }
            }
        )
    }

    /**
     * Builds one OssUploader task per path, with type 10 and the path's index as tag, and reports
     * the remote URLs as an ArrayList.
     */
    private fun uploadPhotoList(paths: List<String>, handler: (urls: ArrayList<String>?, success: Boolean) -> Unit) {
        try {
            val uploadTasks = mutableListOf<OssUploader.UploadTask>()
            paths.forEachIndexed { index: Int, path: String ->
                val callbackParams = CallbackParams().apply {
                    obj = NetRequest.getServantHost() + ".user.UserIntObj"
                    func = "BillPicture"
                    req = MessageNano.toByteArray(GameMessages2.UrlInfo())
                }
                val uploadTask = OssUploader.UploadTask(
                    10,
                    path,
                    callbackParams
                ).apply {
                    tag = index
                }
                uploadTasks.add(uploadTask)
            }

            val request = OssUploader(uploadTasks, object : OssUploader.UploadCallback {
                override fun onAllUploaded(list: MutableList<OssUploader.UploadTask>?) {
                    Logger.info(TAG, "uploadPhotosToOSS on onSuccess")

                    val uploadedList = ArrayList<String>()
                    if (!list.isNullOrEmpty()) {
                        list.forEach {
                            // Each remote URL is inserted at the index stored in its task's tag,
                            // which is that file's position in paths.
                            uploadedList.add(it.tag as Int, it.remoteUrl)
                        }
                    }

                    // The cache directory is cleared only after every task has finished, because
                    // all the compressed files live in it.
                    clearUploadCache()

                    handler.invoke(uploadedList, true)
                }

                // Any failure reported by the uploader clears the cache and reports null with
                // false, with no partial list.
                override fun onFailed(localPath: String?) {
                    Logger.info(TAG, "uploadPhotosToOSS on onFail")
                    clearUploadCache()
                    handler.invoke(null, false)
                }
            })
            request.uploadNext()
        } catch (e: UploadException) {
            CoreEvents.crashIfDebug(e, "uploadPhotosOSS upload throw exception")
            clearUploadCache()
            handler.invoke(null, false)
        }
    }
    /**
     * 接单卡片展示设置
     */
    override fun showBillDetail(billSkillOptionSetReq: GameMessages2.SkillItem) {
        // Sends the card display setting; the result comes back as an OrderTagInfo event that
        // carries the same SkillItem.
        Logger.info(TAG, "setBillSkillOption run!")
        val currentRequest = BillSkillOptionSetTask(billSkillOptionSetReq, billSkillOptionSetReq)
        currentRequest.execute()
    }

    /**
     * Request task for the display setting; req is kept so both callbacks can echo it in their
     * events.
     */
    class BillSkillOptionSetTask(private val req: GameMessages2.SkillItem, skillItem: GameMessages2.SkillItem) : UserExtRequest.BillSkillOptionSetRequest(skillItem) {

        override fun onResponse(response: GameMessages2.EmptyResponse?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.info(
                TAG, "setBillSkillOption response: response is null = ${response == null}, fromCache = $fromCache"
            )
            CoreEvents.post(OrderTagInfo(req, true, null))
        }

        /**
         * On error, the event carries req, false and the error message, which is null when error
         * is null.
         */
        override fun onError(error: CoreException?, fromCache: Boolean) {
            super.onError(error, fromCache)
            Logger.error(TAG, "setBillSkillOption error: ${error?.message}, fromCache = $fromCache")

            CoreEvents.post(OrderTagInfo(req, false, error?.message))
        }
    }


    /**
     * Loads the stored cache for the current profile and skill into the singleton, then returns
     * the singleton's entry for skillId.
     */
    override fun getSkillCheckCache(skillId: Int): LocalCustomizeExt.BillPlayerSkillCheckCache? {
        try {
            val configStore = ConfigStore.getDefault(BaseApp.getContext())
            val userSession = ServiceHelper.getService(UserServiceApi::class.java).userSession
            val profile = userSession.profile
            // The key is "<profile id>_<skillId>", for example "1001_7" for profile 1001 and skill
            // 7; setSkillCheckCache and cancelBill build the same key.
            val byteArray = configStore.getBytes("${profile.id}_$skillId")
            byteArray?.let {
                BillPlayerSkillCheckCacheInfo.INSTANCE.upDataBillPlayerSkillCheckCache(
                    LocalCustomizeExt.BillPlayerSkillCheckCache.parseFrom(
                        byteArray
                    )
                )
            }
        } catch (e: InvalidProtocolBufferNanoException) {
            // On parse failure the error is only logged; the method still returns whatever the
            // singleton already holds for skillId.
            Logger.error(TAG, e.message)
        }
        return BillPlayerSkillCheckCacheInfo.INSTANCE.getBillPlayerSkillCheckCache(skillId)
    }

    override fun cancelBill(skillId: Int) {
        // The whole singleton cache is cleared, not only the entry for skillId, and then null is
        // stored under this skill's key.
        BillPlayerSkillCheckCacheInfo.INSTANCE.clearBillPlayerSkillCheckCache()
        val configStore = ConfigStore.getDefault(BaseApp.getContext())
        val service = ServiceHelper.getService(UserServiceApi::class.java)
        val profile = service.userSession.profile
        val byteArray = null
        configStore.putBytes("${profile.id}_$skillId", byteArray)
    }

    /**
     * The key takes its skill id from billSkillCheck.skillId inside the message, so
     * getSkillCheckCache with that id reads it back. The singleton is not updated here.
     */
    override fun setSkillCheckCache(billPlayerSkillCheckCache: LocalCustomizeExt.BillPlayerSkillCheckCache) {
        val configStore = ConfigStore.getDefault(BaseApp.getContext())
        val service = ServiceHelper.getService(UserServiceApi::class.java)
        val profile = service.userSession.profile
        configStore.putBytes(
            "${
                profile.id
            }_${
                billPlayerSkillCheckCache.billSkillCheck.skillId
            }",
            LocalCustomizeExt.BillPlayerSkillCheckCache.toByteArray(billPlayerSkillCheckCache)
        )
    }

    /**
     * 接单卡片排序设置
     */
    override fun showBillList(billSkillSortList: MutableList<GameMessages2.SkillSortItem>) {
        // Copies the caller's list into a SkillList and sends it; the result arrives as a
        // ToastState event.
        Logger.info(TAG, "SetBillSkillsSort run!")
        val am: GameMessages2.SkillList = GameMessages2.SkillList().apply {
            this.skills = billSkillSortList.toTypedArray()
        }
        val currentRequest = BillSkillSortSetTask(am, am)
        currentRequest.execute()
    }

    class BillSkillSortSetTask(private val skillList: GameMessages2.SkillList, skills: GameMessages2.SkillList) : UserExtRequest.BillSkillSortRequest(skills) {

        override fun onResponse(response: GameMessages2.EmptyNotice?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.info(
                TAG, "SetBillSkillsSort response: response is null = " +
                        "${response == null}, fromCache = $fromCache"
            )
            // Success posts ToastState(true, null) without looking at the response.
            CoreEvents.post(ToastState(true, null))
        }

        override fun onError(error: CoreException?, fromCache: Boolean) {
            super.onError(error, fromCache)
            Logger.error(TAG, "SetBillSkillsSort error: ${error?.message}, fromCache = $fromCache")

            CoreEvents.post(ToastState(false, error?.message))
        }
    }

    /**
     * 获取接单状态图标
     */
    override fun refreshBills() {
        // Requests the status icon with an empty request; the IconState response is posted inside
        // PayInfo.
        Logger.info(TAG, "getBillStatusIcon run!")
        val currentRequest = BillStatusIconTask(GameMessages2.EmptyRequest2())
        currentRequest.execute()
    }

    class BillStatusIconTask(req: GameMessages2.EmptyRequest2) : UserExtRequest.BillStatusIconRequest(req) {
        override fun onResponse(response: GameMessages2.IconState?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.info(
                TAG, "getBillStatusIcon response: response is null = " +
                        "${response == null}, fromCache = $fromCache"
            )
            // The response may be null and is posted as is, still with success true.
            CoreEvents.post(PayInfo(response, true, null))
        }

        override fun onError(error: CoreException?, fromCache: Boolean) {
            super.onError(error, fromCache)
            Logger.error(TAG, "getBillStatusIcon error: ${error?.message}, fromCache = $fromCache")

            CoreEvents.post(PayInfo(null, false, error?.message))
        }
    }

    /**
     * 技能介绍敏感词检测
     */
    override fun queryBill(introduce: String) {
        // Sends the intro text for checking with lib set to 1; the verdict arrives as a TokenInfo
        // event.
        Logger.info(TAG, "introduceSensitiveCheck run!")
        val req = ApiMessages.WordCheckRequest().apply {
            this.words = introduce
            this.lib = 1
        }
        val currentRequest = IntroSensitiveCheckTask(introduce, req, req)
        currentRequest.execute()
    }

    /**
     * Request task for the word check; introduce is kept as the fallback text, and req is not read
     * in the shown code.
     */
    class IntroSensitiveCheckTask(private val introduce: String, req: ApiMessages.WordCheckRequest, checkReq: ApiMessages.WordCheckRequest) : IndexExtRequest.SensitiveCheckRequest(checkReq) {

        override fun onResponse(response: CheckWordsResponse?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.info(
                TAG, "introduceSensitiveCheck response: response is null = ${response == null}, fromCache = $fromCache"
            )
            // pass is true only when a response exists and its pass flag is true. The text falls
            // back to the original introduce when checkedWords is null or empty.
            CoreEvents.post(
                TokenInfo(
                    response?.pass == true,
                    response?.toastText,
                    if (response?.checkedWords.isNullOrEmpty()) {
                        introduce
                    } else {
                        response?.checkedWords
                    }
                )
            )
        }

        override fun onError(error: CoreException?, fromCache: Boolean) {
            super.onError(error, fromCache)
            Logger.error(TAG, "introduceSensitiveCheck error: ${error?.message}, fromCache = $fromCache")

            // On error the check counts as not passed, with the error message and null text.
            CoreEvents.post(TokenInfo(false, error?.message, null))
        }
    }

    /**
     * Request task shared by every showBillInfo caller; it posts ErrorInfo(true, null) on success
     * and ErrorInfo(false, message) on error.
     */
    class BillSkillCertifiedTask(private val request: GameMessages2.SkillLevel, skillLevel: GameMessages2.SkillLevel) : UserExtRequest.BillSkillCheckRequest(skillLevel) {

        override fun onResponse(response: GameMessages2.EmptyRequest?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.info(
                TAG, "billSkillCertified response: response is null = ${response == null}, fromCache = $fromCache"
            )
            CoreEvents.post(ErrorInfo(true, null))
        }

        override fun onError(error: CoreException?, fromCache: Boolean) {
            super.onError(error, fromCache)
            Logger.error(TAG, "billSkillCertified error: ${error?.message}, fromCache = $fromCache")

            CoreEvents.post(ErrorInfo(false, error?.message))
        }
    }

    /**
     * Request task for one player's skill; playerId and skillId are kept so the success event can
     * carry them.
     */
    class BillPlayerSkillInfoTask(private val playerId: Long, private val skillId: Int, private val req: PlayerSkill, playerSkill: PlayerSkill) : UserExtRequest.BillPlayerSkillRequest(playerSkill) {

        override fun onResponse(response: SkillWrapper?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.info(
                TAG, "getBillPlayerSkillInfo response: response is null = ${response == null}, fromCache = $fromCache"
            )
            // A null response posts no event at all, so listeners get nothing in that case.
            response?.let {
                CoreEvents.post(OrderTimerInfo(it, true, null, playerId, skillId))
            }
        }

        override fun onError(error: CoreException?, fromCache: Boolean) {
            super.onError(error, fromCache)
            Logger.error(TAG, "getBillPlayerSkillInfo error: ${error?.message}, fromCache = $fromCache")
            // The error event is built without playerId and skillId.
            CoreEvents.post(OrderTimerInfo(null, false, error?.message))
        }
    }
}
