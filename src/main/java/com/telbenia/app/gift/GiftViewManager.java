/*
 * Binds the gift effect manager and the bill manager to the container it is attached to, creating
 * both in attachTo and tearing them down in release.
 */
package com.telbenia.app.gift;

import android.view.ViewGroup;

import com.telbenia.app.gift.bill.GiftBillManager;
import com.telbenia.app.gift.gifteffect.GiftEffectManager;
import com.selvano.ViewAttachable;

/**
 * Registered with SelvaNoRegistry in GiftInit.init.
 */
public class GiftViewManager implements ViewAttachable {

    private GiftEffectManager effectView;
    private GiftBillManager billManager;


    @Override
    public void attachTo(ViewGroup viewGroup) {
        effectView = new GiftEffectManager(viewGroup);
        billManager = new GiftBillManager(viewGroup);
    }

    @Override
    public void release() {
        // The null checks cover release arriving before any attachTo.
        if(effectView != null){
            effectView.release();
        }
        if(billManager != null){
            billManager.unregister();
        }
    }
}
