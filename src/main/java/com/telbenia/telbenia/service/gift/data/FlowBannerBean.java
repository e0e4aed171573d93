/*
 * Wraps a banner background and splits each of its place-resource strings into two parallel lists,
 * the image at imgs.get(i) and the shape at shapes.get(i). A null argument throws
 * NullPointerException, and a null or empty placeResources leaves both lists null.
 */
package com.telbenia.telbenia.service.gift.data;

import com.dalvenix.core.util.DontProguardClass;

import app.room.GiftMessages;

import java.util.ArrayList;
import java.util.List;

@DontProguardClass
public class FlowBannerBean {
    private GiftMessages.BgInfo flowBannerBgSrc;
    private List<String> imgs;
    private List<String> shapes;

    public FlowBannerBean(GiftMessages.BgInfo flowBannerBgSrc) {
        this.flowBannerBgSrc = flowBannerBgSrc;
        if (flowBannerBgSrc.placeResources != null && flowBannerBgSrc.placeResources.length > 0) {
            imgs = new ArrayList<>();
            shapes = new ArrayList<>();
            for (int i = 0; i < flowBannerBgSrc.placeResources.length; i++) {
                // For example "a.png@shape=circle" gives image a.png and shape circle, while
                // "b.png" has no @ and gets shape square; anything after a second @ is dropped.
                String[] split = flowBannerBgSrc.placeResources[i].split("@");
                imgs.add(split[0]);
                if (split.length > 1) {
                    shapes.add(split[1].replace("shape=", ""));
                } else {
                    shapes.add("square");
                }
            }
            for (String str : flowBannerBgSrc.placeResources) {
            }
        }
    }

    public GiftMessages.BgInfo getFlowBannerBgSrc() {
        return flowBannerBgSrc;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public List<String> getShapes() {
        return shapes;
    }
}
