package com.telbenia.app.user.login.login;

/**
 * View driven by PhoneLoginPresenter; every call comes from a main-thread event handler.
 */
public interface PhoneLoginView {

    /**
     * Set loading state
     *
     * @param sending true while loading
     */
    void setSending(boolean sending);

    /**
     * Start the countdown display
     *
     * @param seconds countdown value
     */
    void showCountDown(long seconds);

    /**
     * Called when the countdown finishes
     */
    void resetCountDown();

    /**
     * Called when the SMS login flag is reset
     */
    void showSendSuccess();

    /**
     * Called when phone login fails
     */
    void showPhoneError();
}
