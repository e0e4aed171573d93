/*
 * Stores a recycler item with a title, content, cover, icon, link, level, score, count, status,
 * type and times. It also doubles as a gift record. The gift setters have no fields of their own:
 * each one writes into one of the same fields the plain setters use. A bean filled as a gift
 * record is therefore read back through the plain getters, and mixing the two kinds of setters on
 * one bean overwrites values.
 */
package com.telbenia.serviceapi.hall.bean;

import java.io.Serializable;

public class HallRoomBean extends CommonRecyclerBaseBean implements Serializable {
    private String content;
    private String coverUrl;
    private String link;
    private String iconUrl;
    private long id;
    private long parentId;
    private int level;
    private int score;
    private long createTime;
    private int count;
    private int status;
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * For a gift record this returns the receiver's name, not a URL, because setRecvName stores
     * into iconUrl; for example, setRecvName("abc") followed by getIconUrl() gives "abc".
     */
    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    // A gift record (RoomMessages3.GiftMessage) is held in the fields above, where
    // GiftRecordAdapter reads it: the sender's id, name, icon and sex in id, title, content and
    // level; the receiver's id, name, icon and sex in parentId, iconUrl, coverUrl and score; the
    // room in timestamp and link; the gift, its number and its gold in type, status and count.

    public void setSendId(long sendId) {
        // Shares id with setId, so whichever of the two runs last wins; for example, setId(5) then
        // setSendId(9) leaves getId() at 9.
        this.id = sendId;
    }

    public void setSendName(String sendName) {
        this.title = sendName;
    }

    public void setSendIcon(String sendIcon) {
        this.content = sendIcon;
    }

    public void setSendSex(int sendSex) {
        this.level = sendSex;
    }

    public void setRecvId(long recvId) {
        this.parentId = recvId;
    }

    public void setRecvName(String recvName) {
        this.iconUrl = recvName;
    }

    public void setRecvIcon(String recvIcon) {
        this.coverUrl = recvIcon;
    }

    public void setRecvSex(int recvSex) {
        this.score = recvSex;
    }

    public void setRoomId(long roomId) {
        // After this, getTimestamp() returns the room id; for example, setRoomId(1001) makes
        // getTimestamp() 1001. In a gift record, timestamp therefore holds no time.
        this.timestamp = roomId;
    }

    public void setRoomPwd(String roomPwd) {
        this.link = roomPwd;
    }

    public void setGiftId(int giftId) {
        this.type = giftId;
    }

    public void setGiftNum(int giftNum) {
        this.status = giftNum;
    }

    public void setGold(int gold) {
        // The int gold is stored in count, so getCount() gives the gold of a gift record.
        this.count = gold;
    }

    /**
     * Declared after the methods, which Java allows; these two fields back getTimestamp and
     * setRoomId, and getType and setGiftId.
     */
    private long timestamp;
    private int type;

}
