// Stands in for Banner 1.x (com.youth.banner), which no registry serves: the loader a banner asks
// for each page's view and to show a page's image in it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, View imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
