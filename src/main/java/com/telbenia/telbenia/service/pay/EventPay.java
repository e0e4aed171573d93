/*
 * Plain holder classes for payment results, posted as events. PayManagerImpl posts
 * DiamondChangeResult after a diamond exchange and UrlEvent after building a charge link, both
 * through CoreEvents. The values are set only in constructors and are read through getters.
 */
package com.telbenia.telbenia.service.pay;

import com.dalvenix.core.util.DontProguardClass;

/**
 * 充值相关事件
 */
@DontProguardClass
public class EventPay {

    public static class ChargeResult {
        private boolean success;
        private String message;

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * 钻石兑换金币结果
     */
    public static class DiamondChangeResult {

        // 是否成功
        private boolean success;

        // 错误代码
        private int code;

        /**
         * A success carries code 0. A failure carries the CoreException error code, which can
         * itself be 0 when PayManagerImpl treats it as a network failure.
         */
        public DiamondChangeResult(boolean success, int code) {
            this.success = success;
            this.code = code;
        }

        public boolean isSuccess() {
            return success;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * 跳转URL
     */
    public static class UrlEvent {
        private String url;

        /**
         * Holds the full charge page URL built by goCharge, including its player query parameter.
         */
        public UrlEvent(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class ToastEvent {
        private boolean success;
        private String message;

        public ToastEvent(boolean success, String message) {
            this.success = success;
            this.message = message;
        }
    }

}
