/*
 * Gson-mapped emotion payload holding one string under the JSON key "msg".
 */
package com.telbenia.telbenia.service.im.bean

import com.google.gson.annotations.SerializedName

data class MiYaEmotionBean(@SerializedName("msg") val msg: String)
