// View accessors for layout activity_set_user_tag, as the kotlinx synthetic plugin gave them.
package kotlinx.android.synthetic.main.activity_set_user_tag

import com.telbenia.app.R

val android.app.Activity.btnSave: com.telbenia.app.widgets.button.GradientButton get() = findViewById<com.telbenia.app.widgets.button.GradientButton>(R.id.btnSave)!!
