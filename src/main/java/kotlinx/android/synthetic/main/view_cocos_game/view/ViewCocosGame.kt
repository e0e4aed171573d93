// View accessors for layout view_cocos_game, as the kotlinx synthetic plugin gave them:
// of platform type, null when the view has no such child.
package kotlinx.android.synthetic.main.view_cocos_game.view

import com.talrelin.miya.game.R

val android.view.View.cocosGameContainer get() = java.util.Optional.ofNullable<android.widget.FrameLayout>(findViewById(R.id.cocosGameContainer)).orElse(null)
