/*
 * Callbacks StarRankPresenter uses to deliver a rank request and to ask for the list to be
 * redrawn.
 */
package com.telbenia.app.hall.rank.star;

import com.telbenia.serviceapi.hall.bean.RankListReq;

public interface StarRankView {
    void showRankList(RankListReq req);

    void refreshStarList();
}
