/*
 * Integer codes for a hall card's broadcast matchmaker invitation state: not inviting, preferred
 * or normal.
 */
package com.telbenia.app.hall.bean;

public class HallCardBCFriend {
    public static final int BcFriendTypeNone = 0;  // 广播红娘交友非邀约中状态
    public static final int BcFriendTypeHead = 1; // 广播红娘交友邀约首选状态
    public static final int BcFriendTypeNormal = 2; // 广播红娘交友邀约普通状态
}
