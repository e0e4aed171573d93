/*
 * Fixes ImageLoader2 to ImageView containers and leaves load to subclasses.
 */
package com.telbenia.app.hall.banner.imageloader;

import android.widget.ImageView;

public abstract class BaseImageLoader implements ImageLoader2<ImageView> {


}
