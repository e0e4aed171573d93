// View accessors for layout user_login_by_sms, as the kotlinx synthetic plugin gave them.
package kotlinx.android.synthetic.main.user_login_by_sms

import com.telbenia.app.modules.user.R

/**
 * These getters search the Activity's window, so they find real views only after setContentView
 * with user_login_by_sms. Earlier reads make the !! throw NullPointerException.
 */
val android.app.Activity.login_root_view: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.login_root_view)!!
val android.app.Activity.back_btn: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.back_btn)!!
/**
 * Here et_phone_id and verification_code_view are plain EditText on an Activity receiver. The same
 * names in the inspect_confirm_bind_sms packages are ClearEditText on a View receiver, and the
 * receiver type decides which one a call resolves to.
 */
val android.app.Activity.et_phone_id: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_phone_id)!!
val android.app.Activity.fl_sms: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.fl_sms)!!
val android.app.Activity.verification_code_view: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.verification_code_view)!!
val android.app.Activity.tv_resend: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_resend)!!
/**
 * btn_next is looked up anew on each read, so enabling it from a text watcher runs a search on
 * every keystroke.
 */
val android.app.Activity.btn_next: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_next)!!
val android.app.Activity.sv_login_third_type: com.telbenia.app.user.login.view.ShareView get() = findViewById<com.telbenia.app.user.login.view.ShareView>(R.id.sv_login_third_type)!!
val android.app.Activity.ll_privacy: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_privacy)!!
val android.app.Activity.iv_privacy: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_privacy)!!
val android.app.Activity.tv_privacy_content: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_privacy_content)!!
