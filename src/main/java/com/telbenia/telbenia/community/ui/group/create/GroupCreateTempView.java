/*
 * Lets the presenter ask the entry screen to redraw its condition texts.
 */
package com.telbenia.telbenia.community.ui.group.create;

public interface GroupCreateTempView {
    void showCondition();
}
