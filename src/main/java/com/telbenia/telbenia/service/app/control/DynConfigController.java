package com.telbenia.telbenia.service.app.control;

import com.dalvenix.core.log.Logger;

/**
 * AppService's dynamic-config controller. The configuration itself is fetched by
 * DynamicConfigManager; no request of its own is named in the code, so a query is only logged.
 */
public class DynConfigController implements DynConfigService {
    @Override
    public void queryConfig2(String name) {
        Logger.info("DynConfigController", "queryConfig2 %s", name);
    }
}
