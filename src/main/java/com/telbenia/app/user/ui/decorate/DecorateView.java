/*
 * Actions a decoration screen performs: loading the list, and using, buying or taking off an
 * EffectConfig.
 */
package com.telbenia.app.user.ui.decorate;

import app.room.EffectGroup.EffectConfig;

public interface DecorateView {
    // 获取装饰列表
    void initData();
    // 使用相框
    void useDecorate(EffectConfig config);
    // 购买相框
    void buyDecorate(EffectConfig config);
    // 取消使用
    void takeOffDecorate(EffectConfig config);
}
