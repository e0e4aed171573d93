/*
 * A HallBannerMatrixViewHolder that reports itself as single-page. Its static companion returns
 * this class typed as a BaseHallCardFactory subclass.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.card.BaseHallCardFactory;

public final class PoolCardCompanionHolder extends HallBannerMatrixViewHolder {
    @Override
    public boolean isMultiPage(){
        return false;
    }
    public static final Companion companion = new Companion();

    /**
     * Passes through to the companion, which returns PoolCardCompanionHolder.class.
     */
    public static final Class<? extends BaseHallCardFactory> getHolderClass() {
        return companion.getHolderClass();
    }

    public static final class Companion {
        private Companion() {
        }

        public final Class<? extends BaseHallCardFactory> getHolderClass() {
            return PoolCardCompanionHolder.class;
        }

    }
}
