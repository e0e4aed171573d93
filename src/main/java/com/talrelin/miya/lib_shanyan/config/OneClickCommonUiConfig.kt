/*
 * Builds the ShanYan one-click login screen configuration. It inflates a hidden loading overlay
 * and several custom layouts (alternate login icons, code-login button, agreement link, and a
 * last-login banner used only for type 4), positions them by fractions of the screen height, and
 * passes their inner views to the caller's UiListener so the caller can wire up clicks. urlFirst
 * and urlSecond must be set before getUiConfig is called. isChecked supplies the initial state of
 * the agreement check box.
 */
package com.talrelin.miya.lib_shanyan.config

import android.content.Context
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.talrelin.miya.lib_shanyan.R

object OneClickCommonUiConfig: OneClickUiConfig<OneClickCommonUiConfig.UiListener> {
    var  TAG = "OneClickCommonUiConfig"
    /**
     * Read once for each build as the initial privacy check-box state; changing it later does not
     * change a config that is already built.
     */
    var isChecked = false
    /**
     * Reading this before it is set throws UninitializedPropertyAccessException inside
     * getUiConfig.
     */
    lateinit var urlFirst: String
    lateinit var urlSecond: String

    /**
     * Holds the listener from the latest getUiConfig call; because this is a singleton, a second
     * call replaces the first caller's listener.
     */
    private lateinit var listener: UiListener
    override fun getUiConfig(
        context: Context,
        listener: UiListener,
        type: Int
    ): ShanYanUIConfig {

        // Stored before the helper calls below, because each of them passes views to this
        // listener.
        this.listener = listener

        val unCheckDra = context.resources.getDrawable(R.drawable.shape_corners_70dp_pink)
        var login_btn_bg = context.resources.getDrawable(R.drawable.shanyan_demo_auth_no_bg)
        val login_logo = context.resources.getDrawable(R.drawable.icon_login_wanzi)
        val uncheck = context.resources.getDrawable(R.drawable.unchecked_icon_protocol)
        val check = context.resources.getDrawable(R.drawable.checked_icon_protocol)

        val  loadingLayout = LayoutInflater.from(context).inflate(R.layout.shanyan_demo_dialog_layout,null) as RelativeLayout
        val loadingLayoutP = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        loadingLayout.layoutParams = loadingLayoutP
        loadingLayout.visibility = View.GONE

        val otherLoginLayout = LayoutInflater.from(context).inflate(R.layout.activity_shanyan_other_login_layout,null) as RelativeLayout
        val otherLoginLayoutP = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        otherLoginLayoutP.addRule(RelativeLayout.CENTER_HORIZONTAL)
        otherLoginLayoutP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        otherLoginLayout.layoutParams =otherLoginLayoutP
        // The listener gets these views before the builder exists, so it can attach handlers but
        // the views are not yet on screen.
        otherLogin(otherLoginLayout)


        val loginBtnLayout = LayoutInflater.from(context).inflate(R.layout.activity_phone_login_btn_layout,null) as RelativeLayout
        val loginBtnLayoutP = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        loginBtnLayoutP.addRule(RelativeLayout.CENTER_HORIZONTAL)
        loginBtnLayoutP.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        // Top margin is 47% of the screen height plus 112 dp. On a 2000 px screen at density 3
        // that is 940 + 336 = 1276 px, which puts the layout below the number field set at the
        // same 47% line.
        loginBtnLayoutP.setMargins(0,(getScreenHeight(context)*0.47f+dip2px(context,112f)).toInt(),0,0)
        loginBtnLayout.layoutParams =loginBtnLayoutP
        verificationCodeLogin(loginBtnLayout)

        val webLoginLayout = LayoutInflater.from(context).inflate(R.layout.activity_phone_login_web_layout,null) as RelativeLayout
        val webLoginLoginLayoutP = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        webLoginLayout.layoutParams =webLoginLoginLayoutP
        verificationWebLogin(webLoginLayout)
        val lastLayout = LayoutInflater.from(context).inflate(R.layout.activity_phone_login_last_login_layout,null) as ViewGroup
        val lastLayoutP = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        lastLayoutP.addRule(RelativeLayout.CENTER_HORIZONTAL)
        lastLayoutP.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        // Each part is rounded to an integer separately. At 2000 px and density 3 the margin is
        // 940 + 180 - 102 = 1018 px, so the banner sits 26 dp below the 47% line.
        lastLayoutP.setMargins(0,
            (getScreenHeight(context)*0.47f).toInt()+dip2px(context,60f) - dip2px(context,34f) ,0,0)
        lastLayout.layoutParams =lastLayoutP
        // Vertical offsets are given in dp, converted from fractions of the screen height in
        // pixels, so the logo, number and button keep their relative places across densities. The
        // button sits 60 dp below the number field's 47% line.
        val builder = ShanYanUIConfig.Builder()
            .setActivityTranslateAnim("shanyan_demo_fade_in_anim", "shanyan_dmeo_fade_out_anim")
            .setFullScreen(false)
            .setStatusBarHidden(false)
            .setAuthNavHidden(true)
            .setNavColor(Color.parseColor("#00000000"))
            .setNavText("")
            .setNavReturnBtnWidth(35)
            .setNavReturnBtnHeight(35)
            .setAuthBGImgPath(login_btn_bg)
            //授权界面logo
            .setLogoHidden(true)
            .setLogoImgPath(login_logo)
            .setLogoWidth(81)
            .setLogoHeight(81)
            .setLogoOffsetY(px2dip(context,getScreenHeight(context) * 0.18f))
            .setDialogDimAmount(0f)
            .setSloganHidden(true)
            .setSloganTextColor(Color.parseColor("#80FFFFFF"))
            .setSloganOffsetY(px2dip(context,getScreenHeight(context) * 0.38f)+30)
            .setSloganTextSize(12)
            .setDialogDimAmount(0f)
            .setStatusBarHidden(true)
            .setNumberColor(Color.parseColor("#000000"))
            .setNumFieldOffsetY(px2dip(context,getScreenHeight(context) * 0.47f))
            .setNumberSize(24)
            .setNumFieldHeight(30)
            .setLogBtnText("本机号码一键登录")
            .setLogBtnTextColor(Color.WHITE)
            .setLogBtnImgPath(unCheckDra)
            .setLogBtnTextSize(16)
            .setLogBtnHeight(44)
            .setLogBtnWidth(305)
            .setLogBtnOffsetY(px2dip(context,getScreenHeight(context) * 0.47f)+60)

            .setAppPrivacyOne("用户协议",urlFirst)
            .setAppPrivacyTwo("隐私协议",urlSecond)
            .setAppPrivacyColor(
                Color.parseColor("#FF9894A1"),
                Color.parseColor("#FFB88CFF")
            )

            .setPrivacyText("已阅读并同意", "和", "", "", "")
            .setPrivacyState(isChecked)
            .setPrivacyTextSize(10)
            .setPrivacyOffsetX(40)
            .setPrivacyOffsetBottomY(20)
            .setUncheckedImgPath(uncheck)
            .setCheckBoxWH(14, 14)
            .setCheckedImgPath(check)
            .setCheckBoxMargin(0, 0, 0, 0)
            .setcheckBoxOffsetXY(0, 0)
            .setShanYanSloganHidden(true)
            .setLoadingView(loadingLayout)
            .addCustomView(loginBtnLayout,false,false,null)
            .addCustomView(otherLoginLayout,false,false,null)
            .addCustomView(webLoginLayout,false,false,null)
        // For any other type the banner is inflated and positioned but never added to the screen.
        if(type == 4){
            builder.addCustomView(lastLayout,false,false,null)
        }
        return builder.build()

    }

    /**
     * The caller implements this; the three methods that take views are called during getUiConfig
     * with views from the inflated layouts.
     */
    interface UiListener: OneClickUiListener {
        fun onLoginClickListener(isChecked: Boolean)
        fun onCheckBoxChangeListener(isChecked: Boolean)
        fun onPageShowListener(isShow: Boolean)
        fun otherLoginClickListener(weChatView: View, qqView: View, idView: View)
        fun agreementWebClickListener(view: View)
        fun verificationCodeLoginClickListener(view: View)
    }

    private fun otherLogin(layout: RelativeLayout){

        // A missing id or a view that is not an ImageView is caught and logged, so the screen
        // still builds; the other two helpers have no catch, and their casts throw instead.
        try {
            val weChatView =  layout.findViewById<View>(R.id.ivWeiChatLogin) as ImageView
            val qqView = layout.findViewById<View>(R.id.ivQQLogin) as ImageView
            val idView = layout.findViewById<View>(R.id.iv_id) as ImageView
            listener.otherLoginClickListener(weChatView,qqView, idView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun verificationCodeLogin(layout: RelativeLayout){

        val view = layout.findViewById<View>(R.id.verificationCodeTv) as TextView
        listener.verificationCodeLoginClickListener(view)
    }

    private fun verificationWebLogin(layout: RelativeLayout){

        val view = layout.findViewById<View>(R.id.tvFeedback) as TextView
        listener.agreementWebClickListener(view)
    }
    /**
     * Adds 0.5 before truncating to round to the nearest pixel: 10 dp at density 2.75 is 27.5,
     * plus 0.5 gives 28.
     */
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * Uses the same rounding in reverse: 940 px at density 3 is 313.33, plus 0.5 truncates to 313
     * dp.
     */
    private fun px2dip(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * Takes heightPixels from the default display's metrics, which can leave out system bars, so
     * all offsets are fractions of that reported height.
     */
    private fun getScreenHeight(mContext: Context): Int {
        val wm = mContext
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.heightPixels
    }
}
