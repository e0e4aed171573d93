// View accessors for layout user_activity_login_initial, as the kotlinx synthetic plugin gave them.
package kotlinx.android.synthetic.main.user_activity_login_initial

import com.telbenia.app.modules.user.R

/**
 * Read these only after setContentView with user_activity_login_initial. Before that, or on an
 * Activity showing another layout, findViewById returns null and the !! throws
 * NullPointerException.
 */
val android.app.Activity.videoView: android.widget.VideoView get() = findViewById<android.widget.VideoView>(R.id.videoView)!!
/**
 * container is typed ConstraintLayout, so a ConstraintSet can be applied to it without casting.
 */
val android.app.Activity.container: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.container)!!
val android.app.Activity.tvFeedback: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvFeedback)!!
val android.app.Activity.tvPhoneLogin: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvPhoneLogin)!!
val android.app.Activity.lastLoginView: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.lastLoginView)!!
/**
 * This getter and the three privacy getters below share names and the Activity receiver with the
 * user_login_by_sms accessors. Importing both packages by wildcard therefore makes each of them
 * ambiguous.
 */
val android.app.Activity.sv_login_third_type: com.telbenia.app.user.login.view.ShareView get() = findViewById<com.telbenia.app.user.login.view.ShareView>(R.id.sv_login_third_type)!!
val android.app.Activity.bottom_layout: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.bottom_layout)!!
val android.app.Activity.ll_privacy: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_privacy)!!
val android.app.Activity.iv_privacy: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_privacy)!!
val android.app.Activity.tv_privacy_content: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_privacy_content)!!
