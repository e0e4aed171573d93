/*
 * Holds welcome settings as four mutable fields: two pet names, a welcome text and an auto-welcome
 * flag. Nothing validates them, and they start null or false.
 */
package com.telbenia.telbenia.service.room.bean;

public class PresenterWelcomInfoBean {
    /**
     * 保存的宠物名字
     */
    private String mMalePetName;
    /**
     * Kept separate from the male pet name; each is read and written on its own.
     */
    private String mFemalePetName;
    private String mWelcomeText;
    private boolean mAutoWelcome;

    public String getMalePetName() {
        return mMalePetName;
    }

    public void setMalePetName(String malePetName) {
        mMalePetName = malePetName;
    }

    public String getFemalePetName() {
        return mFemalePetName;
    }

    public void setFemalePetName(String femalePetName) {
        mFemalePetName = femalePetName;
    }

    public String getWelcomeText() {
        return mWelcomeText;
    }

    public void setWelcomeText(String welcomeText) {
        mWelcomeText = welcomeText;
    }

    public boolean isAutoWelcome() {
        return mAutoWelcome;
    }

    public void setAutoWelcome(boolean autoWelcome) {
        mAutoWelcome = autoWelcome;
    }
}
