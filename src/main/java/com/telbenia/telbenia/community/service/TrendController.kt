/*
 * Implements the community trend controller by turning each call into a protobuf request, wrapping
 * it in a CommunityFunction subclass and executing it, with results reported only through
 * CoreEvents posts, toasts, report entries and the shared community session. Most nested callback
 * classes pair with one public method: the method fills the request, and the callback's onResponse
 * or onError picks which event to post. publishTrend is the multi-step path: on an executor thread
 * it queues image uploads (plus a PNG cover per gif) in OssUploader, then builds a PostContent
 * from the uploaded URLs and sends it through PublishTrendCallback. The image directory built in
 * init holds those covers and is emptied after each publish or on clearTrendCache.
 */
package com.telbenia.telbenia.community.service

import app.trends.ConfigProtos
import app.trends.FeedMessages
import app.trends.Messages
import com.telbenia.telbenia.community.CommunityHost
import com.telbenia.telbenia.community.R
import com.telbenia.telbenia.community.bean.ContentSensitiveCheckBean
import com.telbenia.telbenia.community.ctrl.TrendController
import com.telbenia.telbenia.community.b.CommunityDataModels
import com.telbenia.telbenia.service.report.ReportEntry
import com.telbenia.telbenia.service.report.ReportProvider
import com.telbenia.telbenia.service.user.model.TextDefaults
import com.telbenia.app.common.util.BitmapUtils
import com.telbenia.app.common.util.OssUploader
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.protobuf.nano.MessageNano
import com.fenlario.lib.upload.config.CallbackParams
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean
import com.fenlario.module.hallpage.hallapi.api.bean.HallModelData
import com.fenlario.module.hallpage.hallapi.api.result.HallResult
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.exception.CoreException
import com.dalvenix.core.request2.NetRequest
import com.dalvenix.core.executor.ExecutorCenter
import com.dalvenix.core.executor.ExecutorTask
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceCenter
import com.dalvenix.core.storage.StorageManager
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.util.FileUtil2
import request.CommunityFunction
import java.io.File

/**
 * Holds no request state between calls; each public method builds a fresh request and callback, so
 * calls can overlap and their results are told apart only by the ids carried in the posted events.
 */
class CommunityTrendImpl : TrendController {
    /**
     * Absolute path ending in a slash, so cover paths are built by plain concatenation with a file
     * name.
     */
    private val imgDir: String
    private val storageDir: String

    companion object

    /**
     * Clears the player's community messages and reports the outcome as a single boolean event.
     */
    internal class ClearPlayerMsgCallback(
        private val request: FeedMessages.EmptyNotice,
        req: FeedMessages.EmptyNotice
    ) : CommunityFunction.ClearCommunityPlayerMsg(req) {
        /**
         * Listeners get FlagOnly(true) here and FlagOnly(false) from onError, so every finished
         * request yields exactly one flag.
         */
        override fun onResponse(response: FeedMessages.EmptyReply2?, fromCache: Boolean) {
            Logger.info("TrendCtrl", "requestClearCommunityPlayerMsg onResponse")
            super.onResponse(response, fromCache)
            CoreEvents.post(CommunityDataModels.FlagOnly(true))
        }

        override fun onError(error: CoreException?, fromCache: Boolean) {
            super.onError(error, fromCache)
            Logger.infoError("TrendCtrl", "requestClearCommunityPlayerMsg onError:%s", error)
            CoreEvents.post(CommunityDataModels.FlagOnly(false))
        }
    }

    /**
     * Clears the message red point on the server and mirrors that in the local session.
     */
    internal class ClearRedPointCallback(private val request: FeedMessages.EmptyReply, req: FeedMessages.EmptyReply) : CommunityFunction.ClearCommunityPlayerMsgRedPoint(req) {
        override fun onResponse(response: FeedMessages.EmptyRequest?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.info("TrendCtrl", "requestCommunityPlayerMsgClearRedPoint onResponse")
            // The local count drops to zero only after the server confirms; on error the session
            // count is left unchanged.
            ServiceCenter.getInstance().getService(CommunityHost::class.java).communitySession.getRedPoint().setCount(0)
        }

        override fun onError(error: CoreException?, fromCache: Boolean) {
            super.onError(error, fromCache)
            Logger.infoError("TrendCtrl", "requestCommunityPlayerMsgClearRedPoint onError:%s", error)
        }
    }

    /**
     * Loads one page of community messages for the index and show type set by loadMessages.
     */
    internal class CommunityMsgListCallback(
        private val request: FeedMessages.IndexedShowType,
        req: FeedMessages.IndexedShowType
    ) : CommunityFunction.GetCommunityMsgList(req) {
        override fun onResponse(response: FeedMessages.CommentPage, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.info("TrendCtrl", "requestCommunityMsgList onResponse")
            CoreEvents.post(CommunityDataModels.ResponseHolder(response))
        }

        override fun onError(error: CoreException?, fromCache: Boolean) {
            super.onError(error, fromCache)
            Logger.infoError("TrendCtrl", "requestCommunityMsgList onError:%s", error)
            // Failure posts an EmptyRecord instead of nothing, so a list screen waiting for a
            // reply can still stop loading.
            CoreEvents.post(CommunityDataModels.EmptyRecord())
        }

    }

    /**
     * Fetches the unread red point count and stores it in the session; errors leave the stored
     * count as it was.
     */
    internal class RedPointCallback(private val request: FeedMessages.EmptyResponse, req: FeedMessages.EmptyResponse) : CommunityFunction.GetCommunityPlayerMsgRedPoint(req) {
        override fun onResponse(response: FeedMessages.RedPointResponse, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.info("TrendCtrl", "requestCommunityPlayerMsgRedPoint onResponse")
            ServiceCenter.getInstance().getService(CommunityHost::class.java).communitySession.getRedPoint().setCount(response.redPoint.num)
        }

        override fun onError(error: CoreException?, fromCache: Boolean) {
            super.onError(error, fromCache)
            Logger.infoError("TrendCtrl", "requestCommunityPlayerMsgRedPoint onError:%s", error)
        }
    }

    /**
     * Checks publish permission; the caller's type is echoed back in the posted event so the
     * listener can tell which request it answers.
     */
    internal class PublishPermissionCallback(private val type: Int, request: FeedMessages.EmptyPoll, req: FeedMessages.EmptyPoll)
        : CommunityFunction.CommunityPublishPermission(req) {
        override fun onResponse(response: FeedMessages.ApplyLimits, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.info("TrendCtrl", "requestCommunityPublishPermission onResponse")
            // Serializes the reply and merges it into the session's trend config, so fields
            // present in the reply overwrite cached values while fields absent from the wire keep
            // theirs.
            MessageNano.mergeFrom(ServiceCenter.getInstance().getService(CommunityHost::class.java).communitySession.trendConfig(), MessageNano.toByteArray(response))
            CoreEvents.post(CommunityDataModels.ResponseWithCode(response, type))
        }

        override fun onError(error: CoreException?, fromCache: Boolean) {
            super.onError(error, fromCache)
            Logger.infoError("TrendCtrl", "requestCommunityPublishPermission onError:%s", error)
            // Error code 101000023 ends silently; any other error, including a null one, falls
            // through to a toast with the error message.
            if (error != null && 101000023 == error.errorCode) return
            ToastUtil.showToast(error?.message)
        }
    }

    /**
     * Sends the assembled post built by publishTrend and reports the result as a MessageContent
     * event.
     */
    internal class PublishTrendCallback(private val postContent: FeedMessages.PostContent, req: FeedMessages.PostContent)
        : CommunityFunction.PublishCommunityTrends(req) {
        /**
         * These two overrides route this request over the short link only.
         */
        override fun longLinkSupport(): Boolean = false
        override fun shortLinkSupport(): Boolean = true

        override fun onResponse(response: FeedMessages.TrendsToast?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            // A null reply still counts as success, just with an empty toast text.
            val toastText = response?.toastText ?: ""
            CoreEvents.post(CommunityDataModels.MessageContent(true, toastText, ""))
        }

        override fun onError(error: CoreException?, fromCache: Boolean) {
            super.onError(error, fromCache)
            Logger.infoError("TrendCtrl", "trendPublish upload fail %s", error)
            var toastText = ""
            var checkedContent = ""
            // Only for error code 101000040 is the error message parsed as a
            // ContentSensitiveCheckBean JSON body; for other codes both texts stay empty.
            if (error != null && error.errorCode == 101000040) {
                // Gson returns null for a null message, which leaves toastText empty.
                val contentSensitiveCheckBean = Gson().fromJson(error.message, ContentSensitiveCheckBean::class.java)
                if (contentSensitiveCheckBean != null) toastText = contentSensitiveCheckBean.toast_text ?: ""
                checkedContent = contentSensitiveCheckBean?.checked_content ?: ""
            }
            CoreEvents.post(CommunityDataModels.MessageContent(false, toastText, checkedContent))
            // Reports under senderDynamic01 with the error code, or -1 without an error object;
            // the upload failure path in publishTrend reports the same key with -1.
            ServiceCenter.getInstance().getService(ReportProvider::class.java).reportEntry(ReportEntry("senderDynamic01").addIntParam("k1", error?.errorCode ?: -1))
        }
    }

    /**
     * Fetches every community tag and posts them as a TagList.
     */
    internal class AllTagsCallback(req: FeedMessages.EmptyNotice2) : CommunityFunction.GetCommunityAllTag(req) {
        override fun onResponse(response: FeedMessages.ItemList2?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            // A null reply or null item array ends here without posting, and onError posts nothing
            // either, so listeners hear only about successful loads.
            if (response == null || response.item == null) return
            Logger.debug("getCommunityAllTag onResponse")
            val item = response.item
            val tagsList = item.toList()
            val dataModel = CommunityDataModels.TagList(tagsList)
            CoreEvents.post(dataModel)
        }

        override fun onError(error: CoreException?, fromCache: Boolean) {
            super.onError(error, fromCache)
            Logger.debugError("getCommunityAllTag onError:%s", error)
            ServiceCenter.getInstance().getService(ReportProvider::class.java).reportEntry(ReportEntry("taglist01").addIntParam("k1", error?.errorCode ?: -1))
        }

    }

    /**
     * Fetches a player's trend and group counts; the playerId is kept so the posted event can be
     * matched to the player asked about.
     */
    internal class CommunityStatCallback(private val playerId: Long, request: FeedMessages.PlayerRef, req: FeedMessages.PlayerRef)
        : CommunityFunction.GetCommunityStat(req) {
        override fun onResponse(response: FeedMessages.TrendsStats?, fromCache: Boolean) {
            Logger.info("TrendCtrl", "getCommunityStat onResponse")
            super.onResponse(response, fromCache)
            // Both counts are nullable and become null together when the reply is null.
            CoreEvents.post(CommunityDataModels.NullableIds(response?.trendsNum, response?.joinGroupNum, playerId))
        }

        override fun onError(error: CoreException?, fromCache: Boolean) {
            super.onError(error, fromCache)
            Logger.infoError("TrendCtrl", "getCommunityStat onError:%s", error)
        }
    }

    /**
     * Loads comments for one trend; trendsId, index and commentId are echoed in both the success
     * and failure events so the UI can match a result to its request.
     */
    class TrendCommentsCallback(
        private val trendsId: Long, private val index: Int, private val commentId: Int,
        request: FeedMessages.CommentRef, req: FeedMessages.CommentRef
    ) : CommunityFunction.GetCommunityTrendsComments(req) {
        override fun onResponse(response: FeedMessages.TrendsComments?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.debug("getCommunityTrendsComments success")
            CoreEvents.post(CommunityDataModels.ExtendedInfo(true, trendsId, commentId, response?.comments, index))
        }

        override fun onError(error: CoreException?, fromCache: Boolean) {
            super.onError(error, fromCache)
            Logger.debugError("getCommunityTrendsComments onError:%s", error)
            CoreEvents.post(CommunityDataModels.ExtendedInfo(false, trendsId, commentId, null, index))
        }
    }

    /**
     * Loads a trend's detail and, when asked, reports the outcome under dynamicDetail01.
     */
    class TrendDetailCallback(private val shouldReport: Boolean?, request: FeedMessages.TrendsRef, req: FeedMessages.TrendsRef)
        : CommunityFunction.GetCommunityTrendsDetail(req) {
        override fun onResponse(response: FeedMessages.TrendsDetail?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.debug("getCommunityTrendsDetail success")
            CoreEvents.post(CommunityDataModels.InfoHolder(response))
            // Only an explicit true reports; null and false both skip it. Success reports k1 = 0,
            // failure the error code or -1.
            if (shouldReport == true) {
                ServiceCenter.getInstance().getService(ReportProvider::class.java).reportEntry(ReportEntry("dynamicDetail01").addIntParam("k1", 0))
            }
        }

        override fun onError(error: CoreException?, fromCache: Boolean) {
            super.onError(error, fromCache)
            Logger.debugError("getCommunityTrendsDetail onError:%s", error)
            if (shouldReport == true) {
                ServiceCenter.getInstance().getService(ReportProvider::class.java).reportEntry(ReportEntry("dynamicDetail01").addIntParam("k1", error?.errorCode ?: -1))
            }
        }
    }

    /**
     * Loads a page of likers for a trend and posts a RewardList keyed by trendsId.
     */
    class TrendLikersCallback(
        private val trendsId: Long,
        request: FeedMessages.TrendsIndex, req: FeedMessages.TrendsIndex
    ) : CommunityFunction.GetCommunityTrendsLikers(req) {

        override fun onResponse(response: FeedMessages.LikerList?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.debug("getCommunityTrendsLikers success")
            // A null reply is treated like an error: success false, next index 0 and no likers.
            if (response != null) {
                CoreEvents.post(CommunityDataModels.RewardList(true, trendsId, response.nextIndex, response.likers))
            } else {
                CoreEvents.post(CommunityDataModels.RewardList(false, trendsId, 0, null))
            }
        }

        override fun onError(error: CoreException?, fromCache: Boolean) {
            super.onError(error, fromCache)
            Logger.debugError("getCommunityTrendsLikers onError:%s", error)
            CoreEvents.post(CommunityDataModels.RewardList(false, trendsId, 0, null))
        }
    }

    /**
     * Loads a player's trend feed page by page.
     */
    class PlayerTrendDataCallback(
        private val request: FeedMessages.PlayerIndex,
        req: FeedMessages.PlayerIndex
    ) : CommunityFunction.GetPlayerTrendData(req) {
        override fun onResponse(response: FeedMessages.FeedList?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.info("TrendCtrl", "getPlayerTrendData onResponse->$response")
            // Copying into a fresh list means a null reply still posts an empty list, with a null
            // next index.
            val list = ArrayList<FeedMessages.Trend>()
            if (response != null) {
                list.addAll(response.list)
            }
            CoreEvents.post(CommunityDataModels.ItemsWithTotal(list, response?.nextIndex))
        }

        override fun onError(error: CoreException?, fromCache: Boolean) {
            super.onError(error, fromCache)
            Logger.warn("TrendCtrl", "getPlayerTrendData onError:%s", error?.message)
            // Errors post no event, only a toast with the error message.
            ToastUtil.showToast(error?.message)
        }
    }

    /**
     * Fetches tag detail for a hall module and stores the route item in the module bean before
     * posting a refresh for it.
     */
    class HallTagDetailCallback(private val modBean: HallModBean, query: ConfigProtos.TagQuery, req: ConfigProtos.TagQuery) : CommunityFunction.GetCommunityTagDetail(req) {
        override fun onResponse(response: ConfigProtos.RouteItem, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.info("TrendCtrl", "GetCommunityTagDetail onResponse")
            // The bean is mutated in place, so the posted refresh carries the same object the
            // caller passed in.
            modBean.setRouteItem(response)
            CoreEvents.post(HallResult.ModRefreshBeanResult(modBean.modType, modBean.modId, modBean.position, modBean))
        }

        override fun onError(error: CoreException, fromCache: Boolean) {
            super.onError(error, fromCache)
            Logger.warn("TrendCtrl", "GetCommunityTagDetail onError: %s", error.message)
            // Error code -1 selects the network error string; every other code selects the data
            // error string.
            val errorMsg = if (error.errorCode == -1) BaseApp.getContext().getString(R.string.hall_net_error)
            else BaseApp.getContext().getString(R.string.hall_data_error)
            CoreEvents.post(HallResult.ModRefreshBeanResult(modBean.modType, modBean.modId, modBean.position, errorMsg))
        }
    }

    /**
     * Fetches a further page of tag detail and posts it as extra data for the module instead of
     * replacing the bean.
     */
    class TagDetailCallback(private val modBean: HallModBean, query: ConfigProtos.TagQuery, req: ConfigProtos.TagQuery) : CommunityFunction.GetCommunityTagDetail(req) {
        override fun onResponse(response: ConfigProtos.RouteItem, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.info("TrendCtrl", "GetCommunityTagDetail onResponse")
            // The route item is wrapped in a HallModelData carrying the module's type, id and
            // position so the receiver can place it.
            CoreEvents.post(HallResult.MoreDataOnlyResult(modBean.modType, modBean.modId, modBean.position, HallModelData(modBean.modType, modBean.modId, modBean.position, response)))
        }

        override fun onError(error: CoreException, fromCache: Boolean) {
            super.onError(error, fromCache)
            Logger.warn("TrendCtrl", "GetCommunityTagDetail onError: %s", error.message)
            val errorMsg = if (error.errorCode == -1) BaseApp.getContext().getString(R.string.hall_net_error)
            else BaseApp.getContext().getString(R.string.hall_data_error)
            CoreEvents.post(HallResult.MoreDataOnlyResult(modBean.modType, modBean.modId, modBean.position, errorMsg))
        }
    }

    /**
     * Resolves the SD card storage directory and makes sure the image subdirectory exists before
     * any publish writes covers into it.
     */
    init {
        val sdCardDir = StorageManager.getInstance().getDir(StorageManager.StorageType.SDCard)
        storageDir = sdCardDir.absolutePath
        // Example: with storage at /sdcard/app the image directory becomes /sdcard/app/img/.
        imgDir = "$storageDir/img/"
        FileUtil2.makeDir(imgDir)
        FileUtil2.prepareDir(imgDir, false)
    }

    /**
     * The tag list arrives later through AllTagsCallback as a TagList event.
     */
    override fun queryTagList() {
        Logger.debug("getCommunityAllTag start")
        val req = FeedMessages.EmptyNotice2()
        AllTagsCallback(req).execute()
    }

    /**
     * Publishes a trend: uploads the local images, then sends text, media URLs, tag ids and group
     * ids in one PostContent request; the outcome comes back as a MessageContent event.
     */
    override fun publishTrend(content: String, imgList: List<String>, chooseTags: List<FeedMessages.PostTag>, groupType: Int, chooseGroups: List<FeedMessages.GroupDetail>) {
        // Runs on an executor thread because the Glide get() call blocks until the bitmap is
        // decoded and the cover files are written to disk.
        ExecutorCenter.getInstance().execute(object : ExecutorTask() {
            override fun run() {
                Logger.info("TrendCtrl", "trendPublish begin!")
                val picUploadTasks = ArrayList<OssUploader.UploadTask>()
                // Paths whose file does not exist are skipped without notice, so fewer media can
                // be posted than were chosen.
                for (i in imgList.indices) {
                    val localPath = imgList[i]
                    if (FileUtil2.isFileExist(localPath)) {
                        val picParams = CallbackParams()
                        // Callback parameters name the remote object and function the upload
                        // service calls back, with a serialized Category as their payload.
                        picParams.obj = NetRequest.getServantHost() + ".phome.PHomeIntObj"
                        picParams.func = "UresOssCallback"

                        val category = Messages.Category()
                        category.type = 13
                        picParams.req = MessageNano.toByteArray(category)
                        // tag records the image's position in imgList.
                        val uploadTask = OssUploader.UploadTask(13, localPath, picParams)
                        uploadTask.tag = i
                        val point = BitmapUtils.getImageSize(localPath)
                        // progress and total carry the image width and height here, not upload
                        // progress; they later become mediaWidth and mediaHeight. Example: a
                        // 480x320 image gives progress 480, total 320.
                        uploadTask.progress = point.x
                        uploadTask.total = point.y

                        // A gif also uploads a png cover made from its first frame
                        if (isGifPath(localPath)) {
                            // Decodes the gif's first frame at the image's own size.
                            val coverBitmap = Glide.with(BaseApp.getContext())
                                    .load(localPath)
                                    .asBitmap().into(uploadTask.progress, uploadTask.total).get()
                            val localFile = File(localPath)
                            val nameWithPrefix = localFile.name
                            // Drops the last four characters to strip the extension; anim.gif
                            // becomes anim, so the cover is imgDir plus anim.png.
                            val name = nameWithPrefix.substring(0, nameWithPrefix.length - 4)
                            var coverName = "$name.png"
                            var coverFile = "$imgDir$coverName"
                            // An existing file of that name is reused instead of re-encoded, so
                            // covers are keyed only by file name.
                            if (!FileUtil2.isFileExist(coverFile)) {
                                coverFile = FileUtil2.storeImage(coverBitmap, imgDir,
                                        coverName)
                            }
                            val imgParams = CallbackParams()
                            imgParams.obj = NetRequest.getServantHost() + ".phome.PHomeIntObj"
                            imgParams.func = "UresOssCallback"
                            val category2 = Messages.Category()
                            category2.type = 13
                            picParams.req = MessageNano.toByteArray(category2)
                            // The cover task is added before its gif, so in the task list each
                            // cover comes just ahead of the image it belongs to.
                            val coverUploadTask = OssUploader.UploadTask(13, coverFile, picParams)
                            coverUploadTask.tag = i
                            // The isSuccess flag, set before upload, is what onAllUploaded filters
                            // on to tell covers from media.
                            coverUploadTask.isSuccess = true
                            // message stores the gif's path so the cover can be found again from
                            // the gif's task after upload.
                            coverUploadTask.message = localPath
                            picUploadTasks.add(coverUploadTask)
                        }
                        picUploadTasks.add(uploadTask)
                    }
                }

                // The callback runs only after uploadNext below starts the queue; a failed upload
                // goes to onFailed and no post is sent.
                val ossUploader = OssUploader(picUploadTasks, object : OssUploader.UploadCallback {
                    override fun onAllUploaded(uploadedFileInfos: List<OssUploader.UploadTask>) {
                        Logger.info("TrendCtrl", "trendPublish upload success!")
                        val postContent = FeedMessages.PostContent()
                        postContent.content = content

                        // With no uploaded files mediaUrls is never set and the post goes out as
                        // text only.
                        val picNum = uploadedFileInfos.size
                        if (picNum > 0) {
                            val mediaUrlList = ArrayList<FeedMessages.MediaUrl>()
                            val localPathUrlRelation = HashMap<String, OssUploader.UploadTask>()

                            // This first pass over cover tasks fills the map keyed by gif path; it
                            // must run before the second pass, which reads covers from that map.
                            uploadedFileInfos.filter { it.isSuccess }.forEach {
                                val localPath = it.message
                                localPathUrlRelation[localPath] = it
                                val originUploadTask = localPathUrlRelation[it.localPath]
                                val originLocalPath = originUploadTask?.localPath ?: ""
                                if (originLocalPath.isNotEmpty()) {
                                    val originFile = File(originLocalPath)
                                    if (originFile.exists()) {
                                        originFile.delete()
                                    }
                                }
                            }

                            // Second pass: each non-cover task becomes one MediaUrl. Example:
                            // tasks [cover of a.gif, a.gif, b.jpg] yield a.gif with type 2 and the
                            // cover URL, then b.jpg with type 1.
                            uploadedFileInfos.filter { !it.isSuccess }.forEach {
                                val mediaUrl = FeedMessages.MediaUrl()
                                mediaUrl.mediaUrl = it.remoteUrl
                                mediaUrl.mediaWidth = it.progress
                                mediaUrl.mediaHeight = it.total
                                val localPath = it.localPath
                                // The gif's own local path is the key under which its cover was
                                // stored through the cover's message field.
                                if (isGifPath(localPath)) {
                                    val coverUploadTask = localPathUrlRelation[it.localPath]
                                    mediaUrl.coverUrl = coverUploadTask?.remoteUrl
                                    mediaUrl.mediaType = 2
                                } else {
                                    mediaUrl.mediaType = 1
                                }
                                mediaUrlList.add(mediaUrl)
                            }


                            // Media entries keep the upload task order, which follows the order of
                            // imgList.
                            postContent.mediaUrls = mediaUrlList.toTypedArray()
                        }

                        postContent.contentType = 2
                        val tagIds = ArrayList<Long>()
                        for (i in chooseTags.indices) {
                            val tagId = chooseTags[i].id
                            tagIds.add(tagId)
                        }
                        // Tag and group ids are sent in the order chosen; empty selections become
                        // empty arrays.
                        val vTagIds = tagIds.toLongArray()
                        postContent.tags = vTagIds
                        postContent.groupType = groupType
                        val groupIds = ArrayList<Long>()
                        for (i in chooseGroups.indices) {
                            val groupId = chooseGroups[i].groupId
                            groupIds.add(groupId)
                        }
                        val vGroupIds = groupIds.toLongArray()
                        postContent.groups = vGroupIds

                        // The same PostContent is both kept by the callback and sent as the
                        // request.
                        val req = PublishTrendCallback(postContent, postContent)
                        req.execute()
                        // The image directory is cleared once the publish request is issued,
                        // without waiting for its reply; the covers are already uploaded by then.
                        clearImgDir()
                    }

                    // Any upload failure posts a failure MessageContent with empty texts and
                    // reports senderDynamic01 with k1 = -1.
                    override fun onFailed(remoteUrl: String?) {
                        Logger.error("TrendCtrl", "trendPublish upload fail!")
                        CoreEvents.post(CommunityDataModels.MessageContent(false, "", ""))
                        ServiceCenter.getInstance().getService(ReportProvider::class.java).reportEntry(ReportEntry("senderDynamic01").addIntParam("k1", -1))
                    }
                })
                // Starts the upload queue; uploads continue outside this executor task.
                ossUploader.uploadNext()
            }

            override fun getName(): String = "trendPublish"
        })
    }

    /**
     * Exposes the same image directory cleanup that runs after a publish.
     */
    override fun clearTrendCache() = clearImgDir()

    /**
     * Deletes each entry directly inside the image directory, such as gif covers left from earlier
     * publishes.
     */
    private fun clearImgDir() {
        val files = File(imgDir).listFiles()
        files.forEach {
            FileUtil2.deleteFile(it.absolutePath)
        }
    }

    /**
     * Matches only an all lower or all upper case gif suffix, with no dot required; photo.Gif does
     * not match, anim.gif and ANIM.GIF do.
     */
    private fun isGifPath(localPath: String): Boolean = localPath.endsWith("gif", false) || localPath.endsWith("GIF", false)

    /**
     * The page arrives as a ResponseHolder event, or an EmptyRecord on error.
     */
    override fun loadMessages(index: Int, showType: Int) {
        Logger.info("TrendCtrl", "requestCommunityMsgList")
        val req = FeedMessages.IndexedShowType().apply {
            this.index = index
            this.showType = showType
        }
        val msgListReq = CommunityMsgListCallback(req, req)
        msgListReq.execute()
    }

    /**
     * The outcome is posted as FlagOnly(true) or FlagOnly(false) by ClearPlayerMsgCallback.
     */
    override fun clearTrendMsg() {
        Logger.info("TrendCtrl", "requestCommunityMsgList")
        val req = FeedMessages.EmptyNotice()
        val clearReq = ClearPlayerMsgCallback(req, req)
        clearReq.execute()
    }

    /**
     * Refreshes the unread count stored in the session from the server.
     */
    override fun refreshMessageState() {
        Logger.info("TrendCtrl", "requestCommunityPlayerMsgRedPoint")
        val req = FeedMessages.EmptyResponse()
        val redReq = RedPointCallback(req, req)
        redReq.execute()
    }

    /**
     * Clears the red point on the server; the local count is zeroed only after the server
     * confirms.
     */
    override fun onEnterMsgPage() {
        Logger.info("TrendCtrl", "requestCommunityPlayerMsgClearRedPoint")
        val req = FeedMessages.EmptyReply()
        val clearReq = ClearRedPointCallback(req, req)
        clearReq.execute()
    }

    /**
     * Requests the trend's detail; the reply is posted as an InfoHolder and shouldReport decides
     * whether a report entry is sent.
     */
    override fun setTrendVisible(trendsId: Long, shouldReport: Boolean?) {
        Logger.info("TrendCtrl", "getCommunityTrendsDetail begin!")
        val req = FeedMessages.TrendsRef().apply {
            this.trendsId = trendsId
        }
        val trendDetailCallback = TrendDetailCallback(shouldReport, req, req)
        trendDetailCallback.execute()
    }

    /**
     * The likers page is posted as a RewardList carrying trendsId so overlapping requests for
     * different trends stay apart.
     */
    override fun getLikers(trendsId: Long, index: Int) {
        Logger.info("TrendCtrl", "getCommunityTrendsLikers run!")
        val req = FeedMessages.TrendsIndex().apply {
            this.trendsId = trendsId
            this.index = index
        }
        val trendLikersCallback = TrendLikersCallback(trendsId, req, req)
        trendLikersCallback.execute()
    }

    /**
     * Sends one trend operation; operType 3 is handled as posting a comment, while 1, 2 and 5 also
     * show the like, unlike or remove success text.
     */
    override fun doTrendsOperation(operType: Int, trendsId: Long, commentId: Int, comment: String) {
        Logger.info("TrendCtrl", "doTrendsOperation run!")
        val req = FeedMessages.CommentOperation().apply {
            this.operType = operType
            this.trendsId = trendsId
            this.commentId = commentId
            this.comment = comment
        }

        // The callback captures operType, trendsId, commentId and comment so its events can name
        // the operation they answer.
        val op = object : CommunityFunction.DoCommunityTrendsOperation(req) {
            override fun onResponse(response: FeedMessages.CommentKey?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.debug("doTrendsOperation success")
                // For type 3 the event carries the server's new comment id, or 0 when the reply is
                // null.
                if (operType == 3) {
                    val event = CommunityDataModels.CommentedScore(trendsId, commentId, response?.commentId ?: 0, comment)
                    CoreEvents.post(event)
                } else {
                    // Types without a branch here, such as 4, show no text but still post
                    // CommentInfo below.
                    when (operType) {
                        1 -> CoreEvents.post(TextDefaults.DefaultedText(BaseApp.gContext.getString(R.string.trend_like_success)))
                        2 -> CoreEvents.post(TextDefaults.DefaultedText(BaseApp.gContext.getString(R.string.trend_unlike_success)))
                        5 -> {
                            CoreEvents.post(HallResult.EmptyResult())
                            CoreEvents.post(TextDefaults.DefaultedText(BaseApp.gContext.getString(R.string.trend_remove_success)))
                        }
                    }
                    CoreEvents.post(CommunityDataModels.CommentInfo(operType, trendsId, commentId, comment))
                }
            }

            override fun onError(error: CoreException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.debugError("doTrendsOperation onError:%s", error)
                // Only a type 3 failure with code 101000040 goes to the sensitive content handler;
                // every other failure posts the error message as text.
                if (operType == 3 && error != null && error.errorCode == 101000040) {
                    handleSensitiveError(error, trendsId, commentId)
                } else {
                    CoreEvents.post(TextDefaults.DefaultedText(error?.message))
                }
            }
        }
        op.execute()
    }

    /**
     * Parses the error message as a ContentSensitiveCheckBean, shows its toast text and posts the
     * checked content, or empty text, for the comment being written.
     */
    private fun handleSensitiveError(error: CoreException?, trendsId: Long, commentId: Int) {
        val contentSensitiveCheckBean = Gson().fromJson(error?.message, ContentSensitiveCheckBean::class.java)
        CoreEvents.post(TextDefaults.DefaultedText(contentSensitiveCheckBean.toast_text))
        val text = contentSensitiveCheckBean.checked_content ?: ""
        CoreEvents.post(CommunityDataModels.CommentedLong(trendsId, commentId, text))
    }

    /**
     * The comments page is posted by TrendCommentsCallback as an ExtendedInfo event, success or
     * not.
     */
    override fun commentTrend(trendsId: Long, index: Int, commentId: Int) {
        Logger.info("TrendCtrl", "getCommunityTrendsComments run!")
        val req = FeedMessages.CommentRef().apply {
            this.trendsId = trendsId
            this.index = index
            this.commentId = commentId
        }

        val trendsCommentsCallback = TrendCommentsCallback(trendsId, index, commentId, req, req)
        trendsCommentsCallback.execute()
    }

    /**
     * type is passed through untouched and returned in the ResponseWithCode event.
     */
    override fun queryPublishPermission(type: Int) {
        Logger.info("TrendCtrl", "requestCommunityPublishPermission")
        val req = FeedMessages.EmptyPoll()
        val permissionCallback = PublishPermissionCallback(type, req, req)
        permissionCallback.execute()
    }

    /**
     * The counts are posted as a NullableIds event with the same playerId.
     */
    override fun queryCommunityStat(playerId: Long) {
        Logger.info("TrendCtrl", "getCommunityStat")
        val req = FeedMessages.PlayerRef().apply {
            this.playerId = playerId
        }
        val statCallback = CommunityStatCallback(playerId, req, req)
        statCallback.execute()
    }

    /**
     * The page is posted as an ItemsWithTotal event; errors only show a toast.
     */
    override fun queryTrendList(playerId: Long, index: Int) {
        Logger.info("TrendCtrl", "getPlayerTrendData")
        val req = FeedMessages.PlayerIndex().apply {
            this.playerId = playerId
            this.index = index
        }
        val playerTrendDataCallback = PlayerTrendDataCallback(req, req)
        playerTrendDataCallback.execute()
    }

    /**
     * Fills the module's route item through HallTagDetailCallback, which posts a refresh result
     * for the bean.
     */
    override fun addHallMod(tagId: Long, modBean: HallModBean) {
        Logger.info("TrendCtrl", "GetCommunityTagDetail run!")
        val req = ConfigProtos.TagQuery().apply {
            this.tagId = tagId
            this.index = -1
            this.filterClassify = 1
        }
        val hallTagDetailCallback = HallTagDetailCallback(modBean, req, req)
        hallTagDetailCallback.execute()
    }

    /**
     * Asks for the module's next page from its stored next index and delivers it through
     * TagDetailCallback as a MoreDataOnlyResult.
     */
    override fun removeHallMod(tagId: Long, modBean: HallModBean) {
        Logger.info("TrendCtrl", "GetCommunityTagDetail run!")
        val req = ConfigProtos.TagQuery().apply {
            this.tagId = tagId
            this.index = modBean.getNextIndex()
            this.filterClassify = 1
        }
        val tagDetailCallback = TagDetailCallback(modBean, req, req)
        tagDetailCallback.execute()
    }


}
