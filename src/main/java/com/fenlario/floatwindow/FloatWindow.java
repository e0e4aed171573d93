package com.fenlario.floatwindow;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.dalvenix.core.app.BaseApp;

/**
 * The app's floating window, bound to the application context. It asks the system for the
 * permission to draw over other apps by opening that settings page for this package.
 */
public final class FloatWindow {
    private static FloatWindow instance;
    private final Context context;

    private FloatWindow(Context context) {
        this.context = context;
    }

    /**
     * Null until the application context is available.
     */
    public static synchronized FloatWindow getInstance() {
        if (instance == null && BaseApp.getContext() != null) {
            instance = new FloatWindow(BaseApp.getContext().getApplicationContext());
        }
        return instance;
    }

    public void requestPermission() {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The floating view built last by with(context)...build(); null before the first build. */
    private static FloatView floatView;

    public static FloatView get() {
        return floatView;
    }

    public static Builder with(Context context) {
        return new Builder(context.getApplicationContext());
    }

    /**
     * Sizes and positions are fractions of the screen's width (screen type 0) or height (1). Move
     * type 2 lets the user drag the view; on release it slides to the nearer side in the move
     * style's duration.
     */
    public static final class Builder {
        private final Context context;
        private View view;
        private int widthType;
        private float widthRatio;
        private int heightType;
        private float heightRatio;
        private int xType;
        private float xRatio;
        private int yType;
        private float yRatio;
        private int moveType;
        private long slideDuration;
        private TimeInterpolator slideInterpolator;
        private boolean desktopShow;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setWidth(int screenType, float ratio) {
            widthType = screenType;
            widthRatio = ratio;
            return this;
        }

        public Builder setHeight(int screenType, float ratio) {
            heightType = screenType;
            heightRatio = ratio;
            return this;
        }

        public Builder setX(int screenType, float ratio) {
            xType = screenType;
            xRatio = ratio;
            return this;
        }

        public Builder setY(int screenType, float ratio) {
            yType = screenType;
            yRatio = ratio;
            return this;
        }

        public Builder setMoveType(int moveType) {
            this.moveType = moveType;
            return this;
        }

        public Builder setMoveStyle(long duration, TimeInterpolator interpolator) {
            slideDuration = duration;
            slideInterpolator = interpolator;
            return this;
        }

        public Builder setDesktopShow(boolean desktopShow) {
            this.desktopShow = desktopShow;
            return this;
        }

        private int size(int screenType, float ratio) {
            android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return (int) ((screenType == 0 ? metrics.widthPixels : metrics.heightPixels) * ratio);
        }

        public void build() {
            floatView = new FloatView(context, view, size(widthType, widthRatio), size(heightType, heightRatio),
                    size(xType, xRatio), size(yType, yRatio), moveType == 2, slideDuration, slideInterpolator, desktopShow);
        }
    }
}
