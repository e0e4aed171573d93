/*
 * Introduce-screen callbacks: replaced content and passed state, plus the shared setting
 * callbacks.
 */
package com.telbenia.app.order.ui.setting;

public interface IntroduceView extends OrderSettingView {
    void onContentReplaced(String str);

    void onIntroducePassed();
}
