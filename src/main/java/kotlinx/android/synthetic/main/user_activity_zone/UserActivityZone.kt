// View accessors for layout user_activity_zone, as the kotlinx synthetic plugin gave them.
package kotlinx.android.synthetic.main.user_activity_zone

import com.telbenia.app.R

val android.app.Activity.zone_player_sex_iv: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.zone_player_sex_iv)!!
val android.app.Activity.zone_player_thumb_iv: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.zone_player_thumb_iv)!!
val android.app.Activity.anim_iv: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.anim_iv)!!
