/*
 * A navigation callback that ignores arrival; SlideCardViewPool passes it when opening a room's
 * router URL.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

final class RoomArrivalCallback extends NavCallback {
    RoomArrivalCallback() {
    }

    @Override
    public void onArrival(Postcard postcard) {
    }
}
