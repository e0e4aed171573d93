/*
 * When a Glide bitmap load succeeds, scales the image to 15dp tall, appends it as a centered image
 * span to the shared name builder, and passes the builder to MyZoneActivity to display.
 */
package com.telbenia.app.user.ui.mewo.zone

import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.telbenia.app.widgets.CenteredBitmapSpan
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dalsarel.util.BitmapUtils
import com.scwang.smart.refresh.layout.util.SmartUtil

class StarBadgeLoadListener(private val builder: SpannableStringBuilder, private val activity: MyZoneActivity)
    : RequestListener<String, Bitmap> {

    override fun onException(e: Exception?, model: String?, target: Target<Bitmap>,
                             isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onResourceReady(resource: Bitmap, model: String?, target: Target<Bitmap>,
                                 isFromCache: Boolean, isFirstResource: Boolean): Boolean {
        val w = resource.width
        val h = resource.height
        val targetH = SmartUtil.dp2px(15f)
        // Width keeps the aspect ratio: a 60×30 bitmap with a 45px target height becomes 90×45.
        val scaleBitmap = BitmapUtils.scaleBitmap(resource, w.toFloat() / h * targetH, targetH.toFloat())
        val start = builder.length
        builder.append("★ ") // 用于占位
        // The end index excludes the trailing space, so the span covers only the star and the
        // space stays as a gap.
        val end = builder.length - 1
        builder.setSpan(CenteredBitmapSpan(activity, scaleBitmap), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        activity.setPlayerName(builder)
        // Returning true tells Glide the resource was handled here, so the target itself is not
        // updated.
        return true
    }
}
