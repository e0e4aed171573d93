/*
 * Single-method callback that signals an operation has finished.
 */
package com.telbenia.app.user.ui.visitingcard;

public interface SimpleCallback {

    public void onComplete();
}
