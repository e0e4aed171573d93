// View accessors for layout inspect_confirm_phone_v2, as the kotlinx synthetic plugin gave them.
package kotlinx.android.synthetic.main.inspect_confirm_phone_v2.view

import com.telbenia.app.modules.user.R

val android.view.View.et_phone_number: com.telbenia.app.widgets.view.ClearEditText get() = findViewById<com.telbenia.app.widgets.view.ClearEditText>(R.id.et_phone_number)!!
val android.view.View.btn_next: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_next)!!
val android.view.View.character_iv: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.character_iv)!!
