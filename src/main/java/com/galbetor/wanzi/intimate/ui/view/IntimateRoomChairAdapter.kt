/*
 * Specializes the chair adapter so each item is an IntimateChairItemView and at most two chairs
 * are listed. The label and selected position live in the adapter and are handed to each item as
 * it binds. The setters only store values, so a view shows them the next time it is bound.
 */
package com.galbetor.wanzi.intimate.ui.view

import android.view.ViewGroup
import com.telbenia.telbenia.service.room.bean.ChairBean
import com.telbenia.app.room.home.chair.userchair.UserChairAdapter
import com.telbenia.app.room.home.chair.userchair.UserChairPresenter
import com.dalvenix.core.log.Logger

class IntimateRoomChairAdapter constructor(u: UserChairPresenter, chairList: List<ChairBean>) : UserChairAdapter(u, chairList) {

    private var mIntimateLabel: String? = ""
    /**
     * Starts at -1, which matches no item position.
     */
    private var mSelectedPos: Int = -1

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ChairViewHolder {
        return ChairViewHolder((IntimateChairItemView(parent.context)))
    }

    override fun getItemCount(): Int {
        // at most two chairs are shown
        return if (chairs.size > 2) {
            2
        } else {
            chairs.size
        }
    }

    override fun bindViewHolder(holder: ChairViewHolder, position: Int) {
        super.bindViewHolder(holder, position)
        Logger.log("onBindViewHolder(),holder.itemView is IntimateChairItemView? ${holder.itemView is IntimateChairItemView}")
        (holder.itemView as? IntimateChairItemView)?.updateIntimate(position, mSelectedPos, mIntimateLabel)
    }

    fun setLabel(label: String?) {
        mIntimateLabel = label
    }

    fun setSelectedPos(pos: Int) {
        mSelectedPos = pos
    }
}
