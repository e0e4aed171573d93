// View accessors for layout fragment_webview, as the kotlinx synthetic plugin gave them.
package kotlinx.android.synthetic.main.fragment_webview

import com.telbenia.app.R

/**
 * Each getter here needs the fragment's root view. view!! throws NullPointerException before
 * onCreateView returns or after onDestroyView, and the trailing !! throws again if the layout
 * lacks the id.
 */
val androidx.fragment.app.Fragment.toolbar: android.widget.RelativeLayout get() = view!!.findViewById<android.widget.RelativeLayout>(R.id.toolbar)!!
val androidx.fragment.app.Fragment.btnBack: android.widget.ImageView get() = view!!.findViewById<android.widget.ImageView>(R.id.btnBack)!!
val androidx.fragment.app.Fragment.txtTitle: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.txtTitle)!!
val androidx.fragment.app.Fragment.tv_left_name: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.tv_left_name)!!
val androidx.fragment.app.Fragment.menu_img: android.widget.ImageView get() = view!!.findViewById<android.widget.ImageView>(R.id.menu_img)!!
val androidx.fragment.app.Fragment.title_line_view: android.view.View get() = view!!.findViewById<android.view.View>(R.id.title_line_view)!!
/**
 * Unlike the getters above, webView yields null instead of throwing when the fragment has no view
 * or the id is absent, so callers must check it first.
 */
val androidx.fragment.app.Fragment.webView get() = java.util.Optional.ofNullable<com.lansabex.widget.HWebView>(view?.findViewById(R.id.webView)).orElse(null)
