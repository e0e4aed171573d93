/*
 * Renders a four-column grid of a user's photos plus an upload tile, and sends each tap either to
 * the image picker or to a full-screen pager. Items come from the base adapter's list. An entry
 * whose id is -1 is the upload tile and gets a fixed icon instead of a loaded image. Tapping that
 * tile runs the storage-permission check in showPhoto, which opens the Matisse picker at once or
 * after the grant. Tapping a real photo opens ImagePagerActivity with this adapter as its
 * PhotoResultCallback, so onPhotoResult can later drop a photo from the same list and redraw the
 * grid.
 */
package com.telbenia.app.user.ui.mewo.adapter

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telbenia.telbenia.service.app.ImageUrls
import com.telbenia.app.me.bean.ImageBean
import com.telbenia.app.me.personal.ImagePagerActivity
import com.telbenia.app.me.personal.PhotoResultCallback
import com.telbenia.app.modules.user.R
import com.alibaba.android.vlayout.LayoutHelper
import com.dalsarel.image2.ImageLoaderHolder
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.util.DensityUtil
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import java.text.SimpleDateFormat
import java.util.Date
import java.util.EnumSet

class PhotoAdapter(context: Context, layoutHelper: LayoutHelper, type: Int, layoutId: Int, playerid: Long)
    : BaseUserAdapter<ImageBean>(context, layoutHelper, type, layoutId, playerid),
        PhotoResultCallback {
    companion object {
        private const val REQUEST_CODE_SHOW_PHOTO_PERMISSION = 0X00CA

        /**
         * Request code passed to Matisse.forResult; the picked images come back to the resumed
         * activity's onActivityResult, not to this adapter.
         */
        private const val REQUEST_PHOTO = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(layoutId, parent, false)
        val photoView = itemView.findViewById(R.id.photo_iv) as ImageView
        val photoLayoutParams = photoView.layoutParams
        // Each tile is a square of side (screen width − 52dp) / 4, so four fit per row. For
        // example, a 1080 px screen where 52dp is 156 px gives (1080 − 156) / 4 = 231 px, and
        // integer division drops any remainder.
        photoLayoutParams.height = (DensityUtil.getScreenWidth(context) - DensityUtil.dpToPx(context, 52f)) / 4
        photoLayoutParams.width = (DensityUtil.getScreenWidth(context) - DensityUtil.dpToPx(context, 52f)) / 4
        photoView.layoutParams = photoLayoutParams
        return PhotoViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: PhotoViewHolder = holder as PhotoAdapter.PhotoViewHolder
        val bean: ImageBean? = getItem(position)
        bean?.let {
            // Id -1 marks the upload tile. Every other item is a real photo whose URL is built by
            // ImageUrls from imageUrl and id, loaded with a transform argument of 5 and a failure
            // drawable.
            if (it.id == -1L) {
                viewHolder.photoView.setImageResource(R.drawable.user_zone_icon_pic_upload)
            } else {
                val photo: String = ImageUrls.dynamicPhotoUrl(it.imageUrl, it.id)
                ImageLoaderHolder.getInstance()
                        .loadTransformedImage(viewHolder.photoView, 5, R.drawable.user_zone_icon_image_load_failed, photo)
            }
            // Only auditStatus 1 shows the status label. Setting GONE in every other case matters
            // because recycled holders would otherwise keep a previous row's label.
            if (it.auditStatus == 1) {
                viewHolder.statusView.visibility = View.VISIBLE
            } else {
                viewHolder.statusView.visibility = View.GONE
            }

            viewHolder.photoLayout.setOnClickListener {
                // Taps are ignored while isClickThrottled reports true for this view id.
                if (isClickThrottled(R.id.photo_item_layout)) {
                    return@setOnClickListener
                }
                if (bean.id == -1L) {
                    showPhoto()
                } else {
                    // The tile's measured size goes to the pager. Inside the lambda, this is the
                    // adapter, so the pager receives it as the PhotoResultCallback.
                    val rect: ImagePagerActivity.ImageSize = ImagePagerActivity.ImageSize(viewHolder.itemView.measuredWidth, viewHolder.itemView.measuredHeight)
                    ImagePagerActivity.start(BaseApp.gStack.resumedActivity, items, position, rect, userId, this)
                }
            }
        }
    }

    @AfterPermissionGranted(REQUEST_CODE_SHOW_PHOTO_PERMISSION)
    private fun showPhoto() {
        val time = currentTimestamp()
        // Below API 23, storage permissions are granted at install, so the picker opens without a
        // check. From API 23 on, context must be an Activity for the request, and after a grant
        // EasyPermissions calls showPhoto again through the annotation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            if (EasyPermissions.hasPermissions(context, *perms)) {
                // Already have permission, do the thing
                openPicker()
            } else {
                // Do not have permissions, request them now
                EasyPermissions.requestPermissions(context as Activity, "您的应用需要访问外部存储卡：）~~", REQUEST_CODE_SHOW_PHOTO_PERMISSION, *perms)
            }
        } else {
            openPicker()
        }
    }

    private fun openPicker() {
        // Limits the picker to JPEG, PNG, BMP and WebP, and launches it from whichever activity is
        // currently resumed rather than from this adapter's context.
        val spec = Matisse.from(BaseApp.gStack.resumedActivity)
                .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP))
                .theme(R.style.Matisse_Dracula)
                .imageEngine(GlideEngine())
        spec.forResult(REQUEST_PHOTO)
    }

    // Removes the photo with the given id from the list
    override fun onPhotoResult(photoId: Long, requestCode: Int) {
        // Size is read once before the loop, so the break right after removeAt is what keeps the
        // loop from indexing past the shortened list. Only the first match is removed, and an
        // unknown id leaves the list unchanged.
        val size = items.size
        var i = 0
        while (i < size) {

            if (items[i].id == photoId) {
                items.removeAt(i)
                notifyDataSetChanged()
                break
            }
            i++
        }
    }

    inner class PhotoViewHolder(itemView: View) : BaseUserAdapter<ImageBean>.BaseViewHolder(itemView) {
        val photoLayout: RelativeLayout = itemView.findViewById(R.id.photo_item_layout) as RelativeLayout
        val photoView: ImageView = itemView.findViewById(R.id.photo_iv) as ImageView
        val statusView: TextView = itemView.findViewById(R.id.photo_status_tv) as TextView
    }

    /**
     * Formats the current time as month, day, hour, minute, second and milliseconds. For example,
     * 3 March 14:05:09.123 yields 0303140509123, because SS pads to two digits but never
     * truncates.
     */
    private fun currentTimestamp(): String {
        val currentTimeMillis = System.currentTimeMillis()
        val today = Date(currentTimeMillis)
        val f = SimpleDateFormat("MMddHHmmssSS")
        return f.format(today)
    }
}
