/*
 * An EditText that catches any exception thrown while handling a touch. It reports the text length
 * and selection bounds through the core error reporter and returns false for that event instead of
 * letting the exception escape.
 */
package com.telbenia.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.dalvenix.core.CoreEvents;

public final class StableEditText extends EditText {
   
   public StableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      boolean handled;
      try {
         handled = super.onTouchEvent(event);
      } catch (Exception e) {
         // The report includes the text length and selection bounds, never the field's content.
         StringBuilder message = new StringBuilder();
         message.append("length=").append(this.length()).append(", start=").append(this.getSelectionStart()).append(", end=").append(this.getSelectionEnd());
         CoreEvents.reportError("StableEditText: %s", message.toString());
         // Returning false marks the event as unhandled, so it can pass on to other views.
         handled = false;
      }

      return handled;
   }

   public StableEditText(Context context, AttributeSet attrs) {
      // Passing the platform's editTextStyle attribute keeps the standard EditText styling on this
      // constructor path.
      this(context, attrs, android.R.attr.editTextStyle);
   }

   public StableEditText(Context context) {
      this(context, (AttributeSet)null);
   }
}
