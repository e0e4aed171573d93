// View accessors for layout activity_room_setting, as the kotlinx synthetic plugin gave them.
package kotlinx.android.synthetic.main.activity_room_setting

import com.telbenia.app.R

/**
 * Every accessor here runs findViewById again on each use and asserts non-null with !!. Reading
 * one before setContentView, or in an activity whose layout lacks the id, throws
 * NullPointerException. Code that touches a view several times should hold it in a local.
 */
val android.app.Activity.layoutRoomCover: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.layoutRoomCover)!!
val android.app.Activity.ivRoomCover: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivRoomCover)!!
val android.app.Activity.layoutRoomName: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.layoutRoomName)!!
val android.app.Activity.tvRoomName: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvRoomName)!!
/**
 * The notice, reception and admin rows have no switch among these accessors; only the admin row
 * has a text view, tvAdminAmount.
 */
val android.app.Activity.layoutRoomNotice: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.layoutRoomNotice)!!
val android.app.Activity.layoutRoomReception: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.layoutRoomReception)!!
val android.app.Activity.layoutRoomAdmin: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.layoutRoomAdmin)!!
val android.app.Activity.tvAdminAmount: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvAdminAmount)!!
val android.app.Activity.layoutRoomLock: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.layoutRoomLock)!!
/**
 * SwitchButton is the app's own widget class, so the view under sbRoomLock must be that class or a
 * subclass, or reading it throws ClassCastException.
 */
val android.app.Activity.sbRoomLock: com.telbenia.app.widgets.view.SwitchButton get() = findViewById<com.telbenia.app.widgets.view.SwitchButton>(R.id.sbRoomLock)!!
/**
 * Typed only as View, so any widget class under this id passes the cast.
 */
val android.app.Activity.vPwdTopLine: android.view.View get() = findViewById<android.view.View>(R.id.vPwdTopLine)!!
/**
 * The password row is reached through layoutPwd and its text through tvRoomPwd, each found again
 * on every read.
 */
val android.app.Activity.layoutPwd: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.layoutPwd)!!
val android.app.Activity.tvRoomPwd: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvRoomPwd)!!
/**
 * From here the rows pair with switches in the same way: layoutRoomCharm with sbRoomCharm, and
 * likewise Rank, PublicChat, HomeDisplay and PK. layoutRoomBlack has no switch.
 */
val android.app.Activity.layoutRoomCharm: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.layoutRoomCharm)!!
val android.app.Activity.sbRoomCharm: com.telbenia.app.widgets.view.SwitchButton get() = findViewById<com.telbenia.app.widgets.view.SwitchButton>(R.id.sbRoomCharm)!!
val android.app.Activity.layoutRoomRank: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.layoutRoomRank)!!
val android.app.Activity.sbRoomRank: com.telbenia.app.widgets.view.SwitchButton get() = findViewById<com.telbenia.app.widgets.view.SwitchButton>(R.id.sbRoomRank)!!
val android.app.Activity.layoutRoomPublicChat: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.layoutRoomPublicChat)!!
val android.app.Activity.sbRoomPublicChat: com.telbenia.app.widgets.view.SwitchButton get() = findViewById<com.telbenia.app.widgets.view.SwitchButton>(R.id.sbRoomPublicChat)!!
val android.app.Activity.layoutHomeDisplay: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.layoutHomeDisplay)!!
val android.app.Activity.sbHomeDisplay: com.telbenia.app.widgets.view.SwitchButton get() = findViewById<com.telbenia.app.widgets.view.SwitchButton>(R.id.sbHomeDisplay)!!
val android.app.Activity.layoutRoomBlack: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.layoutRoomBlack)!!
val android.app.Activity.layoutRoomPK: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.layoutRoomPK)!!
val android.app.Activity.sbRoomPK: com.telbenia.app.widgets.view.SwitchButton get() = findViewById<com.telbenia.app.widgets.view.SwitchButton>(R.id.sbRoomPK)!!
/**
 * The voice quality row is followed by two text views, one for each quality choice; each is a
 * separate lookup.
 */
val android.app.Activity.layoutVoiceQuality: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.layoutVoiceQuality)!!
val android.app.Activity.tvStandardVoice: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvStandardVoice)!!
val android.app.Activity.tvHighQualityVoice: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvHighQualityVoice)!!
