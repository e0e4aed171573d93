/*
 * A shared click listener with no state, used through INSTANCE. When the nearby-empty card's
 * button is tapped, it calls destroy on the hall service's location manager.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool;

import android.view.View;

import com.telbenia.serviceapi.hall.HallService;
import com.dalvenix.core.service.ServiceHelper;

final class LocationSettingClickListener implements View.OnClickListener {
    public static final LocationSettingClickListener INSTANCE = new LocationSettingClickListener();

    LocationSettingClickListener() {
    }

    @Override
    public final void onClick(View view) {
        Object service = ServiceHelper.getService(HallService.class);
        ((HallService) service).getHallLocationMgr().destroy();
    }
}
