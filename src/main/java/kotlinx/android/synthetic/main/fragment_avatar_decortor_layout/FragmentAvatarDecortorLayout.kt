// View accessors for layout fragment_avatar_decortor_layout, as the kotlinx synthetic plugin gave them:
// of platform type, null while the fragment has no view.
package kotlinx.android.synthetic.main.fragment_avatar_decortor_layout

import com.telbenia.app.R

val androidx.fragment.app.Fragment.emptyTip get() = java.util.Optional.ofNullable<android.widget.TextView>(view?.findViewById(R.id.emptyTip)).orElse(null)
val androidx.fragment.app.Fragment.rcvEffects get() = java.util.Optional.ofNullable<androidx.recyclerview.widget.RecyclerView>(view?.findViewById(R.id.rcvEffects)).orElse(null)
