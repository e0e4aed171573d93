/*
 * Integer codes for IM chat errors, plus codes that say whether an error message is shown or
 * dropped; no logic uses them here.
 */
package com.telbenia.telbenia.service.im.bean;

public class ImChatErrorCode {

    /**
     * im消息相关功能
     */
    public static final int ERROR_CODE_6008 = 6008;
    public static final int ERROR_CODE_6006 = 6006;
    public static final int SENSITIVE_WORD = 80001;
    public static final int LOW_VERSION = 6011;  //客户端版本太低

    /**
     * 丢弃错误信息，不展示
     */
    public static final int DISCARD_ERROR_MSG = 120002;
    /**
     * 展示错误信息
     */
    public static final int SHOW_ERROR_MSG = 120003;
}
