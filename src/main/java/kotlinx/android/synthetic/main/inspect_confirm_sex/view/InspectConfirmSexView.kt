// View accessors for layout inspect_confirm_sex, as the kotlinx synthetic plugin gave them.
package kotlinx.android.synthetic.main.inspect_confirm_sex.view

import com.telbenia.app.modules.user.R

/**
 * Each property calls View.findViewById, which matches the receiver itself or any descendant and
 * returns the first hit. The receiver should be the inflated inspect_confirm_sex root, or a parent
 * of it, rather than an inner child.
 */
val android.view.View.nick_name: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.nick_name)!!
val android.view.View.ll_boy_select: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_boy_select)!!
val android.view.View.iv_boy: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_boy)!!
val android.view.View.tv_boy: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_boy)!!
val android.view.View.ll_girl_select: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_girl_select)!!
val android.view.View.iv_girl: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_girl)!!
/**
 * The property name tv_gril must match R.id.tv_gril exactly. Renaming the id in the layout alone
 * breaks compilation of this getter, and renaming the property breaks its callers.
 */
val android.view.View.tv_gril: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_gril)!!
val android.view.View.et_password: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_password)!!
val android.view.View.btn_next: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_next)!!
