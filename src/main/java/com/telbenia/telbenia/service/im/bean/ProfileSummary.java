/*
 * Contract for a clickable profile entry exposing its identifier, name and description.
 */
package com.telbenia.telbenia.service.im.bean;

import android.content.Context;

public interface ProfileSummary {

    String getIdentify();

    String getName();

    String getDescription();

    void onClick(final Context activity);
}
