/*
 * Game pattern row. bindGame loads the pattern's cover image, marks the row as current when its
 * roomPattern equals the room's active pattern, and sets the name. Child views come through an
 * overridden lazy cache held in this class.
 */
package com.talrelin.miya.game.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.session.RoomBaseInfo;
import com.telbenia.telbenia.service.room.session.RoomStateProvider;
import com.talrelin.miya.game.R;
import com.talrelin.miya.game.util.ImageLoader2;
import com.dalvenix.core.service.ServiceHelper;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

import app.room.EffectGroup.RoomPattern;

public final class GameListItemView extends BaseGameListItemView<RoomPattern> {
    /**
     * A cache of its own, separate from the base class's private one; the override below fills
     * this map instead.
     */
    private HashMap viewCache;
    public GameListItemView(@NotNull Context context) {
        super(context);
    }

    public void bindGame(@NotNull RoomPattern bean) {
        ImageLoader2.INSTANCE.loadImage(this.getContext(), ImageUrls.buildImageUrl(bean.url), (ImageView)this.findViewCached(R.id.ivGameCover), R.drawable.default_loadfail);

        RoomServiceApi iRoomService = ServiceHelper.getService(RoomServiceApi.class);
        RoomStateProvider roomSession = iRoomService.getRoomSession();
        RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
        RoomPattern currentPattern = roomBaseInfo.getPattern();
        TextView view;
        // Only roomPattern is compared. With the room on pattern 3, the row for pattern 3 shows
        // tvCurPattern and a selected name while other rows hide it; with no room pattern, no row
        // is marked.
        if ((currentPattern != null)&&(currentPattern.roomPattern == bean.roomPattern)) {
            view = (TextView)this.findViewCached(R.id.tvCurPattern);
            view.setVisibility(View.VISIBLE);
            view = (TextView)this.findViewCached(R.id.tvGameName);
            view.setSelected(true);
        } else {
            view = (TextView)this.findViewCached(R.id.tvCurPattern);
            view.setVisibility(View.GONE);
            view = (TextView)this.findViewCached(R.id.tvGameName);
            view.setSelected(false);
        }

        view = (TextView)this.findViewCached(R.id.tvGameName);
        String name = bean.name;
        // A missing name renders as a double dash.
        view.setText(name!= null ?name : "--");
    }

    @Override
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        Object v = this.viewCache.get(id);
        if (v == null) {
            v = this.findViewById(id);
            this.viewCache.put(id, v);
        }
        return (View) v;
    }
}
