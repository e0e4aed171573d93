/*
 * Shows and edits the signed-in user's profile: avatar, nickname, signature, sex, birthday, area
 * and good account number. Values are read fresh from the user session profile each time. Where
 * the audit detail marks a field with status 1, its audit value and an examine label replace the
 * profile value. Edits open child screens by request code and refresh when they return, or open
 * dialogs whose choices go to the user service, or run the avatar chain of image pick, UCrop crop
 * and presenter upload. The presenter answers through PersonalInfoView methods such as showSex,
 * showBirthday and onZoneCoverRefreshed.
 */
package com.telbenia.app.user.ui.personal

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.telbenia.telbenia.service.app.AppDataHolder
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.telbenia.service.user.model.UserEvents
import com.telbenia.telbenia.service.user.model.UserRecords
import com.telbenia.telbenia.service.user.session.ProfileInfo
import com.telbenia.app.image.IconLoader
import com.telbenia.app.me.bean.ImageBean
import com.telbenia.app.modules.user.R
import com.telbenia.app.user.ui.personal.autograph.AutographActivity
import com.telbenia.app.user.ui.personal.name.NameActivity
import com.telbenia.app.utils.image.ImagePicker
import com.telbenia.app.utils.image.ImageSourceDialog
import com.telbenia.app.widgets.dialog.LoadingDialog2
import com.telbenia.app.widgets.view.CircleImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.lansabex.utils.ActivityStatusBar
import com.fenlario.compress.ListCallback
import com.fenlario.compress.PhotoCompressUtil
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.Logger
import com.dalvenix.core.network.NetworkTime
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.storage.StorageManager
import com.dalvenix.core.ui.mvp.BasePresenter
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.dalvenix.core.util.FileUtil2
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import app.room.ImageProtos.UserAuditDetailRsp
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

public class PersonalInfoActivity : MVPBaseActivity<PersonalInfoView, PersonalInfoPresenter>(), PersonalInfoView {
    /**
     * Index 1 pairs with sex code 1 and index 0 with code 2, as setView and SexChoiceListener use
     * them.
     */
    private val sexLabels = arrayOf("女", "男")
    override fun createPresenter(): PersonalInfoPresenter {
        return newPresenter()
    }

    /**
     * Set as the crop destination when a picked image goes to UCrop, and read by uploadAvatar when
     * the crop result returns, so it has to hold its value across that round trip.
     */
    private var photoUri: Uri? = null

    @BindView(R.id.btnBack)
    public lateinit  var mBtnBack: ImageView

    @BindView(R.id.txtTitle)
    public lateinit  var mTxtTitle: TextView

    @BindView(R.id.playerLayout_1)
    public lateinit  var mPlayerLayout1: RelativeLayout

    @BindView(R.id.playerLayout_2)
    public lateinit  var mPlayerLayout2: RelativeLayout

    @BindView(R.id.playerLayout_3)
    public lateinit  var mPlayerLayout3: RelativeLayout

    @BindView(R.id.playerLayout_4)
    public lateinit  var mPlayerLayout4: RelativeLayout

    @BindView(R.id.playerLayout_5)
    public lateinit  var mPlayerLayout5: RelativeLayout

    @BindView(R.id.playerAvatar)
    public lateinit  var mImgAvatar: CircleImageView

    @BindView(R.id.playerName)
    public lateinit  var mPlayerName: TextView

    @BindView(R.id.dec_txt)
    public lateinit  var mDecTxt: TextView

    @BindView(R.id.iv_sex)
    public lateinit  var mSex: ImageView

    @BindView(R.id.playerSex)
    public lateinit  var mPlayerSex: TextView

    @BindView(R.id.birthday_txt)
    public lateinit  var mBirthdayTxt: TextView

    @BindView(R.id.tv_header_examine)
    public lateinit  var tvHeaderExamine: TextView

    @BindView(R.id.tv_nick_name_examine)
    public lateinit  var tvNickNameExamine: TextView

    @BindView(R.id.tv_signature_examine)
    public lateinit  var tvSignatureExamine: TextView

    @BindView(R.id.goodaccount_layout)
    public lateinit  var mGoodAccountLayout: RelativeLayout

    @BindView(R.id.playerGoodAccount)
    public lateinit  var mPlayerGoodAccount: TextView

    /**
     * Output folder for compressed zone cover images, built in findView.
     */
    private var publishPath: String = ""

    /**
     * Created on the first showLoadingDialog call and reused after that; onZoneCoverRefreshed
     * dismisses it.
     */
    private var loadingDialog: LoadingDialog2? = null

    /**
     * Each read formats the clock again, e.g. 7 March 14:05:09.123 gives 0307140509123, so two
     * reads can return different names.
     */
    private val currentTimeStamp: String
        get() {
            val time = Date(System.currentTimeMillis())
            return SimpleDateFormat("MMddHHmmssSS").format(time)
        }

    /**
     * Cached copies of session data, reloaded by each refresh method before use.
     */
    private var auditDetail: UserAuditDetailRsp? = null

    private var userProfile: ProfileInfo? = null

    protected fun newPresenter(): PersonalInfoPresenter {
        return PersonalInfoPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_amend_persondatum
    }

    /**
     * Builds publishPath under the SD card storage dir and runs createDir then clearDir on it
     * before compressSelectedImages writes there.
     */
    override fun findView() {
        ButterKnife.bind(this)

        val folder = StorageManager.getInstance().getDir(StorageManager.StorageType.SDCard)
        publishPath = folder.absolutePath + "/zone/publish/"
        FileUtil2.createDir(publishPath)
        FileUtil2.clearDir(publishPath, true)
    }

    /**
     * A null profile, or a sex code other than 1 or 2, leaves the sex label and icon as the layout
     * has them.
     */
    override fun setView() {
        ActivityStatusBar.setStatusBarColor(this, com.telbenia.app.R.color.COLOR_NB2)
        mTxtTitle!!.text = getString(R.string.personal_datum_amend)
        userProfile = loadMasterProfile()
        if (userProfile != null && userProfile!!.sex == 1) {
            mPlayerSex.text = sexLabels[1]
            mSex.setImageResource(com.telbenia.app.modules.user.R.drawable.skin_ic_boy)
        } else if (userProfile != null && userProfile!!.sex == 2) {
            mPlayerSex.text = sexLabels[0]
            mSex.setImageResource(com.telbenia.app.modules.user.R.drawable.skin_ic_girl)
        }
        mBirthdayTxt!!.text = userProfile?.birthday
        findViewById<TextView>(R.id.playerArea).text = userProfile?.city
        // Show the good account number when the user owns one that differs from the plain id
        if (loadMasterProfile()!!.id2 > 0 && loadMasterProfile()!!.id2 != loadMasterProfile()!!.id) {
            // For example, id 1000 with id2 8888 shows 8888, while id2 0 or 1000 shows 1000.
            mPlayerGoodAccount.text = loadMasterProfile()!!.id2.toString()
        } else {
            mPlayerGoodAccount.text = loadMasterProfile()!!.id.toString()
        }
        refreshAuditStatus()
    }

    override fun setListener() {
        // 地区: the page shows the saved place and hands back what it saved (request code 1003)
        findViewById<View>(R.id.tvArea).setOnClickListener { startActivityForResult(Intent(this, com.telbenia.app.user.ui.personal.area.AreaActivity::class.java).putExtra("city", loadMasterProfile()?.city), 1003) }
    }
    override fun removeZoneCover(index: Int) {
    }
    override fun showOnOffStatus(onOffEvent: AppDataHolder.CountHolder) {
    }

    override fun onZoneCoverRefreshed() {
        loadingDialog?.dismiss()
    }
    override fun showZoneImages(covers: ArrayList<ImageBean>) {
    }

    /**
     * Reloads all three audited fields; setView also calls it once on start.
     */
    override fun refreshAuditStatus() {
        this.refreshAvatar()
        this.refreshNickName()
        this.refreshSignature()
    }

    /**
     * While iconStatus is 1, the avatar row takes no clicks and the audit icon is shown. With any
     * other status or no audit detail, the row is clickable and the profile icon is shown.
     */
    private fun refreshAvatar() {
        auditDetail = loadAuditDetail()
        userProfile = loadMasterProfile()
        if (auditDetail == null || auditDetail!!.iconStatus != 1) {
            mPlayerLayout1!!.isClickable = true
            tvHeaderExamine!!.visibility = View.GONE
        } else {
            mPlayerLayout1!!.isClickable = false
            tvHeaderExamine!!.visibility = View.VISIBLE
        }
        val url: String? = if (auditDetail != null && auditDetail!!.iconStatus == 1) auditDetail?.icon else userProfile?.icon
        val isRound = true
        IconLoader.loadAvatarWithLog(this, url, mImgAvatar, isRound)
    }


    /**
     * Same rule with nickNameStatus: status 1 shows the audit nickname plus its examine label, and
     * anything else shows the profile name.
     */
    private fun refreshNickName() {
        auditDetail = loadAuditDetail()
        userProfile = loadMasterProfile()

        val displayName = if (auditDetail != null && auditDetail!!.nickNameStatus == 1) auditDetail?.nickName else userProfile?.name
        mPlayerName.text = displayName
        if (auditDetail != null && auditDetail!!.nickNameStatus == 1) {
            tvNickNameExamine!!.visibility = View.VISIBLE
        } else {
            tvNickNameExamine!!.visibility = View.GONE
        }
    }

    /**
     * Same rule with signStatus: status 1 shows the audit sign, and otherwise the profile
     * signature shows.
     */
    private fun refreshSignature() {
        auditDetail = loadAuditDetail()
        userProfile = loadMasterProfile()
        val displaySign = if (auditDetail != null && auditDetail!!.signStatus == 1) auditDetail?.sign else userProfile?.signature
        mDecTxt.text = displaySign
        if (auditDetail != null && auditDetail!!.signStatus == 1) {
            tvSignatureExamine!!.visibility = View.VISIBLE
        } else {
            tvSignatureExamine!!.visibility = View.GONE
        }
    }

    /**
     * Read through the live session on every call and not cached, so each refresh sees the latest
     * audit state.
     */
    private fun loadAuditDetail(): UserAuditDetailRsp? {
        return ServiceHelper.getService(UserServiceApi::class.java).userSession.profile.userAuditDetail
    }

    private fun loadMasterProfile(): ProfileInfo? {
        val service = ServiceHelper.getService(UserServiceApi::class.java)
        return service.userSession.profile
    }

    /**
     * The first value of the pair becomes the birthday text, which showBirthdayDialog later
     * parses.
     */
    override fun showBirthday(birthday: UserEvents.PairEvent) {
        mBirthdayTxt.text = birthday.first
    }

    /**
     * The event content is ignored; the avatar is reloaded from the session.
     */
    override fun showIcon(icon: UserEvents.TextFlagEvent) {
        refreshAvatar()
    }

    /**
     * No view responds, back included, until setView has loaded userProfile. Results for 1000 and
     * 1002 refresh from the session rather than reading the returned data.
     */
    @OnClick(R.id.btnBack, R.id.playerLayout_1, R.id.playerLayout_2, R.id.playerLayout_3, R.id.playerLayout_4, R.id.playerLayout_5, R.id.goodaccount_layout)
    public fun onViewClicked(v: View) {
        if (userProfile == null) {
            return
        }
        val i = v.id
        if (i == R.id.btnBack) {
            finish()
        } else if (i == R.id.playerLayout_1) {
            onAvatarClicked()
        } else if (i == R.id.playerLayout_2) {
            val intent = Intent(this, NameActivity::class.java)
            startActivityForResult(intent.putExtra("name", mPlayerName!!.text), 1000)
        } else if (i == R.id.playerLayout_3) {
            showSexDialog()
        } else if (i == R.id.playerLayout_4) {
            val it = Intent(this, AutographActivity::class.java)
            startActivityForResult(it.putExtra("mood", mDecTxt!!.text), 1002)
        } else if (i == R.id.playerLayout_5) {
            showBirthdayDialog()
        } else if (i == R.id.goodaccount_layout) {
            ARouter.getInstance().build("/user/ui/goodaccount/NiceNumActivity").navigation(BaseApp.getContext())
        }
    }

    private fun onAvatarClicked() {
        openAvatarChooser()
    }

    private fun openAvatarChooser() {
        ImageSourceDialog.instance.showImageSourceDialog(this, null)
    }

    /**
     * Only RESULT_OK is handled. Codes 9438 and 9439 are ImagePicker results whose path is cropped
     * into a cache file. The crop result then uploads that file, and 801 is a Matisse selection to
     * compress. Every handled code except 1003 also posts UserInfoChangedEvent.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                9438, 9439 -> {
                    val imgPath = ImagePicker.instance.handleActivityResult(this, requestCode, resultCode, data)
                    currentTimeStamp
                    val sourceUri = Uri.fromFile(File(imgPath))
                    // A fresh timestamp name, e.g. cacheDir/0307140509123.jpg, becomes the
                    // destination that uploadAvatar reads later.
                    photoUri = Uri.fromFile(File(cacheDir, currentTimeStamp + ".jpg"))
                    startCrop(sourceUri, photoUri, this)
                }
                801 -> compressSelectedImages(data)
                UCrop.REQUEST_CROP -> uploadAvatar()
                1000 -> refreshNickName()
                1002 -> refreshSignature()
                1003 -> findViewById<TextView>(R.id.playerArea).text = data?.getStringExtra("result")
            }
            if (requestCode == 9438 || requestCode == 9439
                    || requestCode == UCrop.REQUEST_CROP
                    || requestCode == 1000
                    || requestCode == 1002 || requestCode == 801) {
                CoreEvents.post(UserRecords.UserInfoChangedEvent())
            }
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * A null photoUri or a throw from the presenter is caught and passed to
     * CoreEvents.reportError.
     */
    private fun uploadAvatar() {
        try {
            presenter.uploadAvatar(photoUri!!.toString())
        } catch (e: Exception) {
            CoreEvents.reportError(e.message)
        }

    }

    /**
     * Crops to a square of at most 800 by 800 pixels, saved as JPEG at quality 100 with the grid
     * and bottom controls hidden. If either Uri is null, only an error is logged, so no crop
     * result comes back and no upload follows.
     */
    private fun startCrop(sourceUri: Uri?, destinationUri: Uri?, activity: Activity) {
        val options = UCrop.Options()
        options.setCompressionQuality(100)
        options.setShowCropGrid(false)
        options.setToolbarColor(ContextCompat.getColor(this, android.R.color.black))
        options.setStatusBarColor(ContextCompat.getColor(this, android.R.color.black))
        options.setHideBottomControls(true)
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        if (sourceUri != null && destinationUri != null) {
            UCrop.of(sourceUri, destinationUri)
                    .withOptions(options)
                    .withAspectRatio(1f, 1f)
                    .withMaxResultSize(800, 800)
                    .start(activity)
        } else {
            Logger.errorFormat("User_personalInfoLog", "sourceUri %s, destinationUri %s", sourceUri, destinationUri)
        }
    }

    /**
     * Preselects index 1 only for sex code 1, so code 2 or an unknown code preselects index 0; the
     * pick is handled by SexChoiceListener.
     */
    private fun showSexDialog() {
        val checked = if (userProfile != null && userProfile!!.sex == 1) 1 else 0
        val sexDialog = AlertDialog.Builder(this)
        sexDialog.setSingleChoiceItems(sexLabels, checked, SexChoiceListener)
        sexDialog.show()
    }

    /**
     * Opens a date picker that runs from the lower bound up to NetworkTime.now(). It opens on the
     * saved birthday when that parses and fits the range, and on today otherwise.
     */
    private fun showBirthdayDialog() {
        val minDateCalendar = Calendar.getInstance()
        // Calendar months count from zero, so this lower bound is 1 February 1900.
        minDateCalendar.set(1900, 1, 1)
        val mCurrentCalendar = Calendar.getInstance()

        var maxLen = -1
        var len: Int
        var i = -1
        var len2: Int
        val s = mBirthdayTxt!!.text.toString()
        // trim()
        len = s.length - 1
        len2 = 0
        var start = false
        // Walks len2 forward past leading chars at or below 0x20, then len backward past trailing
        // ones. For "  1990-5-3 ", len2 ends at 2 and len at 9, giving "1990-5-3".
        while (len2 <= len) {
            var val2Check = s[if (!start) len2 else len].toInt()
            if (!start) {
                if (val2Check <= 0x20) {
                    len2++
                } else {
                    start = true
                }
            } else {
                if (val2Check <= 0x20) {
                    len--
                } else {
                    break
                }
            }
        }
        val selected = s.subSequence(len2, len + 1).toString()

        if (!TextUtils.isEmpty(selected)) {
            // Splits year-month-day into maxLen, i and len; "1990-5-3" sets mCurrentCalendar to 3
            // May 1990, month index 4.
            val yyyymmdd = selected.split("-".toRegex(), 0).dropLastWhile { it.isEmpty() }.toTypedArray()
            maxLen = Integer.valueOf(yyyymmdd[0])
            i = Integer.valueOf(yyyymmdd[1])
            len = Integer.valueOf(yyyymmdd[2])
            mCurrentCalendar[maxLen, i - 1] = len
        } else {
            maxLen = 1900
            i = 1
            len = 1
        }
        val nowCalendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(this,
                3,
                null,
                nowCalendar.get(Calendar.YEAR),
                nowCalendar.get(Calendar.MONTH),
                nowCalendar.get(Calendar.DAY_OF_MONTH))
        datePickerDialog.datePicker.minDate = minDateCalendar.timeInMillis
        datePickerDialog.datePicker.maxDate = NetworkTime.now()
        // The saved date is applied only when it lies in [minDate, maxDate); otherwise the picker
        // stays on today.
        if (!TextUtils.isEmpty(selected) && datePickerDialog.datePicker.minDate <= mCurrentCalendar.timeInMillis && datePickerDialog.datePicker.maxDate > mCurrentCalendar.timeInMillis) {
            datePickerDialog.datePicker.updateDate(maxLen, i - 1, len)
        }
        datePickerDialog.setCancelable(true)
        datePickerDialog.setCanceledOnTouchOutside(true)
        // Confirm builds the date without zero padding, e.g. year 1990, month index 4 and day 3
        // give "1990-5-3", the same form parsed above. The string is passed to
        // statsReporter.reportPage.
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.confirm)) { dialog, which ->
            val date = datePickerDialog.datePicker.year.toString() + "-" + (datePickerDialog.datePicker.month + 1) + "-" + datePickerDialog.datePicker.dayOfMonth
            val service = ServiceHelper.getService(UserServiceApi::class.java)
            service.userBasicMgr.statsReporter.reportPage(date)
        }
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cencle), CancelClickListener)
        datePickerDialog.show()
    }

    /**
     * Only the first compressed path is uploaded as zone cover. If compression fails, the first
     * original selected path is uploaded instead. Both paths show the loading dialog, which
     * onZoneCoverRefreshed dismisses.
     */
    private fun compressSelectedImages(data: Intent?) {
        val context = BaseApp.gContext
        PhotoCompressUtil.compress(context, Matisse.obtainPathResult(data).toMutableList(), publishPath,
                object : ListCallback {
                    override fun onListSuccess(compressedImgList: ArrayList<String>) {
                        if (compressedImgList.size > 0) {
                            showLoadingDialog()
                            presenter!!.uploadZoneCover(compressedImgList.get(0))
                        }
                    }

                    override fun onListError(e: Throwable) {
                        Logger.error("User_personalInfoLog", "compress error: " + e)
                        val selectedPaths = Matisse.obtainPathResult(data).toMutableList()
                        if (selectedPaths.size > 0) {
                            showLoadingDialog()
                            presenter!!.uploadZoneCover(selectedPaths[0])
                        }
                    }
                })
    }

    /**
     * Uses the same id2-versus-id rule as setView, but only for the signed-in user's id; an update
     * for any other user id clears the text.
     */
    override fun updateGoodAccount(goodAccountId: Long, userId: Long) {
        if (loadMasterProfile()!!.id == userId) {
            if (goodAccountId > 0 && goodAccountId != userId) {
                mPlayerGoodAccount.text = goodAccountId.toString()
            } else {
                mPlayerGoodAccount.text = loadMasterProfile()!!.id.toString()
            }
        } else {
            mPlayerGoodAccount.text = ""
        }
    }

    /**
     * Priority 2 shows female, and every other value shows male.
     */
    override fun showSex(sex: UserEvents.PrioritizedEvent) {
        if (sex.priority == 2) {
            mPlayerSex.text = getString(R.string.personal_female)
            mSex.setImageResource(com.telbenia.app.modules.user.R.drawable.skin_ic_girl)
        } else {
            mPlayerSex.text = getString(R.string.personal_male)
            mSex.setImageResource(com.telbenia.app.modules.user.R.drawable.skin_ic_boy)
        }
    }

    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog2(this, getString(R.string.user_upload_zone_cover_tips))
        }
        loadingDialog?.show()
    }

    companion object
}
