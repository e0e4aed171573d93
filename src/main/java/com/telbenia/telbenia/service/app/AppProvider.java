/*
 * Declares accessors for the app-level components (basic manager, session, dynamic config service
 * and maintenance listener), which AppService implements.
 */
package com.telbenia.telbenia.service.app;

import com.telbenia.telbenia.service.app.control.AuthModule;
import com.telbenia.telbenia.service.app.control.DynConfigService;
import com.telbenia.telbenia.service.app.control.MaintainListener;

public interface AppProvider {
    AuthModule getAppBasicMgr();

    AppSession getAppSession();

    DynConfigService getDyConfigCtrl();

    MaintainListener getMaintainCtr();
}
