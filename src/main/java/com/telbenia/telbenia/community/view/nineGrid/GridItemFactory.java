/*
 * Creates grid cells. Whatever the type, it returns a GridImageView built with default attributes
 * and style, the mask 6 selecting both defaults.
 */
package com.telbenia.telbenia.community.view.nineGrid;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class GridItemFactory {
    public static final GridItem create(int type, Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (type != 1) {
            return new GridImageView(context, null, 0, 6, null);
        }
        return new GridImageView(context, null, 0, 6, null);
    }
}
