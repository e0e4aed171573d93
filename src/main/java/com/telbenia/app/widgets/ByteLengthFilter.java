package com.telbenia.app.widgets;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.telbenia.app.common.util.StringUtil;
import com.dalvenix.core.log.Logger;

/**
 * Rejects an entire insertion that would push StringUtil.getDisplayWidth of the text past maxBytes. An
 * insertion is never truncated.
 */
public final class ByteLengthFilter implements InputFilter {
   private final int maxBytes;

   public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      Logger.logFormat("NameActivity", "%s, %d, %d, %s, %d, %d", source, Integer.valueOf(start),
              Integer.valueOf(end), dest, Integer.valueOf(dstart), Integer.valueOf(dend));
      // Deletions have an empty source and are always accepted.
      if(TextUtils.isEmpty(source)) {
         return null;
      }

      // Only the existing text is trimmed, so surrounding spaces in dest don't count, while the
      // replaced range is measured as it is.
      String trimmedDest = dest.toString().trim();
      String replaced = dest.subSequence(dstart, dend).toString();
      // length still available once the replaced range is removed
      float remaining = maxBytes - (StringUtil.getDisplayWidth(trimmedDest) - StringUtil.getDisplayWidth(replaced));
      if(remaining <= 0) {
         return "";
      }

      // null keeps the source and "" drops it. For example, maxBytes 10, dest 8 and a replaced
      // range of 2 leave 4, so a source measuring 5 is rejected.
      return !(remaining >= StringUtil.getDisplayWidth(source.subSequence(start, end).toString())) ? "" : null;
   }

   public ByteLengthFilter(int maxBytes) {
      this.maxBytes = maxBytes;
   }
}
