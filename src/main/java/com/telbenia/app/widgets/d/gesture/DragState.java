/*
 * Mutable record of a drag. It holds an origin point moved by deltas, a mode, a value accumulated
 * while in one mode, and current and last index slots. setMode clears the accumulated value only
 * when the mode really changes, so setting the same mode again keeps the running total. isInside
 * hit-tests a point against a width-by-height box anchored at the current origin. Companion has no
 * members.
 */
package com.telbenia.app.widgets.d.gesture;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DragState {

    private int originX;

    private int originY;

    private int accumulated;

    /**
     * Mode 1 is the one isDefaultMode checks for.
     */
    private int mode = 1;

    /**
     * Stays -1 until setCurrentIndex is called.
     */
    private int currentIndex = -1;

    private int lastIndex;

    public static final Companion COMPANION = new Companion(null);

    public DragState() {
    }

    public DragState(int originX, int originY) {
        this.originX = originX;
        this.originY = originY;
    }

    public final int getCurrentIndex() {
        return this.currentIndex;
    }

    public final void setCurrentIndex(int index) {
        this.currentIndex = index;
    }

    public final int getLastIndex() {
        return this.lastIndex;
    }

    public final void setLastIndex(int index) {
        this.lastIndex = index;
    }

    public final int moveX(int dx) {
        this.originX += dx;
        return this.originX;
    }

    public final int moveY(int dy) {
        this.originY += dy;
        return this.originY;
    }

    public final boolean isDefaultMode() {
        return this.mode == 1;
    }

    public final int getMode() {
        return this.mode;
    }

    public final void setMode(int newMode) {
        // switching mode resets the accumulated value
        if (this.mode != newMode) {
            this.accumulated = 0;
        }

        this.mode = newMode;
    }

    /**
     * Returns the running total: accumulate(3) then accumulate(-1) gives 2 if the mode stays the
     * same.
     */
    public final int accumulate(int delta) {
        this.accumulated += delta;
        return this.accumulated;
    }

    public final boolean isInside(int x, int y, int width, int height) {
        boolean insideX;
        // Edges are exclusive: with origin (10,20), width 5 and height 5, x must be 11 to 14 and y
        // 21 to 24.
        if (x > this.originX && x < this.originX + width) {
            insideX = true;
        } else {
            insideX = false;
        }

        boolean insideY;
        if (insideX) {
            if (y > this.originY && y < this.originY + height) {
                insideY = true;
            } else {
                insideY = false;
            }

            if (insideY) {
                return true;
            }
        }

        return false;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
