/*
 * Renders one player's row in a game result list: rank, avatar, nickname, score and a follow
 * button. updateView fills the inflated layout from a user record and that player's result, tints
 * the row when it belongs to the signed-in user, and picks a medal or a number by position.
 * Tapping follow calls the friend API in a lifecycle-bound coroutine and, on success, updates both
 * the button and the user's friendType.
 */
package com.talrelin.miya.game.ui.view

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telbenia.app.egg.data.FriendApi
import com.telbenia.app.image.IconLoader
import com.telbenia.app.widgets.view.CircleImageView
import com.telbenia.telbenia.service.user.UserServiceApi
import com.talrelin.miya.game.R
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.baseview.LifecycleFrameLayout

class GameResultItemView @kotlin.jvm.JvmOverloads constructor(context: android.content.Context, attrs: android.util.AttributeSet ? =null, defStyleAttr:Int =0):
    LifecycleFrameLayout(context, attrs, defStyleAttr) {
    init {
        // The layout is attached to this view itself, so each later findViewById searches its
        // children directly.
        LayoutInflater.from(context).inflate(R.layout.view_game_result_item,this, true)
    }
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    fun updateView(user: app.room.EffectGroup.UserDetail?, result: app.room.GameRoomProto.PlayerGameResult?, position: Int){
        // When the rank text is missing or either input is null, nothing is changed and the row
        // keeps whatever it showed before.
        if(findViewById<TextView>(R.id.textView7)==null||user==null||result==null){
            return
        }
        // The current user's row is tinted #e2e4fb. Every other row is set back to white, so a row
        // bound earlier to the current user does not keep the tint.
        val uId=ServiceHelper.getService(UserServiceApi::class.java).getUserSession().profile.id
        if(uId==result.playerId){
            findViewById<LinearLayout>(R.id.gameResultContainer)!!.setBackgroundColor(Color.parseColor("#e2e4fb"))
        }else{
            findViewById<LinearLayout>(R.id.gameResultContainer)!!.setBackgroundColor(Color.parseColor("#ffffff"))
        }
        // position is zero-based but shown one-based, so index 4 displays 5.
        findViewById<TextView>(R.id.textView7)!!.text="${position+1}"
        IconLoader.loadAvatar(context, user.player.icon, findViewById<CircleImageView>(R.id.ivUser), true)
        findViewById<TextView>(R.id.tvNickname)!!.text=user.player.nickname
        findViewById<TextView>(R.id.tvScore)!!.text="${result.score}分"

        // By default the medal is shown and the number hidden. Positions 0, 1 and 2 pick the
        // first, second and third icons; any other position, such as 3, swaps visibility so the
        // text 4 shows instead.
        findViewById<ImageView>(R.id.ivRank)?.visibility= View.VISIBLE
        findViewById<TextView>(R.id.textView7)?.visibility=View.INVISIBLE
        when(position){
            0-> findViewById<ImageView>(R.id.ivRank)?.setImageResource(R.drawable.icon_first)
            1->findViewById<ImageView>(R.id.ivRank)?.setImageResource(R.drawable.icon_second)
            2->findViewById<ImageView>(R.id.ivRank)?.setImageResource(R.drawable.icon_third)
            else->{
                findViewById<TextView>(R.id.textView7)?.visibility=View.VISIBLE
                findViewById<ImageView>(R.id.ivRank)?.visibility=View.INVISIBLE
            }
        }
        // The current user gets no follow button. INVISIBLE keeps the space it takes in the
        // layout.
        if(result.playerId==ServiceHelper.getService(UserServiceApi::class.java).getUserSession().profile.id){
            findViewById<TextView>(R.id.tvFollow)!!.visibility=View.INVISIBLE
        }else{
            // friendType 1 or 2 both count as followed: the button reads 已关注 in grey, with no
            // background and no click listener.
            if(user.friendType==2||user.friendType==1){
                findViewById<TextView>(R.id.tvFollow)!!.visibility=View.VISIBLE
                findViewById<TextView>(R.id.tvFollow)!!.text="已关注"
                findViewById<TextView>(R.id.tvFollow)!!.setTextColor(Color.parseColor("#A4A6A9"))
                findViewById<TextView>(R.id.tvFollow)?.setOnClickListener(null)
                findViewById<TextView>(R.id.tvFollow)?.background=null
            }else{
                findViewById<TextView>(R.id.tvFollow)!!.visibility=View.VISIBLE
                findViewById<TextView>(R.id.tvFollow)!!.text="关注"
                findViewById<TextView>(R.id.tvFollow)?.background=context.resources.getDrawable(R.drawable.shape_red_line_round)
                findViewById<TextView>(R.id.tvFollow)!!.setTextColor(Color.parseColor("#FF6451"))
                // On failure nothing changes, so the button stays tappable.
                findViewById<TextView>(R.id.tvFollow)?.setOnClickListener {
                    launch(Dispatchers.Main, lifecycleBlock {
                        val result= suspendCoroutineUninterceptedOrReturn { FriendApi.INSTANCE.friendOper(user.player.id, 1, it) }
                        if(result.isSuccess()){
                            // A later updateView with this same user object then takes the
                            // followed branch.
                            user.friendType=1
                            findViewById<TextView>(R.id.tvFollow)!!.text="已关注"
                            findViewById<TextView>(R.id.tvFollow)!!.setTextColor(Color.parseColor("#A4A6A9"))
                            findViewById<TextView>(R.id.tvFollow)?.setOnClickListener(null)
                            findViewById<TextView>(R.id.tvFollow)?.background=null
                        }
                    })
                }
            }
        }

    }
}
