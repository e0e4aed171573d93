/*
 * A dialog that can be shown on demand and told whom to call when dismissed.
 */
package com.dalvenix.core.util;

public interface DismissableDialog {

   void setOnDismissCallback(DismissListener listener);

   void showDialog();
}
