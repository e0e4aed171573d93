/*
 * A search bar made of a text field, a search text, a cancel text, a delete icon and a back icon,
 * inflated from one layout. Typing is watched: text past a width of 16 units is cut back, and the
 * buttons swap between delete plus search when there is text and cancel when there is none.
 * Searches start from the search text or a key event with code 66 and reach OnSearchListener with
 * spaces removed; cancel and back both go to OnCancelListener. Listeners are set from outside and
 * may be null, in which case the matching action does nothing.
 */
package com.telbenia.app.im.weight;

import android.view.Gravity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbenia.app.im.R;

import java.util.regex.Pattern;

public class SearchView extends LinearLayout implements View.OnClickListener {
    private OnCancelListener cancelListener;
    private ImageView deleteImageView;
    private ImageView backImageView;
    private EditText searchEditText;
    private OnSearchListener searchListener;
    private TextView searchTextView;
    private TextView cancelTextView;

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnSearchListener {
        void onSearch(String keyword);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout's views to this LinearLayout, so the
        // lookups below search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.search_view_layout, this);
        this.searchEditText = view.findViewById(R.id.search_content);
        this.searchTextView = view.findViewById(R.id.search_text);
        this.cancelTextView = view.findViewById(R.id.cancel_text);
        this.deleteImageView = view.findViewById(R.id.search_delete);
        this.backImageView = view.findViewById(R.id.search_back);
        bindListeners();
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context) {
        this(context, (AttributeSet) null);
    }

    private void bindListeners() {
        this.searchTextView.setOnClickListener(this);
        this.cancelTextView.setOnClickListener(this);
        this.deleteImageView.setOnClickListener(this);
        this.backImageView.setOnClickListener(this);
        this.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(SearchView.this.searchEditText.getText())) {
                    String content = SearchView.this.searchEditText.getText().toString().trim();
                    // No string of 8 characters or fewer can pass 16 units, so shorter text skips
                    // the scan.
                    if (content.length() > 8) {
                        int indexWithinWidthLimit = SearchView.this.indexWithinWidthLimit(content);
                        if (indexWithinWidthLimit != content.length()) {
                            // Example: ten characters from the two-unit range reach 18 units at
                            // index 8, so the text becomes the first 8; setText fires this watcher
                            // again, and 8 characters stop at the length check, ending the loop.
                            // The trimmed text is what is kept, so outer spaces are dropped too.
                            String substring = content.substring(0, indexWithinWidthLimit);
                            SearchView.this.searchEditText.setText(substring);
                            SearchView.this.searchEditText.setSelection(indexWithinWidthLimit);
                        }
                    }
                }
            }

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                // With no text only cancel is shown; with any text, delete and search replace it.
                // Clearing through the delete icon lands here too.
                if (editable == null || editable.toString().equals("")) {
                    SearchView.this.deleteImageView.setVisibility(View.GONE);
                    SearchView.this.searchTextView.setVisibility(View.GONE);
                    SearchView.this.cancelTextView.setVisibility(View.VISIBLE);
                    return;
                }
                SearchView.this.deleteImageView.setVisibility(View.VISIBLE);
                SearchView.this.searchTextView.setVisibility(View.VISIBLE);
                SearchView.this.cancelTextView.setVisibility(View.GONE);
            }
        });
        this.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override // android.widget.TextView.OnEditorActionListener
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only key events with code 66 are handled; a null event, as from an editor action
                // that has no key, is returned unconsumed.
                if (event == null || event.getKeyCode() != 66) {
                    return false;
                }
                // Both the down and up events are consumed, but only the down one submits, so one
                // key press searches once.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    SearchView.this.submitSearch();
                }
                return true;
            }
        });
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.search_delete) {
            if (this.searchEditText.getText() != null) {
                this.searchEditText.setText("");
            }
        } else if (id == R.id.search_text) {
            submitSearch();
        } else if (id == R.id.cancel_text) {
            OnCancelListener onCancelListener = this.cancelListener;
            if (onCancelListener != null) {
                onCancelListener.onCancel();
            }
        } else if (id == R.id.search_back) {
            OnCancelListener onCancelListener2 = this.cancelListener;
            if (onCancelListener2 != null) {
                onCancelListener2.onCancel();
            }
        }
    }

    public void setSearchText(String searchText) {
        this.searchEditText.setText(searchText);
    }

    public void setBackBtnVisibility(boolean visibile) {
        this.backImageView.setVisibility(visibile ? View.VISIBLE : View.GONE);
    }

    private void submitSearch() {
        if (this.searchEditText.getText() != null) {
            // Every space is removed, not just outer ones, so "a b" is searched as "ab" and text
            // of only spaces searches nothing.
            String contentText = this.searchEditText.getText().toString().replaceAll(" ", "");
            if (TextUtils.isEmpty(contentText)) {
                return;
            }
            if (this.searchListener != null) {
                this.searchListener.onSearch(contentText);
            }
        }
    }

    // Chinese characters count as two width units; returns the index where the width first exceeds 16
    private int indexWithinWidthLimit(String str) {
        int len = str.length();
        int width = 0;
        Pattern ZHCN_PATTERN = Pattern.compile("[一-龥]");
        for (int i = 0; i < len; i++) {
            if (ZHCN_PATTERN.matcher(String.valueOf(str.charAt(i))).matches()) {
                width += 2;
            } else {
                width++;
            }
            // Example: seventeen one-unit characters reach 17 at index 16, so 16 is returned and
            // the cut keeps 16 characters.
            if (width > 16) {
                return i;
            }
        }
        return len;
    }

    public void setOnSearchClickListener(OnSearchListener listener) {
        this.searchListener = listener;
    }

    public void setOnCancelClickListener(OnCancelListener listener) {
        this.cancelListener = listener;
    }
}
