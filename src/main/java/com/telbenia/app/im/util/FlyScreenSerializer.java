/*
 * Converts a FlyScreenBean to and from one comma-separated string of nine fields in fixed order:
 * toId, receiveId, fromName, toName, sceneId, roomCornet, icon, receive_icon and senderIconUrl.
 * deserialize reads the fields back by position, so both methods must keep the same order.
 */
package com.telbenia.app.im.util;

import android.text.TextUtils;
import android.util.Log;

import com.telbenia.app.common.data.FlyScreenBean;

public class FlyScreenSerializer {
    public static String serialize(FlyScreenBean bean) {
        long toId = bean.getToId();
        long receiverId = bean.getReceiveId();
        String fromName = bean.getFromName();
        String toName = bean.getToName();
        long sceneId = bean.getSceneId();
        long cornet = bean.getRoomCornet();
        String letfIcon = bean.getIcon();
        String rightIcon = bean.getReceive_icon();
        String senderIconUrl = bean.getSenderIconUrl();
        // Empty icons are replaced by fixed placeholder words, which deserialize returns
        // unchanged.
        if (TextUtils.isEmpty(letfIcon)) {
            letfIcon = "icon";
        }
        if (TextUtils.isEmpty(rightIcon)) {
            rightIcon = "Receive_icon";
        }
        // Values are joined without escaping. A comma inside a name or URL shifts the later fields
        // when the string is read back, and null strings become the text "null".
        String temp = "" + toId + "," + receiverId + "," + fromName + "," + toName + "," + sceneId + "," + cornet + "," + letfIcon + "," + rightIcon;
        return temp + "," + senderIconUrl;
    }

    /**
     * Returns null for null input or on any parse failure, such as a non-numeric id or fewer than
     * nine fields.
     */
    public static final FlyScreenBean deserialize(String str) {
        Log.i("\u5b57\u7b26\u6570\u7ec4", "str = " + str);
        FlyScreenBean bean = new FlyScreenBean();
        if (str == null) {
            return null;
        }
        try {
            // A limit of -1 keeps trailing empty fields. For example, "1,2,a,b,3,4,i,r," still
            // splits into nine parts, the last one empty.
            String strArray[] = str.split(",", -1);
            bean.setToId(Long.parseLong(strArray[0]));
            bean.setReceiveId(Long.parseLong(strArray[1]));
            bean.setFromName(strArray[2]);
            bean.setToName(strArray[3]);
            bean.setSceneId(Long.parseLong(strArray[4]));
            bean.setRoomCornet(Long.parseLong(strArray[5]));
            bean.setIcon(strArray[6]);
            bean.setReceive_icon(strArray[7]);
            bean.setSenderIconUrl(strArray[8]);
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
