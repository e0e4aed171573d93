package com.telbenia.serviceapi.hall.manager;

/**
 * 搜索管理
 */
public interface SearchManager {

    /**
     * 搜索
     */
    void search(String word);

    /**
     * 热门搜索词
     */
    void loadHotWords();
}
