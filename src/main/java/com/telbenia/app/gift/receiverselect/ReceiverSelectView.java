/*
 * Callbacks the presenter uses to update the receiver list and send control.
 */
package com.telbenia.app.gift.receiverselect;

public interface ReceiverSelectView {
    void clearSelection();

    void refreshList();

    void setListVisible(boolean visible);

    void setSendEnabled(boolean enabled);
}
