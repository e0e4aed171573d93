/*
 * Callback the presenter uses to hand the activity the server name it should display.
 */
package com.telbenia.app.user.server;

public interface ServerChoiceView {
    void showServerChoice(String sChoice);
}
