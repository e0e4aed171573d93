/*
 * Shows a list of card operations, each an OperationItem holding an optional title taken from a
 * string resource and a callback to run on tap. getItemViewType sorts items into two view types by
 * whether the title is empty. createHolder builds a bare placeholder View for empty items and
 * inflates the operation row layout for the rest. bindItem fills only the latter, setting the text
 * and a click listener. onCreateViewHolder and onBindItem forward to createHolder and bindItem,
 * and items are cast to OperationItem, so every item in the list must be one.
 */
package com.telbenia.app.user.ui.visitingcard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.modules.user.R;
import com.telbenia.app.widgets.recyclerview.adapter.BaseRecyclerAdapter;
import com.telbenia.app.widgets.recyclerview.adapter.BaseViewHolder2;
import com.dalsarel.KerryEnvironment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OperationAdapter extends BaseRecyclerAdapter {
    /**
     * Never assigned, so it keeps the int default 0, which differs from typeItem; items with an
     * empty title get this type.
     */
    private int typeEmpty;
    private final int typeItem = 1;

    public static final class OperationItem {
        private Integer iconId;
        private CharSequence title;
        private Function0<Unit> callback;

        public final CharSequence getTitle() {
            return this.title;
        }

        public OperationItem(Integer iconId, int titleId, Function0<Unit> callback) {
            this.iconId = iconId;
            // A titleId of 0 skips the lookup and leaves title null, which getItemViewType treats
            // as empty, so the item becomes a blank placeholder row.
            if (titleId != 0) {
                title = KerryEnvironment.getResources().getString(titleId);
            }
            this.callback = callback;
        }

        public final Function0<Unit> getCallback() {
            return this.callback;
        }
    }

    @Override
    public void onBindItem(BaseViewHolder2 baseViewHolder2, Object obj, int i) {
        bindItem(baseViewHolder2, (OperationItem) obj, i);
    }

    public static final class EmptyViewHolder extends BaseViewHolder2 {
        public EmptyViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }

    public static final class TextViewHolder extends BaseViewHolder2 {
        private TextView titleView;

        public TextViewHolder(Context context, View itemView) {
            super(context, itemView);
            View inflate = itemView.findViewById(R.id.tvOperate);
            titleView = (TextView) inflate;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    public void bindItem(BaseViewHolder2 holder, final OperationItem itemData, int position) {
        // Placeholder rows have no title view to fill and get no click listener, so tapping them
        // does nothing.
        if (getItemViewType(position) == typeEmpty) {
            return;
        }
        TextViewHolder textViewHolder = (TextViewHolder) holder;
        textViewHolder.getTitleView().setText(itemData.getTitle());
        // The listener is set again on every bind and replaces the one from the holder's earlier
        // item, so a tap always runs the callback of the item currently bound.
        textViewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View it) {
                Function0<Unit> callback = itemData.getCallback();
                // A null callback leaves the row clickable, but a tap does nothing.
                if (callback != null) {
                    Unit unit = callback.invoke();
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        Object obj = getItem(position);
        // Items without a title are shown as blank placeholders
        if (TextUtils.isEmpty(((OperationItem) obj).getTitle())) {
            return typeEmpty;
        }
        return typeItem;
    }

    public BaseViewHolder2 createHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        if (viewType == typeEmpty) {
            // Empty items get a plain new View with no layout inflated, so nothing visible is
            // drawn for them.
            return new EmptyViewHolder(context, new View(context));
        }
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_card_operation, parent, false);
        return new TextViewHolder(context, inflate);
    }
}
