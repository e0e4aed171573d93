/*
 * Gson-mapped image payload binding the JSON keys file, url and the integers h and w to matching
 * properties.
 */
package com.telbenia.telbenia.service.im.bean

import com.google.gson.annotations.SerializedName

data class MiYaImageBean(@SerializedName("file") val file: String,
                         @SerializedName("h") val h: Int,
                         @SerializedName("url") val url: String,
                         @SerializedName("w") val w: Int)
