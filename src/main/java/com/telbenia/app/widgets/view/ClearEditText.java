/*
 * Provides an edit text that shows a clear icon on the right only while the field has focus and
 * holds text. Tapping that icon area clears the text, and input can be capped by display width.
 * The constructor reads size, location, image and limit attributes and scales the image into
 * clearDrawable. It then removes every compound drawable, so the icon stays hidden until focus and
 * text changes bring it back. onFocusChange keeps focused up to date, and the text callbacks read
 * it to toggle the icon and to decide whether ExtTextWatcher's before and after callbacks fire.
 */
package com.telbenia.app.widgets.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.telbenia.app.R;
import com.telbenia.app.common.util.StringUtil;

public class ClearEditText extends AppCompatEditText implements TextWatcher,
        View.OnFocusChangeListener {
    /**
     * Scaled copy of drawable_src used as the clear icon; it stays null when no drawable_src is
     * set, and then no icon is ever shown.
     */
    Drawable clearDrawable;
    private int drawableWidth;
    private int drawableHeight;
    private int drawableLocation;
    private Drawable drawableSrc;
    private boolean focused = false;
    private int touchX = 0;
    /**
     * Last trimmed text whose display width fit within maxLimit; it is put back when a change goes
     * over the limit.
     */
    private String lastText = "";
    /**
     * A value of zero or less turns the width check in onTextChanged off.
     */
    private float maxLimit = 0.0f;
    private float minLimit = 0.0f;

    public void setExtTextWatcher(
            ExtTextWatcher extTextWatcher) {
        this.extTextWatcher = extTextWatcher;
    }

    private ExtTextWatcher extTextWatcher;
    /**
     * Values matched against the drawable_location attribute in initDrawable; any other value
     * places no drawable.
     */
    private static final int DRAWABLE_LEFT = 1;
    private static final int DRAWABLE_TOP = 2;
    private static final int DRAWABLE_RIGHT = 3;
    private static final int DRAWABLE_BOTTOM = 4;

    /**
     * Optional hooks that mirror TextWatcher; beforeChanged and afterChanged fire only while the
     * field is focused, onChanged on every change.
     */
    public interface ExtTextWatcher {
        void beforeChanged(CharSequence arg0, int arg1, int arg2, int arg3);

        void onChanged(CharSequence arg0, int arg1, int arg2, int arg3);

        void afterChanged(Editable arg0);
    }

    public interface OnClearListener {
        void onClear();
    }

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RichText);
        drawableWidth = a.getDimensionPixelSize(R.styleable.RichText_drawable_width, 0);
        drawableHeight = a.getDimensionPixelSize(R.styleable.RichText_drawable_height, 0);
        drawableLocation = a.getInt(R.styleable.RichText_drawable_location, DRAWABLE_LEFT);
        drawableSrc = a.getDrawable(R.styleable.RichText_drawable_src);
        maxLimit = a.getFloat(R.styleable.RichText_maxlimit, 0.0f);
        minLimit = a.getFloat(R.styleable.RichText_minlimit, 0.0f);
        a.recycle();


        initDrawable();
        initListeners();
        // Removes whatever initDrawable placed, so the field starts without an icon; onFocusChange
        // and the text callbacks later show clearDrawable, always on the right side.
        this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

    }

    /**
     * The int is widened to float; passing 0 turns the limit off.
     */
    public void setMaxLimit(int maxLimit) {
        this.maxLimit = maxLimit;
    }

    public void setClearTextListener(OnClearListener l) {
        clearListener = l;
    }

    private OnClearListener clearListener;

    private void initDrawable() {
        if (drawableSrc != null) {
            // drawable_src must be a BitmapDrawable; any other drawable type makes this cast
            // throw.
            Bitmap icon = ((BitmapDrawable) drawableSrc).getBitmap();
            if ((drawableWidth > 0) && (drawableHeight > 0)) {
                clearDrawable = new BitmapDrawable(getResources(), scaleBitmap(icon, drawableWidth, drawableHeight));
            } else {
                // Unless both sizes are set above zero, the bitmap is copied at its own size,
                // which gives scale factors of 1.
                clearDrawable = new BitmapDrawable(getResources(), scaleBitmap(icon, icon.getWidth(), icon.getHeight()));
            }
            switch (drawableLocation) {
                case DRAWABLE_LEFT:
                    this.setCompoundDrawablesWithIntrinsicBounds(clearDrawable, null, null, null);
                    break;
                case DRAWABLE_TOP:
                    this.setCompoundDrawablesWithIntrinsicBounds(null, clearDrawable, null, null);
                    break;
                case DRAWABLE_RIGHT:
                    this.setCompoundDrawablesWithIntrinsicBounds(null, null, clearDrawable, null);
                    break;
                case DRAWABLE_BOTTOM:
                    this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, clearDrawable);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Scales width and height by separate factors, so the aspect ratio can change; for example, a
     * 48x48 bitmap scaled to 24x36 uses factors 0.5 and 0.75. The last createBitmap argument turns
     * on filtering.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int desWidth, int desHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Matrix matrix = new Matrix();

        float scaleW = (float) desWidth / width;
        float scaleH = (float) desHeight / height;

        matrix.postScale(scaleW, scaleH);
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
                matrix, true);
        return scaledBitmap;
    }

    private void initListeners() {
        try {
            this.setOnFocusChangeListener(this);
            // TextView calls the view's own onTextChanged directly but not beforeTextChanged or
            // afterTextChanged, so this watcher forwards those two.
            this.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    ClearEditText.this.beforeTextChanged(s, start, count, after);
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The view's own onTextChanged hook already runs for every change.
                }

                @Override
                public void afterTextChanged(Editable s) {
                    ClearEditText.this.afterTextChanged(s);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        // The icon is set from the text as it was before the edit; afterTextChanged sets it again
        // from the result.
        if (focused) {
            if (TextUtils.isEmpty(s)) {
                this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                if (clearDrawable != null) {
                    this.setCompoundDrawablesWithIntrinsicBounds(null, null, clearDrawable, null);
                }
            }
            if (extTextWatcher != null) {
                extTextWatcher.beforeChanged(s, start, count, after);
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (focused) {
            if (TextUtils.isEmpty(s)) {
                this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                if (clearDrawable != null) {
                    this.setCompoundDrawablesWithIntrinsicBounds(null, null, clearDrawable, null);
                }
            }
        }
        // The width check uses the trimmed text, so lastText is stored without leading or trailing
        // spaces.
        String temp = s.toString().trim();
        if (maxLimit > 0) {
            // Example: with maxLimit 10 and lastText abc, an edit whose width from
            // StringUtil.getDisplayWidth is 11 puts abc back with the cursor at 3. That setText
            // runs this method again for the restored text.
            if (StringUtil.getDisplayWidth(temp) > maxLimit) {
                setText(lastText);
                setSelection(lastText.length());
            } else {
                lastText = temp;
            }
        }
        // Unlike the before and after hooks, this one runs whether or not the field is focused.
        if (extTextWatcher != null) {
            extTextWatcher.onChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (focused) {
            if (TextUtils.isEmpty(s)) {
                this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                if (clearDrawable != null) {
                    this.setCompoundDrawablesWithIntrinsicBounds(null, null, clearDrawable, null);
                }
            }
            if (extTextWatcher != null) {
                extTextWatcher.afterChanged(s);
            }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // Only the finger lift is checked, and the event always goes on to the superclass, so
            // normal cursor handling still happens.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                touchX = (int) event.getX();

                // A tap inside the right compound padding clears the text while the clear icon is shown
                if ((this.getWidth() - touchX) <= getCompoundPaddingRight()
                        && getCompoundDrawables()[2] != null) {
                    // Reached when the width minus the touch x is at most the right compound
                    // padding and a right drawable is present; for example, with width 500 and
                    // padding 60, a lift at x 450 gives 50 and qualifies. An already empty field
                    // is left alone and the listener is not called.
                    if (!TextUtils.isEmpty(this.getText().toString())) {
                        setText("");
                        if (clearListener != null) {
                            clearListener.onClear();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        try {
            // Stored for the text callbacks, which toggle the icon only while this is true.
            focused = hasFocus;
            if (hasFocus) {
                if (!TextUtils.isEmpty(this.getText().toString())) {
                    if (clearDrawable != null) {
                        this.setCompoundDrawablesWithIntrinsicBounds(null, null, clearDrawable, null);

                    }
                } else {
                    this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            } else {
                // Losing focus always hides the icon, so a tap in the right padding then clears
                // nothing.
                this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Intentionally empty.
    public void refresh() {
    }


}
