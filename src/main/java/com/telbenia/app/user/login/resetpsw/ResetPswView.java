/*
 * Lets the presenter close the screen. The activity's inherited finish method fulfils this
 * contract.
 */
package com.telbenia.app.user.login.resetpsw;

public interface ResetPswView {
    void finish();
}
