/*
 * Holds one mutable count, which CommunityPushManager overwrites on red-point pushes.
 */
package com.telbenia.telbenia.community.bean;

public class RedPointInfo {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
