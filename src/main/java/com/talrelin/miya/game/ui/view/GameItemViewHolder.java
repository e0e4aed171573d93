/*
 * Mutable holder that pairs a UserDetail record with the child views of one game row, so a binder
 * can reach the row's name, pattern, cover, owner, state and icon views without searching again.
 * Every field is nullable and starts as null, and the class has no logic beyond its accessors.
 */
package com.talrelin.miya.game.ui.view;

import android.widget.ImageView;
import android.widget.TextView;

import app.room.EffectGroup.UserDetail;

public final class GameItemViewHolder {
    /**
     * The record bound to the row; null until setGame is called.
     */
    @org.jetbrains.annotations.Nullable
    private UserDetail game;
    /**
     * The text views for name and pattern; callers must null-check them, since nothing forces them
     * to be assigned.
     */
    @org.jetbrains.annotations.Nullable
    private TextView nameView;
    @org.jetbrains.annotations.Nullable
    private TextView patternView;
    @org.jetbrains.annotations.Nullable
    private ImageView coverView;
    @org.jetbrains.annotations.Nullable
    private ImageView ownerView;
    @org.jetbrains.annotations.Nullable
    private TextView stateView;
    @org.jetbrains.annotations.Nullable
    private ImageView iconView;
    @org.jetbrains.annotations.Nullable
    public final UserDetail getGame() {
        return this.game;
    }

    /**
     * Replaces the bound record; passing null clears it.
     */
    public final void setGame(@org.jetbrains.annotations.Nullable UserDetail game) {
        this.game = game;
    }

    @org.jetbrains.annotations.Nullable
    public final TextView getNameView() {
        return this.nameView;
    }

    public final void setNameView(@org.jetbrains.annotations.Nullable TextView nameView) {
        this.nameView = nameView;
    }

    @org.jetbrains.annotations.Nullable
    public final TextView getPatternView() {
        return this.patternView;
    }

    public final void setPatternView(@org.jetbrains.annotations.Nullable TextView patternView) {
        this.patternView = patternView;
    }

    public final void setCoverView(@org.jetbrains.annotations.Nullable ImageView coverView) {
        this.coverView = coverView;
    }

    @org.jetbrains.annotations.Nullable
    public final ImageView getOwnerView() {
        return this.ownerView;
    }

    public final void setOwnerView(@org.jetbrains.annotations.Nullable ImageView ownerView) {
        this.ownerView = ownerView;
    }

    @org.jetbrains.annotations.Nullable
    public final TextView getStateView() {
        return this.stateView;
    }

    public final void setStateView(@org.jetbrains.annotations.Nullable TextView stateView) {
        this.stateView = stateView;
    }

    @org.jetbrains.annotations.Nullable
    public final ImageView getIconView() {
        return this.iconView;
    }

    /**
     * No setter validates or copies its argument, so the holder keeps the caller's own view
     * objects.
     */
    public final void setIconView(@org.jetbrains.annotations.Nullable ImageView iconView) {
        this.iconView = iconView;
    }
}
