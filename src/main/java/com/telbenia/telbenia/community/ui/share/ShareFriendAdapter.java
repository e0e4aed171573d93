/*
 * Binds ShareInviteBean rows into friend cards showing an avatar, name, ID, sex icon and an action
 * button whose label follows the share type and the row's invited flag. Each bind attaches a fresh
 * InviteClickListener to the button. That listener reads the adapter's throttle helper and invite
 * listener through the static accessors and forwards taps to the activity. The share type given to
 * the constructor stays fixed for the adapter's life.
 */
package com.telbenia.telbenia.community.ui.share;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.im.bean.FriendItem;
import com.telbenia.app.data.ShareInviteBean;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dalsarel.http.HttpManager;
import com.dalsarel.util.AvatarTransformation;
import com.dalvenix.core.util.ThrottleHelper;

public final class ShareFriendAdapter extends SimpleRecyclerAdapter {
    private final int shareType;
    /**
     * A single throttle helper serves all rows; InviteClickListener consults it with the tapped
     * view before each invite.
     */
    private final ThrottleHelper helper;

    /**
     * Static accessors let InviteClickListener, a separate class, read the private helper and
     * listener.
     */
    public static final ThrottleHelper getHelper(ShareFriendAdapter adapter) {
        return adapter.helper;
    }

    public static final FriendInviteListener getListener(ShareFriendAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createFriendViewHolder(parent, viewType);
    }

    public FriendViewHolder createFriendViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(R.layout.community_share_friend_item, parent, false);
        return new FriendViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindFriendViewHolder((FriendViewHolder) holder, position);
    }

    /**
     * Rebinding replaces the button's click listener, so the captured position always matches the
     * latest bind of the holder.
     */
    public void onBindFriendViewHolder(FriendViewHolder holder, int position) {
        // A null bean leaves the recycled holder showing whatever it showed before.
        ShareInviteBean shareInviteBean = (ShareInviteBean) getItem(position);
        if (shareInviteBean != null) {
            FriendItem friendItem = shareInviteBean.getFriendItem();
            ((TextView) holder.itemView.findViewById(R.id.tv_invite_name)).setText(friendItem.getName());
            ((TextView) holder.itemView.findViewById(R.id.tv_invite_id)).setText("ID " + friendItem.getId());

            // Only sex values 1 and 2 set an icon. Any other value clears the ImageView.
            if (friendItem.getSex() == 1) {
                ((ImageView) holder.itemView.findViewById(R.id.rankSex)).setImageResource(R.drawable.skin_ic_dark_boy);
            } else if (friendItem.getSex() == 2) {
                ((ImageView) holder.itemView.findViewById(R.id.rankSex)).setImageResource(R.drawable.skin_ic_dark_girl);
            } else {
                ((ImageView) holder.itemView.findViewById(R.id.rankSex)).setImageDrawable(null);
            }

            // Type 7 uses invite and invited labels; every other type uses share and shared
            // labels.
            if (shareType == 7) {
                setInviteLabel(shareInviteBean, (Button) holder.itemView.findViewById(R.id.btnInvite));
            } else {
                setShareLabel(shareInviteBean, (Button) holder.itemView.findViewById(R.id.btnInvite));

            }
            // A null or empty icon loads the default round head directly. Otherwise the resolved
            // URL is loaded with the same drawable as the error fallback, and both are cropped by
            // AvatarTransformation.
            if (TextUtils.isEmpty(friendItem.getIcon())) {
                HttpManager.getRequestManager()
                        .load(Integer.valueOf(R.drawable.skin_ic_default_round_head))
                        .transform(new BitmapTransformation[]{new AvatarTransformation()})
                        .into((ImageView) holder.itemView.findViewById(R.id.iv_avatar));
            } else {
                HttpManager.getRequestManager()
                        .load(ImageUrls.resolveIconUrl(friendItem.getIcon()))
                        .error(R.drawable.skin_ic_default_round_head)
                        .transform(new BitmapTransformation[]{new AvatarTransformation()})
                        .into((ImageView) holder.itemView.findViewById(R.id.iv_avatar));
            }
            ((Button) holder.itemView.findViewById(R.id.btnInvite))
                    .setOnClickListener(new InviteClickListener(shareInviteBean, this, holder, position));
        }
    }


    public static final class FriendViewHolder extends RecyclerView.ViewHolder {
        public FriendViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Labels are picked from the bean's invited flag at bind time; they change only when
     * markInvited's notifyDataSetChanged rebinds the row.
     */
    private void setShareLabel(ShareInviteBean bean, Button button) {
        button.setText(bean.isInvited()
                ? context.getString(R.string.community_has_shared)
                : context.getString(R.string.common_menu_share));
    }

    private void setInviteLabel(ShareInviteBean bean, Button button) {
        button.setText(
                bean.isInvited()
                        ? context.getString(R.string.community_has_invited)
                        : context.getString(R.string.community_invite));
    }

    /**
     * Null until setInviteListener runs; while it is null, InviteClickListener skips the callback.
     */
    private FriendInviteListener listener;

    public final void setInviteListener(FriendInviteListener listener) {
        this.listener = listener;
    }

    public interface FriendInviteListener {
        void onInvite(FriendItem friend, int position);
    }

    /**
     * The throttle helper is created once here and lives as long as the adapter.
     */
    public ShareFriendAdapter(Context context, int shareType) {
        super(context);
        this.shareType = shareType;
        this.helper = new ThrottleHelper();
    }
}
