/*
 * Glide module that first patches Downsampler through GlideDownsamplerFix and then registers
 * loaders. GlideUrl models are loaded as streams through HttpManager's shared OkHttp client.
 * Resource ids, as int or Integer, are loaded as file descriptors or as input streams.
 */
package com.dalvenix.core.glide;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;
import com.dalvenix.core.glide.resource.fd.ResourceFileDescriptorLoader;
import com.dalvenix.core.glide.resource.stream.ResourceStreamLoader;
import com.dalvenix.core.http.HttpManager;
import com.dalvenix.core.util.DontProguardClass;

import java.io.InputStream;

@DontProguardClass
public class HttpGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 通过反射替换 Downsampler 的静态实例
        GlideDownsamplerFix.init();
    }

    @Override
    public void registerComponents(Context context, Glide registry) {
        // Image URLs then go through the same HTTP client as the rest of the app instead of
        // Glide's default one.
        registry.register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(HttpManager.getHttpClient()));
        // The same factories are registered for both the primitive and the boxed id type, so a
        // resource id loads whichever class Glide sees for the model.
        registry.register(int.class, ParcelFileDescriptor.class, new ResourceFileDescriptorLoader.ResourceFileDescriptorLoaderFactory());
        registry.register(int.class, InputStream.class, new ResourceStreamLoader.ResourceStreamLoaderFactory());
        registry.register(Integer.class, ParcelFileDescriptor.class, new ResourceFileDescriptorLoader.ResourceFileDescriptorLoaderFactory());
        registry.register(Integer.class, InputStream.class, new ResourceStreamLoader.ResourceStreamLoaderFactory());
    }
}
