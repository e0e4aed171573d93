/*
 * Shows each emoji string in a centered, white TextView that is built in code, with no layout
 * file. When a cell is tapped, its emoji is passed to the listener set through setListener.
 * Positions 0 to 6 get a top margin from a dimension resource, and every other position gets zero.
 */
package com.telbenia.app.widgets.expression

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telbenia.app.R
import com.telbenia.app.widgets.recyclerview.adapter.BaseRecyclerAdapter
import com.telbenia.app.widgets.recyclerview.adapter.BaseViewHolder2

class EmojiAdapter(private val context: Context) : BaseRecyclerAdapter<String>() {

    override fun onBindItem(holder: BaseViewHolder2, itemData: String, position: Int) {
        val emoji = getItem(position)
        val tvEmoji = holder.itemView as TextView
        tvEmoji.text = emoji
        val lp = tvEmoji.layoutParams as ViewGroup.MarginLayoutParams
        // The margin is set on every bind, including to 0, because views are recycled. Without
        // this, a view that was bound at position 3 and reused at position 20 would keep its top
        // margin.
        val i = if (position < 7) {
            tvEmoji.context.resources.getDimensionPixelSize(R.dimen.emoji_expression_horizontal_divider)
        } else {
            0
        }
        lp.topMargin = i
        // The listener is read when the click happens, not when the item is bound. So a listener
        // set after binding still takes effect, and clicks do nothing while no listener is set.
        holder.itemView.setOnClickListener {
            listener?.onExpressionClick(emoji)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
        val tvEmoji = TextView(parent.context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f)
            setTextColor(ContextCompat.getColor(parent.context, R.color.white))
            // The width fills the parent. The height comes from a dimension resource, so every
            // cell is the same height.
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                parent.resources.getDimensionPixelSize(R.dimen.im_input_emoji_expression_w)
            )
            gravity = Gravity.CENTER
        }
        // The holder gets the adapter's context, not the parent's.
        return EmojiViewHolder(context, tvEmoji)
    }

    inner class EmojiViewHolder(context: Context, itemView: View) : BaseViewHolder2(context, itemView)

    private var listener: OnEmojiClickListener? = null

    fun setListener(listener: OnEmojiClickListener) {
        this.listener = listener
    }

    interface OnEmojiClickListener {
        fun onExpressionClick(emoji: String)
    }
}
