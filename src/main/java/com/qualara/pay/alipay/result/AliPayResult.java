package com.qualara.pay.alipay.result;

import android.text.TextUtils;

import java.util.Map;

public class AliPayResult {
    private String resultStatus;

    private String result;

    private String memo;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }

        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                this.resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                this.result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                this.memo = rawResult.get(key);
            }
        }
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo
                + "};result={" + result + "}";
    }

    /**
     * @return the resultStatus
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public enum AliPayResultCode {
        ALIPAY_SUCCESS("9000", "订单支付成功"),
        ALIPAY_PROCESSING("8000", "订单正在处理中"),
        ALIPAY_FAILURE("4000", ""),
        ALIPAY_REPEATED_REQUEST("5000", ""),
        ALIPAY_CANCEL("6001", ""),
        ALIPAY_CONN_ERROR("6002", "网络连接出错"),
        ALIPAY_PAYRESULT_UNKNOW("6004", "网络连接出错");

        private String code;
        private String message;

        AliPayResultCode(String code, String message) {
            this.code = code;
            this.message = message;
        }

        public static boolean isSuccess(CharSequence code) {
            return TextUtils.equals(code, ALIPAY_SUCCESS.code);
        }

        /**
         * 不一一匹配给的错误码
         */
        public static String getMessageByCode(CharSequence code) {
            for (AliPayResultCode c : AliPayResultCode.values()) {
                if (TextUtils.equals(code, c.code)) {
                    return c.message;
                }
            }
            return "";
        }
    }
}
