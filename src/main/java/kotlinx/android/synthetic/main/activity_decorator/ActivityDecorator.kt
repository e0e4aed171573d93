// View accessors for layout activity_decorator, as the kotlinx synthetic plugin gave them.
package kotlinx.android.synthetic.main.activity_decorator

import com.telbenia.app.R

/**
 * Each getter searches with findViewById on every read and keeps nothing. The !! throws
 * NullPointerException when the activity's content has no view with this id.
 */
val android.app.Activity.avatar_decorator_tab: android.widget.RadioButton get() = findViewById<android.widget.RadioButton>(R.id.avatar_decorator_tab)!!
val android.app.Activity.card_effect_tab: android.widget.RadioButton get() = findViewById<android.widget.RadioButton>(R.id.card_effect_tab)!!
val android.app.Activity.enter_show_decorator_tab: android.widget.RadioButton get() = findViewById<android.widget.RadioButton>(R.id.enter_show_decorator_tab)!!
val android.app.Activity.mic_bubble_tab: android.widget.RadioButton get() = findViewById<android.widget.RadioButton>(R.id.mic_bubble_tab)!!
val android.app.Activity.show_tail_tab: android.widget.RadioButton get() = findViewById<android.widget.RadioButton>(R.id.show_tail_tab)!!
val android.app.Activity.backIcon: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.backIcon)!!
val android.app.Activity.moreIcon: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.moreIcon)!!
/**
 * The generic type acts as a cast, so a view of another class under this id throws
 * ClassCastException when the property is read.
 */
val android.app.Activity.viewPager: androidx.viewpager.widget.ViewPager get() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)!!
