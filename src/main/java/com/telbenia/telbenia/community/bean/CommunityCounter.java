/*
 * Holds three mutable int values behind plain getters and setters with no range checks; each reads
 * 0 until its setter runs, and nothing here ties the three together.
 */
package com.telbenia.telbenia.community.bean;

public final class CommunityCounter {
    private int first;
    private int second;
    private int third;

    public final void setFirst(int first) {
        this.first = first;
    }

    public final void setSecond(int second) {
        this.second = second;
    }

    public final int getFirst() {
        return this.first;
    }

    public final int getSecond() {
        return this.second;
    }

    public final void setThird(int third) {
        this.third = third;
    }

    public final int getThird() {
        return this.third;
    }
}
