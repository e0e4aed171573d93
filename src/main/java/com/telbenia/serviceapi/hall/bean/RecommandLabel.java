/*
 * Groups hall room beans under one label name, with an int mid and a sex value kept alongside.
 */
package com.telbenia.serviceapi.hall.bean;

import com.dalvenix.core.util.DontProguardClass;

import java.util.List;

@DontProguardClass
public class RecommandLabel extends CommonRecyclerBaseBean {

    private String labelName;
    private int mid;
    /**
     * The list is stored and returned as given, so changes made through the caller's reference
     * show here. It stays null until setItemBeans is called.
     */
    private List<HallItemBean> mItemBeans;
    private int sex;

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public List<HallItemBean> getItemBeans() {
        return mItemBeans;
    }

    public void setItemBeans(List<HallItemBean> itemBeans) {
        mItemBeans = itemBeans;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
