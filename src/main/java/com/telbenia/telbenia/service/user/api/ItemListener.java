/*
 * Callbacks to clear, reset, or remove one or several items by id.
 */
package com.telbenia.telbenia.service.user.api;

public interface ItemListener {
    void onClear();

    void onRemove(long id);

    void onRemoveAll(long[] ids);

    void onReset();
}
