/*
 * Gson type token for ArrayList<CakeRainPushBean>, used to deserialize the stored cake rain push
 * list.
 */
package com.telbenia.app.room.plugin.cake;

import com.telbenia.app.data.CakeRainPushBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 蛋糕雨消息列表序列化类型
 */
public final class CakeRainPushListType extends TypeToken<ArrayList<CakeRainPushBean>> {
    /**
     * Package-private, so only classes in this package can create it.
     */
    CakeRainPushListType() {
    }
}
