/*
 * A game-room variant of RoomChairsView that shows chairs in one horizontal row through
 * GameChairAdapter, with RoomGameChairViewPresent as its presenter. The constructor schedules a
 * refresh on the main dispatcher 500ms after creation. setupChairGrid installs the layout manager
 * and adapter, then refreshes. refreshChair uses a safe call, so a refresh that runs before an
 * adapter exists does nothing.
 */
package com.talrelin.miya.game.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.telbenia.telbenia.service.room.bean.ChairBean
import com.telbenia.app.room.home.chair.userchair.RoomChairsView
import com.telbenia.app.room.home.chair.userchair.UserChairPresenter
import com.dalvenix.core.log.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

class RoomGameChairsView : RoomChairsView, GameChairView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // At run time, a suspend lambda with a CoroutineScope receiver is a function of the scope
        // and a Continuation, which is the form it is cast to for launchInScope.
        val refresh: suspend CoroutineScope.() -> Unit = {
            delay(500);
            refreshChair()
        }
        @Suppress("UNCHECKED_CAST")
        launchInScope(Dispatchers.Main, refresh as (CoroutineScope, Continuation<Unit>) -> Any?)
    }

    override fun createPresenter(): UserChairPresenter {
        return RoomGameChairViewPresent()

    }

    override fun setupChairGrid(chairList: List<ChairBean>, ownerId: Int) {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        this.chairRecyclerView.layoutManager = layoutManager
        // The adapter is built once from the first chairList. Later calls reuse it and do not hand
        // it the new list.
        if (chairAdapter == null) {
            chairAdapter = GameChairAdapter(presenter as UserChairPresenter, chairList)
        }
        // RecyclerView throws if stable IDs are changed while the adapter has observers, so the
        // flag is set only when it is not already on.
        if (!chairAdapter.hasStableIds()) {
            chairAdapter.setHasStableIds(true)
        }
        this.chairRecyclerView.adapter = chairAdapter
        refreshChair()
    }

    override fun refreshChair() {
        Logger.info("onGameChairUpdate(),mGvAdapter!=null?" + (chairAdapter != null))
        chairAdapter?.notifyDataSetChanged()
    }
    /**
     * Tapping a player's chair opens no popup in this view.
     */
    override fun showChairPopupByPlayer(playerId: Long) {

    }

}
