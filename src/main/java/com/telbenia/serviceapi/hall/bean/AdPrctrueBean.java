package com.telbenia.serviceapi.hall.bean;

import com.dalvenix.core.util.DontProguardClass;

import app.trends.ConfigProtos;

import java.util.ArrayList;
import java.util.List;

/**
 * One picture of the hall's banner: its name, the picture and where a tap leads.
 */
@DontProguardClass
public class AdPrctrueBean {
    private String name;
    private String bannerUrl;
    private String tranUrl;

    /**
     * The banner entries among a card's items, in their order.
     */
    public static List<AdPrctrueBean> toBannerList(List<Object> items) {
        List<AdPrctrueBean> banners = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof ConfigProtos.Entry) {
                ConfigProtos.Entry entry = (ConfigProtos.Entry) item;
                AdPrctrueBean banner = new AdPrctrueBean();
                banner.name = entry.name;
                banner.bannerUrl = entry.url;
                banner.tranUrl = entry.route;
                banners.add(banner);
            }
        }
        return banners;
    }

    public String getName() {
        return name;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getTranUrl() {
        return tranUrl;
    }
}
