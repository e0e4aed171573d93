package com.dalvenix.core.http;

/**
 * A http get request
 */
@Deprecated
class LegacyGetRequest extends CachingRequest {

    /** create a GetRequest */
    LegacyGetRequest(String url, HttpManager.RequestOptions options,
            HttpManager.ResponseCallback listener) {
        // Adds nothing to CachingRequest beyond fixing the method argument to 0.
        super(0, url, options, listener);
    }

}
