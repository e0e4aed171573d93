package com.telbenia.app.order.view.timeline

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telbenia.app.order.R

abstract class OrderStatusView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RecyclerView(context, attrs, defStyle) {
    /**
     * Written by each status item bind and read by each line bind, so a line uses the width left
     * by the most recently bound label.
     */
    protected var txtWidth: Int = 0
    private var currentStatus: Int = 0

    /**
     * Setting this only stores the value; use setCurrentStatus to also redraw the items.
     */
    protected var currentStatusInt: Int
        get() = currentStatus
        set(status) {
            this.currentStatus = status
        }

    protected class LineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
       val lineContainer: RelativeLayout

       val lineView: View

        init {
            lineContainer = itemView.findViewById(R.id.order_status_line) as RelativeLayout
            lineView = itemView.findViewById(R.id.order_status_line_view)
        }
    }

    protected class StatusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
       val iconView: ImageView

       val labelView: TextView

        init {
            iconView = itemView.findViewById(R.id.order_status_item_iv) as ImageView
            labelView = itemView.findViewById(R.id.order_status_item_tv) as TextView
        }
    }

    companion object {}

    init {
        // getCustomAdapter is called from this base-class init block, so an override runs before
        // the subclass's own property initializers.
        adapter = getCustomAdapter()
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        layoutManager = manager
    }

    abstract fun createLineView(parent: ViewGroup): View

    abstract fun createStatusItemView(parent: ViewGroup): View

    abstract fun setBigImg(iv: ImageView)

    abstract fun setSmallImg(iv: ImageView)

    open fun setCurrentStatus(stage: Int) {
        this.currentStatus = stage
        adapter?.notifyDataSetChanged()
    }

    open fun getCustomAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        return StatusAdapter()
    }

    /**
     * Empty by default, so lines look the same in both states unless a subclass overrides this or
     * setUncheckedLine.
     */
    open fun setCheckedLine(lineView: View) {

    }

    open fun setUncheckedLine(lineView: View) {

    }

    private inner class StatusAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val holder: RecyclerView.ViewHolder
            // View type 1 is a line, and any other value is treated as a status item.
            if (viewType == 1) {
                holder = LineViewHolder(createLineView(parent))
            } else {
                holder = StatusViewHolder(createStatusItemView(parent))
            }
            return holder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewType = getItemViewType(position)
            if (viewType == 0) {
                val statusItemHolder = holder as StatusViewHolder
                // Only positions 0, 2 and 4 can reach here, because there are five items and odd
                // positions are lines.
                when (position) {
                    0 -> {
                        applyStatusItem(true, statusItemHolder)
                        statusItemHolder.labelView.setText(resources.getText(R.string.order_server_status_begin))
                    }
                    2 -> {
                        applyStatusItem(currentStatusInt >= 3, statusItemHolder)
                        statusItemHolder.labelView.setText(getResources().getText(R.string.order_status_servering))
                    }
                    4 -> {
                        applyStatusItem(currentStatusInt >= 4, statusItemHolder)
                        statusItemHolder.labelView.setText(resources.getText(R.string.order_status_completed))
                    }
                }
                //关键是要将文本宽度传递给其他控件
                txtWidth = statusItemHolder.labelView.width
                // A label that has not been laid out yet reports width 0, so it is measured with
                // no size limit to get the width its text needs.
                if (txtWidth == 0) {
                    val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    statusItemHolder.labelView.measure(spec, spec)
                    txtWidth = statusItemHolder.labelView.measuredWidth
                }
            } else {
                val lineHolder = holder as LineViewHolder
                //关键是将线的宽度设置为是会有空隙的，所以只需要width - 三个文本宽度 再除以2就行了。
                val params = lineHolder.lineContainer.layoutParams as RecyclerView.LayoutParams
                // Each line gets half of what is left after three label widths. For example, a
                // width of 1080 and a txtWidth of 200 give (1080 - 600) / 2 = 240. Before any
                // label has been laid out, txtWidth is taken from the label's measured width.
                params.width = (width - txtWidth * 3) / 2
                lineHolder.lineContainer.layoutParams = params
                when (position) {
                //line1
                    1 -> applyLineState(currentStatusInt >= 3, lineHolder)


                //line3
                    3 -> applyLineState(currentStatusInt >= 4, lineHolder)
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            // Even positions are status items (type 0) and odd positions are lines (type 1).
            return if (position % 2 == 0) 0 else 1
        }

        override fun getItemCount(): Int {
            // three status items (icon+text) alternating with two lines
            return 5
        }
    }

    private fun applyLineState(selected: Boolean, holder: LineViewHolder) {
        if (selected) {
            setCheckedLine(holder.lineView)
        } else {
            setUncheckedLine(holder.lineView)
        }
    }

    /**
     * Reached items get the big icon and color_333333 text, and unreached ones get the small icon
     * and color_999999 text.
     */
    private fun applyStatusItem(selected: Boolean, holder: StatusViewHolder) {
        if (selected) {
            setBigImg(holder.iconView)
            holder.labelView.setTextColor(resources.getColor(R.color.color_333333))
        } else {
            setSmallImg(holder.iconView)
            holder.labelView.setTextColor(resources.getColor(R.color.color_999999))
        }
    }
}
