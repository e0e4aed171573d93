package com.telbenia.app.im.model.glide;

import android.content.Context;

import com.bumptech.glide.i_2;
import com.bumptech.glide.j_2;

import java.io.InputStream;

public class CustomGlideModule implements com.bumptech.glide.d.a_2{
    @Override
    public void applyOptions(Context context, j_2 builder) {

    }

    @Override
    public void registerComponents(Context context, i_2 registry) {
        // Routes UrlModel loads through OkHttpUrlLoader, so only UrlModel requests get the trimmed
        // fetch.
        registry.a(UrlModel.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }
}
