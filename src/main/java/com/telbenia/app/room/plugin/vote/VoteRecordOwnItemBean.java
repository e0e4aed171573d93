package com.telbenia.app.room.plugin.vote;

/**
 * One row of the user's own vote record: the vote, the player voted for and when (seconds).
 */
public class VoteRecordOwnItemBean {
    private String nickName;
    private String voteName;
    private int time;
    private String playerId;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getVoteName() {
        return voteName;
    }

    public void setVoteName(String voteName) {
        this.voteName = voteName;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }
}
