/*
 * Shows gift records by swapping one of three child fragments into recordContainer: a personal
 * list, a room list, and an over-100 room list. The RadioGroup chooses between personal and room.
 * The spinner chooses which room list the room radio button shows, and its label becomes the
 * button text. switchFragment creates each child once and reuses it, skips the swap when the
 * target equals currentTabType, and passes the presenter's current list to a room child as soon as
 * it is shown. Presenter callbacks then forward new personal pages and room-list updates to
 * whichever child exists.
 */
package com.telbenia.app.room.gift

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import com.telbenia.app.modules.room.R
import com.telbenia.app.room.common.RoomBaseFragment
import com.telbenia.app.utils.ScreenUtil

/**
 * 礼物记录
 */
class GiftRecordFragment : RoomBaseFragment<IGiftRecordFragment, GiftRecordFragmentPresenter>(),
        AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener, IGiftRecordFragment {

    /**
     * Tab codes stored in currentTabType; both room codes share rbRoomGiftRecord and differ only
     * by the spinner choice.
     */
    companion object {
        private const val RECORD_TYPE_PERSONAL = 0
        private const val RECORD_TYPE_ROOM = 1
        private const val RECORD_TYPE_ROOM_OVER_100 = 2
    }

    private var roomRecordFragment: RoomRecordFragment? = null
    private var over100RecordFragment: RoomRecordFragment? = null
    /**
     * Runs the delayed tab selection on the main thread; onDestroy clears its pending callbacks so
     * none run afterwards.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var personalRecordFragment: PersonalRecordFragment? = null
    /**
     * Last code passed to switchFragment; it starts at 0, the same value as RECORD_TYPE_PERSONAL.
     */
    private var currentTabType: Int = 0

    override fun createPresenter(): GiftRecordFragmentPresenter = GiftRecordFragmentPresenter()
    override fun getContentViewId() = R.layout.fragment_gift_record

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and so its cached child fragment fields, across configuration
        // changes.
        retainInstance = true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)

        initViews()
    }

    private fun initViews() {

        /**
         * 设置下拉框背景，调整下拉框的位置
         */
        requireView().findViewById<Spinner>(R.id.roomGiftTypeSpinner).setPopupBackgroundDrawable(resources.getDrawable(R.drawable.icon_gift_record_dropdown))
        // Moves the popup 50 dp down and 110 dp left of where the spinner would place it.
        requireView().findViewById<Spinner>(R.id.roomGiftTypeSpinner).dropDownVerticalOffset = ScreenUtil.dpToPx(50f)
        requireView().findViewById<Spinner>(R.id.roomGiftTypeSpinner).dropDownHorizontalOffset = ScreenUtil.dpToPx(-110f)

        // Position 0 is the room list and position 1 the over-100 list; onRoomRecordTypeSelected
        // matches these labels by text, not by position.
        val adapter = ArrayAdapter(activity as Context, R.layout.tv_gift_record_option, arrayOf(getString(R.string.room_gift_detail), getString(R.string.over_100_gift_detail)))
        requireView().findViewById<Spinner>(R.id.roomGiftTypeSpinner).adapter = adapter
        requireView().findViewById<Spinner>(R.id.roomGiftTypeSpinner).setSelection(0)
        requireView().findViewById<RadioButton>(R.id.rbRoomGiftRecord).text = getString(R.string.room_gift_detail)
        requireView().findViewById<Spinner>(R.id.roomGiftTypeSpinner).onItemSelectedListener = this
        requireView().findViewById<RadioGroup>(R.id.rgGift).setOnCheckedChangeListener(this)
        // Opens the spinner popup and checks cbDropDown as an open marker; onItemSelected and
        // onNothingSelected uncheck it.
        requireView().findViewById<View>(R.id.viewDropdown).setOnClickListener {
            requireView().findViewById<Spinner>(R.id.roomGiftTypeSpinner).performClick()
            requireView().findViewById<CheckBox>(R.id.cbDropDown).isChecked = true
        }

        // Selects the personal tab after 500 ms; view?. skips this if the view is gone by then.
        handler.postDelayed({
            view?.findViewById<RadioGroup>(R.id.rgGift)?.check(R.id.rbPersonalGiftRecord)
        }, 500)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        requireView().findViewById<CheckBox>(R.id.cbDropDown).isChecked = false
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Only a TextView row relabels the button and switches lists; cbDropDown is unchecked in
        // every case.
        if (view is TextView) {
            requireView().findViewById<RadioButton>(R.id.rbRoomGiftRecord).text = view.text
            /**
             * 暂时移除监听后再选中房间礼物，避免重复触发切换
             */
            requireView().findViewById<RadioGroup>(R.id.rgGift).setOnCheckedChangeListener(null)
            requireView().findViewById<RadioGroup>(R.id.rgGift).check(R.id.rbRoomGiftRecord)
            requireView().findViewById<RadioGroup>(R.id.rgGift).setOnCheckedChangeListener(this)
            // Switches directly, since onCheckedChanged was detached while the radio button was
            // checked.
            onRoomRecordTypeSelected(view)
        }
        requireView().findViewById<CheckBox>(R.id.cbDropDown).isChecked = false
    }

    /**
     * 房间礼物类型选择
     */
    private fun onRoomRecordTypeSelected(textView: TextView) {
        // Compares the displayed text, so a label matching neither string switches nothing.
        if (textView.text == getString(R.string.room_gift_detail)) {
            switchFragment(RECORD_TYPE_ROOM)
        } else if (textView.text == getString(R.string.over_100_gift_detail)) {
            switchFragment(RECORD_TYPE_ROOM_OVER_100)
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId == R.id.rbPersonalGiftRecord) {
            switchFragment(RECORD_TYPE_PERSONAL)
        } else if (checkedId == R.id.rbRoomGiftRecord) {
            // 当房间礼物被选中
            if (view?.findViewById<Spinner>(R.id.roomGiftTypeSpinner) != null && requireView().findViewById<Spinner>(R.id.roomGiftTypeSpinner).getSelectedView() != null) {
                // Reapplies the spinner's current choice when the room button is checked; with no
                // selected view yet, nothing switches.
                onRoomRecordTypeSelected(requireView().findViewById<Spinner>(R.id.roomGiftTypeSpinner).getSelectedView() as TextView)
            }
        }
    }

    private fun switchFragment(targetType: Int) {
        // Choosing the current tab again does nothing, so the lists are not pushed a second time.
        if (currentTabType == targetType) return
        when (targetType) {
            RECORD_TYPE_PERSONAL -> switchToPersonalRecord()
            RECORD_TYPE_ROOM -> {
                roomRecordFragment = roomRecordFragment ?: RoomRecordFragment()
                // Pushes presenter.giftRecordList straight away, so records show without waiting
                // for onRoomRecordUpdate.
                fragmentManager?.beginTransaction()?.replace(R.id.recordContainer, roomRecordFragment!!)?.commit()
                roomRecordFragment?.onRecordUpdate(presenter.giftRecordList)
            }
            RECORD_TYPE_ROOM_OVER_100 -> {
                over100RecordFragment = over100RecordFragment ?: RoomRecordFragment()
                fragmentManager?.beginTransaction()?.replace(R.id.recordContainer, over100RecordFragment!!)?.commit()
                over100RecordFragment?.onRecordUpdate(presenter.giftOver100RecordList)
            }
        }
        currentTabType = targetType
    }

    private fun switchToPersonalRecord() {
        initPersonalFragment()
        // Cleared while the first page loads; onPersonalGiftRecordGet sets it again when data
        // arrives.
        personalRecordFragment!!.onTypeChangeCallback = null
        fragmentManager?.beginTransaction()?.replace(R.id.recordContainer, personalRecordFragment!!)?.commit()
        // currentRecordType 0 requests type 1 and any other value requests type 2, always page 1.
        presenter.getPersonalGiftRecord(if (personalRecordFragment?.currentRecordType
                        == 0) 1 else 2, 1)
    }

    private fun initPersonalFragment() {
        if (null == personalRecordFragment) {
            personalRecordFragment = PersonalRecordFragment().apply {
                // Paging hook: it is the page number the child asks for, and the type follows the
                // same 0→1, else→2 mapping.
                toLoadData = {
                    presenter.getPersonalGiftRecord(if (personalRecordFragment?.currentRecordType
                            == 0) 1 else 2, it)
                }
                onTypeChangeCallback = ::onPersonalTypeChanged
            }
        }
    }

    /**
     * 1 requests type 2 and 0 requests type 1, both page 1; any other value requests nothing.
     */
    private fun onPersonalTypeChanged(toType: Int) {
        when (toType) {
            1 -> presenter.getPersonalGiftRecord(2, 1)
            0 -> presenter.getPersonalGiftRecord(1, 1)
        }
    }

    override fun onPersonalGiftRecordGet(type: Int, data: MutableList<PersonalRecordBean>, pageNumber: Int) {
        // The !! on the next line needs the personal child to have been created by
        // initPersonalFragment.
        personalRecordFragment?.updateData(type, data, pageNumber)
        personalRecordFragment!!.onTypeChangeCallback = ::onPersonalTypeChanged
    }

    override fun onRoomRecordUpdate(giftRecordList: ArrayList<GiftRecordBean>) {
        // Null until the room tab is first shown; switchFragment then reads
        // presenter.giftRecordList itself.
        roomRecordFragment?.onRecordUpdate(giftRecordList)
    }

    override fun onOver100GiftRecordUpdate(giftOver100RecordList: ArrayList<GiftRecordBean>) {
        over100RecordFragment?.onRecordUpdate(giftOver100RecordList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
