// View accessors for layout inspect_confirm_invitation, as the kotlinx synthetic plugin gave them.
package kotlinx.android.synthetic.main.inspect_confirm_invitation.view

import com.telbenia.app.modules.user.R

/**
 * et_phone_number here is a plain EditText, while the phone_v2 accessor of the same name is a
 * ClearEditText. Each lookup throws NullPointerException when the id is missing below the
 * receiver.
 */
val android.view.View.et_phone_number: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_phone_number)!!
val android.view.View.error_tv: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.error_tv)!!
val android.view.View.btn_next: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_next)!!
val android.view.View.login_pass_btn: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.login_pass_btn)!!
