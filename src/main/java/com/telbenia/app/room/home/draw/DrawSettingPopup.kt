/*
 * Lets the user pick lucky-draw conditions and start a draw. Three toggle images (chair, room
 * owner, weather) add or drop a TypeValue of type 1, 2 or 3 in optionsList, holding the number
 * typed in the edit field. Two buttons set drawId to 1 (direct) or 2 (name) and call sendDraw.
 * sendDraw refreshes the weather entry from the current text, copies the list into an array and
 * calls LuckyDrawApi.luckyDrawStart. The call is skipped when weather is selected but the field is
 * empty, or when the network is down.
 */
package com.telbenia.app.room.home.draw

import android.content.Context
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import com.telbenia.telbenia.service.draw.LuckyDrawApi
import com.telbenia.app.modules.room.R
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.ToastUtil
import app.room.RoomMessages3.TypeValue

class DrawSettingPopup(context: Context) : DrawBasePopup(context) {
    private var directDrawView: ImageView? = null
    private var nameDrawView: ImageView? = null
    private var chairView: ImageView? = null
    private var ownerView: ImageView? = null
    private var weatherView: ImageView? = null
    private var editText: EditText? = null
    /**
     * Each toggle sets drawType right before building its option, so it only ever holds the last
     * toggled type; drawId is set by a button right before sendDraw reads it.
     */
    private var drawType: Int = 0
    private var drawId: Int = 0
    /**
     * Holds at most one entry per type, since a toggle adds on select and removes every entry of
     * its type on deselect.
     */
    private val optionsList: ArrayList<TypeValue> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.draw_setting_layout
    }

    override fun initView(context: Context) {
        directDrawView = getRootView().findViewById(R.id.room_direct_draw)
        nameDrawView = getRootView().findViewById(R.id.room_name_draw)
        setCloseButton(getRootView().findViewById(R.id.room_draw_close))

        chairView = getRootView().findViewById(R.id.draw_chair)
        ownerView = getRootView().findViewById(R.id.draw_room_owner)

        chairView!!.setOnClickListener {
            chairView!!.setSelected(!chairView!!.isSelected())
            drawType = 1
            val option = TypeValue()
            option.type = drawType
            // Text that does not parse as an Int, including an empty field, gives 0, e.g. "12"
            // gives 12 and "abc" gives 0. This value stays fixed even if the text changes later,
            // unlike the weather entry.
            option.value = editText!!.text.toString().toIntOrNull() ?: 0
            if (chairView!!.isSelected()) {
                optionsList.add(option)
            } else {
                // Removes all type-1 entries, so the chair condition is gone entirely after
                // deselecting.
                removeOptionsOfType(drawType)
            }
        }

        ownerView!!.setOnClickListener {
            ownerView!!.setSelected(!ownerView!!.isSelected())
            drawType = 2
            val option = TypeValue()
            option.type = drawType
            option.value = editText!!.text.toString().toIntOrNull() ?: 0
            if (ownerView!!.isSelected()) {
                optionsList.add(option)
            } else {
                removeOptionsOfType(drawType)
            }
        }

        // Lets the window resize when the keyboard appears, so the input field stays reachable.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // editText is assigned after the listeners above are attached; they only dereference it on
        // click, after construction has finished.
        editText = getRootView().findViewById(R.id.edittext)
        editText!!.requestFocus()

        // Posted 100 ms later rather than called now, because this runs from the constructor
        // before the popup is shown.
        BaseApp.gMainHandle.postDelayed(object : Runnable {
            override fun run() {
                val manager = editText!!.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.showSoftInput(editText, 0)
            }
        }, 100)

        weatherView = getRootView().findViewById(R.id.draw_room_weath)
        weatherView!!.setOnClickListener {
            weatherView!!.setSelected(!weatherView!!.isSelected())
            drawType = 3
            if (weatherView!!.isSelected()) {
                val option = TypeValue()
                option.type = drawType
                option.value = editText!!.text.toString().toIntOrNull() ?: 0
                optionsList.add(option)
            } else {
                removeOptionsOfType(drawType)
            }
        }

        nameDrawView!!.setOnClickListener {
            drawId = 2
            sendDraw(context)
        }

        directDrawView!!.setOnClickListener {
            drawId = 1
            sendDraw(context)
        }
    }

    override fun onCloseClick() {

    }

    /**
     * Removing through the iterator avoids the ConcurrentModificationException that removing
     * inside a for-each loop would throw.
     */
    private fun removeOptionsOfType(type: Int) {
        val iterator = optionsList.iterator()
        while (iterator.hasNext()) {
            val option = iterator.next()
            if (option.type == type) {
                iterator.remove()
            }
        }
    }

    private fun sendDraw(context: Context) {
        // Only type-3 values are refreshed, e.g. weather toggled while the field was empty stores
        // 0, and typing "30" before sending updates it to 30.
        if (weatherView!!.isSelected()) {
            for (option in optionsList) {
                if (option.type == 3) {
                    option.value = editText!!.text.toString().toIntOrNull() ?: 0
                }
            }
        }
        val paramsList: MutableList<TypeValue> = optionsList
        // Each entry is placed at the index indexOf returns for it, copying the list into an array
        // of the same size.
        val params: Array<TypeValue?> = arrayOfNulls<TypeValue>(paramsList.size)
        for (paramsItem in paramsList) {
            params[paramsList.indexOf(paramsItem)] = paramsItem
        }
        if (weatherView!!.isSelected()) {
            // Checked after the refresh: empty text blocks the send with a toast, while
            // non-numeric text still passes with value 0.
            if (editText!!.text.toString().length == 0) {
                ToastUtil.showToast(context.getString(R.string.room_draw_weath_failed))
                return
            }
        }
        // When offline, checkNetwork has already shown a toast and nothing is sent.
        if (checkNetwork()) {
            ServiceHelper.getService(LuckyDrawApi::class.java).luckyDrawStart(drawId, params)
        }
    }

}
