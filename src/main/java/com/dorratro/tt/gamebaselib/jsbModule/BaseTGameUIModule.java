/*
 * Registers a JSB method named openHelpWeb in the inherited method list and routes it to an
 * abstract handler, under module name UI with an empty second name.
 */
package com.dorratro.tt.gamebaselib.jsbModule;

import com.dorratro.tt.gamebaselib.BaseMethod;
import com.dorratro.tt.gamebaselib.BaseTGameJsbModule;
import com.dorratro.tt.gamebaselib.RunClientFunctionResult;

public abstract class BaseTGameUIModule extends BaseTGameJsbModule {

    public abstract RunClientFunctionResult openHelpWeb(String helpUrl);

    /**
     * 初始化方法
     */
    public BaseTGameUIModule() {
        getMethodList().put("openHelpWeb", new BaseMethod() {
            @Override
            public RunClientFunctionResult runClientFunction(String param, int sequenceId, String jsbDelegateParam) {
                // Only jsbDelegateParam is passed on as the help URL; param and sequenceId are
                // unused.
                return openHelpWeb(jsbDelegateParam);
            }
        });
    }

    @Override
    public String getModuleName() {
        return "UI";
    }

    @Override
    public String getSecondModuleName() {
        return "";
    }
}
