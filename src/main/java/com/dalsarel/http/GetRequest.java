/*
 * Plain GET builder: it supplies no body, and buildRequest puts the collected headers, url and tag
 * on a GET request.
 */
package com.dalsarel.http;

import com.dalsarel.http.internal.HttpUtils;

import okhttp3.Request;
import okhttp3.RequestBody;

public class GetRequest extends BaseRequest {
    public GetRequest(String url) {
        super(url);
        this.url = url;
    }
    @Override
    public Request buildRequest(RequestBody requestBody) {
        return HttpUtils.appendHeaders(headers).get().url(url).tag(tag).build();
    }

    @Override
    public RequestBody buildRequestBody() {
        return null;
    }
    /**
     * Gives a GetRequest back for chaining, since the inherited setTag returns the raw BaseRequest
     * type here.
     */
    @SuppressWarnings("unchecked")
    public GetRequest setTagSelf(Object tag) {
        super.setTag(tag);
        return this;
    }

}
