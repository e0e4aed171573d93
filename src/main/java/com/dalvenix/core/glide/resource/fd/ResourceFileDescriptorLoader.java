package com.dalvenix.core.glide.resource.fd;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.model.file_descriptor.FileDescriptorModelLoader;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.dalvenix.core.glide.resource.ResourceIdLoader;

/**
 * Resource id loader for finding resource ids from int Android resource ids, and converting them to
 * {@link ParcelFileDescriptor} for fetching.
 */
public class ResourceFileDescriptorLoader extends ResourceIdLoader<ParcelFileDescriptor>
        implements FileDescriptorModelLoader<Integer> {

    public ResourceFileDescriptorLoader(Context context, ModelLoader<Uri, ParcelFileDescriptor> uriLoader) {
        super(context, uriLoader);
    }

    /**
     * Factory for loading {@link ParcelFileDescriptor} from Android resource ids.
     */
    public static class ResourceFileDescriptorLoaderFactory implements ModelLoaderFactory<Integer, ParcelFileDescriptor> {
        @Override
        public ModelLoader<Integer, ParcelFileDescriptor> build(Context context, GenericLoaderFactory multiFactory) {
            return new ResourceFileDescriptorLoader(context,
                    multiFactory.buildModelLoader(Uri.class, ParcelFileDescriptor.class));
        }

        @Override
        public void teardown() {
        }
    }
}
