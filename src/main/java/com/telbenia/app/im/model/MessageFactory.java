/*
 * Turns a raw IM message into the app's message wrapper by inspecting its first element. Text,
 * face and custom elements are split further by the message's custom int, and the remaining custom
 * elements by the element's description string. Null comes back when there is no first element or
 * its type has no mapping.
 */
package com.telbenia.app.im.model;

import com.telbenia.telbenia.service.im.bean.CustomMessage;
import com.telbenia.telbenia.service.im.bean.OrderCustomMessage;
import com.telbenia.telbenia.service.im.bean.TMessage;
import com.telbenia.telbenia.service.im.bean.TextMessage;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

public class MessageFactory {
    /**
     * customInt 30 yields PlayerLabelMessage for both text-like and custom elements, while 11
     * applies only to text and face, and 12 only to custom.
     */
    public static TMessage create(TIMMessage message) {
        if (message.getElement(0) == null) {
            return null;
        }
        switch (message.getElement(0).getType()) {
            case Text:
            case Face:
                if (message.getCustomInt() == 11) {
                    return new com.telbenia.app.im.ui.chat.message.PlayerInfoMessage(message);
                }
                if (message.getCustomInt() == 30) {
                    return new com.telbenia.app.im.ui.chat.message.PlayerLabelMessage(message);
                }
                return new TextMessage(message);
            case Image:
                return new ImageMessage(message);
            case Sound:
                return new VoiceMessage2(message);
            case Custom:
                if (message.getCustomInt() == 12) {
                    return new com.telbenia.app.im.ui.chat.message.IntroMessage(message);
                }
                if (message.getCustomInt() == 30) {
                    return new com.telbenia.app.im.ui.chat.message.PlayerLabelMessage(message);
                }
                return createCustomMessage(message);
            default:
                return null;
        }
    }

    private static TMessage createCustomMessage(TIMMessage message) {
        // The first switch maps the exact description string to an index by hash code, then
        // equals. A hash hit with a different string falls through the later checks, all of which
        // fail, down to index -1.
        int index;
        String desc = ((TIMCustomElem) message.getElement(0)).getDesc();
        switch (desc.hashCode()) {
            // Each case value is the hashCode of the string tested below it, e.g. "10" gives
            // 49*31+48 = 1567. Cases 1568 and 1569 have no check of their own and so end at -1.
            case 1567:
                if (desc.equals(String.valueOf(10))) {
                    index = 2;
                    break;
                }
            case 1568:
            case 1569:
            case 1570:
                if (desc.equals(String.valueOf(13))) {
                    index = 3;
                    break;
                }
            case 1571:
                if (desc.equals(String.valueOf(14))) {
                    index = 4;
                    break;
                }
            case 1572:
                if (desc.equals(String.valueOf(15))) {
                    index = 5;
                    break;
                }
            case 1573:
                if (desc.equals(String.valueOf(16))) {
                    index = 6;
                    break;
                }
            case 1574:
                if (desc.equals(String.valueOf(17))) {
                    index = 7;
                    break;
                }
            case 1575:
                if (desc.equals(String.valueOf(18))) {
                    index = 8;
                    break;
                }
            case 1576:
                if (desc.equals(String.valueOf(19))) {
                    index = 9;
                    break;
                }
            case 1630:
                if (desc.equals(String.valueOf(31))) {
                    index = 10;
                    break;
                }
            case 55:
                if (desc.equals(String.valueOf(7))) {
                    index = 0;
                    break;
                }
            case 56:
                if (desc.equals(String.valueOf(8))) {
                    index = 1;
                    break;
                }
            default:
                index = -1;
                break;
        }
        // Descriptions 7, 8 and 10 become CommunityMessage. 13 through 19 become
        // OrderCustomMessage with the parsed number as its style, so "15" gives style 15. 31
        // becomes CpSceneMessage with style 0, and anything else becomes a plain CustomMessage.
        switch (index) {
            case 0:
            case 1:
            case 2:
                return new CommunityMessage(message);
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                OrderCustomMessage customMessage2 = new OrderCustomMessage(message);
                customMessage2.setStyleType(Integer.parseInt(desc));
                return customMessage2;
            case 10:
                com.telbenia.app.im.ui.chat.message.CpSceneMessage cpSceneMessage = new com.telbenia.app.im.ui.chat.message.CpSceneMessage(message);
                cpSceneMessage.setStyleType(0);
                return cpSceneMessage;
            default:
                return new CustomMessage(message);
        }
    }
}
