package com.telbenia.serviceapi.hall;

import com.telbenia.serviceapi.hall.manager.HallLocationMgr;
import com.telbenia.serviceapi.hall.manager.HallManager;
import com.telbenia.serviceapi.hall.manager.MainTabMgr;
import com.telbenia.serviceapi.hall.manager.MakeFriendManager;
import com.telbenia.serviceapi.hall.manager.RankDataSession;
import com.telbenia.serviceapi.hall.manager.RankManager;
import com.telbenia.serviceapi.hall.manager.SearchManager;

/**
 * 首页管理-开放接口<br/>
 *
 */
public interface HallService {

    /**
     * 获取首页通用管理
     */
    HallManager getHallManager();

    /**
     * 获取主界面管理
     */
    MainTabMgr getMainTabManager();

    /**
     * 获取搜索管理
     */
    SearchManager getSearchManager();

    /**
     * 获取交友管理
     */
    MakeFriendManager getMakeFriendManager();

    /**
     * 获取排行榜管理
     */
    RankManager getRankManager();

    /**
     * 临时排行榜数据缓存(清除见{@link #clearRankDataSession()})
     */
    RankDataSession getRankDataSession();

    /**
     * 清除临时排行榜数据缓存
     */
    void clearRankDataSession();

    /**
     * 获取位置管理
     */
    HallLocationMgr getHallLocationMgr();
}
