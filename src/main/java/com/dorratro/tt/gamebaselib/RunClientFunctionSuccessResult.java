/*
 * A success result with code 0 and an empty errMsg. The no-argument form also leaves the result
 * empty.
 */
package com.dorratro.tt.gamebaselib;

/**
 * 执行客户端方法成功结果
 */
public final class RunClientFunctionSuccessResult extends RunClientFunctionResult {

    public RunClientFunctionSuccessResult(String result) {
        super(ErrorDef.SUCCESS_CODE, "", result);
    }

    public RunClientFunctionSuccessResult() {
        this("");
    }
}
