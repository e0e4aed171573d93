/*
 * Display operations that HallPresenter calls: show navigation data or an error text, toggle the
 * home pager, and open the nearby page.
 */
package com.fenlario.module.hallpage.ui.home;

import com.fenlario.module.hallpage.hallapi.api.bean.HallBean;

public interface HallPageView {
    void showNavigation(HallBean bean);

    void showMessage(String msg);

    void showHomeViewpager();

    void hideHomeViewpager();

    void showNearbyPage();
}
