/*
 * Shows the soft keyboard after a 100 ms delay, or clears focus and hides it; the show path queues
 * a task that focuses the view and then asks the input method to show the keyboard.
 */
package com.telbenia.app.utils

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager

class SoftInputHelper {
    companion object {
        fun postShowKeyboard(editText : View, ctx : Context) {
            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one, normally the main thread.
            val handler = android.os.Handler()
            handler.postDelayed(ShowKeyboardTask(editText, ctx), 100)
        }

        fun hideKeyboard(editText : View, ctx : Context) {
            editText.clearFocus()
            val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(editText.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }

        /**
         * Display keyboard after delay, from a new [Handler].
         */
        private class ShowKeyboardTask(private val editText: View, private val ctx : Context) : Runnable {
            override fun run() {
                editText.requestFocus()
                editText.requestFocusFromTouch()
                val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
