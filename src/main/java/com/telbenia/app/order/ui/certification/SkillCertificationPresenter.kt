/*
 * Manages the photos and intro voice for a skill certification, seeded from skillCheckCache in
 * onCreate and held in picUrls, voiceUrl and voiceSec. Each upload goes through the bill manager
 * and comes back through an EventBus handler on the main thread, which ignores events whose code
 * or count differs from requestCode. Successful uploads are copied into
 * skillCheckCache.billSkillCheck and saved with saveSkillCheckCache. Submission is a chain:
 * uploadAbilityPics, then its callback sets photosUploaded and starts uploadIntroVoice, whose
 * callback builds a SkillLevel for showBillInfo. A successful submit callback opens step four and
 * posts a ReleaseMarker.
 */
package com.telbenia.app.order.ui.certification

import android.text.TextUtils
import app.room.GameMessages2
import com.alibaba.android.arouter.launcher.ARouter
import com.telbenia.app.order.OrderCenter
import com.telbenia.app.order.model.OrderModels
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SkillCertificationPresenter(skillId: Int) :  SkillCertificationBasePresenter<BaseSkillCertificationView>(skillId) {

    /**
     * 技能封面
     * 0 为技能封面图
     * 1-3 为 技能相册
     */
    val picUrls = arrayOf("", "", "", "")
    var voiceUrl = ""
    var voiceSec = 0
    /**
     * Slot in picUrls that the next uploadHomePic result is written to; callers set it before
     * uploading, and slot 0 also updates homepagePicUrl.
     */
    var picIndex = 0
    /**
     * True only while the photo-then-voice submission chain runs; it keeps the loading indicator
     * up and makes the voice callback submit.
     */
    private var photosUploaded = false

    override fun onCreate() {
        super.onCreate()
        picUrls[0] = skillCheckCache?.billSkillCheck?.homepagePicUrl ?: ""
        skillCheckCache?.billSkillCheck?.abilityPicUrls?.let {
            // Album entries fill slots from 1 upward, so list position 0 lands in picUrls[1].
            for ((index, item) in it.withIndex()) {
                picUrls[index + 1] = item
            }
        }
        voiceUrl = skillCheckCache?.billSkillCheck?.introVoiceUrl ?: ""
        voiceSec = skillCheckCache?.billSkillCheck?.introVoiceSec ?: 0
    }

    fun uploadHomePic(path: String) {
        view?.run {
            showLoading()
            SC.get(OrderCenter::class.java).getBillMgr().compressAndUploadPhoto(path, requestCode, null)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun compressAndUploadSkillHomePicCallback(event: OrderModels.ShippingInfo) {
        // Results carrying another request code are ignored.
        if (requestCode != event.code) {
            return
        }
        view?.run {
            hideLoading()
            if (event.enabled) {
                picUrls[picIndex] = event.address

                if (picIndex == 0) {
                    skillCheckCache.billSkillCheck?.homepagePicUrl = picUrls[0]
                } else {
                    skillCheckCache.billSkillCheck?.abilityPicUrls?.let {
                        // Slot n maps to list position n-1, so picIndex 2 with a list of 3 writes
                        // position 1; an empty or shorter list is left unchanged.
                        if (it.isNotEmpty() && picIndex <= it.size) {
                            it[picIndex - 1] = picUrls[picIndex]
                        }
                    }
                }

                saveSkillCheckCache()
            } else {
                ToastUtil.showToast(event.note)
            }
        }
    }

    fun uploadAbilityPics() {
        view?.run {
            showLoading()
            SC.get(OrderCenter::class.java).getBillMgr().compressAndUploadPhotos(picUrls, requestCode, null)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun compressAndUploadPhotosCallback(event: OrderModels.CouponInfo) {
        view?.run {
            if (requestCode == event.count) {
                if (event.selected) {
                    // The returned tags replace picUrls in order, with index 0 as the cover.
                    for ((index, item) in event.tags.withIndex()) {
                        picUrls[index] = item

                        if (index == 0) {
                            skillCheckCache.billSkillCheck?.homepagePicUrl = picUrls[0]
                        } else {
                            skillCheckCache.billSkillCheck?.abilityPicUrls?.let {
                                if (it.isNotEmpty() && index <= it.size) {
                                    it[index - 1] = picUrls[index]
                                }
                            }
                        }
                    }
                    photosUploaded = true
                    // Loading stays visible here because the voice upload continues the chain.
                    uploadIntroVoice()
                } else {
                    hideLoading()
                    ToastUtil.showToast(event.desc)
                }
            }
        }
    }

    fun uploadIntroVoice() {
        view?.run {
            // Inside the chain loading is already showing, so it is shown here only for a
            // standalone voice upload.
            if (!photosUploaded) {
                showLoading()
            }
            SC.get(OrderCenter::class.java).getBillMgr().uploadVoiceToOSS(voiceUrl, voiceSec, requestCode, null)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun uploadSkillVoiceCallback(event: OrderModels.RefundDetail) {
        view?.run {
            if (requestCode == event.code) {
                if (event.enabled) {
                    voiceUrl = event.subtitle
                    voiceSec = event.amount

                    skillCheckCache.billSkillCheck?.introVoiceUrl = voiceUrl
                    skillCheckCache.billSkillCheck?.introVoiceSec = voiceSec
                    saveSkillCheckCache()

                    // Only the chained flow submits, and loading then stays on until
                    // submitSkillCertifiedCallback hides it.
                    if (photosUploaded) {
                        saveBillSkillCheck()
                    } else {
                        hideLoading()
                    }
                } else {
                    hideLoading()
                    ToastUtil.showToast(event.reason)
                }

                // Cleared after both success and failure, so a later standalone voice upload
                // neither submits nor skips its own loading.
                if (photosUploaded) {
                    photosUploaded = false
                }
            }
        }
    }

    private fun saveBillSkillCheck() {
        val skillLevel = GameMessages2.SkillLevel().apply {
            skillCheckCache?.billSkillCheck?.let {
                skillId = it.skillId
                segment = it.segment
                iconUrl = it.iconUrl
                levelId = it.levelId
                levelPicUrl = it.levelPicUrl
                introText = it.introText
                introVoiceUrl = it.introVoiceUrl
                introVoiceSec = it.introVoiceSec
                homepagePicUrl = it.homepagePicUrl
                val abilityPicUrls = it.abilityPicUrls
                val list = mutableListOf<String>()
                // Empty album slots are dropped, so three slots with one blank send two URLs.
                for (item in abilityPicUrls) {
                    if (!TextUtils.isEmpty(item)) {
                        list.add(item)
                    }
                }
                this.abilityPicUrls = list.toTypedArray()
            }
        }
        SC.get(OrderCenter::class.java).getBillMgr().showBillInfo(skillLevel)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun submitSkillCertifiedCallback(event: OrderModels.ErrorInfo) {
        view?.run {
            hideLoading()
            if (event.flag) {
                goToStepFour()
                postCertifiedEvent()
            } else {
                ToastUtil.showToast(event.message)
            }
        }
    }

    private fun goToStepFour() {
        // cancelBill runs with skillId before the step-four screen opens, and that screen receives
        // skillId under the key skillid.
        SC.get(OrderCenter::class.java).getBillMgr().cancelBill(skillId)
        ARouter.getInstance().build("/order/certification/OrderSkillCertificationStepFourActivity")
                .withInt("skillid", skillId)
                .navigation()
    }

    private fun postCertifiedEvent() {
        CoreEvents.post(OrderModels.ReleaseMarker())
    }

}
