/*
 * Binds AdverFragment's image and skip button from its inflated view and routes their clicks to
 * jumpUrl and jump through debouncing listeners, so rapid repeated taps are not delivered twice.
 * The views are kept so unbind can detach the listeners and clear the fragment's fields, and
 * unbind may be called only once.
 */
package com.telbenia.app.adver;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.app.R;

public class AdverFragment_ViewBinding implements Unbinder {
    private View imageView;
    private AdverFragment target;
    private View buttonView;

    public  AdverFragment_ViewBinding(final AdverFragment target, View view) {
        this.target = target;
        // findRequiredView fails with the given description if the id is missing from the layout.
        View found = Utils.findRequiredView(view, R.id.adver_image, "field 'mAdverImage' and method 'jumpUrl'");
        target.mAdverImage = Utils.castView(found, R.id.adver_image, "field 'mAdverImage'", ImageView.class);
        imageView = found;
        found.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.jumpUrl();
            }
        });
        found = Utils.findRequiredView(view, R.id.adver_btn, "field 'mAdverBtn' and method 'jump'");
        target.mAdverBtn = Utils.castView(found, R.id.adver_btn, "field 'mAdverBtn'", Button.class);
        buttonView = found;
        found.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.jump();
            }
        });
    }

    public  void unbind() {
        AdverFragment target = this.target;
        if (target == null) {
			// A second unbind lands here because the first one nulls target.
			throw new IllegalStateException("Bindings already cleared.");
		} else {
            this.target = null;
            target.mAdverImage = null;
            target.mAdverBtn = null;
            // Removing the listeners drops their captured reference to the fragment.
            imageView.setOnClickListener(null);
            this.imageView = null;
            buttonView.setOnClickListener(null);
            this.buttonView = null;
        }
    }
}
