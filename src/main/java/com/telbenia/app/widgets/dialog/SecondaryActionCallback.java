/*
 * No-argument callback that these dialogs accept as their confirm action.
 */
package com.telbenia.app.widgets.dialog;

public interface SecondaryActionCallback {

    public abstract void onAction();

}
