/*
 * Stores one user's profile for the UserInfo interface it implements: identity, profile text,
 * wealth and charm figures with ranks and levels, room and clan links, effect and certification
 * arrays, registration details, friendship state and egg-prompt flags. Almost every member is a
 * plain getter or setter over one field. The exceptions are the audit detail and bill player card
 * getters, which create an empty object on first read; clearEggSetting, which resets the three
 * prompt flags together; and the derived checks isClanMaster and isFollowed. setIsOnline returns
 * the bean itself so it can be chained.
 */
package com.telbenia.telbenia.service.user.bean;

import com.telbenia.telbenia.service.user.UserInfo;
import com.dalvenix.core.util.DontProguardClass;

import app.room.EffectGroup;
import app.room.GameMessages2;
import app.room.ImageProtos;

@DontProguardClass
public class UserBean implements UserInfo {
    /**
     * shortId槽，
     * 0为播币铺，1为钻石铺，2为VIP铺
     */
    private int mShortIdSlot;

    /**
     * mEffects is protected, unlike the other fields, so subclasses can read or replace the effect
     * array directly as well as through getEffects and setEffects.
     */
    protected EffectGroup.Effect[] mEffects;
    private int mSlot; // 0为播币铺，1为钻石铺，2为VIP铺
    private String roomName;
    private String roomIcon;
    /**
     * Stays null until it is set or first read through getBillPlayerCard, which fills it in.
     */
    private GameMessages2.SkillState billPlayerCard;
    private EffectGroup.ClanInfo mClanInfo;
    /**
     * Defaults to false; it is read through isShowRoomInfo and written only by setShowRoomInfo.
     */
    private boolean isShowRoomInfo;
    /**
     * Like billPlayerCard, this is filled lazily by its getter, so it can be null only before the
     * first get or after a setter passes null.
     */
    private ImageProtos.UserAuditDetailRsp userAuditDetail;
    /**
     * Two separate long flag words; getFlag and getFlag2 return them as stored without
     * interpreting any bit.
     */
    private long flag;
    private long flag2;
    private String signature;
    private int sex;
    private int age;
    private String city;
    /**
     * Stored as a long like wealth, while charmLevel and charmRank are int and set separately, so
     * changing charm does not update them.
     */
    private long charm;//魅力值
    private int charmRank;
    private String icon;
    private String tagInfo;
    private boolean hasPasswd;
    private long id2;
    private long wealth;
    private String name;
    /**
     * id is the value isClanMaster compares against the clan owner; id2 takes no part in that
     * check.
     */
    private long id;
    private String mMind;//个人信息里面的心情留言
    private int exp;
    private int charmLevel;
    private int wealthLevel;
    private long clanId;
    private long roomId;
    private long mGoodAccount;
    private long mPlayerId;
    private EffectGroup.CertifInfo[] certifs;//认证信息

    private int fansNum;
    private int wealthRank;
    private int expRank;
    private String bindphone; //绑定的手机号

    /**
     * Defaults to 0, which is none of the listed codes, until setRegisterType runs.
     */
    private int registerType; //注册方式 1-手机，2-微信，3-QQ
    private int createAt;
    private EffectGroup.GiftRank[] mGiftRanks;
    private String friend_alias; //备注

    private String birthday; //生日
    private boolean mIsOnline; //是否在线

    private String constellation;

    /**
     * Any value other than 1 or 2, including the default 0, makes isFollowed return false.
     */
    private int friendType; // 1:已关注， 2:相互关注

    @Override
    public ImageProtos.UserAuditDetailRsp getUserAuditDetail() {
        // On the first call this stores a new empty response, and later calls return that same
        // object. Callers therefore never get null, and edits made to the returned object stay in
        // this bean. Passing null to setUserAuditDetail makes the next get create a fresh empty
        // one.
        if (userAuditDetail == null) {
            userAuditDetail = new ImageProtos.UserAuditDetailRsp();
        }
        return userAuditDetail;
    }

    public void setUserAuditDetail(ImageProtos.UserAuditDetailRsp userAuditDetail) {
        this.userAuditDetail = userAuditDetail;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    @Override
    public String getConstellation() {
        return constellation;
    }

    public void setShowRoomInfo(boolean isShowRoomInfo) {
        this.isShowRoomInfo = isShowRoomInfo;
    }

    @Override
    public boolean isShowRoomInfo() {
        return isShowRoomInfo;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    @Override
    public String getRoomName() {
        return this.roomName;
    }

    public void setRoomIcon(String roomIcon) {
        this.roomIcon = roomIcon;
    }

    public String getRoomIcon() {
        return this.roomIcon;
    }

    @Override
    public GameMessages2.SkillState getBillPlayerCard() {
        // Same lazy pattern as the audit detail: an empty SkillState is created once and kept, so
        // getBillPlayerCard never returns null.
        if (billPlayerCard == null) {
            billPlayerCard = new GameMessages2.SkillState();
        }
        return billPlayerCard;
    }

    @Override
    public void setBillPlayerCard(GameMessages2.SkillState billPlayerCard) {
        this.billPlayerCard = billPlayerCard;
    }

    @Override
    public EffectGroup.ClanInfo getClanInfo() {
        // Unlike the two lazy getters, this returns null when no clan info was set, which
        // isClanMaster checks before reading the owner id.
        return mClanInfo;
    }

    public void setClanInfo(EffectGroup.ClanInfo clanInfo) {
        mClanInfo = clanInfo;
    }

    /**
     * The weekly ranks have no link to charmRank or wealthRank; each is set separately.
     */
    private int mCharmWeekRank;

    private int mWealthWeekRank;

    private boolean mHasNewGift;

    /**
     * Three independent prompt flags, all false by default; clearEggSetting is the one method that
     * resets them together.
     */
    private boolean mEggPromptSet;
    private boolean mEggPromptOtherUserSet;

    private boolean mEggPromptOtherRoomSet;

    public int getCharmWeekRank() {
        return mCharmWeekRank;
    }

    /**
     * Returns the value stored by setWealthWeekRank.
     */
    public int getWeathWeekRank() {
        return mWealthWeekRank;
    }

    public void setCharmWeekRank(int mCharmWeekRank) {
        this.mCharmWeekRank = mCharmWeekRank;
    }

    public void setWealthWeekRank(int mWealthWeekRank) {
        this.mWealthWeekRank = mWealthWeekRank;
    }

    @Override
    public boolean isEggPromptSet() {
        return mEggPromptSet;
    }

    @Override
    public void setEggPromptSet(boolean eggPromptSet) {
        this.mEggPromptSet = eggPromptSet;
    }

    @Override
    public boolean isEggPromptOtherUserSet() {
        return mEggPromptOtherUserSet;
    }

    @Override
    public void setEggPromptOtherUserSet(boolean eggPromptOtherAreaSet) {
        // The parameter name differs from the field, but this setter writes only
        // mEggPromptOtherUserSet.
        this.mEggPromptOtherUserSet = eggPromptOtherAreaSet;
    }

    @Override
    public boolean isEggPromptOtherRoomSet() {
        return mEggPromptOtherRoomSet;
    }

    @Override
    public void setEggPromptOtherRoomSet(boolean eggPromptOtherAreaSet) {
        this.mEggPromptOtherRoomSet = eggPromptOtherAreaSet;
    }

    @Override
    public void clearEggSetting() {
        // This goes through the public setters rather than the fields, so a subclass that
        // overrides any of them also sees the reset. The order of the three calls has no effect on
        // the result.
        setEggPromptSet(false);
        setEggPromptOtherRoomSet(false);
        setEggPromptOtherUserSet(false);
    }

    public void setId2(long id) {
        id2 = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setCharmRank(int charmRank) {
        this.charmRank = charmRank;
    }

    public void setCertifs(EffectGroup.CertifInfo[] certifs) {
        this.certifs = certifs;
    }

    public void setWealth(long wealth) {
        this.wealth = wealth;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setExpRank(int expRank) {
        this.expRank = expRank;
    }

    public boolean isHasNewGift() {
        return mHasNewGift;
    }

    public void setHasNewGift(boolean mHasNewGift) {
        this.mHasNewGift = mHasNewGift;
    }

    public void setFlag(long flag) {
        this.flag = flag;
    }

    public void setFlag2(long flag2) {
        this.flag2 = flag2;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setCreateAt(int createAt) {
        this.createAt = createAt;
    }

    /**
     * mSlot and mShortIdSlot use the same 0/1/2 coding but are separate fields with separate
     * setters, so writing one leaves the other unchanged.
     */
    public void setSlot(int slot) {
        this.mSlot = slot;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setWealthRank(int wealthRank) {
        this.wealthRank = wealthRank;
    }

    public void setCharm(long charm) {
        this.charm = charm;
    }

    public void setFriendAlias(String friend_alias) {
        this.friend_alias = friend_alias;
    }

    public void setMind(String mind) {
        this.mMind = mind;
    }

    public void setShortIdSlot(int shortIdSlot) {
        this.mShortIdSlot = shortIdSlot;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    /**
     * mGoodAccount is independent of id and id2; nothing here copies one into another.
     */
    public void setGoodAccount(long accountId) {
        mGoodAccount = accountId;
    }

    @Deprecated
    public void setPlayerId(long playerId) {
        // Marked deprecated; the value is still kept, returned by getPlayerId and printed by
        // toString.
        mPlayerId = playerId;
    }


    public String getFriendAlias() {
        return friend_alias;
    }

    @Override
    public long getWealth() {
        return wealth;
    }

    @Override
    public String getBirthday() {
        return birthday;
    }

    @Override
    public String getMind() {
        return mMind;
    }

    public int getShortIdSlot() {
        return mShortIdSlot;
    }

    @Override
    public int getCharmLevel() {
        return charmLevel;
    }

    @Override
    public int getWealthLevel() {
        return wealthLevel;
    }

    public int getExpRank() {
        return expRank;
    }

    @Override
    public long getFlag() {
        return flag;
    }

    @Override
    public long getFlag2() {
        return flag2;
    }

    @Override
    public int getFansNum() {
        return fansNum;
    }

    @Override
    public String getSignature() {
        return signature;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public int getSex() {
        return sex;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    @Override
    public int getCreateAt() {
        return createAt;
    }

    @Override
    public long getRoomId() {
        return roomId;
    }

    public int getSlot() {
        return mSlot;
    }

    public int getWealthRank() {
        return wealthRank;
    }

    @Override
    public long getCharm() {
        return charm;
    }

    @Override
    public long getId2() {
        return id2;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public long getId() {
        return id;
    }

    public int getExp() {
        return exp;
    }

    public int getCharmRank() {
        return charmRank;
    }

    /**
     * Returns the same array reference held by the field; setCertifs keeps the caller's array the
     * same way, with no copy.
     */
    public EffectGroup.CertifInfo[] getCertifs() {
        return certifs;
    }

    /**
     * Returns the stored array itself, so changes to its elements are visible through this bean.
     */
    public EffectGroup.Effect[] getEffects() {
        return mEffects;
    }

    public void setEffects(EffectGroup.Effect[] effects) {
        mEffects = effects;
    }

    public long getGoodAccount() {
        return mGoodAccount;
    }

    @Deprecated
    public long getPlayerId() {
        return mPlayerId;
    }

    @Override
    public long getClanId() {
        return clanId;
    }

    public void setClanId(long clanId) {
        this.clanId = clanId;
    }

    /**
     * This flag is set on its own and is not derived from registerType, even though that code also
     * records phone registration.
     */
    @Override
    public boolean isPhoneRegister() {
        return isPhoneRegister;
    }

    public void setPhoneRegister(boolean phoneRegister) {
        isPhoneRegister = phoneRegister;
    }

    public void setHasPasswd(boolean hasPasswd) {
        this.hasPasswd = hasPasswd;
    }

    @Override
    public boolean isHasPasswd() {
        return hasPasswd;
    }

    public boolean isDraw() {
        return isDraw;
    }

    public void setDraw(boolean draw) {
        isDraw = draw;
    }

    @Override
    public String getBindphone() {
        return bindphone;
    }

    @Override
    public int getRegisterType() {
        return registerType;
    }

    public void setRegisterType(int registerType) {
        this.registerType = registerType;
    }

    @Override
    public void setBindphone(String bindphone) {
        this.bindphone = bindphone;
    }

    @Override
    public boolean isOnline() {
        return mIsOnline;
    }

    /**
     * Returns this so the call can be chained with others on the same bean; it is the only setter
     * here that does so.
     */
    public UserBean setIsOnline(boolean mIsOnline) {
        this.mIsOnline = mIsOnline;
        return this;
    }

    public EffectGroup.GiftRank[] getGiftRanks() {
        return mGiftRanks;
    }

    public void setGiftRanks(EffectGroup.GiftRank[] giftRanks) {
        mGiftRanks = giftRanks;
    }

    @Override
    public String toString() {
        // Builds a debug string from a subset of the fields, leaving out clan info, effects, gift
        // ranks, audit detail and the egg flags.
        return "UserBean{" +
                "wealth=" + wealth +
                ", birthday='" + birthday + '\'' +
                ", expRank=" + expRank +
                ", flag=" + flag +
                ", fansNum=" + fansNum +
                ", signature='" + signature + '\'' +
                ", city='" + city + '\'' +
                ", sex=" + sex +
                ", icon='" + icon + '\'' +
                ", createAt=" + createAt +
                ", roomId=" + roomId +
                ", wealthRank=" + wealthRank +
                ", charm=" + charm +
                ", id2=" + id2 +
                ", name='" + name + '\'' +
                ", id=" + id +
                ", exp=" + exp +
                ", charmRank=" + charmRank +
                ", certifs=" + certifs +
                ", goodAccount=" + mGoodAccount +
                ", goodAccount=" + mPlayerId +
                ", roomName=" + roomName +
                ", roomIcon=" + roomIcon +
                ", constellation=" + constellation +
                '}';
    }

    @Override
    public String getTagInfo() {
        return tagInfo;
    }

    public boolean isClanMaster() {
        // Without clan info there is no owner to compare, so the check answers false before
        // reading ownerId. Otherwise it compares id to ownerId: for example, id 1001 with ownerId
        // 1001 gives true, while a matching id2 alone gives false.
        if (getClanInfo() == null) {
            return false;
        }
        return id == getClanInfo().ownerId;
    }

    public void setTagInfo(String tags) {
        this.tagInfo = tags;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public boolean isFollowed() {
        // Both 1 and 2 count as followed; for example, friendType 2 gives true and 0 gives false.
        return friendType == 2 || friendType == 1;
    }

    public int getFriendType() {
        return friendType;
    }

    public void setFriendType(int friendType) {
        this.friendType = friendType;
    }

    /**
     * Both default to false; isPhoneRegister is read through the UserInfo getter, while isDraw is
     * read only through isDraw and written through setDraw.
     */
    private boolean isPhoneRegister;
    private boolean isDraw;
}
