/*
 * Shows the same photo grid as PhotoAdapter and adds a selection mode for choosing one photo as a
 * cover. selectMode and selectedPosition are the only extra state. While selectMode is on, a tap
 * only moves selectedPosition and rebinds, so the check mark follows it and nothing opens. With
 * selectMode off, taps behave as in PhotoAdapter: the -1 upload tile leads to the permission check
 * and picker, and other photos open ImagePagerActivity with this adapter as callback. saveCover
 * reads selectedPosition to report the chosen image URL, and onPhotoResult removes a photo while
 * keeping an upload tile at the end.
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
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.app.me.bean.ImageBean
import com.telbenia.app.me.personal.ImagePagerActivity
import com.telbenia.app.me.personal.PhotoResultCallback
import com.telbenia.app.modules.user.R
import com.alibaba.android.vlayout.LayoutHelper
import com.dalsarel.image2.ImageLoaderHolder
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.util.DensityUtil
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import java.text.SimpleDateFormat
import java.util.Date
import java.util.EnumSet

class SelectablePhotoAdapter(context: Context, layoutHelper: LayoutHelper, type: Int, layoutId: Int, playerid: Long)
    : BaseUserAdapter<ImageBean>(context, layoutHelper, type, layoutId, playerid),
        PhotoResultCallback {
    companion object {
        private const val REQUEST_CODE_SHOW_PHOTO_PERMISSION = 0X0131

        /**
         * Matisse request code, the same value PhotoAdapter uses; the result goes to the resumed
         * activity.
         */
        private const val REQUEST_PHOTO = 2
    }

    /**
     * When true, taps select a tile instead of opening anything. It is read on every bind to
     * decide whether the check mark shows.
     */
    private var selectMode = false

    /**
     * Adapter position of the chosen tile, or -1 while nothing has been chosen. It is not cleared
     * when selectMode changes, so turning the mode back on shows the last choice again.
     */
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(layoutId, parent, false)
        val photoView = itemView.findViewById(R.id.photo_iv) as ImageView
        val photoLayoutParams = photoView.layoutParams
        // Four tiles per row from (screen width − 55dp) / 4, slightly smaller than PhotoAdapter's
        // 52dp margin. At 1080 px with 55dp equal to 165 px, each side is 915 / 4 = 228 px.
        photoLayoutParams.height = (DensityUtil.getScreenWidth(context) - DensityUtil.dpToPx(context, 55f)) / 4
        photoLayoutParams.width = (DensityUtil.getScreenWidth(context) - DensityUtil.dpToPx(context, 55f)) / 4
        photoView.layoutParams = photoLayoutParams

        return SelectablePhotoViewHolder(itemView)
    }

    fun setSelectMode(enable: Boolean) {
        selectMode = enable
        // Rebinds every row so each visible holder checks its mark against the new mode.
        notifyDataSetChanged()
    }

    fun getSelectedPosition() = selectedPosition

    /**
     * Saves the selected photo as a cover of my zone. With nothing selected, or the add tile
     * selected, nothing is saved.
     */
    fun saveCover() {
        val bean = getItem(selectedPosition)
        if (bean != null && bean.id != -1L) {
            // Only the chosen bean's raw imageUrl goes to reportCover, not its id or the URL built
            // by ImageUrls.
            ServiceHelper.getService(UserServiceApi::class.java).userBasicMgr.statsReporter.reportCover(bean.imageUrl)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: SelectablePhotoViewHolder = holder as SelectablePhotoViewHolder
        val bean: ImageBean? = getItem(position)
        bean?.let {
            if (it.id == -1L) {
                viewHolder.photoView.setImageResource(R.drawable.user_zone_icon_pic_upload)
            } else {
                val photo: String = ImageUrls.dynamicPhotoUrl(it.imageUrl, it.id)
                ImageLoaderHolder.getInstance()
                        .loadTransformedImage(viewHolder.photoView, 5, R.drawable.user_zone_icon_image_load_failed, photo)
            }
            if (it.auditStatus == 1) {
                viewHolder.statusView.visibility = View.VISIBLE
            } else {
                viewHolder.statusView.visibility = View.GONE
            }

            // The mark shows only when selection mode is on and this row is the selected one.
            // Turning the mode off therefore hides it without touching selectedPosition.
            viewHolder.selectedView.visibility = if (selectMode && position == selectedPosition) {
                View.VISIBLE
            } else {
                View.GONE
            }

            viewHolder.photoLayout.setOnClickListener {
                if (isClickThrottled(R.id.photo_item_layout)) {
                    return@setOnClickListener
                }
                // In selection mode, a tap only records the position, even on the upload tile, and
                // then rebinds all rows so the old mark clears. Returning here skips both the
                // picker and the pager.
                if (selectMode) {
                    selectedPosition = position
                    notifyDataSetChanged()
                    return@setOnClickListener
                }
                if (bean.id == -1L) {
                    showPhoto()
                } else {
                    // Passes the tile's measured size and this adapter as PhotoResultCallback, so
                    // the pager can call onPhotoResult on this same list.
                    val rect: ImagePagerActivity.ImageSize = ImagePagerActivity.ImageSize(viewHolder.itemView.measuredWidth, viewHolder.itemView.measuredHeight)
                    ImagePagerActivity.start(BaseApp.gStack.resumedActivity, items, position, rect, userId, this)
                }
            }
        }
    }

    @AfterPermissionGranted(REQUEST_CODE_SHOW_PHOTO_PERMISSION)
    private fun showPhoto() {
        val time = currentTimestamp()
        // Below API 23, the picker opens directly. From API 23 on, context must be an Activity for
        // the request, and a later grant calls showPhoto again through the annotation.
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
        val spec = Matisse.from(BaseApp.gStack.resumedActivity)
                .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP))
                .theme(R.style.Matisse_Dracula)
                .imageEngine(GlideEngine())
        spec.forResult(REQUEST_PHOTO)
    }

    /**
     * Matches by id rather than position, and breaks after the first removal because size was
     * captured before the loop.
     */
    override fun onPhotoResult(photoId: Long, requestCode: Int) {
        val size = items.size
        var i = 0
        while (i < size) {

            if (items[i].id == photoId) {
                items.removeAt(i)
                // Keep the upload placeholder as the last item
                if (items[items.size - 1].id != -1L) {
                    addPlaceholder()
                }
                notifyDataSetChanged()
                break
            }
            i++
        }
    }

    inner class SelectablePhotoViewHolder(itemView: View) : BaseUserAdapter<ImageBean>.BaseViewHolder(itemView) {
        val photoLayout: RelativeLayout = itemView.findViewById(R.id.photo_item_layout) as RelativeLayout
        val photoView: ImageView = itemView.findViewById(R.id.photo_iv) as ImageView
        val statusView: TextView = itemView.findViewById(R.id.photo_status_tv) as TextView
        val selectedView: ImageView = itemView.findViewById(R.id.selected_state) as ImageView
    }

    /**
     * Same timestamp format as PhotoAdapter: 3 March 14:05:09.123 yields 0303140509123.
     */
    private fun currentTimestamp(): String {
        val currentTimeMillis = System.currentTimeMillis()
        val today = Date(currentTimeMillis)
        val f = SimpleDateFormat("MMddHHmmssSS")
        return f.format(today)
    }

    /**
     * Appends a new ImageBean with id -1, which makes bind show the upload icon and makes a tap
     * open the picker. The caller triggers the redraw.
     */
    private fun addPlaceholder() {
        val placeholder = ImageBean()
        placeholder.id = -1
        items.add(placeholder)
    }
}
