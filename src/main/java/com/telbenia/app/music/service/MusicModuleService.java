/*
 * Gives the music module a service that starts only after an ExtendedLiveManager is available and
 * builds the room music player view on request. On start it keeps the live manager and a handler
 * and registers itself with CoreEvents; on stop it calls CoreEvents.removeSticky on itself.
 */
package com.telbenia.app.music.service;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.telbenia.app.music.api.MusicViewFactory;
import com.telbenia.app.music.player.MusicRoomPlayer;
import com.fenlario.lib.liveapi.ExtendedLiveManager;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.BaseService;
import com.dalvenix.core.service.DependsOn;
import com.dalvenix.core.service.ManagedService;

@DependsOn(dependencies = ExtendedLiveManager.class)
public class MusicModuleService extends BaseService implements MusicViewFactory {


    private Handler mHandler;
    private ExtendedLiveManager mLiveService;

    @Override
    public void onStart(ManagedService... services) {
        super.onStart(services);
        // The cast assumes the first service passed in is the one named in @DependsOn; a different
        // type there throws ClassCastException at start.
        mLiveService = (ExtendedLiveManager) services[0];
        mHandler = getHandler();
        CoreEvents.register(this);
    }

    @Override
    public View createMusicView(Context context) {
        // Each call builds a new player bound to the caller's context; nothing is cached or shared
        // between views.
        return new MusicRoomPlayer(context);
    }

    @Override
    public void onStop() {
        super.onStop();
        CoreEvents.removeSticky(this);
    }


}
