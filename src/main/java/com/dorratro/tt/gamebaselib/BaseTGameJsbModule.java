/*
 * An abstract client module that sends calls by name to BaseMethod handlers kept in a per-instance
 * map. Subclasses give the module name and second module name used to find the module, provide a
 * log sink, and fill the map through getMethodList. runClientFunction checks its string arguments
 * for null and looks up the method name. It returns a failure result with
 * ERROR_NOT_FIND_CLIENT_METHOD when the name is not found, and otherwise logs the call and hands
 * it to the handler.
 */
package com.dorratro.tt.gamebaselib;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/**
 * 基类client方法
 */
public abstract class BaseTGameJsbModule {

    // 得到模块名
    public abstract String getModuleName();

    // 获取子模块名
    public abstract String getSecondModuleName();

    // log
    public abstract void log(String message);

    /**
     * Keys are method names. The map is a plain HashMap, and putting a name twice replaces the
     * earlier handler.
     */
    private final Map<String, BaseMethod> methodList = new HashMap<>();

    /**
     * Returns the live map, so subclasses register handlers by putting into it directly.
     */
    protected final Map<String, BaseMethod> getMethodList() {
        return methodList;
    }

    /**
     * 执行c端方法
     *
     * @param methodName       方法名称
     * @param param            参数
     * @param callbackId       回调id
     * @param jsbDelegateParam 底层透传参数
     * @return 返回执行结果
     */
    public final RunClientFunctionResult runClientFunction(String methodName,
                                                           String param,
                                                           int callbackId,
                                                           String jsbDelegateParam) {
        Intrinsics.checkParameterIsNotNull(methodName, "methodName");
        Intrinsics.checkParameterIsNotNull(param, "param");
        Intrinsics.checkParameterIsNotNull(jsbDelegateParam, "jsbDelegateParam");

        // The lookup is an exact, case-sensitive match on the key.
        BaseMethod baseMethod = methodList.get(methodName);

        if (baseMethod == null) {
            String errMsg = "can not find this method. methodName:" + methodName;
            log(errMsg);
            return new RunClientFunctionFailResult(ErrorDef.ERROR_NOT_FIND_CLIENT_METHOD,
                    errMsg);
        }

        // This log happens only after the handler is found, so a missing method logs only the
        // error message.
        log(
                "runClientFunction methodName:" + methodName + " param:" + param +
                        ", callbackId: " + callbackId +
                        ", jsbDelegateParam:" + jsbDelegateParam);

        // The handler's result, success or failure, is returned as is.
        return baseMethod.runClientFunction(param, callbackId, jsbDelegateParam);
    }

}
