package com.dalsarel.util;

import android.content.Context;

/**
 * The circle crop of CircleTransform under the name its callers use.
 */
public class CircleCropTransform extends CircleTransform {
    public CircleCropTransform() {
    }

    public CircleCropTransform(Context context) {
        super(context);
    }
}
