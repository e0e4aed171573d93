/*
 * Integer codes carried in RunClientFunctionResult: zero means success, each failure is negative,
 * and -100 means an unknown error.
 */
package com.dorratro.tt.gamebaselib;

public final class ErrorDef {

    // 成功
    public static final int SUCCESS_CODE = 0;

    // 当前版本不支持OpenGL
    public static final int ERROR_NOT_SUPPORT_OPENGL = -1;
    // 错误的url
    public static final int ERROR_BAD_URL = -2;
    // 找不到jsb代理
    public static final int ERROR_NOT_FIND_JSB_DELEGATE = -3;
    // 找不到client模块
    public static final int ERROR_NOT_FIND_CLIENT_MODULE = -4;
    // 找不到client方法
    public static final int ERROR_NOT_FIND_CLIENT_METHOD = -5;

    // 其他未知错误
    public static final int ERROR_UNKNOWN = -100;

    /**
     * All codes are static, so this single instance adds nothing beyond them.
     */
    public static final ErrorDef INSTANCE = new ErrorDef();

    private ErrorDef() {
    }

}
