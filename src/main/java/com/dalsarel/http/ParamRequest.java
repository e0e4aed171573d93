/*
 * Request builder that sends GET by default and switches to POST with a form body once setParams
 * is called; when no explicit url is set it builds one from baseUrl, the header value and the
 * current time.
 */
package com.dalsarel.http;

import com.dalsarel.http.internal.HttpUtils;
import com.dalvenix.core.log.Logger;

import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.util.Map;

public class ParamRequest<R extends ParamRequest> extends BaseRequest {

    public static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    protected RequestBody body;
    private Map<String, String> params = null;
    private  byte[] bodyBytes=null;
    private String header;

    public ParamRequest(String url) {
        super(url);
        // The given url is kept only as baseUrl; clearing url lets buildRequestBody compose the
        // final address later unless setUrl supplies one.
        this.url=null;
        this.method = "GET";
        this.cacheTime = 0;
        this.retryCount = 3;
    }

    @SuppressWarnings("unchecked")
    public ParamRequest setTagSelf(Object tag) {
        super.setTag(tag);
        return this;
    }

    public R setHeader(String head){
        Logger.debug("屏蔽param-》"+head);
        this.header=head;
        return (R)this;
    }

    public R setParams(Map<String,String> params){
        this.params=params;
        this.method="POST";
        return (R)this;
    }
    @Override
    public RequestBody buildRequestBody() {
        if("POST".equals(method)){
            if(url==null)
                url=baseUrl+"?header="+header+"&_t="+System.currentTimeMillis();
            // Precedence is body, then bodyBytes as octet-stream, then a form built from params,
            // where a null value is sent as an empty string and null params give an empty form.
            if (body != null) return body;
            if(bodyBytes!=null)
                return RequestBody.create(OCTET_STREAM, bodyBytes);
            FormBody.Builder builder = new FormBody.Builder();
            if(params!=null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
            }
            return builder.build();
        }else{
            if(url==null)
                url=baseUrl+"?header="+header+"&_t="+System.currentTimeMillis();
            return null;
        }
    }

    @Override
    public Request buildRequest(RequestBody requestBody) {
        Logger.info("请求 setUrl== " +url);
        Request.Builder requestBuilder = HttpUtils.appendHeaders(headers);
        // cacheTime 0, the constructor default, adds the no-cache control from HttpManager; any
        // other value leaves caching to the client.
        if(cacheTime==0) {
            if (method=="POST") {
                return requestBuilder.post(requestBody).url(url).tag(tag)
                        .cacheControl(HttpManager.DEFAULT_CLIENT_CONFIG).build();
            } else {
                return requestBuilder.get().url(url).tag(tag)
                        .cacheControl(HttpManager.DEFAULT_CLIENT_CONFIG).build();
            }
        }else{
            if (method =="POST") {
                return requestBuilder.post(requestBody).url(url).tag(tag).build();
            } else {
                return requestBuilder.get().url(url).tag(tag).build();
            }
        }
    }
}
