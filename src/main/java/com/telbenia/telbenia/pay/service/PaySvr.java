/*
 * Service that owns the pay controller: onStart installs the channel URL config on the payment
 * factory and then creates the controller, so getPayCtrl returns null until onStart has run.
 */
package com.telbenia.telbenia.pay.service;

import com.telbenia.telbenia.pay.PayProvider;
import com.telbenia.telbenia.pay.config.PayUrlConfig;
import com.telbenia.telbenia.pay.ctrl.PayCtrl;
import com.qualara.pay.api.PayFactory;
import com.dalvenix.core.service.BaseService;
import com.dalvenix.core.service.ManagedService;

import java.util.Arrays;

public final class PaySvr extends BaseService implements PayProvider {
    private PayCtrlImpl mPayCtrl;

    @Override
    public void onStart(ManagedService... args) {
        // Passes a copy of args up to the base service.
        super.onStart(Arrays.copyOf(args, args.length));
        PayFactory.Companion.setConfig(new PayUrlConfig());
        this.mPayCtrl = new PayCtrlImpl();
    }

    @Override
    public PayCtrl getPayCtrl() {
        PayCtrlImpl payCtrlImpl = this.mPayCtrl;
        return payCtrlImpl;
    }

}
