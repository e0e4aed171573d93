/*
 * Result of a photo choice: a selected index, or cancellation.
 */
package com.telbenia.app.order.ui.setting;

public interface PhotoPickCallback {
    void onCancel();

    void onSelected(int position);
}
