/*
 * Tracks a lifecycle as one integer checked against fixed thresholds. It starts at 1000, where
 * every query returns false, and only markDestroyed moves it, to -4.
 */
package com.dalvenix.core.ui.baseview;

public class LifecycleStateTracker {

    private int initialState = 1000;
    private int state = initialState;
    private Object owner;

    public LifecycleStateTracker(Object owner) {
        this.owner = owner;
    }

    private void setState(int state) {
        this.state = state;
    }

    public void markDestroyed() {
        setState(-4);
    }

    public boolean isStarted() {
        // At -4, isStarted, isCreated and isResumed are false because each lower bound is
        // exclusive, while isPaused, isStopped, isDestroyed and isReleased are true.
        return isStateAtMost(4) && isStateAbove(-4);
    }

    public boolean isCreated() {
        return isStateAtMost(1) && isStateAbove(-1);
    }

    public boolean isResumed() {
        return isStateAtMost(2) && isStateAbove(-2);
    }

    public boolean isPaused() {
        return isStateAtMost(-2);
    }

    public boolean isStopped() {
        return isStateAtMost(-3);
    }

    public boolean isDestroyed() {
        return isStateAtMost(-1);
    }

    public boolean isReleased() {
        return isStateAtMost(-2);
    }

    private boolean isStateAbove(int thanState) {
        return state > thanState;
    }

    private boolean isStateAtMost(int equalsOrLessThanState) {
        return state <= equalsOrLessThanState;
    }
}
