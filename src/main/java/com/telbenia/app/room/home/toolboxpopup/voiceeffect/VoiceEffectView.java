/*
 * Shows a bottom dialog for voice settings, with a toggle for in-ear monitoring and a four-column
 * grid of sound effects. Both controls take their starting state from the room session's voice
 * settings. Each change is sent to ExtendedLiveManager and also written back to those settings, so
 * the two stay in step. All setup happens in bindView.
 */
package com.telbenia.app.room.home.toolboxpopup.voiceeffect;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.telbenia.app.widgets.dialog.BottomViewDialog;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.telbenia.app.widgets.recyclerview.GridSpacingItemDecoration;
import com.fenlario.lib.liveapi.ExtendedLiveManager;
import com.fenlario.lib.liveapi.agora.sound.SoundEffect;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.DensityUtil;

import java.util.List;

public class VoiceEffectView extends BottomViewDialog {
    private ImageView supervisorView;
    private RecyclerView recyclerView;
    private VoiceEffectAdapter adapter;

    public VoiceEffectView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.voice_effect;
    }

    @Override
    public void bindView(ViewHolder holder) {
        recyclerView = holder.getView(R.id.rv_effect_recyclerview);
        supervisorView = holder.getView(R.id.iv_supervisor);
        // The starting background follows the flag stored in the session, not a value read back
        // from the live manager.
        if (ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getVoiceSettings().isInEarMonitoring()) {
            supervisorView.setBackgroundResource(R.drawable.voice_effect_bg_select);
        } else {
            supervisorView.setBackgroundResource(R.drawable.voice_effect_bg_normal);
        }
        supervisorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the stored flag, updating the background, then the live manager,
                // then the session.
                if (ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getVoiceSettings().isInEarMonitoring()) {
                    supervisorView.setBackgroundResource(R.drawable.voice_effect_bg_normal);
                    ServiceHelper.getService(ExtendedLiveManager.class).enableInEarMonitoring(false);
                    ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getVoiceSettings().setInEarMonitoring(false);
                } else {
                    supervisorView.setBackgroundResource(R.drawable.voice_effect_bg_select);
                    ServiceHelper.getService(ExtendedLiveManager.class).enableInEarMonitoring(true);
                    ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getVoiceSettings().setInEarMonitoring(true);
                }
            }
        });
        int soundType = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getVoiceSettings().getSoundType();
        List<SoundEffect> list = ServiceHelper.getService(ExtendedLiveManager.class).getLiveManager().getSoundEffectList();
        // Marks the stored sound type as checked before the list goes to the adapter.
        checkEffect(soundType, list);
        // The adapter is created once per dialog, so binding again adds no second spacing
        // decoration or listener.
        if (adapter == null) {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(DensityUtil.dp2px(getContext(), 10.0f), 0, true));
            recyclerView.setLayoutManager(layoutManager);
            adapter = new VoiceEffectAdapter(getContext());
            adapter.setItemClickListener(new SimpleRecyclerAdapter.ItemClickListener<SoundEffect>() {
                @Override
                public void onItemClick(SoundEffect item, int position, View view) {
                    ServiceHelper.getService(ExtendedLiveManager.class).setSoundType(item);
                    ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getVoiceSettings().setSoundType(item.getSoundType());
                    // Leaves checked only the effects whose type matches the tapped one, clears
                    // the rest, then redraws the grid.
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        SoundEffect temp = adapter.getItem(i);
                        if (temp != null) {
                            temp.setChecked(temp.getSoundType() == item.getSoundType());
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }
        recyclerView.setAdapter(adapter);
        // The list is fetched again on each bind, so the grid shows the live manager's current
        // effects.
        adapter.setItems(list);
    }

    /**
     * Sets the checked flag on the first effect whose type matches, then stops. Other effects keep
     * their flags, and an empty list changes nothing.
     */
    private void checkEffect(int soundType, List<SoundEffect> list) {
        for (SoundEffect effect : list) {
            if (effect.getSoundType() == soundType) {
                effect.setChecked(true);
                break;
            }
        }
    }
}
