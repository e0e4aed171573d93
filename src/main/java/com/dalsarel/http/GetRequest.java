package com.dalsarel.http;

import okhttp3.Request;
import okhttp3.RequestBody;

public class GetRequest extends BaseRequest {
    public GetRequest(String url) {
        super(url);
        this.url = url;
    }
    @Override
    public Request buildRequest(RequestBody requestBody) {
        return new Request.Builder().get().url(url).tag(tag).build();
    }

    @Override
    public RequestBody buildRequestBody() {
        return null;
    }
    @SuppressWarnings("unchecked")
    public GetRequest setTagSelf(Object tag) {
        super.setTag(tag);
        return this;
    }

}
