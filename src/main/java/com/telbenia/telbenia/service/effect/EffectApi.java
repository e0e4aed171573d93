/*
 * Declares the effect service calls. Two of them start server requests: one fetches a player's
 * effect list, and one uses, equips or sells an item. The rest are synchronous lookups that return
 * configs by id or by id plus type, pick equipped or owned configs out of a player's effect list,
 * or return tail-light bitmaps and SVGA animations.
 */
package com.telbenia.telbenia.service.effect;

import android.graphics.Bitmap;

import com.opensource.svgaplayer.SVGAVideoEntity;

import app.room.EffectGroup;

import java.util.List;

public interface EffectApi {

    /**
     * 查询用户当前装备的尾灯/聊天框/公屏底图信息
     */
    void queryPlayerEffect(long playerId);

    /**
     * 使用道具/(装备/售卖尾灯/聊天框/公屏底图)
     */
    void decorateEffect(int effectId, int useType, int resultType);

    /**
     * 根据用户trim列表获取已装备的尾灯/聊天框/公屏底图
     */
    EffectGroup.EffectConfig getEffect(List<EffectGroup.Effect> effects, int type);

    /**
     * 根据用户trim列表获取所有的装戴
     */
    List<EffectGroup.EffectConfig> getEffectList(List<EffectGroup.Effect> list, int type);

    /**
     * 根据尾灯/聊天框/公屏底图标识符获取配置
     */
    EffectGroup.EffectConfig getEffectById(int id);

    /**
     * 根据尾灯/聊天框/公屏底图标识符和type获取配置
     */
    EffectGroup.EffectConfig getEffectByType(int id, int type);

    /**
     * 获取用户尾灯/聊天框/公屏底图列表
     */
    List<EffectGroup.Effect> getPlayerEffects(long playerId);

    /**
     * 获取上静态尾灯图片资源
     */
    Bitmap getTaiLightBitmap(String name);

    /**
     * 获取支持动画尾灯资源
     */
    SVGAVideoEntity getDynamicTailVideoEntity(String url);

}
