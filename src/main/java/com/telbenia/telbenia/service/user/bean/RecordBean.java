/*
 * Holds one record row, a duration, type code, receipt time, amount and nickname, stored through
 * plain setters and returned unchanged by getters.
 */
package com.telbenia.telbenia.service.user.bean;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class RecordBean {




    private int Duration;

    public int getDuration() {
        return Duration;
    }

    public void setDuration(int duration) {
        Duration = duration;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    private int Type;
    /**
     * ReceiptTime is the only long field; Duration, Type and Amount are int, so values past the
     * int range cannot be kept in them.
     */
    private long ReceiptTime;

    public long getReceiptTime() {
        return ReceiptTime;
    }

    public void setReceiptTime(long receiptTime) {
        ReceiptTime = receiptTime;
    }

    public int getAmount() {
        return Amount;
    }

    public void setAmount(int amount) {
        Amount = amount;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    private int Amount;
    private String Nickname;
}
