/*
 * Plugs the pay package into the module lifecycle, but every hook has an empty body, so loading it
 * registers and initializes nothing.
 */
package com.telbenia.telbenia.pay;

import com.dalvenix.core.module.Module;

public final class PayInit implements Module {
    @Override
    public void registerServices() {
    }

    @Override
    public void registerARouter() {
    }

    @Override
    public void registerRouterAction() {
    }

    @Override
    public void init() {
    }

    @Override
    public void delayInit() {
    }
}
