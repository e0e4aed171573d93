/*
 * Holds an effect config together with its index and level, all read-only after construction. The
 * level default of 1 is always overwritten by the constructor argument.
 */
package com.telbenia.app.widgets;

import app.room.EffectGroup;

public final class IndexedItem {
   private EffectGroup.EffectConfig data;
   private int index;
   private int level = 1;

   public final EffectGroup.EffectConfig getData() {
      return this.data;
   }

   public final int getIndex() {
      return this.index;
   }

   public final int getLevel() {
      return this.level;
   }

   public IndexedItem(EffectGroup.EffectConfig data, int index, int level) {
      this.data = data;
      this.index = index;
      this.level = level;
   }
}
