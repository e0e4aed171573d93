/*
 * Runs the screen where a user writes and publishes a feed post made of text, images, tags and
 * groups. setView reads the fragment arguments to preselect a group, a tag and a shared image,
 * then shows a notice once per user. Images are compressed into a cache folder, either from the
 * shared path or from a picker result in onActivityResult, and imageReady stays false until the
 * compression finishes. The text watcher trims and caps contentText, the presenter replaces tags
 * and groups through showChooseTags and showChooseGroups, and submitPost passes all of this state
 * to presenter.publishTrend, whose outcome arrives in showPublishResult.
 */
package com.telbenia.telbenia.community.ui.trend.publish

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.telbenia.telbenia.community.R
import com.telbenia.telbenia.community.b.CommunityDataModels
import com.telbenia.telbenia.community.ui.trend.group.ChooseGroupFragment
import com.telbenia.telbenia.community.ui.trend.tag.AddTagActivity
import com.telbenia.telbenia.community.view.TrendChooseGroupView
import com.telbenia.telbenia.community.view.TrendPublishPhotoView
import com.telbenia.telbenia.community.view.TrendTagView
import com.telbenia.telbenia.service.report.ReportEntry
import com.telbenia.telbenia.service.report.ReportProvider
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.app.common.util.StringUtil
import com.telbenia.app.widgets.dialog.CertificationDialog
import com.telbenia.app.widgets.dialog.LoadingDialog2
import com.fenlario.compress.ListCallback
import com.fenlario.compress.compressImages
import com.fenlario.module.hallpage.hallapi.api.result.HallResult
import com.dalsarel.data.SharedData
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.storage.StorageManager
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.MVPCacheFragment
import com.dalvenix.core.util.DismissListener
import com.dalvenix.core.util.DismissableDialog
import com.dalvenix.core.util.FileUtil2
import com.zhihu.matisse.Matisse

import app.trends.FeedMessages

import java.util.ArrayList

import kotlin.math.ceil

/**
 * 发布页面
 */
class TrendPublishFragment : MVPCacheFragment<TrendPublishView?, TrendPublishPresenter?>(), TrendPublishView {
    companion object {
        /**
         * setView reads these argument keys: "group_id", "group_name", "tag_id", "tag_name",
         * "image_share_url" and "community_entry".
         */
        fun newInstance(args: Bundle): TrendPublishFragment {
            return TrendPublishFragment().apply {
                arguments = args
            }
        }
    }

    override fun getContainerViewId(): Int = 0

    /**
     * Kept in a field so that showPublishResult can dismiss the dialog that submitPost opened.
     */
    private var loadingDialog: LoadingDialog2? = null
    /**
     * Set to false whenever a compression starts and back to true on either success or error;
     * submitPost refuses to publish while it is false.
     */
    private var imageReady: Boolean = false
    /**
     * Filled from the "community_entry" argument in setView.
     */
    private var fromCommunityEntry = false
    /**
     * A single mutable instance: setDefaultGroup adds this same object to selectedGroups, so
     * assigning its id and name afterwards also changes the list entry.
     */
    private val chosenGroup = FeedMessages.GroupDetail()
    /**
     * Holds the ids of the groups in selectedGroups; openGroupChooser passes them to the chooser
     * as "group_ids".
     */
    private val groupIds: MutableList<Long> = ArrayList()
    /**
     * The trimmed post text that gets published, kept to at most 500 characters by the text
     * watcher.
     */
    private var contentText = ""
    private val selectedTags: MutableList<FeedMessages.PostTag> = ArrayList()
    private val selectedGroups: MutableList<FeedMessages.GroupDetail> = ArrayList()
    /**
     * Output folder for compressed images, built in initBefore.
     */
    private var imageCacheDir = ""
    /**
     * Kept so that a failed compression can fall back to the original, uncompressed path.
     */
    private var shareImageUrl = ""


    override fun needCacheInMemory(): Boolean = false

    override fun createPresenter(): TrendPublishPresenter? = createPublishPresenter()

    protected fun createPublishPresenter(): TrendPublishPresenter = TrendPublishPresenter()

    override fun getContentViewId(): Int = R.layout.trend_fragment_publish

    /**
     * Builds the cache path under the SD-card storage directory, creates the folder if needed,
     * then cleans it, so compressed files from an earlier visit do not remain.
     */
    override fun initBefore() {
        val dir = StorageManager.getInstance().getDir(StorageManager.StorageType.SDCard)
        imageCacheDir = dir.absolutePath + "/community/publish/"
        FileUtil2.ensureDir(imageCacheDir)
        FileUtil2.cleanDir(imageCacheDir, true)

    }

    override fun findView() {
        ButterKnife.bind(this, mContentView)
    }

    override fun setView() {
        requireView().findViewById<ImageView>(R.id.btnBack).setImageResource(R.drawable.community_icon_close)
        requireView().findViewById<TextView>(R.id.txtTitle).apply {
            text = "发布动态"
        }
        // When a key is missing, getLong gives 0L and a null string becomes "" through the elvis
        // operator; an id of 0 means there is no default.
        val defaultGroupId = arguments?.getLong("group_id") ?: 0L
        val defaultGroupName = arguments?.getString("group_name") ?: ""
        val defaultTagId = arguments?.getLong("tag_id") ?: 0L
        val defaultTagName = arguments?.getString("tag_name") ?: ""
        val defaultSharePath = arguments?.getString("image_share_url") ?: ""
        fromCommunityEntry = arguments?.getBoolean("community_entry") ?: false
        setDefaultGroup(defaultGroupId, defaultGroupName)
        setDefaultTag(defaultTagId, defaultTagName)
        if (!TextUtils.isEmpty(defaultSharePath)) {
            shareImageUrl = defaultSharePath
            compressShareImage()
        }

        showPublishNotice()
    }

    /**
     * The group is only added to the lists when its id is positive. chosenGroup is still
     * overwritten and shown either way, so an id of 0 leaves the view with an empty default.
     */
    private fun setDefaultGroup(defaultGroupId: Long, defaultGroupName: String) {
        if (defaultGroupId > 0) {
            groupIds.add(defaultGroupId)
            selectedGroups.add(chosenGroup)
        }
        chosenGroup.groupId = defaultGroupId
        chosenGroup.groupName = defaultGroupName
        view?.findViewById<TrendChooseGroupView>(R.id.trend_publish_group)?.apply {
            setDefaultContent(chosenGroup)
        }
    }

    private fun setDefaultTag(defaultTagId: Long, defaultTagName: String) {
        // A positive tag id becomes a one-element list, which is both stored in selectedTags and
        // shown in the tag view.
        if (defaultTagId > 0) {
            val tmpList = listOf(FeedMessages.PostTag().apply { id = defaultTagId; name = defaultTagName })
            selectedTags.addAll(tmpList)
            view?.findViewById<TrendTagView>(R.id.trend_publish_tag)?.apply {
                setDataList(tmpList)
            }
        }
    }

    /**
     * Compresses the single shared image into imageCacheDir and shows the result in the photo
     * view. The view lookups are null-safe, so nothing is shown if the callback arrives after the
     * view is gone.
     */
    private fun compressShareImage() {
        imageReady = false
        compressImages(BaseApp.gContext, listOf(shareImageUrl), imageCacheDir, object : ListCallback {
            override fun onListSuccess(compressedImgList: ArrayList<String>) {
                imageReady = true
                view?.findViewById<TrendPublishPhotoView>(R.id.trend_publish_photo)?.apply {
                    setData(compressedImgList)
                }
            }

            // On failure the original path is shown and imageReady is still set to true, so the
            // user can publish the uncompressed image.
            override fun onListError(e: Throwable) {
                Logger.error("TrendCtrl", "compress error: " + e)
                imageReady = true
                view?.findViewById<TrendPublishPhotoView>(R.id.trend_publish_photo)?.apply {
                    setData(listOf(shareImageUrl))
                }
            }
        })
    }

    private fun showPublishNotice() {
        val sharePrefer = SharedData.getInstance()
        val userId = ServiceHelper.getService(UserServiceApi::class.java).getUserSession().getProfile().id
        // The flag key is "TrendPublishDialogFragment" followed by the user id, so each account
        // sees the notice once. The flag is written only when the dialog is dismissed, so the
        // notice appears again until that happens.
        if (!sharePrefer.getBoolean("TrendPublishDialogFragment$userId", false) && context != null) {
            val context: Context = requireContext()
            val versionTipDialog: CertificationDialog = object : CertificationDialog(context) {
                override fun getLayoutId(): Int {
                    return R.layout.dialog_publish_notice
                }
            }
            versionTipDialog.setMessage(context.getString(R.string.trend_publish_dialog_content))
            versionTipDialog.setTitle(context.getString(R.string.trend_publish_dialog_title))
            versionTipDialog.setPositiveText(context.getString(R.string.trend_publish_dialog_btn))
            versionTipDialog.setHideCancel(true)
            versionTipDialog.setWidthRatio(0.8f)
            versionTipDialog.setGravity(Gravity.LEFT)
            versionTipDialog.setOnDismissCallback(NoticeDismissListener())
            versionTipDialog.show()
        }
    }

    /**
     * This is a nested class rather than an inner one, so it has no reference to the fragment and
     * looks up the user session again to build the same key.
     */
    class NoticeDismissListener : DismissListener {
        override fun onDismiss(dialog: DismissableDialog) {
            val sharePrefer = SharedData.getInstance()
            val userId = ServiceHelper.getService(UserServiceApi::class.java).getUserSession().getProfile().id
            sharePrefer.putBoolean("TrendPublishDialogFragment$userId", true)
        }
    }

    override fun setListener() {
        requireView().findViewById<EditText>(R.id.trend_publish_et).addTextChangedListener(object : TextWatcher {
            /**
             * 内容编辑文本框,实现编辑时计算字数
             *
             * @param s      文本框中输入的文字
             * @param start  起始位置
             * @param before 改变之前的位置，这时可以取得用户所删除的文字
             * @param count  输入的字符数量
             */
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A non-empty field is trimmed of leading and trailing characters up to the space
                // character. The display width of that text then picks the branch: up to 150 the
                // counter uses COLOR_L2, above 150 and up to 500 it uses COLOR_A2, and above 500
                // the text is cut.
                val trendEt = requireView().findViewById<EditText>(R.id.trend_publish_et)
                if (!TextUtils.isEmpty(trendEt.getText())) {
                    val substr = s.toString().trim { it <= ' ' }
                    //待发送的str
                    val width = StringUtil.getDisplayWidth(substr)
                    if (width <= 150) {
                        contentText = substr
                        view?.findViewById<TextView>(R.id.trend_publish_text_num)?.apply {
                            // The width is rounded up with ceil before it is shown. For example, a
                            // width of 160 displays as 160 in COLOR_A2.
                            text = getString(R.string.trend_publish_text_num, ceil(width.toDouble()).toInt())
                            setTextColor(resources.getColor(R.color.COLOR_L2))
                        }
                    } else if (width > 150 && width <= 500) {
                        contentText = substr
                        view?.findViewById<TextView>(R.id.trend_publish_text_num)?.apply {
                            text = getString(R.string.trend_publish_text_num, ceil(width.toDouble()).toInt())
                            setTextColor(resources.getColor(R.color.COLOR_A2))
                        }
                    } else {
                        // Keeps only the first 500 characters. Calling setText here fires
                        // onTextChanged again with the shortened text, and the cursor is then
                        // moved to the end.
                        substr.substring(0, 500).also { contentText = it }
                        requireView().findViewById<EditText>(R.id.trend_publish_et).apply {
                            setText(contentText)
                            setSelection(contentText.length)
                        }
                    }
                } else {
                    // An empty field clears contentText, so publishing sends an empty string.
                    contentText = ""
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })
        // While the field can scroll, the parent is asked not to intercept touches, so a drag
        // scrolls the text instead of the page. The request is released on ACTION_UP, and
        // returning false lets the EditText still handle the event.
        requireView().findViewById<EditText>(R.id.trend_publish_et).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (isEditTextScrollable()) {
                    v!!.getParent().requestDisallowInterceptTouchEvent(true)
                    if (event!!.action == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false)
                    }
                }
                return false
            }
        })
        requireView().findViewById<TextView>(R.id.publish_btn).setOnClickListener { submitPost() }
        requireView().findViewById<LinearLayout>(R.id.trend_publish_choose_tag).setOnClickListener { openAddTag() }
        requireView().findViewById<TrendChooseGroupView>(R.id.trend_publish_group).setOnClickListener { openGroupChooser() }
        requireView().findViewById<ImageView>(R.id.btnBack).setOnClickListener { finishActivity() }
    }

    /**
     * totalHeight is the layout height minus the inner height, where the inner height is the view
     * height less its top padding, reduced further by the bottom padding. For example, a layout of
     * 600, a view of 300 and paddings of 10 give 600 - (290 - 10) = 320, and scrollY 0 returns
     * true. A layout of 100 gives -180, and scrollY 0 returns false.
     */
    private fun isEditTextScrollable(): Boolean {
        val et = requireView().findViewById<EditText>(R.id.trend_publish_et)
        val scrollY = et.scrollY
        val layout = et.layout
        val height = layout.height
        val height1 = et.height
        val innerHeight: Int = height1 - et.compoundPaddingTop
        val totalHeight = height - (innerHeight - et.compoundPaddingBottom)
        if (totalHeight == 0) {
            return false
        }
        return scrollY > 0 || scrollY < totalHeight - 1
    }

    /**
     * An empty list only hides the tag view and leaves selectedTags as it was. A non-empty list
     * shows the view and replaces both the stored tags and the displayed tags.
     */
    override fun showChooseTags(tagList: List<FeedMessages.PostTag>) {
        if (tagList.isEmpty()) {
            view?.findViewById<TrendTagView>(R.id.trend_publish_tag)?.apply {
                visibility = View.GONE
            }
        } else {
            view?.findViewById<TrendTagView>(R.id.trend_publish_tag)?.apply {
                visibility = View.VISIBLE
            }
            selectedTags.clear()
            selectedTags.addAll(tagList)
            view?.findViewById<TrendTagView>(R.id.trend_publish_tag)?.apply {
                setDataList(tagList)
            }
        }
    }

    /**
     * Both lists are cleared first, so the result always replaces the earlier choice. An empty
     * result resets chosenGroup to id 0 and name "". Otherwise the label is the already_choose
     * text followed by the group names joined with a full-width comma: groups A and B give prefix
     * + "A，B".
     */
    override fun showChooseGroups(myGroupList: List<FeedMessages.GroupDetail>) {
        groupIds.clear()
        selectedGroups.clear()
        if (myGroupList.isEmpty()) {
            chosenGroup.groupId = 0
            chosenGroup.groupName = ""
            view?.findViewById<TrendChooseGroupView>(R.id.trend_publish_group)?.apply {
                setDefaultContent(chosenGroup)
            }
        } else {
            selectedGroups.addAll(myGroupList)
            var chosen = getString(R.string.already_choose)
            val size = myGroupList.size
            for (i in 0 until size) {
                chosen += if (i == myGroupList.size - 1) {
                    myGroupList[i].groupName
                } else {
                    myGroupList[i].groupName + "，"
                }
                groupIds.add(myGroupList[i].groupId)
            }

            view?.findViewById<TrendChooseGroupView>(R.id.trend_publish_group)?.apply {
                setChooseContent(chosen)
            }
        }
    }

    /**
     * Hides the group selector entirely.
     */
    override fun showEmptyTips() {
        view?.findViewById<TrendChooseGroupView>(R.id.trend_publish_group)?.apply {
            visibility = View.GONE
        }
    }

    /**
     * The empty-image check runs before the readiness check. The publish button is then made
     * unclickable to stop repeat submits, and only the failure branch of showPublishResult makes
     * it clickable again.
     */
    private fun submitPost() {
        val imgList = requireView().findViewById<TrendPublishPhotoView>(R.id.trend_publish_photo).getImgList()
        if (imgList.isEmpty()) {
            ToastUtil.showToastRes(R.string.community_publish_should_choose_img)
            return
        }
        if (!imageReady) {
            ToastUtil.showToastRes(R.string.community_publish_handle_img)
            return
        }
        view?.findViewById<TextView>(R.id.publish_btn)?.apply {
            isClickable = false
        }
        val loadingDialog2 = LoadingDialog2(activity, getString(R.string.community_upload_tips))
        loadingDialog = loadingDialog2
        loadingDialog2.show()
        presenter!!.publishTrend(contentText, imgList, selectedTags, selectedGroups)

        // Every "senderDynamic0101" report in this class uses k3 to mark the action: 1 opens tags,
        // 2 opens groups, 3 publishes and 4 closes.
        ServiceHelper.getService(ReportProvider::class.java)
            .reportEntry(ReportEntry("senderDynamic0101").addIntParam("k3", 3))
    }

    private fun openAddTag() {
        val intent = Intent(mActivity, AddTagActivity::class.java)
        startActivity(intent)
        ServiceHelper.getService(ReportProvider::class.java)
            .reportEntry(ReportEntry("senderDynamic0101").addIntParam("k3", 1))
    }

    /**
     * Sends the current group ids to ChooseGroupFragment under "group_ids" and opens it with
     * start.
     */
    private fun openGroupChooser() {
        val bundle = Bundle()
        bundle.putLongArray("group_ids", groupIds.toLongArray())
        val trendFilterFragment = ChooseGroupFragment.FACTORY.newInstance(bundle)
        start(trendFilterFragment)
        ServiceHelper.getService(ReportProvider::class.java)
            .reportEntry(ReportEntry("senderDynamic0101").addIntParam("k3", 2))
    }

    private fun finishActivity() {
        mActivity.finish()
        ServiceHelper.getService(ReportProvider::class.java)
            .reportEntry(ReportEntry("senderDynamic0101").addIntParam("k3", 4))
    }

    /**
     * The loading dialog is dismissed first. On success the activity is finished, the message is
     * shown and a "senderDynamic01" report is sent. On failure the button is re-enabled, the
     * message or a generic failure text is shown, and any content returned in the event is written
     * back into the text field.
     */
    override fun showPublishResult(event: CommunityDataModels.MessageContent) {
        loadingDialog?.apply { dismiss() }
        if (event.enabled) {
            mActivity.finish()
            ToastUtil.showToast(event.msg)
            ServiceHelper.getService(ReportProvider::class.java)
                .reportEntry(ReportEntry("senderDynamic01").addIntParam("k1", 0))
        } else {
            view?.findViewById<TextView>(R.id.publish_btn)?.apply {
                isClickable = true
            }

            if (TextUtils.isEmpty(event.msg)) {
                ToastUtil.showToast(getString(R.string.publish_failed))
            } else {
                ToastUtil.showToast(event.msg)
            }

            if (!TextUtils.isEmpty(event.content)) {
                view?.findViewById<EditText>(R.id.trend_publish_et)?.apply {
                    setText(event.content)
                }
            }
        }
    }

    /**
     * Posts an empty HallResult on CoreEvents once the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        CoreEvents.post(HallResult.EmptyResult())
    }

    override fun onBackPressed(): Boolean = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply to request code 101 is handled. The picked paths from Matisse are
        // compressed into imageCacheDir and replace the photo view's data; if compression fails,
        // the raw picked paths are shown instead.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            imageReady = false
            compressImages(BaseApp.gContext, Matisse.obtainPathResult(data).toList(), imageCacheDir, object : ListCallback {
                override fun onListSuccess(compressedImgList: ArrayList<String>) {
                    imageReady = true
                    view?.findViewById<TrendPublishPhotoView>(R.id.trend_publish_photo)?.apply {
                        setData(compressedImgList)
                    }
                }

                override fun onListError(e: Throwable) {
                    Logger.error("TrendCtrl", "compress error: " + e)
                    imageReady = true
                    view?.findViewById<TrendPublishPhotoView>(R.id.trend_publish_photo)?.apply {
                        setData(Matisse.obtainPathResult(data).toList())
                    }
                }
            })
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
