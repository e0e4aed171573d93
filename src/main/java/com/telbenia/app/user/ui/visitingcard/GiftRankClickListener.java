/*
 * Opens the gift ranking detail screen through ARouter when a gift rank row is tapped, passing the
 * row's gift id and name as string extras.
 */
package com.telbenia.app.user.ui.visitingcard;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import app.room.EffectGroup.RankItem;

final class GiftRankClickListener implements View.OnClickListener {
    /**
     * GiftRankAdapter builds one listener per bound row, and it keeps that row's RankItem.
     */
    GiftRankClickListener(RankItem rankItem) {
        this.rankItem = rankItem;
    }

    final RankItem rankItem;

    @Override
    public final void onClick(View view) {
        ARouter.getInstance().build("/hall/RankGiftSecondLevelActivity")
                .withString("giftid", String.valueOf((int)rankItem.giftId))
                .withString("giftname", rankItem.giftName).navigation();
    }
}
