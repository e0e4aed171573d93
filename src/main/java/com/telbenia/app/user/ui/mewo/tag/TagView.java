/*
 * Callbacks a tag presenter uses to show new tag text or redraw it.
 */
package com.telbenia.app.user.ui.mewo.tag;

public interface TagView {
   void showTagInfo(String tagInfo);

   void refresh();
}
