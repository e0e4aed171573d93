/*
 * Holds one account entry as plain mutable fields with matching getters and setters: two long ids,
 * a name, an icon, a phone number, a password, a login-type code and a selection flag. Nothing
 * validates or derives values; each setter stores what it is given and each getter returns it
 * unchanged.
 */
package com.telbenia.telbenia.service.user.bean;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class AccountBean {

   private long mId;//账号
   private long mId2;//账号
   private String mName;//名字
   private String mIcon;

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public void setPhoneNumber(String mPhoneNumber) {
        this.mPhoneNumber = mPhoneNumber;
    }

    private String mPhoneNumber;

    public int getLoginType() {
        return mLoginType;
    }

    public void setLoginType(int mLoginType) {
        this.mLoginType = mLoginType;
    }

    /**
     * Defaults to 0 when never set, which is the value the comment assigns to phone-number login.
     */
    private int mLoginType;//0手机号登录，1微信登录，2qq登录



    private String mPassword;//密码

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Defaults to false until setSelected is called, and has no link to any other field.
     */
    private boolean isSelected;//是否被选中

    public String getIcon() {
        return mIcon;
    }

    public void setIcon(String icon) {
        this.mIcon = icon;
    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        this.mId = id;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        this.mPassword = password;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public long getId2() {
        return mId2;
    }

    public void setId2(long id2) {
        this.mId2 = id2;
    }
}
