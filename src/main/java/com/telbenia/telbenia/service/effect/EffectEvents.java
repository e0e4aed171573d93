/*
 * Plain event holders that carry effect data between the effect service and its listeners. Each
 * one holds values fixed at construction and exposes them only through getters. Several wrap a
 * single effect config, one carries an SVGA key, and one carries a player's whole effect list.
 */
package com.telbenia.telbenia.service.effect;

import app.room.EffectGroup;

import java.util.List;

/**
 * Summary: 特效相关事件
 */
public class EffectEvents {

    /**
     * Carries no data, so a listener learns only that a refresh was signalled.
     */
    public static class EffectRefreshEvent {
    }

    public static class EffectConfigEvent {
        private EffectGroup.EffectConfig config;

        public EffectConfigEvent(EffectGroup.EffectConfig config) {
            this.config = config;
        }

        public EffectGroup.EffectConfig getConfig() {
            return config;
        }
    }

    /**
     * Same shape as the config and select events; listeners tell them apart by class alone.
     */
    public static class EffectItemEvent {
        private EffectGroup.EffectConfig config;

        public EffectItemEvent(EffectGroup.EffectConfig config) {
            this.config = config;
        }

        public EffectGroup.EffectConfig getConfig() {
            return config;
        }
    }

    public static class EffectSelectEvent {
        private EffectGroup.EffectConfig config;

        public EffectSelectEvent(EffectGroup.EffectConfig config) {
            this.config = config;
        }

        public EffectGroup.EffectConfig getConfig() {
            return config;
        }
    }

    public static class DecorateEffectEvent {
        private int useType;
        private int id;

        /**
         * EffectService builds this as (useType, resultType), so id holds the caller's resultType
         * and not the effect id that was sent.
         */
        public DecorateEffectEvent(int useType, int id) {
            this.useType = useType;
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public int getUseType() {
            return useType;
        }
    }

    /**
     * 动态尾灯资源解析完成事件
     */
    public static class TailLightUrlEvent {
        /**
         * Holds the versioned URL string that keys the parsed animation, so a listener can pass it
         * straight to getDynamicTailVideoEntity.
         */
        private String url;

        public TailLightUrlEvent(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * 用户特效列表更新事件
     */
    public static class PlayerEffectsEvent {
        /**
         * EffectService posts the id that was requested or pushed here, and posts an empty list
         * rather than null when a player owns no effects.
         */
        private Long playerId;
        private List<EffectGroup.Effect> effects;

        public PlayerEffectsEvent(Long playerId, List<EffectGroup.Effect> effectList) {
            this.playerId = playerId;
            this.effects = effectList;
        }

        public Long getPlayerId() {
            return playerId;
        }

        public List<EffectGroup.Effect> getEffects() {
            return effects;
        }
    }
}
