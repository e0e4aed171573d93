/*
 * Gives a dialog button a listener that ignores the click.
 */
package com.telbenia.app.user.ui.personal

import android.content.DialogInterface

internal object CancelClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {}

}
