/*
 * Callbacks the notice gift input presenter uses: a successful send, and content rejected as
 * invalid.
 */
package com.telbenia.app.gift.notice.dialog;

public interface NoticeGiftInputView {
   void onSuccess();

   void showInvalidContent(String content);
}
