/*
 * Holds invitation totals as four int fields, a register count, register gold, charge gold and a
 * further count, each with a plain getter and setter.
 */
package com.telbenia.telbenia.service.user.bean;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class InviteData {

    private int RegisterNum;

    public int getRegisterNum() {
        return RegisterNum;
    }

    public void setRegisterNum(int registerNum) {
        RegisterNum = registerNum;
    }

    public int getRegisterGold() {
        return RegisterGold;
    }

    public void setRegisterGold(int registerGold) {
        RegisterGold = registerGold;
    }

    public int getChargeGold() {
        return ChargeGold;
    }

    public void setChargeGold(int chargeGold) {
        ChargeGold = chargeGold;
    }

    public int getNum() {
        return Num;
    }

    public void setNum(int num) {
        Num = num;
    }

    /**
     * These fields start at 0, so a freshly built instance reports zero for every total until the
     * setters run.
     */
    private int RegisterGold;
    private int ChargeGold;
    private int Num;
}
