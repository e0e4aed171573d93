/*
 * Shows a voice room's settings screen and sends each change the user makes. The presenter's
 * requestRoomSettings results come back through the RoomAdminView callbacks, mainly
 * onAdminActionResult, which fills the cover, name, password, switches and voice quality. Most
 * toggles call roomBasicMgr on the RoomServiceApi taken from SC, while PK and voice quality go
 * through PkApi and RoomApi inside coroutines. A cover change runs from ImageSourceDialog through
 * a picker result in onActivityResult, then a UCrop crop into the cache file held in
 * destinationUri, then the crop result handler, and finishes in onUserInfoUpdated.
 */
package com.telbenia.app.room.setting

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telbenia.app.modules.room.R
import com.telbenia.telbenia.service.app.ImageUrls
import com.telbenia.telbenia.service.room.control.RoomBeans
import com.telbenia.telbenia.service.room.RoomServiceApi
import com.telbenia.telbenia.service.room.session.RoomBaseInfo
import com.telbenia.telbenia.service.user.model.UserEvents
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.app.egg.data.PkApi
import com.telbenia.app.egg.data.RoomApi
import com.telbenia.app.utils.ext.runOnMainThread
import com.telbenia.app.utils.ext.setDrawableLeft
import com.telbenia.app.utils.image.ImagePicker
import com.telbenia.app.utils.image.ImageSourceDialog
import com.telbenia.app.widgets.dialog.LoadingDialog2
import com.alibaba.android.arouter.launcher.ARouter
import com.lansabex.utils.ActivityStatusBar
import com.dalsarel.image2.ImageLoaderHolder
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.yalantis.ucrop.UCrop
import app.room.RoomMessages
import app.room.RoomMessages3
import kotlinx.android.synthetic.main.activity_room_setting.*
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * 房间设置-主页
 */
class RoomSettingActivity : MVPBaseActivity<RoomAdminView, RoomSettingPresenter>(), RoomAdminView {
    /**
     * Last room info delivered by onAdminActionResult; null until the first result, so the click
     * handlers that read it fall back to null text and status 0.
     */
    private var roomInfo: RoomMessages3.RoomInfo3? = null
    /**
     * Created on the first crop result and reused afterwards; onUserInfoUpdated dismisses it
     * whether or not the event reports success.
     */
    private var uploadDialog: LoadingDialog2? = null
    /**
     * Crop output file, set just before startCrop and read when the crop result arrives; if it is
     * null then, no dialog is shown and nothing is reported.
     */
    private var destinationUri: Uri? = null

    override fun createPresenter(): RoomSettingPresenter = RoomSettingPresenter()

    override fun getContentViewId() = R.layout.activity_room_setting

    override fun findView() {
        super.findView()
        findViewById<TextView>(R.id.txtTitle).text = getString(R.string.room_set)
    }

    override fun setView() {
        super.setView()
        ActivityStatusBar.setStatusBarColor(this, R.color.COLOR_NB2)
        launch {
            // The coroutine's continuation is passed to the API as its callback. The PK row is
            // hidden when state is 4 and the switch shows the inverse of isClosed; a failed or
            // empty response leaves both as the layout defines them.
            val result = suspendCoroutineUninterceptedOrReturn { PkApi.INSTANCE.getPkConfigInfo(SC.get(RoomServiceApi::class.java).roomSession.roomBaseInfo.roomId, it) }
            if (result.isSuccess && result.res != null) {
                layoutRoomPK.visibility = if (result.res!!.state == 4) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                sbRoomPK.setChecked(!result.res!!.isClosed)
            }
        }
    }

    /**
     * 更新语音音质状态
     */
    private fun updateVoiceQuality(roomInfo: RoomBaseInfo) {
        // Only voice value 2 selects high quality; any other value, such as 0 or 1, shows
        // standard.
        if (roomInfo.getVoice() == 2) {
            showHighQualityVoice()
        } else {
            showStandardVoice()
        }
    }

    /**
     * 显示标准音质的样式
     */
    private fun showStandardVoice() {
        // Selected state and left drawable are set on both views together, so exactly one option
        // looks selected.
        tvStandardVoice.isSelected = true
        tvHighQualityVoice.isSelected = false
        tvStandardVoice.setDrawableLeft(R.drawable.room_ic_quality_selected)
        tvHighQualityVoice.setDrawableLeft(R.drawable.room_ic_quality_unselected)
    }

    /**
     * 显示高品质音质的样式
     */
    private fun showHighQualityVoice() {
        tvStandardVoice.isSelected = false
        tvHighQualityVoice.isSelected = true
        tvStandardVoice.setDrawableLeft(R.drawable.room_ic_quality_unselected)
        tvHighQualityVoice.setDrawableLeft(R.drawable.room_ic_quality_selected)
    }

    override fun setListener() {
        super.setListener()
        findViewById<ImageView>(R.id.btnBack).setOnClickListener { finish() }
        layoutRoomCover.setOnClickListener {
            //上传房间封面
            ImageSourceDialog.instance.showImageSourceDialog(this, null)
        }
        layoutRoomName.setOnClickListener {
            // Sends the name currently displayed, trimmed, with the name status defaulting to 0
            // before settings load.
            ARouter.getInstance().build("/room/roomSettings/SetRoomNameActivity")
                    .withString("room_reception_content", tvRoomName.text.trim().toString())
                    .withInt("room_reception_status", roomInfo?.nameStatus ?: 0)
                    .navigation()
        }
        layoutRoomNotice.setOnClickListener {
            // Notice and reception share one editor screen; room_edit_type 2 selects the notice
            // here, and 1 selects the reception below.
            ARouter.getInstance().build("/room/roomSettings/SetGreetActivity")
                    .withString("room_reception_content", roomInfo?.notice)
                    .withInt("room_reception_status", roomInfo?.noticeStatus
                            ?: 0)
                    .withInt("room_edit_type", 2)
                    .navigation()
        }
        layoutRoomReception.setOnClickListener {
            ARouter.getInstance().build("/room/roomSettings/SetGreetActivity")
                    .withString("room_reception_content", roomInfo?.reception)
                    .withInt("room_reception_status", roomInfo?.receptionStatus
                            ?: 0)
                    .withInt("room_edit_type", 1)
                    .navigation()
        }
        layoutRoomAdmin.setOnClickListener {
            val intent = Intent(this, RoomAdminActivity::class.java)
            // Passes the admin count text as the title, in the form built by onAdminListLoaded,
            // such as "4/50".
            intent.putExtra("title", tvAdminAmount.text)
            startActivity(intent)
        }
        layoutRoomLock.setOnClickListener {
            // Turning the lock off unchecks it at once and passes an empty string to setName
            // without waiting for a reply; turning it on only checks the switch after the password
            // dialog succeeds.
            if (sbRoomLock.isChecked) {
                //有密码的情况下，取消房间密码
                sbRoomLock.isChecked = false
                layoutPwd.visibility = View.GONE
                vPwdTopLine.visibility = View.GONE
                SC.get(RoomServiceApi::class.java).roomBasicMgr.setName("")
            } else {
                //没有密码，点击设置密码弹窗
                showPasswordDialog()
            }
        }
        layoutPwd.setOnClickListener {
            showPasswordDialog()
        }

        layoutRoomCharm.setOnClickListener {
            // Sends 0 when the switch is on and 1 when it is off, but does not flip the switch; in
            // this class only onAdminRemoved and onAdminActionResult set it.
            if (sbRoomCharm.isChecked) {
                SC.get(RoomServiceApi::class.java).roomBasicMgr.setMicCount(0)
            } else {
                SC.get(RoomServiceApi::class.java).roomBasicMgr.setMicCount(1)
            }
        }
        layoutRoomRank.setOnClickListener {
            // Same pattern with setMode; in this class the switch is only set by
            // onAdminCountChanged and onAdminActionResult.
            if (sbRoomRank.isChecked) {
                SC.get(RoomServiceApi::class.java).roomBasicMgr.setMode(0)
            } else {
                SC.get(RoomServiceApi::class.java).roomBasicMgr.setMode(1)
            }
        }
        layoutRoomPublicChat.setOnClickListener {
            // Sends the inverted value, then flips the switch right away, without waiting for any
            // result.
            SC.get(RoomServiceApi::class.java).roomBasicMgr.setEnabled(!sbRoomPublicChat.isChecked)
            sbRoomPublicChat.isChecked = !sbRoomPublicChat.isChecked
        }
        layoutHomeDisplay.setOnClickListener {
            // Same optimistic flip, sending the inverted value through setMuted.
            SC.get(RoomServiceApi::class.java).roomBasicMgr.setMuted(!sbHomeDisplay.isChecked)
            sbHomeDisplay.isChecked = !sbHomeDisplay.isChecked
        }

        layoutRoomBlack.setOnClickListener {
            ARouter.getInstance().build("/room/settings/RoomBlackListActivity")
                .navigation()
        }
        layoutRoomPK.setOnClickListener {
            launch {
                // Passes the switch's value from before the tap, and flips the switch only after a
                // successful, non-null response; if the call fails, nothing changes and no message
                // is shown.
                val result = suspendCoroutineUninterceptedOrReturn { PkApi.INSTANCE.setRoomPkSwitch(SC.get(RoomServiceApi::class.java).roomSession.roomBaseInfo.roomId, sbRoomPK.isChecked, it) }
                if (result.isSuccess && result.res != null) {
                    ToastUtil.showToast("设置成功")
                    sbRoomPK.setChecked(!sbRoomPK.isChecked)
                }
            }
        }

        tvStandardVoice.setOnClickListener {
            setVoiceQuality(1)
        }

        tvHighQualityVoice.setOnClickListener {
            setVoiceQuality(2)
        }
    }

    /**
     * 设置音质
     */
    private fun setVoiceQuality(voiceQuality: Int) {
        launch {
            // On success the new value is stored in the session's roomBaseInfo and the buttons are
            // redrawn from that stored value; on failure the server's message is shown.
            val result = suspendCoroutineUninterceptedOrReturn { RoomApi.INSTANCE.setToneQuality(voiceQuality, it) }
            if (result.isSuccess && result.res != null) {
                ToastUtil.showToast("设置成功")
                SC.get(RoomServiceApi::class.java).roomSession.roomBaseInfo.setVoice(voiceQuality)
                updateVoiceQuality(SC.get(RoomServiceApi::class.java).roomSession.roomBaseInfo)
            } else {
                ToastUtil.showToast(result.msg)
            }
        }
    }

    /**
     * 显示密码输入弹窗
     */
    private fun showPasswordDialog() {
        // A new dialog is built on every call. It is dismissed whether input succeeded or not, and
        // the dismiss listener reloads settings, so the screen is re-synced from the server in
        // both cases.
        val passwordDialog = PasswordDialog(this)
        passwordDialog.showWithCallback { isSuccess, psd ->
            if (isSuccess) {
                sbRoomLock.isChecked = true
                layoutPwd.visibility = View.VISIBLE
                vPwdTopLine.visibility = View.VISIBLE
                tvRoomPwd.text = psd
                SC.get(RoomServiceApi::class.java).roomBasicMgr.setName(psd)
            }
            passwordDialog.dismiss()
        }
        passwordDialog.setOnDismissListener {
            presenter.requestRoomSettings()
        }
    }


    //region 刷新后的UI展示：加载成功后房间的数据
    override fun onAdminActionResult(itemHolder: RoomBeans.ItemHolder?) {
        // Voice quality is read from the session's roomBaseInfo, not from the item. A null
        // itemHolder clears roomInfo, which blanks the name, turns the lock off and unchecks every
        // switch set here.
        val roomBaseInfo = SC.get(RoomServiceApi::class.java).roomSession.roomBaseInfo
        this@RoomSettingActivity.roomInfo = itemHolder?.item
        //封面
        ImageLoaderHolder.getInstance().loadSizedImage(
            ivRoomCover, //View
            10,
            R.drawable.skin_ic_default_rectangle_dark_placeholder, //skin图片
            ImageUrls.buildThumbnailUrl(this@RoomSettingActivity.roomInfo?.roomImages, 0)//网络图片
        )

        //设置房名
        tvRoomName.text = this@RoomSettingActivity.roomInfo?.roomName
        //房间密码
        if (this@RoomSettingActivity.roomInfo?.password.isNullOrEmpty()) {
            // A null or empty password counts as no lock, which hides the password row and its
            // divider.
            sbRoomLock.isChecked = false
            layoutPwd.visibility = View.GONE
            vPwdTopLine.visibility = View.GONE
        } else {
            sbRoomLock.isChecked = true
            layoutPwd.visibility = View.VISIBLE
            vPwdTopLine.visibility = View.VISIBLE
            tvRoomPwd.text = roomInfo?.password
        }
        //魅力显示 & 排行榜
        sbRoomCharm.isChecked = this@RoomSettingActivity.roomInfo?.chairCharmStatus == 1
        sbRoomRank.isChecked = this@RoomSettingActivity.roomInfo?.chairMode == 1
        updateVoiceQuality(roomBaseInfo)//更新房间音质
        // Comparing with true also treats a null flag as off.
        sbRoomPublicChat.isChecked = this@RoomSettingActivity.roomInfo?.publicScreen == true
        sbHomeDisplay.isChecked = this@RoomSettingActivity.roomInfo?.homeDisplay == true
    }

    @SuppressLint("SetTextI18n")
    override fun onAdminListLoaded(res: RoomMessages.RoomAdminList) {
        // Counts regular and super admins against a fixed 50; for example, 3 admins and 1 super
        // admin show "4/50".
        tvAdminAmount.text = "${res.adminPlayers.size + res.superAdminPlayers.size}/50"
    }

    override fun onAdminCountChanged(count: Int) {
        // The update is posted to the main thread, so this callback can be invoked from a
        // background thread.
        this.runOnMainThread {
            sbRoomRank.isChecked = count == 1
        }
    }

    override fun onAdminRemoved(count: Int) {
        sbRoomCharm.isChecked = count == 1
    }
    //endregion


    /**
     * 上传图片完成
     */
    override fun onUserInfoUpdated(event: UserEvents.ToggledEvent) {
        // Success shows a toast and reloads settings so the new cover appears; the loading dialog
        // is dismissed on both outcomes.
        if (event.enabled) {
            ToastUtil.showToast("上传成功")
            presenter.requestRoomSettings()
        }
        uploadDialog?.dismiss()
    }

    /**
     * 重新请求房间设置
     */
    override fun onAdminsRefreshed() {
        presenter.requestRoomSettings()
    }

    //region 拍照或者单个图片的选择情况
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results with RESULT_OK are handled; other results go straight to the superclass.
        val result = resultCode == RESULT_OK
        //拍照或者图片展示成功
        if (result) {
            when (requestCode) {
                UCrop.REQUEST_CROP -> {
                    destinationUri?.apply {
                        if (uploadDialog == null) {
                            uploadDialog = LoadingDialog2(this@RoomSettingActivity, getString(R.string.common_upload_tips))
                        }
                        uploadDialog?.show()
                        // Parsing the file URI back out yields the local file path, which is
                        // passed with the room id to reportTextLong while the loading dialog stays
                        // up.
                        val headUrl = Uri.parse(destinationUri.toString())
                        val path = headUrl.path
                        SC.get(UserServiceApi::class.java).userBasicMgr.statsReporter.reportTextLong(path, SC.get(RoomServiceApi::class.java).roomSession.roomBaseInfo.roomId)
                    }
                }
                9438, 9439 -> {
                    // ImagePicker resolves these two request codes to a file path; an empty path
                    // returns early, which also skips the super call below.
                    val realPath = ImagePicker.instance.handleActivityResult(this, requestCode, resultCode, data)
                    if (realPath.isNullOrEmpty()) {
                        return
                    }
                    formatTimestamp()
                    val sourceUri = Uri.fromFile(File(realPath))
                    // The crop output is a JPEG in the app cache, named from the current time, so
                    // successive picks normally get distinct files.
                    destinationUri = Uri.fromFile(File(cacheDir, "${formatTimestamp()}.jpg"))
                    startCrop(sourceUri, destinationUri, this)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    @SuppressLint("SimpleDateFormat")
    private fun formatTimestamp(): String {
        // The pattern gives month, day, hour, minute and second as two digits each, followed by
        // milliseconds padded to at least two digits.
        return SimpleDateFormat("MMddHHmmssSS").format(Date(System.currentTimeMillis()))
    }

    private fun startCrop(uri: Uri?, destinationUri: Uri?, activity: Activity) {
        // Crops to a full-quality JPEG, with no grid, black toolbar and status bar, and the bottom
        // controls hidden.
        val options = UCrop.Options()
        options.setCompressionQuality(100)
        options.setShowCropGrid(false)
        options.setToolbarColor(ContextCompat.getColor(this, android.R.color.black))
        options.setStatusBarColor(ContextCompat.getColor(this, android.R.color.black))
        options.setHideBottomControls(true)
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        // If either URI is null, no crop starts. Otherwise the crop is locked to a square of at
        // most 800 by 800, and the result returns to this activity under UCrop.REQUEST_CROP.
        if (uri != null && destinationUri != null) {
            UCrop.of(uri, destinationUri)
                    .withOptions(options)
                    .withAspectRatio(1f, 1f)
                    .withMaxResultSize(800, 800)
                    .start(activity)
        }
    }
    //endregion

}
