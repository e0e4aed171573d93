/*
 * Shows picked photo paths in a three-column grid, followed by an add cell that opens the Matisse
 * picker while there is room for more photos. imgList is the adapter's only data: photo paths in
 * order, with the ADD_PLACE_HOLDER sentinel last whenever more may be added. getItemViewType tells
 * each cell's kind by comparing its entry with that sentinel. setData inserts new paths ahead of
 * the sentinel and drops the sentinel once the limit is reached, and the delete button restores it
 * before removing a photo.
 */
package com.telbenia.telbenia.community.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telbenia.telbenia.community.CommunityHost
import com.telbenia.telbenia.community.R
import com.telbenia.telbenia.service.app.AppProvider
import com.telbenia.app.widgets.chat.ShowBigImage
import com.telbenia.app.widgets.recyclerview.GridSpacingItemDecoration
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.util.DensityUtil
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import java.util.EnumSet
import java.util.LinkedList

/**
 * 图片选择器
 */
class TrendPublishPhotoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Photo paths followed, while more may be added, by the ADD_PLACE_HOLDER entry; adapter
     * positions index straight into this list.
     */
    private val imgList = LinkedList<String>()
    /**
     * Upper limit of photos; stays 9 unless the community trend config gives a positive
     * maxSelectMediaNum in init.
     */
    private var maxCount = 9
    private val adapter = PhotoAdapter()
    //是否允许动图
    private var gifEnabled = false

    companion object {
        private const val ADD_TYPE = 2
        private const val PHOTO_TYPE = 1
        /**
         * Sentinel entry marking the add cell; any path equal to this string would also be shown
         * as the add cell.
         */
        private const val ADD_PLACE_HOLDER = "add_string"
    }

    init {
        layoutManager = GridLayoutManager(context, 3)
        // Rows are 8.5dp apart. The column gap is what remains of the screen width after 12dp on
        // each side and three 110dp cells, split over the two gaps between columns.
        addItemDecoration(
            GridSpacingItemDecoration(
                DensityUtil.dip2px(context, 8.5f),
                (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 12f) * 2 - DensityUtil.dip2px(
                    context,
                    110f
                ) * 3) / 2,
                false
            )
        )
        setAdapter(adapter)
        // The list starts with only the sentinel, so an empty view shows just the add cell.
        imgList.add(ADD_PLACE_HOLDER)
        val configMaxCount =
            ServiceHelper.getService(CommunityHost::class.java).communitySession.trendConfig().maxSelectMediaNum

        // Read by getMimeTypes to decide whether GIFs are offered in the picker.
        gifEnabled =
            ServiceHelper.getService(AppProvider::class.java).appSession.getFlag(97)

        if (configMaxCount > 0) {
            maxCount = configMaxCount
        }
    }

    /**
     * Inserts before the sentinel so it stays last. With maxCount 9, three photos plus the
     * sentinel (size 4) and six new paths give size 10 = maxCount + 1, so the trailing sentinel is
     * removed and the add cell disappears.
     */
    fun setData(list: List<String>) {
        if (imgList.size == 1) {
            imgList.addAll(0, list)
        } else {
            imgList.addAll(imgList.size - 1, list)
        }
        if (imgList.size == maxCount + 1) {
            imgList.removeLast()
        }
        adapter.notifyDataSetChanged()
    }

    fun getImgList(): List<String> {
        // Without a trailing placeholder the list holds photos only. Otherwise the last entry is the
        // placeholder and is cut off. The sublist is a view over imgList, not a copy.
        return if (imgList.lastOrNull() != ADD_PLACE_HOLDER) {
            imgList
        } else {
            imgList.subList(0, imgList.size - 1)
        }
    }

    inner class PhotoAdapter : Adapter<ViewHolder>() {

        inner class PhotoViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            val thumbView: ImageView = itemView.findViewById(R.id.trend_photo)
            val deleteView: ImageView = itemView.findViewById(R.id.trend_del_photo)
            val gifTag: ImageView = itemView.findViewById(R.id.trend_gif_tag)
        }

        inner class AddViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return if (viewType == ADD_TYPE) AddViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.trend_photo_add_view,
                        parent,
                        false
                    )
            ) else PhotoViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.trend_photo_view, parent, false)
            )
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            if (holder is PhotoViewHolder) {
                val context = holder.thumbView.context
                val s : String = imgList[position]
                val r = DensityUtil.dip2px(context, 5f)
                val res = R.drawable.skin_ic_default_rectangle_dark_placeholder
                // Loads each path as a bitmap, center-cropped and rounded by 5dp on all corners,
                // with the same drawable shown while loading and on failure.
                Glide.with(holder.thumbView.context).load(imgList[position]).asBitmap()
                    .transform(
                            CenterCrop(context), RoundedCornersTransformation(
                                holder.thumbView.context, r, 0, RoundedCornersTransformation.CornerType.ALL
                            )
                    )
                    .placeholder(res).error(res).into(holder.thumbView)
                // s is read at bind time; every change to imgList calls notifyDataSetChanged,
                // which rebinds all cells, so the captured path and position stay current.
                holder.itemView.setOnClickListener {
                    val activity = holder.itemView.context as Activity
                    val intent = Intent(activity, ShowBigImage::class.java)
                    intent.putExtra("bigimag", 1)
                    intent.putExtra("fileName", "feedback")
                    intent.putExtra("picUrl", s)
                    intent.putExtra("photoType", "face")
                    activity.startActivity(intent)
                }
                // When the list was full, the sentinel is appended first so that removing the
                // photo frees a slot and the add cell returns; appending at the end does not shift
                // position.
                holder.deleteView.setOnClickListener {
                    if (!imgList.contains(ADD_PLACE_HOLDER)) {
                        imgList.addLast(ADD_PLACE_HOLDER)
                    }
                    imgList.removeAt(position)
                    notifyDataSetChanged()
                }
                // Only the file suffix decides the GIF badge, in lower or upper case.
                if(s.endsWith("gif") || s.endsWith("GIF")){
                    holder.gifTag.visibility = View.VISIBLE
                } else {
                    holder.gifTag.visibility = View.GONE
                }
            } else if (holder is AddViewHolder) {
                // The add cell is hidden when it sits after maxCount photos.
                if (position == maxCount) {
                    holder.itemView.visibility = View.GONE
                } else {
                    holder.itemView.visibility = View.VISIBLE
                    holder.itemView.setOnClickListener {
                        val context = it.context
                        // maxSelectable counts the free slots. itemCount includes the sentinel, so
                        // with maxCount 9 and four photos itemCount is 5, and 9 - 5 + 1 = 5 more
                        // may be picked. The picker is started for result with request code 101.
                        Matisse.from(context as Activity)
                            .choose(getMimeTypes())
                            .countable(true)
                            .maxSelectable(maxCount - itemCount + 1)
                            .theme(R.style.Matisse_Dracula)
                            .imageEngine(GlideEngine())
                            .forResult(101)
                    }
                }
            }
        }

        /**
         * With GIFs allowed, MimeType.ofImage() is offered; otherwise a fixed set that leaves GIF
         * out.
         */
        private fun getMimeTypes(): Set<MimeType> {
            return if (gifEnabled) {
                MimeType.ofImage()
            } else {
                EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP)
            }
        }

        override fun getItemCount(): Int {
            return imgList.size
        }

        override fun getItemViewType(position: Int): Int {
            // Decides the cell kind by content, not position, so the sentinel is recognised
            // wherever it sits.
            return if (ADD_PLACE_HOLDER == imgList[position]) ADD_TYPE else PHOTO_TYPE
        }
    }

}
