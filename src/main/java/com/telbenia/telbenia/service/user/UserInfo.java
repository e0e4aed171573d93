/*
 * Declares read access to a user's profile, including identity, location, charm and wealth values
 * and levels, clan and room, audit detail and online state, plus setters for the bound phone, the
 * bill player card and three egg prompt flags, and clearEggSetting.
 */
package com.telbenia.telbenia.service.user;

import app.room.EffectGroup;
import app.room.GameMessages2;
import app.room.ImageProtos;
import app.room.GameMessages2;

public interface UserInfo {

    void clearEggSetting();

    GameMessages2.SkillState getBillPlayerCard();

    String getBindphone();

    String getBirthday();

    long getCharm();

    int getCharmLevel();

    String getCity();

    long getClanId();

    EffectGroup.ClanInfo getClanInfo();

    String getConstellation();

    int getCreateAt();

    int getFansNum();

    long getFlag();

    long getFlag2();

    String getIcon();

    long getId();

    long getId2();

    String getMind();

    String getName();

    int getRegisterType();

    long getRoomId();

    String getRoomName();

    int getSex();

    String getSignature();

    String getTagInfo();

    ImageProtos.UserAuditDetailRsp getUserAuditDetail();

    long getWealth();

    int getWealthLevel();

    boolean isEggPromptOtherRoomSet();

    boolean isEggPromptOtherUserSet();

    boolean isEggPromptSet();

    boolean isHasPasswd();

    boolean isOnline();

    boolean isPhoneRegister();

    boolean isShowRoomInfo();


    /**
     * Besides the egg prompt flags, the bill player card and the bound phone are the only values
     * this interface can write.
     */
    void setBillPlayerCard(GameMessages2.SkillState skillState);

    void setBindphone(String phone);

    void setEggPromptOtherRoomSet(boolean set);

    void setEggPromptOtherUserSet(boolean userSet);

    void setEggPromptSet(boolean set);
}
