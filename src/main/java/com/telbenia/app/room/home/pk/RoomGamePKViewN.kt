/*
 * A singleton click listener whose onClick ignores every click.
 */
package com.telbenia.app.room.home.pk

import android.view.View

internal object RoomGamePKViewN : View.OnClickListener {
    override fun onClick(view: View?) {
    }
}
