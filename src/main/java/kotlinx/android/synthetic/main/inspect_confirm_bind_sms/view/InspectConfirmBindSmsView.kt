// View accessors for layout inspect_confirm_bind_sms, as the kotlinx synthetic plugin gave them.
package kotlinx.android.synthetic.main.inspect_confirm_bind_sms.view

import com.telbenia.app.modules.user.R

/**
 * Each getter searches this view and its descendants on every read, without caching. The !! throws
 * NullPointerException when the id is not below the receiver.
 */
val android.view.View.et_phone_id: com.telbenia.app.widgets.view.ClearEditText get() = findViewById<com.telbenia.app.widgets.view.ClearEditText>(R.id.et_phone_id)!!
val android.view.View.verification_code_view: com.telbenia.app.widgets.view.ClearEditText get() = findViewById<com.telbenia.app.widgets.view.ClearEditText>(R.id.verification_code_view)!!
val android.view.View.tv_resend: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_resend)!!
val android.view.View.btn_next: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_next)!!
/**
 * The cast only checks for TextView, so a Button or any other TextView subclass at this id passes
 * too.
 */
val android.view.View.login_pass_btn: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.login_pass_btn)!!
