package com.telbenia.serviceapi.hall.bean;

import com.dalvenix.core.util.DontProguardClass;

import java.util.List;

/**
 * One batch of make-friend broadcasts: the reply status, the time to wait before the next post and
 * the broadcasts.
 */
@DontProguardClass
public class GetBroadcastListBean {
    private int status;
    private long time;
    private List<BroadcastmakeFriendBean> broadcastMakeFriend;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public List<BroadcastmakeFriendBean> getBroadcastMakeFriend() {
        return broadcastMakeFriend;
    }

    public void setBroadcastMakeFriend(List<BroadcastmakeFriendBean> broadcastMakeFriend) {
        this.broadcastMakeFriend = broadcastMakeFriend;
    }
}
