/*
 * Decides whether a touch lands outside a text field, and brings up the soft keyboard for one;
 * both helpers are stateless and can be called in any order.
 */
package com.telbenia.app.utils

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyboardHelper {
    fun isTouchOutside(view: View, event: MotionEvent) : Boolean {
        if (view is EditText) {
            val l = intArrayOf(0, 0)
            view.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + view.getHeight()
            val right = left + view.getWidth()
            // Bounds are strict, so a touch exactly on the field's edge counts as outside.
            if (event.x > left && event.x < right && event.y > top && event.y < bottom) {
                // touch is inside the EditText
                return false
            }
            return true
        }

        // Views that are not an EditText never report an outside touch.
        return false
    }

    fun showKeyboard(editText: EditText) {
        editText.setFocusable(true)
        editText.setFocusableInTouchMode(true)
        editText.requestFocus()
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)
    }
}
