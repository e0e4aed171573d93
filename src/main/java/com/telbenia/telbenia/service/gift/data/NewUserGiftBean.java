/*
 * Holds one new-user gift entry: id, image, name, count, description and an int new-user-gift
 * value. Each is set and read through plain accessors with no checks, so ints start at 0 and
 * strings at null until set.
 */
package com.telbenia.telbenia.service.gift.data;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class NewUserGiftBean {
    private String mDescription;
    private int mGiftId;
    private String mGiftImage;
    private String mGiftName;
    private int mGiftNum;
    /**
     * Stored as an int rather than a boolean; this class places no limit on its values.
     */
    private int mNewUserGift;

    public int getGiftId() {
        return this.mGiftId;
    }

    public void setGiftId(int mGiftId) {
        this.mGiftId = mGiftId;
    }

    public String getGiftImage() {
        return this.mGiftImage;
    }

    public void setGiftImage(String mGiftImage) {
        this.mGiftImage = mGiftImage;
    }

    public String getGiftName() {
        return this.mGiftName;
    }

    public void setGiftName(String mGiftName) {
        this.mGiftName = mGiftName;
    }

    public int getNewUserGift() {
        return this.mNewUserGift;
    }

    public void setNewUserGift(int mNewUserGift) {
        this.mNewUserGift = mNewUserGift;
    }

    public int getGiftNum() {
        return this.mGiftNum;
    }

    public void setGiftNum(int mGiftNum) {
        this.mGiftNum = mGiftNum;
    }

    public String getDescription() {
        return this.mDescription;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }
}
