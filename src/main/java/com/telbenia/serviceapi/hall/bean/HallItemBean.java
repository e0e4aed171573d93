/*
 * Holds one hall room entry for a recycler list: its name, icon, counts of fans, online users and
 * hot value, and ids and flags, each with a plain getter and setter. It extends
 * CommonRecyclerBaseBean and is Serializable. Every field that is never set keeps its Java
 * default: 0, false or null. Only the constructor does more than store a value.
 */
package com.telbenia.serviceapi.hall.bean;

import com.dalvenix.core.util.DontProguardClass;

import java.io.Serializable;

/**
 * 大厅房间实体类<br/>
 *
 */
@DontProguardClass
public class HallItemBean extends CommonRecyclerBaseBean implements Serializable {
    private String recomWord;
    private long fansNum;
    private int highQualityOnline;
    private long online;
    private String iconUrl;
    private boolean hasPsw;
    private int flag;
    private String name;
    private long id;
    private int category;
    private long id2;
    private long hot;
    /**
     * An int rather than a boolean, so any value can be stored here, not just 0 and 1.
     */
    private int isShow;
    private long inRoomId;

    public long getInRoomId() {
        return inRoomId;
    }

    public void setInRoomId(long inRoomId) {
        this.inRoomId = inRoomId;
    }

    public String getRecomWord() {
        return recomWord;
    }

    public void setRecomWord(String recomWord) {
        this.recomWord = recomWord;
    }

    public long getFansNum() {
        return fansNum;
    }

    public void setFansNum(long fansNum) {
        this.fansNum = fansNum;
    }

    public int getHighQualityOnline() {
        return highQualityOnline;
    }

    public void setHighQualityOnline(int highQualityOnline) {
        this.highQualityOnline = highQualityOnline;
    }

    /**
     * Sets the inherited uniqueId from the creation time in milliseconds as a decimal string; for
     * example, 1234 ms gives "1234". Two beans built within the same millisecond therefore get
     * equal strings.
     */
    public HallItemBean() {
        uniqueId = Long.toString(System.currentTimeMillis());
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId2() {
        return id2;
    }

    public void setId2(long id2) {
        this.id2 = id2;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public long getOnline() {
        return online;
    }

    public void setOnline(long online) {
        this.online = online;
    }

    /**
     * The getter follows the bean "is" prefix for a boolean field named hasPsw, which gives the
     * name isHasPsw.
     */
    public boolean isHasPsw() {
        return hasPsw;
    }

    public void setHasPsw(boolean hasPsw) {
        this.hasPsw = hasPsw;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public long getHot() {
        return hot;
    }

    public void setHot(long hot) {
        this.hot = hot;
    }
}
