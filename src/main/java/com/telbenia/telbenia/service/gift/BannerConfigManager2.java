/*
 * Contract for refreshing banner configuration, looking banners or their URLs up by type, and
 * downloading banner backgrounds.
 */
package com.telbenia.telbenia.service.gift;

import app.room.GiftMessages;
import com.telbenia.telbenia.service.gift.data.FlowBannerBean;

public interface BannerConfigManager2 {


    void refresh();

    FlowBannerBean getBanner(int type);

    String getBannerUrl(int type);

    void downloadBanner(GiftMessages.BgInfo bgInfo);
}
