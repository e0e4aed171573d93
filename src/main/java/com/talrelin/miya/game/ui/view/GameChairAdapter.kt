/*
 * Shows at most nine chair cells, each a GameChairItemView one ninth of the screen wide.
 * RecyclerView's create and bind callbacks are sent to the parent adapter's createItemViewHolder
 * and bindViewHolder hooks, which this class overrides to add game state to each seat.
 */
package com.talrelin.miya.game.ui.view

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.telbenia.telbenia.service.room.bean.ChairBean
import com.telbenia.app.room.home.chair.userchair.UserChairAdapter
import com.telbenia.app.room.home.chair.userchair.UserChairAdapter.ChairViewHolder
import com.telbenia.app.room.home.chair.userchair.UserChairPresenter
import com.telbenia.app.utils.ScreenUtil
import com.dalvenix.core.log.Logger

class GameChairAdapter(presenter: UserChairPresenter?, chairs: List<ChairBean>?)
    : UserChairAdapter(presenter, chairs) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(holder as ChairViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ChairViewHolder {
        // Integer division drops any remainder, so a 1080-pixel-wide screen gives 120-pixel cells
        // and a 1085-pixel screen also gives 120.
        val w = ScreenUtil.getScreenWidth() / 9
        val h = ViewGroup.LayoutParams.WRAP_CONTENT
        val params = LinearLayout.LayoutParams(w, h)
        return ChairViewHolder(GameChairItemView(parent.context).apply { layoutParams = params })
    }

    override fun getItemCount(): Int {
        // Nine cells of one ninth width fill the screen width, so a 12-chair list shows only
        // positions 0 to 8.
        if (chairs.size > 9) {
            return 9
        }
        return chairs.size
    }

    override fun bindViewHolder(holder: ChairViewHolder, position: Int) {
        // The base bind runs first, so updateGameState is applied on top of the chair data the
        // parent has already set.
        super.bindViewHolder(holder, position)
        Logger.debug("onBindViewHolder(),holder.itemView is GameChairItemView? ${holder.itemView is GameChairItemView}")
        if (holder.itemView is GameChairItemView) {
            (holder.itemView as GameChairItemView).updateGameState(position)
        }
    }
}
