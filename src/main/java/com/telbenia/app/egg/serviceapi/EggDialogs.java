/*
 * Declares egg panel and dialog display calls; only showEggDialog takes a Context.
 */
package com.telbenia.app.egg.serviceapi;

import android.content.Context;

public interface EggDialogs {
    void showEggPanel();

    void hideEggDialog();

    void showEggDialog(Context context);
}
