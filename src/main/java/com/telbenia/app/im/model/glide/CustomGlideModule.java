/*
 * Glide module that routes every UrlModel load through OkHttpUrlLoader's factory so images arrive
 * as InputStreams, and it changes no builder options.
 */
package com.telbenia.app.im.model.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.InputStream;

public class CustomGlideModule implements com.bumptech.glide.module.GlideModule{
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

    }

    @Override
    public void registerComponents(Context context, Glide registry) {
        registry.register(UrlModel.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }
}
