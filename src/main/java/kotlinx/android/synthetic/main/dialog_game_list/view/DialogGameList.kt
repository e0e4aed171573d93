// View accessors for layout dialog_game_list, as the kotlinx synthetic plugin gave them.
package kotlinx.android.synthetic.main.dialog_game_list.view

import com.telbenia.app.R

val android.view.View.rcvGameList: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvGameList)!!
