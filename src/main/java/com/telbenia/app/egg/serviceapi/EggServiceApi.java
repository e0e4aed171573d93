/*
 * Hands out the egg manager, copywriting manager, session and theme bean; queryEggThemes returns
 * nothing.
 */
package com.telbenia.app.egg.serviceapi;

import com.telbenia.app.egg.serviceapi.bean.EggThemeBean;

public interface EggServiceApi {
    EggMgr getEggMgr();

    EggThemeBean getEggThemes();

    void queryEggThemes();

    EggCopywritingMgr getEggCopywritingMgr();

    EggSession getEggSession();
}
