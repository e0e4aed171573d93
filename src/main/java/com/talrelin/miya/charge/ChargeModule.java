/*
 * Registers the charge feature with the module system; only registerServices does work, binding
 * WalletApi to ChargeService.
 */
package com.talrelin.miya.charge;

import com.telbenia.telbenia.service.wallet.WalletApi;
import com.dalvenix.core.module.Module;
import com.dalvenix.core.service.ServiceCenter;

public final class ChargeModule implements Module {
    @Override
    public void delayInit() {

    }

    @Override
    public void init() {

    }

    @Override
    public void registerARouter() {

    }

    @Override
    public void registerRouterAction() {

    }

    @Override
    public void registerServices() {
        // The implementation is named by a string, which must match ChargeService's package and
        // class name.
        ServiceCenter.getInstance().registerService(WalletApi.class, "com.talrelin.miya.charge.ChargeService");
    }
}
