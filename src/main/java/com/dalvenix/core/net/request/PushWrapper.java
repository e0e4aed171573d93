/*
 * RequestWrapper subtype whose value is a Volley network response.
 */
package com.dalvenix.core.net.request;

import com.android.volley.NetworkResponse;

public class PushWrapper extends RequestWrapper<NetworkResponse> {
    public PushWrapper(NetworkResponse value) {
        super(value);
    }
}
