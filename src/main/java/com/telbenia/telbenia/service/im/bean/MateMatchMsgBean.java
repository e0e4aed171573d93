/*
 * Parses system message strings of the form "<numeric code><JSON>" into a bean holding a target
 * id, name, card path and tip. Each static parser turns one ImConstant code into its decimal text,
 * checks that the message starts with it, strips it and hands the rest to Gson. Every parser
 * returns null for empty input, a different prefix, a bare prefix with no body, or any exception.
 * Exceptions are printed and logged under ImConstant.TAG, not thrown.
 */
package com.telbenia.telbenia.service.im.bean;

import com.google.gson.Gson;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.StringUtils;

public class MateMatchMsgBean {
    private long targetId;
    private String targetName;
    private String cardPath;
    private String tip;

    public MateMatchMsgBean(long targetId,String targetName,String cardPath,String tip) {
        this.targetId = targetId;
        this.targetName = targetName;
        this.cardPath = cardPath;
        this.tip = tip;
    }

    /**
     * Leaves targetName and cardPath null, so toString prints them as 'null'.
     */
    public MateMatchMsgBean(long targetId,String tip) {
        this.targetId = targetId;
        this.tip = tip;
    }

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getCardPath() {
        return cardPath;
    }

    public void setCardPath(String cardPath) {
        this.cardPath = cardPath;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    @Override
    public String toString() {
        return "MateMatchMsgBean{" +
                "targetId=" + targetId +
                ", targetName='" + targetName + '\'' +
                ", cardPath='" + cardPath + '\'' +
                ", tip='" + tip + '\'' +
                '}';
    }

    /**
     * Example: "100137{\"targetId\":5}" has a 6-character key, so the substring from index 6 is
     * the JSON that Gson maps by field name onto this class.
     */
    public static MateMatchMsgBean parseMateMatchMsgMessage(String msg){
        try{
            if(StringUtils.isEmpty(msg)){
                return null;
            }
            String key = String.valueOf(ImConstant.SYSTEM_ACCESSORY_MATE_MATCH_MSG);
            if(msg.startsWith(key)){
                // A message that is exactly the key, such as "100137", has no body and yields
                // null.
                if(msg.length() <= key.length()) return null; //无用信息
                String content = msg.substring(key.length(),msg.length());
                Gson gson = new Gson();
                // Gson fills fields by name and leaves missing ones at their defaults (0 or null);
                // malformed JSON throws and lands in the catch below.
                return gson.fromJson(content, MateMatchMsgBean.class);
            }
        }catch (Exception e){
            e.printStackTrace();
            Logger.e(ImConstant.TAG,"parseMateMatchMsgMessage() has exception :  " + e.getMessage());
        }
        return null;
    }

    /**
     * Same steps as parseMateMatchMsgMessage, keyed on STORE_BUY_GIFT ("301001").
     */
    public static MateMatchMsgBean parseMateMatchOnlyBijouMessage(String msg){
        try{
            if(StringUtils.isEmpty(msg)){
                return null;
            }
            String key = String.valueOf(ImConstant.STORE_BUY_GIFT); //赠送信物到房间消息体
            if(msg.startsWith(key)){
                if(msg.length() <= key.length()) return null; //无用信息
                String content = msg.substring(key.length(),msg.length());
                Gson gson = new Gson();
                return gson.fromJson(content, MateMatchMsgBean.class);
            }
        }catch (Exception e){
            e.printStackTrace();
            Logger.e(ImConstant.TAG,"parseMateMatchOnlyBijouMessage() has exception :  " + e.getMessage());
        }
        return null;
    }

    /**
     * Same steps again, keyed on STORE_BUY_GIFT_RECEIVE ("33301001"); a string starting with
     * "301001" is not matched here.
     */
    public static MateMatchMsgBean parseMateMatchOnlyBijouReceiveMessage(String msg){
        try{
            if(StringUtils.isEmpty(msg)){
                return null;
            }
            String key = String.valueOf(ImConstant.STORE_BUY_GIFT_RECEIVE); //收到赠送信物
            if(msg.startsWith(key)){
                if(msg.length() <= key.length()) return null; //无用信息
                String content = msg.substring(key.length(),msg.length());
                Gson gson = new Gson();
                return gson.fromJson(content, MateMatchMsgBean.class);
            }
        }catch (Exception e){
            e.printStackTrace();
            Logger.e(ImConstant.TAG,"parseMateMatchOnlyBijouReceiveMessage() has exception :  " + e.getMessage());
        }
        return null;
    }

}
