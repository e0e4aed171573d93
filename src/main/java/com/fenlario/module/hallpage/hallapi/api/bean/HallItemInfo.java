/*
 * Plain mutable holder for one item's display data: two doubles and four strings, read and written
 * only through paired getters and setters with no checks or derived values.
 */
package com.fenlario.module.hallpage.hallapi.api.bean;

public class HallItemInfo {
    /**
     * weight and ratio start at 0.0 and the four string fields start at null until their setters
     * are called.
     */
    private double weight;
    private double ratio;
    private String title;
    private String subtitle;
    private String iconUrl;
    private String jumpUrl;


    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
