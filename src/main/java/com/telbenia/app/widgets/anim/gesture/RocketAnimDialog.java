package com.telbenia.app.widgets.anim.gesture;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.bumptech.glide.Glide;
import com.telbenia.app.R;
import com.telbenia.app.widgets.d.model.ImageMeta;

/**
 * A full-screen drop: after startDelay ms the drop animation (when a composition is given) plays
 * for dropDuration ms, then the dropped image shows with the seconds left to grab it. A tap on the
 * image confirms it (the listener then marks the dialog busy until its request is back); when the
 * time is up the dialog finishes and closes.
 */
public class RocketAnimDialog extends Dialog {
    public interface Listener {
        void onShown();

        /** fromSeek: the drop was shown part-way through its time (no drop animation). */
        void onFinished(boolean fromSeek);

        void onDismissed();

        void onConfirmed(ImageMeta meta);

        void onReleased();
    }

    public interface ViewBinder {
        void bind(LottieAnimationView target);
    }

    private final FrameLayout root;
    private final LottieAnimationView dropView;
    private final ImageView imageView;
    private final TextView timeView;
    private CountDownTimer timer;
    private Listener listener;
    private boolean busy;
    private int showCount;

    public RocketAnimDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        root = new FrameLayout(activity);
        dropView = new LottieAnimationView(activity);
        root.addView(dropView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView = new ImageView(activity);
        // the dropped cake a finger taps (by its id or its word)
        imageView.setId(R.id.rocket_drop_cake);
        imageView.setContentDescription(activity.getString(R.string.rocket_cake_drop));
        int size = (int) (160 * activity.getResources().getDisplayMetrics().density);
        root.addView(imageView, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        timeView = new TextView(activity);
        timeView.setTextColor(Color.WHITE);
        root.addView(timeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setOnDismissListener(dialog -> {
            if (timer != null) {
                timer.cancel();
            }
            if (listener != null) {
                listener.onReleased();
                listener.onDismissed();
            }
        });
    }

    /** While busy, taps on the image are not taken (a confirm is in flight). */
    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public void show(int startDelay, final int dropDuration, final String imageUrl, final long remainSeconds,
                     final LottieComposition composition, final Listener listener, final ViewBinder binder) {
        this.listener = listener;
        busy = false;
        final int id = ++showCount;
        dropView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        timeView.setText("");
        show();
        if (listener != null) {
            listener.onShown();
        }
        root.postDelayed(() -> {
            if (id != showCount) {
                return;
            }
            if (composition != null && binder != null) {
                binder.bind(dropView);
                dropView.playAnimation();
                root.postDelayed(() -> {
                    if (id == showCount) {
                        showImage(imageUrl, remainSeconds, false);
                    }
                }, dropDuration);
            } else {
                showImage(imageUrl, remainSeconds, true);
            }
        }, startDelay);
    }

    private void showImage(final String imageUrl, long remainSeconds, final boolean fromSeek) {
        if (!isShowing()) {
            return;
        }
        dropView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(imageUrl).into(imageView);
        imageView.setOnClickListener(v -> {
            if (!busy && listener != null) {
                ImageMeta meta = new ImageMeta();
                meta.setName(imageUrl);
                listener.onConfirmed(meta);
            }
        });
        // one count at a time: the count of an earlier show would finish and hand on the next drop
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(remainSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeView.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinished(fromSeek);
                }
                dismiss();
            }
        }.start();
    }
}
