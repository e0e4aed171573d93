/*
 * Callbacks through which RankGiftSecondLevelPresenter hands its screen a gift's rank list, the
 * viewer's own entry and an id to open.
 */
package com.telbenia.app.hall.rank.gift.secondLevel;

import com.telbenia.serviceapi.hall.bean.RankBean;
import com.telbenia.serviceapi.hall.bean.RankItemBean;

public interface RankGiftSecondLevelView {
    void showUserCard(long id);

    void showPlayerRank(RankBean meData);

    void showGiftRanks(RankItemBean item);
}
