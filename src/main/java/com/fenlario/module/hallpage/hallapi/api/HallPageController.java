/*
 * Declares what a hall page host must offer: tracking the current page id, refreshing a whole page
 * or a single module, loading navigation, module data and extra modules, setting default
 * navigation positions, clearing a page cache, and several item and list actions. Most calls take
 * a page id together with a type, and the interface itself imposes no call order.
 */
package com.fenlario.module.hallpage.hallapi.api;

import com.fenlario.module.hallpage.hallapi.api.bean.HallBean;
import com.fenlario.module.hallpage.hallapi.api.bean.HallItemInfo;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.bean.HallTabBean;

public interface HallPageController {
    int getCurrentPageId();

    void setCurrentPageId(int pageId, int type);

    void requestRefresh(int pageId, int type);

    /**
     * Narrows a refresh to one module, addressed by its page, tab and module ids.
     */
    void requestRefresh(int _pageId, int tabId, int modId, final int refreshType);

    void showHomeViewPager();

    void hiddenHomeViewPager();

    void requestHallNavigation(boolean needDefault, int type);

    void requestHallModData(HallModBean modBean);

    void requestHallModData2(HallModBean modBean);

    HallBean getHallNavigation(int type);
    /***
     * 设置导航栏默认选中位置
     * @param navPos 导航栏位置
     * @param subPos 子导航位置
     */
    void setHallNavigationDefaultPos(int navPos, int subPos);

    /**
     * 设置子导航默认位置
     * @param subNavPos 子导航位置
     */
    void setHallSubNavigationDefaultPos(int subNavPos);

    void requestHallModMoreData2(HallModBean modBean);

    void requestHallMoreMods(HallTabBean tabBean);

    void removeCache(int _pageId, int _type);

    void requestHallMods(int _pageId, int _type, int _navId, boolean needDefault);

    void requestRefreshCollection();

    void requestLocationOff();

    void requestCleanMyFootPrint();

    void requestPeopleNearby(final HallItemInfo item);

}
