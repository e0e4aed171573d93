/*
 * Posts an enter-flow error state on the core event bus when the dialog it is attached to reports
 * a cancel.
 */
package com.telbenia.app.hall.friend

import com.telbenia.app.room.enter.flow.EnterFlowStates
import com.telbenia.app.widgets.dialog.SimpleCallback
import com.dalvenix.core.CoreEvents

internal object ExplainDialogCallback : SimpleCallback {
    override fun onCancel() {
        CoreEvents.post(EnterFlowStates.ErrorState())
    }
}
