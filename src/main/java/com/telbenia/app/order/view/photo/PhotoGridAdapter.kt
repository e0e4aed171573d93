/*
 * Backs a grid of photo tiles. setImageInfoList copies entries into imageInfoList, and getView
 * inflates or reuses a cell, makes it square and fills it from the entry at that position. Entries
 * whose type equals ImageInfo.getTypeAdd() show the order_btn_addto_pic resource with the delete
 * icon hidden. Other entries load imagePath and show the delete icon. Taps on either icon go to
 * the PhotoActionListener given to setListener and are ignored until one is set.
 */
package com.telbenia.app.order.view.photo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.telbenia.app.image.IconLoader
import com.telbenia.app.order.R
import com.telbenia.app.widgets.base.BaseListAdapter
import com.dalsarel.image2.ImageLoaderHolder
import com.dalvenix.core.util.DensityUtil

class PhotoGridAdapter(mContext: Context) : BaseListAdapter<ImageInfo>() {
    private val context: Context
    private var listener: PhotoActionListener? = null
    val imageInfoList: MutableList<ImageInfo> = ArrayList()
    private val itemWidth: Int
    private val itemHeight: Int

    interface PhotoActionListener {
        fun onPhotoClick(photoInfo: ImageInfo)
        fun onDeleteClick(photoInfo: ImageInfo)
    }

    init {
        this.context = mContext
        val metrics = context.resources.displayMetrics
        val width = metrics.widthPixels
        // Three equal columns share the screen width minus 69dp. If 69dp comes to 207px on a
        // 1080px screen, each tile is (1080 - 207) / 3 = 291px, and integer division drops any
        // remainder.
        itemWidth = (width - DensityUtil.dip2px(context, 69.0f)) / 3
        itemHeight = itemWidth
    }

    override fun getItem(position: Int): ImageInfo {
        return getPhotoInfo(position)
    }

    /**
     * Ids are positions, so an entry's id changes when entries before it are inserted or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Copies the elements into this adapter's own list, so later changes to the passed list do not
     * reach the grid until this is called again.
     */
    fun setImageInfoList(imageInfoList: List<ImageInfo>) {
        this.imageInfoList.clear()
        this.imageInfoList.addAll(imageInfoList)
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: PhotoHolder
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.order_photoview_item, parent, false)
            holder = PhotoHolder()
            convertView!!.tag = holder
        } else {
            holder = convertView.tag as PhotoHolder
        }
        holder.photoView = convertView.findViewById(R.id.photo_iv)
        holder.deleteView = convertView.findViewById(R.id.del_img)

        val cp = holder.photoView!!.layoutParams as RelativeLayout.LayoutParams
        cp.width = itemWidth
        cp.height = itemHeight
        holder.photoView!!.layoutParams = cp

        val photoInfo = getPhotoInfo(position)
        if (photoInfo.type == ImageInfo.getTypeAdd()) {
            holder.deleteView!!.visibility = View.GONE
            IconLoader.loadResource(context, R.drawable.order_btn_addto_pic, holder.photoView)
        } else {
            holder.deleteView!!.visibility = View.VISIBLE
            ImageLoaderHolder.getInstance().loadSizedImage(holder.photoView, 15, R.drawable.skin_ic_default_round_head, photoInfo.imagePath)
        }

        // Listeners are replaced on each bind, so a reused cell reports the entry now at its
        // position rather than the one it was first bound to.
        holder.photoView!!.setOnClickListener { if (listener != null) listener!!.onPhotoClick(photoInfo) }
        holder.deleteView!!.setOnClickListener { if (listener != null) listener!!.onDeleteClick(photoInfo) }
        return convertView
    }

    override fun getCount(): Int {
        return imageInfoList.size
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until getCount().
     */
    fun getPhotoInfo(position: Int): ImageInfo {
        return imageInfoList[position]
    }

    fun setListener(listener: PhotoActionListener) {
        this.listener = listener
    }

    class PhotoHolder {
        var photoView: ImageView? = null
        var deleteView: ImageView? = null
    }
}
