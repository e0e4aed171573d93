/*
 * Holds one friend list row, filled from an EffectGroup.FriendInfo or a RoomMessages2.Friend
 * record, or created with just a list letter. Both record constructors copy profile fields and
 * derive sortKey from a toneless pinyin rendering of a name, clearing it when the first character
 * is rejected. getNameAlisaFirst puts alias before name, and presence in a room is read from
 * sceneId. Remaining fields are plain state set through setters.
 */
package com.telbenia.telbenia.service.im.bean;

import app.room.EffectGroup;
import app.room.RoomMessages2;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.dalvenix.core.util.StringUtils;

import java.io.Serializable;

/**
 * 好友、好友申请条目对象
 */
public class FriendItem extends FriendBean implements Serializable {
    private int charmLevel, wealthLevel;
    private boolean isInRoom;
    // 多人的房间ID
    private long sceneId;
    private long id = 0;
    private String name;
    private int sex;
    private int friendType;
    private String alias;
    private String icon;
    private int count = 0;
    private int friendCount = 0;
    /**
     * content and chat start as empty strings, but the record constructors assign signature values
     * directly, which may replace them.
     */
    private String content = "";
    private long toId;

    private int state = 0;
    private boolean isOnline = false;
    private String chat = "";

    /**
     * Letter heading set only by the single-string constructor; null for items built from friend
     * records.
     */
    public String getPreLetter() {
        return preLetter;
    }

    // 列表字母
    private String preLetter;

    public boolean isInvite() {
        return isInvite;
    }

    public void setInvite(boolean invite) {
        isInvite = invite;
    }

    private boolean isInvite;
    private int friendId;
    /**
     * Pinyin key; empty when the name is null or the key is rejected, null if conversion threw.
     */
    private String sortKey;

    public FriendItem() {
    }

    /**
     * Copies player, friend and user fields. The sort key comes from alias-or-name, upper-cased,
     * and is cleared when it starts with a digit, so a key beginning with "7" becomes empty.
     */
    public FriendItem(EffectGroup.FriendInfo info) {
        super();
        this.charmLevel = info.player.charmLevel;
        this.wealthLevel = info.player.wealthLevel;
        this.id = info.player.id;
        this.friendType = info.friendType;
        this.alias = info.friendAlias;
        this.sex = info.player.sex;
        this.icon = info.player.icon;
        this.isOnline = info.player.isOnline;
        this.sceneId = info.roomId;
        this.content = info.user.signature;
        this.name = info.player.nickname;
        try {
            // The null check reads name even though conversion reads alias first, so a null name
            // gives an empty key regardless of alias.
            if (this.name == null) {
                this.sortKey = "";
            } else {
                this.sortKey = PinyinHelper.convertToPinyinString(getNameAlisaFirst(), "", PinyinFormat.WITHOUT_TONE).toUpperCase();
            }
            if (sortKey.length() > 0
                    && Character.isDigit(sortKey.charAt(0))) {
                sortKey = "";
            }
        } catch (Exception e) {
            // A conversion failure leaves sortKey null rather than empty.
            e.printStackTrace();
        }
    }

    /**
     * Copies the same fields from a Friend record, but builds the key from name alone without
     * upper-casing. The key is cleared when its first character is not a letter, which covers
     * digits and punctuation.
     */
    public FriendItem(RoomMessages2.Friend info) {
        super();
        this.charmLevel = info.charmLevel;
        this.wealthLevel = info.wealthLevel;
        this.id = info.id;
        this.friendType = info.type;
        this.alias = info.alias;
        this.sex = info.sex;
        this.icon = info.icon;
        this.isOnline = info.online;
        this.sceneId = info.roomId;
        this.content = info.signature;
        this.name = info.name;

        try {
            if (this.name == null) {
                this.sortKey = "";
            } else {
                this.sortKey = PinyinHelper.convertToPinyinString(this.name, "", PinyinFormat.WITHOUT_TONE);
            }
            if (sortKey.length() > 0
                    && !Character.isLetter(sortKey.charAt(0))) {
                sortKey = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a letter-only item: preLetter is upper-cased, id stays 0, and name, alias and sortKey
     * stay null.
     */
    public FriendItem(String str) {
        preLetter = str.toUpperCase();
    }

    /**
     * A non-empty alias wins; an empty or null alias falls back to name, which may itself be null.
     */
    @Override
    public String getNameAlisaFirst() {
        if (StringUtils.isNotEmpty(alias)) {
            return alias;
        }
        return name;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getIconPath() {
        return icon;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Derived from sceneId, so an item with sceneId 0 reports not being in a room.
     */
    public boolean getInRoom() {
        return sceneId > 0;
    }

    public void setInRoom(boolean inRoom) {
        isInRoom = inRoom;
    }

    public long getSceneId() {
        return sceneId;
    }

    /**
     * Writes under the class-wide lock shared by all FriendItem instances; getSceneId reads
     * without it.
     */
    public void setSceneId(long sceneId) {
        synchronized (FriendItem.class) {
            this.sceneId = sceneId;
        }
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getFriendType() {
        return friendType;
    }

    public void setFriendType(int friendType) {
        this.friendType = friendType;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Thumbnail URL built from icon by ImageUrls; getIcon returns the raw value.
     */
    public String getAvatarPath() {
        return ImageUrls.buildThumbnailUrl(icon, 0);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getFriendCount() {
        return friendCount;
    }

    public void setFriendCount(int friendCount) {
        this.friendCount = friendCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getToId() {
        return toId;
    }

    public void setToId(long toId) {
        this.toId = toId;
    }

    public String getChat() {
        return chat;
    }

    public void setChat(String chat) {
        this.chat = chat;
    }

    public int getFriendId() {
        return friendId;
    }

    public void setFriendId(int friendId) {
        this.friendId = friendId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    /**
     * Decimal form of id, so letter-only items give "0".
     */
    public String getIdByString() {
        return Long.toString(id);
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    /**
     * Includes isInRoom and the other state fields but omits the levels, preLetter and isInvite.
     */
    @Override
    public String toString() {
        return "FriendItem{" +
                "isInRoom=" + isInRoom +
                ", sceneId=" + sceneId +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", sex=" + sex +
                ", friendType=" + friendType +
                ", alias='" + alias + '\'' +
                ", icon='" + icon + '\'' +
                ", count=" + count +
                ", friendCount=" + friendCount +
                ", content='" + content + '\'' +
                ", toId=" + toId +
                ", state=" + state +
                ", isOnline=" + isOnline +
                ", sortKey='" + sortKey + '\'' +
                ", chat='" + chat + '\'' +
                ", friendId=" + friendId +
                '}';
    }

}
