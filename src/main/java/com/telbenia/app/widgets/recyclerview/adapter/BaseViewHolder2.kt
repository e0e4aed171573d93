/*
 * A ViewHolder that caches findViewById results by id in a SparseArray. Repeated getView calls for
 * an id that was found search the item's view tree only once.
 */
package com.telbenia.app.widgets.recyclerview.adapter

import android.content.Context
import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder2(
        private val context: Context,
        itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val views = SparseArray<View>()

    fun getRootView(): View = itemView

    fun <T : View> getView(id: Int): T {
        var view = views[id]
        if (view == null) {
            view = itemView.findViewById(id)
            views.put(id, view)
        }

        // The cast is unchecked, so asking for the wrong view type fails only where the caller
        // uses the result.
        @Suppress("UNCHECKED_CAST")
        return view as T
    }
}
