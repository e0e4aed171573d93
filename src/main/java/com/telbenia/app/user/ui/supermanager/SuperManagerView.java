/*
 * Callback the presenter uses to push the target's pin status into the dialog.
 */
package com.telbenia.app.user.ui.supermanager;

/**
 * <p>
 * 房管长按功能
 */
public interface SuperManagerView {
    void setTopStatus(int status);
}
