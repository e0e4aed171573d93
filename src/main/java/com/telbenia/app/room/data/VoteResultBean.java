package com.telbenia.app.room.data;

/**
 * One line of a room vote as it travels in a chat message (JSON): who, what (type 0 the vote was
 * started, type 1 a result with its vote count) and the text shown.
 */
public class VoteResultBean {
    private long playerId;
    private String name;
    private String content;
    private int type;
    private int voteNum;

    public VoteResultBean() {
    }

    public VoteResultBean(long playerId, String name, String content, int type) {
        this.playerId = playerId;
        this.name = name;
        this.content = content;
        this.type = type;
    }

    public long getPlayerId() {
        return playerId;
    }

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVoteNum() {
        return voteNum;
    }

    public void setVoteNum(int voteNum) {
        this.voteNum = voteNum;
    }
}
