// View accessors for layout cake_reward_view, as the kotlinx synthetic plugin gave them.
package kotlinx.android.synthetic.main.cake_reward_view

import com.telbenia.app.R

/**
 * view!! throws NullPointerException while the fragment has no view, before onCreateView or after
 * the view is destroyed. The second !! throws when the id is missing. Each read searches the view
 * tree again.
 */
val androidx.fragment.app.Fragment.ivCakeRule: android.widget.ImageView get() = view!!.findViewById<android.widget.ImageView>(R.id.ivCakeRule)!!
val androidx.fragment.app.Fragment.ivProcess: android.widget.ImageView get() = view!!.findViewById<android.widget.ImageView>(R.id.ivProcess)!!
/**
 * Typed as TextView, so the view with this id must be a TextView or a subclass.
 */
val androidx.fragment.app.Fragment.cvCurProcess: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.cvCurProcess)!!
val androidx.fragment.app.Fragment.tvCurProgressNum: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.tvCurProgressNum)!!
val androidx.fragment.app.Fragment.tvAllProgress: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.tvAllProgress)!!
/**
 * Each read returns the same RecyclerView instance while the view lives, so adapters set on it
 * persist between reads.
 */
val androidx.fragment.app.Fragment.rvCakeRewards: androidx.recyclerview.widget.RecyclerView get() = view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvCakeRewards)!!
