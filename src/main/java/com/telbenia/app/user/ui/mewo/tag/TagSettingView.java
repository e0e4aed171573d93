/*
 * Callbacks a tag-editing presenter uses to redraw the screen and toggle editing.
 */
package com.telbenia.app.user.ui.mewo.tag;

public interface TagSettingView {
   void refresh();

   void setEditable(boolean editable);
}
