/*
 * A contract for loading any source object into a view of type T. Every implementation is
 * Serializable through it.
 */
package com.telbenia.app.hall.banner.imageloader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoader2<T extends View> extends Serializable {

    void load(final Context context, final Object obj, T container);
}
