/*
 * Binds the title row of one profile-zone section, choosing its title text and click targets from
 * the viewType value. getItemCount fixes the row count at one, so the items list plays no part in
 * binding. Sections 10, 11, 12 and 14 wire the "more" icon: 11, 12 and 14 navigate through ARouter
 * to a detail route with the player id, and 10 uses a shared listener object. When isSelf is true,
 * section 11 also shows a function icon that starts the same storage-permission and Matisse picker
 * flow as PhotoAdapter. Section 10's listener object calls the intimate service, navigates and
 * reports the click.
 */
package com.telbenia.app.user.ui.mewo.adapter

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telbenia.telbenia.service.intimate.IntimateService2
import com.telbenia.telbenia.service.report.ReportTracker
import com.telbenia.app.modules.user.R
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.LayoutHelper
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceHelper
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import java.util.EnumSet

class ZoneFunctionAdapter(context: Context, layoutHelper: LayoutHelper, type: Int,
                          layoutId: Int, playerid: Long, var playerName: String? = "") :
    BaseUserAdapter<String>(context, layoutHelper, type, layoutId, playerid) {
    companion object {
        private const val REQUEST_CODE_SHOW_PHOTO_PERMISSION = 0X00CA

        /**
         * Matisse request code; the picked images return to the resumed activity, not to this
         * adapter.
         */
        private const val REQUEST_PHOTO = 2
    }

    private var tagType = -1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Views are looked up on every bind instead of being cached in a view holder.
        val functionIcon = holder.itemView.findViewById(R.id.iv_function) as ImageView
        val title = holder.itemView.findViewById(R.id.tv_title) as TextView
        val moreIcon = holder.itemView.findViewById(R.id.iv_more) as ImageView

        // The function icon starts hidden in every section. Only section 11 can show it, and its
        // label is synced to it after the when.
        functionIcon.visibility = View.GONE

        when (viewType) {
            12 -> {
                title.text = "荣誉"
                // The route receives playerid and playerName, and navigation starts from the
                // currently resumed activity.
                moreIcon.setOnClickListener {
                    ARouter.getInstance().build("/user/zone/MedalDetailActivity")
                            .withLong("playerid", userId)
                            .withString("playerName", playerName)
                            .navigation(BaseApp.gStack.resumedActivity)
                }
            }
            11 -> {
                title.text = "照片"
                // Only the profile owner, as reported by isSelf, sees the photo picker icon.
                functionIcon.visibility = if (!isSelf()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                functionIcon.setImageResource(R.drawable.icon_zone_select_photo)
                functionIcon.setOnClickListener {

                    // Runs the permission check first and opens the picker only once storage
                    // access is granted.
                    showPhoto()
                }
                moreIcon.setOnClickListener {
                    // Same extras as the section 12 route: playerid and playerName.
                    ARouter.getInstance().build("/user/zone/AlbumDetailActivity")
                            .withLong("playerid", userId)
                            .withString("playerName", playerName)
                            .navigation(BaseApp.gStack.resumedActivity)
                }
            }
            14 -> {
                title.text = "礼物墙"
                moreIcon.setOnClickListener {
                    // Unlike the section 11 and 12 routes, this one receives only playerid.
                    ARouter.getInstance().build("/user/zone/gift/GrayGiftWallActivity")
                            .withLong("playerid", userId)
                            .navigation(BaseApp.gStack.resumedActivity)
                }
            }
            10 -> {
                title.text = "羁绊"
                // Uses the shared listener object. The more icon and its text label are shown only
                // on the owner's own profile.
                moreIcon.setOnClickListener (IntimateMenuClickListener)
                moreIcon.visibility = if (!isSelf()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                holder.itemView.findViewById<View>(R.id.tv_more_word).visibility = moreIcon.visibility
            }
            15 -> title.text = "头像框"
        }
        // Runs after the when so the label matches whatever the branch decided: GONE in every
        // section except 11 for the owner.
        holder.itemView.findViewById<View>(R.id.tv_function_word).visibility = functionIcon.visibility
    }

    override fun getItemCount(): Int {
        // Always exactly one row, whatever the items list holds.
        return 1
    }

    @AfterPermissionGranted(REQUEST_CODE_SHOW_PHOTO_PERMISSION)
    private fun showPhoto() {

        // Below API 23, the picker opens directly. From API 23 on, context must be an Activity for
        // the permission request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            if (EasyPermissions.hasPermissions(context, *perms)) {
                // Already have permission, do the thing
                openPicker()
            } else {
                // Do not have permissions, request them now
                EasyPermissions.requestPermissions(context as Activity, "您的应用需要访问外部存储卡：）~~", REQUEST_CODE_SHOW_PHOTO_PERMISSION, *perms)
            }
        } else {
            openPicker()
        }
    }

    private fun openPicker() {
        // Accepts JPEG, PNG, BMP and WebP, and launches from whichever activity is currently
        // resumed.
        val spec = Matisse.from(BaseApp.gStack.resumedActivity)
                .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP))
                .theme(R.style.Matisse_Dracula)
                .imageEngine(GlideEngine())
        spec.forResult(REQUEST_PHOTO)
    }

    /**
     * A singleton with no reference to the adapter, so one instance serves every bind. The three
     * service calls run in this order before navigation, and the click report comes last.
     */
    private object IntimateMenuClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            ServiceHelper.getService(IntimateService2::class.java).clickIntimateDetail()
            ServiceHelper.getService(IntimateService2::class.java).tryGotoIntimateShop()
            ServiceHelper.getService(IntimateService2::class.java).loadChangeIntimateTitle()
            ARouter.getInstance().build("/user/ui/UserDetailBestFriendControl").navigation()
            //埋点羁绊详情点击事件
            ReportTracker.INSTANCE.reportFriendDetailClick()
        }
    }
}
