/*
 * Callbacks the share presenter uses to stop sharing and show speaking state.
 */
package com.telbenia.app.room.home.chair.share;

public interface ChairShareView {
    void stopSharing();

    void setIsSpeaking(boolean show);
}
