/*
 * Callback a dialog uses to report its dismissal to the queue that showed it.
 */
package com.dalvenix.core.util;

public interface DismissListener {

   void onDismiss(DismissableDialog dialog);
}
