/*
 * Shows dialogs one at a time. Only the head of a shared static list is on screen, and its
 * dismissal removes it and shows the next.
 */
package com.dalvenix.core.util;

import com.dalvenix.core.log.Logger;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

public final class DialogQueue implements DismissListener {

   public static final DialogQueue INSTANCE = new DialogQueue();
   private static final ArrayList<DismissableDialog> dialogQueue = new ArrayList<>();

   private DialogQueue() {
   }

   public final void show(DismissableDialog dialog) {
      Intrinsics.checkParameterIsNotNull(dialog, "dialog");
      Logger.debug("show()");
      // Every queued dialog reports back to onDismiss through this callback.
      dialog.setOnDismissCallback((DismissListener)this);
      dialogQueue.add(dialog);
      // A size of 1 means the list was empty, so this dialog shows at once; otherwise it waits.
      if(dialogQueue.size() == 1) {
         dialog.showDialog();
      }
   }

   @Override
   public void onDismiss(DismissableDialog dialog) {
      Intrinsics.checkParameterIsNotNull(dialog, "dialog");
      Logger.debug("onDialogDismiss()");
      dialogQueue.remove(dialog);
      if(!((Collection)dialogQueue).isEmpty()) {
         dialogQueue.get(0).showDialog();
      }

   }
}
