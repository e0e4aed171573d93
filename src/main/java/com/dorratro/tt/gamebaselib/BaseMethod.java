package com.dorratro.tt.gamebaselib;

/**
 * 游戏底层方法基类
 */
public interface BaseMethod {

    /**
     * 底层去调用
     *
     * @param param            参数
     * @param callbackId       回调id
     * @param jsbDelegateParam 基础协议参数
     * @return 执行结果
     */
    RunClientFunctionResult runClientFunction(String param,
                                              int callbackId,
                                              String jsbDelegateParam);

}
