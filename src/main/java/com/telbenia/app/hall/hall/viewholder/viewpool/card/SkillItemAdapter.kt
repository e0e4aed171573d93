/*
 * Adapts hall items to icon-and-name cells for the pages of the matrix banner. Each cell is
 * inflated from the inner matrix layout and bound from a ConfigProtos.Entry, and tapping it opens
 * that entry's route. Items of any other type are left unbound.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool.card

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.trends.ConfigProtos
import com.telbenia.telbenia.service.app.ImageUrls
import com.telbenia.app.common.router.RouterHelper
import com.telbenia.app.modules.hall.R
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.dalsarel.image2.ImageLoaderHolder
import com.dalvenix.core.CoreEvents

class SkillItemAdapter(context: Context) : SimpleRecyclerAdapter<Any, SkillItemAdapter.SkillViewHolder>(context) {

    override fun createItemViewHolder(group: ViewGroup?, viewType: Int): SkillViewHolder {
        return createSkillHolder(group, viewType)
    }

    override fun onBindViewHolder(holder: SkillViewHolder, position: Int) {
        bindSkill(holder, position)
    }

    fun createSkillHolder(group: ViewGroup?, viewType: Int) : SkillViewHolder{
        // Inflates against the parent to get its layout params but does not attach the view,
        // because RecyclerView adds it itself.
        return SkillViewHolder(LayoutInflater.from(group?.context).inflate(R.layout.hall_card_item_banner_matrix24_inner, group, false))
    }

    fun bindSkill(holder: SkillViewHolder, position: Int){
        val entry = getItem(position)
        if (entry is ConfigProtos.Entry) {
            ImageLoaderHolder.getInstance().loadUrlWithPlaceholder(holder.logoIv, ImageUrls.buildImageUrl(entry.url), R.drawable.skin_ic_default_rectangle_dark_placeholder)
            holder.nameTv.setText(entry.name)
            // The listener captures the position at bind time and looks the item up again on
            // click, so it acts on whatever sits at that index when the cell is tapped.
            holder.itemView.setOnClickListener { openRoute(position) }
        }
    }


    private fun openRoute(position: Int) {
        val entry = getItem(position)
        // Empty routes are skipped; otherwise the trimmed route is parsed, and any exception is
        // reported by its message instead of crashing the click.
        if (entry is ConfigProtos.Entry && !TextUtils.isEmpty(entry.route)) {
            try {
                RouterHelper.openUriWithoutTitle(Uri.parse(entry.route.trim()), context, object : NavCallback() {
                    override fun onArrival(postcard: Postcard) {

                    }
                })
            } catch (e: Exception) {
                CoreEvents.reportError(e.message)
            }

        }
    }

    /**
     * Both views are looked up once when the holder is created, so each bind only sets the image
     * and the text.
     */
    class SkillViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var logoIv: ImageView
        lateinit var nameTv: TextView


        init {

            logoIv = itemView.findViewById(R.id.hall_card_skill_logo_iv)
            nameTv = itemView.findViewById(R.id.hall_card_skill_name_tv)

        }
    }
}
