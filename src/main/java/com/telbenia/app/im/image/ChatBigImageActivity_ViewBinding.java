/*
 * Wires ChatBigImageActivity's views from a root view. It looks up the image view, save button and
 * progress bar by ID, stores them in the activity's fields, and routes clicks on the image and the
 * save button to onViewClicked. unbind reverses this, clearing the fields and both click
 * listeners.
 */
package com.telbenia.app.im.image;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.app.im.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class ChatBigImageActivity_ViewBinding implements Unbinder {
    private ChatBigImageActivity target;
    private View saveBtn;
    private View photoView;

    public ChatBigImageActivity_ViewBinding(final ChatBigImageActivity target, View source) {
        this.target = target;
        // findRequiredView throws if the ID is missing from the layout; the description string
        // names the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.photoView, "field 'mImageView' and method 'onViewClicked'");
        target.mImageView = Utils.castView(view, R.id.photoView, "field 'mImageView'", SubsamplingScaleImageView.class);
        this.photoView = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap
        // does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View saveView = Utils.findRequiredView(source, R.id.saveBtn, "field 'mSaveBtn' and method 'onViewClicked'");
        target.mSaveBtn = Utils.castView(saveView, R.id.saveBtn, "field 'mSaveBtn'", ImageButton.class);
        this.saveBtn = saveView;
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The progress bar gets no listener, so it is only looked up and cast.
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ChatBigImageActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mImageView = null;
        target.mSaveBtn = null;
        target.mProgressBar = null;
        this.photoView.setOnClickListener(null);
        this.photoView = null;
        this.saveBtn.setOnClickListener(null);
        this.saveBtn = null;
    }
}
