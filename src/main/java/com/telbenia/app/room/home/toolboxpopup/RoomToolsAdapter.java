/*
 * Renders RoomFunctionBean items as grid tiles, each with an icon, a title and an unread badge,
 * and reports taps to one optional listener. onCreateViewHolder inflates the item layout into a
 * ToolViewHolder, which looks up its three views once. onBindItem casts the holder and the item,
 * then fills those views on every bind. The listener is read when a tile is clicked, not when it
 * is bound, so a listener set or replaced later also applies to tiles already on screen.
 */
package com.telbenia.app.room.home.toolboxpopup;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.data.beans.RoomFunctionBean;
import com.telbenia.app.widgets.button.GradientButton;
import com.telbenia.app.widgets.recyclerview.adapter.BaseRecyclerAdapter;
import com.telbenia.app.widgets.recyclerview.adapter.BaseViewHolder2;
import com.dalvenix.core.app.BaseApp;

import kotlin.jvm.internal.Intrinsics;

public final class RoomToolsAdapter extends BaseRecyclerAdapter {
    /**
     * Receives tapped items; while it is null, taps are ignored.
     */
    private OnToolClickListener listener;

    public final OnToolClickListener getListener() {
        return this.listener;
    }

    public final void setListener(OnToolClickListener onToolClickListener) {
        this.listener = onToolClickListener;
    }

    @Override
    public void onBindItem(BaseViewHolder2 baseViewHolder2, Object obj, int i) {
        // Items must be RoomFunctionBean; any other type fails this cast.
        bindItem(baseViewHolder2, (RoomFunctionBean) obj, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createToolViewHolder(viewGroup, i);
    }

    public void bindItem(BaseViewHolder2 baseViewHolder2, final RoomFunctionBean roomFunctionBean, int i) {
        Intrinsics.checkParameterIsNotNull(baseViewHolder2, "holder");
        Intrinsics.checkParameterIsNotNull(roomFunctionBean, "itemData");
        // Holders always come from createToolViewHolder, so this cast holds. The Intrinsics checks
        // above throw on a null holder or item.
        ToolViewHolder toolViewHolder = (ToolViewHolder) baseViewHolder2;
        toolViewHolder.getIcon().setImageResource(roomFunctionBean.getDrawableRes());
        TextView title = toolViewHolder.getTitle();
        // The title is a string resource id, resolved through the app-wide context rather than the
        // holder's own context.
        Application application = BaseApp.gContext;
        Intrinsics.checkExpressionValueIsNotNull(application, "BaseApp.gContext");
        title.setText(application.getResources().getString(roomFunctionBean.getTitle()));
        // GONE rather than INVISIBLE, so a hidden badge takes no space in the tile.
        toolViewHolder.getUnreadButton().setVisibility(roomFunctionBean.isShowUnread() ? View.VISIBLE : View.GONE);
        // Each bind sets a new click listener over the old one, so a recycled view reports the
        // item it now shows and not an earlier one.
        baseViewHolder2.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OnToolClickListener onToolClickListener = RoomToolsAdapter.this.getListener();
                if (onToolClickListener != null) {
                    onToolClickListener.onItemClick(roomFunctionBean);
                }
            }
        });
    }

    public ToolViewHolder createToolViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        Context context = viewGroup.getContext();
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.room_funtion_item, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
        return new ToolViewHolder(context, inflate);
    }

    public static final class ToolViewHolder extends BaseViewHolder2 {
        private ImageView icon;
        private TextView title;
        private GradientButton unreadButton;

        public final ImageView getIcon() {
            return this.icon;
        }

        public final TextView getTitle() {
            return this.title;
        }

        public final GradientButton getUnreadButton() {
            return this.unreadButton;
        }

        /**
         * Each holder looks up its views once. If the layout lacks any of the three ids, the
         * Intrinsics check throws here.
         */
        public ToolViewHolder(Context context, View view) {
            super(context, view);
            View findViewById = view.findViewById(R.id.iv_function);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.iv_function)");
            this.icon = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.tv_function_title);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "itemView.findViewById(R.id.tv_function_title)");
            this.title = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.gb_function_unread);
            Intrinsics.checkExpressionValueIsNotNull(findViewById3, "itemView.findViewById(R.id.gb_function_unread)");
            this.unreadButton = (GradientButton) findViewById3;
        }
    }

    public interface OnToolClickListener {
        void onItemClick(RoomFunctionBean roomFunctionBean);
    }
}
