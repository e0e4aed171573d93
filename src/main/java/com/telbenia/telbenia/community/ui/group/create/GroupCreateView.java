/*
 * Callbacks a group-creation presenter uses to report success, end loading, or show the button
 * again.
 */
package com.telbenia.telbenia.community.ui.group.create;

public interface GroupCreateView {

    void onCreateSuccess();

    void hideLoading();

    void showCreateButton(boolean show);
}
