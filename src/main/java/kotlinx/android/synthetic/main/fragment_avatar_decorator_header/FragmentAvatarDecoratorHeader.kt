// View accessors for layout fragment_avatar_decorator_header, as the kotlinx synthetic plugin gave them:
// of platform type, null while the fragment has no view.
package kotlinx.android.synthetic.main.fragment_avatar_decorator_header

import com.telbenia.app.R

val androidx.fragment.app.Fragment.avatarDecoration get() = java.util.Optional.ofNullable<com.airbnb.lottie.LottieAnimationView>(view?.findViewById(R.id.avatarDecoration)).orElse(null)
val androidx.fragment.app.Fragment.avatarDecorationStatic get() = java.util.Optional.ofNullable<android.widget.ImageView>(view?.findViewById(R.id.avatarDecorationStatic)).orElse(null)
val androidx.fragment.app.Fragment.textView12 get() = java.util.Optional.ofNullable<android.widget.TextView>(view?.findViewById(R.id.textView12)).orElse(null)
val androidx.fragment.app.Fragment.tvAvatarHeaderTimeRemain get() = java.util.Optional.ofNullable<android.widget.TextView>(view?.findViewById(R.id.tvAvatarHeaderTimeRemain)).orElse(null)
val androidx.fragment.app.Fragment.user_info_head_iv get() = java.util.Optional.ofNullable<android.widget.ImageView>(view?.findViewById(R.id.user_info_head_iv)).orElse(null)
