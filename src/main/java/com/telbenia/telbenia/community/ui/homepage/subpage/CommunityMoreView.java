/*
 * Callbacks through which loaded module data, errors and the end of paging are delivered to the
 * more-list screen.
 */
package com.telbenia.telbenia.community.ui.homepage.subpage;

import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;

public interface CommunityMoreView {

    void showMod(HallModBean bean) throws IllegalAccessException, InstantiationException;

    void showModList(HallModBean modBean, boolean isToEnd) throws IllegalAccessException, InstantiationException;

    void showError(String errMsg);

    void showNoMore();

}
