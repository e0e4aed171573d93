package com.telbenia.telbenia.service.im.imElem;

import com.dalvenix.core.util.DontProguardClass;

/**
 * A CP scene image notice (custom message desc case 10), sent as JSON whose content is a Base64
 * UrlNotice protobuf.
 */
@DontProguardClass
public class CpSceneMsgBean {
    public String content;
}
