// View accessors for layout room_view_choice_pattern_gate, as the kotlinx synthetic plugin gave them.
package kotlinx.android.synthetic.main.room_view_choice_pattern_gate.view

import com.telbenia.app.modules.room.R

val android.view.View.tvPatternName: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvPatternName)!!
val android.view.View.ivArrow: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivArrow)!!
