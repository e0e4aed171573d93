/*
 * Visibility helpers that all delegate to ViewUtils. Each is-prefixed query calls the same
 * ViewUtils method as the matching action and returns its result, and show and visible make the
 * same call.
 */
package com.telbenia.app.utils.ext

import android.view.View
import com.telbenia.app.utils.ViewUtils

fun View.isGone(): Boolean = ViewUtils.goneView(this)

fun View.isHidden(): Boolean = ViewUtils.hideView(this)

fun View.isShown(): Boolean = ViewUtils.showView(this)

fun View.gone() {
    ViewUtils.goneView(this)
}

fun View.hide() {
    ViewUtils.hideView(this)
}

fun View.show() {
    ViewUtils.showView(this)
}

fun View.visible() {
    ViewUtils.showView(this)
}
