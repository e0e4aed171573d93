package com.dalsarel.util;

import android.content.Context;

/**
 * The circle crop of CircleTransform under the name its callers use.
 */
public class CircleTransformation extends CircleTransform {
    public CircleTransformation() {
    }

    public CircleTransformation(Context context) {
        super(context);
    }
}
