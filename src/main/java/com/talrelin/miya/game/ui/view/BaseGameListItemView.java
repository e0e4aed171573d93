/*
 * Base FrameLayout for game list rows. Every constructor chain ends by inflating
 * view_game_list_item into the view itself, and subclasses reach child views through a lazy
 * id-to-view cache, so repeated binds skip repeated tree searches.
 */
package com.talrelin.miya.game.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.talrelin.miya.game.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public abstract class BaseGameListItemView<T> extends FrameLayout {
    /**
     * Created on the first lookup; keys are boxed view ids.
     */
    private HashMap viewCache;

    public BaseGameListItemView(@NotNull Context context) {
        this(context, null);
    }
    public BaseGameListItemView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public BaseGameListItemView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_game_list_item, this, true);
    }

    /**
     * An id whose lookup returns null is stored as null and searched again on the next call, since
     * only non-null entries short-circuit.
     */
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
