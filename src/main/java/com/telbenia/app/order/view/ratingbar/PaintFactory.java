/*
 * Lazy initializer for the rating bar's paint: each invoke returns a new Paint with the anti-alias
 * flag, and the one shared INSTANCE takes no arguments.
 */
package com.telbenia.app.order.view.ratingbar;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PaintFactory extends Lambda implements Function0 {
   public static final PaintFactory INSTANCE = new PaintFactory();

   @Override
   public Object invoke() {
      return createPaint();
   }

   public final Paint createPaint() {
      return new Paint(1);
   }

   PaintFactory() {
      super(0);
   }
}
