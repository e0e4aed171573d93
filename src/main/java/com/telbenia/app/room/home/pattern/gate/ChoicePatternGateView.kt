/*
 * Shows the room's pattern label with an arrow and lets the user open game-template selection by
 * tapping it when the gate is open. The presenter holds the state: setView reads its gate flag and
 * passes it to showGate, which sets whether the view is enabled and builds the label through
 * getRoomPatternName. A tap asks the GameManager service for template selection. Android does not
 * deliver clicks to a disabled view, so a closed gate also blocks the tap.
 */
package com.telbenia.app.room.home.pattern.gate

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.telbenia.telbenia.service.game.GameManager
import com.telbenia.app.modules.room.R
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.mvp.MVPBaseViewGroup
import kotlinx.android.synthetic.main.room_view_choice_pattern_gate.view.*

class ChoicePatternGateView : MVPBaseViewGroup<RoomGateView, RoomGatePresenter>, RoomGateView {
    override fun createPresenter(): RoomGatePresenter = RoomGatePresenter()

    // The presenter is cast as nullable, so with no presenter showGate is never called and the
    // layout's default state stays in place.
    override fun setView() {
        (presenter as RoomGatePresenter?)?.let {
            showGate(it.isGateOpen)
        }
    }

    override fun setListener() {
        setOnClickListener {
            // The click does nothing unless the view is attached to an activity.
            activity?.let {
                SC.get(GameManager::class.java).selectGameTemplate()
            }
        }
    }

    override fun getContentViewId(): Int = R.layout.room_view_choice_pattern_gate

    override fun initDelegate() {}

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
            context: Context, attrs: AttributeSet?,
            defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
    }

    // The label's enabled state follows the gate, and the arrow is removed from layout (GONE) when
    // the gate is closed.
    override fun showGate(openGate: Boolean) {
        isEnabled = openGate
        tvPatternName?.text = getRoomPatternName()
        tvPatternName?.isEnabled = openGate
        ivArrow.visibility = if (openGate) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    // Checks in order: display name, then gate name, then room mode. Example: empty display name
    // and gate name "ABCD" give "AB". A one-character gate name falls through to the room mode,
    // and mode 81 gives its fixed label. Unknown modes or a null presenter give "".
    private fun getRoomPatternName(): String {
        var patternName = ""
        (presenter as RoomGatePresenter?)?.let {
            val displayName = it.gateDisplayName
            if (!TextUtils.isEmpty(displayName)) {
                return displayName!!
            }

            // Fall back to the first two characters of the gate name
            if (!TextUtils.isEmpty(it.gateName)) {
                val name = it.gateName
                if ((name?.length ?: 0) >= 2) {
                    return it.gateName?.substring(0, 2).toString()
                }
            }

            patternName = when (it.roomMode) {
                1 -> "娱乐"
                81 -> "游戏"
                100 -> "心动"
                else -> ""
            }
        }
        return patternName
    }
}
