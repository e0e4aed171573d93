/*
 * Binds each FeedMessages.Trend into one row of a player's trend list, and turns a tap on a row
 * into a detail-page navigation plus a click report. onBindViewHolder fills the header, text,
 * tags, media grid, group line and operation bar of a ViewHolder, and hides each part whose data
 * is empty. The click report and the operation bar's report entry both pick their event id by
 * comparing targetId with the signed-in user's profile id. seenIds lives here, but the hosting
 * fragment clears it and passes it to its presenter's filtering.
 */
package com.telbenia.telbenia.community.ui.trend.othertrend.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.trends.FeedMessages
import com.alibaba.android.arouter.launcher.ARouter
import com.telbenia.telbenia.community.CommunityHost
import com.telbenia.telbenia.community.R
import com.telbenia.telbenia.community.ui.trend.view.TrendHeaderView
import com.telbenia.telbenia.community.ui.trend.view.TrendOperateView
import com.telbenia.telbenia.community.view.TrendTagView
import com.telbenia.telbenia.community.view.nineGrid.NineGridView
import com.telbenia.telbenia.service.report.ReportEntry
import com.telbenia.telbenia.service.report.ReportProvider
import com.telbenia.telbenia.service.user.UserServiceApi
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.service.SC
import com.dalvenix.core.util.DensityUtil

class OtherTrendAdapter(private val context: Context?, private val targetId: Long): SimpleRecyclerAdapter<FeedMessages.Trend, RecyclerView.ViewHolder>(context) {

    /**
     * Ids the fragment passes to presenter.filterNewTrends with each page; the fragment clears it
     * when page 0 arrives, so it spans one load sequence.
     */
    val seenIds: HashSet<Long> = HashSet()


    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with a null parent, so the row's root layout params come from the layout file
        // and not from the RecyclerView.
        val itemView = View.inflate(context, R.layout.other_trend_list_item, null)

        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        holder as ViewHolder
        val headLayoutParams = holder.headerView.layoutParams as LinearLayout.LayoutParams
        // The first row gets a 40dp top gap and every later row 20dp. Position 0 binds 40dp and
        // position 3 binds 20dp. The margin is set on every bind because holders are reused across
        // positions.
        headLayoutParams.topMargin = DensityUtil.dip2px(context, if (position == 0) 40.0f else 20.0f)
        holder.headerView.layoutParams = headLayoutParams

        (getItem(position) as FeedMessages.Trend?)?.also{

            holder.headerView.setData(it)

            // Visibility is reset on each bind in both directions, so a recycled holder never
            // keeps a previous trend's state.
            holder.contentView.visibility = if (it.content.isNotEmpty()) View.VISIBLE else View.GONE
            holder.contentView.text = it.content
            val tags = it.tags.toList()
            holder.tagView.visibility = if (tags.isNotEmpty()) View.VISIBLE else View.GONE
            // setDataList is called only for a non-empty list; an empty list just hides the view.
            if (tags.isNotEmpty()) {
                holder.tagView.setDataList(tags)
            }

            // The media grid is capped at 245dp by 245dp on each bind, before the URLs are
            // applied.
            holder.mediaGrid.mMaxWidth = DensityUtil.dip2px(context, 245.0f)
            holder.mediaGrid.mMaxHeight = DensityUtil.dip2px(context, 245.0f)
            holder.mediaGrid.visibility = if (it.mediaUrls.isNotEmpty()) View.VISIBLE else View.GONE
            holder.mediaGrid.setMediaUrls(it.mediaUrls)

            val groups = it.groups
            // A group line appears only when the host's group feature is on and the first group
            // has a non-empty name; other groups in the array are ignored.
            if (!canShowGroup()) {
                holder.groupInfoLayout.visibility = View.GONE
            } else if (groups.isNullOrEmpty()) {
                holder.groupInfoLayout.visibility = View.GONE
            } else {
                if (groups[0].name.isNotEmpty()) {
                    holder.groupInfoLayout.visibility = View.VISIBLE
                    holder.groupNameView.text = context?.getString(R.string.trend_group_name, groups[0]?.name)
                } else {
                    holder.groupInfoLayout.visibility = View.GONE
                }
            }

            // Sharing and the order button are switched off before bindData, so the operation bar
            // binds with them already disabled.
            holder.operateView.setHasShare(false)
            holder.operateView.mIsNeedShowOrderButton = false
            holder.operateView.bindData(it)

            // The listener captures this trend, its tags and its groups. The whole trend is
            // serialized with MessageNano.toByteArray and passed as the "trendDetails" extra, so
            // the detail screen gets it without a refetch.
            holder.infoLayout.setOnClickListener { _ ->
                ARouter.getInstance().build("/ui/trend/TrendDetailsActivity")
                        .withByteArray("trendDetails", MessageNano.toByteArray(it))
                        .navigation(context)
                val id = if (isSelfProfile()) "selfDynamic0101" else "selfDynamic0202"
                reportClick(id, tags, groups)
            }
        }

    }

    /**
     * Looked up through SC on each call, so a change to the group setting shows on the next bind.
     */
    private fun canShowGroup(): Boolean {
        return SC.get(CommunityHost::class.java).groupCtrl.isGroupEnabled()
    }

    /**
     * Tag and group names are joined into bracketed lists. Tags named a and b give k4=1 and
     * k5="[a,b]"; no groups gives k6=0 and k7="[]".
     */
    private fun reportClick(id: String, tags: List<FeedMessages.PostTag>, groups: Array<FeedMessages.FeedGroup>) {
        SC.get(ReportProvider::class.java).reportEntry(
                ReportEntry(id).addIntParam("k1", 0)
                        .addParam("k3", "7")
                        .addIntParam("k4", if (tags.isNotEmpty()) 1 else 0)
                        .addParam("k5", tags.joinToString(",", "[", "]"){ it.name})
                        .addIntParam("k6", if (groups.isNotEmpty()) 1 else 0)
                        .addParam("k7", groups.joinToString(",", "[", "]"){ it.name})
        )
    }
    /**
     * True when the list belongs to the signed-in user. This picks the "0101" report ids over the
     * "0202" ones.
     */
    private fun isSelfProfile(): Boolean{
        val userSession = SC.get(UserServiceApi::class.java).userSession
        return targetId == userSession.profile.id
    }

    inner class ViewHolder (itemView: View): RecyclerView.ViewHolder(itemView) {
        val infoLayout : LinearLayout = itemView.findViewById(R.id.ll_info)
        val headerView: TrendHeaderView = itemView.findViewById(R.id.trend_header_view)
        val tagView: TrendTagView = itemView.findViewById(R.id.trend_tag_view)
        val operateView: TrendOperateView = itemView.findViewById(R.id.trend_operate_view)

        val mediaGrid: NineGridView = itemView.findViewById(R.id.nine_grid_view)
        val contentView: TextView = itemView.findViewById(R.id.tv_content)
        val groupInfoLayout : LinearLayout = itemView.findViewById(R.id.ll_group_info)
        val groupNameView: TextView = itemView.findViewById(R.id.tv_group_name)


        init {
            headerView.setMIsNeedShowSexIcon(false)
                // The operation bar's report id is fixed once, when the holder is created, not on
                // each bind.
                operateView.mReportEntry = ReportEntry(if (isSelfProfile()) "selfDynamic0101" else "selfDynamic0202")
            headerView.mNameTv.maxWidth =  DensityUtil.dip2px(itemView.context, 126.0f)
        }


    }
}
