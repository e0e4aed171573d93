/*
 * Gson-mapped voice payload: integer duration, md5 string and url, each read from its JSON key.
 */
package com.telbenia.telbenia.service.im.bean

import com.google.gson.annotations.SerializedName

data class MiYaVoiceBean(@SerializedName("duration") val duration: Int,
                         @SerializedName("md5") val md5: String,
                         @SerializedName("url") val url: String)
