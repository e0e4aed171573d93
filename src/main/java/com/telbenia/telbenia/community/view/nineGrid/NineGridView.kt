/*
 * Shows a feed item's media as one sized item, a 2x2 grid or rows of three, built from GridItem
 * views made by GridItemFactory. setMediaUrls is the entry point: it skips work when the URLs and
 * covers match the last call. Otherwise it clears the old views and creates one GridItem and one
 * ImageBean per media entry. It wires clicks to open ImagePagerActivity over all entries and hands
 * off to a layout method chosen by count. Each layout method sizes the items, places them in
 * horizontal rows or directly, and only then binds their data.
 */
package com.telbenia.telbenia.community.view.nineGrid

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.trends.FeedMessages.MediaUrl
import com.telbenia.telbenia.service.app.ImageUrls
import com.telbenia.app.me.bean.ImageBean
import com.telbenia.app.me.personal.ImagePagerActivity
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.util.DensityUtil
import com.dalvenix.core.util.StringUtils
import kotlin.math.min

/**
 * One item is laid out alone, exactly four make a 2x2 grid, and any other count fills rows of
 * three. Set mMaxWidth and mMaxHeight before setMediaUrls. At 0, grid cells and single items with
 * known dimensions shrink to 0.
 */
class NineGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Last array passed to setMediaUrls, kept so isSameMedia can compare the next call against it.
     */
    private var mediaItems: Array<MediaUrl>? = null

    /**
     * Image URLs for the pager, one per media entry in order. Click listeners read it when
     * clicked, so they see whatever the latest setMediaUrls filled in.
     */
    private val mImageBeans: ArrayList<ImageBean> by lazy {
        ArrayList<ImageBean>()
    }

    /**
     * Bounds for a single item's fitted size, also passed to each item's setSize before the grid
     * layouts resize their cells.
     */
    var mMaxWidth = 0
    var mMaxHeight = 0

    init {
        orientation = VERTICAL
    }

    fun setMediaUrls(items: Array<MediaUrl>?) {
        if (isSameMedia(items))
            return
        mediaItems = items
        // No media still clears the previous item's views, as an empty array does.
        (mediaItems ?: emptyArray()).let { media ->
            val gridItems = arrayOfNulls<GridItem?>(media.size)
            // Old views and pager entries are dropped before rebuilding, so nothing from the
            // previous media remains.
            mImageBeans.clear()
            removeAllViews()
            var hasVideo = false
            media.forEachIndexed { position, item ->
                val imageBean = ImageBean()
                imageBean.imageUrl = ImageUrls.buildImageUrl(item.mediaUrl)
                mImageBeans.add(imageBean)
                gridItems[position] = GridItemFactory.create(item.mediaType, context)
                gridItems[position]?.setSize(mMaxWidth, mMaxHeight)
                gridItems[position]?.setPosition(position)
                // Only the first entry of mediaType 2 is told to use its cover.
                if (item.mediaType == 2 && !hasVideo) {
                    hasVideo = true
                    gridItems[position]?.setUseCover(true)
                }
                gridItems[position]?.getView()?.setOnClickListener {
                    // Only types 1 and 2 open the pager. The index passed is the entry's own
                    // position in mImageBeans, which holds every entry, not just these types.
                    if (item.mediaType == 1 || item.mediaType == 2) {
                        // Nothing opens when no activity is resumed.
                        val activity = BaseApp.gStack.resumedActivity
                        if (activity != null) {
                            ImagePagerActivity.start(activity, mImageBeans, position, -1L)
                        }
                    }
                }
            }
            // Four items get the 2x2 layout; every other count above one falls to rows of three.
            when (media.size) {
                0 -> {
                }
                1 -> {
                    layoutSingle(gridItems, media)
                }
                4 -> {
                    layoutTwoColumns(gridItems, media)
                }
                else -> {
                    layoutThreeColumns(gridItems, media)
                }
            }
        }
    }

    /**
     * Compares by index on mediaUrl and coverUrl only, so a change to type or dimensions with the
     * same URLs is skipped. The first call, with mediaItems still null, always counts as
     * different, and null items against a stored array differ by size.
     */
    private fun isSameMedia(items: Array<MediaUrl>?): Boolean {
        val original = mediaItems ?: return false
        if (original.size != items?.size)
            return false
        items?.forEachIndexed { index, media ->
            val originalMedia = original.getOrNull(index)
            if (!StringUtils.equals(originalMedia?.mediaUrl, media.mediaUrl) || !StringUtils.equals(originalMedia?.coverUrl, media.coverUrl)) {
                return false
            }
        }
        return true
    }

    private fun layoutThreeColumns(gridItems: Array<GridItem?>, items: Array<MediaUrl>) {
        var layer: LinearLayout? = null
        val spans = 3
        val spanWidth = DensityUtil.dip2px(context, 4f)
        // With margin params, the width is the screen width less those margins; otherwise it is
        // the view's current width, which is 0 before the view has been laid out.
        val containerWidth = if (layoutParams is MarginLayoutParams) {
            DensityUtil.getScreenWidth(context) - (layoutParams as MarginLayoutParams).leftMargin - (layoutParams as MarginLayoutParams).rightMargin
        } else {
            width
        }
        // Cell side: with a 1080px container and a 12px gap, (1080 - 24) / 3 = 352.
        val spanCount = (containerWidth - spanWidth * (spans - 1)) / spans
        gridItems.forEachIndexed { index, item ->
            val column = index % spans
            val row = index / spans
            // Every third item starts a new row layout, and rows after the first get a top gap
            // from createRow.
            if (column == 0) {
                layer = createRow(row != 0)
                addView(layer)
            }
            // The cell size replaces the bounds given in setMediaUrls.
            item?.setSize(spanCount, spanCount)
            item?.getView()?.let { view ->
                val params = LayoutParams(spanCount, spanCount)
                // Only cells after the first in a row get the gap on their left.
                if (column != 0) {
                    params.leftMargin = spanWidth
                }
                layer?.addView(view, params)
            }
            // Data is bound only after the view is sized and attached.
            item?.bindData(items[index])
        }
    }

    private fun layoutTwoColumns(gridItems: Array<GridItem?>, items: Array<MediaUrl>) {
        var layer: LinearLayout? = null
        val spans = 2
        val spanWidth = DensityUtil.dip2px(context, 4f)
        val containerWidth = if (layoutParams is MarginLayoutParams) {
            DensityUtil.getScreenWidth(context) - (layoutParams as MarginLayoutParams).leftMargin - (layoutParams as MarginLayoutParams).rightMargin
        } else {
            width
        }
        // 四宫格单元尺寸与九宫格一致
        val spanCount = (containerWidth - spanWidth * 2) / 3
        // Cells keep the three-column size, so with a 1080px container and a 12px gap each is
        // 352px. The two columns then fill 352 + 12 + 352 = 716px and leave the rest of the row
        // empty.
        gridItems.forEachIndexed { index, item ->
            val column = index % spans
            val row = index / spans
            if (column == 0) {
                layer = createRow(row != 0)
                addView(layer)
            }
            item?.setSize(spanCount, spanCount)
            item?.getView()?.let { view ->
                val params = LayoutParams(spanCount, spanCount)
                if (column != 0) {
                    params.leftMargin = spanWidth
                }
                layer?.addView(view, params)
            }
            item?.bindData(items[index])
        }
    }

    /**
     * Rows fill the width and wrap their cells; only rows after the first get the 4dp top gap.
     */
    private fun createRow(needTopMargin: Boolean): LinearLayout {
        val row = LinearLayout(context)
        row.orientation = HORIZONTAL
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.topMargin = if (needTopMargin) DensityUtil.dip2px(context, 4f) else 0
        row.layoutParams = params
        return row
    }

    private fun layoutSingle(gridItems: Array<GridItem?>, items: Array<MediaUrl>) {
        gridItems[0]?.let { item ->
            item.setSingle(true)
            // A media or cover URL containing default/green is shown as a fixed 90dp square and is
            // not treated as single.
            if (items[0].mediaUrl.contains("default/green") || items[0].coverUrl.contains("default/green")) {
                DensityUtil.dip2px(context, 90f).let { spanCount ->
                    item.setSize(spanCount, spanCount)
                    item.setSingle(false)
                    layoutSingle(gridItems, items, spanCount, spanCount)
                }
            } else {
                // Known dimensions are fitted to the max bounds; unknown ones let the view wrap
                // its content.
                if (items[0].mediaWidth > 0 && items[0].mediaHeight > 0) {
                    fitSize(items[0].mediaWidth, items[0].mediaHeight).let { size ->
                        layoutSingle(gridItems, items, size[0], size[1])
                    }
                } else {
                    layoutSingle(gridItems, items, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                }
            }
            item.bindData(items[0])
        }
    }


    /**
     * Adds the first item directly to this vertical layout at the given size.
     */
    private fun layoutSingle(gridItems: Array<GridItem?>, items: Array<MediaUrl>, width: Int, height: Int) {
        gridItems[0]?.let { item ->
            addView(item.getView(), LayoutParams(width, height))
        }
    }

    /**
     * Scales down by the tighter of the two ratios, keeping the aspect ratio, and never scales up.
     * With 1200x800 and bounds 600x600 the ratios are 0.5 and 0.75, so 0.5 gives 600x400. Results
     * are truncated to whole pixels.
     */
    private fun fitSize(width: Int, height: Int): Array<Int> {
        var w = width
        var h = height
        if (w > mMaxWidth || h > mMaxHeight) {
            val scale = min(mMaxWidth.toFloat() / width.toFloat(), mMaxHeight.toFloat() / height.toFloat())
            w = (width.toFloat() * scale).toInt()
            h = (height.toFloat() * scale).toInt()
        }
        return arrayOf(w, h)
    }

}
