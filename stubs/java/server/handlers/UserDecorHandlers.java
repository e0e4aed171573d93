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
 * The mall (store.StoreExtObj, EggStoreHandlers) sells them and pretty IDs for gold: a good of
 * asset type 2 is an effect (asset id: the effect's id), of type 3 a pretty ID (asset id: the number).
 */
public class UserDecorHandlers implements HandlerGroup {
    private static final String ASSETS = "assets.AssetsExtObj";
    public static final int ERR_NO_SUCH_EFFECT = 3001;
    public static final int ERR_OWNED = 3002;
    public static final int ASSET_EFFECT = 2;
    public static final int ASSET_NICE_ID = 3;
    /** The mall's dress-up goods: store id, asset type, asset id, name, price in gold. */
    static final Object[][] GOODS = {
            {101, ASSET_EFFECT, 7, "玫瑰头像框", 5000L},
            {102, ASSET_EFFECT, 8, "星光头像框", 12000L},
            {201, ASSET_NICE_ID, 888888, "靓号888888", 8000L},
            {202, ASSET_NICE_ID, 666666, "靓号666666", 6000L},
    };

    /** Effect type 3: an avatar frame (UserChairView, the dress-up page). */
    static final int TYPE_FRAME = 3;
    /** Push (EffectService): a player's effects changed, to the room he is in. */
    static final int PUSH_PLAYER_EFFECTS = 300104;
    /** Where the HTTP server serves the frames' pictures (placeholders: a ring of one colour per frame). */
    static final String FRAME_FILES = "/assets/frame/";
    static final int[] FRAME_COLOURS = {0xE91E63, 0xFFC107};

    static String framePicture(Call call, int effectId) {
        return "http://" + System.getProperty("telbenia.server.host", "localhost") + ":" + call.server.getHttpPort() + FRAME_FILES + effectId + ".png";
    }

    /** The frames' pictures by path: a ring round a clear middle, where the avatar shows. */
    static Map<String, byte[]> framePictures() {
        Map<String, byte[]> files = new LinkedHashMap<>();
        int n = 0;
        for (Object[] g : GOODS) {
            if ((Integer) g[1] != ASSET_EFFECT) {
                continue;
            }
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(120, 120, java.awt.image.BufferedImage.TYPE_INT_ARGB);
            java.awt.Graphics2D g2 = image.createGraphics();
            g2.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setColor(new java.awt.Color(FRAME_COLOURS[n++ % FRAME_COLOURS.length]));
            g2.setStroke(new java.awt.BasicStroke(10));
            g2.drawOval(8, 8, 104, 104);
            g2.dispose();
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(image, "png", png);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            files.put(FRAME_FILES + g[2] + ".png", png.toByteArray());
        }
        return files;
    }

    /** The effects uid wears (for the player info the room shows). */
    static EffectGroup.Effect[] worn(Call call, long uid) {
        Effects effects = call.state(Effects.class);
        List<EffectGroup.Effect> worn = new ArrayList<>();
        synchronized (effects) {
            List<EffectGroup.Effect> owned = effects.byPlayer.get(uid);
            if (owned != null) {
                for (EffectGroup.Effect effect : owned) {
                    if (effect.isUse) {
                        worn.add(effect);
                    }
                }
            }
        }
        return worn.toArray(new EffectGroup.Effect[0]);
    }

    /** Puts the dress-up goods in the mall. */
    static void stock(EggStoreHandlers.Store store) {
        for (Object[] g : GOODS) {
            store.add((Integer) g[0], (Integer) g[2], (String) g[3], (Long) g[4]).assetType = (Integer) g[1];
        }
    }

    /**
     * Whether the mall's good is dress-up or a pretty ID; such a good is sold one at a time, an
     * effect to one who lacks it, a pretty ID to one when nobody holds it.
     */
    static boolean sellable(Call call, long uid, app.room.RewardProtos.StoreAsset asset, int num) throws RpcError {
        if (asset.assetType != ASSET_EFFECT && asset.assetType != ASSET_NICE_ID) {
            return false;
        }
        if (num != 1) {
            throw new RpcError(ERR_OWNED, "每次只能买一个");
        }
        if (asset.assetType == ASSET_EFFECT) {
            Effects effects = call.state(Effects.class);
            synchronized (effects) {
                for (EffectGroup.Effect effect : effects.of(uid)) {
                    if (effect.id == asset.assetId) {
                        throw new RpcError(ERR_OWNED, "已拥有该装扮");
                    }
                }
            }
        } else if (call.state(UserNiceIdHandlers.NiceIds.class).owner(asset.assetId) != 0) {
            throw new RpcError(ERR_OWNED, "该靓号已售出");
        }
        return true;
    }

    /** Gives the bought effect or pretty ID to uid. */
    static void deliver(Call call, long uid, app.room.RewardProtos.StoreAsset asset) {
        if (asset.assetType == ASSET_EFFECT) {
            call.state(Effects.class).give(uid, asset.assetId);
        } else {
            call.state(UserNiceIdHandlers.NiceIds.class).give(uid, asset.assetId);
        }
    }

    /** The effects each player owns, by player id. */
    public static class Effects {
        final Map<Long, List<EffectGroup.Effect>> byPlayer = new LinkedHashMap<>();
        /** The effects on offer, by id (type 3 avatar frames, ...). */
        final Map<Integer, EffectGroup.EffectConfig> configs = new LinkedHashMap<>();

        public Effects() {
            // the effects the mall sells (type 3: avatar frames)
            for (Object[] g : GOODS) {
                if ((Integer) g[1] == ASSET_EFFECT) {
                    offer((Integer) g[2], 3, (String) g[3]);
                }
            }
        }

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
        registry.files(FRAME_FILES, framePictures());
        registry.on(ASSETS, "GetEffectConf", GameMessages.EmptyNotify.class, new Handler<GameMessages.EmptyNotify>() {
            @Override
            public GameMessages.EffectMapNotify handle(Call call, GameMessages.EmptyNotify req) {
                Effects effects = call.state(Effects.class);
                GameMessages.EffectMapNotify rsp = new GameMessages.EffectMapNotify();
                rsp.list = new LinkedHashMap<>();
                synchronized (effects) {
                    for (EffectGroup.EffectConfig config : effects.configs.values()) {
                        EffectGroup.EffectConfig copy = new EffectGroup.EffectConfig();
                        copy.id = config.id;
                        copy.type = config.type;
                        copy.name = config.name;
                        // a frame's picture, which the chairs and the dress-up page draw
                        copy.url = config.type == TYPE_FRAME ? framePicture(call, config.id) : "";
                        rsp.list.put(copy.id, copy);
                    }
                }
                return rsp;
            }
        });
        Handler<GameMessages.PlayerIdRequest> playerEffects = new Handler<GameMessages.PlayerIdRequest>() {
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
        };
        registry.on(ASSETS, "GetEffect", GameMessages.PlayerIdRequest.class, playerEffects);
        // the zone's and the medal page's look at a player's effects
        registry.on(ASSETS, "ZoneEffect", GameMessages.PlayerIdRequest.class, playerEffects);
        Handler<GameMessages.UseItemInfo> use = new Handler<GameMessages.UseItemInfo>() {
            @Override
            public GameMessages.ItemType handle(Call call, GameMessages.UseItemInfo req) throws RpcError {
                Accounts.Account user = call.requireUser();
                Effects effects = call.state(Effects.class);
                GameMessages.PlayerEffectsNotify changed = null;
                synchronized (effects) {
                    for (EffectGroup.Effect effect : effects.of(user.id)) {
                        if (effect.id == req.id) {
                            // useType 1 puts it on, 0 takes it off
                            effect.isUse = req.useType == 1;
                            if (effect.isUse) {
                                // one of a kind is worn at a time: the one worn before comes off
                                EffectGroup.EffectConfig kind = effects.configs.get(effect.id);
                                for (EffectGroup.Effect other : effects.of(user.id)) {
                                    EffectGroup.EffectConfig otherKind = effects.configs.get(other.id);
                                    if (other != effect && kind != null && otherKind != null && otherKind.type == kind.type) {
                                        other.isUse = false;
                                    }
                                }
                            }
                            changed = new GameMessages.PlayerEffectsNotify();
                            changed.playerId = user.id;
                            changed.effect = effects.of(user.id).toArray(new EffectGroup.Effect[0]);
                            break;
                        }
                    }
                }
                if (changed == null) {
                    throw new RpcError(ERR_NO_SUCH_EFFECT, "没有这个装扮");
                }
                // the room he is in redraws his chair's frame
                RoomHandlers.Rooms rooms = call.state(RoomHandlers.Rooms.class);
                synchronized (rooms) {
                    Long roomId = rooms.roomOfUser.get(user.id);
                    if (roomId != null) {
                        RoomHandlers.pushAll(call, rooms.rooms.get(roomId), PUSH_PLAYER_EFFECTS, changed);
                    }
                }
                return new GameMessages.ItemType();
            }
        };
        registry.on(ASSETS, "UseEffect", GameMessages.UseItemInfo.class, use);
        registry.on(ASSETS, "UserAvatarUpdate", GameMessages.UseItemInfo.class, use);
    }
}
