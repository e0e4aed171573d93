// View accessors for layout user_info_fragment4, as the kotlinx synthetic plugin gave them.
package kotlinx.android.synthetic.main.user_info_fragment4

import com.telbenia.app.R

/**
 * Every getter here dereferences the fragment's root with view!!. It throws NullPointerException
 * when read before onCreateView returns or after onDestroyView, for example from a callback that
 * finishes after the view is gone.
 */
val androidx.fragment.app.Fragment.clt_avatar: android.view.View get() = view!!.findViewById<android.view.View>(R.id.clt_avatar)!!
/**
 * Each read runs a fresh findViewById from the root. Setting fanNum and followNum from one
 * response costs two searches, and reading each again costs two more.
 */
val androidx.fragment.app.Fragment.fanNum: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.fanNum)!!
val androidx.fragment.app.Fragment.followNum: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.followNum)!!
/**
 * id_copy and clt_avatar are typed plain View, which is enough for click listeners and visibility
 * but needs a cast for anything specific to a subclass.
 */
val androidx.fragment.app.Fragment.id_copy: android.view.View get() = view!!.findViewById<android.view.View>(R.id.id_copy)!!
val androidx.fragment.app.Fragment.ivGender: android.widget.ImageView get() = view!!.findViewById<android.widget.ImageView>(R.id.ivGender)!!
/**
 * The ll* rows are all cast to LinearLayout. If the layout changes one to another container,
 * reading that getter fails with ClassCastException.
 */
val androidx.fragment.app.Fragment.llBindPhone: android.widget.LinearLayout get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llBindPhone)!!
val androidx.fragment.app.Fragment.llCharge: android.widget.LinearLayout get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llCharge)!!
val androidx.fragment.app.Fragment.llChargeRecord: android.widget.LinearLayout get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llChargeRecord)!!
val androidx.fragment.app.Fragment.llClientService: android.widget.LinearLayout get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llClientService)!!
val androidx.fragment.app.Fragment.llDress: android.widget.LinearLayout get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llDress)!!
val androidx.fragment.app.Fragment.llFeedback: android.widget.LinearLayout get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llFeedback)!!
val androidx.fragment.app.Fragment.llLoginPwd: android.widget.LinearLayout get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llLoginPwd)!!
val androidx.fragment.app.Fragment.llMyHome: android.widget.LinearLayout get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llMyHome)!!
val androidx.fragment.app.Fragment.llMyOrganization: android.widget.LinearLayout get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llMyOrganization)!!
val androidx.fragment.app.Fragment.llMyWallet: android.widget.LinearLayout get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llMyWallet)!!
val androidx.fragment.app.Fragment.llRealId: android.widget.LinearLayout get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llRealId)!!
val androidx.fragment.app.Fragment.llSetting: android.widget.LinearLayout get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llSetting)!!
val androidx.fragment.app.Fragment.llSignIn: android.widget.LinearLayout get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llSignIn)!!
val androidx.fragment.app.Fragment.llUpdate: android.widget.LinearLayout get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llUpdate)!!
/**
 * llUserHome shares its name with the visiting-card accessor, which extends View rather than
 * Fragment. Kotlin resolves the call by receiver type, so both can be imported in one file.
 */
val androidx.fragment.app.Fragment.llUserHome: android.widget.LinearLayout get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llUserHome)!!
val androidx.fragment.app.Fragment.ll_collect_room: android.widget.LinearLayout get() = view!!.findViewById<android.widget.LinearLayout>(R.id.ll_collect_room)!!
val androidx.fragment.app.Fragment.ll_fans: android.widget.LinearLayout get() = view!!.findViewById<android.widget.LinearLayout>(R.id.ll_fans)!!
val androidx.fragment.app.Fragment.ll_focus: android.widget.LinearLayout get() = view!!.findViewById<android.widget.LinearLayout>(R.id.ll_focus)!!
/**
 * textView and textView2 are distinct ids whose property names equal the id names. Renaming either
 * id in the layout breaks this getter at compile time.
 */
val androidx.fragment.app.Fragment.textView: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.textView)!!
val androidx.fragment.app.Fragment.textView2: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.textView2)!!
val androidx.fragment.app.Fragment.tv_version: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.tv_version)!!
/**
 * user_info_head_iv, charm_level and wealth_level are ImageViews. The !! after findViewById throws
 * if the layout drops any of them, even while the fragment view exists.
 */
val androidx.fragment.app.Fragment.user_info_head_iv: android.widget.ImageView get() = view!!.findViewById<android.widget.ImageView>(R.id.user_info_head_iv)!!
val androidx.fragment.app.Fragment.charm_level: android.widget.ImageView get() = view!!.findViewById<android.widget.ImageView>(R.id.charm_level)!!
val androidx.fragment.app.Fragment.wealth_level: android.widget.ImageView get() = view!!.findViewById<android.widget.ImageView>(R.id.wealth_level)!!
