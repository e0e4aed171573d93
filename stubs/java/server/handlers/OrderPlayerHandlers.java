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
 * user.UserExtObj calls around a player's order skills as others see them: GetBillPlayer answers
 * the player (name, icon, sex, the name of the room they are in) with the skills they certified
 * (OrderSkillHandlers.SkillChecks; a skill taking orders has status 1; others see only those) and
 * the sort the player gave them, in that sort, BillSkillSort stores that sort, AddBillFeedback
 * keeps a feedback sent to the officials.
 */
public class OrderPlayerHandlers implements HandlerGroup {
    static final int ERR_EMPTY_FEEDBACK = 33102;

    /** The sort each player gave their skills, by player id and skill id (absent: 0). */
    public static class SkillSorts {
        final Map<Long, Map<Integer, Integer>> sorts = new LinkedHashMap<>();
    }

    /** The feedbacks sent to the officials, oldest first. */
    public static class Feedbacks {
        public final List<GameMessages2.FeedItem> items = new ArrayList<>();
    }

    @Override
    public void register(HandlerRegistry registry) {
        registry.on(OrderSkillHandlers.USER, "GetBillPlayer", GameMessages2.BillFlags.class, new Handler<GameMessages2.BillFlags>() {
            @Override
            public GameMessages2.PlayerSkillCheck handle(Call call, GameMessages2.BillFlags req) throws RpcError {
                long me = call.requireUser().id;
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
                RoomHandlers.Rooms rooms = call.state(RoomHandlers.Rooms.class);
                synchronized (rooms) {
                    Long room = rooms.roomOfUser.get(account.id);
                    if (room != null) {
                        rsp.player.roomName = rooms.rooms.get(room).name;
                    }
                }
                List<GameMessages2.SkillBillInfo> infos = new ArrayList<>();
                OrderSkillHandlers.SkillChecks checks = call.state(OrderSkillHandlers.SkillChecks.class);
                SkillSorts sorts = call.state(SkillSorts.class);
                synchronized (checks) {
                    Map<Integer, GameMessages2.LevelInfo3> mine = checks.checks.get(account.id);
                    if (mine != null) {
                        synchronized (sorts) {
                            Map<Integer, Integer> sort = sorts.sorts.get(account.id);
                            for (Map.Entry<Integer, GameMessages2.LevelInfo3> e : mine.entrySet()) {
                                if (account.id != me && e.getValue().status != OrderSkillHandlers.SKILL_ON) {
                                    continue;
                                }
                                GameMessages2.SkillBillInfo info = new GameMessages2.SkillBillInfo();
                                info.skillId = e.getKey();
                                info.status = e.getValue().status;
                                info.levelId = e.getValue().levelId;
                                // offered at the skill's normal price (type 1, OrderHandlers.Skills)
                                info.priceType = 1;
                                info.sort = sort == null || sort.get(e.getKey()) == null ? 0 : sort.get(e.getKey());
                                infos.add(info);
                            }
                        }
                    }
                }
                // the skills the player sorted first, in their sort, then the others as certified
                infos.sort((a, b) -> Integer.compare(a.sort > 0 ? a.sort : Integer.MAX_VALUE, b.sort > 0 ? b.sort : Integer.MAX_VALUE));
                rsp.player.skillInfos = infos.toArray(new GameMessages2.SkillBillInfo[0]);
                return rsp;
            }
        });
        // BillSkillSort: the listed skills take the sort of their entry (1, 2 ...), the others 0
        registry.on(OrderSkillHandlers.USER, "BillSkillSort", GameMessages2.SkillList.class, new Handler<GameMessages2.SkillList>() {
            @Override
            public GameMessages2.EmptyNotice handle(Call call, GameMessages2.SkillList req) throws RpcError {
                long me = call.requireUser().id;
                SkillSorts sorts = call.state(SkillSorts.class);
                Map<Integer, Integer> sort = new LinkedHashMap<>();
                for (GameMessages2.SkillSortItem item : req.skills) {
                    sort.put(item.skillId, item.sort);
                }
                synchronized (sorts) {
                    sorts.sorts.put(me, sort);
                }
                return new GameMessages2.EmptyNotice();
            }
        });
        registry.on(OrderSkillHandlers.USER, "AddBillFeedback", GameMessages2.FeedItem.class, new Handler<GameMessages2.FeedItem>() {
            @Override
            public GameMessages2.EmptyMessage2 handle(Call call, GameMessages2.FeedItem req) throws RpcError {
                call.requireUser();
                if (req.content.isEmpty()) {
                    throw new RpcError(ERR_EMPTY_FEEDBACK, "请填写反馈内容");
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
