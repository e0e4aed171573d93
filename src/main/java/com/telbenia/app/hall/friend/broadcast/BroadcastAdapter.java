/*
 * Binds hall broadcast beans to a RecyclerView and picks a row layout from each bean's view type:
 * types 0 and 1 become friend rows and type 2 becomes a gift row. Each bind fills names, sex
 * icons, avatars and counts from the bean or from the gift message it carries. It then installs
 * avatar click listeners that post an EnterRoomKit.EnterOptions event on CoreEvents with the
 * clicked player's id. The gift picture comes from GiftService2's gift data manager, looked up by
 * gift id. One ThrottleHelper is shared by every row's listeners.
 */
package com.telbenia.app.hall.friend.broadcast;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.telbenia.serviceapi.hall.bean.BroadcastmakeFriendBean;
import com.lansabex.utils.TextUtil;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.ThrottleHelper;

import app.room.RoomMessages3;

public class BroadcastAdapter extends SimpleRecyclerAdapter<BroadcastmakeFriendBean, RecyclerView.ViewHolder> {

    private Context context6;
    /**
     * Overwritten on every gift bind and read only later in that same bind, so it never carries a
     * value from one row to another.
     */
    private GiftsBean giftBean;
    public BroadcastAdapter(Context context) {
        super(context);
        context6 = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's own view type drives createItemViewHolder, so the beans decide which layout
        // each position gets.
        return items.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Types 0 and 1 share the friend layout; only type 2 inflates the gift layout.
        switch (viewType) {
            case 0:
            case 1:
             return new FriendViewHolder(LayoutInflater.from(context6).inflate(R.layout.hall_friend_item ,parent ,false));
            case 2:
            return  new GiftViewHolder(LayoutInflater.from(context6).inflate(R.layout.hall_gift_item ,parent ,false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
           // Dispatches on the holder's class, not on the position's view type, so a holder is
           // always bound with the method that matches the fields it cached.
           if(holder instanceof FriendViewHolder) {
            bindFriendItem((FriendViewHolder) holder, position);
        }else if(holder instanceof  GiftViewHolder){
            bindGiftItem((GiftViewHolder) holder, position);
        } else {
            bindFriendItem((FriendViewHolder) holder, position);
        }
    }
    private void bindGiftItem(GiftViewHolder giftViewHolder, int position) {
        // Returns early when the position is past the current item list, leaving the holder
        // showing whatever it held before.
        if (position >= items.size()) {
            return;
        }
        // A gift row reads everything except the gift picture from the GiftMessage embedded in the
        // bean; when the bean has no gift, the row is left untouched.
        final RoomMessages3.GiftMessage gift = items.get(position).getGift();
        if (gift != null) {
            // The gift is looked up by id in the gift data manager. When the lookup returns null,
            // the gift icon is cleared.
            giftBean = ServiceHelper.getService(GiftService2.class).getGiftDataManager().getGift(gift.giftId);
            giftViewHolder.sendName.setText(gift.sendName);
            giftViewHolder.receiveName.setText(gift.recvName);
            // The count is prefixed with "X ", so a gift count of 3 shows as "X 3".
            giftViewHolder.numberText.setText("X " + gift.giftNum);
            // A gift without a room password gets the playing icon and a visible look label; one
            // with a password gets the lock icon and the label is removed from layout.
            if (TextUtils.isEmpty(gift.roomPwd)) {
                if (giftViewHolder.statusIcon != null) {
                    giftViewHolder.statusIcon.setImageResource(R.drawable.hall_gift_icon_playing);
                }
                giftViewHolder.lookText.setVisibility(View.VISIBLE);
            } else {
                if (giftViewHolder.statusIcon != null) {
                    giftViewHolder.statusIcon.setImageResource(R.drawable.hpcollege_list_icon_lock);
                }
                giftViewHolder.lookText.setVisibility(View.GONE);
            }
            // Sex value 1 selects the boy icon; any other value, including 0, selects the girl
            // icon.
            if (gift.recvSex == 1) {
                giftViewHolder.receiveSexIcon.setImageResource(com.telbenia.app.R.drawable.skin_ic_dark_boy);
            } else {
                giftViewHolder.receiveSexIcon.setImageResource(com.telbenia.app.R.drawable.skin_ic_dark_girl);
            }
            if (gift.sendSex == 1) {
                giftViewHolder.sendSexIcon.setImageResource(com.telbenia.app.R.drawable.skin_ic_dark_boy);
            } else {
                giftViewHolder.sendSexIcon.setImageResource(com.telbenia.app.R.drawable.skin_ic_dark_girl);
            }
            IconLoader.loadAvatar(context6, gift.recvIcon, giftViewHolder.receiveAvatar, false);
            IconLoader.loadAvatar(context6, gift.sendIcon, giftViewHolder.sendAvatar, false);
            // When the gift id is not in the gift data manager, the drawable is cleared so a
            // recycled holder does not keep the previous row's picture.
            if(giftBean != null){ IconLoader.loadAvatarWithDefault(context6, giftBean.getGiftIcon(), giftViewHolder.giftIcon, false);} else { giftViewHolder.giftIcon.setImageDrawable(null); }
            // New listeners are installed on every bind and capture this bind's final gift, so a
            // recycled holder's click always uses the ids of the row it currently shows.
            giftViewHolder.receiveAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener object itself is the throttle key in the shared helper; when
                    // isThrottled reports true for the 1000 ms window, the click is dropped.
                    if (timers.isThrottled(this, 1000)) {
                        return;
                    }
                    // Posts the receiver's id; the send-avatar listener below does the same with
                    // the sender's id.
                    CoreEvents.post(new EnterRoomKit.EnterOptions(gift.recvId, false));
                }
            });
            giftViewHolder.sendAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (timers.isThrottled(this, 1000)) {
                        return;
                    }
                    CoreEvents.post(new EnterRoomKit.EnterOptions(gift.sendId, false));
                }
            });
        }
    }

    /**
     * Friend rows show the sender's sex, name, broadcast text and avatar; only the avatar is
     * clickable here, as row clicks are wired by the owning fragment.
     */
    private void bindFriendItem(FriendViewHolder holder, int position) {
        if (position >= items.size()) {
            return;
        }
        final BroadcastmakeFriendBean bean = items.get(position);
        if (bean != null) {
            if (bean.getSex() == 1) {
                holder.sexIcon.setImageResource(com.telbenia.app.R.drawable.skin_ic_dark_boy);
            } else {
                holder.sexIcon.setImageResource(com.telbenia.app.R.drawable.skin_ic_dark_girl);
            }
            holder.nameText.setText(bean.getName());
            // Reads the broadcast_content field directly rather than through a getter.
            holder.contentText.setText(bean.broadcast_content);
            // The label is matched against four fixed strings, but no case changes the row.
            String label = bean.getLabel();
            if (!TextUtil.isEmpty(label)) {
                switch (label) {
                    case "互动":
                        break;
                    case "交友":
                        break;
                    case "点唱":
                        break;
                    case "陪玩":
                        break;
                    default:
                        break;
                }
            }
            IconLoader.loadAvatar(context6, bean.getIcon(), holder.avatarIcon, false);
            // As with gift rows, a fresh listener is set per bind so the captured bean matches the
            // row being shown.
            holder.avatarIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (timers.isThrottled(this, 1000)) {
                        return;
                    }
                    // Posts the bean's player id, the same event the gift avatars use.
                    CoreEvents.post(new EnterRoomKit.EnterOptions(bean.getPlayer_id(), false));
                }
            });
        }
    }

    /**
     * Declared after the methods but initialised with the adapter, so it exists before any bind
     * runs.
     */
    private ThrottleHelper timers = new ThrottleHelper();

    /**
     * Caches the four views of hall_friend_item once per inflated row so binds avoid repeated
     * findViewById calls.
     */
    class FriendViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarIcon;
        private ImageView sexIcon;
        private TextView nameText;
        private TextView contentText;

        public FriendViewHolder(View itemView) {
            super(itemView);
            avatarIcon = itemView.findViewById(R.id.friend_icon);
            sexIcon = itemView.findViewById(R.id.friend_sex);
            nameText = itemView.findViewById(R.id.friend_name);
            contentText = itemView.findViewById(R.id.friend_send_text);
        }
    }

    /**
     * Caches the views of hall_gift_item for the sender and receiver sides and the gift itself.
     */
    class GiftViewHolder extends RecyclerView.ViewHolder {
        private ImageView sendAvatar, receiveAvatar;
        private ImageView giftIcon;
        private ImageView sendSexIcon, receiveSexIcon;
        private ImageView statusIcon;
        private TextView sendName, receiveName, numberText, lookText;

        public GiftViewHolder(View itemView) {
            super(itemView);
            sendAvatar = itemView.findViewById(R.id.iv_send_avatar);
            receiveAvatar = itemView.findViewById(R.id.iv_get_avatar);
            giftIcon = itemView.findViewById(R.id.iv_gift);
            sendName = itemView.findViewById(R.id.tv_send_name);
            receiveName = itemView.findViewById(R.id.tv_get_name);
            numberText = itemView.findViewById(R.id.tv_number);
            lookText = itemView.findViewById(R.id.tv_look);
            receiveSexIcon = itemView.findViewById(R.id.iv_get_sex);
            sendSexIcon = itemView.findViewById(R.id.iv_send_sex);
        }
    }
}
