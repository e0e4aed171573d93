package com.qualara.pay.api.bean;

import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.DontProguardClass;

import java.util.HashMap;
import java.util.Map;

@DontProguardClass
public abstract class PayConfig {
    private Map<Class, String> mPayUrlMap = new HashMap<>();

    public PayConfig() {
        initPayUrl(mPayUrlMap);

    }

    public String getPayUrl(Class cls) {
        if (cls == null) {
            Logger.info("PayConfig is null");
            return "";
        }
        return this.mPayUrlMap.get(cls);
    }

    protected abstract Map<Class, String> initPayUrl(Map<Class, String> map);
}
