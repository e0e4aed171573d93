package server.handlers;

import app.room.EffectGroup;
import app.room.ImageProtos;
import app.room.RoomMessages2;
import com.qualara.lib.compass.common.codec.Base64Codec;
import server.Accounts;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.RpcError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * user.UserExtObj, the profile calls of the user part: editing one's own profile (nickname, sex,
 * city, signature, mood, birthday, tags), the privacy switches, and other players' cards.
 */
public class UserProfileHandlers implements HandlerGroup {
    private static final String USER = "user.UserExtObj";

    /** What a profile holds beyond the account itself, by account id. */
    public static class Profiles {
        public static class Profile {
            public String city = "";
            public String mind = "";
            public String birthday = "";
            public String tagInfo = "";
            public final Map<Integer, Integer> privacy = new HashMap<>();
        }

        private final Map<Long, Profile> byId = new HashMap<>();

        public synchronized Profile of(long id) {
            Profile profile = byId.get(id);
            if (profile == null) {
                profile = new Profile();
                byId.put(id, profile);
            }
            return profile;
        }
    }

    /** The player an id names as the app shows it: an account's own id, or the pretty ID it has in use (null: nobody). */
    static Accounts.Account byShownId(Call call, long id) {
        Accounts.Account account = call.accounts().byId(id);
        if (account == null) {
            long user = call.state(UserNiceIdHandlers.NiceIds.class).user(id);
            account = user == 0 ? null : call.accounts().byId(user);
        }
        return account;
    }

    /** The pretty ID the player has in use, which the app shows for the player (0: the plain id). */
    static long niceIdOf(Call call, long playerId) {
        return call.state(UserNiceIdHandlers.NiceIds.class).of(playerId).used;
    }

    @Override
    public void register(HandlerRegistry registry) {
        // type says which field changes: 2 nickname, 3 sex, 4 city, 5 signature, 6 mood, 7 birthday.
        registry.on(USER, "SetUserInfo", ImageProtos.SetUserInfoReq.class, new Handler<ImageProtos.SetUserInfoReq>() {
            @Override
            public ImageProtos.SetUserInfoRsp handle(Call call, ImageProtos.SetUserInfoReq req) throws RpcError {
                Accounts.Account account = call.requireUser();
                Profiles.Profile profile = call.state(Profiles.class).of(account.id);
                ImageProtos.SetUserInfoRsp rsp = new ImageProtos.SetUserInfoRsp();
                synchronized (account) {
                    switch (req.type) {
                        case 2:
                            if (req.nickname.trim().isEmpty()) {
                                throw new RpcError(1, "昵称不能为空");
                            }
                            account.nickname = req.nickname.trim();
                            // status 0: no review, the name is in force at once; the app takes
                            // the name in force from oldValue (UserInfoManager.reportText)
                            rsp.oldValue = account.nickname;
                            rsp.newValue = account.nickname;
                            break;
                        case 3:
                            if (req.sex != 1 && req.sex != 2) {
                                throw new RpcError(1, "性别不正确");
                            }
                            rsp.oldValue = String.valueOf(account.sex);
                            account.sex = req.sex;
                            rsp.newValue = String.valueOf(req.sex);
                            break;
                        case 4:
                            profile.city = req.city;
                            break;
                        case 5:
                            account.signature = req.signature;
                            break;
                        case 6:
                            profile.mind = req.mind;
                            // status 0: in force at once; the app takes the mood in force from
                            // oldValue (UserInfoManager.reportSearch)
                            rsp.oldValue = profile.mind;
                            rsp.newValue = profile.mind;
                            break;
                        case 7:
                            if (!req.birthday.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
                                throw new RpcError(1, "生日格式不正确");
                            }
                            profile.birthday = req.birthday;
                            break;
                        default:
                            throw new RpcError(1, "不支持的修改类型");
                    }
                }
                return rsp;
            }
        });
        // the personal tag catalogue: each type with the tags a user may pick (SetUserTag stores the picks)
        registry.on(USER, "GetPersonalTagList", ImageProtos.PersonalTagRequest.class, new Handler<ImageProtos.PersonalTagRequest>() {
            @Override
            public ImageProtos.PersonalTagResponse handle(Call call, ImageProtos.PersonalTagRequest req) throws RpcError {
                String[][] catalogue = {{"性格", "开朗", "安静", "幽默", "温柔"}, {"爱好", "唱歌", "游戏", "电影", "旅行"}};
                ImageProtos.PersonalTagResponse rsp = new ImageProtos.PersonalTagResponse();
                rsp.personalTagType = new ImageProtos.PersonalTag[catalogue.length];
                for (int t = 0; t < catalogue.length; t++) {
                    ImageProtos.PersonalTag type = new ImageProtos.PersonalTag();
                    type.personalTagTypeId = t + 1;
                    type.personalTagTypeName = catalogue[t][0];
                    type.personalTag = new ImageProtos.PersonalTagItem[catalogue[t].length - 1];
                    for (int i = 1; i < catalogue[t].length; i++) {
                        type.personalTag[i - 1] = new ImageProtos.PersonalTagItem();
                        type.personalTag[i - 1].tagId = (t + 1) * 100 + i;
                        type.personalTag[i - 1].tagName = catalogue[t][i];
                    }
                    rsp.personalTagType[t] = type;
                }
                return rsp;
            }
        });
        registry.on(USER, "SetUserTag", ImageProtos.SetUserTagReq.class, new Handler<ImageProtos.SetUserTagReq>() {
            @Override
            public ImageProtos.SetUserTagRsp handle(Call call, ImageProtos.SetUserTagReq req) throws RpcError {
                Accounts.Account account = call.requireUser();
                call.state(Profiles.class).of(account.id).tagInfo = req.tagInfo;
                return new ImageProtos.SetUserTagRsp();
            }
        });
        registry.on(USER, "ChangePrivacy", ImageProtos.ChangePrivacyReq.class, new Handler<ImageProtos.ChangePrivacyReq>() {
            @Override
            public ImageProtos.ChangePrivacyRsp handle(Call call, ImageProtos.ChangePrivacyReq req) throws RpcError {
                Accounts.Account account = call.requireUser();
                if (req.onOff == null) {
                    throw new RpcError(1, "缺少设置项");
                }
                Profiles.Profile profile = call.state(Profiles.class).of(account.id);
                synchronized (profile) {
                    profile.privacy.put(req.onOff.onOffType, req.onOff.onOffVal);
                }
                ImageProtos.ChangePrivacyRsp rsp = new ImageProtos.ChangePrivacyRsp();
                rsp.onOff = new ImageProtos.OnOffInfo();
                rsp.onOff.onOffType = req.onOff.onOffType;
                rsp.onOff.onOffVal = req.onOff.onOffVal;
                return rsp;
            }
        });
        // Every switch the user has set, with the value last set.
        registry.on(USER, "PrivacySetting", ImageProtos.PrivacySettingReq.class, new Handler<ImageProtos.PrivacySettingReq>() {
            @Override
            public ImageProtos.PrivacySettingRsp handle(Call call, ImageProtos.PrivacySettingReq req) throws RpcError {
                Profiles.Profile profile = call.state(Profiles.class).of(call.requireUser().id);
                List<ImageProtos.PrivacyOnOff> list = new ArrayList<>();
                synchronized (profile) {
                    for (Map.Entry<Integer, Integer> entry : profile.privacy.entrySet()) {
                        ImageProtos.PrivacyOnOff onOff = new ImageProtos.PrivacyOnOff();
                        onOff.onOffType = entry.getKey();
                        onOff.onOffVal = entry.getValue();
                        list.add(onOff);
                    }
                }
                ImageProtos.PrivacySettingRsp rsp = new ImageProtos.PrivacySettingRsp();
                rsp.onOffList = list.toArray(new ImageProtos.PrivacyOnOff[0]);
                return rsp;
            }
        });
        // Sets the ID-login password, or changes it: then the old one must match. The app sends
        // them plain; the account keeps the Base64 form that sign-in sends. 33047: wrong old one.
        registry.on(USER, "UpdatePasswd", ImageProtos.UpdatePasswdReq.class, new Handler<ImageProtos.UpdatePasswdReq>() {
            @Override
            public ImageProtos.UpdatePasswdRsp handle(Call call, ImageProtos.UpdatePasswdReq req) throws RpcError {
                Accounts.Account account = call.requireUser();
                synchronized (account) {
                    if (!account.password.isEmpty() && !account.password.equals(Base64Codec.encode(req.oldPasswd.getBytes()))) {
                        throw new RpcError(33047, "原密码错误");
                    }
                    if (req.newPasswd1.isEmpty() || !req.newPasswd1.equals(req.newPasswd2)) {
                        throw new RpcError(UserAccountHandlers.ERR_BAD_PASSWORD, "两次输入的密码不一致");
                    }
                    account.password = Base64Codec.encode(req.newPasswd1.getBytes());
                }
                return new ImageProtos.UpdatePasswdRsp();
            }
        });
        // Unknown ids are left out of the list; a pretty ID in use names its player.
        registry.on(USER, "GetPlayerInfoList", ImageProtos.GetPlayerInfoListReq.class, new Handler<ImageProtos.GetPlayerInfoListReq>() {
            @Override
            public ImageProtos.GetPlayerInfoListRsp handle(Call call, ImageProtos.GetPlayerInfoListReq req) throws RpcError {
                List<EffectGroup.UserDetail> list = new ArrayList<>();
                for (long id : req.ids) {
                    Accounts.Account account = byShownId(call, id);
                    if (account == null && req.ids.length == 1) {
                        // one id asked for and nobody has it
                        throw new RpcError(Accounts.ERR_NO_SUCH_USER, "用户不存在");
                    }
                    if (account == null) {
                        continue;
                    }
                    Profiles.Profile profile = call.state(Profiles.class).of(account.id);
                    EffectGroup.UserDetail detail = new EffectGroup.UserDetail();
                    detail.player = new EffectGroup.FriendInfo();
                    detail.player.id = account.id;
                    detail.player.id2 = niceIdOf(call, account.id);
                    detail.player.nickname = account.nickname;
                    detail.player.icon = account.avatar;
                    detail.player.sex = account.sex;
                    detail.player.charm = account.charm;
                    detail.player.wealth = account.wealth;
                    detail.player.charmLevel = UserInfoHandlers.level(account.charm);
                    detail.player.wealthLevel = UserInfoHandlers.level(account.wealth);
                    detail.player.createAt = (int) (account.createdAt / 1000);
                    detail.user = new RoomMessages2.UserInfo();
                    detail.user.userId = account.id;
                    detail.user.signature = account.signature;
                    detail.user.city = profile.city;
                    detail.user.mind = profile.mind;
                    detail.user.birthday = profile.birthday;
                    detail.user.tagInfo = profile.tagInfo;
                    // the nested player and user that FriendItem reads
                    detail.player.player = new EffectGroup.PlayerInfo2();
                    detail.player.player.id = account.id;
                    detail.player.player.id2 = detail.player.id2;
                    detail.player.player.nickname = account.nickname;
                    detail.player.player.icon = account.avatar;
                    detail.player.player.sex = account.sex;
                    detail.player.player.charm = account.charm;
                    detail.player.player.wealth = account.wealth;
                    detail.player.player.charmLevel = detail.player.charmLevel;
                    detail.player.player.wealthLevel = detail.player.wealthLevel;
                    detail.player.player.createAt = detail.player.createAt;
                    detail.player.user = detail.user;
                    // the room the player is in now (the card's and the home page's "follow into the room")
                    RoomHandlers.Rooms rooms = call.state(RoomHandlers.Rooms.class);
                    synchronized (rooms) {
                        Long roomId = rooms.roomOfUser.get(account.id);
                        if (roomId != null) {
                            detail.roomId = roomId;
                            detail.roomName = rooms.rooms.get(roomId).name;
                        }
                    }
                    // the caller's relation to the player: 2 both follow each other, 1 the caller follows
                    Accounts.Account me = call.user();
                    FriendHandlers.Relations relations = call.state(FriendHandlers.Relations.class);
                    detail.fansNum = relations.fansOf(account.id);
                    if (me != null && relations.follows(me.id, account.id)) {
                        detail.friendType = relations.follows(account.id, me.id) ? 2 : 1;
                    }
                    list.add(detail);
                }
                ImageProtos.GetPlayerInfoListRsp rsp = new ImageProtos.GetPlayerInfoListRsp();
                rsp.list = list.toArray(new EffectGroup.UserDetail[0]);
                return rsp;
            }
        });
        // players whose name holds the word, or whose id or pretty ID in use is the word, a page at a time
        registry.on(USER, "SearchPlayers", ImageProtos.SearchPlayersReq.class, new Handler<ImageProtos.SearchPlayersReq>() {
            @Override
            public ImageProtos.SearchPlayersRsp handle(Call call, ImageProtos.SearchPlayersReq req) throws RpcError {
                String word = req.keyWord == null ? "" : req.keyWord.trim();
                List<EffectGroup.PlayerInfo3> hits = new ArrayList<>();
                if (!word.isEmpty()) {
                    for (Accounts.Account account : call.accounts().all()) {
                        long niceId = niceIdOf(call, account.id);
                        if (String.valueOf(account.id).equals(word) || (niceId != 0 && String.valueOf(niceId).equals(word)) || account.nickname.contains(word)) {
                            EffectGroup.PlayerInfo3 player = new EffectGroup.PlayerInfo3();
                            player.id = account.id;
                            player.id2 = (int) niceId;
                            player.nickname = account.nickname;
                            player.icon = account.avatar;
                            player.sex = account.sex;
                            hits.add(player);
                        }
                    }
                }
                int size = req.pageSize > 0 ? req.pageSize : 20;
                int from = Math.min(hits.size(), Math.max(0, req.page - 1) * size);
                ImageProtos.SearchPlayersRsp rsp = new ImageProtos.SearchPlayersRsp();
                rsp.list = hits.subList(from, Math.min(hits.size(), from + size)).toArray(new EffectGroup.PlayerInfo3[0]);
                return rsp;
            }
        });
        // what of my profile is under review: nothing is, the server takes each change at once (status 0)
        registry.on(USER, "UserAuditDetail", ImageProtos.UserAuditDetailReq.class, new Handler<ImageProtos.UserAuditDetailReq>() {
            @Override
            public ImageProtos.UserAuditDetailRsp handle(Call call, ImageProtos.UserAuditDetailReq req) throws RpcError {
                Accounts.Account account = call.requireUser();
                ImageProtos.UserAuditDetailRsp rsp = new ImageProtos.UserAuditDetailRsp();
                rsp.nickName = account.nickname;
                rsp.sign = account.signature;
                rsp.icon = account.avatar;
                rsp.mind = call.state(Profiles.class).of(account.id).mind;
                return rsp;
            }
        });
        // the bind-phone reward: this server offers none and does not force binding
        registry.on(USER, "GetBindPhoneItem", ImageProtos.GetBindPhoneItemReq.class, new Handler<ImageProtos.GetBindPhoneItemReq>() {
            @Override
            public ImageProtos.GetBindPhoneItemRsp handle(Call call, ImageProtos.GetBindPhoneItemReq req) throws RpcError {
                call.requireUser();
                return new ImageProtos.GetBindPhoneItemRsp();
            }
        });
    }
}
