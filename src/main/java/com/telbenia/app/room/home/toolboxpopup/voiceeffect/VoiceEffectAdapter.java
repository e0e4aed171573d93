/*
 * Binds a list of SoundEffect items to radio buttons, showing each effect's name and checked flag.
 * The item list and the click listener come from the SimpleRecyclerAdapter base class.
 */
package com.telbenia.app.room.home.toolboxpopup.voiceeffect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.modules.room.R;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.fenlario.lib.liveapi.agora.sound.SoundEffect;

public class VoiceEffectAdapter extends SimpleRecyclerAdapter<SoundEffect, VoiceEffectAdapter.VoiceEffectHolder> {

    public VoiceEffectAdapter(Context context) {
        super(context);
    }

    @Override
    public VoiceEffectHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_voice_button_view, null, false);
        VoiceEffectHolder holder = new VoiceEffectHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(VoiceEffectHolder holder, int position) {
        // A null item returns early, so a recycled holder keeps the text and check state it showed
        // before.
        SoundEffect item = getItem(position);
        if (item == null) {
            return;
        }
        holder.radioButton.setText(item.getName());
        holder.radioButton.setChecked(item.isChecked());
    }

    /**
     * Holds the radio button from one item row.
     */
    public class VoiceEffectHolder extends RecyclerView.ViewHolder {
        private RadioButton radioButton;

        public VoiceEffectHolder(View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.rb_voice_button);
        }
    }

}
