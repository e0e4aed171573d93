/*
 * Holds the current room's descriptive and status fields as the enter-room reply and later updates
 * supply them, mostly through plain getters and setters. A few setters reshape their input:
 * setSeatCount, setFlag (which keeps one boolean per flag number) and setDecorateList (which
 * parses a JSON string into decorateMap by decorate type). Several getters derive a value instead
 * of returning a field as stored: getRoomPattern, getRoomId2, and the pattern, clan-chair and
 * chair-charm checks. isSelfRoomUser reaches the user and room services at call time.
 */
package com.telbenia.telbenia.service.room.session;

import android.util.SparseBooleanArray;

import app.room.EffectGroup;
import app.room.RoomMessages3;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.user.UserServiceApi;

import com.alibaba.android.arouter.utils.TextUtils;

import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;

import java.util.HashMap;
import java.util.Map;

public class RoomBaseInfo {
    private long createTime;
    private boolean isAdminRoom;
    private boolean isFavorite;
    private boolean isLocked;
    private boolean isMuted;
    private boolean isOpen;
    private boolean isRecording;
    private int limit;
    private int memberCount;
    private int mode;
    private int onlineCount;
    private long ownerId;
    private EffectGroup.RoomPattern pattern;
    private int roomLevel;
    private String roomName;
    private int roomPatternFlag;
    private int roomType;
    private String pwdHint;
    /**
     * Starts as an empty string, so hasPassword is false until setPassword stores a non-empty
     * value.
     */
    private String password = "";
    private String roomTitle;
    private String roomTag;
    private String roomIcon;
    private String roomNotice;
    private String roomCover;
    private long roomId;
    /**
     * Maps a flag number to on or off and is written only by setFlag. A flag number never set
     * reads as false.
     */
    private SparseBooleanArray flagMap = new SparseBooleanArray();
    private int seatCount;
    /**
     * Maps a decorate type to its list of ids. It is swapped out by setDecorateMap or rebuilt by
     * setDecorateList.
     */
    private Map<Integer, RoomMessages3.DecorateIdList> decorateMap = new HashMap<>();
    private int maxSeats;
    // Filled from the enter-room reply (RoomServiceImpl.initRoomInfo)
    private String displayId;
    private long showId;
    private String categoryCn;
    private String greeting;
    private String category;
    private String newPattern;
    private int voice;
    private String reception;
    private String labelUrl;
    private int imageId;
    private boolean showChairButton;
    private int sdkType;
    private int chairCharmStatus;
    private int ownerChairCharm;
    private String roomImage;
    private boolean showRedEnvelope;
    private String decorateList;
    private boolean hourList;
    private int heat;
    private long patternTime;
    private int clanChairLimitStatus;
    private int musicStatus;

    public boolean isOpen() {
        return this.isOpen;
    }

    public void setOpen(boolean open) {
        this.isOpen = open;
    }

    public int getMaxSeats() {
        return this.maxSeats;
    }

    public void setMaxSeats(int maxSeats) {
        this.maxSeats = maxSeats;
    }

    public Map<Integer, RoomMessages3.DecorateIdList> getDecorateMap() {
        return this.decorateMap;
    }

    public void setDecorateMap(Map<Integer, RoomMessages3.DecorateIdList> map) {
        // A non-null map is kept as the same object, not copied, so the caller's later changes
        // show here, and a later setDecorateList clear empties that caller's map too. A null
        // argument clears the current map instead, so the field never becomes null.
        if (map != null) {
            this.decorateMap = map;
        } else {
            this.decorateMap.clear();
        }
    }

    public boolean isMuted() {
        return this.isMuted;
    }

    public void setMuted(boolean muted) {
        this.isMuted = muted;
    }

    public int getSeatCount() {
        return this.seatCount;
    }

    // a seat count of zero is stored as one
    public void setSeatCount(int count) {
        // Only exactly 0 is replaced; negative counts are stored unchanged.
        this.seatCount = count == 0 ? 1 : count;
    }

    public String getRoomIcon() {
        return this.roomIcon;
    }

    public void setRoomIcon(String roomIcon) {
        this.roomIcon = roomIcon;
    }

    public String getRoomTag() {
        return this.roomTag;
    }

    public void setRoomTag(String roomTag) {
        this.roomTag = roomTag;
    }

    public String getRoomNotice() {
        return this.roomNotice;
    }

    public void setRoomNotice(String roomNotice) {
        this.roomNotice = roomNotice;
    }

    public boolean isRecording() {
        return this.isRecording;
    }

    public void setRecording(boolean recording) {
        this.isRecording = recording;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRoomTitle() {
        return this.roomTitle;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    public long getOwnerId() {
        return this.ownerId;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public int getRoomLevel() {
        return this.roomLevel;
    }

    public void setRoomLevel(int roomLevel) {
        this.roomLevel = roomLevel;
    }

    public int getMemberCount() {
        return this.memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomCover() {
        return this.roomCover;
    }

    public void setRoomCover(String roomCover) {
        this.roomCover = roomCover;
    }

    public int getRoomType() {
        return this.roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public boolean hasPassword() {
        // This checks emptiness by length only, so a password made of spaces still counts as set.
        return !TextUtils.isEmpty(this.password);
    }

    public boolean isSelfRoomUser() {
        // Compares the logged-in profile id with the uid in the room session's RoomUserInfo,
        // looking up both services on every call. Before that uid is set it is 0, so the result is
        // true only for a profile id of 0.
        return ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId() == ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomSeatInfo().getUid();
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isLocked() {
        return this.isLocked;
    }

    public void setLocked(boolean locked) {
        this.isLocked = locked;
    }

    public int getOnlineCount() {
        return this.onlineCount;
    }

    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    public void setRoomPatternFlag(int roomPatternFlag) {
        this.roomPatternFlag = roomPatternFlag;
    }

    public boolean isRoomPatternOn() {
        // Both conditions must hold: roomPatternFlag set to exactly 1, and flag 1 turned on
        // through setFlag. Example: roomPatternFlag 1 together with setFlag(1, 0) gives false.
        return this.roomPatternFlag == 1 && this.flagMap.get(1);
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    // turning flag 3 off also clears the muted state
    public void setFlag(int flag, int value) {
        boolean on = true;
        // The muted state is cleared only for flag 3 with value 0. setFlag(3, 2) stores false but
        // leaves isMuted as it was.
        if (flag == 3 && value == 0) {
            setMuted(false);
        }
        // Only a value of exactly 1 turns a flag on; 0, 2 and -1 all store false. Example: after
        // setFlag(5, 2), isFlagOn(5) is false.
        if (value != 1) {
            on = false;
        }
        this.flagMap.put(flag, on);
    }

    public boolean isFlagOn(int flag) {
        return this.flagMap.get(flag);
    }

    public boolean isFavorite() {
        return this.isFavorite;
    }

    public void setFavorite(boolean favorite) {
        this.isFavorite = favorite;
    }

    public String getPwdHint() {
        return this.pwdHint;
    }

    public void setPwdHint(String pwdHint) {
        this.pwdHint = pwdHint;
    }

    public boolean isAdminRoom() {
        return this.isAdminRoom;
    }

    public void setAdminRoom(boolean adminRoom) {
        this.isAdminRoom = adminRoom;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getLimit() {
        return this.limit;
    }

    public EffectGroup.RoomPattern getPattern() {
        return this.pattern;
    }

    /** The room's pattern number (0/1 normal, 20 personal chair, 21 intimate, 60 dating, 100 CP). */
    public int getRoomPattern() {
        // Returns 0 when no pattern has been set, or when it was last set to null.
        return this.pattern != null ? this.pattern.roomPattern : 0;
    }

    public void setPattern(EffectGroup.RoomPattern roomPattern) {
        // Only non-null patterns are logged, but null is stored as well, which makes
        // getRoomPattern return 0.
        if (roomPattern != null) {
            Logger.info("RoomBaseInfo", "room pattern is " + roomPattern.roomPattern);
        }
        this.pattern = roomPattern;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    /**
     * The good account shown in place of the room id; 0 when the room has none.
     */
    public long getShowId() {
        return showId;
    }

    public void setShowId(long showId) {
        this.showId = showId;
    }

    public void setCategoryCn(String categoryCn) {
        this.categoryCn = categoryCn;
    }

    public String getGreeting() {
        return this.greeting;
    }

    public void setGreeting(String greeting) {
        this.greeting = greeting;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setNewPattern(String newPattern) {
        this.newPattern = newPattern;
    }

    public int getVoice() {
        return this.voice;
    }

    public void setVoice(int voice) {
        this.voice = voice;
    }

    public void setReception(String reception) {
        this.reception = reception;
    }

    public void setLabelUrl(String labelUrl) {
        this.labelUrl = labelUrl;
    }

    public int getImageId() {
        return this.imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setShowChairButton(boolean showChairButton) {
        this.showChairButton = showChairButton;
    }

    public int getSdkType() {
        return this.sdkType;
    }

    public void setSdkType(int sdkType) {
        this.sdkType = sdkType;
    }

    public void setChairCharmStatus(int chairCharmStatus) {
        this.chairCharmStatus = chairCharmStatus;
    }

    public void setOwnerChairCharm(int ownerChairCharm) {
        this.ownerChairCharm = ownerChairCharm;
    }

    public void setRoomImage(String roomImage) {
        this.roomImage = roomImage;
    }

    public void setShowRedEnvelope(boolean showRedEnvelope) {
        this.showRedEnvelope = showRedEnvelope;
    }

    /**
     * The decorations the room uses, by decorate type, as the room's answer gives them
     * ({"1":[id]}: type 1 is the room theme); they replace the map of the room left before.
     */
    public void setDecorateList(String decorateList) {
        // The raw string is kept even when the parsing below fails.
        this.decorateList = decorateList;
        // Clearing before parsing means an empty, null or malformed string leaves no decorations
        // from the previous room.
        this.decorateMap.clear();
        if (TextUtils.isEmpty(decorateList)) {
            return;
        }
        try {
            org.json.JSONObject types = new org.json.JSONObject(decorateList);
            // Each key is a type number and each value an array of ids. Example:
            // {"1":[101,102],"3":[7]} yields 1 -> [101, 102] and 3 -> [7].
            for (java.util.Iterator<String> it = types.keys(); it.hasNext(); ) {
                String type = it.next();
                // getJSONArray throws when a value is not an array, and getLong throws for an id
                // it cannot read as a number. Either one ends the whole loop through the catch
                // below.
                org.json.JSONArray ids = types.getJSONArray(type);
                RoomMessages3.DecorateIdList list = new RoomMessages3.DecorateIdList();
                list.decorateId = new long[ids.length()];
                for (int i = 0; i < ids.length(); i++) {
                    list.decorateId[i] = ids.getLong(i);
                }
                // Integer.valueOf throws NumberFormatException for a non-numeric key such as "a".
                // Types put before a failure stay in the map, so one bad entry leaves a partial
                // result.
                this.decorateMap.put(Integer.valueOf(type), list);
            }
        } catch (org.json.JSONException | NumberFormatException e) {
            // A failure is only logged and the caller is not told; the map keeps whatever was
            // parsed before the error.
            Logger.error("RoomBaseInfo", "decorateList %s: %s", decorateList, e.getMessage());
        }
    }

    public void setHourList(boolean hourList) {
        this.hourList = hourList;
    }

    public long getPatternTime() {
        return this.patternTime;
    }

    public void setPatternTime(long patternTime) {
        this.patternTime = patternTime;
    }

    public void setHeat(int heat) {
        this.heat = heat;
    }

    public void setClanChairLimitStatus(int clanChairLimitStatus) {
        this.clanChairLimitStatus = clanChairLimitStatus;
    }

    /** The room's cover (label) image. */
    public String getLabUrl() {
        return this.labelUrl;
    }

    /** The room id shown to users; 0 when it is not a number. */
    public long getRoomId2() {
        try {
            // Parses displayId as a base-10 long. Example: "12345" gives 12345, while "abc" gives
            // 0, and so does a displayId that was never set, because parsing null also throws
            // NumberFormatException.
            return Long.parseLong(this.displayId);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public long getRoomBgImage() {
        // Returns the int imageId widened to long, the same value getImageId gives.
        return this.imageId;
    }

    /** The room's heat. */
    public long getViewNumber() {
        // Returns the int set by setHeat, widened to long.
        return this.heat;
    }

    /** Whether the red-envelope bubble shows. */
    public boolean isShowBubble() {
        return this.showRedEnvelope;
    }

    public boolean isClanChairLimit() {
        // Only exactly 1 counts as on; any other status, including the default 0, is off.
        return this.clanChairLimitStatus == 1;
    }

    public boolean isOpenChairCharm() {
        // Same rule as isClanChairLimit: only a status of exactly 1 is on.
        return this.chairCharmStatus == 1;
    }

    public int getRoomOwnerCharm() {
        return this.ownerChairCharm;
    }

    /** The room's music player status: below 0 the room has no music player (MusicRoomPlayer). */
    public int getMusicStatus() {
        return this.musicStatus;
    }
}
