/*
 * Contract for registering template adapters by type, attaching their views to three containers,
 * and detaching.
 */
package com.telbenia.telbenia.service.room.template;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

public interface TemplateManager {
    void registerTemplate(int templateType, TemplateAdapter adapter);

    void attach(FrameLayout backgroundContainer, LinearLayout childContainer,
                    FrameLayout foregroundContainer);

    void detach();

    int getItemCount();
}
