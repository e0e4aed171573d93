package com.opensource.svgaplayer;

/**
 * Stands in for SVGAPlayer's playback callback; callers override the events they need.
 */
public interface SVGACallback {
    default void onPause() {
    }

    default void onFinished() {
    }

    default void onRepeat() {
    }

    default void onStep(int frame, double percentage) {
    }
}
