// View accessors for layout cake_view, as the kotlinx synthetic plugin gave them.
package kotlinx.android.synthetic.main.cake_view.view

import com.telbenia.app.R

val android.view.View.lottieAnimationView: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottieAnimationView)!!
