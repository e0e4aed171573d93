package com.dalsarel.util;

import android.content.Context;

/**
 * The circle crop of CircleTransform under the name its callers use.
 */
public class AvatarTransformation extends CircleTransform {
    public AvatarTransformation() {
    }

    public AvatarTransformation(Context context) {
        super(context);
    }
}
