/*
 * Forwards a tap on one chair view to the presenter of the owning CpChairsView, passing the chair
 * index fixed when this listener was built.
 */
package com.talrelin.miya.module.cp.view;

import android.view.View;

final class ChairClickListener implements View.OnClickListener {
    final int chairIndex;
    final CpChairsView chairsView;

    @Override
    public final void onClick(View view) {
        CpChairsView.presenterOf(this.chairsView).onChairClick(this.chairIndex);
    }

    ChairClickListener(int chairIndex, CpChairsView chairsView) {
        this.chairIndex = chairIndex;
        this.chairsView = chairsView;
    }
}
