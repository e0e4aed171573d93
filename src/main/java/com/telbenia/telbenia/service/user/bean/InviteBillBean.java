/*
 * Holds one invite bill entry: the friend's id and name, a gold amount, a type code and a creation
 * time, each exposed through a getter and setter with no checks.
 */
package com.telbenia.telbenia.service.user.bean;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class InviteBillBean {

    /**
     * FriendId is a long while Gold and Type are int; unset numeric fields default to 0 and
     * FriendName to null.
     */
    private long FriendId;

    public String getFriendName() {
        return FriendName;
    }

    public void setFriendName(String friendName) {
        FriendName = friendName;
    }

    private int Gold;
    private int Type;
    private String FriendName;
    private long CreateAt;

    public long getFriendId() {
        return FriendId;
    }

    public void setFriendId(long friendId) {
        FriendId = friendId;
    }

    public int getGold() {
        return Gold;
    }

    public void setGold(int gold) {
        Gold = gold;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public long getCreateAt() {
        return CreateAt;
    }

    public void setCreateAt(long createAt) {
        CreateAt = createAt;
    }
}
