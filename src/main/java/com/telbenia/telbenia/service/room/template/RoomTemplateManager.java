/*
 * Keeps template adapters keyed by room pattern and fills a room's background, middle and
 * foreground containers from the adapter for the current pattern. attach reads the pattern from
 * the room session of RoomServiceApi. It rebuilds only when the pattern changed or the middle
 * container is empty. Each area of the middle container the chosen adapter declines is filled by
 * the type 1 adapter. registerTemplate has to run before attach for the wanted types.
 */
package com.telbenia.telbenia.service.room.template;

import android.util.SparseArray;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.session.RoomBaseInfo;
import com.telbenia.telbenia.service.room.session.RoomStateProvider;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;

public final class RoomTemplateManager implements TemplateManager {
    private static final String TAG = "RoomService_RoomTemplate";

    /**
     * Registering a type again replaces its earlier adapter.
     */
    private final SparseArray<TemplateAdapter> adapterMap = new SparseArray<>();

    /**
     * -1 matches no template type here, so the first attach always builds the views.
     */
    private int currentTemplateType = -1;

    @Override
    public void registerTemplate(int templateType, TemplateAdapter adapter) {
        adapterMap.put(templateType, adapter);
    }

    @Override
    public void attach(FrameLayout backgroundContainer, LinearLayout container,
                           FrameLayout foregroundContainer) {
        RoomStateProvider roomSession = (ServiceHelper
                .getService(RoomServiceApi.class)).getRoomSession();

        RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
        int newTemplateType = roomBaseInfo.getRoomPattern();

        Logger.info(TAG, "create template view: newTemplateType=" + newTemplateType + ", currentTemplateType=" + currentTemplateType);

        // Even with an unchanged type, a container emptied elsewhere triggers a rebuild.
        if (newTemplateType != currentTemplateType || container.getChildCount() <= 0) {

            // All three containers are cleared together, so no views from the previous template
            // are left mixed in.
            backgroundContainer.removeAllViews();
            container.removeAllViews();
            foregroundContainer.removeAllViews();

            currentTemplateType = newTemplateType;

            TemplateAdapter adapter = getAdapter(newTemplateType);
            adapter.addBackground(backgroundContainer);
            // Areas are added in the order top bar, middle, bottom, side, which sets their order
            // in the container. An area whose adapter returns false is built by the type 1
            // adapter.
            if (!adapter.addTopBar(container)) {
                getAdapter(1).addTopBar(container);
            }
            if (!adapter.addMiddle(container)) {
                getAdapter(1).addMiddle(container);
            }
            if (!adapter.addBottom(container)) {
                getAdapter(1).addBottom(container);
            }
            if (!adapter.addSide(container)) {
                getAdapter(1).addSide(container);
            }
            adapter.addForeground(foregroundContainer);

        }
    }

    @Override
    public int getItemCount() {
        // Returns the current adapter's getType value rather than a count. Before any attach, the
        // type is -1, which falls back to the type 1 adapter.
        return getAdapter(currentTemplateType).getType();
    }


    /**
     * Unknown types fall back to type 1, so type 1 must be registered before attach, or this
     * returns null.
     */
    private TemplateAdapter getAdapter(int templateType) {
        if (adapterMap.get(templateType) == null) {
            Logger.error(TAG, "nonsupport template type:" + templateType);
            // 1: 标准模板
            return adapterMap.get(1);
        }
        return adapterMap.get(templateType);
    }

    @Override
    public void detach() {
        Logger.info(TAG, "destroy template view.");
        // Views are left in place; resetting the type makes the next attach rebuild even for
        // the same type.
        currentTemplateType = -1;
    }


}
