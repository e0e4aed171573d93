/*
 * Collects an order dispatch in a bottom-anchored dialog: a boss user, one skill, a count, a
 * gender code, a level and a condition text, then passes them to DispatchPresenter. The boss comes
 * from showDispatch or from a typed id sent to presenter.queryBossInfo, which answers through
 * showBossInfo or showBossInfoEmpty. refreshBossInfo then swaps the id editor for a read-only
 * label. The count is held both in number and in the number field: buttons change number and
 * rewrite the text, and a text watcher parses typed text back into number. setView and setListener
 * need the views that findView binds to be bound first.
 */
package com.telbenia.app.order.ui.dispatch

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.telbenia.telbenia.service.user.UserInfo
import com.telbenia.telbenia.service.user.bean.UserBean
import com.telbenia.app.common.util.KeyboardUtil
import com.telbenia.app.order.OrderCenter
import com.telbenia.app.order.R
import com.telbenia.app.order.R2
import com.telbenia.app.order.bean.OrderSettingInfo
import com.telbenia.app.order.view.dialog.level.DispatchLevelDialog
import com.telbenia.app.order.view.skillview.SkillView
import com.telbenia.app.widgets.button.GradientButton
import com.telbenia.app.widgets.view.ClearEditText
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.MVPBaseFragment
import app.room.GameMessages2

class DispatchDialogFragment : MVPBaseFragment<DispatchView, DispatchPresenter>(), DispatchView {

    /**
     * Null means no target yet, so onDispatchOrder only shows a prompt; onModifyBossInfo and
     * refreshBossInfo use !! and must run only once it is set.
     */
    private var boss: UserBean? = null;
    private var level = 0;
    /**
     * Starts at 1; the minus button stops at 1 and the text watcher turns empty or "0" input back
     * into 1.
     */
    private var number = 1

    // region butterknife bind
    @BindView(R2.id.order_dispatch_player_id_et)
    lateinit var mPlayerIdEt: ClearEditText

    @BindView(R2.id.order_dispatch_confirm_btn)
    lateinit var mConfirmBtn: GradientButton

    @BindView(R2.id.order_dispatch_cancel_btn)
    lateinit var mCancelBtn: GradientButton

    @BindView(R2.id.order_dispatch_boss_info_tv)
    lateinit var mBossInfoTv: TextView

    @BindView(R2.id.order_dispatch_modify_btn)
    lateinit var mModifyBtn: GradientButton

    @BindView(R2.id.order_dispatch_skill_item_view)
    lateinit var mSkillView: SkillView

    @BindView(R2.id.order_dispatch_number_et)
    lateinit var mNumberEt: EditText

    @BindView(R2.id.order_dispatch_add_number_iv)
    lateinit var mAddIv: ImageView

    @BindView(R2.id.order_dispatch_minus_number_iv)
    lateinit var mMinusIv: ImageView

    @BindView(R2.id.order_dispatch_gender_rg)
    lateinit var mGenderRg: RadioGroup

    @BindView(R2.id.order_dispatch_level_label_tv)
    lateinit var mDispatchLevelLabel: TextView

    @BindView(R2.id.order_dispatch_condition_et)
    lateinit var mConditionEt: EditText

    @BindView(R2.id.order_dispatch_btn)
    lateinit var order_dispatch_btn: View

    @BindView(R2.id.order_dispatch_close_iv)
    lateinit var order_dispatch_close_iv: View
    // endregion

    override fun getContentViewId(): Int = R.layout.order_dialog_dispatch

    override fun createPresenter(): DispatchPresenter = DispatchPresenter()

    fun setLevel(level: Int) {
        this.level = level
    }

    fun setNumber(number: Int) {
        this.number = number
    }

    fun getNumberEt(): EditText {
        return mNumberEt;
    }

    fun getDispatchLevelLabel(): TextView = mDispatchLevelLabel

    override fun initBefore() {}

    /**
     * The dialog window is styled here on each start: bottom gravity, full width, wrapped height
     * and the order background; touches outside do not close it.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val lp = it.attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = lp
            it.setBackgroundDrawable(mActivity?.let { hostActivity ->
                ContextCompat.getDrawable(hostActivity, R.drawable.order_customer_dialog_bg)
            })
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * show commits a fragment transaction that runs later, so boss is normally assigned before
     * setView reads it.
     */
    fun showDispatch(manager: FragmentManager, tag: String?, boss: UserBean?) {
        show(manager, tag)
        this.boss = boss
    }

    override fun findView() {
        mContentView?.let { ButterKnife.bind(this, it) }
    }

    override fun setView() {
        val service = SC.get(OrderCenter::class.java) as OrderCenter
        val skillMgr = service.settingMgr

        // collect the ids of the skills whose status is 0
        var skills = skillMgr.getSettingList()
        // Only skills whose status is 0 are offered; others are dropped.
        var target = mutableListOf<GameMessages2.GiftConfig>()
        for (item in skills) {
            if (item.status == 0) {
                target.add(item)
            }
        }

        // Ids are copied in list order, e.g. eligible ids 5 and 9 give [5, 9], so skill 5 starts
        // selected.
        var ids = IntArray(target.size)
        var index = 0
        for (skill in target) skill.id.also { ids[index++] = it }
        // The first eligible skill is preselected. With none, ids is empty and nothing is selected.
        mSkillView.setSkills(ids, true, ids.firstOrNull() ?: 0)

        updateNumberText()

        // With no boss, the id editor and confirm button are shown so one can be looked up.
        if (boss != null) refreshBossInfo() else {
            mPlayerIdEt.visibility = View.VISIBLE
            mConfirmBtn.visibility = View.VISIBLE
        }
    }

    override fun setListener() {
        // Picking another skill resets the count to 1.
        mSkillView?.setOnSkillViewClickedListener(object : SkillView.OnSkillViewClickedListener {
            override fun onSkillClicked(skill: OrderSettingInfo?) {
                setNumber(1);
                updateNumberText()
            }
        })
        mNumberEt?.addTextChangedListener(object : TextWatcher {
            private val zero: String = "0";
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // setText inside applyText fires this watcher again, e.g. typing "0" sets number to 0,
            // then the text becomes "1", which re-enters with "1" and sets number to 1.
            // updateNumberText also fires it, which parses back the same value.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                applyText(s)
            }

            private fun applyText(text: CharSequence) {
                if (!"".contentEquals(text)) {
                    // More digits than an Int holds count as Int.MAX_VALUE.
                    setNumber(text.toString().toIntOrNull() ?: Int.MAX_VALUE);
                } else {
                    setNumber(1)
                    getNumberEt().setText("1")
                }

                // Trimmed, so a field holding only spaces around 0 is also reset; the cursor is
                // moved to the end after the rewrite.
                if (zero.equals(text.toString().trim())) {
                    getNumberEt().setText("1")
                    getNumberEt().setSelection(getNumberEt().text.length)
                    setNumber(1)
                }
            }

        })
    }

    @OnClick(R2.id.order_dispatch_level_label_tv)
    fun onOpenSelectLevelDialog() {
        val selectDialog = DispatchLevelDialog(mActivity)
        selectDialog?.setOnLevelSelectListener(object : DispatchLevelDialog.OnLevelSelectListener {
            override fun onLevelSelected(level: Int) {
                setLevel(level);
                // A positive level is shown through the formatted level string; 0 or less shows
                // the fixed no-limit label.
                if (level > 0)
                    getDispatchLevelLabel().setText(mActivity?.getString(R.string.order_dispatch_level_describe, level) ?: "")
                else
                    getDispatchLevelLabel().setText("不限等级")
            }
        })
        // The picker opens with the level chosen earlier.
        selectDialog?.setSelectedLevel(level)
        selectDialog?.show()
    }

    @OnClick(R2.id.order_dispatch_minus_number_iv)
    fun onMinusNumber() {
        // The count never drops below 1 through this button.
        if (number != 1) {
            number--
            updateNumberText()
        }
    }

    @OnClick(R2.id.order_dispatch_add_number_iv)
    fun onAddNumber() {
        // No upper bound is applied here.
        number++
        updateNumberText()
    }

    @OnClick(R2.id.order_dispatch_btn)
    fun onDispatchOrder() {
        KeyboardUtil.toggleKeyboard(mConditionEt, false)
        // Otherwise the presenter gets the boss id, the settings id of the first selected skill (0
        // when it has none), the count, gender code, level and raw condition text.
        if (boss == null)
            ToastUtil.showToast(resources.getString(R.string.order_submit_dipatch_prompt))
        else
            presenter.dispatchOrder(boss!!.id, mSkillView.selectedSkills[0].settings?.id ?: 0, number, getGender(), level, mConditionEt.text.toString())
    }

    @OnClick(R2.id.order_dispatch_modify_btn)
    fun onModifyBossInfo() {
        // id2 is preferred when positive, otherwise id, the same choice refreshBossInfo uses for
        // its label.
        if (boss!!.id2 > 0)
            mPlayerIdEt.setText(boss!!.id2.toString())
        else
            mPlayerIdEt.setText(boss!!.id.toString())
        // Replaces the boss label and modify button with the editor plus confirm and cancel
        // buttons.
        mBossInfoTv.visibility = View.GONE
        mModifyBtn.visibility = View.GONE
        mPlayerIdEt.visibility = View.VISIBLE
        mConfirmBtn.visibility = View.VISIBLE
        mCancelBtn.visibility = View.VISIBLE
        // Focus and select-all let new typing replace the old id at once, and the keyboard is
        // opened.
        mPlayerIdEt.requestFocus()
        mPlayerIdEt.setSelectAllOnFocus(true)
        mPlayerIdEt.selectAll()
        KeyboardUtil.toggleKeyboard(mPlayerIdEt, true)
    }

    @OnClick(R2.id.order_dispatch_confirm_btn)
    fun onConfirmBossInfo() {
        // The result returns through showBossInfo or showBossInfoEmpty.
        presenter.queryBossInfo(mPlayerIdEt.text.toString())
        KeyboardUtil.toggleKeyboard(mPlayerIdEt, false)
    }

    @OnClick(R2.id.order_dispatch_cancel_btn)
    fun onCancelModifyBossInfo() {
        // Restores the label from the unchanged boss, hiding the editor.
        refreshBossInfo()
    }

    @OnClick(R2.id.order_dispatch_close_iv)
    fun onCloseClick() {
        // Closing uses the same dismiss path as a successful dispatch.
        showDispatchSuccess()
    }

    override fun showBossInfo(userProfile: UserInfo) {
        // A bean is created when none exists; only id, id2 and name are copied before the label is
        // redrawn.
        if (boss == null) boss = UserBean()
        boss?.id = userProfile.id
        boss?.id2 = userProfile.id2
        boss?.name = userProfile.name


        refreshBossInfo()
    }

    override fun showBossInfoEmpty() {
        ToastUtil.showToast(resources?.getString(R.string.order_query_user_not_exist_prompt))
    }

    override fun showDispatchSuccess() {
        // Dismisses without throwing if the host state was already saved.
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    private fun updateNumberText() {
        mNumberEt.setText("$number")
    }

    @SuppressLint("SetTextI18n")
    private fun refreshBossInfo() {
        mPlayerIdEt.visibility = View.GONE
        mConfirmBtn.visibility = View.GONE
        mCancelBtn.visibility = View.GONE

        mBossInfoTv.visibility = View.VISIBLE
        // The label reads name(id2) or, when id2 is 0 or less, name(id), e.g. id2 0 and id 42 give
        // name(42).
        if (boss!!.id2 > 0) {
            mBossInfoTv.text = "${boss!!.name}(${boss!!.id2})"
        } else {
            mBossInfoTv.text = "${boss!!.name}(${boss!!.id})"
        }
        mModifyBtn.visibility = View.VISIBLE
    }

    /**
     * Gender codes sent to the presenter: 1 for male, 2 for female, 0 when neither button is
     * checked.
     */
    private fun getGender() =
            when (mGenderRg.checkedRadioButtonId) {
                R.id.order_dispatch_male_rb -> 1
                R.id.order_dispatch_female_rb -> 2
                else -> 0
            }
}
