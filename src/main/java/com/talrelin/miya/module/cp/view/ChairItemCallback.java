/*
 * Relays a chair item's move and publish buttons to the owning CpChairsView's presenter. Each call
 * carries the chair index captured at construction, and a move also passes on the type the item
 * reports.
 */
package com.talrelin.miya.module.cp.view;

public final class ChairItemCallback implements CpChairItemView.ChairClickListener {

    final int chairIndex;
    final CpChairsView chairsView;

    @Override
    public void onMoveClick(int mType) {
        CpChairsViewPresenter presenter = CpChairsView.presenterOf(chairsView);
        presenter.chooseInterestPlayer(this.chairIndex, mType);
    }

    @Override
    public void onPublishClick() {
        CpChairsViewPresenter presenter = CpChairsView.presenterOf(chairsView);
        presenter.publishChair(this.chairIndex);
    }

    ChairItemCallback(int chairIndex, CpChairsView chairsView) {
        this.chairIndex = chairIndex;
        this.chairsView = chairsView;
    }
}
