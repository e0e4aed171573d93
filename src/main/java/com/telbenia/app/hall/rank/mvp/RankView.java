/*
 * Callbacks through which the rank presenter delivers a loaded list or asks for a redraw.
 */
package com.telbenia.app.hall.rank.mvp;

import com.telbenia.serviceapi.hall.bean.RankListReq;

public interface RankView {
    void showRankList(RankListReq rankListReq);

    void refreshList();
}
