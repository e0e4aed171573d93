/*
 * Builds a game result dialog body: a close label with a countdown number and a list of player
 * scores. Construction inflates the layout and wires the close button to a callback supplied
 * later. setRoomCallback fetches user details for the settlement's player ids in a lifecycle-bound
 * coroutine, indexes results by playerId and hands both to ResultListAdapter.
 */
package com.talrelin.miya.game.ui.view

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.room.GameRoomProto.GameSettlement
import com.telbenia.app.egg.data.UserApi
import com.talrelin.miya.game.R
import com.talrelin.miya.game.ui.adapter.ResultListAdapter
import com.dalvenix.core.ui.baseview.LifecycleFrameLayout

class GameResultTwoMoreView @kotlin.jvm.JvmOverloads constructor(context: Context, attrs: AttributeSet ? =null, defStyleAttr:Int =0) : LifecycleFrameLayout(
    context,
    attrs,
    defStyleAttr
), GameDialogView {
    /**
     * The callback is read at click time, so setOnCloseClick may be called after construction. A
     * tap before that does nothing.
     */
    private var onCloseClick: (() -> Unit)? = null

    override fun setOnCloseClick(click: () -> Unit) {
        onCloseClick = click
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.dialog_game_result_two_more,this, true)
        setupCloseButton()
    }

    private fun setupCloseButton() {
        findViewById<TextView>(R.id.tvClose)!!.setOnClickListener {
            onCloseClick?.invoke()
        }

       setPosition(10)// 默认显示10s
    }
    /**
     * position is formatted into game_result_close; construction passes 10.
     */
    override fun setPosition(position: Int) {
        findViewById<TextView>(R.id.tvClose)?.let { tvCloseView ->
            val text = context?.getString(R.string.game_result_close, position)?:""
            tvCloseView.text = text
        }
    }
    override fun setRoomCallback(gameResult: GameSettlement) {
        if(context==null){
            return
        }
        if(findViewById<RecyclerView>(R.id.recyclerView2)==null){
            return
        }
        // The context and list checks are repeated inside the block, since it may run after launch
        // returns.
        launch(Dispatchers.Main, lifecycleBlock {
            if(context==null){
                return@lifecycleBlock
            }
            if(findViewById<RecyclerView>(R.id.recyclerView2)==null){
                return@lifecycleBlock
            }
            val users=getUserList(gameResult.gameResult)
            findViewById<RecyclerView>(R.id.recyclerView2)!!.layoutManager = LinearLayoutManager(context)
            // Results are keyed by playerId so the adapter can match each fetched user to a score.
            // A repeated playerId keeps its last result.
            val map = HashMap<Long, app.room.GameRoomProto.PlayerGameResult>()
            for (item in gameResult.gameResult){
                map[item.playerId]=item
            }

            val  adapter = ResultListAdapter(users,map)
            findViewById<RecyclerView>(R.id.recyclerView2)!!.adapter = adapter
        })

    }
    /**
     * Collects every playerId in order and fetches the details in one suspended UserApi call; for
     * example, results for players 7 and 9 send [7, 9]. Returns an empty list when there are no
     * ids, the call fails, or the response has no list.
     */
    private suspend fun getUserList(gameResult: Array<app.room.GameRoomProto.PlayerGameResult>):List<app.room.EffectGroup.UserDetail>{
        val idList=ArrayList<Long>()
        for (item in gameResult){
            idList.add(item.playerId)
        }
        if(idList.isEmpty()){
            return emptyList()
        }
        var dataList:List<app.room.EffectGroup.UserDetail> ? =null
        val resUserInfo = suspendCoroutineUninterceptedOrReturn { UserApi.INSTANCE.getPlayerInfoList(idList, it) }
        if (resUserInfo.isSuccess()) {
            val res = resUserInfo.getRes()
            if (res != null && !res.list.isNullOrEmpty()) {
                dataList = res.list.toList()
            }
        }
        return dataList ?: emptyList()
    }
}
