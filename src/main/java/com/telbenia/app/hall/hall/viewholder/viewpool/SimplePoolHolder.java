/*
 * Supplies a SexCardItemHolder as the adapter; everything else comes from
 * TransparentDivider10ViewPool.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool;

import com.telbenia.app.hall.hall.viewholder.viewpool.card.SexCardItemHolder;
import com.fenlario.module.hallpage.card.BaseHallAdapter;

public class SimplePoolHolder extends TransparentDivider10ViewPool {

    @Override
    public BaseHallAdapter createAdapter() {
        return new SexCardItemHolder(context);
    }

}
