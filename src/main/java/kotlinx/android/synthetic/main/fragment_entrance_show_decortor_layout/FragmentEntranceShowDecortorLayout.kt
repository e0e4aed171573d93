// View accessors for layout fragment_entrance_show_decortor_layout, as the kotlinx synthetic plugin gave them.
package kotlinx.android.synthetic.main.fragment_entrance_show_decortor_layout

import com.telbenia.app.R

val androidx.fragment.app.Fragment.emptyTip: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.emptyTip)!!
val androidx.fragment.app.Fragment.rcvEffects: androidx.recyclerview.widget.RecyclerView get() = view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvEffects)!!
