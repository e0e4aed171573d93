/*
 * Single no-argument callback; PrivacyProtocolDialog accepts one as its confirm action.
 */
package com.telbenia.app.widgets.dialog;

public interface ButtonClickListener {
    void onConfirm();
}
