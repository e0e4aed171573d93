/*
 * Adds nothing of its own to AnchorPopupWindow and inherits all its behaviour.
 */
package com.telbenia.app.room.home.operation.dialog;

import com.telbenia.app.common.popup.AnchorPopupWindow;

public final class SimpleTipPopup extends AnchorPopupWindow {
}
