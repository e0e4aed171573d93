/*
 * Holds one bill row of three values, a gift ticket count, a status code and a creation time, each
 * with a plain getter and setter that store and return it unchanged.
 */
package com.telbenia.telbenia.service.user.bean;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class BillBean {


    private int GiftTicket;
    private int Status;
    private long CreateAt;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public long getCreateAt() {
        return CreateAt;
    }

    public void setCreateAt(long createAt) {
        CreateAt = createAt;
    }

    public int getGiftTicket() {
        return GiftTicket;
    }

    public void setGiftTicket(int giftTicket) {
        GiftTicket = giftTicket;
    }
}
