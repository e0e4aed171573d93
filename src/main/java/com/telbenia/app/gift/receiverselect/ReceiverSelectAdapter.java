/*
 * Binds PlayerBean items from the base adapter into receiver rows, each showing a chair label, an
 * avatar and a background that follows the item's selection flag. createItemViewHolder and
 * onBindViewHolder only delegate to inflateHolder and bindItem. Rows are recycled, so bindItem
 * sets both the selected and unselected styling rather than relying on defaults.
 */
package com.telbenia.app.gift.receiverselect;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.room.bean.PlayerBean;
import com.telbenia.app.gift.R;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;

public final class ReceiverSelectAdapter extends SimpleRecyclerAdapter {
    /**
     * Kept for avatar loading and as the fallback inflation context when no parent is given.
     */
    private Context context;

    /**
     * Looks up the three child views once per inflated row so that binding does not repeat
     * findViewById; the casts throw ClassCastException if the layout uses other view types for
     * these ids.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout background;
        private ImageView icon;
        private TextView name;

        public ItemViewHolder(View view) {
            super(view);
            View iconView = view.findViewById(R.id.item_icon);
            this.icon = (ImageView) iconView;
            View nameView = view.findViewById(R.id.item_name);
            this.name = (TextView) nameView;
            View bgView = view.findViewById(R.id.item_bg);
            this.background = (FrameLayout) bgView;
        }

        public final ImageView getIcon() {
            return this.icon;
        }

        public final TextView getName() {
            return this.name;
        }

        public final FrameLayout getBackground() {
            return this.background;
        }
    }

    public ReceiverSelectAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        return inflateHolder(viewGroup, i);
    }

    public ItemViewHolder inflateHolder(ViewGroup viewGroup, int i) {
        // Prefer the parent's context, fall back to the adapter's own
        Context context = this.context;
        if (viewGroup != null) {
            Context parentContext = viewGroup.getContext();
            if (parentContext != null) {
                context = parentContext;
            }
        }
        // attachToRoot is false because RecyclerView attaches the row itself, while passing the
        // parent still lets the row's layout params resolve.
        View inflate = LayoutInflater.from(context).inflate(R.layout.gift_receiver_item_view, viewGroup, false);
        return new ItemViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds only because every holder comes from createItemViewHolder.
        bindItem((ItemViewHolder) holder, i);
    }

    public void bindItem(ItemViewHolder itemViewHolder, int i) {
        String str;
        PlayerBean playerBean = (PlayerBean) getItem(i);
        // A null item leaves the holder exactly as it was last bound.
        if (playerBean != null) {
            // Chairs 0, 1 and 7 carry a role label instead of their number
            switch (playerBean.getChairId()) {
                case 0:
                    str = "房主";
                    break;
                case 1:
                    str = "主持";
                    break;
                case 7:
                    str = "老板";
                    break;
                default:
                    // Any other chair shows its number, for example chair 3 shows "3".
                    str = String.valueOf(playerBean.getChairId());
                    break;
            }
            itemViewHolder.getName().setText(str);
            // Both branches load the avatar with the same arguments, so the early return only
            // skips the unselected styling below.
            if (playerBean.isSelected()) {
                itemViewHolder.getBackground().setBackgroundResource(R.drawable.gift_receiver_item_bg);
                itemViewHolder.getName().setBackgroundResource(R.drawable.gift_receiver_chair_bg);
                IconLoader.loadAvatar(this.context, playerBean.getIcon(), itemViewHolder.getIcon(), true);
                return;
            }
            // Clearing the frame matters because a recycled holder may still carry the selected
            // background.
            itemViewHolder.getBackground().setBackground((Drawable) null);
            itemViewHolder.getName().setBackgroundResource(R.drawable.gift_receiver_item_bg_normal);
            IconLoader.loadAvatar(this.context, playerBean.getIcon(), itemViewHolder.getIcon(), true);
        }
    }
}
