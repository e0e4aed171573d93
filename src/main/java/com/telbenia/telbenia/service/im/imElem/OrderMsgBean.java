package com.telbenia.telbenia.service.im.imElem;

import com.dalvenix.core.util.DontProguardClass;

/**
 * An order message (custom message desc "13" to "19"), sent as JSON: dataType 1 carries a trade
 * order, 2 a dialog, each as Base64 protobuf in content.
 */
@DontProguardClass
public class OrderMsgBean {
    private int dataType;
    private String content;

    public int getDataType() {
        return dataType;
    }

    public String getContent() {
        return content;
    }
}
