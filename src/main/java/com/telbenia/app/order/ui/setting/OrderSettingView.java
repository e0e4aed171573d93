/*
 * Shared setting-screen callbacks: the loading indicator is shown and hidden, and submit success
 * is reported.
 */
package com.telbenia.app.order.ui.setting;

public interface OrderSettingView {
    void hideLoading();

    void onSubmitSuccess();

    void showLoading();
}
