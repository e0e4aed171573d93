package com.telbenia.app.utils.ext;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.dalsarel.util.RoomRankIconPresenter;
import com.dalvenix.core.ui.ToastUtil;

import e.Unit;
import e.f.a.Function0;
import e.f.a.Function1;
import e.f.b.Intrinsics;

public final class UiExtKt {
    public static final void finishActivity(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "$this$finish");
        ((Activity) context).finish();
    }

    public static final void inflateInto(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "$this$inflate");
        LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, true);
    }

    public static final FragmentManager getSupportFragmentManagerOf(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "$this$getMSupportFragmentManager");
        FragmentManager supportFragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "activity.supportFragmentManager");
        return supportFragmentManager;
    }

    public static final void runOnMainThread(Object obj, final Function0<Unit> function0) {
        Intrinsics.checkParameterIsNotNull(obj, "$this$onMainThread");
        Intrinsics.checkParameterIsNotNull(function0, "function");
        if (Intrinsics.areEqual((Object) Looper.myLooper(), (Object) Looper.getMainLooper())) {
            function0.invoke();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    Function0<Unit> function = function0;
                    if (function != null) {
                        function.invoke();
                    }
                }
            });
        }
    }

    public static final void runOnMainThreadDelayed(Object obj, long j, final Function0<Unit> function0) {
        Intrinsics.checkParameterIsNotNull(obj, "$this$onMainThreadDelay");
        Intrinsics.checkParameterIsNotNull(function0, "function");
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                function0.invoke();
            }
        }, j);
    }

    public static final View getDecorViewOf(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "$this$getDecorView");
        Window window = ((Activity) context).getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "(this as Activity).window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "(this as Activity).window.decorView");
        return decorView;
    }

    public static final boolean isActivityFinishing(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "$this$isFinishing");
        return ((Activity) context).isFinishing();
    }

    // Fills in default values for the parameters flagged in the mask i2.
    public static void setDebounceClickListenerWithTag$default(View view, String str, int i, String str2, Function0 function0, int i2, Object obj) {
        int i3 = (i2 & 2) != 0 ? 0 : i;
        if ((i2 & 4) != 0) {
            str2 = "";
        }
        setDebounceClickListenerWithTag(view, str, i3, str2, function0);
    }

    public static final void setDebounceClickListenerWithTag(View view, String str, final int i, final String str2, final Function0<Unit> function0) {
        Intrinsics.checkParameterIsNotNull(view, "$this$setDebounceClickListener");
        Intrinsics.checkParameterIsNotNull(str, "tag");
        Intrinsics.checkParameterIsNotNull(str2, "");
        Intrinsics.checkParameterIsNotNull(function0, "callback");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (!RoomRankIconPresenter.isFastClick(i)) {
                    function0.invoke();
                } else if (!TextUtils.isEmpty(str2)) {
                    ToastUtil.show(str2);
                }
            }
        });
    }

    // Fills in default values for the parameters flagged in the mask i2.
    public static void setDebounceClickListener$default(View view, int i, String str, Function0 function0, int i2, Object obj) {
        int i3 = (i2 & 1) != 0 ? 0 : i;
        if ((i2 & 2) != 0) {
            str = "";
        }
        setDebounceClickListener(view, i3, str, function0);
    }

    public static final void setDebounceClickListener(View view, final int i, final String str, final Function0<Unit> function0) {
        Intrinsics.checkParameterIsNotNull(view, "$this$setDebounceClickListener");
        Intrinsics.checkParameterIsNotNull(str, "");
        Intrinsics.checkParameterIsNotNull(function0, "callback");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (!RoomRankIconPresenter.isFastClick(i)) {
                    function0.invoke();
                } else if (!TextUtils.isEmpty(str)) {
                    ToastUtil.show(str);
                }
            }
        });
    }

    public static final void setPreventClickListener(View view, final long j, final Function1<? super View, Unit> function1) {
        Intrinsics.checkParameterIsNotNull(view, "$this$setPreventClickListener");
        Intrinsics.checkParameterIsNotNull(function1, "callback");
        view.setOnClickListener(new View.OnClickListener() {
            private long lastTime;

            @Override
            public void onClick(View v) {
                Intrinsics.checkParameterIsNotNull(v, "");
                Log.d("setPreventClickListener", "lastTime:" + lastTime);
                // Ignore clicks that arrive within j milliseconds of the last accepted one.
                if (Math.abs(SystemClock.elapsedRealtime() - lastTime) > j) {
                    lastTime = SystemClock.elapsedRealtime();
                    Function1<? super View, Unit> callback = function1;
                    if (callback != null) {
                        callback.invoke(v);
                    }
                }
            }
        });
    }

    public static final TextView setDrawableLeft(TextView textView, int i) {
        Intrinsics.checkParameterIsNotNull(textView, "$this$setDrawableLeft");
        Context context = textView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "this.context");
        Drawable drawable = context.getResources().getDrawable(i);
        Intrinsics.checkExpressionValueIsNotNull(drawable, "drawable");
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        return textView;
    }
}
