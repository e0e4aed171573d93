/*
 * Lists refusal tags as wrapping chips, and tapping keeps a single choice. setDataList copies the
 * given tags into the list that the inner adapter reads, and the adapter binds each tag's text and
 * checked state to an inflated CheckedTextView. Tapping an unchecked chip moves the check to it,
 * redraws every row and notifies the listener. getChecked returns the first checked tag's text,
 * and clearChecked unchecks them all.
 */
package com.telbenia.app.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.app.order.R;
import com.telbenia.app.widgets.GridSpacingItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dalvenix.core.util.DensityUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RefuseTagView extends RecyclerView {
    private OnTagClickListener onTagClickListener;
    /**
     * Owned by this view; setDataList refills the same list object, and the adapter reads
     * positions from it.
     */
    private ArrayList<Tag> tags = new ArrayList<>();

    /**
     * Text plus a mutable checked flag; the adapter changes the flag in place on the shared
     * instances.
     */
    public static final class Tag {
        private boolean checked;
        private String text;

        public Tag(String text) {
            this.text = "";
            this.text = text;
        }

        public final String getText() {
            return this.text;
        }

        public final void setChecked(boolean checked) {
            this.checked = checked;
        }

        public final boolean isChecked() {
            return this.checked;
        }
    }

    public interface OnTagClickListener {
        void onTagClick();
    }

    public final void setDataList(List<Tag> list) {
        // The list object is refilled rather than replaced, so the adapter's view of it stays
        // current.
        this.tags.clear();
        this.tags.addAll(list);
        this.adapter.notifyDataSetChanged();
    }

    public final void clearChecked() {
        this.adapter.clearChecked();
    }

    public final String getChecked() {
        return this.adapter.getCheckedText();
    }

    public final void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    /**
     * Initialised before the constructor body runs, so it exists when setAdapter is called.
     */
    private final TagAdapter adapter = new TagAdapter();
    private final int spacing;

    public final class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagHolder> {

        public final class TagHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tag)
            public CheckedTextView tag;

            public final CheckedTextView getTagView() {
                return this.tag;
            }

            public TagHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        @Override
        public void onBindViewHolder(TagHolder tagHolder, int position) {
            CheckedTextView tagView = tagHolder.getTagView();
            Tag tag = RefuseTagView.this.tags.get(position);
            tagView.setText(tag.getText());
            tagView.setChecked(tag.isChecked());
            // A fresh listener is set on each bind, capturing this bind's position; every change
            // calls notifyDataSetChanged, which rebinds all rows with current positions.
            tagHolder.getTagView().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Single choice: clicking an unchecked tag unchecks all others
                    if (!tagView.isChecked()) {
                        for (Tag item : RefuseTagView.this.tags) {
                            item.setChecked(false);
                        }
                        RefuseTagView.this.tags.get(position).setChecked(true);
                        TagAdapter.this.notifyDataSetChanged();
                        // The listener fires only when the choice changes; tapping the already
                        // checked tag does nothing and cannot clear the choice.
                        OnTagClickListener listener = RefuseTagView.this.onTagClickListener;
                        if (listener != null) {
                            listener.onTagClick();
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return RefuseTagView.this.tags.size();
        }

        public final void clearChecked() {
            // Unchecks every tag in place, then redraws all rows; an empty list only triggers the
            // redraw.
            Iterator iterator = RefuseTagView.this.tags.iterator();
            while (iterator.hasNext()) {
                ((Tag) iterator.next()).setChecked(false);
            }
            notifyDataSetChanged();
        }

        public final String getCheckedText() {
            // Returns the first checked tag in list order, or an empty string when none is checked
            // or the list is empty.
            Iterator iterator = RefuseTagView.this.tags.iterator();
            while (iterator.hasNext()) {
                Tag tag = (Tag) iterator.next();
                if (tag.isChecked()) {
                    return tag.getText();
                }
            }
            return "";
        }

        public TagAdapter() {
        }

        @Override
        public TagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createTagHolder(parent, viewType);
        }

        public TagHolder createTagHolder(ViewGroup viewGroup, int viewType) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_refuse_tag_view, viewGroup, false);
            return new TagHolder(inflate);
        }
    }

    public RefuseTagView(Context context) {
        // Mask 6 sets bits 2 and 4, so the attribute set becomes null and the style 0.
        this(context, null, 0, 6, null);
    }

    public RefuseTagView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // 12 dp converted to pixels; the decoration gets the full value and half of it.
        this.spacing = DensityUtil.dpToPx(context, 12.0f);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        // In flexbox, 0 is the row direction and 1 lets chips wrap onto new lines.
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setFlexWrap(1);
        setLayoutManager(flexboxLayoutManager);
        addItemDecoration(new GridSpacingItemDecoration(this.spacing, this.spacing / 2, false));
        setAdapter(this.adapter);
    }

    public RefuseTagView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the attribute set and resets the style to 0.
        this(context, attributeSet, 0, 4, null);
    }

    // Default-argument constructor: mask bit 2 drops the attribute set, bit 4 resets the style to 0
    public RefuseTagView(Context context, AttributeSet attributeSet, int defStyle, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attributeSet, (mask & 4) != 0 ? 0 : defStyle);
    }
}
