package com.dalvenix.core.glide.resource;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

/**
 * Generic resources id loader that wraps a uri ModelLoader and adds support for resource ids as
 * Integers.
 *
 * @param <T> The type of resource that will be loaded.
 */
public class ResourceIdLoader<T> implements ModelLoader<Integer, T> {
    private final ModelLoader<Uri, T> uriLoader;
    private final Resources resources;

    public ResourceIdLoader(Context context, ModelLoader<Uri, T> uriLoader) {
        this(context.getResources(), uriLoader);
    }

    public ResourceIdLoader(Resources resources, ModelLoader<Uri, T> uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    /**
     * Returns a DataFetcher for the resource id using the given uri ModelLoader or null if a Uri
     * cannot be constructed for the given id.
     *
     * @see ModelLoader#getResourceFetcher(Object, int, int)
     *
     * @param model The id of the resource to retrieve.
     * @param width The requested width.
     * @param height The requested height.
     */
    @Override
    public DataFetcher<T> getResourceFetcher(Integer model, int width, int height) {
        Uri uri;
        try {
            uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                    + "://"
                    + resources.getResourcePackageName(model)
                    + '/'
                    + model.toString());
        } catch (Resources.NotFoundException e) {
            if (Log.isLoggable("ResourceLoader", Log.WARN)) {
                Log.w("ResourceLoader", "Received invalid resource id: " + model, e);
            }
            uri = null;
        }
        return uri != null ? uriLoader.getResourceFetcher(uri, width, height) : null;
    }
}
