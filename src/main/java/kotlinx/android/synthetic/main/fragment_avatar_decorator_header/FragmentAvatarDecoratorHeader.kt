// View accessors for layout fragment_avatar_decorator_header, as the kotlinx synthetic plugin gave them.
package kotlinx.android.synthetic.main.fragment_avatar_decorator_header

import com.telbenia.app.R

val androidx.fragment.app.Fragment.avatarDecoration: com.airbnb.lottie.LottieAnimationView get() = view!!.findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.avatarDecoration)!!
val androidx.fragment.app.Fragment.avatarDecorationStatic: android.widget.ImageView get() = view!!.findViewById<android.widget.ImageView>(R.id.avatarDecorationStatic)!!
val androidx.fragment.app.Fragment.textView12: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.textView12)!!
val androidx.fragment.app.Fragment.tvAvatarHeaderTimeRemain: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.tvAvatarHeaderTimeRemain)!!
val androidx.fragment.app.Fragment.user_info_head_iv: android.widget.ImageView get() = view!!.findViewById<android.widget.ImageView>(R.id.user_info_head_iv)!!
