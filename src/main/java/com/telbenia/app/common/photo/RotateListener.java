/*
 * Callback for RotateGestureDetector: one accepted rotation step in degrees plus the pointer
 * midpoint.
 */
package com.telbenia.app.common.photo;

interface RotateListener {
    void onRotate(float degrees, float focusX, float focusY);
}
