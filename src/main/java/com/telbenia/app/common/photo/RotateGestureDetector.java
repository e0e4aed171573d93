/*
 * Turns two-finger touch events into rotation steps: it keeps the slope of the line through
 * pointers 0 and 1 and, on each move, reports the change of its atan angle in degrees with the
 * pointers' midpoint, whose coordinates calculateSlope stores.
 */
package com.telbenia.app.common.photo;

import android.view.MotionEvent;

public class RotateGestureDetector {
    private float angle;
    private float lastAngle;
    private RotateListener listener;
    private float x1;
    private float x2;
    private float y1;
    private float y2;

    public RotateGestureDetector(RotateListener rotateListener) {
        this.listener = rotateListener;
    }

    public void onTouchEvent(MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        // Action 2 is MotionEvent.ACTION_MOVE; other actions only reset the start slope, and only
        // with exactly two pointers.
        if (actionMasked != 2) {
            // A pointer went down or up with two fingers on screen: take the current slope as the start
            if ((actionMasked == 5 || actionMasked == 6) && motionEvent.getPointerCount() == 2) {
                this.lastAngle = calculateSlope(motionEvent);
            }
        } else if (motionEvent.getPointerCount() > 1) {
            this.angle = calculateSlope(motionEvent);
            // Example: (0,0),(10,10) gives slope 1, 45 degrees; then (0,0),(10,0) gives 0, so
            // onRotate gets -45 at focus (5,0). Angles lie between -90 and 90, so crossing
            // vertical jumps near 180.
            double degrees = Math.toDegrees(Math.atan((double) this.angle)) - Math.toDegrees(Math.atan((double) this.lastAngle));
            // Changes larger than 120 degrees are not reported
            if (Math.abs(degrees) <= 120.0d) {
                this.listener.onRotate((float) degrees, (this.x2 + this.x1) / 2.0f, (this.y2 + this.y1) / 2.0f);
            }
            this.lastAngle = this.angle;
        }
    }

    private float calculateSlope(MotionEvent motionEvent) {
        this.x1 = motionEvent.getX(0);
        this.y1 = motionEvent.getY(0);
        this.x2 = motionEvent.getX(1);
        this.y2 = motionEvent.getY(1);
        return (this.y2 - this.y1) / (this.x2 - this.x1);
    }
}
