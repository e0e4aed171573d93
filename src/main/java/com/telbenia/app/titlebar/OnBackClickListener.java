/*
 * Callback a title bar invokes when its back button is pressed.
 */
package com.telbenia.app.titlebar;

public interface OnBackClickListener {
    void onBack();
}
