// View accessors for layout activity_send_coin, as the kotlinx synthetic plugin gave them.
package kotlinx.android.synthetic.main.activity_send_coin

import com.telbenia.app.R

val android.app.Activity.btnQueryAccount: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btnQueryAccount)!!
val android.app.Activity.etCoinCount: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.etCoinCount)!!
val android.app.Activity.etTargetId: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.etTargetId)!!
