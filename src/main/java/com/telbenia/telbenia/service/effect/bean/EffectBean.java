/*
 * Plain data holder for one effect item. It carries a display name, an id, icon, show, SVGA and
 * router URLs, an end time and a time type, plus two client-side flags for selection and
 * decoration. Every accessor only reads or writes its own field.
 */
package com.telbenia.telbenia.service.effect.bean;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class EffectBean {
    /**
     * Fields keep Java defaults until set: strings are null, end time and time type are zero, and
     * both flags are false. No setter checks its argument.
     */
    private long mEndTime;
    private String mIconUrl;
    private String mName;
    private String mRouterUrl;
    private String mShowUrl;
    private String mSvgaUrl;
    private int mTimeType;
    private String id;
    /**
     * is user selected bean
     */
    private boolean isSelected;
    /**
     * is valid decorate
     */
    private boolean isDecorate;

    public boolean isDecorate() {
        return isDecorate;
    }

    public void setDecorate(boolean decorate) {
        isDecorate = decorate;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Stores only this bean's flag; nothing in this class clears the flag on other beans.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTimeType(int timeType) {
        mTimeType = timeType;
    }

    public int getTimeType() {
        return mTimeType;
    }

    public void setShowUrl(String showUrl) {
        mShowUrl = showUrl;
    }

    public String getShowUrl() {
        return mShowUrl;
    }

    public String getSvgaUrl() {
        return mSvgaUrl;
    }

    public void setSvgaUrl(String svgaUrl) {
        mSvgaUrl = svgaUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public void setIconUrl(String iconUrl) {
        mIconUrl = iconUrl;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public void setEndTime(long endTime) {
        mEndTime = endTime;
    }

    public String getRouterUrl() {
        return mRouterUrl;
    }

    public void setRouterUrl(String routerUrl) {
        mRouterUrl = routerUrl;
    }
}
