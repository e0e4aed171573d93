/*
 * Calls the more presenter makes on its activity: reload, error message, first page and appended
 * pages.
 */
package com.telbenia.app.hall.hall.submore;

import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;

public interface YuleMoreView {
    void reloadData();

    void showError(String str);

    void showHallData(HallModBean hallModBean);

    void showMoreData(HallModBean hallModBean, boolean hasMore);
}
