// Replacement server: stands in for the app's backend (see server.ReplacementServer).
package server.handlers;

import app.room.EffectGroup;
import app.room.GameMessages;
import server.Accounts;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.RpcError;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * assets.AssetsExtObj calls of the dress-up screens: the effects on offer (their configs), a
 * player's effects (frames, entrance shows, name cards) and putting one on or taking it off.
 */
public class UserDecorHandlers implements HandlerGroup {
    private static final String ASSETS = "assets.AssetsExtObj";
    public static final int ERR_NO_SUCH_EFFECT = 3001;

    /** The effects each player owns, by player id. */
    public static class Effects {
        final Map<Long, List<EffectGroup.Effect>> byPlayer = new LinkedHashMap<>();
        /** The effects on offer, by id (type 3 avatar frames, ...). */
        final Map<Integer, EffectGroup.EffectConfig> configs = new LinkedHashMap<>();

        public synchronized void offer(int effectId, int type, String name) {
            EffectGroup.EffectConfig config = new EffectGroup.EffectConfig();
            config.id = effectId;
            config.type = type;
            config.name = name;
            configs.put(effectId, config);
        }

        /** Gives the player the effect for good. */
        public synchronized void give(long playerId, int effectId) {
            EffectGroup.Effect effect = new EffectGroup.Effect();
            effect.id = effectId;
            effect.endTime = -1;
            of(playerId).add(effect);
        }

        synchronized List<EffectGroup.Effect> of(long playerId) {
            List<EffectGroup.Effect> list = byPlayer.get(playerId);
            if (list == null) {
                list = new ArrayList<>();
                byPlayer.put(playerId, list);
            }
            return list;
        }
    }

    @Override
    public void register(HandlerRegistry registry) {
        registry.on(ASSETS, "GetEffectConf", GameMessages.EmptyNotify.class, new Handler<GameMessages.EmptyNotify>() {
            @Override
            public GameMessages.EffectMapNotify handle(Call call, GameMessages.EmptyNotify req) {
                Effects effects = call.state(Effects.class);
                GameMessages.EffectMapNotify rsp = new GameMessages.EffectMapNotify();
                synchronized (effects) {
                    rsp.list = new LinkedHashMap<>(effects.configs);
                }
                return rsp;
            }
        });
        registry.on(ASSETS, "GetEffect", GameMessages.PlayerIdRequest.class, new Handler<GameMessages.PlayerIdRequest>() {
            @Override
            public GameMessages.EffectListResponse handle(Call call, GameMessages.PlayerIdRequest req) throws RpcError {
                long playerId = req.playerId != 0 ? req.playerId : call.requireUser().id;
                Effects effects = call.state(Effects.class);
                GameMessages.EffectListResponse rsp = new GameMessages.EffectListResponse();
                rsp.playerId = playerId;
                synchronized (effects) {
                    rsp.effect = effects.of(playerId).toArray(new EffectGroup.Effect[0]);
                }
                return rsp;
            }
        });
        Handler<GameMessages.UseItemInfo> use = new Handler<GameMessages.UseItemInfo>() {
            @Override
            public GameMessages.ItemType handle(Call call, GameMessages.UseItemInfo req) throws RpcError {
                Accounts.Account user = call.requireUser();
                Effects effects = call.state(Effects.class);
                synchronized (effects) {
                    for (EffectGroup.Effect effect : effects.of(user.id)) {
                        if (effect.id == req.id) {
                            // useType 1 puts it on, 0 takes it off
                            effect.isUse = req.useType == 1;
                            return new GameMessages.ItemType();
                        }
                    }
                }
                throw new RpcError(ERR_NO_SUCH_EFFECT, "没有这个装扮");
            }
        };
        registry.on(ASSETS, "UseEffect", GameMessages.UseItemInfo.class, use);
        registry.on(ASSETS, "UserAvatarUpdate", GameMessages.UseItemInfo.class, use);
    }
}
