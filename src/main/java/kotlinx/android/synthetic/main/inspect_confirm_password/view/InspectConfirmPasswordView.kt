// View accessors for layout inspect_confirm_password, as the kotlinx synthetic plugin gave them.
package kotlinx.android.synthetic.main.inspect_confirm_password.view

import com.telbenia.app.modules.user.R

/**
 * Each read repeats the tree search, so a handler that uses et_password several times should keep
 * the result in a local.
 */
val android.view.View.tv_phone_title: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_phone_title)!!
val android.view.View.verification_code_view: com.telbenia.app.widgets.view.ClearEditText get() = findViewById<com.telbenia.app.widgets.view.ClearEditText>(R.id.verification_code_view)!!
val android.view.View.tv_resend: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_resend)!!
val android.view.View.et_password: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_password)!!
/**
 * fl_eye and ibt_eye are resolved independently, so the !! fails for either one alone if its id is
 * dropped from the layout.
 */
val android.view.View.fl_eye: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.fl_eye)!!
val android.view.View.ibt_eye: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ibt_eye)!!
val android.view.View.btn_next: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_next)!!
