package com.qualara.pay.api;

import com.qualara.pay.api.bean.PayParams;

public interface IPay {
    void pay(PayParams payParams, PayCallback payCallback);
}
