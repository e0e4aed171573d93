/*
 * Declares a single no-argument cancel callback with no result.
 */
package com.telbenia.app.widgets.dialog;

public interface SimpleCallback {
    void onCancel();
}
