/*
 * RequestWrapper subtype whose value is a Volley network response.
 */
package com.dalvenix.core.net.request;

import com.android.volley.NetworkResponse;

public class SyncWrapper extends RequestWrapper<NetworkResponse> {
    public SyncWrapper(NetworkResponse value) {
        super(value);
    }
}
