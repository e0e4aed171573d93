/*
 * A numeric text field capped at six characters that reports its whole text to one optional
 * listener after every edit. The shorter constructors end in the three-argument one, which sets
 * the input type, the length filter and a single TextWatcher. That watcher reads the listener
 * field at each change, so a listener set or replaced later still hears every edit after it, and
 * getContent gives the same text on demand.
 */
package com.telbenia.app.user.login.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Field for an SMS code of up to six digits; the listener hears the whole content on each change.
 */
public class VerifyEditText extends AppCompatEditText {
    private ContentChangeListener contentChangeListener;

    public interface ContentChangeListener {
        void onContentChanged(String content);
    }

    public VerifyEditText(Context context) {
        this(context, null);
    }

    public VerifyEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VerifyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter trims typed or pasted text so the content never passes six characters;
        // pasting eight digits into an empty field keeps the first six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (contentChangeListener != null) {
                    contentChangeListener.onContentChanged(s.toString());
                }
            }
        });
    }

    public void setContentChangeListener(ContentChangeListener listener) {
        this.contentChangeListener = listener;
    }

    public String getContent() {
        // Returns an empty string instead of null when the field has no Editable.
        return getText() == null ? "" : getText().toString();
    }
}
