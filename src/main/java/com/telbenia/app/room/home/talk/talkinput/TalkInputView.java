/*
 * Callbacks that TalkInputPresenter uses to update the chat input view: photo button visibility,
 * hiding the input, and handling a picked image result.
 */
package com.telbenia.app.room.home.talk.talkinput;

import android.content.Intent;

public interface TalkInputView {

    void setSendButtonVisible(boolean visible);

    void hideInput();

    void handleMediaResult(Intent data);
}
