package com.telbenia.telbenia.service.im.bean;

/**
 * How many new visits the visit-record entry shows as its red point.
 */
public class ImVisitRedPoint {
    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
