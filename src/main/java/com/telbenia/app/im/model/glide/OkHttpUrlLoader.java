package com.telbenia.app.im.model.glide;

import android.content.Context;

import com.bumptech.glide.load.c.b.d_2;
import com.bumptech.glide.load.c.l_2;
import com.bumptech.glide.load.c.m_2;
import com.dalsarel.http.HttpManager;

import f.w;

import java.io.InputStream;

public class OkHttpUrlLoader  implements d_2<UrlModel> {

    public static class Factory implements m_2<UrlModel, InputStream>{
        private w client;
        /**
         * Defaults to the shared HttpManager client, so every loader built here reuses one client.
         */
        public Factory(){
            this(HttpManager.getInstance().getClient());
        }
        public Factory(w client){
            this.client = client;
        }
        @Override
        public l_2<UrlModel, InputStream> a(Context context, com.bumptech.glide.load.c.c_2 multiFactory) {
            return new OkHttpUrlLoader(client);
        }

        @Override
        public void a() {

        }
    }



    private final w client;

    public OkHttpUrlLoader(w client){
        this.client = client;
    }

    @Override
    public com.bumptech.glide.load.a.c_2<InputStream> a(UrlModel model, int width, int height) {
        return new OkHttpStreamFetcher(client, model);
    }

}
