/*
 * The logged-in user's profile, made of inherited user fields plus wallet amounts and a phone
 * number. Wallet values live only in fields. The phone number is written to shared storage and
 * read back from it, so getPhoneNum and getLastPhoneNum return what was last stored, even on a
 * fresh instance.
 */
package com.telbenia.telbenia.service.user.session;

import android.text.TextUtils;

import app.room.EffectGroup;
import com.telbenia.telbenia.service.user.bean.UserBean;
import com.dalsarel.data.SharedData;
import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class MasterProfile extends UserBean implements ProfileInfo {
    private long mGold;
    private String mPhoneNum;
    private long mSilver;
    private int mTicket;
    private int mCharge;

    /**
     * Example: calling this with "123" and then with "" leaves "phone" empty, while "lastphone"
     * still holds "123".
     */
    public void setPhoneNum(String phoneNum) {
        this.mPhoneNum = phoneNum;
        SharedData.getInstance().putString("phone", this.mPhoneNum);
        if (!TextUtils.isEmpty(this.mPhoneNum)) {
            SharedData.getInstance().putString("lastphone", this.mPhoneNum);
        }
    }

    @Override
    public long getGold() {
        return this.mGold;
    }

    public void setGold(long gold) {
        this.mGold = gold;
    }

    public long getSilver() {
        return this.mSilver;
    }

    public void setSilver(long silver) {
        this.mSilver = silver;
    }

    @Override
    public int getTicket() {
        return this.mTicket;
    }

    public void setTicket(int ticket) {
        this.mTicket = ticket;
    }

    @Override
    public int getCharge() {
        return this.mCharge;
    }

    @Override
    public EffectGroup.Effect[] getEffect() {
        return this.mEffects;
    }

    public void setCharge(int charge) {
        this.mCharge = charge;
    }

    /**
     * Reads shared storage rather than mPhoneNum, and gives an empty string when nothing was
     * stored.
     */
    public String getPhoneNum() {
        return SharedData.getInstance().getString("phone", "");
    }

    public String getLastPhoneNum() {
        return SharedData.getInstance().getString("lastphone", "");
    }
}
