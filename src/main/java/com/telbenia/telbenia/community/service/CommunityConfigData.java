/*
 * Holds the group-creation settings behind the CommunityInfo view: setters store raw values and
 * the interface getters read them back under other names. The pairing is fixed: getMemberCount
 * returns the minimum, getPostCount the maximum, getOnlineCount the admin count, getRank the
 * member count, getStatus the level and getName the message.
 */
package com.telbenia.telbenia.community.service;

import com.telbenia.telbenia.community.bean.CommunityInfo;

public final class CommunityConfigData implements CommunityInfo {
    private long createTime;
    /**
     * Starts as an empty string, so getName has a non-null value before setCreateMsg runs;
     * setCreateMsg can still store null later.
     */
    private String createMsg = "";
    private int maxMembers;
    private int minMembers;
    private int adminCount;
    private int memberCount;
    private int level;
    private boolean enabled;

    @Override
    public boolean isOpen() {
        return enabled;
    }

    @Override
    public int getMemberCount() {
        return minMembers;
    }

    @Override
    public int getPostCount() {
        return maxMembers;
    }

    @Override
    public String getName() {
        return createMsg;
    }

    @Override
    public int getStatus() {
        return level;
    }

    @Override
    public int getRank() {
        return memberCount;
    }

    @Override
    public int getOnlineCount() {
        return adminCount;
    }

    public final void setMinMembers(int value) {
        minMembers = value;
    }

    public final void setMaxMembers(int value) {
        maxMembers = value;
    }

    public final void setAdminCount(int value) {
        adminCount = value;
    }

    public final void setMemberCount(int value) {
        memberCount = value;
    }

    public final void setEnabled(boolean value) {
        enabled = value;
    }

    public final void setLevel(int value) {
        level = value;
    }

    public final void setCreateTime(long value) {
        createTime = value;
    }

    public final void setCreateMsg(String value) {
        createMsg = value;
    }
}
