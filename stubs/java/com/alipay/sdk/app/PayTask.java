package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the Alipay SDK's payment task (it hands the order to the Alipay app or Alipay's
 * servers, neither of which can be reached from this machine). Payment stand-ins answer unpaid:
 * payV2 answers Alipay's "network connection error" (6002), so the order stays unpaid.
 */
public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Alipay's result map: resultStatus, memo and result. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6002");
        result.put("memo", "Alipay cannot be reached; the order is not paid");
        result.put("result", "");
        return result;
    }
}
