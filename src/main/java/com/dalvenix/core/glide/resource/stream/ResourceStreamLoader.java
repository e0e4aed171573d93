package com.dalvenix.core.glide.resource.stream;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.model.stream.StreamModelLoader;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.dalvenix.core.glide.resource.ResourceIdLoader;

import java.io.InputStream;

/**
 * Resource id loader for finding resource ids from int Android resource ids, and converting them to
 * {@link InputStream} for fetching.
 */
public class ResourceStreamLoader extends ResourceIdLoader<InputStream> implements StreamModelLoader<Integer> {

    public ResourceStreamLoader(Context context, ModelLoader<Uri, InputStream> uriLoader) {
        super(context, uriLoader);
    }

    /**
     * Factory for loading {@link InputStream}s from Android resource ids.
     */
    public static class ResourceStreamLoaderFactory implements ModelLoaderFactory<Integer, InputStream> {

        @Override
        public ModelLoader<Integer, InputStream> build(Context context, GenericLoaderFactory multiFactory) {
            return new ResourceStreamLoader(context, multiFactory.buildModelLoader(Uri.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
