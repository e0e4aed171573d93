/*
 * Wraps one response string in an immutable holder: the constructor stores it, and getResponse
 * returns it unchanged, null included.
 */
package com.telbenia.telbenia.service.user.model;

/**
 * 响应体容器
 */
public final class ResponseWrappers {

    /**
     * 请求响应内容
     */
    public static final class ResponseBody {
        private final String response;

        public ResponseBody(String info) {
            this.response = info;
        }

        public final String getResponse() {
            return this.response;
        }
    }
}
