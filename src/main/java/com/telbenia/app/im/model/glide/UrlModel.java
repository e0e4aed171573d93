/*
 * Holds the URL that Glide keys the custom OkHttp loader on.
 */
package com.telbenia.app.im.model.glide;

public class UrlModel {
    private String url;

    public UrlModel(String url){
        this.url = url;
    }

    public String getUrl(){
        return url;
    }
}
