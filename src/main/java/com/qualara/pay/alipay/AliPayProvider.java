package com.qualara.pay.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.qualara.pay.alipay.result.AliPayResult;
import com.qualara.pay.api.BasePay;
import com.qualara.pay.api.event.ThirdPayEvents;
import com.qualara.pay.api.bean.InvokePayResponse;
import com.qualara.pay.api.bean.PayConfig;
import com.qualara.pay.api.bean.ResponseData;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.executor.ExecutorCenter;
import com.dalvenix.core.executor.ExecutorTask;

import java.util.Map;

public class AliPayProvider extends BasePay {
    public AliPayProvider(PayConfig config) {
        super(config);
    }

    @Override
    protected void invokePay(final ResponseData data) {
        Logger.debug("DyPay", "AliPay_invokePay resp=%s", data);
        final Activity activity = BaseApp.gStack.getTopActivity();
        if (activity == null) {
            Logger.error("DyPay", "AliPay_invokePay topActivity.isNull");
            payFailed("");
            return;
        }
        onPayStart();
        ExecutorCenter.getInstance().execute(new ExecutorTask() {
            @Override
            public void run() {
                runAliPay(data, activity);
            }

            @Override
            public String getName() {
                return "alipay_worker";
            }

            @Override
            public boolean isSilent() {
                return true;
            }
        });
    }

    private void runAliPay(ResponseData data, Activity activity) {
        Logger.info("DyPay", "AliPay_runAliPay");
        PayTask alipay = new PayTask(activity);
        Map<String, String> result = alipay.payV2(data.getData(), true);
        Logger.debug("DyPay", "AliPay_runAliPay pay result: %s", result.toString());

        AliPayResult resultData = new AliPayResult(result);
        String code = resultData.getResultStatus();
        String msg = AliPayResult.AliPayResultCode.getMessageByCode(code);
        boolean isSuccess = AliPayResult.AliPayResultCode.isSuccess(code);
        Logger.debug("DyPay", "AliPay_runAliPay result: %s", resultData.toString());

        InvokePayResponse resp = new InvokePayResponse(isSuccess, Integer.valueOf(code), msg);
        CoreEvents.post(new ThirdPayEvents.ThirdPayEvent(resp));
    }
}
