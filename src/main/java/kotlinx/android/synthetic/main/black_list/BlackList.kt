// View accessors for layout black_list, as the kotlinx synthetic plugin gave them.
package kotlinx.android.synthetic.main.black_list

import com.telbenia.app.R

val android.app.Activity.ibt_black_back: android.widget.ImageButton get() = findViewById<android.widget.ImageButton>(R.id.ibt_black_back)!!
/**
 * SmartRefreshLayout comes from the scwang library; the typed lookup fails with ClassCastException
 * if the layout holds another class.
 */
val android.app.Activity.layoutRefresh: com.scwang.smart.refresh.layout.SmartRefreshLayout get() = findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.layoutRefresh)!!
/**
 * SwipeMenuListView is the app's own class, so a plain ListView here would fail the cast when
 * read.
 */
val android.app.Activity.lv_black_list: com.telbenia.app.widgets.swipemenu.SwipeMenuListView get() = findViewById<com.telbenia.app.widgets.swipemenu.SwipeMenuListView>(R.id.lv_black_list)!!
val android.app.Activity.tvEmpty: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvEmpty)!!
