/*
 * No-argument callback that these dialogs accept as their cancel action.
 */
package com.telbenia.app.widgets.dialog;

public interface ActionCallback {

    public abstract void onAction();

}
