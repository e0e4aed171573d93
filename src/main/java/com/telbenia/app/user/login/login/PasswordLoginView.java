package com.telbenia.app.user.login.login;

/**
 * View driven by PasswordLoginPresenter; calls always arrive on the main thread.
 */
public interface PasswordLoginView {

    /**
     * Set loading state
     *
     * @param loading true while loading
     */
    void setLoading(boolean loading);

    /**
     * Called after a loading event or a failed login
     */
    void showError();
}
