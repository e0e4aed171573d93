/*
 * Panel visibility callbacks driven by the hall animator presenter.
 */
package com.telbenia.app.hall.animator;

public interface HallAnimatorView {
    void hidePanel();

    void showPanel();
}
