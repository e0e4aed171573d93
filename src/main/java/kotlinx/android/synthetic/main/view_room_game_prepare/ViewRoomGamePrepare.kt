// View accessors for layout view_room_game_prepare, as the kotlinx synthetic plugin gave them:
// of platform type, null when the view has no such child.
package kotlinx.android.synthetic.main.view_room_game_prepare

import com.talrelin.miya.game.R

/**
 * Unlike the !!-based accessors, each of these yields null when the receiver has no child with
 * that id. A call such as ivGameBg.setImageResource still compiles, but it throws
 * NullPointerException at run time unless the caller checks first.
 */
val android.view.View.ivGameBg get() = java.util.Optional.ofNullable<android.widget.ImageView>(findViewById(R.id.ivGameBg)).orElse(null)
val android.view.View.imageView3 get() = java.util.Optional.ofNullable<android.widget.ImageView>(findViewById(R.id.imageView3)).orElse(null)
val android.view.View.tvModeSelect get() = java.util.Optional.ofNullable<android.widget.TextView>(findViewById(R.id.tvModeSelect)).orElse(null)
/**
 * gameSitContainer and gameSitContainer2 are separate RecyclerViews, and each needs its own
 * adapter and layout manager from the caller.
 */
val android.view.View.gameSitContainer get() = java.util.Optional.ofNullable<androidx.recyclerview.widget.RecyclerView>(findViewById(R.id.gameSitContainer)).orElse(null)
val android.view.View.gameSitContainer2 get() = java.util.Optional.ofNullable<androidx.recyclerview.widget.RecyclerView>(findViewById(R.id.gameSitContainer2)).orElse(null)
val android.view.View.tvPlayerCounter get() = java.util.Optional.ofNullable<android.widget.TextView>(findViewById(R.id.tvPlayerCounter)).orElse(null)
val android.view.View.ivJoinGame get() = java.util.Optional.ofNullable<android.widget.ImageView>(findViewById(R.id.ivJoinGame)).orElse(null)
val android.view.View.tvJoinGameWord get() = java.util.Optional.ofNullable<android.widget.TextView>(findViewById(R.id.tvJoinGameWord)).orElse(null)
/**
 * Wrapping in Optional and unwrapping with orElse(null) hands back exactly the findViewById
 * result, the view or null, with one lookup per read.
 */
val android.view.View.prepareButtonContainer get() = java.util.Optional.ofNullable<android.widget.LinearLayout>(findViewById(R.id.prepareButtonContainer)).orElse(null)
val android.view.View.ivExitGame get() = java.util.Optional.ofNullable<android.widget.ImageView>(findViewById(R.id.ivExitGame)).orElse(null)
val android.view.View.ivReadyGame get() = java.util.Optional.ofNullable<android.widget.ImageView>(findViewById(R.id.ivReadyGame)).orElse(null)
