/*
 * Loads the built image URL through Glide as a 30×30 bitmap, blocking on get(), and returns it
 * Base64-encoded, or null without a bitmap.
 */
package com.talrelin.miya.game.service

import com.telbenia.telbenia.service.app.ImageUrls
import com.bumptech.glide.Glide
import com.dalvenix.core.app.BaseApp

/**
 * 获取用户头像
 */
suspend fun GameService.userIconCoroutine(iconUrl: String): String? {
    val icon = ImageUrls.buildImageUrl(iconUrl)
    val roomInfo = Glide.with(BaseApp.gContext)
        .load(icon)
        .asBitmap()
        .into(30, 30)
        .get()
    return roomInfo?.let { bitmapToBase64(it) }
}
