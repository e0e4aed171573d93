/*
 * Integer gender codes: unknown 0, male 1, female 2.
 */
package com.telbenia.app.hall.bean;

public class HallCardSexType {
    public static final int UNKNOWN = 0x00; // 未知性别
    public static final int MAIL = 0x01; //男性
    public static final int FEMAIL = 0x02; // 女性
}
