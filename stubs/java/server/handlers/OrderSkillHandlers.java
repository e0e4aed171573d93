// Replacement server: stands in for the app's backend (see server.ReplacementServer).
package server.handlers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.room.GameMessages2;
import server.Accounts;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.RpcError;

/**
 * user.UserExtObj calls of a player's order skills: GetBillPlayer answers the player (name, icon)
 * with the skills they take orders for, BillPlayerSkill one skill's card (introduction,
 * pictures, voice, order count), BillSkillSort stores the order the player sorted their skills
 * in, AddBillFeedback keeps a feedback sent to the officials about an order.
 */
public class OrderSkillHandlers implements HandlerGroup {
    private static final String USER = "user.UserExtObj";
    static final int ERR_NO_SKILL = 33101;

    /** Each player's order skills (status 1 is listed) and each skill's card, by player. */
    public static class PlayerSkills {
        final Map<Long, List<GameMessages2.SkillBillInfo>> skills = new LinkedHashMap<>();
        final Map<Long, Map<Integer, GameMessages2.LevelInfo2>> cards = new LinkedHashMap<>();

        /** Lists the skill for the player (status 1) with its card. */
        public synchronized void add(long playerId, int skillId, int priceType, GameMessages2.LevelInfo2 card) {
            GameMessages2.SkillBillInfo info = new GameMessages2.SkillBillInfo();
            info.skillId = skillId;
            info.status = 1;
            info.priceType = priceType;
            info.levelId = card.levelId;
            info.orderNum = card.orderNum;
            List<GameMessages2.SkillBillInfo> list = skills.get(playerId);
            if (list == null) {
                list = new ArrayList<>();
                skills.put(playerId, list);
                cards.put(playerId, new LinkedHashMap<Integer, GameMessages2.LevelInfo2>());
            }
            list.add(info);
            cards.get(playerId).put(skillId, card);
        }

        public synchronized List<GameMessages2.SkillBillInfo> of(long playerId) {
            List<GameMessages2.SkillBillInfo> list = skills.get(playerId);
            return list == null ? new ArrayList<GameMessages2.SkillBillInfo>() : list;
        }
    }

    /** The feedbacks sent to the officials, oldest first. */
    public static class Feedbacks {
        public final List<GameMessages2.FeedItem> items = new ArrayList<>();
    }

    @Override
    public void register(HandlerRegistry registry) {
        registry.on(USER, "GetBillPlayer", GameMessages2.BillFlags.class, new Handler<GameMessages2.BillFlags>() {
            @Override
            public GameMessages2.PlayerSkillCheck handle(Call call, GameMessages2.BillFlags req) throws RpcError {
                call.requireUser();
                Accounts.Account account = call.accounts().byId(req.playerId);
                if (account == null) {
                    throw new RpcError(Accounts.ERR_NO_SUCH_USER, "用户不存在");
                }
                GameMessages2.PlayerSkillCheck rsp = new GameMessages2.PlayerSkillCheck();
                rsp.player = new GameMessages2.PlayerInfo2();
                rsp.player.playerId = account.id;
                rsp.player.name = account.nickname;
                rsp.player.icon = account.avatar;
                rsp.player.sex = account.sex;
                PlayerSkills skills = call.state(PlayerSkills.class);
                synchronized (skills) {
                    rsp.player.skillInfos = skills.of(account.id).toArray(new GameMessages2.SkillBillInfo[0]);
                }
                for (GameMessages2.SkillBillInfo info : rsp.player.skillInfos) {
                    rsp.player.orderNum += info.orderNum;
                }
                return rsp;
            }
        });
        registry.on(USER, "BillPlayerSkill", GameMessages2.PlayerSkill.class, new Handler<GameMessages2.PlayerSkill>() {
            @Override
            public GameMessages2.SkillWrapper handle(Call call, GameMessages2.PlayerSkill req) throws RpcError {
                call.requireUser();
                PlayerSkills skills = call.state(PlayerSkills.class);
                GameMessages2.LevelInfo2 card;
                synchronized (skills) {
                    Map<Integer, GameMessages2.LevelInfo2> cards = skills.cards.get(req.playerId);
                    card = cards == null ? null : cards.get(req.skillId);
                }
                if (card == null) {
                    throw new RpcError(ERR_NO_SKILL, "该技能未认证");
                }
                GameMessages2.SkillWrapper rsp = new GameMessages2.SkillWrapper();
                rsp.skill = card;
                return rsp;
            }
        });
        // BillSkillSort: the listed skills take the sort of their entry (1, 2 ...); those left out
        // go back to 0
        registry.on(USER, "BillSkillSort", GameMessages2.SkillList.class, new Handler<GameMessages2.SkillList>() {
            @Override
            public GameMessages2.EmptyNotice handle(Call call, GameMessages2.SkillList req) throws RpcError {
                long me = call.requireUser().id;
                PlayerSkills skills = call.state(PlayerSkills.class);
                synchronized (skills) {
                    for (GameMessages2.SkillBillInfo info : skills.of(me)) {
                        info.sort = 0;
                        for (GameMessages2.SkillSortItem item : req.skills) {
                            if (item.skillId == info.skillId) {
                                info.sort = item.sort;
                            }
                        }
                    }
                }
                return new GameMessages2.EmptyNotice();
            }
        });
        registry.on(USER, "AddBillFeedback", GameMessages2.FeedItem.class, new Handler<GameMessages2.FeedItem>() {
            @Override
            public GameMessages2.EmptyMessage2 handle(Call call, GameMessages2.FeedItem req) throws RpcError {
                call.requireUser();
                if (req.content.isEmpty()) {
                    throw new RpcError(ERR_NO_SKILL, "请填写反馈内容");
                }
                Feedbacks feedbacks = call.state(Feedbacks.class);
                synchronized (feedbacks) {
                    feedbacks.items.add(req);
                }
                return new GameMessages2.EmptyMessage2();
            }
        });
    }
}
