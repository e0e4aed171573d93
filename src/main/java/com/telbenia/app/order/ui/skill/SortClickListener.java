/*
 * A stateless click listener with one shared INSTANCE that opens the skill sort screen through its
 * ARouter path on any click.
 */
package com.telbenia.app.order.ui.skill;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

final class SortClickListener implements View.OnClickListener {
    public static final SortClickListener INSTANCE = new SortClickListener();

    SortClickListener() {
    }

    @Override
    public final void onClick(View view) {
        ARouter.getInstance().build("/order/skill/OrderMySkillListSortActivity").navigation();
    }
}
