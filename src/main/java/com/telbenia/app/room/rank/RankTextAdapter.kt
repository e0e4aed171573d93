package com.telbenia.app.room.rank

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telbenia.app.widgets.recyclerview.adapter.BaseRecyclerAdapter
import com.telbenia.app.widgets.recyclerview.adapter.BaseViewHolder2

class RankTextAdapter(context: Context) : BaseRecyclerAdapter<String>() {
    /**
     * Private and assigned nowhere else here, so it is both the starting colour of every new view
     * and the colour of row 0.
     */
    private var highlightColor: Int = -0x1
    private var selected: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): BaseViewHolder2 {
        val context = parent.context
        val view = TextView(context)
        view.setTextColor(highlightColor)
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        view.gravity = Gravity.CENTER_VERTICAL
        view.maxLines = 1
        view.setSingleLine()
        view.ellipsize = TextUtils.TruncateAt.END
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return BaseViewHolder2(context, view)
    }

    /**
     * A TextView marquee runs only while the view is selected, so the flag is stored and all rows
     * are rebound to pass it on to every row after the first.
     */
    fun setSelected(selected: Boolean) {
        this.selected = selected
        notifyDataSetChanged()
    }

    override fun onBindItem(holder: BaseViewHolder2, itemData: String, position: Int) {
        val textView = holder.getRootView() as TextView
        textView.text = itemData
        if (position == 0) {
            textView.setTextColor(highlightColor)
            textView.ellipsize = TextUtils.TruncateAt.END
        } else {
            textView.setTextColor(Color.WHITE)
            textView.ellipsize = TextUtils.TruncateAt.MARQUEE
            // The marquee scrolls the text once, then stops.
            textView.marqueeRepeatLimit = 1
            textView.isSelected = selected
        }
    }

    companion object {

        // Counts outside 0..9999 are shown in units of ten thousand, with at most one decimal
        fun formatCount(count: Long): String {
            return if (0 > count || 9999 < count) {
                // For example 20000 gives 2万 here, while 12345 goes to the other branch: 12345 /
                // 10000 * 10 = 12.345, floored to 12, then divided by 10 gives 1.2万.
                if (count % 10000 == 0L) {
                    (count / 10000).toString() + "万"
                } else {
                    (Math.floor(count.toDouble() / 10000 * 10).toDouble() / 10).toString() + "万"
                }
            } else {
                count.toString()
            }
        }
    }
}
