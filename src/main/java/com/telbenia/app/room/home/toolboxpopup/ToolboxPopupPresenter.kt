/*
 * Shows a RoomToolsView inside a full-width, undimmed bottom dialog. show() creates the view and
 * the dialog lazily, and registers this presenter with the view as its close listener. When the
 * view calls onDismiss(), the dialog is dismissed. Dismissing the dialog in turn tells the view
 * through onDialogDismiss(). Once a dialog exists, later show() calls return early, because
 * nothing here sets the field back to null.
 */
package com.telbenia.app.room.home.toolboxpopup

import android.content.Context
import android.view.View
import com.telbenia.app.widgets.dialog.BottomViewDialog
import com.telbenia.app.widgets.dialog.ViewHolder

class ToolboxPopupPresenter(private val context: Context) : ToolboxCloseListener {

    private var dialog: ToolboxDialog? = null

    private var roomToolsView: RoomToolsView? = null

    override fun onDismiss() {
        dialog?.dismiss()
    }

    fun show() {
        // An existing dialog, even one already dismissed, makes this a no-op, so a second call
        // never shows it again.
        if (dialog != null) {
            return
        }
        if (roomToolsView == null) {
            roomToolsView = RoomToolsView(context)
        }
        roomToolsView?.setRoomToolsDialog(this)
        if (dialog == null) {
            dialog = ToolboxDialog(context, roomToolsView!!)
        }
        dialog?.setWrapContent(true)
        dialog?.setDimBehind(false)
        dialog?.setWidthRatio(1f)
        dialog?.show()
    }

    class ToolboxDialog constructor(context: Context?, private val view: View) : BottomViewDialog(context) {

        override fun createContentView(): View {
            return view
        }

        override fun getLayoutId(): Int {
            return 0
        }

        override fun onShowPrepare() {

        }

        override fun dismiss() {
            // The cast throws ClassCastException if the dialog was built around any view other
            // than a RoomToolsView. The view is told only after the dialog itself has been
            // dismissed.
            super.dismiss()
            (view as RoomToolsView).onDialogDismiss()
        }

        override fun bindView(helper: ViewHolder) {

        }
    }


}
