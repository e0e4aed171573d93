/*
 * Glide model loader that turns each UrlModel into an OkHttpStreamFetcher. Its Factory holds the
 * OkHttpClient, by default the one from HttpManager.
 */
package com.telbenia.app.im.model.glide;

import android.content.Context;

import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.StreamModelLoader;
import com.dalsarel.http.HttpManager;

import okhttp3.OkHttpClient;

import java.io.InputStream;

public class OkHttpUrlLoader  implements StreamModelLoader<UrlModel> {

    public static class Factory implements ModelLoaderFactory<UrlModel, InputStream>{
        private OkHttpClient client;
        /**
         * The no-argument constructor, used by CustomGlideModule, reuses HttpManager's client.
         */
        public Factory(){
            this(HttpManager.getInstance().getClient());
        }
        public Factory(OkHttpClient client){
            this.client = client;
        }
        @Override
        public ModelLoader<UrlModel, InputStream> build(Context context, GenericLoaderFactory multiFactory) {
            // Every loader built here shares the factory's client.
            return new OkHttpUrlLoader(client);
        }

        @Override
        public void teardown() {

        }
    }



    private final OkHttpClient client;

    public OkHttpUrlLoader(OkHttpClient client){
        this.client = client;
    }

    @Override
    public com.bumptech.glide.load.data.DataFetcher<InputStream> getResourceFetcher(UrlModel model, int width, int height) {
        return new OkHttpStreamFetcher(client, model);
    }

}
