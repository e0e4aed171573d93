// Replacement server: stands in for the app's backend (see server.ReplacementServer).
package server.handlers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.room.GameMessages2;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.RpcError;

/**
 * user.UserExtObj, a companion's own skills: BillSkillCheck takes a certification (segment 1, the
 * four steps at once) or a change of one part of a certified skill (2 level, 3 introduction, 4
 * voice, 5 homepage pictures) and reviews that part at once, standing in for the staff who review
 * them: it passes unless its introduction holds a blocked word; BillPlayerSkill answers a player's
 * skill as others see it and, to the player, the record with each part's review state;
 * BillSkillOptionSet turns order-taking for the skill on or off (option 1: 1 on, 2 off) and the
 * new-user orders (option 2: 1 on, 0 off). index.IndexExtObj SensitiveCheck checks a text the
 * user writes against the blocked words (SensitiveWords): a text with none passes as it is, else
 * it fails and comes back with each blocked word starred out.
 */
public class OrderSkillHandlers implements HandlerGroup {
    static final String USER = "user.UserExtObj";
    static final int SEGMENT_CERTIFY = 1;
    /** A part's review: passed, refused. */
    public static final int PASSED = 2;
    public static final int REFUSED = 3;
    public static final int SKILL_ON = 1;
    public static final int SKILL_OFF = 2;
    static final int ERR_NO_SKILL = 33101;

    /** Each player's skill records, by player id and skill id. */
    public static class SkillChecks {
        final Map<Long, Map<Integer, GameMessages2.LevelInfo3>> checks = new LinkedHashMap<>();

        public synchronized GameMessages2.LevelInfo3 get(long uid, int skillId) {
            Map<Integer, GameMessages2.LevelInfo3> mine = checks.get(uid);
            return mine == null ? null : mine.get(skillId);
        }

        synchronized GameMessages2.LevelInfo3 create(long uid, int skillId) {
            Map<Integer, GameMessages2.LevelInfo3> mine = checks.get(uid);
            if (mine == null) {
                mine = new LinkedHashMap<>();
                checks.put(uid, mine);
            }
            GameMessages2.LevelInfo3 check = new GameMessages2.LevelInfo3();
            check.status = SKILL_OFF;
            check.newPlayerBillVisible = true;
            mine.put(skillId, check);
            return check;
        }
    }

    /** The words a text the users write may not hold. */
    public static class SensitiveWords {
        final List<String> words = new ArrayList<>(java.util.Arrays.asList("微信", "QQ", "加V"));
    }

    /** Reviews one part of the record, replacing an earlier state of that part. */
    static void review(GameMessages2.LevelInfo3 check, int segment, SensitiveWords blocked) {
        boolean pass = true;
        if (segment == 3) {
            synchronized (blocked) {
                for (String word : blocked.words) {
                    pass &= !check.introText.contains(word);
                }
            }
        }
        List<GameMessages2.CheckRecord> records = new ArrayList<>();
        for (GameMessages2.CheckRecord record : check.statusList) {
            if (record.segment != segment) {
                records.add(record);
            }
        }
        GameMessages2.CheckRecord record = new GameMessages2.CheckRecord();
        record.segment = segment;
        record.status = pass ? PASSED : REFUSED;
        record.checkTips = pass ? "审核通过" : "审核未通过";
        record.checkAt = System.currentTimeMillis() / 1000;
        records.add(record);
        check.statusList = records.toArray(new GameMessages2.CheckRecord[0]);
    }

    @Override
    public void register(HandlerRegistry registry) {
        registry.on("index.IndexExtObj", "SensitiveCheck", app.room.ApiMessages.WordCheckRequest.class, new Handler<app.room.ApiMessages.WordCheckRequest>() {
            @Override
            public app.room.ApiMessages.CheckWordsResponse handle(Call call, app.room.ApiMessages.WordCheckRequest req) throws RpcError {
                call.requireUser();
                String text = req.words == null ? "" : req.words;
                String checked = text;
                SensitiveWords blocked = call.state(SensitiveWords.class);
                synchronized (blocked) {
                    for (String word : blocked.words) {
                        checked = checked.replace(word, new String(new char[word.length()]).replace('\0', '*'));
                    }
                }
                app.room.ApiMessages.CheckWordsResponse rsp = new app.room.ApiMessages.CheckWordsResponse();
                rsp.pass = checked.equals(text);
                rsp.checkedWords = checked;
                rsp.toastText = rsp.pass ? "" : "内容包含敏感词";
                return rsp;
            }
        });
        registry.on(USER, "BillSkillCheck", GameMessages2.SkillLevel.class, new Handler<GameMessages2.SkillLevel>() {
            @Override
            public GameMessages2.EmptyRequest handle(Call call, GameMessages2.SkillLevel req) throws RpcError {
                long me = call.requireUser().id;
                if (call.state(OrderHandlers.Skills.class).get(req.skillId) == null) {
                    throw new RpcError(ERR_NO_SKILL, "技能不存在");
                }
                SkillChecks checks = call.state(SkillChecks.class);
                synchronized (checks) {
                    GameMessages2.LevelInfo3 check = checks.get(me, req.skillId);
                    if (req.segment == SEGMENT_CERTIFY) {
                        check = checks.create(me, req.skillId);
                        check.iconUrl = req.iconUrl;
                        check.levelId = req.levelId;
                        check.levelPicUrl = req.levelPicUrl;
                        check.introText = req.introText;
                        check.introVoiceUrl = req.introVoiceUrl;
                        check.introVoiceSec = req.introVoiceSec;
                        check.homepagePicUrl = req.homepagePicUrl;
                        check.abilityPicUrls = req.abilityPicUrls;
                        for (int segment = 2; segment <= 5; segment++) {
                            review(check, segment, call.state(SensitiveWords.class));
                        }
                        return new GameMessages2.EmptyRequest();
                    }
                    if (check == null) {
                        throw new RpcError(ERR_NO_SKILL, "技能未认证");
                    }
                    switch (req.segment) {
                        case 2:
                            check.levelId = req.levelId;
                            check.levelPicUrl = req.levelPicUrl;
                            break;
                        case 3:
                            check.introText = req.introText;
                            break;
                        case 4:
                            check.introVoiceUrl = req.introVoiceUrl;
                            check.introVoiceSec = req.introVoiceSec;
                            break;
                        case 5:
                            check.homepagePicUrl = req.homepagePicUrl;
                            check.abilityPicUrls = req.abilityPicUrls;
                            break;
                        default:
                            throw new RpcError(ERR_NO_SKILL, "参数错误");
                    }
                    review(check, req.segment, call.state(SensitiveWords.class));
                }
                return new GameMessages2.EmptyRequest();
            }
        });
        registry.on(USER, "BillPlayerSkill", GameMessages2.PlayerSkill.class, new Handler<GameMessages2.PlayerSkill>() {
            @Override
            public GameMessages2.SkillWrapper handle(Call call, GameMessages2.PlayerSkill req) throws RpcError {
                long me = call.requireUser().id;
                SkillChecks checks = call.state(SkillChecks.class);
                GameMessages2.SkillWrapper rsp = new GameMessages2.SkillWrapper();
                synchronized (checks) {
                    GameMessages2.LevelInfo3 check = checks.get(req.playerId, req.skillId);
                    if (check == null) {
                        throw new RpcError(ERR_NO_SKILL, "技能未认证");
                    }
                    rsp.skill = new GameMessages2.LevelInfo2();
                    rsp.skill.abilityPicUrls = check.abilityPicUrls;
                    rsp.skill.homepagePicUrl = check.homepagePicUrl;
                    rsp.skill.introText = check.introText;
                    rsp.skill.introVoiceUrl = check.introVoiceUrl;
                    rsp.skill.introVoiceSec = String.valueOf(check.introVoiceSec);
                    rsp.skill.levelId = check.levelId;
                    if (req.playerId == me) {
                        rsp.skillCheck = check;
                    }
                }
                return rsp;
            }
        });
        registry.on(USER, "BillSkillOptionSet", GameMessages2.SkillItem.class, new Handler<GameMessages2.SkillItem>() {
            @Override
            public GameMessages2.EmptyResponse handle(Call call, GameMessages2.SkillItem req) throws RpcError {
                long me = call.requireUser().id;
                SkillChecks checks = call.state(SkillChecks.class);
                synchronized (checks) {
                    GameMessages2.LevelInfo3 check = checks.get(me, req.skillId);
                    if (check == null || req.item == null) {
                        throw new RpcError(ERR_NO_SKILL, "技能未认证");
                    }
                    if (req.item.option == 1) {
                        check.status = req.item.value == SKILL_ON ? SKILL_ON : SKILL_OFF;
                    } else if (req.item.option == 2) {
                        check.newPlayerBill = req.item.value == 1;
                    } else {
                        throw new RpcError(ERR_NO_SKILL, "参数错误");
                    }
                }
                return new GameMessages2.EmptyResponse();
            }
        });
    }
}
