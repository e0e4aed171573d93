package com.qualara.pay.api.bean;

public class InvokePayResponse {
    private int code;
    private String msg;
    private boolean success;

    public InvokePayResponse(boolean success, int code, String msg) {
        this.success = success;
        this.code = code;
        this.msg = msg;
    }

    public boolean getSuccess() {
        return this.success;
    }

    public int getCode() {
        return this.code;
    }

    public String getMsg() {
        return this.msg;
    }

    @Override
    public String toString() {
        return "InvokePayRsp{isSuccess=" + this.success + ", code=" + this.code + ", msg='" + this.msg + '\'' + '}';
    }
}
