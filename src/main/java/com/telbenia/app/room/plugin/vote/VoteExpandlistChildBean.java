package com.telbenia.app.room.plugin.vote;

/**
 * One voter under a vote in the room's vote record list: who voted and for what.
 */
public class VoteExpandlistChildBean {
    private String icon;
    private String nickName;
    private long playerId;
    private String vote;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getPlayerId() {
        return playerId;
    }

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    public String getVote() {
        return vote;
    }

    public void setVote(String vote) {
        this.vote = vote;
    }
}
