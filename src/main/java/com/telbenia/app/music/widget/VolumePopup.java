/*
 * Popup with a vertical seek bar that shows and sets the MusicPlayer song volume. It opens at the
 * player's current volume. While the user drags it keeps the percent label in step with the bar,
 * and it sends the new value to the player only when the drag ends. toggle shows it beside a view
 * or hides it.
 */
package com.telbenia.app.music.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telbenia.telbenia.service.music.MusicPlayer;
import com.telbenia.app.music.R;
import com.telbenia.app.widgets.popup.PickerDialog;
import com.telbenia.app.widgets.seekbar.VerticalSeekBar;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.service.ServiceHelper;

public class VolumePopup extends PickerDialog {

    private Activity activity;
    VerticalSeekBar volumeSeekBar;
    TextView volumeText;

    public VolumePopup(Activity context) {
        super(context);
        this.activity = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            return;
        }
        View root = inflater.inflate(R.layout.music_volume_trun, null);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The fixed 140dp height gives the vertical bar its length; the width follows the content.
        setHeight(KerryEnvironment.dip2px(140));
        setFocusable(true);
        setOutsideTouchable(true);
        update();

        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(com.telbenia.app.R.color.transparent)));
        volumeSeekBar = getContentView().findViewById(R.id.player_seekbar);
        volumeText = getContentView().findViewById(R.id.volume_tv);
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Updates only the label, so the volume does not change on every step of a drag.
                volumeText.setText(seekBar.getProgress() + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The player is looked up again on each release rather than held in a field.
                ServiceHelper.getService(MusicPlayer.class).setSongVolume(seekBar.getProgress());
                volumeText.setText(seekBar.getProgress() + "%");
            }
        });
        // If setProgress changes the bar, onProgressChanged fires and writes the same label again.
        int volume = ServiceHelper.getService(MusicPlayer.class).getMusicContext().getVolume();
        volumeText.setText(volume + "%");
        volumeSeekBar.setProgress(volume);
    }

    @Override
    protected void init(Context context) {
    }


    public void toggle(View view) {
        if (activity.isFinishing()) {
            // A finishing activity cannot host the popup, so toggle does nothing then.
            return;
        }
        if (!this.isShowing()) {
            this.showRelativeTo(view, 1, 0);
        } else {
            dismiss();
        }
    }

}
