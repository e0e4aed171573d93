package com.fenlario.lib.upload.config;

/**
 * The server call made once a file is stored: servant obj, function func and the request bytes.
 */
public class CallbackParams {
    private String obj;
    private String func;
    private byte[] req;

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }

    public String getFunc() {
        return func;
    }

    public void setFunc(String func) {
        this.func = func;
    }

    public byte[] getReq() {
        return req;
    }

    public void setReq(byte[] req) {
        this.req = req;
    }
}
