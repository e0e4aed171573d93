/*
 * Mutable model of one chat message: ids, sender name and icon, text or byte content, timestamp,
 * flag words, and display state such as send failure, download, upload and same-day grouping. The
 * type field doubles as an encoded view kind: setSelf multiplies the raw type by 10 and adds 1 for
 * own messages, so type must be set before setSelf is called. hashCode mixes the id, timestamp and
 * content with the self and failure flags.
 */
package com.telbenia.telbenia.service.im.bean;

public class Message {
    private int type = 0;  //消息类型
    private long id;  //消息id
    private long id2;
    private String name;
    private String content;
    private Boolean isSelf = false;
    private long timestamp;
    //扩展字段，位标识
    private long flags;
    private int intoType;
    private int friendId;
    //对方的头像 url
    private String icon;

    //扩展字段2
    private long flags2;
    private byte[] bytes;
    private String link;
    private String localId; //消息 ID
    private boolean failedToSend = false;
    private boolean isSameDay = true;

    // 是否已经下载
    private boolean isDownload = false;
    private int guid;

    //是否正在上传
    private boolean isUploading = false;

    /**
     * Only this constructor fills localId, using the current time in milliseconds as text; the
     * other two constructors leave it null until setLocalId is called.
     */
    public Message(long id) {
        this.id = id;
        setLocalId(System.currentTimeMillis() + "");
    }

    /**
     * Stores the raw type without the self encoding, since setSelf is not called here.
     */
    public Message(long id, Integer type) {
        this.id = id;
        this.type = type;
    }

    public Message(long id, Integer type, String name, String content, boolean isSelf, long timeStamp) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.content = content;
        this.isSelf = isSelf;
        this.timestamp = timeStamp;
        // Repeats the assignment above so that type gets encoded: raw type 3 becomes 31 when
        // isSelf is true and 30 when it is false.
        setSelf(isSelf);
    }

    public boolean isUploading() {
        return isUploading;
    }

    public void setUploading(boolean uploading) {
        isUploading = uploading;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getFriendId() {
        return friendId;
    }

    public void setFriendId(int friendId) {
        this.friendId = friendId;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        // A null name comes back as an empty string, so callers get a displayable value.
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Boolean isSelf() {
        return isSelf;
    }

    /**
     * Each call scales type again: a type of 31 passed through setSelf(true) a second time becomes
     * 311, so call it once per raw type.
     */
    public void setSelf(Boolean self) {
        isSelf = self;
        this.type = this.type * 10;
        if (isSelf) {
            this.type = this.type + 1;
        }
    }

    public long getFlags() {
        return flags;
    }

    public void setFlags(long flags) {
        this.flags = flags;
    }


    /**
     * Returns the same field as isSelf().
     */
    public Boolean getSelf() {
        return isSelf;
    }

    public long getFlags2() {
        return flags2;
    }

    public void setFlags2(long flags2) {
        this.flags2 = flags2;
    }

    public int getGuid() {
        return guid;
    }

    public void setGuid(int guid) {
        this.guid = guid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public boolean isFailedToSend() {
        return failedToSend;
    }

    public void setFailedToSend(boolean failedToSend) {
        this.failedToSend = failedToSend;
    }

    public boolean isSameDay() {
        return isSameDay;
    }

    public void setSameDay(boolean sameDay) {
        isSameDay = sameDay;
    }

    public int getIntoType() {
        return intoType;
    }

    public void setIntoType(int intoType) {
        this.intoType = intoType;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by xoring its high and low halves, then combines each
        // later field with the usual multiply-by-31 step.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (isSelf ? 1 : 0);
        result = 31 * result + (failedToSend ? 1 : 0);
        return result;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public long getId2() {
        return id2;
    }

    public void setId2(long id2) {
        this.id2 = id2;
    }
}
