/*
 * An immutable record of code, error message and result, returned by every client-function
 * dispatch. The success and failure subclasses fix the code or the empty fields. toJSONString
 * gives the keys "code", "errMsg" and "result" for sending back as text.
 */
package com.dorratro.tt.gamebaselib;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 执行客户端方法结果
 */
public class RunClientFunctionResult {

    // 错误码
    private final int code;
    // 执行结果
    private final String result;
    // 错误文案
    private final String errMsg;

    /**
     * The argument order is errMsg then result. The success form passes ("", result) and the
     * failure form passes (errMsg, "").
     */
    public RunClientFunctionResult(int code, String errMsg, String result) {
        super();
        this.code = code;
        this.errMsg = errMsg;
        this.result = result;
    }

    public final int getCode() {
        return code;
    }

    public final String getErrMsg() {
        return errMsg;
    }

    public final String getResult() {
        return result;
    }

    public final String toJSONString() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // org.json drops a key whose value is null, so a null errMsg or result is missing from the
        // JSON, not written as null.
        jsonObject.put("code", code);
        jsonObject.put("errMsg", errMsg);
        jsonObject.put("result", result);
        return jsonObject.toString();
    }

    @Override
    public String toString() {
        return "RunClientFunctionResult(code=" + this.code +
                ", errMsg='" + this.errMsg +
                "', result='" + this.result +
                "')";
    }
}
