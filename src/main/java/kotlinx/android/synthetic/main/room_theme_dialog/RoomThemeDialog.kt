// View accessors for layout room_theme_dialog, as the kotlinx synthetic plugin gave them.
package kotlinx.android.synthetic.main.room_theme_dialog

import com.telbenia.app.R

/**
 * Each accessor calls findViewById on every access, so nothing is cached. view!! throws when the
 * fragment has no view, such as before its view is created or after onDestroyView, so these
 * accessors work only while the view exists.
 */
val androidx.fragment.app.Fragment.layoutBalance: android.widget.LinearLayout get() = view!!.findViewById<android.widget.LinearLayout>(R.id.layoutBalance)
/**
 * The gold balance button, whose text onUseTheme sets.
 */
val androidx.fragment.app.Fragment.gb_balance: com.telbenia.app.widgets.button.GradientButton get() = view!!.findViewById<com.telbenia.app.widgets.button.GradientButton>(R.id.gb_balance)
/**
 * The theme grid that setView sets up.
 */
val androidx.fragment.app.Fragment.rv_theme: androidx.recyclerview.widget.RecyclerView get() = view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_theme)
val androidx.fragment.app.Fragment.gb_preview: com.telbenia.app.widgets.button.GradientButton get() = view!!.findViewById<com.telbenia.app.widgets.button.GradientButton>(R.id.gb_preview)
val androidx.fragment.app.Fragment.gb_use: com.telbenia.app.widgets.button.GradientButton get() = view!!.findViewById<com.telbenia.app.widgets.button.GradientButton>(R.id.gb_use)
/**
 * Its visibility and label are set by updateBuyButton.
 */
val androidx.fragment.app.Fragment.gb_buy: com.telbenia.app.widgets.button.GradientButton get() = view!!.findViewById<com.telbenia.app.widgets.button.GradientButton>(R.id.gb_buy)
