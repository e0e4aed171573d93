// View accessors for layout user_view_visiting_card2, as the kotlinx synthetic plugin gave them.
package kotlinx.android.synthetic.main.user_view_visiting_card2

import com.telbenia.app.R

/**
 * Every getter searches the receiver and its descendants on each read, so call them on the
 * inflated user_view_visiting_card2 root. The !! throws NullPointerException when the id is not
 * under it.
 */
val android.view.View.flClan: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.flClan)!!
val android.view.View.ivCertification: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivCertification)!!
val android.view.View.ivCharmLevel: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivCharmLevel)!!
/**
 * The iv* getters all cast to ImageView. A layout change to another class at any of these ids
 * fails with ClassCastException on first read.
 */
val android.view.View.ivFollowPlayer: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivFollowPlayer)!!
val android.view.View.ivFollowRoom: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivFollowRoom)!!
val android.view.View.ivPlayerAvatar: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivPlayerAvatar)!!
val android.view.View.ivPlayerSex: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivPlayerSex)!!
val android.view.View.ivReport: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivReport)!!
val android.view.View.ivToRoom: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivToRoom)!!
val android.view.View.ivWealthLevel: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivWealthLevel)!!
/**
 * layoutOperate and llAllOperate are looked up separately. Hiding one changes the other only if
 * the layout nests them.
 */
val android.view.View.layoutOperate: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.layoutOperate)!!
val android.view.View.llAllOperate: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llAllOperate)!!
val android.view.View.llChat: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llChat)!!
val android.view.View.llReward: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llReward)!!
/**
 * llUserHome here extends View, while the user_info_fragment4 one extends Fragment. Each call
 * resolves by its receiver, so both can be imported together.
 */
val android.view.View.llUserHome: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llUserHome)!!
/**
 * rvOperate returns the bare RecyclerView. The caller must attach an adapter and a layout manager
 * before it shows any rows, because none is set here.
 */
val android.view.View.rvOperate: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvOperate)!!
val android.view.View.tvClanName: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvClanName)!!
val android.view.View.tvFollowPlayerWord: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvFollowPlayerWord)!!
val android.view.View.tvFollowRoomWord: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvFollowRoomWord)!!
val android.view.View.tvLeaveChair: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvLeaveChair)!!
/**
 * tvPlayerId and tvPlayerShortId are separate TextViews. Filling both plus tvPlayerName costs
 * three lookups.
 */
val android.view.View.tvPlayerId: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvPlayerId)!!
val android.view.View.tvPlayerName: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvPlayerName)!!
val android.view.View.tvPlayerShortId: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvPlayerShortId)!!
val android.view.View.tvReportWord: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvReportWord)!!
val android.view.View.tvSignature: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvSignature)!!
/**
 * vLine is typed plain View, which is enough for visibility or background changes without a cast.
 */
val android.view.View.vLine: android.view.View get() = findViewById<android.view.View>(R.id.vLine)!!
