/*
 * A failure result whose result string is always empty. The no-argument form uses ERROR_UNKNOWN.
 */
package com.dorratro.tt.gamebaselib;

/**
 * 执行客户端方法失败结果
 */
public final class RunClientFunctionFailResult extends RunClientFunctionResult {
    public RunClientFunctionFailResult(int code, String errMsg) {
        super(code, errMsg, "");
    }

    public RunClientFunctionFailResult() {
        this(ErrorDef.ERROR_UNKNOWN, "unknown error");
    }
}
