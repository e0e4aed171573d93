// Stands in for the support library's Toolbar, which uCrop 2.2.0's crop screen layout
// (ucrop_activity_photobox) names by its old class name: it is AndroidX's Toolbar, to which the
// build points uCrop's classes (build/jetify.py).
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends androidx.appcompat.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
