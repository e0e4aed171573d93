/*
 * A number-only EditText whose LengthFilter caps the text at six characters. A TextWatcher, added
 * in the constructor, reports to a single listener after every text change.
 * setOnCodeFinishListener may replace the listener or clear it with null at any time, and changes
 * made while no listener is set are not reported later.
 */
package com.telbenia.app.widgets.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Field for an SMS code of six digits. The listener hears when the code is complete and when a
 * complete code loses a digit again.
 */
public class VerificationCodeView extends AppCompatEditText {
    private static final int CODE_LENGTH = 6;
    private OnCodeFinishListener onCodeFinishListener;

    public interface OnCodeFinishListener {
        void onCodeFinish(String code);

        void onCodeIncomplete();
    }

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces the whole filter array, so a maxLength from the layout attributes
        // does not apply after this.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onCodeFinishListener == null) {
                    return;
                }
                // The filter keeps the length at six or less, so equality means complete. A pasted
                // "1234567" is cut to "123456" and reported as finished.
                if (s.length() == CODE_LENGTH) {
                    onCodeFinishListener.onCodeFinish(s.toString());
                } else {
                    onCodeFinishListener.onCodeIncomplete();
                }
            }
        });
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.onCodeFinishListener = listener;
    }
}
