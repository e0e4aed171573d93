/*
 * Shows groups as checkable rows and lets the user tick at most limit of them, where a limit of 0
 * means no cap. setData appends the groups and the ids that should start ticked. Tick state lives
 * in checkedItems rather than in the views, so recycled rows show the right state. checkedItems
 * only grows as far as the highest position bound so far, so getSelectedItems counts only rows
 * that have been bound at least once.
 */
package com.telbenia.telbenia.community.ui.trend.group

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView

import androidx.recyclerview.widget.RecyclerView

import app.trends.FeedMessages
import com.telbenia.telbenia.community.R
import com.dalvenix.core.ui.ToastUtil

/**
 * 选择工会
 */
class TrendChooseGroupAdapter(private val limit: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Groups in display order, indexed by adapter position; setData adds to them and nothing
     * removes them.
     */
    private val items = mutableListOf<FeedMessages.GroupDetail>()
    /**
     * Ids to show as ticked when a row's CheckedGroup is first created; later toggles do not
     * change this list.
     */
    private val selectedIds = mutableListOf<Long>()
    private val checkedItems = mutableListOf<CheckedGroup>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.trend_choose_group_item_view, parent, false)
        return GroupViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val text = holder.itemView as CheckedTextView
        val item = items[position]
        text.text = item.groupName
        // Builds missing CheckedGroup entries in position order up to this one. Binding position 4
        // first creates entries 0 through 4 at once, so checkedItems[position] always exists
        // below.
        while (checkedItems.size <= position) {
            val group = CheckedGroup(items[checkedItems.size])
            //之前选过
            group.checked = selectedIds.contains(group.item.groupId)
            checkedItems.add(group)
        }
        text.isChecked = checkedItems[position].checked
        text.setOnClickListener {
            // Only a tick can be refused: with limit 3 and 3 already ticked, a fourth tap shows
            // the toast, while unticking always passes.
            if (!text.isChecked && limit != 0 && getSelectedItems().size >= limit) {
                ToastUtil.showToast(
                        text.context.getString(R.string.community_publish_choose_group_limit, limit))
                return@setOnClickListener
            }
            text.toggle()
            // Mirrors the view into the model, because the view is reused for other positions
            // after scrolling.
            checkedItems[position].checked = text.isChecked
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * @param data 所有工会数据，defaultData 列表中需要置为已选的工会ID
     */
    fun setData(data: List<FeedMessages.GroupDetail>, defaultData: List<Long>) {
        // Appends rather than replaces, so a second call adds rows after the existing ones.
        items.addAll(data)
        selectedIds.addAll(defaultData)
        notifyDataSetChanged()
    }

    /**
     * Builds a new list each call, in row order, from the bound entries whose flag is set.
     */
    fun getSelectedItems(): List<FeedMessages.GroupDetail> {
        val list = mutableListOf<FeedMessages.GroupDetail>()
        checkedItems.filter { it.checked }.forEach { list.add(it.item) }
        return list
    }

    inner class CheckedGroup(val item: FeedMessages.GroupDetail) {
        var checked: Boolean = false
    }

    inner class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
