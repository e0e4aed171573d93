/*
 * Animation curve that overshoots and settles: output is 2^(-10t)·sin((t − period/4)·2π/period) +
 * 1, so t = 0 gives −1 + 1 = 0, and at t = 1 the factor 2^−10 keeps the result within about 0.001
 * of 1.
 */
package com.telbenia.app.utils;

import android.view.animation.Interpolator;

public class ElasticInterpolator implements Interpolator {

    private float period;

    public ElasticInterpolator(float period) {
        this.period = period;
    }

    @Override
    public float getInterpolation(float input) {
        return (float) (Math.pow(2, -10 * input) * Math.sin((input - period / 4) * (2 * Math.PI) / period) + 1);
    }

}
