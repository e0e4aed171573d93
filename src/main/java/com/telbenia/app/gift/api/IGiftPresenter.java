/*
 * Contract for the gift panel's presenter: opening and destroying the panel, exposing its
 * GiftDataManager, and reloading the gift list plus the free flower and bijou selections.
 */
package com.telbenia.app.gift.api;

import com.telbenia.telbenia.service.gift.GiftDataManager;
import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public interface IGiftPresenter {
    /**
     * 打开礼物界面
     */
    void open();

    /**
     * 销毁礼物界面
     */
    void destroy();

    /**
     * 获取礼物数据管理器
     * @return 礼物数据管理器
     */
    GiftDataManager getGiftDataManager();

    /**
     * 刷新礼物数据
     */
    void refreshGift();

    /**
     * 刷新免费花瓣的数据
     */
    void initFreeFlowerSelect();

    /**
     * 刷新宝石的数据
     */
    void initBijouSelect();
}
