/*
 * Holds greeting content for a chat: a map from integer keys to text, an array of system content
 * and a custom size. The fields are independent of each other, and each setter stores the
 * reference it is given without copying.
 */
package com.telbenia.telbenia.service.im.bean;

import java.util.Map;

public class GreetContentListBean {
    private Map<Integer, String> list;
    private String[] mSystemContent;
    private int mCustomSize;

    public Map<Integer, String> getList() {
        return list;
    }

    public void setList(Map<Integer, String> list) {
        this.list = list;
    }

    public String[] getSystemContent() {
        return mSystemContent;
    }

    public void setSystemContent(String[] systemContent) {
        mSystemContent = systemContent;
    }

    public int getCustomSize() {
        return mCustomSize;
    }

    public void setCustomSize(int customSize) {
        mCustomSize = customSize;
    }
}
