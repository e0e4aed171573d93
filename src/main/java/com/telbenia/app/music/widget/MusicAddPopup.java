/*
 * Drop-down with two actions for adding music. The upload entry shows a tips dialog, the add entry
 * opens MusicLocalActivity, and each closes the popup afterwards. The constructor inflates the
 * layout and wires both clicks, and toggle shows or hides the popup at a fixed offset.
 */
package com.telbenia.app.music.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telbenia.app.music.R;
import com.telbenia.app.music.ui.local.MusicLocalActivity;
import com.telbenia.app.widgets.popup.PickerDialog;
import com.dalsarel.KerryEnvironment;

public class MusicAddPopup extends PickerDialog {

    /**
     * Kept to start the activity, build the tips dialog and check isFinishing in toggle.
     */
    private Activity activity;
    TextView uploadTv;
    TextView addTv;

    public MusicAddPopup(Activity context) {
        super(context);
        this.activity = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            // Without an inflater the popup gets no content and both TextViews stay null.
            return;
        }
        View root = inflater.inflate(R.layout.music_pop, null);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();

        // Transparent background so only the inflated layout's own drawing shows.
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(com.telbenia.app.R.color.transparent)));
        uploadTv = getContentView().findViewById(R.id.pop_upload_tv);
        addTv = getContentView().findViewById(R.id.pop_add_tv);
        uploadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MusicTipsDialog musicTipsDialog = new MusicTipsDialog(activity);
                musicTipsDialog.setMessage(activity.getResources().getString(R.string.skin_music_tips_content));
                musicTipsDialog.setButtonMode(2);
                musicTipsDialog.show();
                dismiss();
            }
        });
        addTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                activity.startActivity(new Intent(activity, MusicLocalActivity.class));
                dismiss();


            }
        });
    }

    /**
     * Left empty; all setup happens in the constructor once the activity field is set.
     */
    @Override
    protected void init(Context context) {
    }


    public void toggle(View view) {
        // A finishing activity can no longer host a window, so nothing is shown or hidden.
        if (activity.isFinishing()) {
            return;
        }
        if (!this.isShowing()) {

            int x = KerryEnvironment.dip2px(15);
            int y = KerryEnvironment.dip2px(50);
            // With TOP|RIGHT gravity the x offset counts from the right edge, so the popup sits
            // 15dp in from the right and 50dp down.
            showAtLocation(view, Gravity.TOP | Gravity.RIGHT, x, y);
        } else {
            dismiss();
        }
    }

}
